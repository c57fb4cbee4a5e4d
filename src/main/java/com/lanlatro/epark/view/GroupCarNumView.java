package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;

/**
 * The plate entry: one cell per character, filled in order from the plate keyboard. Seven cells,
 * eight for a green (new energy) plate.
 */
public class GroupCarNumView extends LinearLayout {
    private static final int MAX = 8;
    private final TextView[] cells = new TextView[MAX];
    private boolean energy;
    private IGroupCarNumClick carNumClick;

    /**
     * Told which cell is to be filled next when a cell is tapped.
     */
    public interface IGroupCarNumClick {
        void onClickNum(int index);
    }

    public GroupCarNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setTextColor(getResources().getColor(R.color.text_main));
            cell.setBackgroundResource(R.drawable.bg_car_num_cell);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(2, 0, 2, 0);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carNumClick != null && isEnabled())
                        carNumClick.onClickNum(nextIndex());
                }
            });
            cells[i] = cell;
            addView(cell, lp);
        }
        cells[MAX - 1].setVisibility(GONE);
    }

    private int size() {
        return energy ? MAX : MAX - 1;
    }

    /**
     * The index of the first empty cell (the last cell when all are full).
     */
    private int nextIndex() {
        for (int i = 0; i < size(); i++) {
            if (cells[i].getText().length() == 0)
                return i;
        }
        return size() - 1;
    }

    public void setFirstContent(String text, boolean show) {
        cells[0].setText(text);
    }

    /**
     * Puts the character into the first empty cell; ignored when all are full.
     */
    public void setContent(String text) {
        for (int i = 0; i < size(); i++) {
            if (cells[i].getText().length() == 0) {
                cells[i].setText(text);
                return;
            }
        }
    }

    /**
     * Clears the last filled cell.
     */
    public void delete() {
        for (int i = size() - 1; i >= 0; i--) {
            if (cells[i].getText().length() > 0) {
                cells[i].setText("");
                return;
            }
        }
    }

    public String getAllNums() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            sb.append(cells[i].getText());
        }
        return sb.toString();
    }

    public boolean isFull() {
        return getAllNums().length() == size();
    }

    /**
     * True for a green plate: the eighth cell shows; false hides and clears it.
     */
    public void setOnChecked(boolean energy) {
        this.energy = energy;
        cells[MAX - 1].setVisibility(energy ? VISIBLE : GONE);
        if (!energy)
            cells[MAX - 1].setText("");
    }

    public void setCarNumClick(IGroupCarNumClick carNumClick) {
        this.carNumClick = carNumClick;
    }
}
