/*
 * Holds the state of a list footer: whether a loading indicator or a small loading indicator
 * shows, whether the footer is hidden, and an optional empty-list hint. Each public constructor
 * sets one group of these and leaves the rest at false or null; setters can change most of them
 * later. The object can also travel through a Parcel.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemFooter implements Parcelable {
    private boolean showLoading = false;
    /**
     * 商品列表自定义FooterBean
     */
    private boolean hideFooterBean = false;
    private boolean showSmallLoading = false;
    private String emptyHint = null;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private ItemFooter(Parcel in) {
        showLoading = in.readByte() != 0;
        emptyHint = in.readString();
        hideFooterBean = in.readByte() != 0;
        showSmallLoading = in.readByte() != 0;
    }

    /**
     * Sets only the hint, so both loading flags and hideFooterBean stay false.
     */
    public ItemFooter(String emptyHint) {
        this.emptyHint = emptyHint;
    }

    /**
     * hideFooterBean stays false and emptyHint stays null.
     */
    public ItemFooter(boolean showLoading, boolean showSmallLoading) {
        this.showLoading = showLoading;
        this.showSmallLoading = showSmallLoading;
    }

    public ItemFooter(boolean hideFooterBean) {
        this.hideFooterBean = hideFooterBean;
    }

    /**
     * Any two ItemFooter instances are equal whatever their flags or hint. hashCode returns the
     * constant 0 to agree with that, so a HashSet, for example, keeps only one footer.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || null != obj && obj instanceof ItemFooter;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean showLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getEmptyHint() {
        return emptyHint;
    }

    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go into the Parcel as bytes 1 or 0, and the Parcel constructor turns any
        // non-zero byte back into true. The hint sits between the first and second flag, and the
        // reads must keep that position.
        dest.writeByte(this.showLoading ? (byte) 1 : (byte) 0);
        dest.writeString(this.emptyHint);
        dest.writeByte(this.hideFooterBean ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSmallLoading ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ItemFooter> CREATOR = new Creator<ItemFooter>() {
        @Override
        public ItemFooter createFromParcel(Parcel source) {
            return new ItemFooter(source);
        }

        @Override
        public ItemFooter[] newArray(int size) {
            return new ItemFooter[size];
        }
    };

    public boolean hideFooterBean() {
        return hideFooterBean;
    }

    /**
     * Lists showLoading, hideFooterBean and emptyHint, but not showSmallLoading.
     */
    @Override
    public String toString() {
        return "showLoading:" + showLoading + ",hideFooterBean:" + hideFooterBean + ",emptyHint:" + emptyHint;
    }

    public boolean isShowSmallLoading() {
        return showSmallLoading;
    }

    public void setShowSmallLoading(boolean showSmallLoading) {
        this.showSmallLoading = showSmallLoading;
    }
}
