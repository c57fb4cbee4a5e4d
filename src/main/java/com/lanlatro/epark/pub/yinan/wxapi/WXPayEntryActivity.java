package com.lanlatro.epark.pub.yinan.wxapi;

import com.lanlatro.epark.wxapi.WXPayEntryBaseActivity;

/**
 * WeChat's pay answer for this flavour's application id.
 */
public class WXPayEntryActivity extends WXPayEntryBaseActivity {
}
