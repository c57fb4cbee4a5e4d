/*
 * Shows one refund feedback record and lets the user cancel it. The launch intent carries a status
 * code and an order id. initData styles the result banner from the status, so the bound views must
 * already be in place when it runs. initView sets the title and wires the cancel button to the
 * presenter. When the cancel succeeds, the presenter calls onRefundCancelSuccess, which shows a
 * message and closes the screen.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.refund.contract.RefundContract;
import com.lanlatro.epark.refund.entity.RefundResult;
import com.lanlatro.epark.refund.model.RefundModel;
import com.lanlatro.epark.refund.presenter.RefundPresenterYN;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * 反馈详情类
 */
public class RefundDetailActivity extends BasisActivity<RefundPresenterYN> implements RefundContract.IViewSub {
    @BindView(R.id.cancelbutton)
    TextView cancelbutton;
    @BindView(R.id.cancellayout)
    LinearLayout cancellayout;
    @BindView(R.id.refuselayout)
    LinearLayout refuselayout;
    @BindView(R.id.refuseimage)
    ImageView refuseimage;
    @BindView(R.id.refusetext)
    TextView refusetext;
    /**
     * Status code read from the launch intent; it is 0 when the extra is absent, and 0 matches no
     * case in initData.
     */
    private int status;
    private String orderid;

    /**
     * The extra keys "status" and "orderid" must match the keys initData reads back.
     */
    public static void to(Context context, int status, String orderid) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("orderid", orderid);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        status = getIntent().getIntExtra("status", 0);
        orderid = getIntent().getStringExtra("orderid");
        // Only statuses 2 and 4 change the banner; 1, 3, 5 and any other value keep the layout's
        // default look. Status 2 swaps the background, icon and text, while 4 swaps only the
        // background and icon and keeps the existing text.
        switch (status) {
            case 1:
                break;
            case 2:
                refuselayout.setBackgroundResource(R.drawable.refunddetail_brefuse);
                refuseimage.setImageResource(R.mipmap.refuse);
                refusetext.setText("反馈失败");
                break;
            case 3:
                break;
            case 4:
                refuselayout.setBackgroundResource(R.drawable.refunddetail_bgs);
                refuseimage.setImageResource(R.mipmap.jz_okicon);
                break;
            case 5:
                break;
        }
    }

    @Override
    public void initPresenter() {
        // The activity itself is passed as both of the first two arguments, and RefundModel
        // supplies the requests.
        mPresenter = new RefundPresenterYN(this, this, new RefundModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.refund_detail_layout;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("反馈详情", this, true, null);
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored user name, or the stored phone number when the name is an empty
                // string.
                String account = SettingPreferences.getInstance().getUserName().isEmpty() ? SettingPreferences.getInstance().getUserPhone() : SettingPreferences.getInstance().getUserName();
                // The order id is the appid that the record list passed in; the third argument is
                // left null.
                mPresenter.cancelWithdrawOrder(orderid,account,null);
            }
        });
    }

    /**
     * The refund result callbacks have empty bodies, because this screen only issues cancel
     * requests.
     */
    @Override
    public void onRefundSuccess(RefundResult refundResult) {

    }

    @Override
    public void onRefundFail(ResBase resBase) {

    }

    @Override
    public void onRefundCancelSuccess(ResBase resBase) {
        // Finishing returns to the record list, whose onResume reloads the records so the
        // cancelled entry is fetched again.
        showMsg("取消成功");
        finish();
    }

    /**
     * A failed cancel leaves the screen open and shows nothing.
     */
    @Override
    public void onRefundCancelFail(ResBase resBase) {

    }
}
