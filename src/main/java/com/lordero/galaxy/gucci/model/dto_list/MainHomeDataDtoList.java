/*
 * Wraps the home page response. Its nested Original data holds the goods flow, type items,
 * recommendations, brand info, title and column list, each exposed through its own getter. The
 * goods flow supplies the raw list for DtoList, and the count falls back to the outer total when
 * that flow has no goods. Getters return null when original is absent, and empty lists are also
 * turned into null.
 */
package com.lordero.galaxy.gucci.model.dto_list;

import com.lordero.galaxy.gucci.model.base.BaseOriginal;
import com.lordero.galaxy.gucci.model.base.BaseOriginalWithTotal;
import com.lordero.galaxy.gucci.model.bean.BrandInfo;
import com.lordero.galaxy.gucci.model.bean.Goods;
import com.lordero.galaxy.gucci.model.bean.GoodsTypeInfo;
import com.lordero.galaxy.gucci.model.bean.MainHomeData;
import com.lordero.galaxy.gucci.model.bean.MainHomeItemInfo;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentCompetitiveProductsData;
import com.lordero.galaxy.gucci.model.bean.MainHomeRecommentGoodsData;
import com.lordero.galaxy.gucci.util.AppUtils;

import java.util.List;

/**
 * 主页数据封装实体
 */
public class MainHomeDataDtoList extends DtoList {
    /**
     * Has no setter here, and every getter checks it for null first.
     */
    private Original original;

    @Override
    public int getTotal() {
        // Takes the goods flow total only when the goods flow list is non-empty, otherwise the
        // top-level total of original, also when data or goods_flow is missing.
        return original!=null && original.getData() != null && original.getData().getGoods_flow() != null && !AppUtils.isEmptyList(original.getData().getGoods_flow().getGoods())?original.getData().getGoods_flow().getTotal(): original!=null? original.getTotal():0;
    }

    @Override
    public List<Goods> getDtoList() {
        // Example: a goods_flow with zero goods returns null, so getOrganizedDtoList also gives
        // null until a rebuilt list is set.
        return original != null && original.getData() != null && original.getData().getGoods_flow() != null && !AppUtils.isEmptyList(original.getData().getGoods_flow().getGoods()) ? original.getData().getGoods_flow().getGoods() : null;
    }

    @Override
    public BaseOriginal.AuthInfo getAuthInfo() {
        return original != null ? original.getAuth_info() : null;
    }

    /**
     * 获取分类信息
     */
    public List<MainHomeItemInfo> getMainHomeItemInfo() {
        // An empty list becomes null. Unlike getTotal and getDtoList, this and the getters below
        // expect data to be non-null once original is.
        return original != null && !AppUtils.isEmptyList(original.getData().getType_item_list()) ? original.getData().getType_item_list() : null;
    }

    /**
     * 获取商品流
     */
    public MainHomeRecommentGoodsData getGoodsFlow() {
        // Returns the flow even when its goods list is empty, unlike getDtoList.
        return original != null ? original.getData().getGoods_flow() : null;
    }

    /**
     * 推荐商品信息
     */
    public MainHomeRecommentCompetitiveProductsData getRecommendGoodsInfo() {
        // The recommendation, brand and title getters pass values straight through, so a null
        // inside data comes back as null.
        return original != null ? original.getData().getRecommend_info() : null;
    }

    /**
     * 品牌信息
     */
    public BrandInfo getBrandInfo() {
        return original != null ? original.getData().getBrand_info() : null;
    }

    /**
     * 获取栏目分类的tittle
     */
    public String getTitle() {
        return original != null ? original.getData().getTitle() : null;
    }

    /**
     * 栏目信息列表
     */
    public List<GoodsTypeInfo> getTypeInfo() {
        // As with the type item list, an empty column list gives null.
        return original != null && !AppUtils.isEmptyList(original.getData().getType_info()) ? original.getData().getType_info() : null;
    }

    public class Original extends BaseOriginalWithTotal {
        private MainHomeData data;

        public MainHomeData getData() {
            return data;
        }
    }

}
