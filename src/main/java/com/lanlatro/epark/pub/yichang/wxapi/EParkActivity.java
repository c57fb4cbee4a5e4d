/*
 * Handles incoming links for this entry. checkLogin returns true only for the /toparking host, and
 * that host opens FastParkActivity with the berth code and polling flag read from the query.
 */
package com.lanlatro.epark.pub.yichang.wxapi;

import android.net.Uri;

import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.wxapi.EParkBaseActivity;

/**
 * description：e泊车入口
 */

public class EParkActivity extends EParkBaseActivity {
    private static final String TO_PARKING = "/toparking";//快捷停车


    @Override
    protected boolean checkLogin(String host) {
        switch (host) {
            case TO_PARKING:
                return true;
        }
        return false;
    }

    @Override
    protected void handleUri(Uri data, String host) {
        if (TO_PARKING.equals(host)) {
            String code = data.getQueryParameter("berthcode");//泊位编号
            String enable = data.getQueryParameter("enable");//是否可以开启轮询
            // Example: berthcode=ab12&enable=1 gives AB12 and true. A missing berthcode stays
            // null, and any enable value other than 1 gives false.
            FastParkActivity.build().setBerthCode(code != null ? code.toUpperCase() : null).setEnable((enable != null && "1".equals(enable)) ? true : false).to(this);
        }
    }

}
