package com.lanlatro.epark.parking.ui.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * Binding of RecordParkLotDetailActivity: the base has no views of its own; its subclass's binding
 * binds them.
 */
public class RecordParkLotDetailActivity_ViewBinding implements Unbinder {
  public RecordParkLotDetailActivity_ViewBinding(RecordParkLotDetailActivity target, View source) {
  }

  @Override
  public void unbind() {
  }
}
