/*
 * Adapter that draws each bound car plate from its carnumber text. It picks one of two plate
 * backgrounds from carnumtype.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.http.mode.ResCarPlate;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

public class CarNumAdpater extends CommonBaseAdapter<ResCarPlate> {
	
	public CarNumAdpater(Context context, List<ResCarPlate> data) {
		super(context, data);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_car_plate_new;
	}

	@Override
	public void conver(ViewHolderBee holderBee, ResCarPlate item, int position) {
		// Each character is appended with an empty string, so carnum ends equal to carnumber, e.g.
		// "鲁A123" stays "鲁A123"; a null carnumber throws.
		String carnum = "", carplates = item.carnumber;
		int length = carplates.length();
		for (int i = 0; i < length; i++) {
			carnum += carplates.substring(i, i + 1) + "";
		}
		holderBee.setText(R.id.tv_car_plate, carnum);
		// "1" selects plate_8; any other value, including null, selects plate_7.
		if ("1".equals(item.carnumtype)) {
			holderBee.getView(R.id.tv_car_plate).setBackgroundResource(R.drawable.bangdingchepai_box_bg_plate_8);
		} else {
			holderBee.getView(R.id.tv_car_plate).setBackgroundResource(R.drawable.bangdingchepai_box_bg_plate_7);
		}
	}
}
