/*
 * Collects a month-card application for the lot handed over by to(). initData takes the lot from
 * the intent, and initReq then loads the user's bound plates and the card types of the lot's
 * company in two independent requests; each response preselects its first entry and redraws
 * through show(). The user can swap plate or type from pick dialogs and step the months between 1
 * and 12, and show() keeps the labels and total price current. submit() checks the form, posts the
 * application and hands the returned card to the payment screen, and every request joins one
 * CompositeSubscription that onDestroy clears.
 */
package com.lanlatro.epark.card.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.card.model.PloCardApplyModel;
import com.lanlatro.epark.entity.PloCardInfo;
import com.lanlatro.epark.entity.PloCardTypeInfo;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Applies for a parking lot's month card: a bound plate, a card type of the lot's company, the
 * months, name and phone, with the agreement accepted; the card is then paid (code 135).
 */
public class PloCardApplyActivity extends BasisActivity {
    /**
     * mTvValidTime receives the price total that show() computes.
     */
    TextView mTvParkName, mTvPlate, mTvType, mTvCount, mTvValidTime;
    EditText mEtName, mEtPhone;
    CheckBox mCheckBox;
    View mBtn, mViewMinus, mViewPlus;

    private final PloCardApplyModel model = new PloCardApplyModel();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Filled once by initReq in server order; dialog positions index straight into these lists, so
     * their order must match the names shown.
     */
    private final List<BindCarInfo> plates = new ArrayList<>();
    private final List<PloCardTypeInfo> types = new ArrayList<>();
    /**
     * lot comes from the intent and is dereferenced by initView and initReq; plate and type stay
     * null until a response brings at least one entry, and submit refuses to post while either is
     * null.
     */
    private PloSearchInfo lot;
    private BindCarInfo plate;
    private PloCardTypeInfo type;
    /**
     * Month count, kept within 1 to 12 by onClick.
     */
    private int months = 1;

    public static void to(Context context, PloSearchInfo lot) {
        context.startActivity(new Intent(context, PloCardApplyActivity.class).putExtra("data", lot));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plo_card_apply;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        // Reads the extra written by to(); initView and initReq dereference lot, so they need this
        // to have run first.
        lot = (PloSearchInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.card_apply), this, null);
        mTvParkName.setText(lot.getName());
        // Drawn once before any response arrives, so both rows show the choose prompt and the
        // price text is empty.
        show();
    }

    @Override
    public void initReq() {
        // Neither request waits for the other; each success preselects in its own list and calls
        // show(), so the screen is complete only after both have answered.
        request(model.getBindCarList(), new BaseSubscriber<BindCarModel>(this, this) {
            @Override
            protected void onUserSuccess(BindCarModel res) {
                if (res.getData() != null)
                    plates.addAll(res.getData());
                // Only an empty or missing list leaves plate null, keeping the choose prompt.
                if (!plates.isEmpty())
                    plate = plates.get(0);
                show();
            }
        });
        request(model.getCardTypeList(lot.getComid()), new BaseSubscriber<ResBaseList<PloCardTypeInfo>>(this, this) {
            @Override
            protected void onUserSuccess(ResBaseList<PloCardTypeInfo> res) {
                if (res.data != null)
                    types.addAll(res.data);
                if (!types.isEmpty())
                    type = types.get(0);
                show();
            }
        });
    }

    /**
     * Applies the shared scheduler transform and keeps the subscription in subscriptions, so
     * onDestroy can drop any response still pending.
     */
    private <T> void request(Observable<T> req, BaseSubscriber<T> subscriber) {
        subscriptions.add(req.compose(RxUtils.<T>getScheduler(true, this)).subscribe(subscriber));
    }

    private void show() {
        mTvPlate.setText(plate == null ? getString(R.string.card_choose) : plate.getCarnumber());
        mTvType.setText(type == null ? getString(R.string.card_choose) : type.getTypename());
        mTvCount.setText(String.valueOf(months));
        // The price is unit price times months in BigDecimal, e.g. unit price 150 and 3 months
        // give 450; toPlainString keeps the text out of exponent form before it is formatted.
        mTvValidTime.setText(type == null ? "" : MathsUtil.formatRmbToZh(
                new BigDecimal(type.getUnitprice()).multiply(new BigDecimal(months)).toPlainString()));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plo_card_plate_layout || id == R.id.plo_card_type_layout) {
            // One dialog path serves both rows; names are built in list order, so the tapped index
            // which maps back to the same element.
            final boolean plateRow = id == R.id.plo_card_plate_layout;
            List<String> names = new ArrayList<>();
            for (Object o : plateRow ? plates : types)
                names.add(plateRow ? ((BindCarInfo) o).getCarnumber() : ((PloCardTypeInfo) o).getTypename());
            new AlertDialog.Builder(this).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (plateRow)
                        plate = plates.get(which);
                    else
                        type = types.get(which);
                    show();
                }
            }).show();
        } else if (id == R.id.month_card_minus || id == R.id.month_card_plus) {
            // Steps by one and clamps: at 12, plus gives min(12, 13) = 12; at 1, minus gives
            // max(1, 0) = 1.
            months = Math.max(1, Math.min(12, months + (id == R.id.month_card_plus ? 1 : -1)));
            show();
        } else if (id == R.id.plo_card_ok) {
            submit();
        }
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // Checks run in order and only the first failing one shows its message: selections, then
        // trimmed name and phone, then the agreement box.
        if (plate == null || type == null) {
            showMsg("请选择车牌和月卡类型");
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showMsg("请填写姓名和手机号");
        } else if (!mCheckBox.isChecked()) {
            showMsg("请阅读并同意办理协议");
        } else {
            // On success the card returned by the server, not the form values, goes to the payment
            // screen under the data key, together with its own total price.
            request(model.addCard(null, name, phone, months, lot, plate, type), new BaseSubscriber<PloCardInfo>(this, this) {
                @Override
                protected void onUserSuccess(PloCardInfo info) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    PaySubActivity.to(PloCardApplyActivity.this, PaySubActivity.INTENT_FROM_FLAG_PLO_CARD_CZ,
                            info.getTotalprice(), getString(R.string.card_pay_title), false, bundle);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // clear() unsubscribes every request still running, so no callback touches this screen's
        // views after it is gone.
        subscriptions.clear();
        super.onDestroy();
    }
}
