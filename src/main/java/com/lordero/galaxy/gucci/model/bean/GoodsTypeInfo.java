/*
 * Describes a top-level goods category with the same four scalar fields as GoodsSubLevelTypeInfo,
 * plus a list of those sub-level entries, which gives a two-level tree. The Parcel form writes the
 * scalars first and the child list last, and the constructor reads them in the same order.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsTypeInfo implements Parcelable {
	private String name;
	private int type_id;
	private int level;
	private int goods_num;
	private List<GoodsSubLevelTypeInfo> sub_level;

	protected GoodsTypeInfo(Parcel in) {
		name = in.readString();
		type_id = in.readInt();
		level = in.readInt();
		goods_num = in.readInt();
		// Each child is rebuilt through GoodsSubLevelTypeInfo.CREATOR. A sub_level written as null
		// comes back as null, not as an empty list.
		sub_level = in.createTypedArrayList(GoodsSubLevelTypeInfo.CREATOR);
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

	public List<GoodsSubLevelTypeInfo> getSub_level() {
		return sub_level;
	}

	public static final Creator<GoodsTypeInfo> CREATOR = new Creator<GoodsTypeInfo>() {
		@Override
		public GoodsTypeInfo createFromParcel(Parcel in) {
			return new GoodsTypeInfo(in);
		}

		@Override
		public GoodsTypeInfo[] newArray(int size) {
			return new GoodsTypeInfo[size];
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
		parcel.writeTypedList(sub_level);
	}
}
