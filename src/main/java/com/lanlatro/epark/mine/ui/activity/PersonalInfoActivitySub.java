/*
 * Extends the personal-info screen with real-name and ID-number rows that open
 * PersonalIDNameActivity in name mode (0) or ID mode (1). onResume registers the two row listeners
 * again and refreshes both labels from SettingPreferences, so values saved in the editor show up
 * when the user comes back. Taps on other views go to the parent's onClick.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;

public final class PersonalInfoActivitySub extends PersonalInfoActivity {
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.xinming_item).setOnClickListener(this);
        findViewById(R.id.idcardno_item).setOnClickListener(this);
        TextView mTvXinming = (TextView) findViewById(R.id.xinming_name);
        TextView mtvIdentityNum = (TextView) findViewById(R.id.idcardno);
        mTvXinming.setText(SettingPreferences.getInstance().getRealname());
        mtvIdentityNum.setText(SettingPreferences.getInstance().getIdentitynum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xinming_item:
                PersonalIDNameActivity.to(this, 0);
                break;
            case R.id.idcardno_item:
                PersonalIDNameActivity.to(this, 1);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
