package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * Shown in place of an empty list: a picture, a text and an optional button.
 */
public class ListNoDataView extends LinearLayout {
    private final View image;
    private final TextView text;
    private final Button btnEmpty;

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_list_no_data, this, true);
        image = findViewById(R.id.no_data_image);
        text = findViewById(R.id.no_data_text);
        btnEmpty = findViewById(R.id.no_data_btn);
    }

    public void setContent(String content) {
        text.setText(content);
    }

    /** The text, with or without the picture. */
    public void setContent(String content, boolean showImage) {
        text.setText(content);
        image.setVisibility(showImage ? VISIBLE : GONE);
    }

    public Button getBtnEmpty() {
        return btnEmpty;
    }

    /** Shows the button with this text and action. */
    public void setBtnClick(String name, OnClickListener listener) {
        btnEmpty.setText(name);
        btnEmpty.setOnClickListener(listener);
        btnEmpty.setVisibility(VISIBLE);
    }
}
