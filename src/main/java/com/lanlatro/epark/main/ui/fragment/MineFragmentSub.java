/*
 * Customizes the "mine" menu: onItemClick routes each item flag to a screen, a dialog or no
 * action, and hands unknown flags to MineFragment. Most entries log an analytics event and pass a
 * login check that returns early for a guest. The customer-service entry reads the phone number
 * and service hours from HomePresenter's shared base info, and callphone falls back to the item's
 * remark for the number. onExtendItem fills the service-hours text for that same row.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.ui.activity.CardActivity;
import com.lanlatro.epark.complaint.activity.FeedbackActivitySub;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceAreaActivitySub;
import com.lanlatro.epark.mine.ui.activity.CouponSubActivity;
import com.lanlatro.epark.mine.ui.activity.ElectronicInvoiceActivitySub;
import com.lanlatro.epark.mine.ui.activity.SettingActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.home.ui.activity.BindCarListActivity;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.main.ui.fragment.MineFragment;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MineFragmentSub extends MineFragment {

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Throws if the item's flag is null, since the switch needs a value.
        String flag = mMineAdapter.getListItem(position).getFlag();
        switch (flag) {
            case "ITEM_MINE_MONTH_CARD":
                UMAnalyzer.onEvent(mContext, "Me_invoice");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                CardActivity.to(mContext);

                break;
            case "ITEM_MINE_KFDH_JZ":
                BaseInfoModel model = HomePresenter.getBaseInfo();
                // Shows the service number as the dialog text, or an empty string when base info
                // is missing or has no number; confirming dials via callphone and cancelling does
                // nothing.
                showSelectDialogTips((model != null && (model.servicetel != null && !model.servicetel.isEmpty())) ? model.servicetel : "", "客服电话", new PubDialogHelper.PubDialogListener() {
                    @Override
                    public void callBack() {
                        // Looks the item up again when the button is pressed, using the position
                        // captured at click time.
                        callphone(mMineAdapter.getListItem(position));
                    }
                }, new PubDialogHelper.PubDialogListener() {
                    @Override
                    public void callBack() {
                    }
                }, false, "呼叫", "取消");
                break;
            case "ITEM_MINE_BDYHK_JZ":
                // Consumes the flag with no action, so the base class never handles it.
                break;

            case "ITEM_MINE_INVOICE":
                UMAnalyzer.onEvent(mContext, "Me_invoice");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                // The support configuration picks which invoice screen opens.
                if (Configurator.support().isNeedDivideInvoiceArea()) {
                    ElectronicInvoiceActivitySub.to(mContext);
                } else {
                    ElectronicInvoiceAreaActivitySub.to(mContext);
                }
                break;
            case "ITEM_MINE_BIND_PLATES":
                UMAnalyzer.onEvent(mContext, "Me_licenceplatebinding");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                BindCarListActivity.to(getContext(), true);
                break;
            case "ITEM_MINE_COUPON":
                UMAnalyzer.onEvent(mContext, "Me_coupon");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                CouponSubActivity.to(mContext);
                break;
            case "ITEM_MINE_SETTING":
                UMAnalyzer.onEvent(mContext, "Me_setup");
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                SettingActivity.to(getActivity());
                break;
            case "ITEM_MINE_FEEDBACK":
                if (AppFunctionUtil.isNotLogin(getActivity(), 10))
                    return;
                UserModel model1 = mPresenter.getUserModel();
                // Passes -1 as the unread count when no user model is available.
                FeedbackActivitySub.to(getContext(), model1 != null ? model1.getUnreadcnt() : -1);
                break;
            default:
                super.onItemClick(view, holder, position);
                break;
        }


    }

    @Override
    public void onExtendItem(ViewHolder holder, ItemConfigure config, String flag, int position) {
        switch (flag) {
            case "ITEM_MINE_KFDH_JZ":
                BaseInfoModel model = HomePresenter.getBaseInfo();
                // Without base info the row's text is left unchanged; a null service time becomes
                // an empty string.
                if (model != null)
                    holder.setText(R.id.item_mine_direction, model.servicetime != null ? model.servicetime : "");
                break;
            default:
                super.onExtendItem(holder, config, flag, position);
                break;
        }
    }

    /**
     * Prefers the service number from base info and falls back to the item's remark. ACTION_DIAL
     * opens the dialer prefilled with tel:<number> rather than placing the call. The analytics
     * event is logged even when no number is available, and any exception is printed and
     * swallowed.
     */
    public void callphone(ItemConfigure configure) {
        try {
            BaseInfoModel model = HomePresenter.getBaseInfo();
            String call = (model != null && (model.servicetel != null && !model.servicetel.isEmpty())) ? model.servicetel : configure.getRemark();
            if (!TextUtils.isEmpty(call)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + call)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            UMAnalyzer.onEvent(mContext, "Me_aboutus_service");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
