/*
 * Adds header and footer bookkeeping to the easy-recycler adapter. Two flags record whether the
 * first and last slots of the item list hold a header and a footer, and the count and position
 * helpers work from `getItemCount()` using those flags. The setters only store a flag; they add no
 * row, so callers must keep the flags in step with the items actually present.
 */
package com.lordero.galaxy.gucci.adapter;

import android.content.Context;

import com.carlosdelachica.easyrecycleradapters.adapter.BaseEasyViewHolderFactory;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyRecyclerAdapter;
import com.carlosdelachica.easyrecycleradapters.adapter.EasyViewHolder;

public class BaseRecyclerAdapter extends EasyRecyclerAdapter {


    private boolean hasHeaderView;

    private boolean hasFooterView;

    public BaseRecyclerAdapter(Context context, Class itemClass, Class<? extends EasyViewHolder> viewHolderClass) {
        super(context, itemClass, viewHolderClass);
    }

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(BaseEasyViewHolderFactory baseEasyViewHolderFactory, Class itemClass, Class<? extends EasyViewHolder> viewHolderClass) {
        super(baseEasyViewHolderFactory, itemClass, viewHolderClass);
    }

    public BaseRecyclerAdapter(BaseEasyViewHolderFactory baseEasyViewHolderFactory) {
        super(baseEasyViewHolderFactory);
    }

    public int getContentCount() {
        int count = getItemCount();
        // Header and footer slots are subtracted from the total, so 10 items with both flags set
        // give 8 content rows. An empty adapter yields 0 whatever the flags are.
        count = count != 0 ? (count - (hasFooterView() ? 1 : 0) - (hasHeaderView() ? 1 : 0)) : 0;
        return count;
    }

    public int getFooterPosition(){
        // The footer is taken to be the last slot, so 5 items give position 4. An empty adapter
        // returns 0 rather than -1.
        return getItemCount() == 0? 0:getItemCount()-1;
    }

    public boolean hasFooterView() {
        return hasFooterView;
    }

    public void setHasFooterView(boolean hasFooterView) {
        this.hasFooterView = hasFooterView;
    }

    public boolean hasHeaderView() {
        return hasHeaderView;
    }

    public void setHasHeaderView(boolean hasHeaderView) {
        this.hasHeaderView = hasHeaderView;
    }
}
