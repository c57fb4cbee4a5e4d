/*
 * Base for presenters that hold an Activity, a view and a model of the given types, plus an
 * RxManage for their subscriptions and a lazily created PubModel for requests. The no-argument
 * constructor leaves context, view and model null until setIView or subclass code fills them.
 * onDestroy is the teardown step; after it, mContext and mView are null.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;

import com.ecar.ecarnetwork.base.manage.RxManage;
import com.lanlatro.epark.publics.interfaces.IModel;
import com.lanlatro.epark.publics.interfaces.IView;
import com.lanlatro.epark.publics.model.PubModel;

public abstract class BasePresenter<T extends IView, E extends IModel> {

    public Activity mContext;//上下文

    protected T mView;

    protected E mModel;

    /**
     * 用于管理rxJava
     */
    protected RxManage rxManage = new RxManage();

    protected PubModel pubModel;

    public BasePresenter() {

    }

    /**
     * 如果activity和presenter都有数据依赖则使用此方法
     *
     * @param mContext
     * @param iView
     * @param model
     */
    public BasePresenter(Activity mContext, T iView, E model) {
        this.mContext = mContext;
        this.mView = iView;
        this.mModel = model;
    }


    /**
     * 需要使用activity和presenter依赖关系则使用此方法
     *
     * @param iView
     */
    protected void setIView(T iView) {
        this.mView = iView;
    }


    /**
     * 清除各种数据
     */
    public void onDestroy() {
        // 清空所有的RxManage
        rxManage.clear();
        // Dropping the Activity and view references keeps them from outliving the screen; mModel
        // and pubModel are left as they are.
        mContext = null;
        mView = null;
    }


    /**
     * 获取pubModel ，用于请求接口使用
     * @return
     */
    protected PubModel getPubModel() {
        if (pubModel == null) {
            pubModel = new PubModel();
        }
        return pubModel;
    }

    /**
     * 初始化Model
     */
    protected E initModel() {
        return null;
    }

}
