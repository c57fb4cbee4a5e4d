package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * Shared view helpers: the title bar and the app's system settings page.
 */
public class AppUiUtil {

    public static void initTitleLayout(String title, final Activity activity, View.OnClickListener listener) {
        initTitleLayout(title, activity, true, listener);
    }

    /**
     * Sets the title; the back button calls listener, or finishes the activity without one.
     */
    public static void initTitleLayout(String title, final Activity activity, boolean showBack, View.OnClickListener listener) {
        TextView head = activity.findViewById(R.id.head_title);
        if (head != null)
            head.setText(title);
        View back = activity.findViewById(R.id.back_btn);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * Shows or hides (GONE) the views of a list row.
     */
    public static void setViewsVisible(com.zhy.adapter.recyclerview.base.ViewHolder holder, int[] ids, boolean visible) {
        for (int id : ids)
            holder.setVisible(id, visible);
    }

    /**
     * Enables or disables a submit button; its background selector shows the state.
     */
    public static void setBtnEnableBg(View btn, boolean enable) {
        btn.setEnabled(enable);
    }

    /**
     * Sets the view's width to this share of the screen width.
     */
    public static void setViewsWith(Context context, double share, View view) {
        if (view == null)
            return;
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * share);
            view.setLayoutParams(lp);
        }
    }

    /**
     * Opens the app's page in the system settings.
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
