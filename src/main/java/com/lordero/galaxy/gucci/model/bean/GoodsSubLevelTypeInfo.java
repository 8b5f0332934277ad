/*
 * Describes a sub-level goods category: a name plus three ints for type id, level and goods count.
 * It has no children of its own. Its Parcel form is the name string followed by the three ints in
 * that order.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSubLevelTypeInfo implements Parcelable {
	private String name;
	private int type_id;
	private int level;
	private int goods_num;

	/**
	 * Reads name, type_id, level, goods_num; GoodsTypeInfo rebuilds these entries in its sub_level
	 * list through this class's CREATOR.
	 */
	protected GoodsSubLevelTypeInfo(Parcel in) {
		name = in.readString();
		type_id = in.readInt();
		level = in.readInt();
		goods_num = in.readInt();
	}

	public String getName() {
		return name;
	}

	public int getType_id() {
		return type_id;
	}

	public int getLevel() {
		return level;
	}

	public int getGoods_num() {
		return goods_num;
	}

	public static final Creator<GoodsSubLevelTypeInfo> CREATOR = new Creator<GoodsSubLevelTypeInfo>() {
		@Override
		public GoodsSubLevelTypeInfo createFromParcel(Parcel in) {
			return new GoodsSubLevelTypeInfo(in);
		}

		@Override
		public GoodsSubLevelTypeInfo[] newArray(int size) {
			return new GoodsSubLevelTypeInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeInt(type_id);
		parcel.writeInt(level);
		parcel.writeInt(goods_num);
	}
}
