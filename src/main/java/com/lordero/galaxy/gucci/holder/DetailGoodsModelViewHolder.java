/*
 * A RecyclerView item holder that shows a product's attribute rows: where it is sold, its channel
 * type, sizes, colours, customs duty and shipping cost. The constructor inflates
 * detail_goods_model and binds the annotated fields with ButterKnife. bindTo fills the rows from a
 * DetailGoodsModelBean, formatting text through TaggerString templates and AppUtils helpers.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;
import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.model.bean.DetailGoodsModelBean;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.TaggerString;

public class DetailGoodsModelViewHolder extends EasyViewHolder<DetailGoodsModelBean> {

    @BindView(R.id.tv_goods_source)
    TextView tvGoodsSource;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_color)
    TextView tvGoodsColor;
    @BindView(R.id.tv_goods_color_text)
    TextView tv_goods_color_text;
    @BindView(R.id.view_line_goods_color)
    View view_line_goods_color;
    @BindView(R.id.tv_goods_standard)
    TextView tvGoodsStandard;
    @BindView(R.id.tv_goods_standard_text)
    TextView tv_goods_standard_text;
    @BindView(R.id.view_line_goods_standard)
    View view_line_goods_standard;
    @BindView(R.id.tv_goods_customs)
    TextView goodsCustomsValue;
    @BindView(R.id.tv_goods_customs_text)
    TextView tv_goods_customs_text;
    @BindView(R.id.view_line_goods_customs)
    View view_line_goods_customs;
    @BindView(R.id.tv_goods_carriage)
    TextView goodsCarriageValue;
    @BindView(R.id.tv_goods_carriage_text)
    TextView tv_goods_carriage_text;
    @BindView(R.id.view_line_carriage_customs)
    View view_line_carriage_customs;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;


    /**
     * Kept to resolve string resources on each bind.
     */
    private Context context;

    public DetailGoodsModelViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.detail_goods_model);
        this.context = context;
        // Must follow super, which inflates the itemView that ButterKnife searches.
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void bindTo(DetailGoodsModelBean entry) {
        // Puts the bound bean on the row view, so code holding only the view can read it back.
        itemView.setTag(entry);

        //商品来源信息
        tvGoodsSource.setText(TaggerString.from(context.getString(R.string.goods_detail_source))
                .with("country", entry.getSell_country())
                .with("city", entry.getSell_city())
                .format());

        //商品类型 买手 / 全球
        if(entry.getGoods_channel() == ConstantsRoseFashionGalaxy.GOODS_CHANNEL_IN_STOCK){//现货
            // Only reached for in-stock goods; the channel source then selects the domestic,
            // overseas or plain spot-goods label.
            if(entry.getGoods_channel_source() == ConstantsRoseFashionGalaxy.GOODS_CHANNEL_IN_CHINA){//国内现货
                tvGoodsType.setText(context.getResources().getString(R.string.goods_channel_in_china));
            }else if(entry.getGoods_channel_source() == ConstantsRoseFashionGalaxy.GOODS_CHANNEL_OUT_CHINA){//国外现货
                tvGoodsType.setText(context.getResources().getString(R.string.goods_channel_out_china));
            }else{//普通现货
                tvGoodsType.setText(context.getResources().getString(R.string.goods_detail_spot_goods));
            }
        }else if(entry.getGoods_channel() == ConstantsRoseFashionGalaxy.GOODS_CHANNEL_PURCHASING){//买手
            // Purchasing goods get the overseas label. For any channel value other than these two,
            // tvGoodsType keeps whatever text it already had.
            tvGoodsType.setText(context.getResources().getString(R.string.goods_detail_overseas));
        }

        // Each row's label, value and divider are set VISIBLE on every bind. That way a reused
        // holder shows all four attribute rows whatever state an earlier bind left them in.
        tvGoodsStandard.setVisibility(View.VISIBLE);
        tv_goods_standard_text.setVisibility(View.VISIBLE);
        view_line_goods_standard.setVisibility(View.VISIBLE);
        // The size list is turned into a single display string by AppUtils before it is shown.
        tvGoodsStandard.setText(AppUtils.goodsSizeList2String(entry.getGoods_size_list()));

        tvGoodsColor.setVisibility(View.VISIBLE);
        tv_goods_color_text.setVisibility(View.VISIBLE);
        view_line_goods_color.setVisibility(View.VISIBLE);
        tvGoodsColor.setText(AppUtils.goodsColorList2String(entry.getGoods_color_list()));

        goodsCustomsValue.setVisibility(View.VISIBLE);
        tv_goods_customs_text.setVisibility(View.VISIBLE);
        view_line_goods_customs.setVisibility(View.VISIBLE);
        // Customs duty and shipping rate below use the same price formatter as the product price.
        goodsCustomsValue.setText(AppUtils.getFormatPrice(entry.getCustoms_duties()));

        goodsCarriageValue.setVisibility(View.VISIBLE);
        tv_goods_carriage_text.setVisibility(View.VISIBLE);
        view_line_carriage_customs.setVisibility(View.VISIBLE);
        // The last attribute row. tvGoodsPrice is bound but not set in this method.
        goodsCarriageValue.setText(AppUtils.getFormatPrice(entry.getShipping_rate()));

    }
}
