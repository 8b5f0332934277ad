/*
 * A RecyclerView item holder that shows one product image together with the brand, name, formatted
 * price and description. The constructor inflates detail_goods_image and binds the annotated
 * fields with ButterKnife. bindTo then fills those fields from a DetailImageBean. It first sets
 * the image view's height ratio from the image's width and height so the view already has its
 * height before Glide loads the 750-wide WebP URL. getPositionRatio computes that ratio and also
 * records it under the adapter position.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.DetailImageBean;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class DetailGoodsImageViewHolder extends EasyViewHolder<DetailImageBean> {
    @BindView(R.id.detail_goods_spic)
    DynamicHeightImageView ivDetailGoodsSpic;
    @BindView(R.id.tv_goods_title)
    TextView productinfoGoodsTitle;
    @BindView(R.id.tv_goods_name)
    TextView productinfoGoodsName;
    @BindView(R.id.tv_goods_price_current)
    TextView productinfoGoodsPriceCurrent;
    @BindView(R.id.tv_goodsdetail_content)
    TextView productDetailContent;

    /**
     * Ratio per adapter position, filled by getPositionRatio on each bind.
     */
    private final SparseArray<Double> positionHeightRatios = new SparseArray<>();

    private Context context;

    public DetailGoodsImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.detail_goods_image);
        this.context = context;
        // Must run after super has inflated itemView, since the bound ids are looked up inside it.
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void bindTo(DetailImageBean entry) {
        itemView.setTag(entry);

        // The ratio is set before the load starts, so the placeholder and the final image both fit
        // the row's height.
        ivDetailGoodsSpic.setHeightRatio(getPositionRatio(getAdapterPosition(),entry.getImageBean().getWidth(),entry.getImageBean().getHeight()));
        // DiskCacheStrategy.ALL keeps both the downloaded data and the resized result on disk.
        Glide.with(context)
                .load(ImageUtils.constructImageUrlWebP750(entry.getImageBean().getPath()))
                .placeholder(R.mipmap.account_bitmap)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivDetailGoodsSpic);

        productinfoGoodsTitle.setText(entry.getBrand_name_e());
        productinfoGoodsName.setText(entry.getProduct_name());

        // Bold is reapplied on every bind because this holder's views are reused for other rows.
        productinfoGoodsPriceCurrent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        productinfoGoodsPriceCurrent.setText(AppUtils.getFormatPrice(entry.getGoods_price()));

        productDetailContent.setText(entry.getGoods_description());
    }
    /**
     * Width 750 and height 1000 give 1000/750 ≈ 1.333. If either value is 0, the result stays 1.0.
     * If both are nonzero but either is negative, the result is 0.5.
     */
    private double getPositionRatio(final int position,final int width, final int height) {
        double ratio = 1.0;

        if (width != 0 && height != 0) {
            if (width > 0 && height > 0) {
                ratio = (1.0 * height) / width;
            } else {
                ratio = 0.5;
            }
        }

        // Rebinding the same position overwrites its earlier entry.
        positionHeightRatios.append(position, ratio);

        return ratio;
    }


}
