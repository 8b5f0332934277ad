/*
 * Wraps one page of goods: a total count, a title, the goods list and the order tabs. It is
 * flattened to a Parcel as two typed lists followed by the title and the total.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsData implements Parcelable {
	private int total;
	private String title;
	private List<Goods> goods;
	private ArrayList<GoodsConfigureOrder> orders;

	/**
	 * Reads in write order, not field declaration order. Each list is rebuilt with its element
	 * CREATOR, so a null list comes back null and an empty one comes back empty.
	 */
	protected GoodsData(Parcel in) {
		goods = in.createTypedArrayList(Goods.CREATOR);
		orders = in.createTypedArrayList(GoodsConfigureOrder.CREATOR);
		title = in.readString();
		total = in.readInt();
	}

	public int getTotal() {
		return total;
	}

	public String getTitle() {
		return title;
	}

	public List<Goods> getGoods() {
		return goods;
	}

	public ArrayList<GoodsConfigureOrder> getOrders() {
		return orders;
	}

	public static final Creator<GoodsData> CREATOR = new Creator<GoodsData>() {
		@Override
		public GoodsData createFromParcel(Parcel in) {
			return new GoodsData(in);
		}

		@Override
		public GoodsData[] newArray(int size) {
			return new GoodsData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeTypedList(goods);
		parcel.writeTypedList(orders);
		parcel.writeString(title);
		parcel.writeInt(total);
	}
}
