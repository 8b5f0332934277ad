package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one image plus the goods fields shown beside it, such as price, reference price, stock,
 * names and channel, and sends them through a Parcel. Parcel order does not follow declaration
 * order. brand_name_e is declared first but travels last, after goods_channel_source, in both the
 * constructor and writeToParcel. goods_price is an int here, while price_ref is a float.
 */
public class DetailImageBean implements Parcelable {
    private ImageBean imageBean;
    private int goods_channel;
    private int goods_price;
    private float price_ref;
    private String gid;
    private String goods_description;
    private int goods_stock;
    private String product_name;
    private String brand_name_e;
    private int goods_channel_source;

    public String getBrand_name_e() {
        return brand_name_e;
    }

    public void setBrand_name_e(String brand_name_e) {
        this.brand_name_e = brand_name_e;
    }

    /**
     * The read sequence is imageBean, four numeric and string fields, stock, product_name,
     * goods_channel_source and then brand_name_e. writeToParcel must keep the same order.
     */
    protected DetailImageBean(Parcel in) {
        // A null imageBean written by writeParcelable is read back as null.
        imageBean = in.readParcelable(ImageBean.class.getClassLoader());
        goods_channel = in.readInt();
        goods_price = in.readInt();
        price_ref = in.readFloat();
        gid = in.readString();
        goods_description = in.readString();
        goods_stock = in.readInt();
        product_name = in.readString();
        goods_channel_source = in.readInt();
        brand_name_e = in.readString();
    }

    public static final Creator<DetailImageBean> CREATOR = new Creator<DetailImageBean>() {
        @Override
        public DetailImageBean createFromParcel(Parcel in) {
            return new DetailImageBean(in);
        }

        @Override
        public DetailImageBean[] newArray(int size) {
            return new DetailImageBean[size];
        }
    };

    /**
     * Leaves every field at its default, such as null strings and zero numbers, until the setters
     * fill them.
     */
    public DetailImageBean() {
    }

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public int getGoods_channel() {
        return goods_channel;
    }

    public void setGoods_channel(int goods_channel) {
        this.goods_channel = goods_channel;
    }

    public int getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public float getPrice_ref() {
        return price_ref;
    }

    public void setPrice_ref(float price_ref) {
        this.price_ref = price_ref;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(int goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getGoods_channel_source() {
        return goods_channel_source;
    }

    public void setGoods_channel_source(int goods_channel_source) {
        this.goods_channel_source = goods_channel_source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must stay identical to the constructor's read order. Adding a field
        // means appending it at the same position on both sides.
        parcel.writeParcelable(imageBean, i);
        parcel.writeInt(goods_channel);
        parcel.writeInt(goods_price);
        parcel.writeFloat(price_ref);
        parcel.writeString(gid);
        parcel.writeString(goods_description);
        parcel.writeInt(goods_stock);
        parcel.writeString(product_name);
        parcel.writeInt(goods_channel_source);
        // Written last to match the constructor, which reads brand_name_e after
        // goods_channel_source.
        parcel.writeString(brand_name_e);
    }
}
