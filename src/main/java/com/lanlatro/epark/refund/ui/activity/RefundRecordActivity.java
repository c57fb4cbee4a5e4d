/*
 * Lists the user's refund feedback records in a pull-to-refresh list and shows the running total
 * of their withdrawn amounts. initView calls initPtr, which builds a PtrMvpHelper with a model, an
 * adapter and two response hooks. onResume asks the helper to load data. The hooks turn each
 * response's column list (fs) and rows (rs) into RefundRecordEntity items and add each
 * withdrawmoney into the shared bigDecimal shown in tx_consume. Tapping a row opens
 * RefundDetailActivity with that record's status and appid, and onDestroy releases the helper.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.refund.adapter.RefundAdapterForRv;
import com.lanlatro.epark.refund.entity.RefundRecordEntity;
import com.lanlatro.epark.refund.model.RefundListModel;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.rv.DividerItemDecoration;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 反馈记录记录页
 */
public class RefundRecordActivity extends BasisActivity<PullToRefreshPresenter> implements View.OnClickListener {
    @BindView(R.id.recharge_refresh_ptr_listview)
    PullToRefreshRecyclerView ptrListViewRecharge;
    @BindView(R.id.recharge_refresh_no_data)
    ListNoDataView emptyView;
    @BindView(R.id.tx_consume)
    TextView tx_consume;
    private PtrMvpHelper<RefundRecordEntity> rechargePtrMvpHelper;
    /**
     * Running total shared by both hooks: the refresh hook resets it, and the load-more hook keeps
     * adding to it.
     */
    BigDecimal bigDecimal = new BigDecimal("0.00");

    public static void to(Context context) {
        to(context, null);
    }

    /**
     * A null flag starts the activity with no extra intent flags.
     */
    public static void to(Context context, Integer flag) {
        Intent intent = new Intent(context, RefundRecordActivity.class);
        if (flag != null) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("反馈记录", this, true, this);
        initPtr();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including coming back from a cancel in
        // RefundDetailActivity. It relies on initPtr having already assigned the helper.
        rechargePtrMvpHelper.reqLoadData(true);
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo ptrParamsInfo = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo reqParamInfo = new PtrParamInfo();
        // The record query is keyed on the stored phone number.
        reqParamInfo.keyword = SettingPreferences.getInstance().getUserPhone();
        ptrParamsInfo.IView(this)
                .Context(mContext)
                .ptrListView(ptrListViewRecharge)
                .emptyView(emptyView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        (rechargePtrMvpHelper = new PtrMvpHelper<RefundRecordEntity>(ptrParamsInfo, reqParamInfo) {

            @Override
            public PullToRefreshModel getPtrModel() {
                return new RefundListModel();
            }

            @Override
            public MultiItemTypeAdapter<RefundRecordEntity> getMultiItemAdapter(Activity context, List<RefundRecordEntity> data) {
                return new RefundAdapterForRv(context, data);
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new DividerItemDecoration(RefundRecordActivity.this.mContext, 1);
            }

        }).setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData2(ResBaseList result) {
                // Starting again from 0.00 keeps a refresh from adding onto the totals of earlier
                // pages.
                bigDecimal = new BigDecimal("0.00");
                RefundRecordEntity data = ((RefundRecordEntity) result);
                data.data = new ArrayList<>();
                try {
                    // Each fs entry carries a "name", and each rs row holds its values in the same
                    // column order, so position j pairs name j with value j. For example, fs
                    // [{name:createtime},{name:withdrawmoney}] and the row ["t1","5.50"] give
                    // createtime→"t1" and withdrawmoney→"5.50".
                    JSONArray jsonArray = new JSONArray(data.fs.toString());
                    for (int i = 0; i < data.rs.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            map.put(jsonArray.getJSONObject(j).getString("name"), data.rs.get(i).get(j));
                        }
                        RefundRecordEntity refundRecordEntity = new RefundRecordEntity();
                        refundRecordEntity.createtime = map.get("createtime");
                        refundRecordEntity.withdrawmoney = map.get("withdrawmoney");
                        refundRecordEntity.feedbacktype = map.get("feedbacktype");
                        refundRecordEntity.status = map.get("status");
                        refundRecordEntity.appid = map.get("appid");
                        data.data.add(refundRecordEntity);
                        // BigDecimal keeps exact cents: 0.00 + "5.50" + "1.25" gives "6.75". Every
                        // withdrawmoney must be a numeric string, because only JSONException is
                        // caught here.
                        bigDecimal = bigDecimal.add(new BigDecimal(refundRecordEntity.withdrawmoney));
                    }
                } catch (JSONException e) {
                    // On a JSON error, the rows parsed before it stay in the list and in the
                    // total.
                    e.printStackTrace();
                }
                // The total is written even when parsing stopped early, so it matches the rows
                // that were added.
                tx_consume.setText(bigDecimal.toString());
                return data;
            }

            @Override
            public ResBaseList onADDPtrSucEtrData(List list, ResBaseList resBase) {
                // Hook for appended pages: it parses the same way but does not reset bigDecimal.
                // For example, a first page totalling 6.75 plus a second page with 2.00 shows
                // 8.75.
                RefundRecordEntity data = ((RefundRecordEntity) resBase);
                data.data = new ArrayList<>();
                try {
                    JSONArray titleJsonArray = new JSONArray(data.fs.toString());
                    // Each row of rs is read directly, with every value taken by its column index.
                    for (int i = 0; i < data.rs.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        for (int j = 0; j < titleJsonArray.length(); j++) {
                            map.put(titleJsonArray.getJSONObject(j).getString("name"), data.rs.get(i).get(j));
                        }
                        RefundRecordEntity refundRecordEntity = new RefundRecordEntity();
                        refundRecordEntity.createtime = map.get("createtime");
                        refundRecordEntity.withdrawmoney = map.get("withdrawmoney");
                        refundRecordEntity.feedbacktype = map.get("feedbacktype");
                        refundRecordEntity.status = map.get("status");
                        refundRecordEntity.appid = map.get("appid");
                        data.data.add(refundRecordEntity);

                        bigDecimal = bigDecimal.add(new BigDecimal(refundRecordEntity.withdrawmoney));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                tx_consume.setText(bigDecimal.toString());
                return data;
            }
        });

        rechargePtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                super.onItemClick(view, viewHolder, position);
                // The position indexes the helper's current list, which covers every loaded page.
                RefundRecordEntity takecashRecordEntity = rechargePtrMvpHelper.getListData().get(position);
                // The status string must parse as an integer for Integer.valueOf; the appid
                // becomes the detail screen's order id, which the cancel request uses.
                RefundDetailActivity.to(RefundRecordActivity.this,Integer.valueOf(takecashRecordEntity.status),takecashRecordEntity.appid);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title layout got this activity as its click listener, so the back button arrives
            // here.
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is only assigned in initPtr, so it may still be null here.
        if (rechargePtrMvpHelper != null) {
            rechargePtrMvpHelper.onDestroy();
        }
    }
}
