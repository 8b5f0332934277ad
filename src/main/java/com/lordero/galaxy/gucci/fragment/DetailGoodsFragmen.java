/*
 * Shows one goods item's detail as a recycler list. initValue reads the gid argument, getUrlParams
 * sends it as "gid" with the goods-detail request, and doOrganizeData flattens the response into
 * an ordered list of beans. bindCustomViewHolder maps each bean class to a view holder. The cover
 * bean built during organizing is kept in fields so the share menu can later read the product
 * name, description and cover image. initUI shows or hides a button from saved config, and a tap
 * on it opens a marketing link carrying the gid.
 */
package com.lordero.galaxy.gucci.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.lordero.galaxy.gucci.R;
import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.adapter.BaseRecyclerAdapter;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.holder.CommentDetailImageViewHolder;
import com.lordero.galaxy.gucci.holder.CommodityDetailDrawingViewHolder;
import com.lordero.galaxy.gucci.holder.DetailGoodsImageViewHolder;
import com.lordero.galaxy.gucci.holder.DetailGoodsModelViewHolder;
import com.lordero.galaxy.gucci.holder.DetailSellerInfoViewHolder;
import com.lordero.galaxy.gucci.model.bean.DetailGoodsModelBean;
import com.lordero.galaxy.gucci.model.bean.DetailImageBean;
import com.lordero.galaxy.gucci.model.bean.GoodsDetail;
import com.lordero.galaxy.gucci.model.bean.ImageBean;
import com.lordero.galaxy.gucci.model.bean.ItemCommodityDetailDrawing;
import com.lordero.galaxy.gucci.model.bean.SellerInfo;
import com.lordero.galaxy.gucci.model.dto_list.DtoList;
import com.lordero.galaxy.gucci.model.dto_list.GoodsDetailDtoList;
import com.lordero.galaxy.gucci.util.AppUtils;
import com.lordero.galaxy.gucci.util.ConfigUtil;
import com.lordero.galaxy.gucci.util.ImageUtils;
import com.lordero.galaxy.gucci.util.PrefUtil;
import com.lordero.galaxy.gucci.util.UmengUtil;
import com.zxinsight.MarketingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 商品详情UI
 */
public class DetailGoodsFragmen extends RxBaseListViewLoadingFragment {
    /**
     * Filled by the view binder and set back to null on unbind, so it is only usable between
     * binding and unbinding.
     */
    @BindView(R.id.bt_go_to_app)
    Button btGoToApp;

    /**
     * Read from the "key_gid" argument in initValue, then used as the request parameter, in the
     * marketing link parameters and as the suffix of the share URL.
     */
    private String gid;
    /**
     * Stays null until a response with a cover image has been organized; doShare does nothing
     * while it is null.
     */
    private DetailImageBean detailImageBean;
    /**
     * Set together with detailImageBean from the same cover image, so it is non-null whenever
     * detailImageBean is.
     */
    private ImageBean shareImage;


