/*
 * Holds one selectable size, an id and a display name. It writes the two strings to a Parcel as
 * size_id then name, and the Parcel constructor reads them back the same way.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods Size
 */
public class GoodsSize implements Parcelable {
	private String size_id;
	private String name;

	protected GoodsSize(Parcel in) {
		size_id = in.readString();
		name = in.readString();
	}

	public String getSize_id() {
		return size_id;
	}

	/**
	 * Setters change the fields in place, and the new values are what a later writeToParcel sends.
	 */
	public void setSize_id(String size_id) {
		this.size_id = size_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static final Creator<GoodsSize> CREATOR = new Creator<GoodsSize>() {
		@Override
		public GoodsSize createFromParcel(Parcel in) {
			return new GoodsSize(in);
		}

		@Override
		public GoodsSize[] newArray(int size) {
			return new GoodsSize[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(size_id);
		parcel.writeString(name);
	}
}
