/*
 * Backs a BaseAdapter with a list of items and one row layout. getView inflates a row once and
 * stores a ViewHolderBee in the row's tag. When a row is reused, it takes the holder back from the
 * tag. It then hands the holder, the item and its position to the subclass's conver. setData swaps
 * the list and redraws.
 */
package com.lanlatro.epark.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * A list adapter over items of one layout: subclasses name the layout and fill a row in conver.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> data;

    public CommonBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void conver(ViewHolderBee holderBee, T item, int position);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Shows these items instead.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem, which calls data.get directly, is only
        // asked for positions once a list is set.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBee holder;
        // The holder is kept in the row's tag so a recycled convertView yields its holder again;
        // any convertView passed here must be a row this adapter built.
        if (convertView == null) {
            holder = new ViewHolderBee(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
            holder.getConvertView().setTag(holder);
        } else {
            holder = (ViewHolderBee) convertView.getTag();
        }
        conver(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
