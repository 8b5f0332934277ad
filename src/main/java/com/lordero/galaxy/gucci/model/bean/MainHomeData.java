/*
 * Collects the main home screen data in one Parcelable: a title, the category list, the
 * per-category item blocks, brand info, a recommendation block and a goods feed. writeToParcel
 * sends the two typed lists, then the brand and recommendation objects, then the title, then the
 * feed. The Parcel constructor reads them back in exactly that sequence.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainHomeData implements Parcelable {
    private String title;
    private List<GoodsTypeInfo> type_info;
    private List<MainHomeItemInfo> type_item_list;
    private BrandInfo brand_info;
    private MainHomeRecommentCompetitiveProductsData recommend_info;
    private MainHomeRecommentGoodsData goods_flow;

    /**
     * The title is read fifth, between recommend_info and goods_flow, because that is where
     * writeToParcel places it. Reading it at its declaration position instead would misalign every
     * later read.
     */
    protected MainHomeData(Parcel in) {
        type_info = in.createTypedArrayList(GoodsTypeInfo.CREATOR);
        type_item_list = in.createTypedArrayList(MainHomeItemInfo.CREATOR);
        // Each single nested object is read with its own class's loader so readParcelable can find
        // its CREATOR, and a null written here comes back as null.
        brand_info = in.readParcelable(BrandInfo.class.getClassLoader());
        recommend_info = in.readParcelable(MainHomeRecommentCompetitiveProductsData.class.getClassLoader());
        title = in.readString();
        goods_flow = in.readParcelable(MainHomeRecommentGoodsData.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsTypeInfo> getType_info() {
        return type_info;
    }

    public List<MainHomeItemInfo> getType_item_list() {
        return type_item_list;
    }

    public BrandInfo getBrand_info() {
        return brand_info;
    }

    public MainHomeRecommentCompetitiveProductsData getRecommend_info() {
        return recommend_info;
    }

    public MainHomeRecommentGoodsData getGoods_flow() {
        return goods_flow;
    }

    public static final Creator<MainHomeData> CREATOR = new Creator<MainHomeData>() {
        @Override
        public MainHomeData createFromParcel(Parcel in) {
            return new MainHomeData(in);
        }

        @Override
        public MainHomeData[] newArray(int size) {
            return new MainHomeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(type_info);
        parcel.writeTypedList(type_item_list);
        parcel.writeParcelable(brand_info, i);
        parcel.writeParcelable(recommend_info, i);
        parcel.writeString(title);
        parcel.writeParcelable(goods_flow, i);
    }
}
