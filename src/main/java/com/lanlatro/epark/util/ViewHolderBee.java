package com.lanlatro.epark.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one list row, looked up once by id.
 */
public class ViewHolderBee {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolderBee(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
    }

    /**
     * Shows the views (true) or hides them as GONE (false).
     */
    public void setViewsGone(int[] ids, boolean visible) {
        for (int id : ids) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
