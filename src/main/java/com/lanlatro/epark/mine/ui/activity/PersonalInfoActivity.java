package com.lanlatro.epark.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * The personal info screen: the real name and ID-number rows (the flavour's subclass fills and
 * opens them).
 */
public class PersonalInfoActivity extends BasisActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Starts the class that Subclass.getClass returns for PersonalInfoActivity.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, Subclass.getClass(PersonalInfoActivity.class)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("个人信息", this, null);
    }

    /**
     * Clicks of the rows a subclass listens to; none here.
     */
    @Override
    public void onClick(View v) {
    }
}
