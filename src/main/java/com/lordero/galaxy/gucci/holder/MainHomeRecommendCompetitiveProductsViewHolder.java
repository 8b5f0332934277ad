/*
 * Shows a titled group of competing goods as one full-width row holding a three-column nested
 * grid. bindTo makes the row span every column of a staggered parent, then sets or hides the title
 * and the list so a reused row shows nothing of its previous group. It repeats the title-and-list
 * part of MainHomeItemInfoViewHolder, without a banner image.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.adapter.MainHomeRecommentCompetitiveGoodsAdapter;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentCompetitiveProductsData;
import com.lordero.galaxy.gucci.util.AppUtils;

public class MainHomeRecommendCompetitiveProductsViewHolder extends EasyViewHolder<MainHomeRecommentCompetitiveProductsData> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_recomment_competitive_goods_list)
    RecyclerView rcvRecommentCompetitiveGoodsList;

    /**
     * Only needed to construct the nested adapter.
     */
    private Context context;

    public MainHomeRecommendCompetitiveProductsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.main_home_recommend_competitive_product_view);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(MainHomeRecommentCompetitiveProductsData item) {
        // Nothing is touched for a null item, so the row keeps its previous content.
        if (null != item) {
            itemView.setTag(item);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Applies only under a staggered-grid parent; the params are set back so the new span
            // is laid out.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);//占满一行
                itemView.setLayoutParams(lp);
            }

            //推荐竞品
            if (!TextUtils.isEmpty(item.getTitle())) {//竞品组的标题显示
                tvTitle.setText(item.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // Each bind builds a fresh adapter and a three-span vertical staggered manager,
            // replacing whatever the reused row held. With no goods the list is hidden with GONE
            // instead.
            if (!AppUtils.isEmptyList(item.getGoods())) {//竞品商品列表
                MainHomeRecommentCompetitiveGoodsAdapter mainHomeRecommentCompetitiveGoodsAdapter = new MainHomeRecommentCompetitiveGoodsAdapter(context);
                mainHomeRecommentCompetitiveGoodsAdapter.setData(item.getGoods());
                //设置layoutmanager
                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                rcvRecommentCompetitiveGoodsList.setLayoutManager(staggeredGridLayoutManager);
                rcvRecommentCompetitiveGoodsList.setAdapter(mainHomeRecommentCompetitiveGoodsAdapter);
                rcvRecommentCompetitiveGoodsList.setVisibility(View.VISIBLE);
            } else {
                rcvRecommentCompetitiveGoodsList.setVisibility(View.GONE);
            }
        }
    }
}
