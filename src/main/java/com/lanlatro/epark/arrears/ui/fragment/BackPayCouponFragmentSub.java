/*
 * A fragment that shows a pull-to-refresh list of coupons filtered by the "couponstatus" argument.
 * When the hosting activity's intent carries an "extra_price", it also reports coupon information
 * back to that activity as its result. initData stores the status, and initView then builds the
 * request parameters and a PtrMvpHelper whose anonymous subclass supplies the list model, the
 * adapter and the item spacing. handleCouponData runs once at setup and again on every data
 * change, setting a provisional result. Selecting a coupon through the adapter's listener sets
 * RESULT_OK and finishes the activity.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.model.BackPayCouponListModelSub;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.ui.fragment.adapter.CouponAdapterForRvSub;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class BackPayCouponFragmentSub extends BasisFragment<PullToRefreshPresenter> {
    @BindView(R.id.ptr_mcoupon)
    PullToRefreshRecyclerView ptrCoupon;
    @BindView(R.id.coupon_no_data)
    ListNoDataView emptyView;
    private PtrMvpHelper<ResCouponEntitySub> mPtrMvpHelper;
    String couponstatus;

    /**
     * Returns whatever Subclass.getObject gives for this class, and falls back to a new plain
     * instance when that is null.
     */
    public static BackPayCouponFragmentSub get() {
        BackPayCouponFragmentSub fragment = Subclass.getObject(BackPayCouponFragmentSub.class);
        return fragment == null ? new BackPayCouponFragmentSub() : fragment;
    }

    /**
     * No presenter is set up here; loading goes through mPtrMvpHelper and the model it creates.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments bundle, or getArguments() is null and
        // this throws; a missing key leaves couponstatus null.
        couponstatus = getArguments().getString("couponstatus");
    }

    /**
     * Reads couponstatus, so it depends on initData having run before it.
     */
    @Override
    public void initView(View view) {
        PtrMvpHelper.PtrParamsInfo ptrInfo = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo data = new PtrParamInfo();
        data.couponStatus = couponstatus;
        String price = getActivity().getIntent().getStringExtra("extra_price");
        // The price is copied only when present, so otherwise couponParamPrice keeps whatever
        // PtrParamInfo gives it.
        if (price != null)
            data.couponParamPrice = price;
        // Hook that lets subclasses add request parameters before the helper is built with data;
        // it is empty here.
        initPtrParamInfo(data);
        ptrInfo.IView(this)
                .Context(mContext)
                .ptrListView(ptrCoupon)
                .emptyView(emptyView)
                .isLoadData(true).layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The helper takes the model, adapter and decoration from these overrides, so the list's
        // source and appearance are chosen here.
        mPtrMvpHelper = new PtrMvpHelper<ResCouponEntitySub>(ptrInfo, data) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new BackPayCouponListModelSub();
            }

            @Override
            public MultiItemTypeAdapter<ResCouponEntitySub> getMultiItemAdapter(Activity context, List<ResCouponEntitySub> lists) {
                return BackPayCouponFragmentSub.this.getAdapter(context, lists);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The base listener runs first, then the handleItemClick hook, which is empty in
                // this class.
                super.onItemClick(view, holder, position);
                handleItemClick(view, holder, position);
            }
        });
        // Called once right away so a result is set before any data change, then again from the
        // listener below after each reload.
        this.handleCouponData();
        mPtrMvpHelper.setOnDataChangedListener(new PtrMvpHelper.OnDataChangedListener<ResCouponEntitySub>() {
            @Override
            public void onDataChanged(List<ResCouponEntitySub> datas) {
                handleCouponData();
            }
        });
    }

    protected void initPtrParamInfo(PtrParamInfo data) {

    }

    /**
     * Does nothing unless a price was passed. The result always carries the list size, or 0 when
     * the list is null. When a selected coupon id was passed and the list is non-empty, the first
     * coupon with that id decides: usable gives RESULT_CANCELED, and unusable or not found gives
     * RESULT_OK. For example, with selected id "A" and list [A unusable, B], the result is
     * RESULT_OK with a count of 2.
     */
    protected void handleCouponData() {
        String price = getActivity().getIntent().getStringExtra("extra_price");
        if (!TextUtils.isEmpty(price)) {
            Intent intent = new Intent();
            List<ResCouponEntitySub> data = this.mPtrMvpHelper.getListData();
            intent.putExtra("result_coupon_count", data != null ? data.size() : 0);
            //判断当前已选中的优惠券是否可用
            String couponno = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
            if (!TextUtils.isEmpty(couponno) && data != null && !data.isEmpty()) {
                boolean canUse = false;
                for (ResCouponEntitySub model : data) {
                    if (couponno.equals(model.getCouponno())) {
                        canUse = model.isUsable();
                        break;
                    }
                }
                // canUse stays false when no coupon matches, so an absent selected coupon is
                // treated the same as an unusable one.
                if (!canUse) {
                    mContext.setResult(Activity.RESULT_OK, intent);
                } else {
                    mContext.setResult(Activity.RESULT_CANCELED, intent);
                }
            } else {
                mContext.setResult(Activity.RESULT_CANCELED, intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        this.mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_coupon;
    }

    protected void handleItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Called by the helper to build the list adapter; it passes the selected id from the intent
     * and this fragment's status.
     */
    protected MultiItemTypeAdapter<ResCouponEntitySub> getAdapter(Activity context, List<ResCouponEntitySub> lists) {
        Intent intent = getActivity().getIntent();
        String couponno = intent.getStringExtra("extra_select_coupon_id");
        boolean showSelect = intent.getBooleanExtra("extra_show_select", true);
        CouponAdapterForRvSub adapter = new CouponAdapterForRvSub(context, lists, couponno,couponstatus);
        adapter.setOnSelectCouponListener(new CouponAdapterForRvSub.OnSelectCouponListener() {
            @Override
            public void onSelectCoupon(ResCouponEntitySub model) {
                handleSelectCoupon(model);
            }
        });
        return adapter;
    }

    /**
     * Logs the analytics event on every selection. With a price, a "result_coupon" is attached
     * only when the tapped coupon differs from the one already selected, or when none was
     * selected. For example, if "A" is selected and "B" is tapped, B's number, amount and usable
     * flag are returned; tapping "A" returns only the count. In both cases the activity ends with
     * RESULT_OK. Without a price, AppFunctionUtil.toPark is called instead.
     */
    protected void handleSelectCoupon(ResCouponEntitySub model) {
        String price = getActivity().getIntent().getStringExtra("extra_price");
        String couponno = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
        /**
         * 优惠券
         */
        UMAnalyzer.onEvent(mContext, "Me_usecoupon");
        if (!TextUtils.isEmpty(price)) {
            Intent intent = new Intent();
            if (TextUtils.isEmpty(couponno) || !couponno.equals(model.getCouponno())) {
                ResCouponEntity modelResult = new ResCouponEntity(2);
                modelResult.couponno = model.getCouponno();
                modelResult.amount = model.getAmount();
                modelResult.usable = model.isUsable();
                intent.putExtra("result_coupon", modelResult);
            }
            List<ResCouponEntitySub> datas = this.mPtrMvpHelper.getListData();
            intent.putExtra("result_coupon_count", datas != null ? datas.size() : 0);
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();

        } else {
            if (TextUtils.isEmpty(price)) {
                AppFunctionUtil.toPark(mContext, "您当前正在停车");
            }
        }
    }

}
