package com.lordero.galaxy.gucci.fragment;

/**
 * An abstract class for staggered grid view fragments with Recycler Views
 *
 */
public abstract class RxBaseStaggerGridViewLoadingFragment extends BaseRxFragmentWithRecyclerViewWithEmptyView {

    /**
     * False selects the staggered grid layout instead of a list.
     */
    @Override
    public boolean isListView() {
        return false;
    }
}
