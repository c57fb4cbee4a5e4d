/*
 * Holds one PopupWindow per helper. The first showPopupWindow builds it with the focus and
 * outside-touch flags set beforehand; later calls reshow that same window and ignore the content
 * they are given. While it shows, the activity window's alpha is lowered, and the dismiss listener
 * puts it back to 1.
 */
package com.lanlatro.epark.publics.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Shows a view in a popup at the bottom of the screen (the plate keyboard).
 */
public class PopupWindowHelper {
    private final Activity activity;
    private PopupWindow popupWindow;
    private boolean focusable;
    private boolean touchable;

    public PopupWindowHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only takes effect if called before the first showPopupWindow, because the window is built
     * once with these values.
     */
    public void setFocusableTouch(boolean focusable, boolean outsideTouchable) {
        this.focusable = focusable;
        this.touchable = outsideTouchable;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Shows content at the bottom of anchor's window; the screen behind is dimmed to alpha.
     */
    public void showPopupWindow(View content, View anchor, float alpha) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popupWindow.setOutsideTouchable(touchable);
            // Restores full opacity however the popup closes, whether through dismissPopupWindow
            // or a touch outside it.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAlpha(1f);
                }
            });
        }
        setAlpha(alpha);
        // Gravity.BOTTOM with zero offsets places it at the bottom of anchor's window; anchor only
        // supplies that window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        if (isShowing())
            popupWindow.dismiss();
    }

    private void setAlpha(float alpha) {
        // Changes the whole activity window; for example, 0.5 dims everything behind the popup to
        // half, while the popup in its own window stays opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
