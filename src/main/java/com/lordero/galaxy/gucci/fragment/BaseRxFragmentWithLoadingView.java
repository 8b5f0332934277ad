/*
 * Adds a full-size status view over the content of a DTO-loading fragment, showing loading, error
 * or no-network states. postInit adds the view in the LOADING state before loading starts, and
 * delivered data hides it. postOnLoadError picks the error state from connectivity. Tapping the
 * view when it is not loading shows LOADING again and forces a refresh.
 */
package com.lordero.galaxy.gucci.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.view.BaseEmptyView;
import com.lordero.galaxy.gucci.view.DefaultEmptyView;

import hugo.weaving.DebugLog;

/**
 * Suppress warnings below as this is a base class
 */
@SuppressWarnings({"UnusedDeclaration", "UnusedParameters"})
public abstract class BaseRxFragmentWithLoadingView extends BaseRxDtoFragment {

    protected DefaultEmptyView emptyView;

    @Override
    protected void postInit() {

        // Must come before super.postInit, which calls loadData, so the view exists in the LOADING
        // state before any result or error can arrive.
        initEmptyView(rootView);

        super.postInit();

    }

    protected void initEmptyView(ViewGroup rootView) {
        initEmptyView(rootView, getErrorViewLayoutParams(rootView));
    }

    @Override
    public void postOnLoadError() {

        // With no connection the view shows NETWORK_NOT_AVAILABLE; otherwise it shows ERROR.
        if (!AppUtils.isConnected()) {
            updateEmptyView(BaseEmptyView.EmptyViewType.NETWORK_NOT_AVAILABLE);
        } else {
            updateEmptyView(BaseEmptyView.EmptyViewType.ERROR);
        }
    }

    protected ViewGroup.LayoutParams getErrorViewLayoutParams(ViewGroup rootView) {
        // Full-size params with zero top and bottom margins, passed on to the two-argument
        // initEmptyView.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        return layoutParams;
    }


    /**
     * A default implementation which the subclass could either use or override
     *
     * @param rootView
     * @param layoutParams
     */
    protected void initEmptyView(ViewGroup rootView, ViewGroup.LayoutParams layoutParams) {
        emptyView = new DefaultEmptyView(getActivity());
        emptyView.setEmptyTextViewResourceId(getEmptyTextViewResourceId());
        if (showEmptyImageView()) {
            emptyView.setNoDataImageDrawableId(getEmptyImageViewDrawableId());
        } else {
            emptyView.hideEmptyImageView();
        }
        emptyView.setErrorListener(this::onEmptyViewClicked);

        // Reached only when an override of getErrorViewLayoutParams returns null, since the
        // default never does.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rootView.addView(emptyView, layoutParams);

        // Starting in LOADING means a tap before the first result or error is ignored by
        // onEmptyViewClicked.
        updateEmptyView(BaseEmptyView.EmptyViewType.LOADING);
    }

    @DebugLog
    final void onEmptyViewClicked() {
        // Ignores taps while LOADING, so repeated taps don't start overlapping refreshes;
        // refreshData calls doLoadData with forceRefresh true.
        if (emptyView.getEmptyViewType() != BaseEmptyView.EmptyViewType.LOADING) {
            updateEmptyView(BaseEmptyView.EmptyViewType.LOADING);
            refreshData();
        }
    }

    protected void updateEmptyView(BaseEmptyView.EmptyViewType emptyViewType) {
        // Does nothing until initEmptyView has created the view.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyViewType(emptyViewType);
        }
    }

    @Override
    protected void updateUIOnDataReady(Object event) {
        // Called from onDataRetrieved only when couldUpdateUI is true, so the status view is
        // hidden once data reaches the main thread.
        hideEmptyView();
    }

    protected void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public int getEmptyImageViewDrawableId() {
        return R.mipmap.common_blank_view;
    }

    public int getEmptyTextViewResourceId() {
        return R.string.no_content;
    }

    public boolean showEmptyImageView() {
        return true;
    }

}
