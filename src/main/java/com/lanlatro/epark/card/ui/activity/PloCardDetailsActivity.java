/*
 * Shows one month card that to() passes through the intent extra, and initView fills every field
 * from it. needPayment() decides whether the amount row and the pay button appear, and onClick
 * sends that same card with its total price to the payment screen.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;

/**
 * A parking-lot month card's details; an unpaid card is paid from here (code 135).
 */
public class PloCardDetailsActivity extends BasisActivity {
    TextView txParkName, txName, txPlate, txPhone, txIDCard, txType, txStartTime, txEndTime, txAmount, txTips, txButton;
    View layoutAmount;
    private PloCardInfo card;

    public static void to(Context context, PloCardInfo card) {
        context.startActivity(new Intent(context, PloCardDetailsActivity.class).putExtra("data", card));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plo_card_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // initView dereferences card, so this extra must be present.
        card = (PloCardInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.card_details_title), this, null);
        txParkName.setText(card.getSectionString());
        txName.setText(card.getRealname());
        txPlate.setText(card.getCarnumber());
        txPhone.setText(card.getMebtel());
        txIDCard.setText(card.getIdentitynum());
        txType.setText(card.getTypename());
        txStartTime.setText(card.getBegintime());
        txEndTime.setText(card.getFinaltime());
        txAmount.setText(MathsUtil.formatRmbToZh(card.getTotalprice()));
        txTips.setText(card.getCardStatusDes());
        // The amount row and the button use the same test, so an unpaid card shows both and any
        // other card shows neither.
        layoutAmount.setVisibility(card.needPayment() ? View.VISIBLE : View.GONE);
        txButton.setText(card.getCardStatusButton());
        txButton.setVisibility(card.needPayment() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any click routed here starts payment, but the button is hidden unless the card needs
     * payment; the card travels in the bundle under the data key.
     */
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", card);
        PaySubActivity.to(this, PaySubActivity.INTENT_FROM_FLAG_PLO_CARD_CZ, card.getTotalprice(),
                getString(R.string.card_pay_title), false, bundle);
    }
}
