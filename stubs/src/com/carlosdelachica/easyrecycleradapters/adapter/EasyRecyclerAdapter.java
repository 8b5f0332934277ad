/*
 * Stand-in for the easyrecycleradapters library (not served by any registry): a working
 * RecyclerView adapter over a list of items of mixed classes. Each item's class picks its holder
 * through a BaseEasyViewHolderFactory, and every change to the list sends the matching
 * RecyclerView change notice.
 */
package com.carlosdelachica.easyrecycleradapters.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class EasyRecyclerAdapter extends RecyclerView.Adapter<EasyViewHolder> {

    private final List<Object> items = new ArrayList<>();
    private final BaseEasyViewHolderFactory factory;
    private EasyViewHolder.OnItemClickListener itemClickListener;
    private EasyViewHolder.OnItemLongClickListener longClickListener;

    public EasyRecyclerAdapter(Context context, Class valueClass,
                               Class<? extends EasyViewHolder> easyViewHolderClass) {
        this(new BaseEasyViewHolderFactory(context), valueClass, easyViewHolderClass);
    }

    public EasyRecyclerAdapter(Context context) {
        this(new BaseEasyViewHolderFactory(context));
    }

    public EasyRecyclerAdapter(BaseEasyViewHolderFactory factory, Class valueClass,
                               Class<? extends EasyViewHolder> easyViewHolderClass) {
        this(factory);
        bind(valueClass, easyViewHolderClass);
    }

    public EasyRecyclerAdapter(BaseEasyViewHolderFactory factory) {
        this.factory = factory;
    }

    public void bind(Class valueClass, Class<? extends EasyViewHolder> holderClass) {
        factory.bind(valueClass, holderClass);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Object get(int position) {
        return items.get(position);
    }

    public void add(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /** Replaces the whole content with items. */
    public void addAll(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void appendAll(List<?> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void update(Object item, int position) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = get(position);
        return factory.viewTypeOf(item == null ? null : item.getClass());
    }

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EasyViewHolder holder = factory.create(factory.valueClassOf(viewType), parent);
        holder.setItemClickListener(itemClickListener);
        holder.setLongClickListener(longClickListener);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(EasyViewHolder holder, int position) {
        holder.bindTo(get(position));
    }

    public void setOnClickListener(EasyViewHolder.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnLongClickListener(EasyViewHolder.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}
