/*
 * Unlike the library, where OptionsPickerView is a BasePickerView laid over the activity's content
 * unless it is set up as a dialog, this one is always an Android Dialog pinned to the bottom of
 * the window.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bigkoo Android-PickerView library (4.x API): a bottom dialog with a title bar
 * (cancel, title, confirm) over a single wheel (a NumberPicker) listing the items' texts. Confirm
 * calls the listener with the chosen index and closes; cancel just closes.
 */
public class OptionsPickerView<T> extends Dialog {

    private final OptionsPickerBuilder builder;
    private final TextView titleView;
    private final NumberPicker picker;
    private final List<T> items = new ArrayList<>();

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor != null ? builder.bgColor : 0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (builder.titleBgColor != null) {
            bar.setBackgroundColor(builder.titleBgColor);
        }
        Button cancel = barButton(builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = new TextView(builder.context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        if (builder.titleColor != null) {
            titleView.setTextColor(builder.titleColor);
        }
        final Button submit = barButton(builder.submitText, builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.listener != null && !items.isEmpty()) {
                    // The second and third indices are always 0 because there is only one column
                    // here, whereas the library can show up to three linked columns.
                    builder.listener.onOptionsSelect(picker.getValue(), 0, 0, submit);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button barButton(String text, Integer color) {
        Button button = new Button(builder.context);
        button.setText(text);
        button.setBackgroundColor(0);
        if (color != null) {
            button.setTextColor(color);
        }
        return button;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /** Lists the items; each is shown by its toString(). */
    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setWrapSelectorWheel(builder.cyclic);
    }

    public void setSelectOptions(int option1) {
        // An index given before setPicker, or one out of range, is dropped here, while the library
        // keeps the index and applies it once the items are set.
        if (option1 >= 0 && option1 < items.size()) {
            picker.setValue(option1);
        }
    }
}
