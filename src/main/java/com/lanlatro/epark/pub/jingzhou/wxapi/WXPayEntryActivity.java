/*
 * Gives this package a pay entry activity that inherits everything from WXPayEntryBaseActivity.
 */
package com.lanlatro.epark.pub.jingzhou.wxapi;

import com.lanlatro.epark.wxapi.WXPayEntryBaseActivity;

public class WXPayEntryActivity extends WXPayEntryBaseActivity{

}
