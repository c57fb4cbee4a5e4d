package com.lanlatro.epark.publics.base;

import android.content.Context;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.base.BaseView;

/**
 * The app's subscriber: the network library's, taking the screen (or null) and its view (or
 * null) to report errors to.
 */
public abstract class BaseSubscriberEx<T> extends BaseSubscriber<T> {

    public BaseSubscriberEx(Context context, BaseView view) {
        super(context, view);
    }
}
