/*
 * Holds one goods entry (id, price as text, two brand names, product name, seller id, cover image
 * and seller info) and lets it be passed in an Android Parcel. The protected constructor rebuilds
 * an instance from a Parcel, writeToParcel flattens one, and CREATOR connects the two. The read
 * order in the constructor must therefore equal the write order.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Goods implements Parcelable {
	private String gid;
	private String goods_price;
	private String product_brandname_c;
	private String product_brandname_e;
	private String product_name;
	private String seller_uid;
	private ImageBean product_cover_image;
	private SellerInfo seller_info;

	/**
	 * Reads the six strings first, then the two nested Parcelables, each with its own class's
	 * loader so that class's CREATOR can be found.
	 */
	protected Goods(Parcel in) {
		gid = in.readString();
		goods_price = in.readString();
		product_brandname_c = in.readString();
		product_brandname_e = in.readString();
		product_name = in.readString();
		seller_uid = in.readString();
		product_cover_image = in.readParcelable(ImageBean.class.getClassLoader());
		seller_info = in.readParcelable(SellerInfo.class.getClassLoader());
	}

	public String getGid() {
		return gid;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public String getProduct_brandname_c() {
		return product_brandname_c;
	}

	public String getProduct_brandname_e() {
		return product_brandname_e;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getSeller_uid() {
		return seller_uid;
	}

	public ImageBean getProduct_cover_image() {
		return product_cover_image;
	}

	public SellerInfo getSeller_info() {
		return seller_info;
	}

	public static final Creator<Goods> CREATOR = new Creator<Goods>() {
		@Override
		public Goods createFromParcel(Parcel in) {
			return new Goods(in);
		}

		@Override
		public Goods[] newArray(int size) {
			return new Goods[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(gid);
		parcel.writeString(goods_price);
		parcel.writeString(product_brandname_c);
		parcel.writeString(product_brandname_e);
		parcel.writeString(product_name);
		parcel.writeString(seller_uid);
		// The nested objects are written after all the strings. A null image or seller info is
		// written as a null marker and read back as null.
		parcel.writeParcelable(product_cover_image, i);
		parcel.writeParcelable(seller_info, i);
	}
}
