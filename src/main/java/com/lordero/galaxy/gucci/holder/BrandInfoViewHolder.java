/*
 * Fills a brand card in a recycler list with the founder, creation year, domicile and a large
 * image. The constructor inflates the layout and injects the four views through ButterKnife.
 * bindTo copies values from a BrandInfo into them, hiding each text row whose value is missing and
 * showing a placeholder image when there is no picture.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.BrandInfo;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.TaggerString;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class BrandInfoViewHolder extends EasyViewHolder<BrandInfo> {
    /**
     * Context kept for the Glide image load.
     */
    private Context context;
    @BindView(R.id.div_brand_big_image)
    DynamicHeightImageView divBrandBigImage;
    @BindView(R.id.tv_founder)
    TextView tvFounder;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_domicile)
    TextView tvDomicile;

    public BrandInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.main_home_brand_info_view);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(BrandInfo item) {
        // A null item leaves every view as the previous bind left it.
        if (item != null) {
            itemView.setTag(item);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // In a staggered grid the card spans all columns. The params are set back on the view
            // so the span change takes effect.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                itemView.setLayoutParams(lp);
            }

            // A row shows only when brandstory is non-null and the value is non-empty. The value
            // fills the "founder" slot of the resource string. Rows are set VISIBLE again
            // explicitly because a recycled holder may have hidden them.
            if (item.getBrandstory() != null && !TextUtils.isEmpty(item.getBrandstory().getFounder())) {
                tvFounder.setText(TaggerString.from(R.string.brand_info_founder).with("founder", item.getBrandstory().getFounder()).format());
                tvFounder.setVisibility(View.VISIBLE);
            } else tvFounder.setVisibility(View.GONE);

            // Same rule as the founder row, using the "create_time" slot.
            if (item.getBrandstory() != null && !TextUtils.isEmpty(item.getBrandstory().getCreate_year())) {
                tvCreateTime.setText(TaggerString.from(R.string.brand_info_create_time).with("create_time", item.getBrandstory().getCreate_year()).format());
                tvCreateTime.setVisibility(View.VISIBLE);
            } else tvCreateTime.setVisibility(View.GONE);

            // Same rule again, using the "domicile" slot.
            if (item.getBrandstory() != null && !TextUtils.isEmpty(item.getBrandstory().getDomicile())) {
                tvDomicile.setText(TaggerString.from(R.string.brand_info_domicile).with("domicile", item.getBrandstory().getDomicile()).format());
                tvDomicile.setVisibility(View.VISIBLE);
            } else tvDomicile.setVisibility(View.GONE);


            // The height ratio is fixed at 0.6 whatever the image's own size.
            divBrandBigImage.setHeightRatio(0.6f);
            if (item.getBig_image() != null && !TextUtils.isEmpty(item.getBig_image().getPath())) {
                // Loads the 750-wide WebP URL built from the path, caches all versions on disk,
                // and shows the placeholder while loading, cross-fading into the loaded image.
                Glide.with(context).load(ImageUtils.constructImageUrlWebP750(item.getBig_image().getPath())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.account_bitmap).crossFade().into(divBrandBigImage);
            } else divBrandBigImage.setImageResource(R.mipmap.account_bitmap);

        }
    }
}
