/*
 * A RecyclerView adapter of whole-yuan amounts with a single row type. convert renders each amount
 * through the rmb_zh string and marks the row at selectedPosition as selected. addData appends
 * amounts by rebuilding the list, and both selection setters redraw every row.
 */
package com.lanlatro.epark.parking.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * The preset recharge amounts (yuan); the chosen one is shown selected.
 */
public class RechargeAmountAdapter extends MultiItemTypeAdapter<Integer> {
    /**
     * -1 means nothing is selected, because no row position equals it.
     */
    private int selectedPosition = -1;

    public RechargeAmountAdapter(Context context) {
        super(context, new ArrayList<Integer>());
        addItemViewDelegate(new ItemViewDelegate<Integer>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_recharge_amount;
            }

            @Override
            public boolean isForViewType(Integer item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, Integer amount, int position) {
                // For example, 50 is passed as "50" into rmb_zh; setSelected drives the row's
                // selected-state drawable or colours.
                holder.setText(R.id.item_recharge_amount, holder.getContext().getString(R.string.rmb_zh, String.valueOf(amount)))
                        .setSelected(R.id.item_recharge_amount, position == selectedPosition);
            }
        });
    }

    public void addData(int... amounts) {
        ArrayList<Integer> list = new ArrayList<>();
        // Existing items are copied first, so the new amounts are added after them instead of
        // replacing them.
        for (int i = 0; i < getListCount(); i++)
            list.add(getListItem(i));
        for (int amount : amounts)
            list.add(amount);
        setList(list);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // The position is not range-checked; a value past the end simply matches no row.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void clearSelectedPosition() {
        setSelectedPosition(-1);
    }
}
