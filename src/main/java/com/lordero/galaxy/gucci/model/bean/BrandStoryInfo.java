/*
 * Holds brand background facts as strings with read-only getters, and sends them through a Parcel.
 * The five strings are read in the same order they are written, and both sides must keep that
 * order. Null strings survive the round trip as null.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandStoryInfo implements Parcelable {
    private String founder;
    private String create_year;
    private String domicile;
    private String sales;
    private String best_goods;

    /**
     * Reads founder, create_year, domicile, sales and best_goods in this order, which mirrors
     * writeToParcel.
     */
    protected BrandStoryInfo(Parcel in) {
        founder = in.readString();
        create_year = in.readString();
        domicile = in.readString();
        sales = in.readString();
        best_goods = in.readString();
    }

    /**
     * Required by Parcelable. BrandInfo reaches it through this class's loader.
     */
    public static final Creator<BrandStoryInfo> CREATOR = new Creator<BrandStoryInfo>() {
        @Override
        public BrandStoryInfo createFromParcel(Parcel in) {
            return new BrandStoryInfo(in);
        }

        @Override
        public BrandStoryInfo[] newArray(int size) {
            return new BrandStoryInfo[size];
        }
    };

    public String getFounder() {
        return founder;
    }

    public String getCreate_year() {
        return create_year;
    }

    public String getDomicile() {
        return domicile;
    }

    public String getSales() {
        return sales;
    }

    public String getBest_goods() {
        return best_goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(founder);
        parcel.writeString(create_year);
        parcel.writeString(domicile);
        parcel.writeString(sales);
        parcel.writeString(best_goods);
    }
}
