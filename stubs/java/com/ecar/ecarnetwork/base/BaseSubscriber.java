package com.ecar.ecarnetwork.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.http.exception.InvalidException;

import rx.Subscriber;

/**
 * Stand-in for the maker's network library (ecarnetwork): the subscriber every request ends in.
 * A reply with {@code state == 1} (or a value that is no {@link ResBase}) goes to
 * {@link #onUserSuccess}; any other reply to {@link #onUserError}; a failed signature check to
 * {@link #onCheckNgisFailed}; network, timeout and parse failures to {@link #onUnifiedError}. The
 * default handlers show the message through the view, else as a Toast. Context and view may be
 * null. Its fields are private so the app's anonymous subclasses still see their presenter's own.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private static final String UNIFIED_MSG = "网络异常，请稍后重试";

    private final Context context;
    private final BaseView view;

    public BaseSubscriber(Context context, BaseView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof ResBase && ((ResBase) t).state != 1) {
            onUserError(new CommonException((ResBase) t));
        } else {
            onUserSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof InvalidException) {
            onCheckNgisFailed(context, (InvalidException) e);
        } else if (e instanceof CommonException) {
            onUserError((CommonException) e);
        } else {
            CommonException ex = new CommonException(UNIFIED_MSG);
            ex.initCause(e);
            onUnifiedError(ex);
        }
    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onUserSuccess(T t);

    protected void onUserError(CommonException ex) {
        showMessage(ex.getMsg());
    }

    protected void onUnifiedError(CommonException ex) {
        showMessage(ex.getMsg());
    }

    protected void onCheckNgisFailed(Context context, InvalidException ex) {
        showMessage(ex.getMsg());
    }

    private void showMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (view != null) {
            view.showMsg(msg);
        } else if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
