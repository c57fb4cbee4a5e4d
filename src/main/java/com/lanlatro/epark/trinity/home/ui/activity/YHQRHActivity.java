/*
 * Lets the user redeem a coupon code. The screen shows tips taken from the home presenter's cached
 * base info. On submit, the text is checked for being empty or under 16 characters before the
 * presenter is asked to activate it. On success the field is cleared and the exchange result
 * screen opens with the returned coupon. The back button closes the screen, and the history link
 * opens past exchanges.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.entity.ExchangeCoupon;
import com.lanlatro.epark.trinity.home.interfaces.ActiveCouponCardContract;
import com.lanlatro.epark.trinity.home.model.ActiveCouponCardModel;
import com.lanlatro.epark.trinity.home.presenter.ActiveCouponCardPresenter;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

/**
 * desc   : 优惠卷兑换
 */

public class YHQRHActivity extends BasisActivity<ActiveCouponCardPresenter> implements ActiveCouponCardContract.IViewSub {
    ImageFiltrationView backBtn;
    Button submit;
    TextView tohistory;
    TextView tips;
    EditText edittext;

    @Override
    public int getLayoutId() {
        return R.layout.activecouponcard_layout;
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new ActiveCouponCardPresenter(this, this,new ActiveCouponCardModel());
    }

    @Override
    public void initView() {
        // Base info may not be loaded yet; then the tips view keeps its layout text, and a loaded
        // model with no tips shows an empty string.
        BaseInfoModel model = HomePresenter.getBaseInfo();
        if(model!=null){
            tips.setText(model.couponcardtips==null?"":model.couponcardtips);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void ActiveCouponCardSuccess(ExchangeCoupon couponCard) {
        // Clearing first means returning from the success screen shows an empty field rather than
        // the used code.
        edittext.setText("");
        ExchangeSuccess.to(this,couponCard);
    }

    @Override
    public void ActiveCouponCardFail() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
               finish();
                break;
            case R.id.tohistory:
                ExchangeCouponHistoryActivity.to(this);
                break;
            case R.id.submit:
                // Empty input gets its own message; otherwise a code of 15 characters is rejected
                // and one of 16 or more goes to the presenter.
                if(edittext.getText().toString().equals("")){
                    showMsg("请输入兑换码");
                    return;
                }else if (edittext.getText().toString().length()<16){
                    showMsg("请输入正确兑换码");
                    return;
                }else {
                    // The text is sent without trimming, so surrounding spaces count toward the
                    // 16-character check.
                    mPresenter.activeCouponCard(edittext.getText().toString());
                }
                break;

        }
    }
}
