package com.lanlatro.bank.cmb;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by the bank's app through the return URI; the subclass reads the result from it.
 */
public abstract class CMBPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent().getData() == null ? null : getIntent().getData().toString());
    }

    protected abstract void handleResult(String url);
}
