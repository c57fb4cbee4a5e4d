/*
 * Grid keyboard of province abbreviations for the first character of a plate. It shows 40 cells:
 * the 31 provinces, eight invisible spacers that fill the rest of the row, and a delete key last.
 * Province keys and the delete key pass their click to this adapter, which hands the view to the
 * listener if one is set. Spacers get no listener.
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

public class CityNameAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;

	private String[] provinces = { "京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀", "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂", "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津", "贵", "云", "桂", "琼", "青", "新", "藏" };
	private String province = "京";

	public CityNameAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// 31 provinces plus 9 gives 40 cells: 0–30 provinces, 31–38 spacers, 39 delete.
		return provinces.length + 9;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// 30 is the last index of the 31-entry array; adding a province means changing this bound,
		// the spacer range and the delete index together.
		if (position <= 30) {
			TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bind_carnum_ctiy_belong_check_text, null);
			textView.setText(provinces[position]);
			textView.setGravity(Gravity.CENTER);
			textView.setClickable(true);
			textView.setOnClickListener(this);
			view = textView;
		} else if (position > 30 && position < 39) {
			TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bind_carnum_ctiy_belong_check_text, null);
			textView.setBackgroundResource(R.color.transparent);
			textView.setVisibility(View.INVISIBLE);
			view = textView;
		} else {
			TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bind_carnum_ctiy_belong_check_text, null);
			textView.setBackgroundResource(R.drawable.parking_bind_delete);
			textView.setClickable(true);
			textView.setOnClickListener(this);
			view = textView;
		}

		return view;
	}

	private OnTextItemOnClickListener onTextItemOnClickListener;

	/**
	 * 点击事件设置回调
	 */
	public void setOnTextItemOnClickListener(OnTextItemOnClickListener onTextItemOnClickListener) {
		this.onTextItemOnClickListener = onTextItemOnClickListener;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored until a listener is set.
		if (onTextItemOnClickListener != null)
			onTextItemOnClickListener.onTextItemOnClick(v);
	}

	/**
	 * 点击事件回调
	 */
	public interface OnTextItemOnClickListener {
		void onTextItemOnClick(View view);
	}
}
