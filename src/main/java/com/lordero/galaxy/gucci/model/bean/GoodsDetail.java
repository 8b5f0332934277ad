/*
 * Carries the full description of one goods item: stock, place of sale, channel numbers, brand and
 * type names, prices, images, size and color options, and seller info. It moves this through a
 * Parcel. The Parcel constructor and writeToParcel handle all twenty-five fields in one shared
 * sequence: strings and ints first, then the four floats, then images, two text fields, the option
 * lists and the seller. Most text and object fields have setters, while stock, channel, channel
 * source and the four price values can only be read.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetail implements Parcelable {
	private String gid;
	private int goods_stock;
	private String sell_country;
	private String sell_city;
	private int goods_channel;
	private int goods_channel_source;
	private String product_bid;
	private String product_name;
	private String brand_name_e;
	private String brand_name_c;
	private String type_id;
	private String type_name;
	private String goods_description;
	/**
	 * Prices are floats here, unlike the text price in Goods. They travel as four consecutive
	 * floats in the Parcel.
	 */
	private float goods_price;
	private float price_ref;
	private float shipping_rate;
	private float customs_duties;
	/**
	 * Rebuilt with createTypedArrayList and ImageBean.CREATOR, so no class name is stored per
	 * element, unlike the single images below.
	 */
	private List<ImageBean> product_image_list;
	private ImageBean product_cover_image;
	private ImageBean bottom_image;
	private String protocol;
	private String validated;
	private List<GoodsSize> goods_size_list;
	private List<GoodsColor> goods_color_list;
	private SellerInfo seller_info;

	/**
	 * Each read must match the type written at the same position. Reading a string where
	 * goods_stock's int was written, for example, shifts every later read and misreads the rest of
	 * the object.
	 */
	protected GoodsDetail(Parcel in) {
		gid = in.readString();
		goods_stock = in.readInt();
		sell_country = in.readString();
		sell_city = in.readString();
		goods_channel = in.readInt();
		goods_channel_source = in.readInt();
		product_bid = in.readString();
		product_name = in.readString();
		brand_name_e = in.readString();
		brand_name_c = in.readString();
		type_id = in.readString();
		type_name = in.readString();
		goods_description = in.readString();
		goods_price = in.readFloat();
		price_ref = in.readFloat();
		shipping_rate = in.readFloat();
		customs_duties = in.readFloat();
		product_image_list = in.createTypedArrayList(ImageBean.CREATOR);
		// readParcelable relies on the class name stored by writeParcelable, which is why the
		// single images need a class loader and the list above does not.
		product_cover_image = in.readParcelable(ImageBean.class.getClassLoader());
		bottom_image = in.readParcelable(ImageBean.class.getClassLoader());
		protocol = in.readString();
		validated = in.readString();
		goods_size_list = in.createTypedArrayList(GoodsSize.CREATOR);
		goods_color_list = in.createTypedArrayList(GoodsColor.CREATOR);
		seller_info = in.readParcelable(SellerInfo.class.getClassLoader());
	}

	/**
	 * Android looks up this static field by name to rebuild instances; newArray only allocates an
	 * empty array for bulk reads.
	 */
	public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
		@Override
		public GoodsDetail createFromParcel(Parcel in) {
			return new GoodsDetail(in);
		}

		@Override
		public GoodsDetail[] newArray(int size) {
			return new GoodsDetail[size];
		}
	};

	public List<ImageBean> getProduct_image_list() {
		return product_image_list;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show up in this object.
	 */
	public void setProduct_image_list(List<ImageBean> product_image_list) {
		this.product_image_list = product_image_list;
	}

	public ImageBean getProduct_cover_image() {
		return product_cover_image;
	}

	public void setProduct_cover_image(ImageBean product_cover_image) {
		this.product_cover_image = product_cover_image;
	}

	public ImageBean getBottom_image() {
		return bottom_image;
	}

	public void setBottom_image(ImageBean bottom_image) {
		this.bottom_image = bottom_image;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getValidated() {
		return validated;
	}

	public void setValidated(String validated) {
		this.validated = validated;
	}

	public List<GoodsSize> getGoods_size_list() {
		return goods_size_list;
	}

	public void setGoods_size_list(List<GoodsSize> goods_size_list) {
		this.goods_size_list = goods_size_list;
	}

	public List<GoodsColor> getGoods_color_list() {
		return goods_color_list;
	}

	public void setGoods_color_list(List<GoodsColor> goods_color_list) {
		this.goods_color_list = goods_color_list;
	}

	public SellerInfo getSeller_info() {
		return seller_info;
	}

	public void setSeller_info(SellerInfo seller_info) {
		this.seller_info = seller_info;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	/**
	 * Stock has a getter but no setter; in this class it is assigned only by the Parcel
	 * constructor.
	 */
	public int getGoods_stock() {
		return goods_stock;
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

	public int getGoods_channel_source() {
		return goods_channel_source;
	}

	public String getProduct_bid() {
		return product_bid;
	}

	public void setProduct_bid(String product_bid) {
		this.product_bid = product_bid;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getBrand_name_e() {
		return brand_name_e;
	}

	public void setBrand_name_e(String brand_name_e) {
		this.brand_name_e = brand_name_e;
	}

	public String getBrand_name_c() {
		return brand_name_c;
	}

	public void setBrand_name_c(String brand_name_c) {
		this.brand_name_c = brand_name_c;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getGoods_description() {
		return goods_description;
	}

	public void setGoods_description(String goods_description) {
		this.goods_description = goods_description;
	}

	public float getGoods_price() {
		return goods_price;
	}

	public float getPrice_ref() {
		return price_ref;
	}

	public float getShipping_rate() {
		return shipping_rate;
	}

	public float getCustoms_duties() {
		return customs_duties;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Mirrors the Parcel constructor field for field. The flags value i is passed on to each
	 * nested Parcelable write.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(gid);
		parcel.writeInt(goods_stock);
		parcel.writeString(sell_country);
		parcel.writeString(sell_city);
		parcel.writeInt(goods_channel);
		parcel.writeInt(goods_channel_source);
		parcel.writeString(product_bid);
		parcel.writeString(product_name);
		parcel.writeString(brand_name_e);
		parcel.writeString(brand_name_c);
		parcel.writeString(type_id);
		parcel.writeString(type_name);
		parcel.writeString(goods_description);
		parcel.writeFloat(goods_price);
		parcel.writeFloat(price_ref);
		parcel.writeFloat(shipping_rate);
		parcel.writeFloat(customs_duties);
		parcel.writeTypedList(product_image_list);
		parcel.writeParcelable(product_cover_image, i);
		parcel.writeParcelable(bottom_image, i);
		parcel.writeString(protocol);
		parcel.writeString(validated);
		parcel.writeTypedList(goods_size_list);
		parcel.writeTypedList(goods_color_list);
		parcel.writeParcelable(seller_info, i);
	}
}
