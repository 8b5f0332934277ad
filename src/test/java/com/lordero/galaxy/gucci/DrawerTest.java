/*
 * Tests the goods-type drawer in MainActivity, whose ExpandableListView is filled from the home
 * data of the stub server. setUp opens the activity and waits until the list shows three group
 * rows. Each test toggles the drawer through the home menu item, clicks rows found by their text,
 * and checks which GoodsListActivity intent was started and whether the drawer ended open. The
 * drawer moves only while its scroll is computed, so each toggle, and each check that it closed,
 * runs settleDrawer first.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer of goods types in MainActivity, filled from the home data of the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DrawerLayout drawer;
    private ExpandableListView types;

    @Before
    public void setUp() {
        TestSupport.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.drawer_layout);
        types = activity.findViewById(R.id.elv_goods_type);
        // Three rows means the three top groups are bound and all collapsed; rowTexts idles the
        // main looper on each poll.
        TestSupport.waitUntil(() -> rowTexts().size() == 3);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theHomeItemOpensTheDrawerAndASubTypeOpensItsGoodsList() {
        toggleDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(List.of("Bags", "Shoes", "Accessories"), rowTexts());

        row("Shoes").performClick();
        // Expanding Shoes makes its child Sneakers a row; clicking that child opens the list for
        // type 201.
        row("Sneakers").performClick();

        assertGoodsListOpened("201");
    }

    @Test
    public void aGroupWithSubTypesExpandsAndCollapsesAndALeafGroupOpensItsGoodsList() {
        toggleDrawer();

        row("Bags").performClick();
        assertEquals(List.of("Bags", "Handbags", "Shoulder Bags", "Wallets & Small Leather Goods", "Shoes",
                "Accessories"), rowTexts());
        // A second click on the same group collapses it, and neither click starts an activity.
        row("Bags").performClick();
        assertEquals(List.of("Bags", "Shoes", "Accessories"), rowTexts());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Accessories has no sub-types, so clicking the group itself opens the list for type 300.
        row("Accessories").performClick();
        assertGoodsListOpened("300");
    }

    @Test
    public void theHomeItemClosesAnOpenDrawer() {
        toggleDrawer();
        toggleDrawer();

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private void toggleDrawer() {
        // The home item must be reported as handled; handling it toggles the drawer.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        settleDrawer();
    }

    /** The drawer slides only while it is drawn: run its animation to the end. */
    private void settleDrawer() {
        // 50 steps of 16 ms cover about 800 ms of frames, each followed by computeScroll so the
        // drawer moves one step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private List<String> rowTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only rows currently laid out are child views, so children of a collapsed group never
        // appear; each row is assumed to be a TextView.
        for (int i = 0; i < types.getChildCount(); i++) {
            texts.add(((TextView) types.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private View row(String text) {
        // indexOf gives -1 for a text not shown, and getChildAt(-1) returns null, so a missing row
        // fails at the click.
        return types.getChildAt(rowTexts().indexOf(text));
    }

    private void assertGoodsListOpened(String typeId) {
        // getNextStartedActivity removes the intent it returns, so each opening can be checked
        // only once.
        Intent goodsList = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goodsList.getComponent().getClassName());
        assertEquals(typeId, goodsList.getStringExtra("type_id"));
        // Opening a goods list also closes the drawer; settling lets that close finish before the
        // check.
        settleDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
