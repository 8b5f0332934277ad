package com.lordero.galaxy.gucci;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application for tests (robolectric.properties): after each test it lets the REST calls
 * still under way (e.g. the config load of the start) finish, so that their callbacks run in that
 * test and not while Robolectric sets up the next one.
 */
public class TestApplication extends OFashionGalaxyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.settle();
    }
}
