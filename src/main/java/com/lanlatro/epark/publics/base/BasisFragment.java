/*
 * Gives fragments the same set-up as the screens, but in onCreateView: the host activity becomes
 * mContext, the layout is inflated and bound, and the hooks run with the root view. Everything is
 * released in onDestroyView, so presenters, bindings and the dialog helper last only as long as
 * the view, and a recreated view calls initPresenter again. Extra presenters, page timing and the
 * IView calls work as in BasisActivity.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.publics.interfaces.IView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates {@link #getLayoutId()}, binds its views, then runs
 * initPresenter, initData, initView and initReq in that order.
 */
public abstract class BasisFragment<P extends BasePresenter> extends Fragment implements IView {
    protected Activity mContext;
    protected P mPresenter;
    protected PubDialogHelper pubDialogHelper;
    private Unbinder unbinder;
    private final List<BasePresenter> otherPs = new ArrayList<>();
    /**
     * Zero means no timing is running; stopPageDuration reports the elapsed ms and resets it.
     */
    private long pageStart;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView(View view);

    public void initReq() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext holds the host activity for the hooks and the dialog helper.
        mContext = getActivity();
        pubDialogHelper = new PubDialogHelper(mContext);
        // Not attached to the container here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initData();
        initView(view);
        initReq();
        return view;
    }

    /**
     * Where a page subscribes to the app's event bus; the present pages take no events.
     */
    protected void initRxbus() {
    }

    /**
     * Called when the tab holding this fragment is shown or hidden.
     */
    public void onShowPageChanged(boolean show) {
    }

    public void addOtherPs(BasePresenter presenter) {
        otherPs.add(presenter);
    }

    public void startPageDuration() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public void stopPageDuration() {
        // Started at 10000 and stopped at 12500, the page reports 2500; without a start nothing is
        // reported.
        if (pageStart > 0)
            onPageDuration((int) (SystemClock.elapsedRealtime() - pageStart));
        pageStart = 0;
    }

    protected void onPageDuration(int duration) {
    }

    @Override
    public void showMsg(String msg) {
        // A message arriving before onCreateView has set mContext is dropped.
        if (mContext != null)
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        pubDialogHelper.showLoading();
    }

    @Override
    public void dismissLoading() {
        pubDialogHelper.dismissLoading();
    }

    @Override
    public void showOnlyMsgDialog(Object msg, String tips, PubDialogHelper.PubDialogListener callBack, boolean cancelable) {
        pubDialogHelper.showOnlyMsgDialog(msg, tips, callBack, cancelable);
    }

    public void showSelectDialogTips(Object msg, String title, PubDialogHelper.PubDialogListener subCallBack, PubDialogHelper.PubDialogListener calCallBack, boolean cancelable, String okTxt, String cancelTxt) {
        pubDialogHelper.showSelectDialogTips(msg, title, subCallBack, calCallBack, cancelable, okTxt, cancelTxt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // As in the activity, mPresenter may be null when initPresenter leaves it unset, as
        // RecordParkFragment's does.
        if (mPresenter != null)
            mPresenter.onDestroy();
        for (BasePresenter p : otherPs) {
            p.onDestroy();
        }
        otherPs.clear();
        // Subclasses such as RecordParkFragment cancel their requests before calling this, so no
        // callback lands on unbound views.
        unbinder.unbind();
        pubDialogHelper.onDestroy();
    }
}
