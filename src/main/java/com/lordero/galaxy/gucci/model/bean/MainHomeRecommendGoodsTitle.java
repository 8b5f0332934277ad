/*
 * Holds only a title string set at construction. It has no setter and is not Parcelable.
 */
package com.lordero.galaxy.gucci.model.bean;

public class MainHomeRecommendGoodsTitle {
    private String title;

    public MainHomeRecommendGoodsTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
