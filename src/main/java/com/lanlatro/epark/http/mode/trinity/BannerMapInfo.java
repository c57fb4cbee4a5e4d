package com.lanlatro.epark.http.mode.trinity;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.mine.ui.activity.WebViewActivity;

import java.io.Serializable;

/**
 * One banner of the home base info: its image, and the page it links to with the page's title.
 */
public class BannerMapInfo implements Serializable {
    public String imgurl;
    public String url;
    public String title;

    /**
     * Opens the linked page; false when the banner links nowhere.
     */
    public boolean toWeb(Context context) {
        if (TextUtils.isEmpty(url))
            return false;
        WebViewActivity.to(context, title, url);
        return true;
    }
}
