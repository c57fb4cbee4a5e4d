/*
 * Lists nearby parking places, each row showing the name, address with distance, free count, a
 * type icon, a charging mark, and a button that starts navigation. Rows reuse views through a
 * ViewHolder stored as the view's tag. The labels and icon are chosen by onHandleForType from
 * getSystype. The navigation button reads the user's saved location from SettingPreferences and
 * passes it, with the place's coordinates, to MapUtil.
 */
package com.lanlatro.epark.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.util.MapUtil;

import java.util.List;

/**
 * 附近停车场，路
 */

public class NearParkAdapter extends BaseAdapter {

    /**
     * May be null, in which case the list shows no rows.
     */
    private List<NearInfo> mNearInfoList;
    private Context mContext;

    public NearParkAdapter(Context context, List<NearInfo> nearInfoList) {
        mContext = context;
        mNearInfoList = nearInfoList;
    }

    @Override
    public int getCount() {
        return mNearInfoList == null ? 0 : mNearInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNearInfoList == null ? null : mNearInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            holder = new ViewHolder();

            // Inflated with no parent, so the row is not attached here and the ListView attaches
            // it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_near_park, null);

            holder.mIconIv = (ImageView) convertView.findViewById(R.id.iv_near_park_image);
            holder.mAddNameTv = (TextView) convertView.findViewById(R.id.tv_near_park_name);
            holder.mAddDetailTv = (TextView) convertView.findViewById(R.id.tv_near_park_address);
            holder.mEmptyCountTv = (TextView) convertView.findViewById(R.id.tv_near_park_empty);
            holder.mEmptyCountTvTips = (TextView) convertView.findViewById(R.id.tv_near_park_empty_state);
            holder.totalstate = (TextView) convertView.findViewById(R.id.tv_near_parking_total_state);
            holder.totalnum = (TextView) convertView.findViewById(R.id.tv_near_parking_total);
            // The holder is kept as the view tag so a recycled row skips the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only asked for positions below getCount, so the list is not null here.
        final NearInfo nearInfo = mNearInfoList.get(position);

        holder.mAddNameTv.setText(null != nearInfo.getName() ? nearInfo.getName() : "");

        //地址与距离
        StringBuilder builder = new StringBuilder();
        builder.append(null != nearInfo.getAddress() ? nearInfo.getAddress() : "");
        String distance = nearInfo.getDistanceString();

        // Four spaces separate address and distance only when there is an address. An empty
        // address gives just the distance string.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append("    " + distance);
        } else {
            builder.append(distance);
        }
        holder.mAddDetailTv.setText(builder.toString());
        onHandleForType(holder, nearInfo, position);
        holder.mEmptyCountTv.setText(nearInfo.getRest());

        // A new listener is set on each bind, so a recycled row navigates to the place it shows
        // now.
        convertView.findViewById(R.id.layout_gps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs an Activity, so other contexts ignore the click.
                if (mContext instanceof Activity) {
                    String[] locinfo = SettingPreferences.getInstance().getLocInfo();
                    // The saved location is read as two strings, latitude first. A value that is
                    // not numeric makes parseDouble throw NumberFormatException.
                    LatLng start = new LatLng(Double.parseDouble(locinfo[0]), Double.parseDouble(locinfo[1]));
                    LatLng end = new LatLng(Double.parseDouble(nearInfo.getLatitude()), Double.parseDouble(nearInfo.getLongitude()));
                    MapUtil.openNavigation(start, end, "从这里开始", "到这里结束", (Activity) mContext);
                }
            }
        });
        //有充电桩时显示充电图标
        convertView.findViewById(R.id.hascharge).setVisibility("1".equals(nearInfo.haschargesta) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public class ViewHolder {
        public TextView mAddNameTv, mAddDetailTv, mEmptyCountTv, mEmptyCountTvTips, totalstate, totalnum;
        public ImageView mIconIv;
    }


    protected void onHandleForType(ViewHolder holder, NearInfo nearInfo, int position) {

        // Types 2, 1 and 3 each set a label and an icon. Other values set nothing, so the row
        // keeps what the recycled view showed before.
        if (nearInfo.getSystype() == 2) {
            holder.mEmptyCountTvTips.setText("空位数：");
            holder.mIconIv.setImageResource(R.mipmap.nearby_list_tingchechang_ic);
        } else if (nearInfo.getSystype() == 1) {
            holder.mEmptyCountTvTips.setText("空位数：");
            holder.mIconIv.setImageResource(R.mipmap.nearby_list_lubian_ic);
        } else if (nearInfo.getSystype() == 3) {
            holder.mEmptyCountTvTips.setText("可用充电桩：");
            holder.mIconIv.setImageResource(R.mipmap.nearby_list_chongdianzhuang_ic);
        }

    }

}
