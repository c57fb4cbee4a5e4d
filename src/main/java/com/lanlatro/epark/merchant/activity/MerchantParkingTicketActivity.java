/*
 * Lets a merchant pick one parking ticket type for a chosen lot, set a quantity, and hand the
 * order to the payment screen. initData reads the merchant, the lot and a type from the launching
 * intent; initView then sets the title, builds a pull-to-refresh list of the lot's tickets through
 * PtrMvpHelper, and attaches a watcher to the quantity box. Tapping a ticket stores it as
 * parkTicketEntity and marks it selected in the adapter, while the minus, plus and confirm views
 * route to onViewClicked. The quantity text and the selected entity together drive the total shown
 * in unitprice, and confirm packs the selection into a PayEntity for PaySubActivity.
 */
package com.lanlatro.epark.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.merchant.adapter.ParkTicektListAdapter;
import com.lanlatro.epark.merchant.entity.ParkNameEntity;
import com.lanlatro.epark.merchant.entity.ParkTicketEntity;
import com.lanlatro.epark.merchant.entity.PayEntity;
import com.lanlatro.epark.merchant.model.ParkTicketListModel;
import com.lanlatro.epark.parking.ui.activity.PaySubActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class MerchantParkingTicketActivity extends BasisActivity {
    TextView headleftView;
    ListNoDataView merchantNoData;
    PullToRefreshRecyclerView merchantRecyclerView;
    ImageView monthCardMinus;
    EditText monthCardCount;
    ImageView monthCardPlus;
    TextView unitprice;
    TextView confirm;
    MerchantInfo merchantInfo;
    ParkNameEntity parkNameEntity;
    /**
     * Static, so it is shared by every instance of this screen and overwritten by each launch in
     * initData; it defaults to 0 when the intent carries no type.
     */
    public static int type;

    /**
     * Ticket picked from the list; it stays null until the first item tap, and while it is null
     * the total in unitprice is left untouched.
     */
    ParkTicketEntity parkTicketEntity;

    private PtrMvpHelper<ParkTicketEntity> mPtrMvpHelper;

    private ParkTicektListAdapter parkListAdapter;

    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void to(Context context, MerchantInfo merchantInfo, ParkNameEntity parkNameEntity, int type) {
        Intent intent = new Intent(context, MerchantParkingTicketActivity.class);
        intent.putExtra("data", merchantInfo);
        intent.putExtra("parkname", parkNameEntity);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("data");
        parkNameEntity = (ParkNameEntity) getIntent().getSerializableExtra("parkname");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.parkticket_merchantlayout;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("商户购券", this, null);
        // initPtr reads parkNameEntity, which only initData assigns, so initData must already have
        // run before this call.
        initPtr();
        initEditText();

    }

    private void initEditText() {
        monthCardCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A bare "0" is left as is, which lets the empty-input step below write "0"
                // without the nested watcher call stripping it again.
                if (s.toString().equals("0")) {
                    return;
                }
                // strip a leading zero and fall back to "0" for empty input
                if (s.toString().startsWith("0")) {
                    // setText re-enters this watcher with the new text, so "007" becomes "07" and
                    // then "7" through nested calls, and the cursor is put after the first
                    // character.
                    monthCardCount.setText(s.toString().replaceFirst("0", ""));
                    monthCardCount.setSelection(1);
                }
                if (s.toString().equals("")) {
                    monthCardCount.setText("0");
                    monthCardCount.setSelection(1);
                }
                // Reads the box again rather than s, since the steps above may have replaced the
                // text; typing "05" yields 5 here.
                int count1 = Integer
                        .valueOf(monthCardCount.getText().toString());
                // Only toggles the minus and plus buttons; unlike setCount it does not rewrite the
                // box, so a typed value above 9999 stays until setCount runs.
                setenabledMinPlus(count1);
                if(parkTicketEntity == null){
                    return;
                }
                // The total is the quantity times the selected ticket's unit price, e.g. 3 times
                // "2.5" gives "7.5" before formatting.
                unitprice.setText(MathsUtil
                        .formatRmbToZh(String.valueOf(count1 * Double.valueOf(parkTicketEntity.getUnitprice()))));

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo paramsInfo = new PtrMvpHelper.PtrParamsInfo();
        PtrParamInfo params = new PtrParamInfo();
        // The ticket query is keyed by the id of the lot passed in from the lot list.
        params.ploid = parkNameEntity.getId();
        // Binds the helper to this screen, the recycler and the empty-state view; Mode.BOTH
        // enables both pull-down and pull-up on the list.
        paramsInfo.IView(this).Context(mContext)
                .ptrListView(merchantRecyclerView)
                .emptyView(merchantNoData)
                .isLoadData(true)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);

        // The helper asks these overrides for the model that fetches ticket rows and for the
        // adapter that shows them.
        mPtrMvpHelper = new PtrMvpHelper<ParkTicketEntity>(paramsInfo, params) {

            @Override
            public PullToRefreshModel getPtrModel() {

                return new ParkTicketListModel();
            }

            @Override
            public MultiItemTypeAdapter<ParkTicketEntity> getMultiItemAdapter(final Activity mContext, final List<ParkTicketEntity> params) {
                // The adapter is kept in a field because confirm later asks it for the selected
                // ticket id.
                parkListAdapter = new ParkTicektListAdapter(mContext, params);
                parkListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Ignores taps when the list is empty or the tapped row holds no entity.
                        if (params == null || params.size() <= 0 || params.get(position) == null) {
                            return;
                        }
                        parkListAdapter.setSelectTicketID(params.get(position).getTicketsid());
                        // A full redraw lets the previously selected row lose its mark.
                        parkListAdapter.notifyDataSetChanged();
                        parkTicketEntity  =  params.get(position);
                        int count = Integer
                                .valueOf(monthCardCount.getText().toString());
                        // Re-applying the current quantity clamps it and recomputes the total with
                        // the new ticket's unit price.
                        setCount(count);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                return parkListAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9,2);
            }
        };
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.month_card_minus:
                int count = Integer
                        .valueOf(monthCardCount.getText().toString());
                // setCount clamps the result, so a step below 1 or above 9999 leaves the box at
                // the limit.
                setCount(count - 1);
                break;
            case R.id.month_card_plus:
                count = Integer
                        .valueOf(monthCardCount.getText().toString());
                setCount(count + 1);
                break;
            case R.id.confirm:
                // Confirm is refused until a ticket row has been tapped.
                if (parkListAdapter.getSelectTicketID() == null) {
                    showMsg("请选择停车券");
                    return;
                }
                // Brings a typed quantity into 1..9999 and refreshes the total before sending.
                count = Integer
                        .valueOf(monthCardCount.getText().toString());
                setCount(count);
                Bundle bundle = new Bundle();
                PayEntity payEntity = new PayEntity();
                // The order carries merchant id, quantity text, lot id and ticket id; merchantInfo
                // must hold merchant data at this point.
                payEntity.setMerchantid(merchantInfo.getMerchantdata().getId());
                payEntity.setNum(monthCardCount.getText().toString());
                payEntity.setPloid(parkNameEntity.getId());
                payEntity.setTicketid(parkListAdapter.getSelectTicketID());
                bundle.putSerializable("data", payEntity);
                // Strips any 元 character from the displayed total so the amount is passed on as
                // plain text; the total was just refreshed by setCount above.
                PaySubActivity.to(this, 136, unitprice.getText().toString().replace("元", ""), "商户购券", false, bundle);
                break;
        }
    }

    /**
     * Enables both buttons, then disables minus at or below 1 and plus at or above 9999, leaving
     * the box text as typed.
     */
    private void setenabledMinPlus(int count) {
        monthCardMinus.setEnabled(true);
        monthCardPlus.setEnabled(true);
        if (count <= 1) {
            monthCardMinus.setEnabled(false);
            count = 1;
        }
        if (count >= 9999) {
            monthCardPlus.setEnabled(false);
        }
    }

    /**
     * Clamps to 1..9999, e.g. 0 becomes 1 with minus disabled and 10000 becomes 9999 with plus
     * disabled, then writes the value back and moves the cursor to the end.
     */
    private void setCount(int count) {
        monthCardMinus.setEnabled(true);
        monthCardPlus.setEnabled(true);
        if (count <= 1) {
            monthCardMinus.setEnabled(false);
            count = 1;
        }
        if (count >= 9999) {
            monthCardPlus.setEnabled(false);
            count = 9999;
        }
        // Writing the text also fires the quantity watcher, which recomputes the total as well.
        monthCardCount.setText(count + "");
        monthCardCount.setSelection(monthCardCount.getText().toString()
                .length());
        // A unit price that is not a number is caught here and leaves the previous total
        // displayed.
        try {
            if(parkTicketEntity == null){
                return;
            }
            // Two tickets at "5.00" give 10.0, which reaches the formatter as "10.0".
            Double result = count * Double.valueOf(parkTicketEntity.getUnitprice());
            unitprice.setText(MathsUtil
                    .formatRmbToZh(String.valueOf(result)));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initPresenter() {

    }
}
