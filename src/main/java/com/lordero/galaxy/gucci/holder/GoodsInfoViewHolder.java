/*
 * Shows one Goods item as a card with its name, formatted price, cover image, and the seller's
 * avatar and nickname. The constructor inflates item_goods_info and binds the annotated view
 * fields, which bindTo then fills each time the recycler attaches an item. Because rows are
 * reused, each branch in bindTo either sets or clears its views so nothing from the previous item
 * stays visible. The item is stored as a tag on both the row and the card, and the card's clicks
 * go to this holder.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.ImageBean;
import com.lordero.galaxy.gucci.model.bean.SellerInfo;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.view.CircleTransform;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

import org.apache.http.util.TextUtils;

public class GoodsInfoViewHolder extends EasyViewHolder<Goods> {

    /**
     * Context kept from construction for Glide requests and for the avatar's CircleTransform.
     */
    private Context context;
    @BindView(R.id.iv_goods_profile)
    DynamicHeightImageView ivGoodsProfile;
    @BindView(R.id.iv_goods_status)
    ImageView ivGoodsStatus;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.card_view)
    CardView card_view;
    @BindView(R.id.iv_seller_header)
    ImageView iv_seller_header;
    @BindView(R.id.tv_seller_name)
    TextView tv_seller_name;

    /**
     * ButterKnife.bind searches itemView, so it runs only after super has set the holder up with
     * the layout id.
     */
    public GoodsInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_info);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(Goods item) {
        // Tags carry the item so a click listener reading the clicked view's tag can tell which
        // Goods was tapped; the card gets its own tag because it, not the row, is the view given
        // the click listener.
        itemView.setTag(item);
        card_view.setTag(item);
        card_view.setOnClickListener(this);
        tvGoodsName.setText(item.getProduct_name());
        // The price arrives as a string and is parsed as a float before formatting, e.g. "12.5"
        // becomes 12.5f. A null or non-numeric string makes parseFloat throw, which ends the whole
        // bind.
        tvGoodsPrice.setText(AppUtils.getFormatPrice(Float.parseFloat(item.getGoods_price())));
        //图片
        ImageBean imageBean = item.getProduct_cover_image();
        // The ratio is set on every bind, before the image branch, so both branches share it and
        // no earlier value carries over.
        ivGoodsProfile.setHeightRatio(1);
        // With no image bean or a non-positive width, a plain color is shown and nothing is
        // loaded; a recycled card's pending load is dropped.
        if (imageBean == null || imageBean.getWidth() <= 0 || imageBean.getWidth() <= 0) {
            Glide.clear(ivGoodsProfile);
            ivGoodsProfile.setImageResource(R.color.headbar_line_color);
        } else {
            // The URL comes from the 360 WebP builder applied to the image path. Caching source
            // and result on disk, with the same color as placeholder that the empty branch shows,
            // keeps the card from changing color while it loads.
            Glide.with(context).load(ImageUtils.constructImageUrlWebP360(imageBean.getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.headbar_line_color)
                    .crossFade()
                    .into(ivGoodsProfile);
        }
        //卖家
        SellerInfo sellerInfo = item.getSeller_info();
        if (null != sellerInfo) {
            // With no avatar URI the pending load is dropped and the default picture is set, so a
            // recycled row does not keep the previous seller's avatar.
            if (!TextUtils.isEmpty(sellerInfo.getAvatar_image_uri())) {//卖家头像
                // Avatar URIs go through constructImageUrl rather than the WebP builder and are
                // cropped to a circle; the default picture doubles as the placeholder.
                Glide.with(context).load(ImageUtils.constructImageUrl(sellerInfo.getAvatar_image_uri()))
                        .placeholder(R.mipmap.personal_center_photo_default)
                        .transform(new CircleTransform(context))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_seller_header);
            } else {
                Glide.clear(iv_seller_header);
                iv_seller_header.setImageResource(R.mipmap.personal_center_photo_default);
            }
            // An empty nickname hides the text view with GONE rather than leaving a blank line, so
            // the layout closes the gap.
            if (!TextUtils.isEmpty(sellerInfo.getNickname())) {//卖家昵称
                tv_seller_name.setText(sellerInfo.getNickname());
                tv_seller_name.setVisibility(View.VISIBLE);
            } else {
                tv_seller_name.setVisibility(View.GONE);
            }
        } else {
            // No seller: a recycled card drops the previous seller's avatar and nickname.
            Glide.clear(iv_seller_header);
            iv_seller_header.setImageResource(R.mipmap.personal_center_photo_default);
            tv_seller_name.setVisibility(View.GONE);
        }
    }


}
