/*
 * Tests the goods list screen against the stub server, opened either by a keyword or by a type id.
 * open() builds GoodsListActivity with those extras and keeps its controller and fragment in
 * fields. gids() reads the goods ids from the fragment's adapter through TestSupport, and the wait
 * helpers poll that list. Position 0 of the adapter is the sort header whose tabs clickSortTab
 * presses, and the last position is a footer that shows loading or the end-of-list hint.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.DetailGoodsActivity;
import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.activity.SearchInputActivity;
import com.lordero.galaxy.gucci.fragment.GoodsListFragment;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;
import com.lordero.galaxy.gucci.model.bean.SearchResultSortBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Goods list: GoodsListActivity and GoodsListFragment against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private ActivityController<GoodsListActivity> controller;
    private GoodsListFragment fragment;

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
    public void keywordListShowsSortHeaderGoodsAndTitleAndOpensDetailAndSearch() {
        // The first order for comet is the same one the hot tab brings back in
        // sortTabsReloadTheListInTheirOrder.
        GoodsListActivity activity = open("comet", null);
        waitForGoods();

        assertTrue(fragment.getAdapter().get(0) instanceof SearchResultSortBean);
        assertEquals(Arrays.asList("1023", "1003", "1033", "1013", "1043"), gids());
        assertEquals("comet", activity.getTitle().toString());

        // Position 2 is the second goods row, because position 0 is the sort header: 1003 in the
        // order above.
        recyclerView().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_view).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailGoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("key_gid"));

        shadowOf(activity).clickMenuItem(R.id.menu_search);
        assertEquals(SearchInputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstLevelTypeIdListsTheGoodsOfItsSubLevels() {
        // Type 200 is a first-level type, so its goods come from its sub-types; only the set of
        // ids, 1026 to 1040, is checked, not their order.
        GoodsListActivity activity = open(null, "200");
        waitForGoods();

        List<String> expected = IntStream.rangeClosed(1026, 1040).mapToObj(String::valueOf)
                .collect(Collectors.toList());
        assertEquals(expected, gids().stream().sorted().collect(Collectors.toList()));
        assertEquals("Shoes", activity.getTitle().toString());
    }

    @Test
    public void sortTabsReloadTheListInTheirOrder() {
        open("comet", null);
        waitForGoods();

        // Each tab reloads the same five goods in its own order.
        clickSortTab(R.id.filter_sales);
        assertEquals(Arrays.asList("1013", "1033", "1043", "1003", "1023"), gids());

        clickSortTab(R.id.filter_new);
        assertEquals(Arrays.asList("1013", "1043", "1003", "1023", "1033"), gids());

        clickSortTab(R.id.filter_price_order);
        assertEquals(Arrays.asList("1013", "1003", "1033", "1023", "1043"), gids());

        // A second click on the price tab gives exactly the reverse of the first price order.
        clickSortTab(R.id.filter_price_order);
        assertEquals(Arrays.asList("1043", "1023", "1033", "1003", "1013"), gids());

        // The hot tab brings back the order the list first loaded with.
        clickSortTab(R.id.filter_hot);
        assertEquals(Arrays.asList("1023", "1003", "1033", "1013", "1043"), gids());
    }

    @Test
    public void sortTabReordersOnlyTheListOnScreen() {
        open("comet", null);
        waitForGoods();
        ActivityController<GoodsListActivity> first = controller;
        GoodsListFragment firstFragment = fragment;
        // The first screen is paused and stopped but not destroyed, so two lists exist while the
        // second one is sorted.
        first.pause().stop();
        try {
            open("scarf", null);
            waitForGoods();
            clickSortTab(R.id.filter_price_order);
            // Lets pending work finish, so a reload that wrongly reached the first list would
            // already show in its order.
            TestSupport.settle();

            // Pointing fragment back at the first list makes gids() read it; its order must still
            // be the initial comet order.
            fragment = firstFragment;
            assertEquals(Arrays.asList("1023", "1003", "1033", "1013", "1043"), gids());
        } finally {
            // Only destroy is left for the already stopped first screen; tearDown ends the second
            // controller.
            first.destroy();
        }
    }

    @Test
    public void pagingAppendsEveryGoodsOnceAndEndsWithTheNoMoreHint() {
        // Type 100 has 25 goods, ids 1001 to 1025: a first page of 20, then a second page of 5.
        open(null, "100");
        waitForGoods();
        assertEquals(20, gids().size());

        // Scrolling to the end lays the footer out, which asks for the next page at once.
        RecyclerView list = recyclerView();
        list.scrollToPosition(lastPosition());
        // Measuring with the list's current size as EXACTLY keeps its bounds while making the
        // layout pass run now.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Right after that layout the footer shows loading, because the next page has been
        // requested and not yet answered.
        assertTrue(((ItemFooter) fragment.getAdapter().get(lastPosition())).showLoading());
        TestSupport.waitUntil(() -> gids().size() > 20);

        List<String> expected = IntStream.rangeClosed(1001, 1025).mapToObj(String::valueOf)
                .collect(Collectors.toList());
        assertEquals(expected, gids().stream().sorted().collect(Collectors.toList()));
        ItemFooter last = (ItemFooter) fragment.getAdapter().get(lastPosition());
        // Once all 25 goods are in, the footer shows the no_more hint instead of asking for
        // another page.
        assertEquals(activityString(R.string.no_more), last.getEmptyHint());
    }

    @Test
    public void keywordWithoutMatchesShowsTheEmptyView() {
        // umbrella matches no goods, so the test waits for the no_content hint.
        GoodsListActivity activity = open("umbrella", null);
        TextView hint = activity.findViewById(R.id.tv_empty_hint_middle_1);
        TestSupport.waitUntil(() -> hint.getText().toString().equals(activityString(R.string.no_content)));

        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.GONE, recyclerView().getVisibility());
        // Zero items: the adapter holds neither the sort header nor the footer when there are no
        // goods.
        assertEquals(0, fragment.getAdapter().getItemCount());
    }

    private GoodsListActivity open(String keywords, String typeId) {
        Intent intent = new Intent(OFashionGalaxyApplication.getInstance(), GoodsListActivity.class);
        // A null argument leaves its extra out entirely, so the activity sees it as absent and not
        // as empty.
        if (keywords != null) {
            intent.putExtra("keywords", keywords);
        }
        if (typeId != null) {
            intent.putExtra("type_id", typeId);
        }
        controller = Robolectric.buildActivity(GoodsListActivity.class, intent).setup();
        fragment = (GoodsListFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        return controller.get();
    }

    private void waitForGoods() {
        TestSupport.waitUntil(() -> !gids().isEmpty());
    }

    private void clickSortTab(int tabId) {
        List<String> before = gids();
        // The tabs are in the header row at position 0, which must be bound, so the list has to be
        // near the top when this is called.
        recyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(tabId).performClick();
        // The list may be hidden while it reloads; waiting until it is visible with a changed
        // order avoids reading the old rows. A tab whose order equals the current one would never
        // end this wait.
        TestSupport.waitUntil(() -> recyclerView().getVisibility() == View.VISIBLE && !gids().equals(before));
    }

    private RecyclerView recyclerView() {
        return controller.get().findViewById(R.id.recycler_view);
    }

    private int lastPosition() {
        // The footer is always the last row, so this is its position.
        return fragment.getAdapter().getItemCount() - 1;
    }

    private String activityString(int id) {
        return controller.get().getString(id);
    }

    private List<String> gids() {
        return TestSupport.gids(fragment.getAdapter());
    }
}
