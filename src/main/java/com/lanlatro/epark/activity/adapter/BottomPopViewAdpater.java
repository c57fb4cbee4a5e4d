/*
 * Adapter for the text rows of a bottom popup, built on CommonBaseAdapter with the
 * item_bottom_pop_view layout. The last row is drawn in gray3 and every other row in theme_01.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

public class BottomPopViewAdpater extends CommonBaseAdapter<String> {

	public BottomPopViewAdpater(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_bottom_pop_view;
	}

	@Override
	public void conver(ViewHolderBee holderBee, String item, int position) {
		TextView tv = (TextView) holderBee.getView(R.id.item_bottom_pop_tx);
		// The colour is set in both branches, so the result never depends on what colour the view
		// had before.
		if (getData().size() - 1 == position) {
			tv.setTextColor(getContext().getResources().getColor(R.color.gray3));
		} else {
			tv.setTextColor(getContext().getResources().getColor(R.color.theme_01));
		}
		holderBee.setText(R.id.item_bottom_pop_tx, item);
	}
}
