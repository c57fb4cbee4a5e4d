package com.zhy.adapter.recyclerview.base;

/**
 * Stand-in for the maker-modified zhy RecyclerView adapter library: one row type of a
 * {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter} (its layout, which items it takes,
 * and how it binds one).
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
