/*
 * Asks the member for the tail of the car's frame and engine numbers, checks only that enough
 * characters were typed, and sends them with the plate to the server. The car data comes in as a
 * serialized ResCarVeri extra read in initData, which must run before initView uses it. There is
 * no presenter; the request goes straight through PubModel.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.entity.ResCarVeri;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.model.PubModel;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * 验一车两证: proves the car (extra "INTENT_FLAG_VER_DATA") by the last characters of its frame
 * and engine numbers; once the server accepts them the screen returns RESULT_OK.
 */
public class VeriCarPlateActivity extends BasisActivity {
    TextView txVeriCarNum;
    ImageView ivFrameNum;
    EditText etFrameNum;
    ImageView ivEngineNum;
    EditText etEngineNum;
    Button btnVeriCar;
    RelativeLayout rlFrameCar;
    RelativeLayout rlFrameEngine;
    private ResCarVeri mVeri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_veri_car_plate;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        mVeri = (ResCarVeri) getIntent().getSerializableExtra("INTENT_FLAG_VER_DATA");
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("车辆验证", this, null);
        // mVeri and its data must be present, or these lines throw.
        txVeriCarNum.setText(mVeri.platenum);
        etFrameNum.setHint("车架号后" + mVeri.data.framelen + "位");
        etEngineNum.setHint("发动机号后" + mVeri.data.enginelen + "位");
        // A length of 0 hides its row, and then an empty entry passes the length check below.
        rlFrameCar.setVisibility(mVeri.data.framelen > 0 ? View.VISIBLE : View.GONE);
        rlFrameEngine.setVisibility(mVeri.data.enginelen > 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_frame_num || v.getId() == R.id.iv_engine_num) {
            showOnlyMsgDialog("车架号和发动机号见机动车行驶证", null, null, true);
        } else if (v.getId() == R.id.btn_veri_car) {
            // Spaces are trimmed and letters upper-cased before counting and sending.
            String frame = etFrameNum.getText().toString().trim().toUpperCase();
            String engine = etEngineNum.getText().toString().trim().toUpperCase();
            // Only a minimum is enforced: with framelen 6, " ab12 " becomes "AB12", 4 characters,
            // and is refused; longer input is sent as typed.
            if (frame.length() < mVeri.data.framelen || engine.length() < mVeri.data.enginelen) {
                showMsg("请输入车架号和发动机号");
                return;
            }
            new PubModel().reqVeriCarFrameEngine(mVeri.platenum, frame, engine)
                    .compose(RxUtils.<ResBase>getScheduler(true, this))
                    .subscribe(new BaseSubscriber<ResBase>(this, this) {
                        @Override
                        protected void onUserSuccess(ResBase res) {
                            // Only a successful answer closes the screen with RESULT_OK; failures
                            // are left to BaseSubscriber, which is given this screen as context
                            // and view.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
