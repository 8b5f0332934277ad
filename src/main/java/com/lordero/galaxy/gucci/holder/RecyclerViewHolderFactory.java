/*
 * Factory that takes a Context for building this package's easy-adapter holders and adds nothing
 * beyond its base class.
 */
package com.lordero.galaxy.gucci.holder;

import android.content.Context;

import com.carlosdelachica.easyrecycleradapters.adapter.BaseEasyViewHolderFactory;

public class RecyclerViewHolderFactory  extends BaseEasyViewHolderFactory {
    public RecyclerViewHolderFactory(Context context) {
        super(context);
    }
}
