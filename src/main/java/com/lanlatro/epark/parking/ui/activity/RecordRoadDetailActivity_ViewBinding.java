package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * The binding of RecordRoadDetailActivity: it binds no views of its own; the subclass's binding
 * extends it.
 */
public class RecordRoadDetailActivity_ViewBinding implements Unbinder {

    public RecordRoadDetailActivity_ViewBinding(RecordRoadDetailActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
