/*
 * Inflates the title row layout once per holder. On each bind it stores the item as the row's tag
 * and shows the item's title.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommendGoodsTitle;

/**
 * Full-width title row above the goods cards of the home page.
 */
public class MainHomeRecommendGoodsTitleViewHolder extends EasyViewHolder<MainHomeRecommendGoodsTitle> {
    private final TextView tvTitle;

    public MainHomeRecommendGoodsTitleViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.main_home_recommend_goods_title_view);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindTo(MainHomeRecommendGoodsTitle item) {
        itemView.setTag(item);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Only in a staggered grid is the row set to span every column; under any other layout
        // manager the params stay untouched. Setting the params back on the view applies the
        // change on the next layout.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            itemView.setLayoutParams(lp);
        }
        tvTitle.setText(item.getTitle());
    }
}
