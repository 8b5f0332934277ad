package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.fragment.MainHomeFragment;
import com.lordero.galaxy.gucci.model.bean.BrandInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void appStartsOnTheHomeFeedFromTheServer() {
        OFashionGalaxyApplication app = OFashionGalaxyApplication.getInstance();
        assertNotNull(app.getRestClient());
        assertNotNull(app.getPatchManager());

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainHomeFragment home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> home.getAdapter().getItemCount() > 0);

        assertTrue(home.getAdapter().get(0) instanceof BrandInfo);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
