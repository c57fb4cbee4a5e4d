/*
 * Builds the dialog once, in the constructor, with a fixed list of action labels; every show
 * reuses it. The object given to showBottomPop is kept in a field and passed back with the clicked
 * row's position, so the caller can tell which record the choice was for. The row listener only
 * reports the click and does not dismiss the dialog, so the caller hides it through hideBottomPop.
 */
package com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.BottomPopViewAdpater;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;

import java.util.List;

/**
 * The bottom choice list as a dialog at the bottom of the window, its rows drawn by
 * BottomPopViewAdpater.
 */
public class BottomPopViewUtilImpl implements BottomPopViewUtil {
    private final Dialog dialog;
    private final TextView txPs;
    private CallBack callBack;
    private Object data;

    public BottomPopViewUtilImpl(Activity activity, List<String> actions) {
        dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.view_bottom_pop);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and as tall as its content, applied to the dialog's window so the list spans
        // the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        txPs = (TextView) dialog.findViewById(R.id.bottom_pop_ps);
        ListView list = (ListView) dialog.findViewById(R.id.bottom_pop_list);
        list.setAdapter(new BottomPopViewAdpater(activity, actions));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row's index in actions, e.g. 0 for the first label; data is
                // whatever the last showBottomPop stored, or null after showBottomPop().
                if (callBack != null)
                    callBack.onClickItem(data, position);
            }
        });
    }

    @Override
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void showBottomPop() {
        showBottomPop(null);
    }

    @Override
    public void showBottomPop(Object data) {
        // Stored before show so a click always pairs with the data of the latest showing.
        this.data = data;
        dialog.show();
    }

    @Override
    public void hideBottomPop() {
        dialog.dismiss();
    }

    @Override
    public void setTxPs(String ps) {
        txPs.setText(ps);
        // TextUtils.isEmpty treats null and "" alike, so both hide the prompt line.
        txPs.setVisibility(TextUtils.isEmpty(ps) ? View.GONE : View.VISIBLE);
    }
}
