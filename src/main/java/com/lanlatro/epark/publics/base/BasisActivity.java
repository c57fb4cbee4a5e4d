/*
 * Gives every screen the same life cycle: onCreate builds the dialog helper, sets and binds the
 * layout, then calls the subclass hooks. onDestroy tears down the presenters, the bindings and the
 * dialog helper in turn. Extra presenters registered with addOtherPs share the screen's lifetime
 * with mPresenter. A simple timer measures how long a page was shown between two calls. The IView
 * calls for messages, loading and dialogs are answered through PubDialogHelper.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens. onCreate sets the layout of {@link #getLayoutId()}, binds its views, then
 * runs initPresenter, initData, initView and initReq in that order; onDestroy releases the
 * presenters, the bindings and the dialogs.
 */
public abstract class BasisActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    /**
     * The located city's name; null before location.
     */
    public static String CITY;

    protected Activity mContext;
    protected P mPresenter;
    protected PubDialogHelper mPubDialogHelper;
    private Unbinder unbinder;
    private final List<BasePresenter> otherPs = new ArrayList<>();
    /**
     * 0 means no timing is running.
     */
    private long pageStart;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    public void initReq() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The helper exists before the layout is set so the hooks may already show dialogs.
        mPubDialogHelper = new PubDialogHelper(this);
        setContentView(getLayoutId());
        // Binding comes before the hooks so views are ready in initView; initData runs before
        // initView so the views can use the data it reads.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initData();
        initView();
        initReq();
    }

    /**
     * Another presenter of this screen, destroyed with it.
     */
    public void addOtherPs(BasePresenter presenter) {
        otherPs.add(presenter);
    }

    public void startPageDuration() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public void stopPageDuration() {
        // A stop without a start reports nothing. Started at 10000 and stopped at 12500, the page
        // reports 2500.
        if (pageStart > 0)
            onPageDuration((int) (SystemClock.elapsedRealtime() - pageStart));
        // Reset so a second stop reports nothing until the next start.
        pageStart = 0;
    }

    /**
     * The time in ms between startPageDuration and stopPageDuration.
     */
    protected void onPageDuration(int duration) {
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mPubDialogHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        mPubDialogHelper.dismissLoading();
    }

    @Override
    public void showOnlyMsgDialog(Object msg, String tips, PubDialogHelper.PubDialogListener callBack, boolean cancelable) {
        mPubDialogHelper.showOnlyMsgDialog(msg, tips, callBack, cancelable);
    }

    public void showSelectDialog(Object msg, PubDialogHelper.PubDialogListener subCallBack, PubDialogHelper.PubDialogListener calCallBack, boolean cancelable, String okTxt, String cancelTxt) {
        mPubDialogHelper.showSelectDialog(msg, subCallBack, calCallBack, cancelable, okTxt, cancelTxt);
    }

    public void showSelectDialogTips(Object msg, String title, PubDialogHelper.PubDialogListener subCallBack, PubDialogHelper.PubDialogListener calCallBack, boolean cancelable, String okTxt, String cancelTxt) {
        mPubDialogHelper.showSelectDialogTips(msg, title, subCallBack, calCallBack, cancelable, okTxt, cancelTxt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter may be null for screens whose initPresenter creates none.
        if (mPresenter != null)
            mPresenter.onDestroy();
        for (BasePresenter p : otherPs) {
            p.onDestroy();
        }
        // Cleared so the destroyed presenters are not held.
        otherPs.clear();
        unbinder.unbind();
        mPubDialogHelper.onDestroy();
    }
}
