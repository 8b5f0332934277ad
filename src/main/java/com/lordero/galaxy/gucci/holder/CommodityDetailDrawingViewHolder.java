/*
 * Holds a commodity detail drawing row: it inflates its layout and, on bind, only tags the row
 * view with the item, filling no child views.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.ItemCommodityDetailDrawing;

public class CommodityDetailDrawingViewHolder extends EasyViewHolder<ItemCommodityDetailDrawing> {
    private Context context;

    public CommodityDetailDrawingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.commodity_detail_drawing);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(ItemCommodityDetailDrawing item) {
        // Storing the item as the tag is all this bind does; nothing is read from the item.
        itemView.setTag(item);

    }
}
