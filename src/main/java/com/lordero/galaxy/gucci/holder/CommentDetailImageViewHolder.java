/*
 * Shows one image from a comment's image list at the image's own aspect ratio. bindTo tags the row
 * with the item, derives a height ratio from the item's width and height, applies it to the
 * dynamic-height view, and loads the image's 750-wide WebP URL with Glide.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.ImageBean;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.view.DynamicHeightImageView;

public class CommentDetailImageViewHolder extends EasyViewHolder<ImageBean> {
    /**
     * Ratios keyed by adapter position; getPositionRatio appends one on every bind.
     */
    private final SparseArray<Double> positionHeightRatios = new SparseArray<>();
    private Context context;
    @BindView(R.id.image_view)
    DynamicHeightImageView image_view;

    public CommentDetailImageViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_comment_detail_image_view);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindTo(ImageBean item) {
        // The element is tagged under the R.string.first key, not as the plain tag. item must
        // be non-null.
        itemView.setTag(R.string.first, item);
        // The ratio is computed before loading, so the view already has its height before the
        // image arrives.
        double positionRatio = getPositionRatio(getAdapterPosition(), item.getWidth(), item.getHeight());
        image_view.setHeightRatio(positionRatio);
        Glide.with(context).load(ImageUtils.constructImageUrlWebP750(item.getPath())).placeholder(R.mipmap.account_bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_view);

        Glide.with(context).load(ImageUtils.constructImageUrlWebP750(item.getPath())).placeholder(R.mipmap.account_bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_view);
    }

    /**
     * Computes height divided by width. For example, w 400 and h 600 give 1.5. If either side is 0
     * the ratio is 1, which also avoids dividing by zero. If both are non-zero but not both
     * positive, it is 0.5.
     */
    private double getPositionRatio(final int position, int w, int h) {
        double ratio;
        if (w == 0 || h == 0) {
            ratio = 1;
        } else if (w > 0 && h > 0) {
            ratio = (double) h / w;
        } else ratio = 0.5;
        positionHeightRatios.append(position, ratio);
        return ratio;
    }
}
