/*
 * Renders a home-page section row made of an optional banner image, an optional title and a nested
 * three-column grid of goods. bindTo first makes the row span the full width of a staggered grid,
 * then fills or clears each part. Reused rows would otherwise keep the previous section's image,
 * click target or list. The banner is clickable only when it has an image, and the item rides
 * along as a keyed tag so the click handler can find it.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.adapter.MainHomeRecommentCompetitiveGoodsAdapter;
import com.lordero.galaxy.gucci.model.bean.MainHomeItemInfo;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class MainHomeItemInfoViewHolder extends EasyViewHolder<MainHomeItemInfo> {


    @BindView(R.id.div_item_pic)
    DynamicHeightImageView divItemPic;
    @BindView(R.id.rcv_item_recommend_goods_list)
    RecyclerView rcvItemRecommendGoodsList;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Used for Glide loads and to build the nested goods adapter.
     */
    private Context context;

    public MainHomeItemInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.main_home_item_info_view);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(MainHomeItemInfo item) {
        // A null item leaves the row exactly as its previous bind left it.
        if (null != item) {
            itemView.setTag(item);
            // Only a staggered-grid parent hands out StaggeredGridLayoutManager.LayoutParams, and
            // under any other layout manager the row keeps its ordinary params. Setting the params
            // again after setFullSpan makes the row lay out with the new span.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);//占满一行
                itemView.setLayoutParams(lp);
            }//图片
            // A missing image or empty path shows the default bitmap; a recycled row drops the
            // previous item's pending load, keyed tag and click listener.
            if ((item.getGoods_type_image() == null || TextUtils.isEmpty(item.getGoods_type_image().getPath()))
                    ) {//不需要图片显示
                Glide.clear(divItemPic);
                divItemPic.setImageResource(R.mipmap.little_account_bitmap);
                divItemPic.setTag(R.id.div_item_pic, null);
                divItemPic.setOnClickListener(null);
            } else {
                // Only this branch sets the height ratio; the empty branch leaves the view's
                // current ratio as it is.
                divItemPic.setHeightRatio(0.6f);
                Glide.with(context).load(ImageUtils.constructImageUrlWebP750(item.getGoods_type_image().getPath()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.little_account_bitmap)
                        .crossFade()
                        .into(divItemPic);
                // The tag is stored under the view's own id as key, so it stays apart from the
                // plain tag on itemView, and the banner's click goes to this holder.
                divItemPic.setTag(R.id.div_item_pic, item);
                divItemPic.setOnClickListener(this);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {//文字标题
                tv_title.setText(item.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
            }
            //推荐竞品
            if (!AppUtils.isEmptyList(item.getGoods())) {
                // A new adapter and layout manager are built on every bind, so the nested grid
                // shows this item's goods and not the recycled row's. Three spans lay them out
                // three per line.
                MainHomeRecommentCompetitiveGoodsAdapter mainHomeRecommentCompetitiveGoodsAdapter = new MainHomeRecommentCompetitiveGoodsAdapter(context);
                mainHomeRecommentCompetitiveGoodsAdapter.setData(item.getGoods());
                //设置layoutmanager
                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                rcvItemRecommendGoodsList.setLayoutManager(staggeredGridLayoutManager);
                rcvItemRecommendGoodsList.setAdapter(mainHomeRecommentCompetitiveGoodsAdapter);
                rcvItemRecommendGoodsList.setVisibility(View.VISIBLE);
            } else {
                // Hiding the list with GONE when there are no goods also hides any list left from
                // an earlier item, though that list's adapter is not replaced.
                rcvItemRecommendGoodsList.setVisibility(View.GONE);
            }
        }
    }

}
