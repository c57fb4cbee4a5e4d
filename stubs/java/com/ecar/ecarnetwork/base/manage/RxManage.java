package com.ecar.ecarnetwork.base.manage;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Stand-in for the maker's network library (ecarnetwork): keeps a presenter's subscriptions so
 * they can be cancelled together. {@link #clear()} cancels them and leaves it ready for new ones.
 */
public class RxManage {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    public void clear() {
        subscriptions.clear();
    }
}
