/*
 * Builds the plate keyboard in code: a "完成" button above a province grid and a second panel
 * holding a digit grid over a letter grid, each grid ten columns wide. All three adapters route
 * their key taps to key(), which passes the key's label, or a delete, to the one OnTextListener.
 * Only one panel shows at a time: setKeyboard(0) shows the provinces and any other index shows
 * digits and letters, and a province tap switches to the second panel without the caller asking.
 * With no listener set, taps on the grids do nothing; the "完成" button checks for a listener too.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.adapter.CityCharAdapter;
import com.lanlatro.epark.activity.adapter.CityDigitalAdapter;
import com.lanlatro.epark.activity.adapter.CityNameAdapter;

/**
 * The plate keyboard: provinces for the first cell, digits and letters for the others, a delete
 * key and "完成".
 */
public class CarKeyboardView extends LinearLayout {
    private final GridView provinces;
    private final LinearLayout chars;
    /**
     * Null until setOnTextItemOnClickListener is called; every use checks for null first.
     */
    private OnTextListener listener;

    /**
     * Receives the keys.
     */
    public interface OnTextListener {
        void onText(String text);

        void onSure();

        void onDelete();
    }

    public CarKeyboardView(Context context) {
        super(context);
        // Children stack top to bottom in the order added: the button, the provinces, then the
        // digit and letter panel.
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.keyboard_bg));
        Button sure = new Button(context);
        sure.setText("完成");
        sure.setGravity(Gravity.CENTER);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSure();
            }
        });
        addView(sure, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        provinces = grid(context);
        CityNameAdapter nameAdapter = new CityNameAdapter(context);
        nameAdapter.setOnTextItemOnClickListener(new CityNameAdapter.OnTextItemOnClickListener() {
            @Override
            public void onTextItemOnClick(View view) {
                key(view);
            }
        });
        provinces.setAdapter(nameAdapter);
        addView(provinces);

        // The digits sit above the letters in this vertical panel, which is shown or hidden as
        // one.
        chars = new LinearLayout(context);
        chars.setOrientation(VERTICAL);
        GridView digits = grid(context);
        CityDigitalAdapter digitalAdapter = new CityDigitalAdapter(context);
        digitalAdapter.setOnTextItemOnClickListener(new CityDigitalAdapter.OnTextItemOnClickListener() {
            @Override
            public void onTextItemOnClick(View view) {
                key(view);
            }
        });
        digits.setAdapter(digitalAdapter);
        chars.addView(digits);
        GridView letters = grid(context);
        CityCharAdapter charAdapter = new CityCharAdapter(context);
        charAdapter.setOnTextItemOnClickListener(new CityCharAdapter.OnTextItemOnClickListener() {
            @Override
            public void onTextItemOnClick(View view) {
                key(view);
            }
        });
        letters.setAdapter(charAdapter);
        chars.addView(letters);
        addView(chars);
        // Starts on the provinces, the keys for the first plate cell.
        setKeyboard(0);
    }

    private static GridView grid(Context context) {
        GridView grid = new GridView(context);
        // Ten keys per row in each grid; spacing and padding are raw pixels.
        grid.setNumColumns(10);
        grid.setVerticalSpacing(6);
        grid.setHorizontalSpacing(6);
        grid.setPadding(6, 6, 6, 6);
        grid.setBackgroundColor(Color.TRANSPARENT);
        return grid;
    }

    /**
     * A key without text is the delete key. After a province the letters show.
     */
    private void key(View view) {
        if (listener == null)
            return;
        // The adapters hand over the tapped key view, which is read as a TextView for its label.
        CharSequence text = ((TextView) view).getText();
        // A key with a null or empty label reports onDelete instead of text.
        if (text == null || text.length() == 0) {
            listener.onDelete();
        } else {
            listener.onText(text.toString());
            // Only while the provinces show does a typed key switch panels, so after a province
            // the letters and digits appear, and later taps keep the panel as it is.
            if (provinces.getVisibility() == VISIBLE)
                setKeyboard(1);
        }
    }

    /**
     * The keys for the cell at index: provinces for the first, digits and letters for the others.
     */
    public void setKeyboard(int index) {
        // E.g. setKeyboard(0) shows the provinces; setKeyboard(3), or a negative index, shows
        // digits and letters.
        provinces.setVisibility(index == 0 ? VISIBLE : GONE);
        chars.setVisibility(index == 0 ? GONE : VISIBLE);
    }

    public void setOnTextItemOnClickListener(OnTextListener listener) {
        // Replaces any earlier listener; null makes the keys do nothing again.
        this.listener = listener;
    }
}
