/*
 * Tests the start screen: MainActivity hosting MainHomeFragment, which loads the home feed from
 * the stub server. startHome builds the activity and keeps it, the fragment and its RecyclerView
 * in fields; loadHome adds a wait for the first rows. rowAt and scrollToBottom idle the main
 * looper so rows get bound and paging starts. Tests stop and start the server through TestSupport
 * to make loads fail, and other tests bind view holders, an adapter or the reply DTO to Gson-built
 * data without the screen.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.MainActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.activity.WebViewActivity;
import com.google.gson.Gson;
import com.lordero.galaxy.gucci.adapter.MainHomeRecommentCompetitiveGoodsAdapter;
import com.lordero.galaxy.gucci.fragment.MainHomeFragment;
import com.lordero.galaxy.gucci.holder.GoodsInfoViewHolder;
import com.lordero.galaxy.gucci.holder.MainHomeItemInfoViewHolder;
import com.lordero.galaxy.gucci.model.bean.BrandInfo;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;
import com.lordero.galaxy.gucci.model.bean.MainHomeItemInfo;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommendGoodsTitle;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentCompetitiveProductsData;
import com.lordero.galaxy.gucci.model.dto_list.MainHomeDataDtoList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Start and home feed: MainActivity with MainHomeFragment against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainHomeFragment home;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // A test that stopped the server leaves it stopped, so it is started again here.
        TestSupport.startServer();
    }

    @Test
    public void appStartsOnTheHomeFeedFromTheServer() {
        OFashionGalaxyApplication app = OFashionGalaxyApplication.getInstance();
        // The application has built its REST client and patch manager by the time the test runs.
        assertNotNull(app.getRestClient());
        assertNotNull(app.getPatchManager());

        loadHome();

        assertTrue(home.getAdapter().get(0) instanceof BrandInfo);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void homeFeedShowsBrandRecommendationsCategoriesTitleAndGoodsInOrder() {
        loadHome();

        assertTrue(home.getAdapter().get(0) instanceof BrandInfo);
        // After the brand come the recommendation block, one row for each first-level type (100,
        // 200, 300), and then the goods title.
        assertEquals("Editor's Picks", ((MainHomeRecommentCompetitiveProductsData) home.getAdapter().get(1)).getTitle());
        assertEquals("100", ((MainHomeItemInfo) home.getAdapter().get(2)).getFirst_level_type_id());
        assertEquals("200", ((MainHomeItemInfo) home.getAdapter().get(3)).getFirst_level_type_id());
        assertEquals("300", ((MainHomeItemInfo) home.getAdapter().get(4)).getFirst_level_type_id());
        assertEquals("Just for You", ((MainHomeRecommendGoodsTitle) home.getAdapter().get(5)).getTitle());
        // 27 rows: 6 header rows, 20 goods at positions 6 to 25, and the footer at 26.
        assertEquals(20, goodsGids().size());
        assertTrue(home.getAdapter().get(26) instanceof ItemFooter);
        assertEquals(27, home.getAdapter().getItemCount());
        // The data names four recommended goods; the block shows three.
        RecyclerView recommended = rowAt(1).findViewById(R.id.rcv_recomment_competitive_goods_list);
        assertEquals(3, recommended.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPagesUntilTheTotalThenTheFooterSaysNoMore() {
        loadHome();

        scrollToBottom();
        // Each scroll to the bottom loads one page: 20 goods become 40, then 50, where the total
        // ends paging.
        TestSupport.waitUntil(() -> goodsGids().size() == 40);
        scrollToBottom();
        TestSupport.waitUntil(() -> goodsGids().size() == 50);

        // Fifty different goods: each page started where the last one ended.
        assertEquals(50, new LinkedHashSet<>(goodsGids()).size());
        assertEquals(home.getString(R.string.no_more), footer().getEmptyHint());
    }

    @Test
    public void tapsOpenTheDetailTheGoodsListAndTheBrandStory() {
        loadHome();

        // The brand row opens its brand story URL in WebViewActivity, with the brand name as the
        // share title.
        rowAt(0).performClick();
        Intent brandStory = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), brandStory.getComponent().getClassName());
        assertEquals(((BrandInfo) home.getAdapter().get(0)).getBrandstory_url(), brandStory.getStringExtra("url"));
        assertEquals("Maison Galaxy", brandStory.getStringExtra("sharetitle"));

        RecyclerView recommended = rowAt(1).findViewById(R.id.rcv_recomment_competitive_goods_list);
        // The first recommended goods is 1001.
        recommended.getChildAt(0).performClick();
        assertDetailOpened("1001");

        // The category row's picture opens the goods list for its first-level type.
        rowAt(2).findViewById(R.id.div_item_pic).performClick();
        Intent goodsList = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goodsList.getComponent().getClassName());
        assertEquals("100", goodsList.getStringExtra("type_id"));
        // That case falls through to the brand-story check, which must open nothing more.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 6 is the first goods card, just after the six header rows.
        rowAt(6).findViewById(R.id.card_view).performClick();
        assertDetailOpened(((Goods) home.getAdapter().get(6)).getGid());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndItsTitle() {
        loadHome();
        scrollToBottom();
        TestSupport.waitUntil(() -> goodsGids().size() == 40);
        // The swipe layout has to be enabled at the top, or the pull could not start.
        rowAt(0); // back at the top, where a pull may start
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        assertTrue(swipe.isEnabled());
        activity.setTitle(""); // so that only the refreshed data can set it

        home.onRefresh(); // what the SwipeRefreshLayout calls
        // A refresh replaces the 40 loaded goods with a first page of 20 instead of adding to
        // them.
        TestSupport.waitUntil(() -> goodsGids().size() == 20);

        assertEquals("Maison Galaxy", activity.getTitle().toString());
        // Paging starts again: the next page follows the first one.
        scrollToBottom();
        TestSupport.waitUntil(() -> goodsGids().size() == 40);
        assertEquals(40, new LinkedHashSet<>(goodsGids()).size());
    }

    @Test
    public void rowsBoundAgainKeepNothingOfTheirPreviousItem() {
        startHome();
        Gson gson = new Gson();
        // One holder is bound twice, so any field not reset on the second bind would keep the
        // first goods' value.
        GoodsInfoViewHolder card = new GoodsInfoViewHolder(activity, list);
        card.bindTo(gson.fromJson("{gid: '1', goods_price: '100', seller_info: {nickname: 'Ann'}}", Goods.class));
        card.bindTo(gson.fromJson("{gid: '2', goods_price: '100'}", Goods.class));
        // The second goods has no seller_info, so the seller name view must be hidden.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.tv_seller_name).getVisibility());

        MainHomeItemInfoViewHolder row = new MainHomeItemInfoViewHolder(activity, list);
        List<View> clicked = new ArrayList<>();
        row.setItemClickListener((position, view) -> clicked.add(view));
        row.bindTo(gson.fromJson("{first_level_type_id: '100', goods_type_image: {path: 'a.jpg'}}", MainHomeItemInfo.class));
        // The second item has no goods_type_image, so a tap on its picture must not reach the
        // listener.
        row.bindTo(gson.fromJson("{first_level_type_id: '200'}", MainHomeItemInfo.class));
        row.itemView.findViewById(R.id.div_item_pic).performClick();
        assertEquals(List.of(), clicked);

        // The recommended block set twice with the same list leaves that list whole.
        Goods goods = gson.fromJson("{gid: '3', goods_price: '100'}", Goods.class);
        // A mutable list of four goods: setData must neither shorten the caller's list nor show
        // more than three.
        List<Goods> recommended = new ArrayList<>(List.of(goods, goods, goods, goods));
        MainHomeRecommentCompetitiveGoodsAdapter block = new MainHomeRecommentCompetitiveGoodsAdapter(activity);
        block.setData(recommended);
        block.setData(recommended);
        assertEquals(4, recommended.size());
        // The block shows at most three goods, whatever size the list is.
        assertEquals(3, block.getItemCount());
    }

    @Test
    public void homeReplyWithoutGoodsFlowOrDataTakesTheTopLevelTotal() {
        // A reply with data but no goods flow takes its total from original and has a null list.
        MainHomeDataDtoList noFlow = new Gson().fromJson("{original: {total: 7, data: {title: 'T'}}}", MainHomeDataDtoList.class);
        assertEquals(7, noFlow.getTotal());
        assertNull(noFlow.getDtoList());
        // An error reply with no data gives a total of 0 and a null list.
        MainHomeDataDtoList noData = new Gson().fromJson("{original: {status: 'error', total: 0}}", MainHomeDataDtoList.class);
        assertEquals(0, noData.getTotal());
        assertNull(noData.getDtoList());
    }

    @Test
    public void failedFirstLoadShowsTheErrorTextAndATapOnItLoadsTheFeed() {
        // Stopping the server before the activity starts makes the first load fail.
        TestSupport.stopServer();
        startHome();
        TextView hint = activity.findViewById(R.id.tv_empty_hint_middle_1);
        String error = activity.getString(R.string.view_shared_errorview_message_error);
        TestSupport.waitUntil(() -> error.equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        TestSupport.startServer();
        // Tapping the error hint retries the load now that the server is back.
        hint.performClick();
        TestSupport.waitUntil(() -> goodsGids().size() == 20);
        assertEquals(View.VISIBLE, list.getVisibility());
        // After a successful retry the hint is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void offlineFirstLoadShowsTheNoNetworkText() {
        ConnectivityManager connectivity = (ConnectivityManager) OFashionGalaxyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first load shows no_network instead of the general error
        // message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startHome();
        TextView hint = activity.findViewById(R.id.tv_empty_hint_middle_1);
        String noNetwork = activity.getString(R.string.no_network);
        TestSupport.waitUntil(() -> noNetwork.equals(hint.getText().toString()));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void failedLoadMoreSaysNoNetworkInTheFooterAndAFooterTapRetries() {
        loadHome();
        // The first page is in; stopping the server now makes only the next page fail.
        TestSupport.stopServer();

        scrollToBottom();
        String noNetwork = home.getString(R.string.no_network);
        TestSupport.waitUntil(() -> noNetwork.equals(footer().getEmptyHint()));
        // A failed page keeps the 20 goods already shown.
        assertEquals(20, goodsGids().size());

        TestSupport.startServer();
        // The footer is on screen already; scrolling again could itself retry.
        list.findViewHolderForAdapterPosition(home.getAdapter().getFooterPosition()).itemView.performClick();
        TestSupport.waitUntil(() -> goodsGids().size() == 40);
        assertEquals(40, new LinkedHashSet<>(goodsGids()).size());
    }

    private void startHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = (MainHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        list = activity.findViewById(R.id.recycler_view);
    }

    private void loadHome() {
        startHome();
        // Any row at all means the first reply has been bound.
        TestSupport.waitUntil(() -> home.getAdapter().getItemCount() > 0);
    }

    /** Scrolls the row at position into view and returns it. */
    private View rowAt(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the position is still not laid out after the scroll, which makes the
        // caller fail.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the last row, which asks for the next page when there is one. */
    private void scrollToBottom() {
        // getItemCount() - 1 is the footer's position, so this scrolls the footer into view.
        list.scrollToPosition(home.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> goodsGids() {
        return TestSupport.gids(home.getAdapter());
    }

    private ItemFooter footer() {
        // getFooterPosition gives the footer's adapter index, for example 26 when 20 goods are
        // loaded.
        return (ItemFooter) home.getAdapter().get(home.getAdapter().getFooterPosition());
    }

    private void assertDetailOpened(String gid) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailGoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getStringExtra("key_gid"));
    }
}
