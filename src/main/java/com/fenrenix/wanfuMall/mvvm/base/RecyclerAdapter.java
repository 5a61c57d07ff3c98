/*
 * Adapts a list to a RecyclerView with one item layout. onCreateViewHolder inflates layoutId
 * through RecyclerViewHolder.getHolder. onBindViewHolder passes the item at that position, along
 * with the position, to the subclass's onBindData. A null list counts as zero items, so no bind is
 * requested.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用适配器
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;
    protected List<T> dataList;
    private final int layoutId;

    public RecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.getHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Holders are reused across positions, so onBindData must reset every view it changes.
        onBindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    protected abstract void onBindData(RecyclerViewHolder viewHolder, T item, int position);
}
