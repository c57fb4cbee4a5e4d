/*
 * Owns the dialogs one screen shows: a reusable PromptDialog, a loading ProgressDialogBar, a GPS
 * prompt, a share dialog and a relogin dialog, each created lazily and reused afterwards. All
 * prompt variants go through showMsgDialog, which configures the single PromptDialog and wires
 * both buttons to dismiss it before running a PubDialogListener; the wrappers then adjust the
 * title. Relogin dialogs live in a static map keyed by the Context's simple class name, so helpers
 * for the same activity class share them. onDestroy is the last call: it dismisses everything,
 * removes this class's relogin entry and clears mContext.
 */
package com.lanlatro.epark.publics.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.publics.view.loading.ProgressDialogBar;
import com.lanlatro.epark.service.UpdateService;
import com.lanlatro.epark.trinity.main.ui.activity.MainActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.view.DialogGPS;
import com.lanlatro.epark.view.PromptDialog;
import com.lanlatro.epark.view.UpdateDialog;
import com.lanlatro.epark.view.dialog.ShareRechargeDialog;

import java.util.HashMap;
import java.util.Map;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * description：公用的弹框控件封装管理工具
 */

public class PubDialogHelper {
    private PromptDialog promptDialog; // 提示
    private ShareRechargeDialog shareDialog;// 分享充值弹框
    private ProgressDialogBar mProgressBar = null;
    private Context mContext;
    public DialogGPS dialogGPS;

    public PubDialogHelper(Context context) {
        this.mContext = context;
    }


    public PromptDialog getPromptDialog() {
        return promptDialog;
    }

    public ShareRechargeDialog getShareDialog() {
        return shareDialog;
    }

    public void setShareDialog(ShareRechargeDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // Creates the progress bar once, and only while a context is held; the isShowing check
        // keeps it from being shown twice.
        if (mProgressBar == null && mContext != null) {
            mProgressBar = new ProgressDialogBar(mContext);
        }
        if (mContext != null && mProgressBar != null && !mProgressBar.isShowing()) {
            mProgressBar.show();
        }
    }

    /**
     * dismiss dialog
     */
    public void dismissLoading() {
        if (mContext != null && mProgressBar != null) {
            mProgressBar.dismiss();
        }
    }

