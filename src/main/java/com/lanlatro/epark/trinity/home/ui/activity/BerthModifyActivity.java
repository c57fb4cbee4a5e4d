/*
 * Lets the user change the berth of a parking order. It receives the order through an Intent extra
 * and takes a new berth code in a segmented input. It submits the order id, old code and new code
 * through BerthModifyPresenterJz, whose answers arrive in onBerthModifyResult or
 * onBerthModifyTimeout. The code length and letter positions come from a stored preference and are
 * written into the static FastRoadFragment.PARK_NUM_TYPE, which every length check here reads. The
 * flashlight checkbox goes through the camera permission dispatcher before the light is switched.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.ParkingOrderInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.PubDialogHelper;
import com.lanlatro.epark.trinity.home.interfaces.BerthModifyContractJz;
import com.lanlatro.epark.trinity.home.model.BerthModifyModelJz;
import com.lanlatro.epark.trinity.home.presenter.BerthModifyPresenterJz;
import com.lanlatro.epark.trinity.home.ui.fragment.FastRoadFragment;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.camera.FlashlightHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * Function: 泊位修改
 */
public class BerthModifyActivity extends BasisActivity<BerthModifyPresenterJz> implements BerthModifyContractJz.IViewSub {

    /**
     * Created on the first permitted toggle and reused afterwards.
     */
    private FlashlightHelper flashlightHelper;

    @BindView(R.id.checkbox_light)
    CheckBox mCbLight;

    @BindView(R.id.view_edit_group)
    GroupEditTextViewNew mGroupEdit;

    @BindView(R.id.tx_berth_tips)
    TextView mTextBerthTips;

    @BindView(R.id.apply_btn)
    Button mBtnApply;

    private ParkingOrderInfo mInfo;
    /**
     * Latest text from the input; it starts empty, so the screen opens with a blank code and a
     * disabled apply button.
     */
    private String mBerthCode = "";

    /**
     * Puts the order under "data"; initData closes the screen if that extra is missing or of
     * another type.
     */
    public static void to(Context context, ParkingOrderInfo info) {
        Intent intent = new Intent(context, BerthModifyActivity.class);
        intent.putExtra("data", info);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_activity_fast_road_modify;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BerthModifyPresenterJz(this, this, new BerthModifyModelJz());
    }

