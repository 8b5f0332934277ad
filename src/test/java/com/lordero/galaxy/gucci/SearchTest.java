/*
 * Drives SearchInputActivity through its views. The search action on the box opens
 * GoodsListActivity with a "keywords" extra and records a type-1 history row. The history block, a
 * HotWordsView holding rows of TextViews, fills in after the activity starts and after each
 * search. The clear button deletes the type-1 history. Rows are seeded and read back through the
 * application ContentResolver at SearchHistoryContentProvider's CONTENT_URI, so the checks see the
 * same table the activity uses. History views change only after setup has returned, so the tests
 * poll them with TestSupport.waitUntil.
 */
package com.lordero.galaxy.gucci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lordero.galaxy.gucci.activity.GoodsListActivity;
import com.lordero.galaxy.gucci.activity.SearchInputActivity;
import com.lordero.galaxy.gucci.db.SearchHistoryContentProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Each test starts at most one activity, and tearDown winds it down only if a test started
     * one.
     */
    private ActivityController<SearchInputActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void searchOpensGoodsListAndTheHistoryReusesTheKeywordOnce() {
        SearchInputActivity activity = start();
        EditText box = activity.findViewById(R.id.tv_search_hint_view_goods);
        box.setText("comet");
        // onEditorAction with IME_ACTION_SEARCH fires the box's editor-action listener, just as
        // the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertGoodsListOpenedWith(activity, "comet");

        View history = activity.findViewById(R.id.ll_search_history);
        // The history block becomes visible only once the stored keyword has been read back.
        TestSupport.waitUntil(() -> history.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_history_title).getVisibility());
        assertEquals(List.of("comet"), historyWords(activity));

        // Clicking the history word searches again, yet one "comet" row remains stored, so
        // repeating a keyword adds no second row.
        wordViews(activity).get(0).performClick();
        assertGoodsListOpenedWith(activity, "comet");
        assertEquals(List.of("comet"), storedKeywords("1"));
    }

    @Test
    public void clearIconFollowsTheTextAndBlankInputIsIgnored() {
        SearchInputActivity activity = start();
        EditText box = activity.findViewById(R.id.tv_search_hint_view_goods);
        View clear = activity.findViewById(R.id.iv_clear_search_keywords);
        box.setText("comet");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // Input made only of spaces counts as blank: nothing is started and nothing is stored.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(), storedKeywords("1"));
    }

    @Test
    public void clearingDeletesTheGoodsHistoryAndHidesIt() {
        store("comet", 1);
        // A type-2 row is seeded to show that clearing removes only type-1 history.
        store("loafer", 2);
        SearchInputActivity activity = start();
        View history = activity.findViewById(R.id.ll_search_history);
        TestSupport.waitUntil(() -> history.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tv_clear_search_history).performClick();

        TestSupport.waitUntil(() -> history.getVisibility() == View.GONE);
        // The title hides together with the list once the history is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_search_history_title).getVisibility());
        assertEquals(List.of(), storedKeywords("1"));
        assertEquals(List.of("loafer"), storedKeywords("2"));
    }

    @Test
    public void historyShowsTheFifteenNewestFirst() {
        List<String> expected = new ArrayList<>();
        // Seventeen words are stored, and each expected word is put at index 0, so the list runs
        // from word17 down to word3: the fifteen newest, newest first.
        for (int i = 1; i <= 17; i++) {
            store("word" + i, 1);
            if (i >= 3) {
                expected.add(0, "word" + i);
            }
        }
        SearchInputActivity activity = start();
        View history = activity.findViewById(R.id.ll_search_history);
        TestSupport.waitUntil(() -> history.getVisibility() == View.VISIBLE);

        assertEquals(expected, historyWords(activity));
    }

    private SearchInputActivity start() {
        controller = Robolectric.buildActivity(SearchInputActivity.class).setup();
        return controller.get();
    }

    private static void assertGoodsListOpenedWith(SearchInputActivity activity, String keywords) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(keywords, next.getStringExtra("keywords"));
    }

    /** The word views of HotWordsView, row by row. */
    private static List<TextView> wordViews(SearchInputActivity activity) {
        // HotWordsView lays its words out in rows; each child is a row ViewGroup whose children
        // are the word TextViews, flattened here in reading order.
        ViewGroup hotWords = activity.findViewById(R.id.ll_search_history);
        List<TextView> words = new ArrayList<>();
        for (int row = 0; row < hotWords.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) hotWords.getChildAt(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                words.add((TextView) line.getChildAt(i));
            }
        }
        return words;
    }

    private static List<String> historyWords(SearchInputActivity activity) {
        List<String> words = new ArrayList<>();
        for (TextView view : wordViews(activity)) {
            words.add(view.getText().toString());
        }
        return words;
    }

    private static void store(String keyword, int searchType) {
        ContentValues values = new ContentValues();
        values.put("key_word", keyword);
        values.put("search_type", searchType);
        RuntimeEnvironment.getApplication().getContentResolver().insert(SearchHistoryContentProvider.CONTENT_URI, values);
    }

    private static List<String> storedKeywords(String searchType) {
        List<String> words = new ArrayList<>();
        // Only rows of the given type are read, and "_id DESC" puts the newest first.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                SearchHistoryContentProvider.CONTENT_URI, new String[]{"key_word"}, "search_type = ?",
                new String[]{searchType}, "_id DESC")) {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        }
        return words;
    }
}
