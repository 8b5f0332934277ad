/*
 * Tests the goods detail screen and the remote config that decides its tip button, against the
 * stub server. Each test opens DetailGoodsActivity through open(), which keeps the controller and
 * the detail fragment in fields for waitForRows(), row() and tearDown(). Rows are checked first by
 * their bean class, then by the texts their views bind. Tests that remove or replace the stored
 * config in PrefUtil rely on tearDown writing ConfigUtil's config back, so their change does not
 * reach the next test.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.fragment.DetailGoodsFragmen;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.model.bean.DetailGoodsModelBean;
import com.lordero.galaxy.gucci.model.bean.DetailImageBean;
import com.lordero.galaxy.gucci.model.bean.ImageBean;
import com.lordero.galaxy.gucci.model.bean.ItemCommodityDetailDrawing;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;
import com.lordero.galaxy.gucci.model.bean.SellerInfo;
import com.lordero.galaxy.gucci.util.ConfigUtil;
import com.lordero.galaxy.gucci.util.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Goods detail and the remote config that drives its tip button.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailGoodsTest {
    /**
     * Set by open(); stays null in a test that never opens the activity, which tearDown checks.
     */
    private ActivityController<DetailGoodsActivity> controller;
    private DetailGoodsFragmen fragment;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Ends the activity's lifecycle so it does not remain alive into the next test.
            controller.pause().stop().destroy();
        }
        // Puts ConfigUtil's config back into PrefUtil, undoing a test that stored its own config
        // or removed it.
        PrefUtil.getInstance().storeConfig(ConfigUtil.getInstance().getConfig());
    }

    @Test
    public void detailShowsTheGoodsRowsInOrderAndSharesItsLink() {
        DetailGoodsActivity activity = open("1001");
        waitForRows();

        // Eight rows in this exact order for goods 1001; positions 2 and 6 are the image rows
        // whose paths are checked below.
        List<Class<?>> expected = Arrays.asList(DetailImageBean.class, ItemCommodityDetailDrawing.class,
                ImageBean.class, ImageBean.class, SellerInfo.class, DetailGoodsModelBean.class,
                ImageBean.class, ItemFooter.class);
        assertEquals(expected.size(), fragment.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), fragment.getAdapter().get(i).getClass());
        }
        assertEquals("goods/1001/1.jpg", ((ImageBean) fragment.getAdapter().get(2)).getPath());
        assertEquals("goods/1001/bottom.jpg", ((ImageBean) fragment.getAdapter().get(6)).getPath());

        // row() scrolls each position into view first, because the RecyclerView binds views only
        // for rows on screen.
        View cover = row(0);
        assertEquals("Maison Galaxy", text(cover, R.id.tv_goods_title));
        assertEquals("Orbit Leather Top Handle Bag", text(cover, R.id.tv_goods_name));
        assertEquals("\uffe513,399", text(cover, R.id.tv_goods_price_current));
        assertTrue(text(cover, R.id.tv_goodsdetail_content).startsWith("From the Orbit line."));

        View seller = row(4);
        assertEquals("Milano Curated", text(seller, R.id.tv_holder_name));
        assertEquals("Count: 10", text(seller, R.id.tv_trade_sucess));
        assertEquals("Count: 253", text(seller, R.id.tv_last_month));
        assertEquals("Count: 14146", text(seller, R.id.tv_seller_view_fans));
        assertEquals("Italy Milan", text(seller, R.id.tv_goods_from));

        View model = row(5);
        // The three colours arrive as one joined string in the model row.
        assertEquals("Black\u3001Ivory\u3001Navy", text(model, R.id.tv_goods_color));
        assertEquals("One size", text(model, R.id.tv_goods_standard));
        assertEquals("\uffe550", text(model, R.id.tv_goods_carriage));
        assertEquals("\uffe51,339", text(model, R.id.tv_goods_customs));
        assertEquals("Italy Milan", text(model, R.id.tv_goods_source));
        assertEquals(activity.getString(R.string.goods_detail_overseas), text(model, R.id.tv_goods_type));

        // The share menu item shows a framework DialogFragment; idling the main looper lets its
        // transaction commit before the lookup by tag.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment share = (DialogFragment) activity.getFragmentManager().findFragmentByTag("share");
        assertNotNull(share);
        // The share target is the configured goods URL with the gid appended, here the base URL
        // followed by 1001.
        assertEquals(ConfigUtil.getInstance().getConfig().getForward_goods_url() + "1001",
                share.getArguments().getString("targetUrl"));
    }

    @Test
    public void remoteConfigIsKeptByConfigUtilAndPrefUtilAndShowsTheTipButton() {
        // Removing the stored config first means the wait below ends only once loadConfig has
        // stored a new one.
        PrefUtil.getInstance().remove(PrefUtil.CONFIG_DATA, true);
        ConfigUtil.getInstance().loadConfig();
        TestSupport.waitUntil(() -> PrefUtil.getInstance().getConfig() != null);

        ConfigBean stored = PrefUtil.getInstance().getConfig();
        assertEquals("Open in the Maison Galaxy app", ConfigUtil.getInstance().getConfig().getGoods_detail_tip());
        assertEquals(ConfigUtil.getInstance().getConfig().getGoods_detail_tip(), stored.getGoods_detail_tip());
        // The hotfix checksum ConfigUtil reports must match the sign in the stored config's patch
        // info.
        assertEquals(ConfigUtil.getInstance().getHotfixMd5(), stored.getJspatch_info_galaxy().getSign());

        DetailGoodsActivity activity = open("1001");
        waitForRows();
        Button tip = activity.findViewById(R.id.bt_go_to_app);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Open in the Maison Galaxy app", tip.getText().toString());

        // Clearing the log makes index 0 below the first entry written by this click and not one
        // from loading the screen.
        ShadowLog.clear();
        tip.performClick();
        // The click is observed only through the lines logged under the MobclickAgent and
        // MarketingHelper tags.
        assertEquals("event galaxy_open_ofashion_app_button_click_in_goods_detail",
                ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
        assertEquals("mlink CHANGEME {key1=gid, openfrom=mochuang, src=GalaxyMWOpenFrom, type=5, value1=1001}",
                ShadowLog.getLogsForTag("MarketingHelper").get(0).msg);
    }

    @Test
    public void tipButtonIsHiddenWhenTheConfigTurnsItOff() {
        // Stores a config with is_show_tip false before opening, so the screen is built with it;
        // Gson fills only the two named fields and leaves the rest at their defaults.
        PrefUtil.getInstance().storeConfig(new Gson().fromJson(
                "{\"is_show_tip\": false, \"goods_detail_tip\": \"Open the app\"}", ConfigBean.class));

        DetailGoodsActivity activity = open("1001");
        waitForRows();

        assertEquals(View.GONE, activity.findViewById(R.id.bt_go_to_app).getVisibility());
    }

    @Test
    public void unknownGidShowsTheErrorView() {
        // A gid with no goods: no rows arrive, so the test waits for the error hint instead of
        // calling waitForRows.
        DetailGoodsActivity activity = open("9999");
        TextView hint = activity.findViewById(R.id.tv_empty_hint_middle_1);
        String error = activity.getString(R.string.view_shared_errorview_message_error);
        // The wait ends once the shared error message is bound to the middle hint.
        TestSupport.waitUntil(() -> hint.getText().toString().equals(error));

        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    /**
     * The gid goes under key_gid, the same extra the other tests expect in intents that open the
     * detail.
     */
    private DetailGoodsActivity open(String gid) {
        Intent intent = new Intent(OFashionGalaxyApplication.getInstance(), DetailGoodsActivity.class)
                .putExtra("key_gid", gid);
        controller = Robolectric.buildActivity(DetailGoodsActivity.class, intent).setup();
        // The fragment is added directly to android.R.id.content, so the support fragment manager
        // finds it by that id.
        fragment = (DetailGoodsFragmen) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        return controller.get();
    }

    private void waitForRows() {
        // Any row at all means the detail reply has been bound to the adapter.
        TestSupport.waitUntil(() -> fragment.getAdapter().getItemCount() > 0);
    }

    /** Scrolls the row at position into view and returns it. */
    private View row(int position) {
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        // Idling runs the pending layout; without it findViewHolderForAdapterPosition can return
        // null for a row that was just scrolled to.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Assumes id names a TextView in row: a view of another type throws ClassCastException and a
     * missing one a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
