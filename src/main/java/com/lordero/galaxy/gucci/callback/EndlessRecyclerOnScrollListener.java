package com.lordero.galaxy.gucci.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the last item comes into view, once per growth of the list: after a
 * trigger it waits until the item count rises above the count seen then (or reset is called).
 * Also reports whether the first item is visible, which decides if pull-to-refresh may start.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;
    private int previousTotal;
    private boolean loading;
    private int currentPage;
    private Boolean firstItemVisible;

    public EndlessRecyclerOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        boolean isFirstVisible = totalItemCount == 0 || getFirstVisiblePosition() == 0;
        if (firstItemVisible == null || firstItemVisible != isFirstVisible) {
            firstItemVisible = isFirstVisible;
            onFirstItemVisibilityChange(isFirstVisible);
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && getLastVisiblePosition() >= totalItemCount - 1) {
            loading = true;
            currentPage++;
            triggerLoadMore(currentPage);
        }
    }

    /**
     * @param previousTotal the item count to wait beyond
     * @param loading       true to wait for the list to grow before the next trigger
     */
    public void reset(int previousTotal, boolean loading) {
        this.previousTotal = previousTotal;
        this.loading = loading;
        if (previousTotal == 0) {
            currentPage = 0;
        }
    }

    private int getFirstVisiblePosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int min = Integer.MAX_VALUE;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)) {
                if (position != RecyclerView.NO_POSITION) {
                    min = Math.min(min, position);
                }
            }
            return min == Integer.MAX_VALUE ? RecyclerView.NO_POSITION : min;
        }
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    private int getLastVisiblePosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int max = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    public abstract void triggerLoadMore(int currentPage);

    public abstract void onFirstItemVisibilityChange(boolean isVisible);
}
