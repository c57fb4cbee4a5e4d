/*
 * Customizes the home screen's shortcut grid, plate-binding entry and road-parking entry.
 * onShortcutItemClick maps each shortcut flag to a screen, a notice or an analytics event, and
 * hands any unknown flag to HomeFragment. Several actions first pass a login check that returns
 * early when the user isn't logged in. After the base class finishes handling home data, it shows
 * a one-time prompt when the shared base info reports incomplete plate bindings.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.lanlatro.epark.arrears.ui.activity.ArrearsPaymentActivity;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.BindCarListActivity;
import com.lanlatro.epark.trinity.home.ui.activity.HomeMoreActivityYn;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.main.ui.fragment.HomeFragment;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;

import java.util.List;

public class HomeFragmentSub extends HomeFragment {


    @Override
    public void onShortcutItemClick(View itemView, RecyclerView.ViewHolder holder, ItemConfigureAdapter adapter, int pos) {
        // The switch needs a non-null flag; a null flag throws.
        ItemConfigure item = adapter.getListItem(pos);
        switch (item.getFlag()) {
            case "ITEM_HOME_PAYMENT_ARREARS":
                // Gated cases return instead of breaking, so nothing after the check runs when the
                // user isn't logged in.
                if (AppFunctionUtil.isNotLogin(mContext, 10))
                    return;
                startActivity(new Intent(getActivity(), ArrearsPaymentActivity.class));
                break;
            case "ITEM_HOME_MONTH_CARD":
                // The event is logged before the login check, so it is recorded even when the
                // check stops the navigation.
                UMAnalyzer.onEvent(mContext, "Me_invoice");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                CardActivity.to(mContext);
                break;
            case "ITEM_HOME_PAYMENT_OTHERS":
                // Opens the page without a login check, then logs the event.
                AppFunctionUtil.swithNativePage(mContext, MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER);
                UMAnalyzer.onEvent(mContext, "Home_payforothers");
                break;
            case "ITEM_HOME_PARK_ROAD":
                toRoadParking();
                break;
            case "ITEM_HOME_PARK_RECORD":
                AppFunctionUtil.swithNativePage(mContext, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                UMAnalyzer.onEvent(mContext, "Home_ordersrecord");
                break;
            case "ITEM_HOME_INVOICE_JZ":
                UMAnalyzer.onEvent(mContext, "Me_invoice");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                showMsg("该功能暂未开放");
                break;
            case "ITEM_HOME_MORE_JZ":
                BaseInfoModel baseInfoModel = HomePresenter.getBaseInfo();
                // Passes null banners when base info hasn't loaded.
                HomeMoreActivityYn.to(getContext(), baseInfoModel != null ? baseInfoModel.bannerMap : null);
                break;
            case "ITEM_HOME_PARK_CHARGE":
                showMsg("该功能暂未开放");
                break;
            default:
                // Any flag not listed keeps the base class behaviour.
                super.onShortcutItemClick(itemView, holder, adapter, pos);
                break;
        }
    }

    @Override
    public void onBindPlatesClick(List<BindCarInfo> plates, BindCarInfo carInfo, int position, boolean hasUnBind) {
        // Stops silently when not logged in or when HomePresenter.isTrinityEnable() is false, so
        // no event is logged in either case.
        if (AppFunctionUtil.isNotLogin(getActivity(), 10))
            return;
        if (!HomePresenter.isTrinityEnable()) {
            return;
        }
        Log.e("onBindPlatesClick: ", hasUnBind + "");

        // hasUnBind picks the overload that passes true to the list screen.
        if (hasUnBind) {
            BindCarListActivity.to(getContext(), true);
        } else {
            BindCarListActivity.to(getContext());
        }
        UMAnalyzer.onEvent(mContext, "Home_boundlicenceplate");
    }

    @Override
    public void onHandleDataComplete(BaseInfoModel model, boolean isSucceed) {
        super.onHandleDataComplete(model, isSucceed);
        // Runs after the base handling, for both successful and failed loads.
        showhasCompletion();
    }

    /**
     * Per-instance flag that limits the completion prompt to one showing; a new fragment instance
     * can show it again.
     */
    boolean hasshow;

    private void showhasCompletion() {
        BaseInfoModel baseInfo = HomePresenter.getBaseInfo();
        // The prompt needs hasCompletion to equal the string "1"; any other value, or missing base
        // info, skips it.
        if (baseInfo != null && "1".equals(baseInfo.hasCompletion) && !hasshow) {
            hasshow = true;
            showOnlyMsgDialog("您有未补全的车牌绑定信息\n请及时完善", "温馨提示", new PubDialogHelper.PubDialogListener() {
                @Override
                public void callBack() {

                }
            }, false);
        }
    }


    @Override
    protected void toRoadParking() {
        // Delegates with a park type of 0.
        toRoadParking(0);
    }

    @Override
    protected void toRoadParking(int parkType) {
        UMAnalyzer.onEvent(mContext, "Home_onstreetparking");

        // Logs the event before the login check, so it is recorded even for a guest.
        if (AppFunctionUtil.isNotLogin(getActivity(), 10))
            return;

        // With road parking supported and open, an active road-parking record either triggers the
        // contribute-switch request or opens parking directly, and no record shows the no-vehicle
        // notice. When unsupported, the same notice shows only if the not-open prompt is enabled;
        // otherwise nothing happens.
        if (Configurator.trinity().isSupportAndOpenRoadParking()) {
            if (HomePresenter.hasRoadParking()) {
                if (Configurator.support().isNeedContribute()) {
                    mPresenter.reqSwitchContribute();
                } else {
                    AppFunctionUtil.toParking(getContext());
                }
            } else {
                showMsg("暂无在停车辆");
            }
        } else if (Configurator.trinity().isShowNotOpenPrompt()) {


            showMsg("暂无在停车辆");


        }
    }
}
