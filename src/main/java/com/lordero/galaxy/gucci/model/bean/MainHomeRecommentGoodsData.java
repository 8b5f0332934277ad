/*
 * Holds a title, a total count and a list of Goods, and parcels them. CREATOR rebuilds an instance
 * through the protected constructor, which reads the fields in the order that writeToParcel writes
 * them.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainHomeRecommentGoodsData implements Parcelable {

    private String title;
    private int total;
    private List<Goods> goods;

    protected MainHomeRecommentGoodsData(Parcel in) {
        title = in.readString();
        // total sits between title and goods in the stream, so moving this read without moving
        // writeInt in writeToParcel would misread every later field.
        total = in.readInt();
        goods = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<MainHomeRecommentGoodsData> CREATOR = new Creator<MainHomeRecommentGoodsData>() {
        @Override
        public MainHomeRecommentGoodsData createFromParcel(Parcel in) {
            return new MainHomeRecommentGoodsData(in);
        }

        @Override
        public MainHomeRecommentGoodsData[] newArray(int size) {
            return new MainHomeRecommentGoodsData[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }


    public List<Goods> getGoods() {
        return goods;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(total);
        dest.writeTypedList(goods);
    }
}
