/*
 * Shows the user's recharge and consumption history in a pull-to-refresh list, along with totals
 * for recharge, consumption and refunds. On creation a one-off request fetches the total refund by
 * phone number and writes it into txRefundTotal. Meanwhile PtrMvpHelper pages WalletHistoryEntity
 * rows through RechargeListModel and RechargeAdapterForRv. Each successful load also carries the
 * recharge and consumption totals, which appear in the llChangeTotol panel, and a failed load
 * hides that panel. The refund request is held in rxManage, and both it and the list helper are
 * released in onDestroy.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.manage.RxManage;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.entity.WalletHistoryEntity;
import com.lanlatro.epark.parking.adapter.rv.recharge.RechargeAdapterForRv;
import com.lanlatro.epark.parking.entity.ResRechargeRecord;
import com.lanlatro.epark.parking.entity.ResRefundInfoBean;
import com.lanlatro.epark.parking.model.RechargeListModel;
import com.lanlatro.epark.publics.base.BaseSubscriberEx;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.model.PubModel;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.rv.DividerItemDecoration;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import rx.Subscription;

/**
 * Description :  充值明细
 */
public class RefreshRechargeActivity extends BasisActivity<PullToRefreshPresenter> implements View.OnClickListener{

    PullToRefreshRecyclerView ptrListViewRecharge;
    TextView txRefundTotal;//总退款
    LinearLayout llTuikuan;
    /**
     * Panel holding the recharge and consumption totals; it is hidden until a load succeeds and
     * hidden again whenever one fails.
     */
    View llChangeTotol;
    ListNoDataView emptyView;
    TextView txRechargeTotal,txConsumeTotal;
    /**
     * Starts the screen without adding any intent flags.
     */
    public static void to(Context context){
        to(context,null);
    }
    /**
     * A null flag adds nothing; a non-null one is unboxed and passed to addFlags, e.g.
     * Intent.FLAG_ACTIVITY_NEW_TASK when context is not an Activity.
     */
    public static void to(Context context,Integer flag){
        Intent toIt=new Intent(context,RefreshRechargeActivity.class);
        if (flag!=null)  toIt.addFlags(flag);
        context.startActivity(toIt);
    }

    /**
     * pubModel supplies the refund-total request, and rxManage holds its subscription so that
     * onDestroy can release it.
     */
    PubModel pubModel=new PubModel();
    RxManage rxManage=new RxManage();

    @Override
    public void initPresenter() {

        // Fetches the total refunded amount once per creation of the screen; only onUserSuccess is
        // overridden here, so the refund text changes only when the request succeeds.
        Subscription subscription = pubModel.getCalculateTotalRefundByPhoneNumber()
                .compose(RxUtils.<ResRefundInfoBean>getScheduler(false, null))
                .subscribe(new BaseSubscriberEx<ResRefundInfoBean>(mContext,null) {
                    @Override
                    protected void onUserSuccess(ResRefundInfoBean resBaseList) {
                        // The raw amount string is passed through MathsUtil.formatMoneyData before
                        // it is shown.
                        txRefundTotal.setText(MathsUtil.formatMoneyData(resBaseList.data.getTotalrefundmoney()));
                    }
                });

        // Registered so that the rxManage.clear() call in onDestroy covers a request still pending
        // when the screen closes.
        rxManage.add(subscription);

    }

    @Override
    public void initView() {

        AppUiUtil.initTitleLayout("明细",this,true,this);
        // The net effect of these two calls is that the refund-total row ends up visible.
        llTuikuan.setVisibility(View.GONE);
        llTuikuan.setVisibility(View.VISIBLE);//显示累计退款
        initPtr();
        // The totals panel starts hidden; the success callback set up in initPtr reveals it once
        // totals arrive.
        llChangeTotol.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    private PtrMvpHelper<WalletHistoryEntity> rechargePtrMvpHelper;
    /**
     * Builds the list settings: the recycler view, the empty-state view and Mode.BOTH, which
     * allows both pull-down and pull-up gestures.
     */
    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo for_Ptr=new PtrMvpHelper.PtrParamsInfo();
        for_Ptr.IView(RefreshRechargeActivity.this)
                .Context(mContext)
                .ptrListView(ptrListViewRecharge)
                .emptyView(emptyView)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);

        // The helper gets three pieces from this subclass: the model that fetches pages, the
        // adapter that renders each WalletHistoryEntity, and a divider drawn between rows.
        rechargePtrMvpHelper=new PtrMvpHelper<WalletHistoryEntity>(for_Ptr) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new RechargeListModel();
            }

            @Override
            public MultiItemTypeAdapter<WalletHistoryEntity> getMultiItemAdapter(Activity activity, List<WalletHistoryEntity> list){
                return new RechargeAdapterForRv(activity,list);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new DividerItemDecoration(mContext,1);
            }
        };
        // Item taps only reach the base listener; no screen-specific action is attached to a row.
        rechargePtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                super.onItemClick(view, holder, pos);
            }
        });

        //设置接收额外参数接口
        rechargePtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true) {
            // Runs after each successful load; the cast means RechargeListModel's results must be
            // ResRechargeRecord, or this throws ClassCastException.
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList result) {

                ResRechargeRecord resRechargeRecord = (ResRechargeRecord) result;

                // A null or empty total leaves the previous text in place rather than blanking it;
                // e.g. a response without rechargetotal keeps the last figure shown.
                if(!TextUtils.isEmpty(resRechargeRecord.rechargetotal))
                txRechargeTotal.setText(MathsUtil.formatMoneyData(resRechargeRecord.rechargetotal));

                if(!TextUtils.isEmpty(resRechargeRecord.consumetotal))
                txConsumeTotal.setText(MathsUtil.formatMoneyData(resRechargeRecord.consumetotal));

                // The panel is shown after any success, even when both totals were empty.
                llChangeTotol.setVisibility(View.VISIBLE);

                // Returned unchanged; this callback only reads the totals from the result.
                return result;
            }
            @Override
            public void onPtrFailEtrData(ResBaseList result) {
                // On a failed load the totals panel is hidden, so stale totals are not left on
                // screen.
                llChangeTotol.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_recharge;
    }

    /**
     * Only back_btn is handled, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has built the helper.
        if (rechargePtrMvpHelper != null)
            rechargePtrMvpHelper.onDestroy();
        rxManage.clear();
    }
}
