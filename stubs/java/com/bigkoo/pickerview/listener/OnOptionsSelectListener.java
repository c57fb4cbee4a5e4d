package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the bigkoo Android-PickerView library (4.x API): told the chosen index of each
 * column when the picker is confirmed ({@code v} is the confirm button).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
