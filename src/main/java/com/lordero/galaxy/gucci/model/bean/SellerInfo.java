/*
 * Holds ten string fields about a seller (identifier, name, location, two avatar fields, type and
 * counts) with a getter and setter for each, and parcels them. The only declared constructor reads
 * from a Parcel, so instances come through CREATOR or other non-constructor creation, and the
 * setters adjust them afterwards. Counts are kept as strings, not numbers.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerInfo implements Parcelable {

    private String seller_uid;
    private String nickname;
    private String seller_country;
    private String seller_city;
    /**
     * avatarimage and avatar_image_uri are separate fields, each written and read in its own
     * parcel slot.
     */
    private String avatarimage;
    private String avatar_image_uri;
    private String seller_type;
    /**
     * Held as a String, so parse it before comparing or adding, and expect null when the value was
     * absent.
     */
    private String followers_count;
    private String goods_count;
    private String deal_count_month;

    /**
     * Ten readString calls in the same order as writeToParcel. Adding a field means inserting it
     * at matching positions in both methods, or every later field shifts.
     */
    protected SellerInfo(Parcel in) {
        seller_uid = in.readString();
        nickname = in.readString();
        seller_country = in.readString();
        seller_city = in.readString();
        avatarimage = in.readString();
        avatar_image_uri = in.readString();
        seller_type = in.readString();
        followers_count = in.readString();
        goods_count = in.readString();
        deal_count_month = in.readString();
    }

    public static final Creator<SellerInfo> CREATOR = new Creator<SellerInfo>() {
        @Override
        public SellerInfo createFromParcel(Parcel in) {
            return new SellerInfo(in);
        }

        @Override
        public SellerInfo[] newArray(int size) {
            return new SellerInfo[size];
        }
    };

    public String getSeller_uid() {
        return seller_uid;
    }

    public void setSeller_uid(String seller_uid) {
        this.seller_uid = seller_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSeller_country() {
        return seller_country;
    }

    public void setSeller_country(String seller_country) {
        this.seller_country = seller_country;
    }

    public String getSeller_city() {
        return seller_city;
    }

    public void setSeller_city(String seller_city) {
        this.seller_city = seller_city;
    }

    public String getAvatarimage() {
        return avatarimage;
    }

    public void setAvatarimage(String avatarimage) {
        this.avatarimage = avatarimage;
    }

    public String getAvatar_image_uri() {
        return avatar_image_uri;
    }

    public void setAvatar_image_uri(String avatar_image_uri) {
        this.avatar_image_uri = avatar_image_uri;
    }

    public String getSeller_type() {
        return seller_type;
    }

    public void setSeller_type(String seller_type) {
        this.seller_type = seller_type;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(String followers_count) {
        this.followers_count = followers_count;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getDeal_count_month() {
        return deal_count_month;
    }

    public void setDeal_count_month(String deal_count_month) {
        this.deal_count_month = deal_count_month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null by the constructor.
        dest.writeString(seller_uid);
        dest.writeString(nickname);
        dest.writeString(seller_country);
        dest.writeString(seller_city);
        dest.writeString(avatarimage);
        dest.writeString(avatar_image_uri);
        dest.writeString(seller_type);
        dest.writeString(followers_count);
        dest.writeString(goods_count);
        dest.writeString(deal_count_month);
    }
}