    @Override
    protected void initData() {
        Serializable s = getIntent().getSerializableExtra("data");
        if (s instanceof ParkingOrderInfo) {
            mInfo = (ParkingOrderInfo) s;
        } else {
            finish();
        }
        initBerthType();
        // Starting with an empty code clears focus, disables apply and shows the keyboard, since
        // length 0 differs from PARK_NUM_TYPE.
        setBerthNum(mBerthCode, true);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("我要停车", this, null);
        mGroupEdit.setOnInputFinishListener(new GroupEditTextViewNew.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputStr) {
                setBerthByInput(inputStr);
            }
        });

        mCbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The checkbox state is read inside getPermission, so whether permission is
                // granted at once or after the system dialog, the light follows the box's state at
                // that moment.
                BerthModifyActivityPermissionsDispatcher.getPermissionWithCheck(BerthModifyActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the button state for the code typed before the screen was paused.
        setBerthByInput(mBerthCode);
    }

    private void initBerthType() {
        List<Integer> charLocList;
        // Each '1' in the preference marks a position that takes a letter: "001000" gives length 6
        // and letter position [2]. An empty preference gives 6 positions with no letter positions.
        String berthStr = SettingPreferences.getInstance().getBerthCodeType();
        charLocList = new ArrayList<>();
        if (!TextUtils.isEmpty(berthStr)) {
            FastRoadFragment.PARK_NUM_TYPE = berthStr.length();
            for (int i = 0; i < FastRoadFragment.PARK_NUM_TYPE; i++) {
                if ("1".equals(berthStr.substring(i, i + 1))) {
                    charLocList.add(i);
                }
            }
        } else {
            FastRoadFragment.PARK_NUM_TYPE = 6;
        }
        Integer[] chars = charLocList.toArray(new Integer[charLocList.size()]);
        mGroupEdit.setGroParkNumType(FastRoadFragment.PARK_NUM_TYPE).setGroCharLoc(chars);
    }

    private void setBerthNum(String num, boolean isSet) {
        if (num == null) {
            return;
        }
        mGroupEdit.setTextStr(num, isSet);
        if (isSet) {
            mGroupEdit.clearFocus();
        }
        setBerthByInput(num);

        // 调整软件盘
        getWindow().setSoftInputMode(
                num.length() == FastRoadFragment.PARK_NUM_TYPE ? WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        : WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void setBerthByInput(String sNum) {
        mBerthCode = sNum;
        // Apply is enabled only when the code fills every position; an incomplete code also clears
        // any earlier error tip.
        if (sNum.length() != FastRoadFragment.PARK_NUM_TYPE) {
            setCommitBg(false);
            setTips("");
        } else {
            setCommitBg(true);
        }
    }

    public void setCommitBg(boolean isEffect) {
        if (mBtnApply != null) {
            mBtnApply.setEnabled(isEffect);
        }
    }

    @OnClick({R.id.apply_btn})
    public void onClickEvent(final View view) {
        switch (view.getId()) {
            case R.id.apply_btn:
                // The button is disabled for 2 s to block repeated submits, then re-enabled unless
                // the activity is finishing.
                setCommitBg(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.removeCallbacks(this);
                        if (mContext != null && !mContext.isFinishing()) {
                            setCommitBg(true);
                        }
                    }
                }, 2000);
                // The request is sent only when the presenter, order id, old berth code and new
                // code all exist.
                if (mPresenter != null && mInfo != null && mInfo.orderid != null
                        && mInfo.berthcode != null && mBerthCode != null) {
                    mPresenter.reqModifyBerth(mInfo.orderid, mInfo.berthcode, mBerthCode);
                }
                break;
            default:
                break;
        }
    }

    private void setTips(String content) {
        // Falls back to a toast when the tip view is not bound, and skips empty text in that case.
        if (mTextBerthTips != null) {
            mTextBerthTips.setText(content);
        } else if (content != null && !content.isEmpty()) {
            showMsg(content);
        }
    }

    @Override
    public void onBerthModifyResult(boolean isSucceed, String msg) {
        // Success shows the server message, or "修改成功", and closes the screen. Failure keeps the
        // screen open and shows the message under the input, or a generic toast when the message
        // is empty.
        if (isSucceed) {
            if (msg == null || msg.isEmpty()) {
                msg = "修改成功";
            }
            showMsg(msg);
            finish();
        } else {
            if (msg == null || msg.isEmpty()) {
                showMsg("请求异常");
            } else {
                setTips(msg);
            }
        }
    }

    @Override
    public void onBerthModifyTimeout(String msg) {
        if (msg == null || msg.isEmpty()) {
            // A default text is used when the server sends none; confirming the dialog closes the
            // screen.
            msg = "已超时，请联系工作人员进行改单处理！";
        }
        showOnlyMsgDialog(msg, null, new PubDialogHelper.PubDialogListener() {
            @Override
            public void callBack() {
                finish();
            }
        }, false);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void getPermission() {
        TagUtil.showLogDebug("permi---getPermission");
        try {
            if (flashlightHelper == null) {
                flashlightHelper = new FlashlightHelper();
            }
            // Switches the light to match the checkbox; any exception, for example when the camera
            // is busy, unchecks the box and shows a hint.
            if (mCbLight.isChecked()) {
                flashlightHelper.lightSwitch(BerthModifyActivity.this, true);
            } else {
                flashlightHelper.lightSwitch(BerthModifyActivity.this, false);
            }
        } catch (Exception e) {
            mCbLight.setChecked(false);
            showMsg("请检查相机权限或是否被占用");
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void showRationaleForPermission(PermissionRequest request) {
        TagUtil.showLogDebug("permi---showRationaleForCallPhone");
        // Proceeds at once, so the system permission dialog appears without any extra explanation.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    protected void showDeniedForPermission() {
        TagUtil.showLogDebug("permishow--showDeniedForCallPhone");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showNeverAskForPermission() {
        TagUtil.showLogDebug("permi---showNeverAskForPhoneCall");
    }

    @Override //记得注入
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes getPermission run after the user grants camera
        // access in the system dialog.
        BerthModifyActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
