/*
 * Shows a message taken from the launching Intent under a fixed title and, on button press, opens
 * the next screen chosen by the FROMTYPE extra.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

public class BindSuccessActivity extends BasisActivity {

    Button btnAddCar;
    TextView bindinfo;

    private String msg;
    private int fromtype;

    @Override
    public int getLayoutId() {
        return R.layout.jz_bind_successlayout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("申请成功", this, null);
    }

    @Override
    protected void initData() {
        // A missing FROMTYPE extra defaults to 0.
        fromtype = getIntent().getIntExtra("FROMTYPE", 0);

        msg = getIntent().getStringExtra("msg");

        bindinfo.setText(msg);
    }

    public void onViewClicked() {
        // Only 1000 leads to FastParkSubActivity; 0 from a missing extra, or any other value, goes
        // to BindCarListActivity.
        if(fromtype==1000){
            FastParkSubActivity.to(this,true);
        }else{
            BindCarListActivity.to(this);
        }

    }
}