    /**
     * Stores gid under "key_gid", the key initValue reads back.
     */
    public static DetailGoodsFragmen newInstance(String gid) {
        DetailGoodsFragmen fragment = new DetailGoodsFragmen();
        Bundle args = new Bundle();
        args.putString("key_gid",gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Map<String, Object> getUrlParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("gid", gid);
        return map;
    }

    @Override
    protected int inflateLayout() {
        return R.layout.detail_goods;
    }

    @Override
    protected void bindCustomViewHolder(BaseRecyclerAdapter recyclerAdapter) {
        // Rows are matched to holders by class, so the gallery images and any other ImageBean in
        // the organized list all use CommentDetailImageViewHolder.
        recyclerAdapter.bind(DetailImageBean.class, DetailGoodsImageViewHolder.class);
        recyclerAdapter.bind(ImageBean.class, CommentDetailImageViewHolder.class);
        recyclerAdapter.bind(DetailGoodsModelBean.class, DetailGoodsModelViewHolder.class);
        recyclerAdapter.bind(ItemCommodityDetailDrawing.class, CommodityDetailDrawingViewHolder.class);
        recyclerAdapter.bind(SellerInfo.class, DetailSellerInfoViewHolder.class);
    }

    /**
     * Row taps are ignored on this page.
     */
    @Override
    protected void onItemClick(Object tag, int position, View view) {

    }

    @Override
    protected Observable getDataObservable(boolean forceRefresh) {
        // forceRefresh is not used, so every call issues the same goods-detail request.
        return OFashionGalaxyApplication.getInstance().getRestClient().getAllService().getGalaxyGoodsDetail(getAllRequestUrlParams());
    }

    @Override
    public void doOrganizeData(DtoList dtoList) {
        // Assumes the detail service returns a GoodsDetailDtoList; any other DtoList type throws
        // ClassCastException here.
        GoodsDetailDtoList goodsDetailDtoList = (GoodsDetailDtoList) dtoList;
        GoodsDetail goods = goodsDetailDtoList.getOriginal().getData();
        List<Object> organizedData = new ArrayList<>();
        // With no goods the list stays empty but is still set, so the page shows no rows.
        if (goods != null) {
            // Row order is cover, drawing header plus gallery, seller, model bean, bottom image.
            // For example, a cover, three gallery entries with one null, a seller and a bottom
            // image with an empty path give six rows: cover, header, two images, seller, model.
            if (goods.getProduct_cover_image() != null) {
                this.detailImageBean = new DetailImageBean();
                detailImageBean.setImageBean(goods.getProduct_cover_image());
                this.shareImage = goods.getProduct_cover_image();
                detailImageBean.setGoods_channel(goods.getGoods_channel());
                detailImageBean.setGoods_channel_source(goods.getGoods_channel_source());
                detailImageBean.setGoods_stock(goods.getGoods_stock());
                detailImageBean.setProduct_name(goods.getProduct_name());
                // The (int) cast drops any fractional part, e.g. 199.9 becomes 199, while
                // getGoodsBean passes the price without this cast.
                detailImageBean.setGoods_price((int) goods.getGoods_price());
                detailImageBean.setPrice_ref(goods.getPrice_ref());
                detailImageBean.setGoods_description(goods.getGoods_description());
                detailImageBean.setGid(goods.getGid());
                detailImageBean.setBrand_name_e(goods.getBrand_name_e());
                organizedData.add(detailImageBean);
            }

            if (!AppUtils.isEmptyList(goods.getProduct_image_list())) {
                // The header row goes in only when the gallery list is non-empty, and null entries
                // in the gallery are skipped.
                organizedData.add(new ItemCommodityDetailDrawing());
                List<ImageBean> imageList=goods.getProduct_image_list();
                for (ImageBean imageBean : imageList) {
                    if (imageBean != null) {
                        organizedData.add(imageBean);
                    }
                }
            }
            if (goods.getSeller_info() != null) {
                organizedData.add(goods.getSeller_info());
            }

            // The model row is added for every non-null goods, even one with no cover or gallery.
            organizedData.add(getGoodsBean(goods));

            // A bottom image is shown only when it has a non-empty path.
            if(goods.getBottom_image()!=null&&!TextUtils.isEmpty(goods.getBottom_image().getPath())){
                organizedData.add(goods.getBottom_image());
            }
        }
        goodsDetailDtoList.setGoodsDetailData(organizedData);
    }
    /**
     * Copies the price, shipping, duty and size/color fields into the model row bean; goodsModel
     * must be non-null.
     */
    public DetailGoodsModelBean getGoodsBean(GoodsDetail goodsModel) {
        DetailGoodsModelBean detailGoodsModel = new DetailGoodsModelBean();
        detailGoodsModel.setCustoms_duties(goodsModel.getCustoms_duties());
        detailGoodsModel.setSell_country(goodsModel.getSell_country());
        detailGoodsModel.setSell_city(goodsModel.getSell_city());
        detailGoodsModel.setGoods_channel(goodsModel.getGoods_channel());
        detailGoodsModel.setGoods_price(goodsModel.getGoods_price());
        detailGoodsModel.setGoods_color_list(goodsModel.getGoods_color_list());
        detailGoodsModel.setGoods_size_list(goodsModel.getGoods_size_list());
        detailGoodsModel.setShipping_rate(goodsModel.getShipping_rate());
        detailGoodsModel.setProduct_bid(goodsModel.getProduct_bid());
        detailGoodsModel.setGoods_channel_source(goodsModel.getGoods_channel_source());
        return detailGoodsModel;
    }
    @Override
    public void initUI() {
        super.initUI();
        // Config is read again on each initUI, and the tip text is set only when the button is
        // shown.
        if (PrefUtil.getInstance().getConfig().is_show_tip()) {
            btGoToApp.setText(PrefUtil.getInstance().getConfig().getGoods_detail_tip());
            btGoToApp.setVisibility(View.VISIBLE);
        }else {
            btGoToApp.setVisibility(View.GONE);
        }
        // The helper is captured once here, but whether the key is active is checked on each
        // click.
        final MarketingHelper marketingHelper = MarketingHelper.currentMarketing(getActivity());
        btGoToApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.OnUmengEvent("galaxy_open_ofashion_app_button_click_in_goods_detail");
                // When the key is inactive, a tap only records the analytics event.
                if (marketingHelper.isActive(ConstantsRoseFashionGalaxy.GUCCI_MAGIC_KEY)) {
                    // The link parameters carry gid as a key1/value1 pair, plus fixed src,
                    // openfrom and type values.
                    Map<String, String> map = new ArrayMap<String, String>();
                    map.put("key1","gid");
                    map.put("value1", gid);
                    map.put("src", "GalaxyMWOpenFrom");
                    map.put("openfrom","mochuang");

                    map.put("type","5");
                    marketingHelper.clickWithMLink(getActivity(), ConstantsRoseFashionGalaxy.GUCCI_MAGIC_KEY, map, null);
                }

            }
        });
    }

    @Override
    protected void initValue() {
        // Without setHasOptionsMenu, onCreateOptionsMenu is not called and the share item never
        // appears.
        setHasOptionsMenu(true);
        // getArguments is null if the fragment was created without newInstance, so this line would
        // throw.
        gid = getArguments().getString("key_gid");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; every item still reaches super.
        if (item.getItemId() == R.id.menu_share) {
            UmengUtil.OnUmengEvent("galaxy_open_share_from_goods_detail");
            doShare();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    private void doShare() {
        // A share tapped before the cover data has loaded is ignored.
        if (detailImageBean != null) {
            String titleWechatFriends =detailImageBean.getProduct_name();
            String titleWechatFriendCircle =detailImageBean.getProduct_name();
            String contentWechatFriends = detailImageBean.getGoods_description();
            String contentWechatCircle =detailImageBean.getProduct_name();
            // The gid is appended directly to the configured base, e.g. a base ending in "/" plus
            // gid "123" ends in "/123".
            String actionUrl = ConfigUtil.getInstance().getConfig().getForward_goods_url() + gid;
            String imageUrl = ImageUtils.constructImageUrl(shareImage.getPath(),2);
            FragmentManager fm = getActivity().getFragmentManager();
            // The product name serves as both titles, the circle content and the sixth argument;
            // the description is used only for the friends content.
            ShareFragment.newInstance(null, titleWechatFriends, titleWechatFriendCircle,
                    contentWechatFriends, contentWechatCircle, titleWechatFriends, actionUrl, imageUrl,
                    true).show(fm, "share");
        }
    }

}
