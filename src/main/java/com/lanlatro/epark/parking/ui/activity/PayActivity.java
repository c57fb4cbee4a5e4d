package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ParamPayModel;
import com.lanlatro.epark.parking.entity.ResOrderInfo;
import com.lanlatro.epark.parking.interfaces.PayContract;
import com.lanlatro.epark.parking.model.PayModel;
import com.lanlatro.epark.parking.presenter.PayPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.view.ListPayTypeView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * The common pay screen: shows what is paid and the amount, and pays it from the wallet balance or
 * through WeChat. The caller's "from" code (extra "INTENT_FROM_FLAG", also the request code) picks
 * what is paid; this base pays a parking order (extra "INTENT_ENTITY_FLAG"), codes 3 (one's own car)
 * and 4 (another car), and subclasses add their codes.
 */
public class PayActivity<P extends PayPresenter> extends BasisActivity<P> implements PayContract.IViewSub, View.OnClickListener {
    public static final int INTENT_FROM_FLAG_ORDER = 3;
    public static final int INTENT_FROM_FLAG_PAY_OTHER = 4;
    /** Marks the order (INTENT_ENTITY_FLAG) as an arrear, paid as arrears from the balance. */
    public static final String EXTRA_ARREARS = "INTENT_ARREARS_FLAG";

    protected int from;
    /** Id of the order paid, if any. */
    protected String orderId;
    protected ResOrderInfo orderInfo;
    protected BigDecimal payNum = BigDecimal.ZERO;
    /** Wallet balance in yuan; null until loaded. */
    protected BigDecimal mBalanceMoney;
    private boolean mixedPayment;
    private final List<MultiPayInfo> payTypes = Arrays.asList(new MultiPayInfo(MultiPayInfo.TYPE_OWN), new MultiPayInfo("3", "1"));
    private ListView payTypeList;
    private ArrayAdapter<String> payTypeAdapter;

    /**
     * Starts the pay screen for a result (request code from) when context is an Activity.
     */
    public static void to(Context context, int from, String amount, String title, boolean backState, Bundle bundle) {
        Intent intent = new Intent(context, Subclass.getClass(PayActivity.class));
        intent.putExtra("INTENT_FROM_FLAG", from);
        intent.putExtra("INTENT_PAY_AMOUNT_FLAG", amount);
        intent.putExtra("INTENT_PAY_NAME_TIPS_FLAG", title);
        intent.putExtra("INTENT_BACK_STATE_FLAG", backState);
        if (bundle != null)
            intent.putExtras(bundle);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, from);
        else
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void to(Context context, int from, String amount, String notes, Bundle bundle) {
        to(context, from, amount, notes, false, bundle);
    }

    /** "0" when paying for another car's order, else "1". */
    public static String getissubstitute(int from) {
        return from == INTENT_FROM_FLAG_PAY_OTHER ? "0" : "1";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initPresenter() {
        mPresenter = (P) new PayPresenter(this, this, new PayModel());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        from = intent.getIntExtra("INTENT_FROM_FLAG", INTENT_FROM_FLAG_ORDER);
        orderInfo = (ResOrderInfo) intent.getSerializableExtra("INTENT_ENTITY_FLAG");
        String amount = intent.getStringExtra("INTENT_PAY_AMOUNT_FLAG");
        if (orderInfo != null) {
            orderId = orderInfo.orderid;
            if (amount == null)
                amount = orderInfo.shouldpay;
        }
        if (!TextUtils.isEmpty(amount))
            payNum = new BigDecimal(amount);
        onDataByRelevant(intent.getExtras(), from, payNum);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.pay_title), this, null);
        ((TextView) findViewById(R.id.pay_name)).setText(getIntent().getStringExtra("INTENT_PAY_NAME_TIPS_FLAG"));
        ((TextView) findViewById(R.id.pay_amount)).setText(getString(R.string.pay_rmb, payNum.toPlainString()));
        payTypeList = ((ListPayTypeView) findViewById(R.id.pay_type_list)).getListView();
        payTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice);
        payTypeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        payTypeList.setAdapter(payTypeAdapter);
        showPayTypes();
        payTypeList.setItemChecked(0, true);
        findViewById(R.id.pay_submit).setOnClickListener(this);
    }

    @Override
    public void initReq() {
        mPresenter.reqUserBalance();
    }

    private void showPayTypes() {
        payTypeAdapter.clear();
        payTypeAdapter.add(mBalanceMoney == null ? getString(R.string.pay_by_balance)
                : getString(R.string.pay_by_balance_left, MathsUtil.formatMoneyData(mBalanceMoney.toPlainString())));
        payTypeAdapter.add(getString(R.string.pay_by_wechat));
    }

    @Override
    public void handleUserBalance(Double balance) {
        mBalanceMoney = new BigDecimal(String.valueOf(balance));
        showPayTypes();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.pay_submit)
            return;
        MultiPayInfo payInfo = payTypes.get(Math.max(payTypeList.getCheckedItemPosition(), 0));
        if (payInfo.isBalance()) {
            if (!mixedPayment && (mBalanceMoney == null || mBalanceMoney.compareTo(payNum) < 0)) {
                showMsg(getString(R.string.pay_balance_not_enough));
                return;
            }
            onPayByOwn(from, payInfo, payNum);
        } else {
            onPayByEscrow(from, payInfo, payNum);
        }
    }

    /** Whether a balance short of the amount may be topped up by the third-party channel. */
    public void setMixedPayment(boolean mixedPayment) {
        this.mixedPayment = mixedPayment;
    }

    /** Reads what the from code pays for out of the caller's extras. */
    public void onDataByRelevant(Bundle b, int from, BigDecimal payNum) {
    }

    /** Pays from the balance. */
    protected void onPayByOwn(int from, MultiPayInfo payInfo, BigDecimal payNum) {
        if (orderInfo != null && getIntent().getBooleanExtra(EXTRA_ARREARS, false)) {
            // An arrears (back-pay) order.
            mPresenter.reqArrearsOwn(newParam(from, payInfo, payNum));
        } else if (orderInfo != null) {
            String issubstitute = getissubstitute(from);
            mPresenter.payOrderUnderway(orderInfo.orderid, orderInfo.comid, orderInfo.berthcode, issubstitute,
                    orderInfo.mebid, "3", issubstitute, orderInfo.carplate, orderInfo.applyduration,
                    payNum.toPlainString(), payInfo);
        }
    }

    /** Pays through a third-party channel. */
    protected void onPayByEscrow(int from, MultiPayInfo payInfo, BigDecimal payNum) {
        reqBackChargeNum(newParam(from, payInfo, payNum));
    }

    private ParamPayModel newParam(int from, MultiPayInfo payInfo, BigDecimal payNum) {
        ParamPayModel param = new ParamPayModel(payInfo, payNum.toPlainString(), orderId, getissubstitute(from));
        param.couponno = orderInfo != null ? orderInfo.couponno : null;
        return param;
    }

    /** Asks the server for the third-party payment of the order. */
    protected void reqBackChargeNum(ParamPayModel model) {
        mPresenter.reqChargeNum(model);
    }
}
