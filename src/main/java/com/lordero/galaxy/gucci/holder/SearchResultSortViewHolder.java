/*
 * Drives a full-width header row in a staggered grid that holds four sort tabs: hot, sales, new
 * and price. A tab click is routed through onFilterViewClicked, which picks a sort order id by
 * fixed index from PrefUtil's sort order list and passes it to onOrderSelected. When
 * AppUtils.isEqual reports that the id differs from selectedOrderId, updateOrderView recolours the
 * tabs and stores the id, and then an OnFilterSelectedEvent is posted on the default EventBus. The
 * price tab alternates between two list entries, tracked by priceLowToHigh, and it alone shows an
 * arrow drawable.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.callback.ItemViewCallback;
import com.lordero.galaxy.gucci.model.bean.SearchResultSortBean;
import com.lordero.galaxy.gucci.model.event.OnFilterSelectedEvent;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;

public class SearchResultSortViewHolder extends EasyViewHolder<SearchResultSortBean> implements ItemViewCallback{

    private TextView tvFilterHot;
    private TextView tvFilterSales;
    private TextView tvFilterNew;
    private TextView tvFilterPriceOrder;
    Context context;
    // id of the currently selected sort order
    private String selectedOrderId;

    /**
     * Picks the price entry. When false the price tab uses list index 3, and when true it uses
     * index 4. The flag flips after every price click, even if no event was posted, so successive
     * clicks use 3, 4, 3 and so on.
     */
    private boolean priceLowToHigh = false;

    /**
     * The inflated item_goods_filter layout must contain all four tab ids, or the findViewById
     * casts and listener calls fail. The context is kept because every recolour reads colours
     * through it.
     */
    public SearchResultSortViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_filter);
        this.context = context;
        tvFilterHot = (TextView) itemView.findViewById(R.id.filter_hot);
        tvFilterSales = (TextView) itemView.findViewById(R.id.filter_sales);
        tvFilterNew = (TextView) itemView.findViewById(R.id.filter_new);
        tvFilterPriceOrder = (TextView) itemView.findViewById(R.id.filter_price_order);
        tvFilterHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterViewClicked(v);
            }
        });
        tvFilterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterViewClicked(v);
            }
        });
        tvFilterNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterViewClicked(v);
            }
        });
        tvFilterPriceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterViewClicked(v);
            }
        });

        // This only colours the hot tab as selected. selectedOrderId is not set here, so the first
        // click is compared against null.
        updateFilterHotTabUI();
    }

    @Override
    public void bindTo(SearchResultSortBean searchResultSortBean) {
        // Stores the bound bean on the row so code holding only the view can recover it with
        // getTag.
        itemView.setTag(searchResultSortBean);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * The ItemViewCallback position click has no body, so tab clicks reach onFilterViewClicked
     * through the listeners set in the constructor.
     */
    @Override
    public void onClick(int position) {

    }


    /**
     * Maps a tab view to a fixed list index: hot 0, sales 1, new 2, price 3 or 4. The list must
     * hold at least five entries for a price click, or get throws IndexOutOfBoundsException.
     */
    final void onFilterViewClicked(View v) {
        switch (v.getId()) {
            case R.id.filter_hot:
                onOrderSelected(tvFilterHot, PrefUtil.getInstance().getSortOrderList().get(0).getOid());
                break;
            case R.id.filter_sales:
                onOrderSelected(tvFilterSales, PrefUtil.getInstance().getSortOrderList().get(1).getOid());
                break;
            case R.id.filter_new:
                onOrderSelected(tvFilterNew, PrefUtil.getInstance().getSortOrderList().get(2).getOid());
                break;
            case R.id.filter_price_order:

                // Example: on the first price click priceLowToHigh is false, so index 3 is used
                // and the arrow points down. The flag then becomes true, so the next click uses
                // index 4 with the up arrow.
                final String id = PrefUtil.getInstance().getSortOrderList().get(priceLowToHigh?4:3).getOid();
                onOrderSelected(tvFilterPriceOrder,id);
                // The flip happens after onOrderSelected, so updateOrderView still sees the value
                // that chose this click's index.
                priceLowToHigh = !priceLowToHigh;
                break;
        }

    }

    /**
     * updateOrderView must run before the post, because it stores the new id in selectedOrderId
     * and the event carries selectedOrderId. An empty id is not stored.
     */
    private void onOrderSelected(TextView tv, String id) {
        // Clicking the tab that is already selected changes nothing and posts no event. On the
        // first click selectedOrderId is null, so any non-null id counts as different.
        if(!AppUtils.isEqual(selectedOrderId, id)){
            updateOrderView(tv, id);

                EventBus.getDefault().post(new OnFilterSelectedEvent(selectedOrderId));
        }
    }

    /**
     * The tab matching tv gets goods_price_text_color, and the other three get
     * detail_text_color_like_count. Every branch except price clears the price arrow drawable.
     */
    private void updateOrderView(TextView tv, String id) {
        switch (tv.getId()) {
            case R.id.filter_hot:
                updateFilterHotTabUI();
                tvFilterPriceOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            case R.id.filter_sales:
                updateFilterSalesTabUI();
                tvFilterPriceOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                break;
            case R.id.filter_new:

                tvFilterHot.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterSales.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterNew.setTextColor(context.getResources().getColor(R.color.goods_price_text_color));
                tvFilterPriceOrder.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterPriceOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

                break;
            case R.id.filter_price_order:

                tvFilterHot.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterSales.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterNew.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
                tvFilterPriceOrder.setTextColor(context.getResources().getColor(R.color.goods_price_text_color));
                // The drawable is chosen from the flag before it is flipped. False shows the down
                // arrow (index 3) and true shows the up arrow (index 4).
                tvFilterPriceOrder.setCompoundDrawablesWithIntrinsicBounds(0,0,!priceLowToHigh?R.mipmap.common_menud_etailarrow_down:R.mipmap.common_menud_etailarrow_up,0);

                break;
        }
        // When the id is empty or null, the previous selectedOrderId stays, so the event posted
        // next carries that older id.
        if(!TextUtils.isEmpty(id)){
            selectedOrderId = id;
        }
    }

    /**
     * Marks hot as selected. It is used by the constructor for the initial look and by the hot
     * branch of updateOrderView.
     */
    private void updateFilterHotTabUI() {
        tvFilterHot.setTextColor(context.getResources().getColor(R.color.goods_price_text_color));
        tvFilterSales.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
        tvFilterNew.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
        tvFilterPriceOrder.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
    }

    /**
     * Marks sales as selected in the same way, and leaves the price drawable to the caller.
     */
    private void updateFilterSalesTabUI() {
        tvFilterHot.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
        tvFilterSales.setTextColor(context.getResources().getColor(R.color.goods_price_text_color));
        tvFilterNew.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
        tvFilterPriceOrder.setTextColor(context.getResources().getColor(R.color.detail_text_color_like_count));
    }
}
