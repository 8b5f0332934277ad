/*
 * Holds pricing, location, channel and colour/size option data for one goods detail, with getters
 * and setters, and sends it through a Parcel. The parcel constructor reads fields in the same
 * order writeToParcel writes them, so both must change together. The no-arg constructor leaves
 * both lists empty, but a list that was null when written comes back null, because writeTypedList
 * records null and createTypedArrayList returns it. Getters return the live lists, so callers that
 * change them change this bean.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DetailGoodsModelBean implements Parcelable{

    private float customs_duties;
    private String sell_country;
    private String sell_city;
    private int goods_channel;
    private float goods_price;
    /**
     * The empty list here covers only the no-arg constructor, because the parcel constructor
     * overwrites it.
     */
    private List<GoodsColor> goods_color_list = new ArrayList<>();
    private List<GoodsSize> goods_size_list = new ArrayList<>();
    private float shipping_rate;
    private String product_bid;
    private int goods_channel_source;

    public DetailGoodsModelBean() {
    }

    protected DetailGoodsModelBean(Parcel in) {
        customs_duties = in.readFloat();
        sell_country = in.readString();
        sell_city = in.readString();
        goods_channel = in.readInt();
        goods_price = in.readFloat();
        // Needs GoodsColor to be Parcelable with a CREATOR. Elements are rebuilt one by one into a
        // new ArrayList.
        goods_color_list = in.createTypedArrayList(GoodsColor.CREATOR);
        goods_size_list = in.createTypedArrayList(GoodsSize.CREATOR);
        shipping_rate = in.readFloat();
        product_bid = in.readString();
        goods_channel_source = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor. For example,
        // swapping sell_country and sell_city here would swap their values after unparcelling.
        dest.writeFloat(customs_duties);
        dest.writeString(sell_country);
        dest.writeString(sell_city);
        dest.writeInt(goods_channel);
        dest.writeFloat(goods_price);
        dest.writeTypedList(goods_color_list);
        dest.writeTypedList(goods_size_list);
        dest.writeFloat(shipping_rate);
        dest.writeString(product_bid);
        dest.writeInt(goods_channel_source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetailGoodsModelBean> CREATOR = new Creator<DetailGoodsModelBean>() {
        @Override
        public DetailGoodsModelBean createFromParcel(Parcel in) {
            return new DetailGoodsModelBean(in);
        }

        @Override
        public DetailGoodsModelBean[] newArray(int size) {
            return new DetailGoodsModelBean[size];
        }
    };

    public float getCustoms_duties() {
        return customs_duties;
    }

    public void setCustoms_duties(float customs_duties) {
        this.customs_duties = customs_duties;
    }

    public String getSell_country() {
        return sell_country;
    }

    public void setSell_country(String sell_country) {
        this.sell_country = sell_country;
    }

    public String getSell_city() {
        return sell_city;
    }

    public void setSell_city(String sell_city) {
        this.sell_city = sell_city;
    }

    public int getGoods_channel() {
        return goods_channel;
    }

    public void setGoods_channel(int goods_channel) {
        this.goods_channel = goods_channel;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public List<GoodsColor> getGoods_color_list() {
        return goods_color_list;
    }

    /**
     * Stores the given reference as it is. Passing null makes writeToParcel record a null list.
     */
    public void setGoods_color_list(List<GoodsColor> goods_color_list) {
        this.goods_color_list = goods_color_list;
    }

    public List<GoodsSize> getGoods_size_list() {
        return goods_size_list;
    }

    public void setGoods_size_list(List<GoodsSize> goods_size_list) {
        this.goods_size_list = goods_size_list;
    }

    public float getShipping_rate() {
        return shipping_rate;
    }

    public void setShipping_rate(float shipping_rate) {
        this.shipping_rate = shipping_rate;
    }

    public String getProduct_bid() {
        return product_bid;
    }

    public void setProduct_bid(String product_bid) {
        this.product_bid = product_bid;
    }

    public int getGoods_channel_source() {
        return goods_channel_source;
    }

    public void setGoods_channel_source(int goods_channel_source) {
        this.goods_channel_source = goods_channel_source;
    }
}
