/*
 * List adapter that shows each RoadInfo as a row with its section name and vacant berth count.
 * getView inflates a fresh row on every call, so no state carries over between rows. formatNumbers
 * pads counts from 1 to 9 with a leading zero and is also used to choose when the count turns
 * orange.
 */
package com.lanlatro.epark.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.RoadInfo;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class AddrssAdapter extends BaseAdapter {
	Context context = null;
	/**
	 * Must not be null: getCount calls size on it directly.
	 */
	List<RoadInfo> list = null;

	public AddrssAdapter(Context context, List<RoadInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// convertView is always replaced, so the tag set below is never read back by this adapter.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_benthsearch, null);
		viewHolder.benth_text = (TextView) convertView.findViewById(R.id.benth_text);
		viewHolder.benth_counts = (TextView) convertView.findViewById(R.id.benth_counts);

		convertView.setTag(viewHolder);
		viewHolder.benth_text.setText(list.get(position).SectionName);
		// After formatting, only "0" has length 1 (input "0", null or empty), so only empty
		// sections get the orange colour; new rows mean no colour reset is needed.
		if(formatNumbers(list.get(position).BerthVacant).length()==1){
			viewHolder.benth_counts.setTextColor(Color.parseColor("#ef7c46"));
		}
		
		viewHolder.benth_counts.setText(formatNumbers(list.get(position).BerthVacant));
		return convertView;
	}
	/**
	 * Null or empty gives "0"; 1 to 9 gives e.g. "05"; anything else parses and comes back as
	 * given, e.g. "12" or "0". Non-numeric text throws NumberFormatException from parseInt.
	 */
	public static String formatNumbers(String number){
		if(number!=null&&!"".equals(number)){
			int num_number =Integer.parseInt(number);
			if(10>num_number&&num_number>0){
				return "0"+num_number;
			}
		}else{
			return "0";
		}
		return number;
	}

	static class ViewHolder {
		TextView benth_text;
		TextView benth_counts;
		
	}
}
