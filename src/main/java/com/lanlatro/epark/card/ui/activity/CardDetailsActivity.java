/*
 * Shows one road month card loaded by the id passed to to(). In renew mode it asks for the card's
 * pay information, and in other modes for the card's details. show fills the fields from the
 * returned CardInfo and keeps it. In pay or renew mode it reveals the action button when the card
 * is actionable. onClick sends the kept card and its total price to the pay screen.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.card.model.CardDetailsModel;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;

import rx.Subscription;

/**
 * A road month card's details; in mode 1 the unpaid card is paid, in mode 2 the card is renewed,
 * on the pay screen (code 134) with the amount the server gives.
 */
public class CardDetailsActivity extends BasisActivity {
    /**
     * Values of the "mode" extra; an unknown value behaves like MODE_PAY, since the code only
     * tests for MODE_VIEW and MODE_RENEW.
     */
    public static final int MODE_VIEW = 0;
    public static final int MODE_PAY = 1;
    public static final int MODE_RENEW = 2;

    TextView txName, txPlate, txPhone, txIDCard, txSection, txType, txStartTime, txEndTime, txAmount, txTips;
    View layoutAmount;
    TextView txButton;

    private int mode;
    private String monthcardId;
    private CardInfo cardInfo;
    private Subscription subscription;

    public static void to(Context context, int mode, String monthcardId) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("id", monthcardId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // A missing "mode" extra opens the card read-only.
        mode = getIntent().getIntExtra("mode", MODE_VIEW);
        monthcardId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.card_details_title), this, null);
        // The button starts hidden; only show reveals it, once the card has loaded and allows an
        // action.
        txButton.setVisibility(View.GONE);
        // The amount row is visible in pay and renew modes even before the amount arrives.
        layoutAmount.setVisibility(mode == MODE_VIEW ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initReq() {
        CardDetailsModel model = new CardDetailsModel();
        // Renew asks for the card's pay information instead of its details, so the total shown and
        // later paid is the one the server gives for renewal.
        subscription = (mode == MODE_RENEW ? model.getMonthCardPayInfo(monthcardId) : model.getMonthCardInfo(monthcardId))
                .compose(RxUtils.<CardInfo>getScheduler(true, this))
                .subscribe(new BaseSubscriber<CardInfo>(this, this) {
                    @Override
                    protected void onUserSuccess(CardInfo info) {
                        show(info);
                    }
                });
    }

    private void show(CardInfo info) {
        // The card is kept so onClick pays exactly the card and total that were shown.
        cardInfo = info;
        txName.setText(info.getRealname());
        txPlate.setText(info.getCarnumber());
        txPhone.setText(info.getMebtel());
        txIDCard.setText(info.getIdentitynum());
        txSection.setText(info.getSectionString());
        txType.setText(info.getTypename());
        txStartTime.setText(info.getBegintime());
        txEndTime.setText(info.getFinaltime());
        txAmount.setText(MathsUtil.formatRmbToZh(info.getTotalprice()));
        txTips.setText(info.getCardStatusDes());
        // In view mode the button stays hidden even for an actionable card.
        if (mode != MODE_VIEW && info.isActionable()) {
            txButton.setText(info.getCardStatusButton());
            txButton.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // Taps before the card has loaded do nothing.
        if (cardInfo == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cardInfo);
        // Pay and renew use the same request code and title; only the card in the bundle under
        // "data" and its total price differ.
        PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_APPLY_CARD_CZ, cardInfo.getTotalprice(),
                getString(R.string.card_pay_title), false, bundle);
    }

    @Override
    protected void onDestroy() {
        // The load may still be running; unsubscribing keeps show from being called after the
        // screen is gone.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }
}
