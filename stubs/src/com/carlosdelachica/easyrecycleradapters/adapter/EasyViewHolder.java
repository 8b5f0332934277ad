/*
 * Stand-in for the easyrecycleradapters library (not served by any registry): a RecyclerView
 * holder that inflates its own layout and reports clicks and long clicks on its views to the
 * listeners the adapter hands it.
 */
package com.carlosdelachica.easyrecycleradapters.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class EasyViewHolder<V> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnItemLongClickListener {
        boolean onLongItemClicked(int position, View view);
    }

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public EasyViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public abstract void bindTo(V value);

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener == null) {
            return false;
        }
        return longClickListener.onLongItemClicked(getAdapterPosition(), v);
    }
}
