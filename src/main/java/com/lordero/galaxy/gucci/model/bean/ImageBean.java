/*
 * Image record that travels as a Parcelable and is rebuilt by CREATOR from a Parcel written by
 * writeToParcel.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image path on the image server with its size in pixels.
 */
public class ImageBean implements Parcelable {
	private String path;
	private int width;
	private int height;

	/**
	 * The order must match writeToParcel: path, then width, then height. A mismatch would read the
	 * path's bytes as the integers.
	 */
	protected ImageBean(Parcel in) {
		path = in.readString();
		width = in.readInt();
		height = in.readInt();
	}

	public String getPath() {
		return path;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
		@Override
		public ImageBean createFromParcel(Parcel in) {
			return new ImageBean(in);
		}

		@Override
		public ImageBean[] newArray(int size) {
			return new ImageBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(path);
		parcel.writeInt(width);
		parcel.writeInt(height);
	}
}
