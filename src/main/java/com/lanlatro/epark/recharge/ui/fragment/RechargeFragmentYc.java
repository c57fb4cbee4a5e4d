/*
 * Runs a top-up screen: the user picks a preset amount or types one, picks a pay channel, and taps
 * the recharge button, which passes the channel and the typed text to the presenter.
 * RechargeFragmentYc_ViewBinding injects the layout views into the package-private fields. initReq
 * and the click handlers use the presenter created in initPresenter. The presenter gets this
 * fragment as its view, and the IViewSub callbacks below show limit tips, fill the pay-channel
 * list, throttle the button and show a share dialog. The submit button stays disabled until the
 * amount text passes checkAmount.
 */
package com.lanlatro.epark.recharge.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PayConfigInfo;
import com.lanlatro.epark.entity.PayConfigList;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.parking.adapter.RechargeAmountAdapter;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.recharge.adapter.PayListAdapterYc;
import com.lanlatro.epark.recharge.interfaces.RechargeContractYc;
import com.lanlatro.epark.recharge.model.RechargeModelYc;
import com.lanlatro.epark.recharge.presenter.RechargePresenterYc;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ClearEditTextForWallet;
import com.lanlatro.epark.view.dialog.ShareRechargeDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class RechargeFragmentYc extends BasisFragment<RechargePresenterYc> implements RechargeContractYc.IViewSub, View.OnClickListener {
    /**
     * These fields are package-private so that the binding class in the same package can assign
     * them; they are null again after unbind.
     */
    View mTipsLayout;
    TextView mTipsTv;
    View mTipsClose;
    RecyclerView mAmountRecyclerView;
    ClearEditTextForWallet mAmountEdit;
    View mAmountClose;
    RecyclerView mRecyclerView;
    Button mRechargeBtn;

    private RechargeAmountAdapter mRechargeAmountAdapter;
    private PayListAdapterYc mPayListAdapter;
    /**
     * Counts recharge taps that get past the login check; it is used only in the debug log.
     */
    int clickCount;
    /**
     * Delay in milliseconds before setMoneyBtn re-enables the submit button.
     */
    public final long INTERVAL = 3000;

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter can call back into the IViewSub
        // methods below.
        mPresenter = new RechargePresenterYc(getActivity(), this, new RechargeModelYc());
    }

    @Override
    public void initReq() {
        super.initReq();
        mPresenter.reqRechargeList(); // 查询支付列表
        reqLimitRecharge(); // 查询最大最小充值金额
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(View layout) {

        AppUiUtil.initTitleLayout("快速充值", getActivity(), null);
        UMAnalyzer.onEvent(mContext, "Topup_click");

        // The tips bar stays hidden until showLimitTips fills it, and the clear icon stays hidden
        // until the user types.
        mTipsLayout.setVisibility(View.GONE);
        mAmountClose.setVisibility(View.INVISIBLE);

        mAmountRecyclerView.setNestedScrollingEnabled(false);
        mAmountRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRechargeAmountAdapter = new RechargeAmountAdapter(getContext());
        mAmountRecyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.layout_16)));
        mAmountRecyclerView.setAdapter(mRechargeAmountAdapter);
        // Preset amounts are shown in a two-column grid, and the adapter hands these Integers back
        // through getListItem.
        mRechargeAmountAdapter.addData(500, 200, 100, 50);
        mRechargeAmountAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!mAmountEdit.clearAll) { // 点击清除文本按钮，不监听

                    Integer listItem = mRechargeAmountAdapter.getListItem(position);
                    // The field is filled only when it takes decimal numbers; for example, tapping
                    // the 200 tile writes "200.00", puts the caret at the end and marks that tile
                    // selected.
                    if (mAmountEdit.getInputType() == (InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)) {
                        mAmountEdit.setText(String.valueOf(listItem).concat(".00"));
                        mAmountEdit.setSelection(mAmountEdit.length());
                        mRechargeAmountAdapter.setSelectedPosition(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRechargeBtn.setOnClickListener(this);
        mTipsClose.setOnClickListener(this);
        mAmountClose.setOnClickListener(this);
        mAmountEdit.setClearListener(new ClearEditTextForWallet.ClearEditListener() {
            @Override
            public void clearEditListen(final int inputType) {
                // Emptying the field drops the tile highlight and disables submit.
                mRechargeAmountAdapter.clearSelectedPosition();
                setSubmitBtn(true); // 禁用按钮
            }

            @Override
            public void haveEditListen() {
                // Submit is enabled first, then the check below disables it again for text that
                // fails checkAmount, so the button state follows every edit.
                setSubmitBtn(false);
                mAmountClose.setVisibility(View.VISIBLE);
                String amountStr = mAmountEdit.getText().toString();
                // Invalid text is left as typed. The caret is moved to the end, and the
                // submit button is disabled.
                boolean correct = checkAmount(amountStr);
                if (!correct) {
                    setSubmitBtn(true); // 禁用按钮
                    mAmountEdit.setSelection(mAmountEdit.length());
                }
            }

            @Override
            public void unselectAny() {
                // Raising clearAll around the reset makes onItemClick ignore tile clicks while the
                // selection is cleared; lowering it afterwards lets normal clicks through again.
                mAmountEdit.clearAll = true;
                mRechargeAmountAdapter.clearSelectedPosition();
                mAmountEdit.clearAll = false;
            }
        });
        // Submit starts disabled, and the first valid edit enables it.
        setSubmitBtn(true); // 禁用按钮
    }

    @Override
    public void onShowPageChanged(boolean isShow) {
        super.onShowPageChanged(isShow);
        if (isShow) {
            startPageDuration();
        } else {
            stopPageDuration();
        }
    }

    @Override
    protected void onPageDuration(int time) {
        super.onPageDuration(time);
        // Zero or negative durations are not reported.
        if (time > 0) {
            UMAnalyzer.onEvent(mContext, "Topup_lasting", time);
        }
    }

    @Override
    public void showUserBalance() {

    }

    /**
     * true disables the button and false enables it; enabled and clickable are always set
     * together.
     */
    private void setSubmitBtn(boolean clear) {
        if (clear) {
            mRechargeBtn.setEnabled(false);
            mRechargeBtn.setClickable(false);
        } else {
            mRechargeBtn.setEnabled(true);
            mRechargeBtn.setClickable(true);
        }
    }

    /**
     * 校验金额格式：正整数或最多带两位小数的金额
     */
    public boolean checkAmount(String strAmount) {
        // String.matches needs the whole string to match one alternative: "12", "12.5", "0.05" and
        // "0" pass, while "012" and "12.345" fail.
        String strPat = "^([1-9]\\d*\\.?\\d{0,2})|(0\\.\\d{0,2})|([1-9]\\d*)|0$";
        return strAmount.matches(strPat);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_amount_close:
                mAmountEdit.setText("");
                mAmountClose.setVisibility(View.INVISIBLE);
                break;
            case R.id.recharge_btn:
                // 点击充值按钮
                UMAnalyzer.onEvent(mContext, "Topup_confirm");
                // When the user is not logged in, the method returns before any request is made.
                if (AppFunctionUtil.isNotLogin(mContext, 10)) { // 用户未登录
                    return;
                }
                TagUtil.showLogDebug("点击了" + (++clickCount) + "次");
                // No request is made until showPayConfig has built the adapter and getInfo returns
                // a channel.
                if (mPayListAdapter == null) return;
                PayConfigInfo mPayInfo = mPayListAdapter.getInfo();
                if (mPayInfo == null) return;
                MultiPayInfo multiPayInfo = new MultiPayInfo(mPayInfo.channel, mPayInfo.subtype);
                // A channel this build cannot handle produces a message instead of a request;
                // otherwise the raw field text, not a parsed number, is sent as the amount.
                if (!multiPayInfo.isUsable()) {
                    showMsg("当前版本暂不支持此支付方式，请重新尝试或检查版本");
                } else {
                    reqRechargeChannel(multiPayInfo, mAmountEdit.getText().toString());
                }
                break;
            case R.id.recharge_tips_close:
                mTipsLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setMoneyBtn() {
        // Submit is disabled at once and re-enabled after INTERVAL (3000 ms), so taps within that
        // window do nothing; the re-enable is skipped when the context is null or finishing.
        setSubmitBtn(true);
        mRechargeBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null && !mContext.isFinishing() == true) {
                    setSubmitBtn(false);
                }
            }
        }, INTERVAL);
    }

    /**
     * 查询最大最小充值金额
     */
    private void reqLimitRecharge() {
        mPresenter.reqLimitRecharge();
    }

    protected void reqRechargeChannel(MultiPayInfo multiPayInfo, String amount) {
        mPresenter.reqRechargeChannel(multiPayInfo, amount);
    }

    @Override
    public void showLimitTips(String limitMessage) {
        // Makes the tips bar visible again even if the user closed it earlier.
        mTipsTv.setText(limitMessage);
        mTipsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareDialog(ResPromotionEntity obj, String failMessage) {
        // The dialog is built once and kept in pubDialogHelper; later calls only show it again, so
        // they do not use the obj and failMessage they pass.
        if (pubDialogHelper.getShareDialog() == null) {
            obj.localPromoresult = "充值成功"; //弹框主标题
            obj.localPromoShareTitle = "分享给好友";
            obj.refid = failMessage;
            ShareRechargeDialog dialog = ShareRechargeDialog.createDialog(mContext, obj, "1");
            pubDialogHelper.setShareDialog(dialog);
        } else {
            pubDialogHelper.getShareDialog().show();
        }
    }

    @Override
    public void showPayConfig(PayConfigList list) {
        // Nothing changes when both channel levels are null; if only one level is null, it is
        // still passed on to the adapter.
        if (list.datalevel1 == null && list.datalevel2 == null) return;
        // The adapter, layout manager and click listener are set up on the first call only; later
        // calls swap in new data.
        if (mPayListAdapter == null) {
            mPayListAdapter = new PayListAdapterYc(mContext, list.datalevel1, list.datalevel2);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(mPayListAdapter);
            mPayListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view2, RecyclerView.ViewHolder holder, int position) {
                    // Records the tapped position in the adapter; the recharge click reads the
                    // chosen channel from the adapter through getInfo.
                    mPayListAdapter.setPosition(position);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            mPayListAdapter.setData(list.datalevel1, list.datalevel2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_yc;
    }

}
