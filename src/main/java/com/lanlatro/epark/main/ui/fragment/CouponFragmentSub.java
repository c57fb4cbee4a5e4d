/*
 * Shows a pull-to-refresh list of coupons for one status and reports a coupon result back to the
 * hosting activity. The status comes from the fragment arguments in initData and is copied into
 * the request parameters in initView, so initData must run first. A PtrMvpHelper built in initView
 * loads pages through CouponListModelSub and renders rows through getAdapter, which reads the
 * preselected coupon id from the activity intent. handleCouponData later reads the helper's list
 * to set the activity result, and onDestroy tears the helper down. handleItemClick and
 * initPtrParamInfo are empty hooks for subclasses.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.main.ui.fragment.adapter.CouponAdapterForRvSub;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.lanlatro.epark.main.ui.fragment.model.CouponListModelSub;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Fragment — 优惠券 页面子类
 */
public class CouponFragmentSub extends BasisFragment<PullToRefreshPresenter> {
    /**
     * Set in initData and read by initView and getAdapter; null if the arguments lack the key.
     */
    String couponstatus;

    PullToRefreshRecyclerView ptrCoupon;
    ListNoDataView emptyView;

    /**
     * Created in initView and used by handleCouponData and onDestroy, which both assume initView
     * has already run.
     */
    private PtrMvpHelper<ResCouponEntitySub> mPtrMvpHelper;

    /**
     * Returns the object Subclass.getObject yields for this class, falling back to a plain
     * instance when that lookup returns null.
     */
    public static CouponFragmentSub get() {
        CouponFragmentSub fragment = Subclass.getObject(CouponFragmentSub.class);
        return fragment == null ? new CouponFragmentSub() : fragment;
    }

    @Override
    protected void initData() {
        // Requires an arguments bundle; without one getArguments() returns null and this throws.
        couponstatus = getArguments().getString("couponstatus");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_coupon;
    }

    @Override
    public void initView(View rootView) {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo extraParam = new PtrParamInfo();
        extraParam.couponStatus = couponstatus;
        // Called after couponStatus is set, so an override sees it and can add or change fields
        // before the helper receives the parameters.
        initPtrParamInfo(extraParam);
        // Configures the helper with this fragment as its view, the bound list and empty views,
        // and only the pull-from-start refresh gesture.
        ptrParamsInfo.IView(this)
                .Context(mContext)
                .ptrListView(ptrCoupon)
                .emptyView(emptyView)
                .isLoadData(true)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);



        (mPtrMvpHelper = new PtrMvpHelper<ResCouponEntitySub>(ptrParamsInfo, extraParam) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CouponListModelSub();
            }

            @Override
            public MultiItemTypeAdapter<ResCouponEntitySub> getMultiItemAdapter(Activity act, List<ResCouponEntitySub> list) {
                // Delegates to getAdapter so a subclass can swap the adapter without replacing the
                // helper.
                return CouponFragmentSub.this.getAdapter(act, list);
            }


            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        }).setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // Runs the base listener first, then the overridable hook.
                super.onItemClick(itemView, holder, position);
                CouponFragmentSub.this.handleItemClick(itemView, holder, position);
            }
        });

        mPtrMvpHelper.setOnDataChangedListener(new PtrMvpHelper.OnDataChangedListener<ResCouponEntitySub>() {
            @Override
            public void onDataChanged(List<ResCouponEntitySub> list) {}
        });

        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList baseList) {
                // Returns each successful page unchanged, so nothing extra is taken out of the
                // response.
                return baseList;
            }
        });
    }



    protected void handleItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 创建优惠券列表的适配器
     */
    protected MultiItemTypeAdapter<ResCouponEntitySub> getAdapter(Activity mContext, List<ResCouponEntitySub> list) {
        // getActivity() must be non-null, so this only works while attached; a missing extra
        // yields a null id.
        Intent intent = getActivity().getIntent();
        String selectCouponId = intent.getStringExtra("extra_select_coupon_id");
        intent.getBooleanExtra("extra_show_select", true);
        return new CouponAdapterForRvSub(mContext, list, selectCouponId, couponstatus);
    }

    /**
     * 优惠券处理
     */
    protected void handleCouponData() {
        // Without a price extra, no result is set at all.
        String priceStr = getActivity().getIntent().getStringExtra("extra_price");
        if (TextUtils.isEmpty(priceStr)) {
            return;
        }
        Intent data = new Intent();
        // The count covers every loaded coupon, usable or not; a null list counts as 0.
        List<ResCouponEntitySub> list = mPtrMvpHelper.getListData();
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        data.putExtra("result_coupon_count", count);

        String selectCouponId = getActivity().getIntent().getStringExtra("extra_select_coupon_id");
        // RESULT_CANCELED when nothing was preselected or the list is empty.
        if (TextUtils.isEmpty(selectCouponId) || list == null || list.isEmpty()) {
            mContext.setResult(Activity.RESULT_CANCELED, data);
            return;
        }

        // contains records whether the matching coupon is usable, not just whether it was found.
        // For example, with a selected id of A and a list holding A marked unusable, contains
        // stays false and the result is RESULT_OK; if A is usable the result is RESULT_CANCELED.
        boolean contains = false;
        for (ResCouponEntitySub coupon : list) {
            if (selectCouponId.equals(coupon.getCouponno())) {

                contains = coupon.isUsable();
                // Stops at the first coupon with that number; later duplicates are ignored.
                break;
            }
        }

        // 选中的优惠券已不在列表中或不可用
        if (!contains) {
            mContext.setResult(Activity.RESULT_OK, data);
        } else {
            mContext.setResult(Activity.RESULT_CANCELED, data);
        }

    }

    @Override
    public void onDestroy() {
        // Throws if initView never ran, since the helper is only created there; the helper is
        // released before the base teardown.
        mPtrMvpHelper.onDestroy();
        super.onDestroy();
    }

    protected void initPtrParamInfo(PtrParamInfo extraParam) {

    }
}
