/*
 * Binds the parking detail screen's views to fields on ScanParkDetailActivity using ButterKnife's
 * Utils lookups. A lookup fails with an exception that names the field when the id is missing or
 * the view has another type. The plate bind-state label, the submit button and the back button
 * each forward clicks to target.onClick through a DebouncingOnClickListener. unbind nulls every
 * field and then detaches those three listeners, using view references kept only for that purpose.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.ScanDetailPointView;

public class ScanParkDetailActivity_ViewBinding implements Unbinder {
    private ScanParkDetailActivity target;
    /**
     * The three clickable views are kept here because unbind clears the activity's fields first
     * and still needs them to remove the listeners.
     */
    private View plateBindStateView;
    private View submitView;
    private View backBtnView;

    public ScanParkDetailActivity_ViewBinding(ScanParkDetailActivity target) {
        // This searches the window's decor view, so setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }


    public ScanParkDetailActivity_ViewBinding(final ScanParkDetailActivity target, View decorView) {
        this.target = target;
        target.txScanDetailMoney = Utils.findRequiredViewAsType(decorView,
                R.id.tx_scan_detail_money, "field 'txScanDetailMoney'", TextView.class);
        target.txScanDetailMoneyTip = Utils.findRequiredViewAsType(decorView,
                R.id.tx_scan_detail_money_tip, "field 'txScanDetailMoneyTip'", TextView.class);
        target.userMoney = Utils.findRequiredViewAsType(decorView, R.id.scan_user_money,
                "field 'userMoney'", LinearLayout.class);
        target.scanPonitOne = Utils.findRequiredViewAsType(decorView, R.id.scan_ponit_one,
                "field 'scanPonitOne'", ScanDetailPointView.class);
        target.scanPonitTwo = Utils.findRequiredViewAsType(decorView, R.id.scan_ponit_two,
                "field 'scanPonitTwo'", ScanDetailPointView.class);
        target.scanPonitThree = Utils.findRequiredViewAsType(decorView, R.id.scan_ponit_three,
                "field 'scanPonitThree'", ScanDetailPointView.class);
        target.scanPonitFour = Utils.findRequiredViewAsType(decorView, R.id.scan_ponit_four,
                "field 'scanPonitFour'", ScanDetailPointView.class);
        target.txPlateNum = Utils.findRequiredViewAsType(decorView, R.id.tx_plate_num,
                "field 'txPlateNum'", TextView.class);
        target.txPlateType = Utils.findRequiredViewAsType(decorView, R.id.tx_plate_type,
                "field 'txPlateType'", TextView.class);
        // One lookup serves both the field and the listener, which is why the description names
        // both.
        View view = Utils.findRequiredView(decorView, R.id.tx_plate_bind_state,
                "field 'txPlateBindState' and method 'onClick'");
        target.txPlateBindState = Utils.castView(view, R.id.tx_plate_bind_state,
                "field 'txPlateBindState'", TextView.class);
        plateBindStateView = view;
        // The debouncing listener drops a click that arrives in quick succession after another, so
        // a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txOrderLoc = Utils.findRequiredViewAsType(decorView, R.id.tx_park_order_loc,
                "field 'txOrderLoc'", TextView.class);
        target.txOrderEmployee = Utils.findRequiredViewAsType(decorView, R.id.tx_park_order_employee,
                "field 'txOrderEmployee'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(decorView, R.id.scan_detail_no_data,
                "field 'emptyView'", ListNoDataView.class);
        target.scScanDetail = Utils.findRequiredViewAsType(decorView, R.id.scan_detail_scroll_view,
                "field 'scScanDetail'", ScrollView.class);
        target.txOderGoTips = Utils.findRequiredViewAsType(decorView, R.id.tx_order_going_tips,
                "field 'txOderGoTips'", TextView.class);

        target.llSubmit = Utils.findRequiredViewAsType(decorView, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        View view2 = Utils.findRequiredView(decorView, R.id.btn_scan_detail_submit, "field 'btnScanDetailSubmit' and method 'onClick'");
        target.btnScanDetailSubmit = Utils.castView(view2, R.id.btn_scan_detail_submit, "field 'btnScanDetailSubmit'", Button.class);
        submitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back button only gets a listener and has no field on the activity; view2 is reused
        // for it after the submit button is stored.
        view2 = Utils.findRequiredView(decorView, R.id.back_btn, "method 'onClick'");
        backBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ScanParkDetailActivity target = this.target;
        // A second call throws, because target was cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated call is caught by the check
        // above.
        this.target = null;
        target.txScanDetailMoney = null;
        target.txScanDetailMoneyTip = null;
        target.userMoney = null;
        target.scanPonitOne = null;
        target.scanPonitTwo = null;
        target.scanPonitThree = null;
        target.scanPonitFour = null;
        target.txPlateNum = null;
        target.txPlateType = null;
        target.txPlateBindState = null;
        target.txOrderLoc = null;
        target.txOrderEmployee = null;
        target.emptyView = null;
        target.scScanDetail = null;
        target.txOderGoTips = null;

        target.llSubmit = null;
        target.btnScanDetailSubmit = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        plateBindStateView.setOnClickListener(null);
        plateBindStateView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
