/*
 * Pairs an order id with a tab name and carries them through a Parcel: the constructor reads oid
 * then tab_name, the same order writeToParcel writes them.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsConfigureOrder implements Parcelable {
	private String oid;
	private String tab_name;

	protected GoodsConfigureOrder(Parcel in) {
		oid = in.readString();
		tab_name = in.readString();
	}

	public String getOid() {
		return oid;
	}

	public String getTab_name() {
		return tab_name;
	}

	public static final Creator<GoodsConfigureOrder> CREATOR = new Creator<GoodsConfigureOrder>() {
		@Override
		public GoodsConfigureOrder createFromParcel(Parcel in) {
			return new GoodsConfigureOrder(in);
		}

		@Override
		public GoodsConfigureOrder[] newArray(int size) {
			return new GoodsConfigureOrder[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// If these two writes were swapped without swapping the reads, the tab name would land in
		// oid on the receiving side.
		parcel.writeString(oid);
		parcel.writeString(tab_name);
	}
}
