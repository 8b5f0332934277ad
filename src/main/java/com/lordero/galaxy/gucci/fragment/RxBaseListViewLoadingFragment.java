package com.lordero.galaxy.gucci.fragment;

/**
 * An abstract class for fragments showing their RecyclerView as a list.
 *
 */
public abstract class RxBaseListViewLoadingFragment extends BaseRxFragmentWithRecyclerViewWithEmptyView {

    /**
     * Selects a list layout for the RecyclerView instead of a staggered grid.
     */
    @Override
    public boolean isListView() {
        return true;
    }
}
