/*
 * A goods color, made of an id and a name, that can be passed between components as a Parcelable;
 * only the name has a getter.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods Color
 */
public class GoodsColor implements Parcelable {
	private String color_id;
	private String name;

	/**
	 * Reads in the same order that writeToParcel writes, id then name; changing one order without
	 * the other swaps the two values.
	 */
	protected GoodsColor(Parcel in) {
		color_id = in.readString();
		name = in.readString();
	}

	public String getName() {
		return name;
	}

	public static final Creator<GoodsColor> CREATOR = new Creator<GoodsColor>() {
		@Override
		public GoodsColor createFromParcel(Parcel in) {
			return new GoodsColor(in);
		}

		@Override
		public GoodsColor[] newArray(int size) {
			return new GoodsColor[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(color_id);
		parcel.writeString(name);
	}
}
