/*
 * A RecyclerView item holder that shows the seller card on a product detail page: avatar,
 * nickname, location and deal or follower counts. The constructor inflates detail_product_holder
 * and binds fields with ButterKnife. bindTo then fills them from a SellerInfo, using Glide for the
 * avatar and TaggerString templates for the text lines.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.model.bean.SellerInfo;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.TaggerString;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailSellerInfoViewHolder extends EasyViewHolder<SellerInfo> {

    @BindView(R.id.rl_holder_seller)
    RelativeLayout rlSellerInfo;
    @BindView(R.id.iv_holder_head)
    CircleImageView productHolderHead;
    @BindView(R.id.tv_holder_name)
    TextView productHolderName;
    @BindView(R.id.tv_trade_sucess)
    TextView tvSucessCount;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_seller_view_fans)
    TextView tvSellerViewFans;
    @BindView(R.id.tv_goods_from)
    TextView tvGoodsFrom;

    /**
     * Used for Glide and for resolving string templates during bindTo.
     */
    private Context context;

    public DetailSellerInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.detail_product_holder);
        this.context = context;
        // Needs itemView, so it must come after the super call that inflates the layout.
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void bindTo(SellerInfo entry) {
        // Stores the bean on the row view so that listeners holding only the view can read it.
        itemView.setTag(entry);

        // The avatar path is expanded to a full URL by ImageUtils. No placeholder is set, so the
        // reused view keeps its previous image until the load replaces it.
        Glide.with(context)
                .load(ImageUtils.constructImageUrl(entry.getAvatarimage()))
                .into(productHolderHead);

        productHolderName.setText(entry.getNickname());

        tvSucessCount.setText(TaggerString.from(context.getResources().getString(R.string.trade_sucess))
                .with("count", entry.getDeal_count_month())
                .format());

        // Reuses the goods_detail_source template with the seller's country and city placeholders.
        tvGoodsFrom.setText(TaggerString.from(context.getString(R.string.goods_detail_source))
                .with("country", entry.getSeller_country())
                .with("city", entry.getSeller_city())
                .format());

        tvSucessCount.setText(TaggerString.from(context.getResources().getString(R.string.trade_sucess))
                .with("count", entry.getGoods_count())
                .format());
        // The monthly deal count fills the "count" tag of the trade_sucess template.
        tvLastMonth.setText(TaggerString.from(context.getResources().getString(R.string.trade_sucess))
                .with("count", entry.getDeal_count_month())//月成交量
                .format());
        // The follower count is formatted through that same template.
        tvSellerViewFans.setText(TaggerString.from(context.getResources().getString(R.string.trade_sucess))
                .with("count", entry.getFollowers_count())
                .format());
    }
}
