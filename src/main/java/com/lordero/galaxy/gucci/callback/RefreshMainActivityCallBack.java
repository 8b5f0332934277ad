/*
 * Declares two callbacks: one hands over a list of goods types, and one signals that the data
 * changed.
 */
package com.lordero.galaxy.gucci.callback;

import com.lordero.galaxy.gucci.model.bean.GoodsTypeInfo;

import java.util.List;

public interface RefreshMainActivityCallBack {
    void refreshMainActivity(List<GoodsTypeInfo> types);
    void notifyDataSetChanged();
}
