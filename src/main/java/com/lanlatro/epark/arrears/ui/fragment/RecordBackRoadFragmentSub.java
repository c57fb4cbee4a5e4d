/*
 * A road back-pay record fragment that routes both item clicks and submit actions to
 * BackPayDetailsActivitySub. It also shows a summary line of count and amounts with the numbers
 * colored. setTotalInfo picks between two string formats, depending on whether a delay total
 * exists, and hands the text to the matching coloring method. The coloring works by finding the
 * "笔" character, full-width colons and a comma in the formatted text.
 */
package com.lanlatro.epark.arrears.ui.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.arrears.ui.activity.BackPayDetailsActivitySub;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.util.MathsUtil;

public class RecordBackRoadFragmentSub extends RecordBackRoadFragment {

    @BindView(R.id.tx_back_total)
    TextView txBackTotal;

    @Override
    protected void onBackPayItemClick(ResBackDetail item, int position) {
        toBackDetail(BackPayDetailsActivitySub.class, item, position);
    }

    @Override
    public void onBackPaySubmit(ResBackDetail item, int position) {
        // Submitting does the same as tapping the item: it opens the detail screen for that
        // record.
        onBackPayItemClick(item, position);
    }

    @Override
    public void setTotalInfo(ResBaseList data) {
        // The data must be a ResBackRecord, or this cast throws a ClassCastException.
        ResBackRecord model = (ResBackRecord) data;
        // A count of zero or less hides the summary line instead of showing empty totals.
        if (model.totalcount > 0) {
            if (model.delay_total != null) {
                String s = getString(R.string.payment_arrears_summation2, String.valueOf(model.totalcount),
                        MathsUtil.formatMoneyData(model.totalpay), MathsUtil.formatMoneyData(model.delay_total));
                setTextColor(s);
            } else {
                String s = getString(R.string.payment_arrears_summation, String.valueOf(model.totalcount)
                        , MathsUtil.formatMoneyData(model.totalpay));
                setTextColor2(s);
            }
            txBackTotal.setVisibility(View.VISIBLE);
        } else {
            txBackTotal.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTextColor(String s) {
        SpannableString spanString = new SpannableString(s);
        // The first span runs from index 1 up to the first "笔", the second from after the first
        // "：" to the last ",", and the third from after the last "：" to the end. If a marker is
        // absent, indexOf returns -1 and setSpan throws, so the format string must contain all
        // three.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), 1, s.indexOf("笔"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), s.indexOf("：") + 1, s.lastIndexOf(","), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), s.lastIndexOf("：") + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txBackTotal.setText(spanString);
    }

    /**
     * The two-amount variant: it colors the count up to "笔" and the text after the last "：",
     * without the middle span.
     */
    public void setTextColor2(String s) {
        SpannableString spanString = new SpannableString(s);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), 1, s.indexOf("笔"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_theme_02)), s.lastIndexOf("：") + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txBackTotal.setText(spanString);
    }
}
