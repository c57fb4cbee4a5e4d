/*
 * Lets the user pick tickets and coupons for a parking payment and returns the picks to the screen
 * that started it. to() starts the activity for a result, passing a price and a ploid, which
 * initData reads. initView passes them in a PtrParamInfo to a PtrMvpHelper that loads data through
 * PloCouponModelYN and shows it with PloCouponAdapterXz. Item taps update the adapter's selection,
 * and a data reload clears it. finish() packs the adapter's ticket and coupon ids into the result.
 * The help button asks HtmlPresenter for the "couponuseinfo" page.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.HtmlPresenter;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.home.adapter.PloCouponAdapterXz;
import com.lanlatro.epark.trinity.home.model.PloCouponModelYN;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class PloCouponActivityYN extends BasisActivity<PullToRefreshPresenter> {
    @BindView(R.id.ptr_mcoupon)
    PullToRefreshRecyclerView mPtrView;
    // 暂无数据
    @BindView(R.id.coupon_no_data)
    ListNoDataView mNoDataView;

    private PtrMvpHelper<ResCouponEntity> mPtrMvpHelper;
    private HtmlPresenter htmlPresenter;
    private PloCouponAdapterXz mPloCouponAdapterXz;

    private String mPrice;
    private String mPloId;

    /**
     * The caller gets requestCode back together with the ids that finish() puts in the result
     * intent.
     */
    public static void to(Activity activity, int requestCode, String price, String ploid) {
        Intent intent = new Intent(activity, PloCouponActivityYN.class);
        intent.putExtra("price", price);
        intent.putExtra("ploid", ploid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yn_activity_plo_coupon;
    }

    /**
     * Hands the picked tickets and coupons back to the payment screen.
     */
    @Override
    public void finish() {
        // If the adapter was never created, setResult is not called and the caller receives the
        // default result.
        if (mPloCouponAdapterXz != null) {
            setResult(RESULT_OK, new Intent().putExtra(PloPaymentActivityYN.EXTRA_TICKET_ID, mPloCouponAdapterXz.getTicketIds())
                    .putExtra(PloPaymentActivityYN.EXTRA_COUPON_ID, mPloCouponAdapterXz.getCouponIds()));
        }
        super.finish();
    }

    @Override
    public void initPresenter() {
        // Only the HtmlPresenter is registered here. The coupon list is loaded through
        // PtrMvpHelper's own model, not through a presenter.
        addOtherPs(htmlPresenter = new HtmlPresenter(this, this, null));
    }

    @Override
    protected void initData() {
        mPrice = getIntent().getStringExtra("price");
        mPloId = getIntent().getStringExtra("ploid");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("选择优惠券",this, null);
        // Skips the help button setup if the title layout has no such view or it is not an
        // ImageView.
        View btn = findViewById(R.id.head_right_btn);
        if(btn instanceof ImageView) {
            btn.setVisibility(View.VISIBLE);
            ((ImageView) btn).setImageResource(R.mipmap.public_wenhao_ic);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reqHtmlAddress("couponuseinfo");
                }
            });
        }
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        //创建传递的参数
        PtrParamInfo ptrParamInfo = new PtrParamInfo();
        // These values come from initData, so they must be filled before initView runs or the
        // request goes out with nulls.
        ptrParamInfo.couponParamPrice = mPrice;
        ptrParamInfo.ploid = mPloId;

        // PULL_FROM_START limits the list to pull-down refresh, with no load-more from the end.
        ptrParamsInfo.IView(this)
                .Context(mContext)
                .ptrListView(mPtrView)
                .emptyView(mNoDataView)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mPtrMvpHelper = new PtrMvpHelper<ResCouponEntity>(ptrParamsInfo, ptrParamInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PloCouponModelYN();
            }

            @Override
            public MultiItemTypeAdapter<ResCouponEntity> getMultiItemAdapter(Activity context, List<ResCouponEntity> data) {
                // The helper's adapter is stored in a field so the click, data-change and finish
                // paths can reach it.
                mPloCouponAdapterXz = new PloCouponAdapterXz(context, data);
                return mPloCouponAdapterXz;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Calling super keeps the base listener's behaviour before the selection is
                // updated.
                super.onItemClick(v, holder, position);
                if (mPloCouponAdapterXz != null) {
                    mPloCouponAdapterXz.select(position);
                }
            }
        });
        // 设置数据源变更监听
        mPtrMvpHelper.setOnDataChangedListener(new PtrMvpHelper.OnDataChangedListener<ResCouponEntity>() {
            @Override
            public void onDataChanged(List<ResCouponEntity> data) {
                if (mPloCouponAdapterXz != null) {
                    // Clearing on reload stops stale selected positions from pointing at items of
                    // the new list.
                    mPloCouponAdapterXz.clearSelect();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the list helper after the activity's own destroy work.
        if(mPtrMvpHelper != null)
            mPtrMvpHelper.onDestroy();
    }

    private void reqHtmlAddress(String htmladdress) {
        // htmlPresenter is created in initPresenter, and this is only reached from the help button
        // click.
        htmlPresenter.reqHtmlAddress(htmladdress);
    }
}
