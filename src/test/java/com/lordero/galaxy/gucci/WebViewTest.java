/*
 * Starts WebViewActivity with url and sharetitle extras and checks that its WebView loaded the url
 * and that the title was set. tearDown then drives the activity through pause, stop and destroy.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lordero.galaxy.gucci.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Kept in a field so tearDown can end the activity even when an assertion fails.
     */
    private ActivityController<WebViewActivity> controller;

    @After
    public void tearDown() {
        // Still null if the test failed before buildActivity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void brandStoryPageLoadsTheUrlUnderItsTitle() {
        Intent intent = new Intent()
                .putExtra("url", "https://brand.example/story")
                .putExtra("sharetitle", "Our story");
        // setup() runs create, start, postCreate, resume and visible in order.
        controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the WebView is the first child of the content root; any wrapping layout makes
        // this cast fail.
        WebView webView = (WebView) content.getChildAt(0);
        // The shadow records the last loadUrl call without touching the network.
        assertEquals("https://brand.example/story", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Our story", activity.getTitle().toString());
    }
}
