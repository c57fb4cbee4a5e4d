/*
 * Gives this package a pay entry activity built entirely on WXPayEntryBaseActivity.
 */
package com.lanlatro.epark.pub.yichang.wxapi;

import com.lanlatro.epark.wxapi.WXPayEntryBaseActivity;

public class WXPayEntryActivity extends WXPayEntryBaseActivity {

}
