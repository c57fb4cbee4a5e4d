/*
 * Starts a payment either by opening a URL in the installed bank app (package cmb.pb) or by
 * handing the web payment URL back to the caller through OnCMBPayCallback. startPay first asks
 * isAppInstalled, then tries toApp, and falls back to the callback when toApp reports failure. One
 * lazily created instance carries the isAppInstallEnable flag that both isAppInstalled and
 * startPay use, so a failure seen once affects every later payment through getInstance.
 */
package com.lanlatro.bank.cmb;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CMBPayAssist {
	/**
	 * Created on the first getInstance call and returned to every caller after that; there is no
	 * locking around the null check.
	 */
	private static CMBPayAssist sCmbPayAssist = null;

	/**
	 * Prefix put before reqData on both routes: the raw data on the web route, URL-encoded data on
	 * the app route.
	 */
	private final String JSON_REQUEST_DATA = "jsonRequestData=";

	/**
	 * Only startPay clears this and nothing here sets it back, so once false it stays false for
	 * the singleton's lifetime.
	 */
	private boolean isAppInstallEnable = true;

	private CMBPayAssist() {
	}

	public static CMBPayAssist getInstance() {
		if (sCmbPayAssist == null) {
			sCmbPayAssist = new CMBPayAssist();
		}
		return sCmbPayAssist;
	}

	/**
	 * 根据手机端是否安装招商银行APP调起对应的 招行一网通支付界面
	 * 
	 * @param context
	 *            当前context
	 * @param cmbPayUrl
	 *            调起网页版招行支付界面Url
	 * @param cmbAppPayUrl
	 *            调起招行支付Appurl
	 * @param reqData
	 *            json 格式的参数
	 * @param callback
	 *            确定界面处理回调
	 */
	public void startPay(Context context, String cmbPayUrl, String cmbAppPayUrl, String reqData,
			OnCMBPayCallback callback) {
		boolean isAppInstalled = isAppInstalled(context);
		if (isAppInstalled) {
			boolean isSuccess = toApp(context, cmbAppPayUrl, reqData);
			if (!isSuccess) {
				// After a failed app launch this and later payments take the web route through the
				// callback, as isAppInstalled returns false for this instance from then on.
				isAppInstallEnable = false;
				callback.onCMBPay2Html(cmbPayUrl, JSON_REQUEST_DATA + reqData);
			}
		} else {
			// The web route passes reqData unencoded, e.g. {"a":1} becomes
			// jsonRequestData={"a":1}.
			String reqParam = JSON_REQUEST_DATA + reqData;
			callback.onCMBPay2Html(cmbPayUrl, reqParam);
		}
	}

	/**
	 * 判断是否安装招商银行App application
	 */
	public boolean isAppInstalled(Context context) {
		PackageInfo packageInfo = null;
		try {
			// A missing package throws NameNotFoundException, which is mapped to null below.
			packageInfo = context.getPackageManager().getPackageInfo("cmb.pb", 0);
		} catch (PackageManager.NameNotFoundException e) {
			packageInfo = null;
		}
		// True only when the package exists and no earlier app launch through this instance has
		// failed.
		if (packageInfo == null || !isAppInstallEnable) {
			return false;
		} else {
			return true;
		}
	}

	private boolean toApp(Context context, String cmbAppPayUrl, String reqData) {
		// Null or empty data counts as a failed launch, which sends startPay to the web route and
		// also turns off the app route.
		if (TextUtils.isEmpty(reqData)) {
			return false;
		}
		try {
			Intent it = new Intent();
			try {
				// If the encoding call throws, the raw data is used unchanged.
				reqData = URLEncoder.encode(reqData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String url = cmbAppPayUrl + JSON_REQUEST_DATA + reqData;
			it.setData(Uri.parse(url));
			it.setAction(Intent.ACTION_VIEW);
			// Any exception from the launch, such as ActivityNotFoundException when no activity
			// handles the URI, is caught below and reported as false.
			context.startActivity(it);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * requestData is the query string jsonRequestData= followed by the raw reqData, ready for the
	 * caller to post or load.
	 */
	public interface OnCMBPayCallback {
		void onCMBPay2Html(String cmbPayUrl, String requestData);
	}
}
