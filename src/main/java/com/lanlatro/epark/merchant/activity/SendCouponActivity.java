/*
 * Screen where a merchant gives parking tickets. The merchant arrives as the "data" extra.
 * initView builds a pull-to-refresh helper over CanSellTicketsListModel with a TicketCardAdapter,
 * and it loads only when a merchant is present. Tapping a card stores its ticket id in the adapter
 * as the selection. An extra-data hook reads the held and given counts off each list result.
 * onViewClicked reads the selection back. The send button sends it to the typed plate or phone
 * through the presenter, and any other view opens the QR screen for it. onDestroy releases the
 * helper before the activity.
 */
package com.lanlatro.epark.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.merchant.adapter.TicketCardAdapter;
import com.lanlatro.epark.merchant.entity.CanSellTicket;
import com.lanlatro.epark.merchant.entity.CansellTicketResBaseList;
import com.lanlatro.epark.merchant.model.CanSellTicketsListModel;
import com.lanlatro.epark.merchant.model.SendCouponModel;
import com.lanlatro.epark.merchant.presenter.SendCouponPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * The merchant gives parking tickets: pick a ticket type from those it can still give, enter a car
 * plate or phone, send; the counts of tickets held and given are shown above the list.
 */
public class SendCouponActivity extends BasisActivity<SendCouponPresenter> {
    ImageFiltrationView backBtn;
    ImageFiltrationView closeBtn;
    TextView headTitle;
    EditText autocomplete;
    PullToRefreshRecyclerView ptr;
    ListNoDataView merchantBuyCouponNoData;
    TextView reason;
    Button sendcoupon;
    TextView ticketnum1;
    TextView ticketnums1;

    /**
     * Null when started through to(Context); then nothing loads and every send attempt only shows
     * the selection message.
     */
    private MerchantInfo merchantInfo;
    /**
     * Built in initView; reqData and onDestroy rely on it.
     */
    private PtrMvpHelper<CanSellTicket> ptrMvpHelper;
    /**
     * Assigned inside getMultiItemAdapter, so it is null until the helper has asked for its
     * adapter.
     */
    private TicketCardAdapter adapter;

    public static void to(Context context, MerchantInfo merchantInfo) {
        Intent intent = new Intent(context, SendCouponActivity.class);
        // Read back with getSerializableExtra, so MerchantInfo travels as a Serializable.
        intent.putExtra("data", merchantInfo);
        context.startActivity(intent);
    }

    /**
     * Starts without a merchant, so merchantInfo stays null.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, SendCouponActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_send_coupon_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SendCouponPresenter(this, this, new SendCouponModel());
    }

    @Override
    protected void initData() {
        // A missing extra yields null here.
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        headTitle.setText("赠送停车券");
        // One listener closes the screen for both the back and the close button.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        backBtn.setOnClickListener(back);
        closeBtn.setOnClickListener(back);
        PtrParamInfo paramInfo = new PtrParamInfo();
        // merchantId is set only with a merchant present, so the list query otherwise has no
        // merchant.
        if (merchantInfo != null)
            paramInfo.merchantId = merchantInfo.getMerchantdata().getId();
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo();
        params.IView(this).Context(mContext).ptrListView(ptr).emptyView(merchantBuyCouponNoData)
                .isLoadData(merchantInfo != null).ptrMode(PullToRefreshBase.Mode.BOTH);
        ptrMvpHelper = new PtrMvpHelper<CanSellTicket>(params, paramInfo) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CanSellTicketsListModel();
            }

            @Override
            public MultiItemTypeAdapter<CanSellTicket> getMultiItemAdapter(Activity context, List<CanSellTicket> data) {
                // Kept in the field because the selection lives in the adapter and is read back in
                // onViewClicked.
                adapter = new TicketCardAdapter(context, data);
                return adapter;
            }
        };
        ptrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the helper's current list data; only the ticket id is
                // stored as the selection.
                adapter.setTicketsid(ptrMvpHelper.getListData().get(position).getTicketsid());
                ptrMvpHelper.refreshData(null);
            }
        }).setPtrExtraData(new IRefreshActionListener(true) {
            @Override
            public ResBaseList onPtrSucEtrData(ResBaseList result) {
                // The cast assumes the list model returns a CansellTicketResBaseList; any other
                // type throws here.
                CansellTicketResBaseList counts = (CansellTicketResBaseList) result;
                // For example, totalticket 5 and sendticket 2 show "可赠送：5张" and "已赠送：2张".
                ticketnum1.setText("可赠送：" + counts.totalticket + "张");
                ticketnums1.setText("已赠送：" + counts.sendticket + "张");
                // The result goes back unchanged, so the list still gets its data.
                return result;
            }
        });
        reason.setText("选择停车券，输入车牌号或手机号后赠送");
    }

    /** Reloads the tickets and counts. */
    public void reqData() {
        ptrMvpHelper.reqLoadData();
    }

    /**
     * Shows msg in a message-only dialog.
     */
    public void showDialogSendOK(String msg) {
        showOnlyMsgDialog(msg, "", null, true);
    }

    public void onViewClicked(View view) {
        // Null when no card has been chosen.
        CanSellTicket ticket = adapter.getCanSellTicket();
        // A missing merchant and a missing selection give the same message.
        if (merchantInfo == null || ticket == null) {
            showMsg("请选择停车券");
        } else if (view.getId() == R.id.sendcoupon) {
            // The typed text is trimmed and upper-cased, so " ab123 " goes as "AB123"; phone
            // digits stay as typed. The merchant id and comid both come from merchantdata.
            mPresenter.manualSendTicket(merchantInfo.getMerchantdata().getId(), ticket.getTicketsid(),
                    autocomplete.getText().toString().trim().toUpperCase(), merchantInfo.getMerchantdata().getComid());
        } else {
            // Every other view routed here opens the QR screen for the chosen ticket and merchant.
            MerchantQRCodeActivity.to(this, ticket, merchantInfo);
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy.
        ptrMvpHelper.onDestroy();
        super.onDestroy();
    }
}
