/*
 * Connects the views of MerchantParkingTicketActivity's layout to its fields with ButterKnife and
 * sends clicks on the minus, plus and confirm views to onViewClicked. The one-argument constructor
 * searches the activity's decor view; the two-argument one looks up each required id in the given
 * source view and fails if any is missing or of the wrong type. Each clickable view is kept in a
 * field so unbind can detach its listener, and unbind clears every field it set so the activity no
 * longer references the views.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class MerchantParkingTicketActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which marks the binding as cleared.
     */
    private MerchantParkingTicketActivity target;

    /**
     * Clickable views held so unbind can remove their listeners: minus, plus and confirm, in that
     * order.
     */
    private View view2131231750;
    private View view2131231758;
    private View view2131231066;

    public MerchantParkingTicketActivity_ViewBinding(MerchantParkingTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantParkingTicketActivity_ViewBinding(final MerchantParkingTicketActivity target, View source) {
        this.target = target;

        View view;
        target.headleftView = Utils.findRequiredViewAsType(source, R.id.head_left_tv, "field 'headleftView'", TextView.class);
        target.merchantNoData = Utils.findRequiredViewAsType(source, R.id.merchant_no_data, "field 'merchantNoData'", ListNoDataView.class);
        target.merchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_recycler_view, "field 'merchantRecyclerView'", PullToRefreshRecyclerView.class);
        // Lookup and cast are split because the same view also receives a click listener below.
        view = Utils.findRequiredView(source, R.id.month_card_minus, "field 'monthCardMinus' and method 'onViewClicked'");
        target.monthCardMinus = Utils.castView(view, R.id.month_card_minus, "field 'monthCardMinus'", ImageView.class);
        view2131231750 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity box gets no listener here; its text watcher is added by the activity.
        target.monthCardCount = Utils.findRequiredViewAsType(source, R.id.month_card_count, "field 'monthCardCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.month_card_plus, "field 'monthCardPlus' and method 'onViewClicked'");
        target.monthCardPlus = Utils.castView(view, R.id.month_card_plus, "field 'monthCardPlus'", ImageView.class);
        view2131231758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unitprice = Utils.findRequiredViewAsType(source, R.id.unitprice, "field 'unitprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view2131231066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantParkingTicketActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headleftView = null;
        target.merchantNoData = null;
        target.merchantRecyclerView = null;
        target.monthCardMinus = null;
        target.monthCardCount = null;
        target.monthCardPlus = null;
        target.unitprice = null;
        target.confirm = null;

        // Detaching the listeners drops their references to the activity.
        view2131231750.setOnClickListener(null);
        view2131231750 = null;
        view2131231758.setOnClickListener(null);
        view2131231758 = null;
        view2131231066.setOnClickListener(null);
        view2131231066 = null;
    }
}
