/*
 * Wraps a list of GoodsConfigureOrder entries so the list can be parcelled. The public
 * constructors build it empty or from a given list, while CREATOR uses the protected Parcel
 * constructor. The only state is that one list, held by reference.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchResultSortBean implements Parcelable {

    private ArrayList<GoodsConfigureOrder> list;

    /**
     * Leaves list null until setList is called. writeToParcel then writes a null list, which the
     * parcel constructor reads back as null.
     */
    public SearchResultSortBean() {
    }

    public SearchResultSortBean(ArrayList<GoodsConfigureOrder> list) {
        this.list = list;
    }

    protected SearchResultSortBean(Parcel in) {
        list = in.createTypedArrayList(GoodsConfigureOrder.CREATOR);
    }

    public static final Creator<SearchResultSortBean> CREATOR = new Creator<SearchResultSortBean>() {
        @Override
        public SearchResultSortBean createFromParcel(Parcel in) {
            return new SearchResultSortBean(in);
        }

        @Override
        public SearchResultSortBean[] newArray(int size) {
            return new SearchResultSortBean[size];
        }
    };

    public ArrayList<GoodsConfigureOrder> getList() {
        return list;
    }

    public void setList(ArrayList<GoodsConfigureOrder> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
