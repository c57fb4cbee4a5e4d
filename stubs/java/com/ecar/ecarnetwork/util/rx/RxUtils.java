package com.ecar.ecarnetwork.util.rx;

import android.os.Looper;

import com.ecar.ecarnetwork.base.BaseView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the maker's network library (ecarnetwork): the transformer every request is
 * composed with. The call runs on the io scheduler and its results arrive on the main thread.
 * With {@code showLoading} and a view, the view's loading shows on subscribe and hides when the
 * call ends or is unsubscribed (both on the main thread).
 */
public class RxUtils {

    public static <T> Observable.Transformer<T, T> getScheduler(final boolean showLoading, final BaseView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                Observable<T> result = observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (!showLoading || view == null) {
                    return result;
                }
                final Action0 dismiss = onMain(new Action0() {
                    @Override
                    public void call() {
                        view.dismissLoading();
                    }
                });
                return result.doOnSubscribe(onMain(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })).doOnTerminate(dismiss).doOnUnsubscribe(dismiss);
            }
        };
    }

    /** Runs the action at once on the main thread, else posts it there. */
    private static Action0 onMain(final Action0 action) {
        return new Action0() {
            @Override
            public void call() {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    action.call();
                } else {
                    AndroidSchedulers.mainThread().createWorker().schedule(action);
                }
            }
        };
    }
}
