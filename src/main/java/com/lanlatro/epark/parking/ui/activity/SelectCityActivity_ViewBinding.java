/*
 * Wires the current-city view of SelectCityActivity so that clicks reach onClick through a
 * debouncing listener; no fields on the activity are bound. unbind can run once: it clears the
 * target and removes the listener.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * 选择城市
 *
 */

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;
    private View tvCityCurrentView;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        super();
        this.target = target;
        // The view is looked up only for its click, so its reference is kept just to let unbind
        // detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_city_current, "method 'onClick'");
        tvCityCurrentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // There are no activity fields to clear, so this checks and clears the stored target
        // directly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        tvCityCurrentView.setOnClickListener(null);
        tvCityCurrentView = null;
    }

}
