/*
 * Letter keyboard for entering a plate, shown as a grid through CommonBaseAdapter. The fixed
 * 30-key list holds letters, a few Chinese plate characters, two null spacers and a delete key.
 * conver makes spacers invisible, draws the delete key as an icon, and writes text for the rest.
 * Each enabled key sends its click to this adapter, which passes the view on to the listener.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.Arrays;
import java.util.List;

public class CityCharAdapter extends CommonBaseAdapter<String> implements View.OnClickListener {

	private OnTextItemOnClickListener onTextItemOnClickListener;

	public CityCharAdapter(Context context) {
		// Indices 0–9 and 10–19 are the first two rows, 20 and 28 are null spacers, 21–27 the
		// third row's letters, 29 the delete key.
		this(context, Arrays.asList("Q", "W", "E", "R", "T", "Y", "U", "P", "港", "澳", "A", "S", "D", "F", "G", "H", "J", "K", "L", "学", null, "Z", "X", "C", "V", "B", "N", "M", null, "key_delete"));
	}

	private CityCharAdapter(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_bind_carnum_ctiy_belong_check_text;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void conver(ViewHolderBee holderBee, String item, int position) {
		// The row's convert view is the TextView itself; its width is set to fill the grid cell.
		TextView tv = (TextView) holderBee.getConvertView();
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		if (lp != null)
			lp.width = ViewGroup.LayoutParams.FILL_PARENT;
		// The parameter is overwritten with getItem(position), so the drawn key always comes from
		// the list.
		item = getItem(position);
		if (item == null || item.isEmpty()) {
			tv.setBackgroundResource(R.color.transparent);
			tv.setVisibility(View.INVISIBLE);
		} else {
			if ("key_delete".equals(item)) {
				tv.setBackgroundResource(R.drawable.parking_bind_delete);
			} else {
				tv.setText(item);
				tv.setGravity(Gravity.CENTER);
			}
			if ("I".equals(item) || "O".equals(item)) {
				tv.setClickable(false);
				tv.setEnabled(false);
				tv.setOnClickListener(null);
			} else {
				tv.setEnabled(true);
				tv.setClickable(true);
				tv.setOnClickListener(this);
			}
		}

	}

	public void setOnTextItemOnClickListener(OnTextItemOnClickListener onTextItemOnClickListener) {
		this.onTextItemOnClickListener = onTextItemOnClickListener;
	}

	@Override
	public void onClick(View v) {
		// No null check here, so a listener must be set before any key can be tapped.
		onTextItemOnClickListener.onTextItemOnClick(v);
	}

	/**
	 * 点击事件回调
	 */
	public interface OnTextItemOnClickListener {
		void onTextItemOnClick(View view);
	}

}
