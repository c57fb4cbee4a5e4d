/*
 * Lets the user edit either their real name or their ID-card number on one screen, chosen by the
 * integer extra passed to to(). initView reads that type, fills the editor from the value saved in
 * SettingPreferences and, for the ID case, limits input to 18 characters of digits and x or X.
 * Tapping the header's right-hand save text runs checkName and, only on the literal result
 * "Success", hands the text and type to the presenter; any other result is shown as a toast.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.mine.interfaces.PersonalNameContract;
import com.lanlatro.epark.mine.model.PersonalNameModel;
import com.lanlatro.epark.mine.presenter.PersonalNamePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.EmojiTools;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.ClearEditText;

public class PersonalIDNameActivity extends BasisActivity<PersonalNamePresenter> implements PersonalNameContract.IViewSub, View.OnClickListener {
    ClearEditText mChangeName;
    TextView txTitleRight;

    /**
     * 0 edits the real name and 1 the ID number; any other value gets the ID setup in initView but
     * none of the type-specific checks in checkName.
     */
    int type;

    /**
     * 是否包含非法字符
     * Is there any illegal characters
     */
    private final static String filterchars = "^[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？\"]*$";

    /**
     * Pass 0 for the name editor or 1 for the ID editor; initView reads it back as the "type"
     * extra, with 0 when it is absent.
     */
    public static void to(Context context, int type) {
        Intent intent = new Intent(context, PersonalIDNameActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonalNamePresenter(this, this, new PersonalNameModel());
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            AppUiUtil.initTitleLayout("修改姓名", this, null);
            mChangeName.setHint("姓名");
            // A null or empty saved value becomes an empty field rather than being passed straight
            // to setText.
            if (TextUtils.isEmpty(SettingPreferences.getInstance().getRealname())) {
                mChangeName.setText("");
            } else {
                mChangeName.setText(SettingPreferences.getInstance().getRealname());
            }
        } else {
            AppUiUtil.initTitleLayout("修改身份证", this, null);
            mChangeName.setHint("身份证");
            if (TextUtils.isEmpty(SettingPreferences.getInstance().getIdentitynum())) {
                mChangeName.setText("");
            } else {
                mChangeName.setText(SettingPreferences.getInstance().getIdentitynum());
            }
            // setFilters replaces any filters already on the view with this single 18-character
            // cap, and the key listener then accepts only the characters 0-9, x and X.
            mChangeName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            mChangeName.setKeyListener(DigitsKeyListener.getInstance("0123456789xX"));
        }
        // When present, the header's right-hand text becomes the save action, and its taps return
        // through onClick with head_right_text as the id.
        if (txTitleRight != null) {
            txTitleRight.setText("保存");
            txTitleRight.setOnClickListener(this);
            txTitleRight.setVisibility(View.VISIBLE);
        }
        UMAnalyzer.onEvent(mContext, "Me_name");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    public void onClick(View v) {
        // Only the save text is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.head_right_text:
                SubmitComplaints(mChangeName.getText().toString());
                break;
        }
    }

    private void SubmitComplaints(String name) {
        name = name.replaceAll("[\\t\\n\\r]", "");// 去掉回车、换行符等特殊字符

        try {
            // checkName returns either the literal "Success" or a user-facing error message, and
            // it is called again to get that message for the toast.
            if ("Success".equals(checkName())) {
                // The presenter receives the stripped text with outer spaces trimmed, e.g. " a\tb
                // " arrives as "ab".
                mPresenter.changeName(name.trim(), type);
            } else {
                TagUtil.showToast(checkName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            TagUtil.showLogError(e.toString());
        }
    }


    /**
     * 检测输入框信息
     */
    private String checkName() {
        // The checks run in order and the first failure's message is returned: empty, then emoji,
        // then equal to the saved value, then for type 1 a length below 18. For example, a
        // 17-character ID that differs from the saved one fails with the 18-digit message.
        String realname = mChangeName.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            return "请输入要修改的名称";
        } else if (EmojiTools.containsEmoji(realname)) {
            return "不支持表情输入";
        } else if (type == 0){
            if (realname.equals(SettingPreferences.getInstance().getRealname())) {
                return "修改后的不能和之前的一样";
            }
        } else if(type == 1){
            if (realname.equals(SettingPreferences.getInstance().getIdentitynum())) {
                return "修改后的不能和之前的一样";
            }
            if(realname.length() < 18){
                return "身份证不能少于18位";
            }
        }
        return "Success";
    }

}
