/*
 * Holds a brand's names, description, image links and nested story, with read-only getters, and
 * carries them through an Android Parcel. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so a change to one must be made to the other. ImageBean and
 * BrandStoryInfo travel as nested parcelables, and writeParcelable records a null value that
 * readParcelable returns as null.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandInfo implements Parcelable {
    private String bid;
    private String name_c;
    private String name_e;
    private String description;
    private String imguri;
    private String brandstory_url;
    private ImageBean big_image;
    private BrandStoryInfo brandstory;


    protected BrandInfo(Parcel in) {
        bid = in.readString();
        name_c = in.readString();
        name_e = in.readString();
        description = in.readString();
        imguri = in.readString();
        brandstory_url = in.readString();
        // The class loader is passed so the parcel can locate the nested type's CREATOR when
        // rebuilding it.
        big_image = in.readParcelable(ImageBean.class.getClassLoader());
        brandstory = in.readParcelable(BrandStoryInfo.class.getClassLoader());
    }

    /**
     * Android rebuilds parcelled instances through this static field, which must be named CREATOR.
     */
    public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
        @Override
        public BrandInfo createFromParcel(Parcel in) {
            return new BrandInfo(in);
        }

        @Override
        public BrandInfo[] newArray(int size) {
            return new BrandInfo[size];
        }
    };

    public String getBid() {
        return bid;
    }

    public String getName_c() {
        return name_c;
    }

    public String getName_e() {
        return name_e;
    }

    public String getDescription() {
        return description;
    }

    public String getImguri() {
        return imguri;
    }

    public String getBrandstory_url() {
        return brandstory_url;
    }

    public ImageBean getBig_image() {
        return big_image;
    }

    public BrandStoryInfo getBrandstory() {
        return brandstory;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bid);
        parcel.writeString(name_c);
        parcel.writeString(name_e);
        parcel.writeString(description);
        parcel.writeString(imguri);
        parcel.writeString(brandstory_url);
        parcel.writeParcelable(big_image, i);
        parcel.writeParcelable(brandstory, i);
    }
}
