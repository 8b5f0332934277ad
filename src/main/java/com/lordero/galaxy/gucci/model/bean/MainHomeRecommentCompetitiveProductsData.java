/*
 * Holds a titled list of Goods and lets Android pass it between components as a Parcel. CREATOR
 * rebuilds an instance through the protected constructor, which must read the title and then the
 * goods list in the order that writeToParcel writes them.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainHomeRecommentCompetitiveProductsData implements Parcelable {

    private String title;
    private List<Goods> goods;

    protected MainHomeRecommentCompetitiveProductsData(Parcel in) {
        title = in.readString();
        // createTypedArrayList pairs with writeTypedList below, so a null list written there comes
        // back as null.
        goods = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<MainHomeRecommentCompetitiveProductsData> CREATOR = new Creator<MainHomeRecommentCompetitiveProductsData>() {
        @Override
        public MainHomeRecommentCompetitiveProductsData createFromParcel(Parcel in) {
            return new MainHomeRecommentCompetitiveProductsData(in);
        }

        @Override
        public MainHomeRecommentCompetitiveProductsData[] newArray(int size) {
            return new MainHomeRecommentCompetitiveProductsData[size];
        }
    };

    public String getTitle() {
        return title;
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
        dest.writeTypedList(goods);
    }
}
