/*
 * Groups goods under one first-level category for the home screen: category id and name, an image,
 * a title and the goods in it. Because it nests a Goods list, writing it also writes each Goods
 * with all of that item's fields and nested objects.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * TypeItemList
 */
public class MainHomeItemInfo implements Parcelable {
	private String first_level_type_id;
	private ImageBean goods_type_image;
	private String title;
	private String first_level_type;
	private List<Goods> goods;

	/**
	 * Reads in the order writeToParcel writes: id, image, title, category name, then the goods
	 * list rebuilt through Goods.CREATOR.
	 */
	protected MainHomeItemInfo(Parcel in) {
		first_level_type_id = in.readString();
		goods_type_image = in.readParcelable(ImageBean.class.getClassLoader());
		title = in.readString();
		first_level_type = in.readString();
		goods = in.createTypedArrayList(Goods.CREATOR);
	}

	public String getFirst_level_type_id() {
		return first_level_type_id;
	}

	public ImageBean getGoods_type_image() {
		return goods_type_image;
	}

	public String getTitle() {
		return title;
	}

	public String getFirst_level_type() {
		return first_level_type;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	public static final Creator<MainHomeItemInfo> CREATOR = new Creator<MainHomeItemInfo>() {
		@Override
		public MainHomeItemInfo createFromParcel(Parcel in) {
			return new MainHomeItemInfo(in);
		}

		@Override
		public MainHomeItemInfo[] newArray(int size) {
			return new MainHomeItemInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(first_level_type_id);
		parcel.writeParcelable(goods_type_image, i);
		parcel.writeString(title);
		parcel.writeString(first_level_type);
		parcel.writeTypedList(goods);
	}
}
