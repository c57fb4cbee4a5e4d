/*
 * Gives this package an entry activity whose behavior comes wholly from WXEntryBaseActivity.
 */
package com.lanlatro.epark.pub.jingzhou.wxapi;

import com.lanlatro.epark.wxapi.WXEntryBaseActivity;

public class WXEntryActivity extends WXEntryBaseActivity {
}
