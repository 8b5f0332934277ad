/*
 * Shows at most three recommended goods in a `RecyclerView`. Each row shows the product name, a
 * formatted price, and a cover image loaded through Glide with a placeholder. `setData` copies up
 * to the first three entries into the adapter's own list, and every count and bind reads from that
 * list. Each view holder sets its click listener once, in its constructor, and reads the item at
 * the clicked position to open its detail page. No method here calls `notifyDataSetChanged`, so
 * callers refresh the view after `setData`.
 */
package com.lordero.galaxy.gucci.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.ImageBean;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.ViewUtility;

import java.util.ArrayList;
import java.util.List;

public class MainHomeRecommentCompetitiveGoodsAdapter extends RecyclerView.Adapter<MainHomeRecommentCompetitiveGoodsAdapter.MainHomeRecommendCompetitiveGoodsViewHolder> {

    private List<Goods> goods_list = new ArrayList<>();
    private Context context;
    private final LayoutInflater mLayoutInflater;

    public MainHomeRecommentCompetitiveGoodsAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Goods> mGoodsList) {
        // Input that `AppUtils` judges empty is ignored, leaving the previously shown goods in
        // place.
        if (!AppUtils.isEmptyList(mGoodsList)) {
            goods_list.clear();
            // The goods are copied, so clearing here never touches the caller's list.
            if (mGoodsList.size() > 3) {
                goods_list.addAll(mGoodsList.subList(0, 3));
            } else {
                goods_list.addAll(mGoodsList);
            }
        }
    }

    @Override
    public MainHomeRecommendCompetitiveGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainHomeRecommendCompetitiveGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_recommend_goods_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MainHomeRecommendCompetitiveGoodsViewHolder holder, int position) {
        if (!AppUtils.isEmptyList(goods_list)) {
            holder.tvGoodsName.setText(goods_list.get(position).getProduct_name());
            // `goods_price` is a string parsed with `Float.parseFloat` before formatting, so a
            // non-numeric value throws here.
            holder.tvGoodsPrice.setText(AppUtils.getFormatPrice(Float.parseFloat(goods_list.get(position).getGoods_price())));
            ImageBean imageBean = goods_list.get(position).getProduct_cover_image();
            // A missing image or empty path sets the placeholder explicitly, so a recycled holder
            // does not keep the previous item's picture.
            if (imageBean != null && !TextUtils.isEmpty(imageBean.getPath())) {
                // The path is turned into a WebP URL by `constructImageUrlWebP360`. Glide caches
                // every variant on disk and shows the placeholder until the image cross-fades in.
                Glide.with(context).load(ImageUtils.constructImageUrlWebP360(imageBean.getPath()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.little_account_bitmap).crossFade().into(holder.ivGoodsImage);
            } else {
                holder.ivGoodsImage.setImageResource(R.mipmap.little_account_bitmap);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever the held list is judged empty; otherwise it reports the held list's
        // size, at most 3.
        return !AppUtils.isEmptyList(goods_list) ? goods_list.size() : 0;
    }


    /**
     * Non-static so the click listener can reach the adapter's `context` and `goods_list`.
     */
    public class MainHomeRecommendCompetitiveGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        public MainHomeRecommendCompetitiveGoodsViewHolder(final View itemView) {
            super(itemView);
            // Fills the three `@BindView` fields through the generated view binder; this must
            // happen before `onBindViewHolder` touches them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // `getAdapterPosition()` is read at click time, so the goods opened are those
                    // currently at this row.
                    ViewUtility.navigateIntoDetailGoods(context, goods_list.get(getAdapterPosition()).getGid());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}
