/*
 * Digit keyboard of ten keys, 0 to 9, for plate entry. getView inflates a new TextView for each
 * cell and registers this adapter as its click listener. onClick passes the tapped view on to the
 * listener, and callers read the digit from that view.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.R;

public class CityDigitalAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private String[] nums = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	private OnTextItemOnClickListener onTextItemOnClickListener;

	public CityDigitalAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return nums.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the digit text; the two match because nums[i] is the
		// digit i.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new key.
		TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bind_carnum_ctiy_belong_check_text, null);
		textView.setText(nums[position]);
		textView.setGravity(Gravity.CENTER);
		textView.setClickable(true);
		textView.setOnClickListener(this);
		return textView;
	}

	public void setOnTextItemOnClickListener(OnTextItemOnClickListener onTextItemOnClickListener) {
		this.onTextItemOnClickListener = onTextItemOnClickListener;
	}

	@Override
	public void onClick(View v) {
		// Not null-checked, unlike CityNameAdapter, so set the listener before the grid is shown.
		onTextItemOnClickListener.onTextItemOnClick(v);
	}

	/**
	 * 点击事件回调
	 */
	public interface OnTextItemOnClickListener {
		void onTextItemOnClick(View view);
	}

}
