package com.lanlatro.epark.publics.base;

import android.content.Context;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.lanlatro.epark.publics.interfaces.IView;

/**
 * The app's subscriber base: the network library's subscriber for a screen (either may be null,
 * then errors are left to the overrides).
 */
public abstract class BaseSubscriberEx<T> extends BaseSubscriber<T> {

    public BaseSubscriberEx(Context context, IView view) {
        super(context, view);
    }
}
