/*
 * Collects a road month card application step by step. initReq loads the bound plates, choosing
 * the first, and the cantons. Picking a canton reloads the section list through PtrMvpHelper.
 * Picking a section loads that section's card types and chooses the first. The plate and type can
 * be changed in list dialogs and the months with plus and minus, each change redrawing count and
 * price. submit checks the choices, creates the card on the server and opens the pay screen with
 * the returned card. Requests share one CompositeSubscription cleared on destroy.
 */
package com.lanlatro.epark.card.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.SectionAdapter;
import com.lanlatro.epark.card.model.CardApplyModel;
import com.lanlatro.epark.card.model.CardCantonModel;
import com.lanlatro.epark.card.model.CardSectionModel;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.lanlatro.epark.entity.CardTypeInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Applies for a road month card: a bound plate, a canton and one of its sections, a card type of
 * the section, the months, name and phone; the card made is then paid on the pay screen (134).
 */
public class CardApplyActivity extends BasisActivity implements View.OnClickListener {
    private final CardApplyModel model = new CardApplyModel();
    /**
     * Holds every request started through request(), so onDestroy can drop them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<BindCarInfo> plates = new ArrayList<>();
    private final List<CardSectionInfo> cantons = new ArrayList<>();
    private final List<CardTypeInfo> types = new ArrayList<>();
    /**
     * Current choices, each null until picked; submit refuses to send while any of them is null.
     */
    private BindCarInfo plate;
    private CardSectionInfo section;
    private CardTypeInfo type;
    /**
     * Months to buy, kept between 1 and 12 by the plus and minus buttons.
     */
    private int months = 1;
    private PtrMvpHelper<CardSectionInfo> sectionHelper;
    private TextView txPlate, txCanton, txType, txMonths, txAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_apply;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.card_apply), this, null);
        txPlate = findViewById(R.id.card_apply_plate);
        txCanton = findViewById(R.id.card_apply_canton);
        txType = findViewById(R.id.card_apply_type);
        txMonths = findViewById(R.id.card_apply_months);
        txAmount = findViewById(R.id.card_apply_amount);
        for (int id : new int[]{R.id.card_apply_plate, R.id.card_apply_canton, R.id.card_apply_type,
                R.id.card_apply_minus, R.id.card_apply_plus, R.id.card_apply_submit})
            findViewById(id).setOnClickListener(this);
        PtrMvpHelper.PtrParamsInfo params = new PtrMvpHelper.PtrParamsInfo();
        params.IView(this).Context(this).ptrListView((PullToRefreshRecyclerView) findViewById(R.id.card_apply_sections))
                .emptyView((ListNoDataView) findViewById(R.id.card_apply_no_section)).isLoadData(false)
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        sectionHelper = new PtrMvpHelper<CardSectionInfo>(params) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardSectionModel();
            }

            @Override
            public MultiItemTypeAdapter<CardSectionInfo> getMultiItemAdapter(Activity context, List<CardSectionInfo> data) {
                return new SectionAdapter(context, data);
            }
        };
        sectionHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every other section's mark is cleared before the tapped one is marked, so only
                // one section shows as chosen; refreshData(null) is then called to redraw the
                // marks.
                for (CardSectionInfo info : sectionHelper.getListData())
                    info.ischecked = false;
                section = sectionHelper.getListData().get(position);
                section.ischecked = true;
                sectionHelper.refreshData(null);
                // A new section makes the old card type invalid, so reqTypes resets it before
                // loading this section's types.
                reqTypes();
            }
        });
        showAmount();
    }

    @Override
    public void initReq() {
        // The two requests run independently: the plates choose their first entry on arrival,
        // while cantons are only stored for the picker.
        request(model.getBindCarList(), new BaseSubscriber<BindCarModel>(this, this) {
            @Override
            protected void onUserSuccess(BindCarModel res) {
                plates.clear();
                if (res.getData() != null)
                    plates.addAll(res.getData());
                // With no bound plate, plate stays null and submit shows the choice prompt.
                if (!plates.isEmpty())
                    choosePlate(0);
            }
        });
        request(new CardCantonModel().reqPtrListData(new PtrParamInfo(), "1", "100"), new BaseSubscriber<ResBaseList<CardSectionInfo>>(this, this) {
            @Override
            protected void onUserSuccess(ResBaseList<CardSectionInfo> res) {
                // The result replaces the canton list; no canton is chosen until the user picks
                // one.
                cantons.clear();
                if (res.data != null)
                    cantons.addAll(res.data);
            }
        });
    }

    private <T> void request(Observable<T> req, BaseSubscriber<T> subscriber) {
        // Each request gets the shared scheduler with this screen as its view and is kept in
        // subscriptions, so clearing them in onDestroy stops any pending callback.
        subscriptions.add(req.compose(RxUtils.<T>getScheduler(true, this)).subscribe(subscriber));
    }

    private void choosePlate(int which) {
        // which is an index into plates, in the same order as the picker's names.
        plate = plates.get(which);
        txPlate.setText(plate.getCarnumber());
    }

    private void reqTypes() {
        // The type and type list are reset and the price blanked before the request, so a failed
        // or empty answer leaves no type chosen and submit refuses.
        type = null;
        types.clear();
        showAmount();
        request(model.getCardTypeList(section.getSectionid()), new BaseSubscriber<ResBaseList<CardTypeInfo>>(this, this) {
            @Override
            protected void onUserSuccess(ResBaseList<CardTypeInfo> res) {
                // Types are appended to the list emptied in reqTypes; the first one is chosen at
                // once so a price shows without a tap.
                if (res.data != null)
                    types.addAll(res.data);
                if (!types.isEmpty())
                    chooseType(0);
            }
        });
    }

    private void chooseType(int which) {
        type = types.get(which);
        txType.setText(type.getTypename());
        showAmount();
    }

    private void showAmount() {
        txMonths.setText(String.valueOf(months));
        txType.setText(type == null ? getString(R.string.card_choose) : type.getTypename());
        // The price is unit price times months in BigDecimal, e.g. "30.5" for 3 months gives
        // "91.5" with no float rounding; getUnitprice must parse as a decimal number.
        txAmount.setText(type == null ? "" : MathsUtil.formatRmbToZh(
                new BigDecimal(type.getUnitprice()).multiply(new BigDecimal(months)).toPlainString()));
    }

    /** A list dialog of the names; picking one calls onPick with its index. */
    private void pick(List<String> names, DialogInterface.OnClickListener onPick) {
        // An empty list opens no dialog, so tapping a picker before its data has arrived does
        // nothing.
        if (!names.isEmpty())
            new AlertDialog.Builder(this).setItems(names.toArray(new String[0]), onPick).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card_apply_plate) {
            List<String> names = new ArrayList<>();
            for (BindCarInfo p : plates)
                names.add(p.getCarnumber());
            pick(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    choosePlate(which);
                }
            });
        } else if (id == R.id.card_apply_canton) {
            List<String> names = new ArrayList<>();
            for (CardSectionInfo c : cantons)
                names.add(c.getCanname());
            pick(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    txCanton.setText(cantons.get(which).getCanname());
                    // The chosen section is cleared because the list is about to be replaced with
                    // the new canton's sections; the old type stays set, but submit still refuses
                    // until a section is picked.
                    section = null;
                    PtrParamInfo param = new PtrParamInfo();
                    param.cantonid = cantons.get(which).getCantonid();
                    // A fresh PtrParamInfo carries only the canton id for this load.
                    sectionHelper.reqLoadData(param);
                }
            });
        } else if (id == R.id.card_apply_type) {
            List<String> names = new ArrayList<>();
            for (CardTypeInfo t : types)
                names.add(t.getTypename());
            pick(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    chooseType(which);
                }
            });
        } else if (id == R.id.card_apply_minus || id == R.id.card_apply_plus) {
            // Steps by one and clamps to 1..12, e.g. minus at 1 gives max(1, 0) = 1 and plus at 12
            // gives min(12, 13) = 12; showAmount then redraws count and price.
            months = Math.max(1, Math.min(12, months + (id == R.id.card_apply_plus ? 1 : -1)));
            showAmount();
        } else if (id == R.id.card_apply_submit) {
            submit();
        }
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.card_apply_name)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.card_apply_phone)).getText().toString().trim();
        // The choices are checked before the text fields, so each tap shows at most one message.
        if (plate == null || section == null || type == null) {
            showMsg("请选择车牌、路段和月卡类型");
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showMsg("请填写姓名和手机号");
        } else {
            // On success, the server's card, not the local choices, drives payment: its total
            // price is the amount and the card travels in the bundle under "data".
            request(model.addMonthCard(null, null, name, phone, months, plate, section, type), new BaseSubscriber<CardInfo>(this, this) {
                @Override
                protected void onUserSuccess(CardInfo info) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", info);
                    PaySubActivity.to(CardApplyActivity.this, PaySubActivity.INTENT_FROM_FLAG_APPLY_CARD_CZ,
                            info.getTotalprice(), getString(R.string.card_pay_title), false, bundle);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes all pending requests; the section helper is then given its own
        // onDestroy before the base class runs.
        subscriptions.clear();
        sectionHelper.onDestroy();
        super.onDestroy();
    }
}
