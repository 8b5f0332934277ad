/*
 * Runs a paged list screen: an initial load, pull-to-refresh, and load-more triggered by scrolling
 * or by tapping the footer, with an empty or error view when nothing can be shown. Three flags
 * record which kind of load is in flight; they gate new load-more requests, and isLoadingMore
 * decides whether a result is appended or built into a fresh list. Results come in through
 * doOnDataRetrieved and failures through postOnLoadError, and both clear the flags before updating
 * the swipe widget, the footer and the empty view. Request parameters merge the subclass's
 * getUrlParams with count and start, where start depends on whether a load-more is running.
 * setupRecyclerView must run before any result arrives, because the result handlers use the scroll
 * listener it creates.
 */
package com.lordero.galaxy.gucci.fragment;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.callback.EndlessRecyclerOnScrollListener;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;
import com.lordero.galaxy.gucci.model.dto_list.DtoList;
import com.lordero.galaxy.gucci.util.AppUtils;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRxFragmentWithRecyclerViewWithEmptyView
        extends BaseRxFragmentWithRecyclerView
        implements EasyViewHolder.OnItemLongClickListener,
        EasyViewHolder.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null when the layout has no swipe container; see the optional binding.
     */
    @Nullable
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeLayout;

    @BindView(R.id.pb_loading)
    protected ProgressBar pb_loading;
    @BindView(R.id.iv_empty_image)
    protected ImageView iv_empty_image;
    @BindView(R.id.tv_empty_hint_middle_1)
    protected TextView tv_empty_hint_middle_1;

    /**
     * Each of the three flags is set alone while its kind of load runs, and all three are cleared
     * when a result or error arrives.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean isLoading;
    /**
     * Total reported by the server for the latest response; expectMoreData compares it with the
     * current skip.
     */
    private int total;

    private EndlessRecyclerOnScrollListener scrollListener = null;

    /**
     * Counts non-empty pages appended by load-more and goes back to 0 on initial load, refresh,
     * first result and first-load error; only special pagination reads it.
     */
    private int pageNumber = 0;

    @Override
    protected int inflateLayout() {
        return R.layout.fragment_loading_recycler_view_template;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setupRecyclerView() {
        if(!isListView()){
            recyclerView.addItemDecoration(AppUtils.getItemDecoration());
        }

        // The page number passed in is ignored, because skip is derived from the adapter's content
        // count or from pageNumber.
        scrollListener = new EndlessRecyclerOnScrollListener(getLayoutManager()) {
            @Override
            public void triggerLoadMore(int currentPage) {
                onLoadMoreTriggered();
            }

            @Override
            public void onFirstItemVisibilityChange(boolean isVisible) {
                // Pull-to-refresh is offered only while the first item is visible.
                updateSwipeLayoutActionOption(isVisible);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // A tap on the empty view's hint (e.g. the error text of a failed first load) retries.
        tv_empty_hint_middle_1.setOnClickListener(v -> refreshData());

        if (swipeLayout != null) {
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeResources(
                    android.R.color.holo_orange_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light);
        }

        // Marks the initial load as running, so scroll triggers are ignored until the first result
        // or error clears the flag.
        updateFlagsOnLoading();
    }

    /**
     * If more data is expected, a load starts only when no other load runs and a connection
     * exists; otherwise the footer shows the no-network hint. With nothing more expected, the "no
     * more" footer appears only when the adapter holds at least one full page, so with a page size
     * of 20 and 12 items loaded the event is ignored.
     */
    @DebugLog
    private void onLoadMoreTriggered() {
        if (expectMoreData()) {
            if (readyToLoadMore()) {
                if(AppUtils.isConnected()){
                    loadMore();
                }else{
                    networkErrorOnLoadMore();
                }
            }
        } else {
            if (shouldAddressOnNoMore()) {
                onNoMore();
            }else{
                onNoMoreIgnore();
            }
        }
    }

    private void updateFlagsOnLoading() {
        isLoading = true;
        isLoadingMore = false;
        isRefreshing = false;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(false);
        }
        resetPageNumber();
    }

    public boolean shouldAddressOnNoMore() {
        return getAdapter().getContentCount() >= getCount();
    }

    /**
     * The widget's own refreshing state is checked too, not just the isRefreshing flag.
     */
    private boolean readyToLoadMore() {
        return !isLoading &&
                !isRefreshing &&
                (swipeLayout == null || !swipeLayout.isRefreshing()) &&
                !isLoadingMore;
    }

    public void onNoMoreIgnore(){
        // do nothing
    }

    /**
     * Requires the first item to be visible, the subclass to allow refresh, and a connection.
     */
    protected void updateSwipeLayoutActionOption(boolean firstItemVisible) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(firstItemVisible && refreshActionEnabled()
                    && AppUtils.isConnected());
        }
    }

    protected boolean refreshActionEnabled() {
        return true;
    }

    /**
     * With base skip 0 and total 45, it returns true at 40 loaded items and false at 45.
     */
    public boolean expectMoreData() {
        return getTotal() > getSkipForServer();
    }

    private void resetPageNumber() {
        pageNumber = 0;
    }

    protected void updateFlagsOnRefresh() {
        isLoadingMore = false;
        isLoading = false;
        isRefreshing = true;
        setRefreshing(shouldShowSwipeRefreshUI());
    }

    @Override
    public void refreshData() {
        onRefresh();
    }

    /**
     * Routing refreshData here makes programmatic and pull-to-refresh reloads take the same path.
     * The flags are set before the parent loads, so getSkip sees isLoadingMore false and requests
     * from the base skip.
     */
    @Override
    public void onRefresh() {
        resetPageNumber();
        updateFlagsOnRefresh();
        super.refreshData();
    }

    public boolean shouldShowSwipeRefreshUI() {
        return true;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(refreshing);
        }
    }

    /**
     * A load-more result is appended. Otherwise a new list of header, items and footer is built,
     * or, when there are no items and no header, the adapter is cleared and the empty view is
     * shown. A load-more page at least one full page long keeps the footer spinner; a shorter one
     * shows "no more".
     */
    @Override
    public void doOnDataRetrieved(DtoList event) {
        // The total is stored first so later expectMoreData checks use the new value.
        preHandleDataRetrieved(event);
        if (isLoadingMore()) {
            appendAll(event);
            updateFlagsOnLoadMoreCompleted(
                    AppUtils.getListSize(event.getOrganizedDtoList()) >= getCount());
        } else {
            boolean hasData = !AppUtils.isEmptyList(event.getOrganizedDtoList());
            List<Object> objects;
            // A header keeps the list visible even without items; the footer is then null and left
            // out.
            if (hasData || hasHeaderView()) {
                objects = constructFirstLoadDataList(event.getOrganizedDtoList(),
                        constructFooterBean(event, hasData));
                getAdapter().addAll(objects);
                updateFlagsOnDataLoadedForFirstTime(true);
            } else {
                getAdapter().clear();
                updateFlagsOnDataLoadedForFirstTime(false);
            }
        }
        postOnDataRetrieved(event);
    }

    private void updateFlagsOnLoadMoreCompleted(boolean hasData) {
        isLoadingMore = false;
        isLoading = false;
        isRefreshing = false;
        // Swipe is turned off here; the scroll listener's first-item visibility callback turns it
        // back on.
        updateSwipeLayoutActionOption(false);
        if (hasData) {
            updateFooterLoadingProgressBar(true);
        } else {
            onNoMore();
        }
    }

    protected void postOnDataRetrieved(DtoList event) {
    }

    /**
     * @param event DtoList
     */
    protected void preHandleDataRetrieved(DtoList event) {
        setTotal(getRawTotal(event));
    }

    /**
     * @param event DtoList
     * @return total reported by the server
     */
    protected int getRawTotal(DtoList event) {
        return event.getTotal();
    }

    /**
     * construct footer bean for the first load.
     *
     * @param event   raw dto list
     * @param hasData flag to identify the server returned data or not
     * @return footer bean, or null when there is no data
     */

    protected ItemFooter constructFooterBean(DtoList event, boolean hasData) {
        // With a page size of 20, 15 returned items give a footer built the same way
        // hideFooterView builds it, 20 give a footer with first argument true, and 25 give one
        // with first argument false.
        int returnedCount = getResultCount(event);
        if (hasData) {
            return returnedCount < getCount() ? new ItemFooter(true) :
                    new ItemFooter(returnedCount == getCount(), showSmallLoadingView());
        } else {
            return null;
        }
    }

    public boolean showSmallLoadingView() {
        return false;
    }

    private int getResultCount(DtoList event) {
        return event.getOrganizedDtoList() != null ? event.getOrganizedDtoList().size() : 0;
    }

    /**
     * update flags when data loaded for the first time on page created or refresh.
     *
     * @param hasData flag to identify the server returned data or not
     */
    protected void updateFlagsOnDataLoadedForFirstTime(boolean hasData) {
        isLoading = false;
        isLoadingMore = false;
        isRefreshing = false;
        setRefreshing(false);
        resetPageNumber();
        // Restarts the endless-scroll listener from a content count of zero.
        scrollListener.reset(0, true);
        if (hasData) {
            hideEmptyView();
            // The new list starts at the top, which is why swipe is enabled right after.
            recyclerView.scrollToPosition(0);
            updateSwipeLayoutActionOption(true);
        } else {
            showEmptyView(getEmptyTextViewResourceId());
            updateSwipeLayoutActionOption(false);
        }
    }

    /**
     * get the resource id of text view in empty view. Refer showEmptyView method for sub class
     * override.
     *
     * @return text view string resource id
     */
    @StringRes
    protected int getEmptyTextViewResourceId() {
        return R.string.no_content;
    }

    /**
     * show empty view.
     */
    protected void showEmptyView(@StringRes int stringId) {
        recyclerView.setVisibility(View.GONE);
        pb_loading.setVisibility(View.INVISIBLE);
        tv_empty_hint_middle_1.setText(stringId);
        tv_empty_hint_middle_1.setVisibility(View.VISIBLE);
    }

    /**
     * hide empty view.
     */
    protected void hideEmptyView() {
        pb_loading.setVisibility(View.INVISIBLE);
        iv_empty_image.setVisibility(View.GONE);
        tv_empty_hint_middle_1.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * show total loading view.
     */
    protected void showLoadingView() {
        pb_loading.setVisibility(View.VISIBLE);
        tv_empty_hint_middle_1.setVisibility(View.VISIBLE);
        tv_empty_hint_middle_1.setText(R.string.loading);
        recyclerView.setVisibility(View.GONE);
    }

    public void onNoMore() {
        updateFooterEmptyHint(getString(R.string.no_more));
    }

    /**
     * construct data list used by adapter in first load. when it's first load from server or
     * refresh
     *
     * @param dataBeanList Data bean list instance
     * @param footer       footer
     * @return constructed list
     */
    protected List<Object> constructFirstLoadDataList(List<?> dataBeanList, ItemFooter footer) {
        List<Object> objectList = new ArrayList<>();
        if (hasHeaderView()) {
            // Must be non-null whenever hasHeaderView returns true, since the default returns
            // null.
            objectList.add(getHeaderBeanForHeaderView());
        }
        if (!AppUtils.isEmptyList(dataBeanList)) {
            objectList.addAll(dataBeanList);
        }
        if (footer != null) {
            objectList.add(footer);
        }
        return objectList;
    }

    /**
     * get header view's bean instance when hasHeaderView method return true.
     * Note:if subclass returns true for hasHeaderView method, you must override this method.
     *
     * @return header view bean instance
     */
    protected Object getHeaderBeanForHeaderView() {
        return null;
    }

    /**
     * The footer bean is taken out, the page is appended, and the footer is added back so it stays
     * last. An empty page changes nothing and does not advance pageNumber. This expects a footer
     * at getFooterPosition.
     */
    public void appendAll(DtoList event) {
        if (AppUtils.getListSize(event.getOrganizedDtoList()) > 0) {
            pageNumber++;
            int footerPosition = getAdapter().getFooterPosition();
            Object bean = getAdapter().get(footerPosition);
            getAdapter().remove(footerPosition);
            getAdapter().appendAll(event.getOrganizedDtoList());
            getAdapter().add(bean);
        }
    }

    /**
     * Flags are set before the request so getSkip sees isLoadingMore and sends the skip for the
     * server.
     */
    private void loadMore() {
        updateFlagsOnLoadMore();
        updateFooterLoadingProgressBar(true);
        loadMoreData();
    }

    private void updateFlagsOnLoadMore() {
        isLoadingMore = true;
        isLoading = false;
        isRefreshing = false;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(false);
        }
    }

    public void loadMoreData() {
        doLoadData(true);
    }

    /**
     * Subclass parameters go in first, so brand_id, count and start overwrite any keys of the same
     * name.
     */
    public Map<String, Object> getAllRequestUrlParams() {
        Map<String, Object> urlParams = new HashMap<>();
        Map<String, Object> selfUrlParams = getUrlParams();
        if (selfUrlParams != null && selfUrlParams.size() > 0) {
            urlParams.putAll(selfUrlParams);
        }
        urlParams.put("brand_id", ConstantsRoseFashionGalaxy.BRAND_ID_GUCCI);
        urlParams.put("count", getCount());
        urlParams.put("start", getSkip());
        return urlParams;
    }

    protected abstract Map<String, Object> getUrlParams();

    /**
     * get count for url param.
     *
     * @return get count value
     */
    public int getCount() {
        return ConstantsRoseFashionGalaxy.COUNT;
    }

    /**
     * get skip for url param.
     *
     * @return final skip count
     */
    public int getSkip() {
        // With base skip 0 and 40 items loaded, a load-more sends start 40, while a refresh or
        // first load sends 0.
        return isLoadingMore() ? getSkipForServer() : getBaseSkip();
    }

    /**
     * get basic skip value for url param.It maybe not equal final skip param.
     *
     * @return base skip count
     */
    public int getBaseSkip() {
        return 0;
    }

    private int getSkipForServer() {
        int baseSkip = getBaseSkip();
        // In normal mode, skip follows the items actually in the adapter; special pagination uses
        // whole pages instead.
        int loadedContents =
                !isUsingSpecialPagination() ? getAdapter().getContentCount() : getSpecialPagination();
        return baseSkip + loadedContents;
    }

    /**
     * get skip for server.
     *
     * @return (pageNumber + 1) * count
     */
    private int getSpecialPagination() {
        // For example, pageNumber 1 with count 20 gives 40.
        return (pageNumber + 1) * getCount();
    }

    public boolean isUsingSpecialPagination() {
        return false;
    }

    /**
     * The parent's error handling runs first, then the state reset for whichever kind of load
     * failed.
     */
    @Override
    public void postOnLoadError() {
        super.postOnLoadError();
        onNetworkError();
    }

    private void onNetworkError() {
        if (isLoadingMore()) {
            networkErrorOnLoadMore();
        } else {
            networkErrorOnFirstDataRetrieve();
        }
    }

    private void networkErrorOnFirstDataRetrieve() {
        isLoading = false;
        isLoadingMore = false;
        isRefreshing = false;
        resetPageNumber();
        setRefreshing(false);
        scrollListener.reset(0, false);

        // Items already shown are kept when a refresh fails. With no items, the hint shows a
        // generic error when connected and a no-network message when not.
        if (existedData()) {
            hideEmptyView();
            updateSwipeLayoutActionOption(true);
        } else {
            int stringId = AppUtils.isConnected() ? R.string.view_shared_errorview_message_error :
                    R.string.no_network;
            showEmptyView(stringId);
            updateSwipeLayoutActionOption(false);
        }
    }

    private boolean existedData() {
        return getAdapter().getContentCount() > 0;
    }

    /**
     * The footer shows no-network, and the scroll listener resumes from the current content count;
     * tapping the footer retries through onFooterBeanClicked.
     */
    private void networkErrorOnLoadMore() {
        updateFlagsOnNetworkErrorOccursWhenLoadingMore();
        updateFooterEmptyHint(getString(R.string.no_network));
        scrollListener.reset(getAdapter().getContentCount(), false);
    }

    private void updateFlagsOnNetworkErrorOccursWhenLoadingMore() {
        isLoadingMore = false;
        isLoading = false;
        isRefreshing = false;
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(false);
        }
    }

    /**
     * show or hide loading view which in the bottom of list.
     *
     * @param showLoadingView flag to show or hide loading view which in the bottom of list.
     */
    public void updateFooterLoadingProgressBar(boolean showLoadingView) {
        if (hasFooterView()) {
            getAdapter().update(new ItemFooter(showLoadingView, showSmallLoadingView()),
                    getAdapter().getFooterPosition());
        }
    }

    /**
     * make loading view in the bottom of list invisible.
     */
    public void hideFooterView() {
        if (hasFooterView()) {
            getAdapter().update(new ItemFooter(true), getAdapter().getFooterPosition());
        }
    }

    /**
     * update footer loading bean to empty hint bean.
     *
     * @param emptyHintText empty hint text
     */
    public void updateFooterEmptyHint(String emptyHintText) {
        if (hasFooterView()) {
            // With the small loading view, the footer is blanked instead of showing the hint text.
            if (showSmallLoadingView()) {
                getAdapter().update(new ItemFooter(true), getAdapter().getFooterPosition());
            } else {
                getAdapter().update(new ItemFooter(emptyHintText), getAdapter().getFooterPosition());
            }
        }
    }

    /**
     * @return true
     */
    @Override
    protected boolean hasFooterView() {
        return true;
    }

    /**
     * A footer tap goes through the same checks as a scroll trigger, so it cannot start a second
     * load.
     */
    @Override
    protected void onFooterBeanClicked() {
        onLoadMoreTriggered();
    }

    @Override
    public abstract boolean isListView();
}
