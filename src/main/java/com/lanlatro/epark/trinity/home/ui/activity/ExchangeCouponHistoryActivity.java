/*
 * Shows a pull-to-refresh list of CouponHistoryEntity records under a fixed title, with an
 * empty-state view for when nothing is shown. initView builds a PtrMvpHelper configured with the
 * recycler view, the empty view and a parameter object. The helper gets its data source from
 * ExchangeHistoryModel and its rows from ExchangeCouponHistoryAdapter through the overridden
 * factory methods. Item-click and refresh callbacks are registered, but they only defer to the
 * base listener behaviour.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.adapter.ExchangeCouponHistoryAdapter;
import com.lanlatro.epark.trinity.home.entity.CouponHistoryEntity;
import com.lanlatro.epark.trinity.home.model.ExchangeHistoryModel;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Function: 兑换记录
 */
public class ExchangeCouponHistoryActivity extends BasisActivity {
    ListNoDataView cardNoData;
    PullToRefreshRecyclerView cardRecyclerView;

    private PtrParamInfo mParamInfo;
    private PtrMvpHelper<CouponHistoryEntity> mPtrMvpHelper;
    private ExchangeCouponHistoryAdapter mAdapter;

    /**
     * Starts the screen with no extras; what the list shows comes only from what the helper loads.
     */
    public static void to(Context context) {
        Intent intent=new Intent(context, ExchangeCouponHistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.exchange_coupon_history;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("兑换记录", this, null);
        // initPtr hands cardRecyclerView and cardNoData to the helper, so both fields must already
        // be assigned when initView runs.
        initPtr();
    }

    @Override
    protected void initData() {

    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo paramsInfo = new PtrMvpHelper.PtrParamsInfo();
        mParamInfo = new PtrParamInfo();
        mParamInfo.keyword = "";
        // isLoadData(true), layoutType(1) and Mode.BOTH are passed through to the helper; in the
        // pull-to-refresh library, BOTH lets the list be pulled from the start and from the end.
        paramsInfo.IView(this)
                .Context(mContext)
                .ptrListView(cardRecyclerView)
                .emptyView(cardNoData)
                .isLoadData(true)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH)
                ;
        mPtrMvpHelper = new PtrMvpHelper<CouponHistoryEntity>(paramsInfo,mParamInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {

                // A new ExchangeHistoryModel is created on every call rather than cached.
                return new ExchangeHistoryModel();
            }

            @Override
            public MultiItemTypeAdapter<CouponHistoryEntity> getMultiItemAdapter(Activity context , List<CouponHistoryEntity> plateEntities) {
                // The adapter is also stored in mAdapter so the activity keeps a reference to the
                // one the helper displays; a later call replaces it.
                mAdapter=new ExchangeCouponHistoryAdapter(ExchangeCouponHistoryActivity.this,plateEntities);
                return mAdapter;

            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                // Returning null means this screen supplies no item decoration.
                return null;
            }

        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int flag) {
                // Only the base behaviour runs, so tapping an entry does nothing extra on this
                // screen.
                super.onItemClick(v, holder, flag);

            }

        });
        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            // The full list delivered to this callback is not inspected here.
            @Override
            public void onPtrAllData(List l) {

            }
            @Override
            public void onPtrFailEtrData(ResBaseList resBaseList) {
                // Failure results get only the base listener's handling, with nothing
                // screen-specific added.
                super.onPtrFailEtrData(resBaseList);

            }

        });


    }

}
