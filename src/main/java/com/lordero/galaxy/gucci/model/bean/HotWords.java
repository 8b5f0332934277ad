/*
 * Wraps a single keyword string so it can be passed in a Parcel. The public constructors build it
 * directly; the private one serves only CREATOR.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotWords implements Parcelable {
	private String keywords;

	/**
	 * Leaves keywords null. writeString accepts null, and the value reads back as null.
	 */
	public HotWords() {
	}

	public HotWords(String keywords) {
		this.keywords = keywords;
	}

	private HotWords(Parcel in) {
		this.keywords = in.readString();
	}

	public static final Parcelable.Creator<HotWords> CREATOR = new Parcelable.Creator<HotWords>() {
		@Override
		public HotWords createFromParcel(Parcel source) {
			return new HotWords(source);
		}

		@Override
		public HotWords[] newArray(int size) {
			return new HotWords[size];
		}
	};

	public String getKeywords() {
		return keywords;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.keywords);
	}
}
