package com.lanlatro.epark.publics.base;

import android.content.Context;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The app's subscriber: the network library's, reporting to one of the app's views (or to none).
 */
public abstract class BaseSubscriberEx<T> extends BaseSubscriber<T> {

    public BaseSubscriberEx(Context context, IView view) {
        super(context, view);
    }
}
