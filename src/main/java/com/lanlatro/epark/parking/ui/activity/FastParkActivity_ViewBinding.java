package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * The binding of FastParkActivity: it binds no views of its own; subclasses' bindings extend it.
 */
public class FastParkActivity_ViewBinding implements Unbinder {

    public FastParkActivity_ViewBinding(FastParkActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
