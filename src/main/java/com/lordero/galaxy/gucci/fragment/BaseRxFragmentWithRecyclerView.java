/*
 * Wires the recycler view once the fragment's view exists. initUI builds the adapter and lets the
 * subclass register its view holders, then registers the footer holder. It applies the header and
 * footer flags, makes this fragment the click and long-click listener, attaches a layout manager
 * and adapter, and last calls setupRecyclerView. Subclasses choose the layout, whether a footer
 * exists and what an item click or footer tap does.
 */
package com.lordero.galaxy.gucci.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.adapter.BaseRecyclerAdapter;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.holder.FooterViewViewHolder;
import com.lordero.galaxy.gucci.holder.RecyclerViewHolderFactory;
import com.lordero.galaxy.gucci.model.bean.ItemFooter;
import com.lordero.galaxy.gucci.model.dto_list.DtoList;

/**
 * A list fragment: its RecyclerView shows the adapter's items as a list or a staggered grid, each
 * class through the view holder bindCustomViewHolder binds, the footer row through
 * FooterViewViewHolder. Clicks reach onItemClick with the clicked row's item.
 */
public abstract class BaseRxFragmentWithRecyclerView extends BaseRxDtoListFragment<DtoList>
        implements EasyViewHolder.OnItemClickListener, EasyViewHolder.OnItemLongClickListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    private BaseRecyclerAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initUI() {
        adapter = new BaseRecyclerAdapter(new RecyclerViewHolderFactory(getActivity()));
        // Subclass bindings run before the footer binding, while the adapter is not yet attached
        // to the list.
        bindCustomViewHolder(adapter);
        adapter.bind(ItemFooter.class, FooterViewViewHolder.class);
        adapter.setHasHeaderView(hasHeaderView());
        adapter.setHasFooterView(hasFooterView());
        adapter.setOnClickListener(this);
        adapter.setOnLongClickListener(this);
        // isListView picks a one-column vertical list or a vertical staggered grid with the
        // configured column count.
        layoutManager = isListView() ? new LinearLayoutManager(getActivity())
                : new StaggeredGridLayoutManager(ConstantsRoseFashionGalaxy.STAGGER_VIEW_COLUMN_COUNT,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Called last, so the subclass sees a list that already has both its layout manager and
        // its adapter.
        setupRecyclerView();
    }

    /**
     * Null until initUI has run.
     */
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null until initUI has run.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The footer row loads more; any other row goes to onItemClick with its item.
     */
    @Override
    public void onItemClick(int position, View view) {
        // The item at the clicked position picks the branch, not the view that was clicked.
        Object tag = adapter.get(position);
        if (tag instanceof ItemFooter) {
            onFooterBeanClicked();
        } else {
            onItemClick(tag, position, view);
        }
    }

    @Override
    public boolean onLongItemClicked(int position, View view) {
        // Returns false, so long presses are not consumed.
        return false;
    }

    protected abstract void bindCustomViewHolder(BaseRecyclerAdapter adapter);

    protected abstract void onItemClick(Object tag, int position, View view);

    protected boolean hasHeaderView() {
        return false;
    }

    protected abstract boolean hasFooterView();

    protected abstract void onFooterBeanClicked();

    public abstract void setupRecyclerView();

    public abstract boolean isListView();
}
