/*
 * Goods search input screen. A query is submitted from the keyboard action or by tapping a history
 * word. Either way it opens the search results and records the keyword once in the search-history
 * content provider. History is read through a CursorLoader started in postInit, newest first, and
 * shown in a HotWordsView capped at 15 words. The clear button deletes every goods-type history
 * row. Subclasses can change the hint, the initial focus and whether history is hidden through the
 * protected and public hooks.
 */
package com.lordero.galaxy.gucci.fragment;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.db.NoteDBHelper;
import com.lordero.galaxy.gucci.db.SearchHistoryContentProvider;
import com.lordero.galaxy.gucci.model.bean.HotWords;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ViewUtility;
import com.lordero.galaxy.gucci.view.HotWordsView;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class SearchFragment extends BaseFragment implements HotWordsView.OnWordsSelected, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search_hint_view_goods)
    EditText tvSearchHintViewGoods;
    @BindView(R.id.iv_clear_search_keywords)
    ImageView ivClearSearchKeywords;
    @BindView(R.id.ll_search_hint_view)
    RelativeLayout llSearchHintView;
    @BindView(R.id.tv_search_history_title)
    TextView tvSearchHistoryTitle;
    @BindView(R.id.tv_clear_search_history)
    TextView tvClearSearchHistory;
    @BindView(R.id.rv_search_history_title)
    RelativeLayout rvSearchHistoryTitle;
    @BindView(R.id.ll_search_history)
    HotWordsView llSearchHistory;
    @BindView(R.id.top_root_search_view)
    LinearLayout topRootSearchView;
    /**
     * Last submitted query. submitQuery and doSearchGoods set it; insertSearchHistory reads it.
     */
    private String keyWords;
    protected final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Refilled from scratch on each loader result and emptied on loader reset.
     */
    private List<HotWords> searchHistory = new ArrayList<>();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    // =====================================================================================================================
    // cursor loader related

    /**
     * LOADER_ID:10
     * 1. 设置历史记录
     * 2. 更新布局
     * 3. 接下来会执行onCreateLoader
     */
    private void loadSearchHistory() {
        // initLoader keeps an existing loader with this id and redelivers its last result instead
        // of creating a new one.
        getLoaderManager().initLoader(ConstantsRoseFashionGalaxy.LOADER_ID_LIST_SEARCH_HISTORY, null, this);
    }

    /**
     * Starts the history loader after the base setup. The loader callbacks touch the bound views,
     * so those must already be bound.
     */
    @Override
    protected void postInit() {
        super.postInit();
        loadSearchHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // cursor loader related ends
    // =====================================================================================================================

    @Override
    protected int inflateLayout() {
        return R.layout.fragment_search_new;
    }

    @Override
    protected void initValue() {
        ButterKnife.bind(getActivity(), rootView);
    }

    @Override
    protected void initUI() {
        // Clears the input. afterTextChanged then hides this icon again.
        ivClearSearchKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                tvSearchHintViewGoods.setText("");
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tvSearchHintViewGoods.setOnEditorActionListener(this);
        // Registered so afterTextChanged can show or hide the clear icon as text changes.
        tvSearchHintViewGoods.addTextChangedListener(this);
        tvSearchHintViewGoods.setHint(getSearchHint());
        // A subclass returning false from showKeyBoardAutomatically leaves focus alone.
        if (showKeyBoardAutomatically()) {
            tvSearchHintViewGoods.setFocusable(true);
            tvSearchHintViewGoods.requestFocus();
            tvSearchHintViewGoods.requestFocusFromTouch();
        }
    }

    protected CharSequence getSearchHint() {
        return getString(R.string.search_hint_goods_template);
    }

    protected boolean showKeyBoardAutomatically() {
        return true;
    }

    /**
     * 1. 更新搜索历史
     * 2. 设置历史记录页面的三个控件
     */
    private void updateHistoryWords() {
        if (!AppUtils.isEmptyList(searchHistory)) {
            List<HotWords> newSearchHistory;
            // Shows at most 15 words. With 20 rows, the first 15 are shown, which are the newest
            // because the loader sorts by _id descending. subList is a view backed by
            // searchHistory, not a copy.
            if (searchHistory.size() > 15) {
                newSearchHistory = searchHistory.subList(0, 15);
            } else {
                newSearchHistory = searchHistory;
            }
            llSearchHistory.setData(newSearchHistory);
            showSearchHistoryView();
        } else {
            hideSearchHistoryView();
        }
        // Listeners are set again on every update, whether or not any history exists.
        llSearchHistory.setOnWordsSelected(this);
        tvClearSearchHistory.setOnClickListener(this);
    }

    private void showSearchHistoryView() {
        tvSearchHistoryTitle.setVisibility(View.VISIBLE);
        rvSearchHistoryTitle.setVisibility(View.VISIBLE);
        llSearchHistory.setVisibility(View.VISIBLE);
    }

    private void hideSearchHistoryView() {
        tvSearchHistoryTitle.setVisibility(View.GONE);
        rvSearchHistoryTitle.setVisibility(View.GONE);
        llSearchHistory.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        mCompositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
    }

    @Override public void onHotWordsSelected(String query) {
        doSearchGoods(query);
    }

    private void doSearchGoods(String query) {
        // Navigates first, then records the query as the current keyword and stores it in history.
        ViewUtility.navigateIntoSearchResult(getActivity(), query, null);
        keyWords = query;
        insertSearchHistory();
    }

    private void insertSearchHistory() {
        // Inserts only when no row already has this keyword with the goods search type. Searching
        // "bag" twice leaves one row.
        if (!TextUtils.isEmpty(keyWords)) {
            Cursor cursor = getActivity().getContentResolver().query(SearchHistoryContentProvider.CONTENT_URI,
                    NoteDBHelper.ID_PROJECTION,
                    "key_word = ? and search_type = ? ",
                    new String[]{keyWords, String.valueOf(ConstantsRoseFashionGalaxy.SEARCH_TYPE_GOODS)}, null);
            if (!cursor.moveToFirst()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("key_word", keyWords);
                contentValues.put("search_type", ConstantsRoseFashionGalaxy.SEARCH_TYPE_GOODS);
                getActivity().getContentResolver().insert(SearchHistoryContentProvider.CONTENT_URI, contentValues);
            }
            // Closed whether or not a row was inserted.
            cursor.close();
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_clear_search_history) {
            // Removes every goods-type history row; rows of other search types are left in place.
            getActivity().getContentResolver().delete(SearchHistoryContentProvider.CONTENT_URI, getSqlWhere(), getSelectionArgs());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private String getSqlWhere(){
        return  "search_type = ? ";
    }

    private String[] getSelectionArgs() {
        return new String[]{String.valueOf(ConstantsRoseFashionGalaxy.SEARCH_TYPE_GOODS)};
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Uses the same filter as the delete and sorts by _id descending, so the newest keyword
        // comes first.
        return new CursorLoader(getActivity(), SearchHistoryContentProvider.CONTENT_URI,
                NoteDBHelper.PROJECTION,
                getSqlWhere(), new String[]{String.valueOf(ConstantsRoseFashionGalaxy.SEARCH_TYPE_GOODS)}, "_id DESC ");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves both the list and the views unchanged.
        if (data != null) {
            searchHistory.clear();
            while (data.moveToNext()) {
                searchHistory.add(new HotWords(data.getString(data.getColumnIndex("key_word"))));
            }
            updateHistoryWords();
            // This check runs after updateHistoryWords has already set visibility, so it decides
            // the final state. forceHideHistory hides the history even when rows exist.
            if (forceHideHistory() || data.getCount() == 0) {
                hideSearchHistoryView();
            } else {
                showSearchHistoryView();
            }
        }
    }

    /**
     * If a sub class would like to override this method, please just return true.
     */
    public boolean forceHideHistory() {
        return false;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the backing list is cleared here; the history view is not refreshed.
        searchHistory.clear();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // An editor action, or the down half of a hardware Enter, submits; both halves of Enter are
        // consumed. Empty or whitespace-only input is ignored in submitQuery.
        if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            submitQuery();
        }
        return true;
    }

    private void submitQuery() {
        // Trimmed before the check. Input "  bag " searches "bag", and "   " becomes empty, so
        // nothing is submitted.
        keyWords = getKeyWords();
        if (!TextUtils.isEmpty(keyWords)) {
            doSearchGoods(keyWords);
        }
    }

    private String getKeyWords() {
        return tvSearchHintViewGoods.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks the untrimmed text, so input made only of spaces still shows the clear icon.
        if (TextUtils.isEmpty(editable.toString())) {
            ivClearSearchKeywords.setVisibility(View.GONE);
        } else {
            ivClearSearchKeywords.setVisibility(View.VISIBLE);
        }
    }
}