    public void showGPSDialog(Activity context) {
        // The first call builds, shows and wires the dialog with the Activity passed in, not
        // mContext. Later calls only re-show it when it is hidden, keeping the original listeners.
        if (dialogGPS == null) {
            dialogGPS = new DialogGPS(context);
            dialogGPS.setCanceledOnTouchOutside(false);
            dialogGPS.show();
            dialogGPS.setButtonCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogGPS.dismiss();
                }
            });

            dialogGPS.setButtonComfomOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any exception from AppUiUtil.getAppDetailSettingIntent is printed, and
                        // the dialog still closes.
                        AppUiUtil.getAppDetailSettingIntent(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialogGPS.dismiss();
                }
            });
        } else {
            if (!dialogGPS.isShowing()) {
                dialogGPS.show();
            }
        }
    }


    /**
     * 只有提示的单按钮提示
     *
     * @param obj        提示语
     * @param tips       标题
     * @param callBack   回调
     * @param cancelable
     */
    public void showOnlyMsgDialog(Object obj, String tips, PubDialogListener callBack, boolean cancelable) {
        // Shows one visible button labelled by R.string.warm_prompt_i_know, with cancel hidden.
        // The title lines must run after this call, because showMsgDialog creates promptDialog and
        // sets the top-tips style to false, which setTopTipsStyle(true) then overrides.
        showMsgDialog(obj, callBack, null, cancelable, mContext.getString(R.string.warm_prompt_i_know), "", false, false, false);
        if (TextUtils.isEmpty(tips)) {
            tips = mContext.getString(R.string.warm_prompt);
        }
        if (!TextUtils.isEmpty(tips)) {
            promptDialog.setMainTips(tips);
            promptDialog.setTopTipsStyle(true);
        }
    }

    public void showSubmitDialog(Object obj, String tips, String subBtnName, PubDialogListener callBack, boolean cancelable, boolean topTips) {
        // Like showOnlyMsgDialog, but with the submit state on and the button defaulting to 知道了.
        // The title is left as it was when tips is empty.
        showMsgDialog(obj, callBack, null, cancelable, TextUtils.isEmpty(subBtnName) ? "知道了" : subBtnName, "", false, true, topTips);
        if (!TextUtils.isEmpty(tips)) {
            promptDialog.setMainTips(tips);
        }
    }

    /**
     * @param obj            提示语
     * @param subCallBack    左边的回调
     * @param calCallBack    右边的回调
     * @param cancelable
     * @param subBtnName
     * @param clBtnName
     * @param clVisiable
     * @param subVisiable
     * @param topTips
     * @return
     */
    public PromptDialog showMsgDialog(Object obj, PubDialogListener subCallBack, PubDialogListener calCallBack, boolean cancelable, String subBtnName, String clBtnName, boolean clVisiable, boolean subVisiable, boolean topTips) {
        // One PromptDialog is reused for every prompt variant, so a new call replaces the text,
        // buttons and callbacks of one already on screen; it is shown before being configured.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(mContext);
        }
        if (!promptDialog.isShowing()) {
            promptDialog.show();
        }
        promptDialog.setCanceledOnTouchOutside(cancelable);
        promptDialog.setCancelable(cancelable);
        promptDialog.setProgressMsg(obj);
        promptDialog.setBtnName(subBtnName, clBtnName);
        promptDialog.setBtnVisible(true, clVisiable);
        // Two-button dialogs get the top-tips style; single-button callers override it afterwards
        // when needed.
        promptDialog.setTopTipsStyle(clVisiable);
        promptDialog.setSubmitState(subVisiable, topTips);
        // Each button dismisses the dialog first and then runs its listener when non-null; the
        // first listener belongs to subCallBack and the second to calCallBack.
        promptDialog.setBtnCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (subCallBack != null)
                    subCallBack.callBack();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                if (calCallBack != null)
                    calCallBack.callBack();
            }
        });
        return promptDialog;
    }

    public void showSelectDialog(Object obj, PubDialogListener subCallBack, PubDialogListener calCallBack, boolean cancelable, String subBtnName, String clBtnName) {

        // Shows two buttons, defaulting to 确定 and 取消, and always resets the title to
        // R.string.warm_prompt.
        showMsgDialog(obj, subCallBack, calCallBack, cancelable, TextUtils.isEmpty(subBtnName) ? "确定" : subBtnName, TextUtils.isEmpty(clBtnName) ? "取消" : clBtnName, true, false, false);

        promptDialog.setMainTips(mContext.getString(R.string.warm_prompt));
    }

    public void showSelectDialogTips(Object obj, String tips, PubDialogListener subCallBack, PubDialogListener calCallBack, boolean cancelable, String subBtnName, String clBtnName) {
        showSelectDialog(obj, subCallBack, calCallBack, cancelable, subBtnName, clBtnName);
        // Replaces the title that showSelectDialog set, but only when tips is given.
        if (!TextUtils.isEmpty(tips)) {
            promptDialog.setMainTips(tips);
        } else {
            promptDialog.setMainTips(mContext.getString(R.string.warm_prompt));
        }
    }

    /**
     * 按activity存储重新登录的弹框
     */
    private static Map<String, UpdateDialog> reLoginMap;


    /**
     * 显示重新登录的dialog
     */
    public void reLogin(String content) {
        // exitAction runs before the dialog appears, so the session is already cleared even if the
        // user never taps the button.
        String tips = mContext.getString(R.string.logout_tips);
        exitAction(mContext);
        TagUtil.showLogDebug("显示登出dialog");
        // removeOneReloginDialog may have nulled the map, so it is recreated on demand.
        if (reLoginMap == null) {
            reLoginMap = new HashMap<>();
        }
        // There are three cases per activity class: with no stored dialog, one is built and
        // stored; a stored but hidden one is re-shown; a showing one only gets its message
        // refreshed.
        UpdateDialog reLoginDialog = getLoginDialog();
        if (reLoginDialog == null) {
            reLoginDialog = new UpdateDialog(mContext);
            reLoginDialog.setCanceledOnTouchOutside(false);
            reLoginDialog.show();
            TagUtil.showLogDebug("LOGIN_TIMEOUT reLoginDialog.show();");
            reLoginDialog.hideCustomBtn1();
            reLoginDialog.setProgressMsg(tips);
            reLoginDialog.setProgressMsgDes("");
            reLoginDialog.findViewById(R.id.prompt_sub).setBackgroundResource(R.drawable.pub_btn_submit_selector);
            reLoginDialog.setButton2OnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitAction(mContext);
                    // When mContext's class name contains merchant, MainActivity is brought
                    // forward with CLEAR_TOP before the login screen opens.
                    if (isExistMainActivity(mContext, "merchant")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                    LoginActivity.to(mContext);
                    getLoginDialog().dismiss();
                    // Closes the relogin dialogs of every activity class, not only this one, and
                    // empties the map.
                    clearReloginDialog();
                }
            }, "确定", R.drawable.pub_btn_submit_color_selector);

            // Storing the dialog here makes the next reLogin from the same activity class reuse
            // it.
            setLoginDialog(reLoginDialog);
        } else if (!reLoginDialog.isShowing()) {
            TagUtil.showLogDebug("LOGIN_TIMEOUT !reLoginDialog.isShowing()");
            reLoginDialog.show();
        } else {
            reLoginDialog.setProgressMsg(tips);
        }
    }

    /**
     * 获取相应包名的应用名。
     *
     * @param context
     * @return
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Any failure, such as a missing label resource, is printed and makes the method
            // return null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否有mainactivity
     *
     * @param context
     * @param mainName
     * @return
     */
    private boolean isExistMainActivity(Context context, String mainName) {
        // This is a substring test on the fully qualified class name, so a class under a package
        // path containing merchant also matches.
        if (context.getClass().getName().contains(mainName)) {
            return true;
        }
        return false;
    }

    /**
     * 清空所有弹框
     */
    private synchronized void clearReloginDialog() {
        // Dismisses every showing dialog across all activity classes and empties the map; the map
        // itself stays non-null.
        if (reLoginMap != null) {
            for (UpdateDialog item : reLoginMap.values()) {
                if (item.isShowing()) {
                    item.dismiss();
                }
            }
            reLoginMap.clear();
        }
    }

    /**
     * 清空当前的重登陆弹框
     */
    private synchronized void removeOneReloginDialog() {
        if (reLoginMap != null) {
            // Removes only this activity class's entry and nulls the map once it is empty, so
            // reLogin recreates it. It reads mContext, so onDestroy calls it before clearing that
            // field.
            UpdateDialog loginDialog = getLoginDialog();
            if (loginDialog != null) {
                if (loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                reLoginMap.remove(mContext.getClass().getSimpleName());
            }
            if (reLoginMap.isEmpty()) {
                reLoginMap = null;
            }
        }
    }


    /**
     * 获取重登录的dialog
     *
     * @return
     */
    private UpdateDialog getLoginDialog() {
        // Requires reLoginMap to be non-null; reLogin creates the map before calling this.
        return reLoginMap.get(mContext.getClass().getSimpleName());
    }

    /**
     * 设置重登录的dialog
     *
     * @param dialog
     */
    private void setLoginDialog(UpdateDialog dialog) {
        // The key is the simple class name, so two activities of the same class share one entry.
        reLoginMap.put(mContext.getClass().getSimpleName(), dialog);
    }

    /**
     * 退出操作
     **/
    public static void exitAction(Context context) {
        // 关闭服务
        context.stopService(new Intent(context, UpdateService.class));
        // Clears stored user data through clearUserMsg(true), cancels pending ApiBox requests,
        // then posts false under LOGIN_EXIT_FLAG for subscribers.
        SettingPreferences.getInstance().clearUserMsg(true);
        ApiBox.getInstance().cancleAllRequest();

        //通知已经退出登录
        RxBus.getDefault().post(false, "LOGIN_EXIT_FLAG");
    }


    /**
     * 释放所有资源
     */
    public void onDestroy() {
        // Dismisses whatever is showing, lets the share dialog release itself, and removes this
        // class's relogin dialog while mContext is still set. After this, showLoading and
        // dismissLoading do nothing.
        if (promptDialog != null) {
            if (promptDialog.isShowing())
                promptDialog.dismiss();
        }
        // 隐藏加载框
        if (mProgressBar != null) {
            if (mProgressBar.isShowing()) {
                mProgressBar.dismiss();
            }
        }
        if (shareDialog != null) {
            shareDialog.onDestroy();
        }
        if (dialogGPS != null) {
            dialogGPS.dismiss();
        }
        // 清除当前的重新登录弹框
        removeOneReloginDialog();

        dialogGPS = null;
        promptDialog = null;
        mProgressBar = null;
        shareDialog = null;
        mContext = null;
    }


    /**
     * 用于统一Dialog回调
     */
    @FunctionalInterface
    public interface PubDialogListener {
        /**
         * A single no-argument callback, so a lambda can be passed for any button.
         */
        void callBack();
    }
}
