package com.lanlatro.epark.publics.helper.listener;

/**
 * Told when a list answer holds no rows.
 */
public class OnDataStateListener {
    public void onNoData() {
    }
}
