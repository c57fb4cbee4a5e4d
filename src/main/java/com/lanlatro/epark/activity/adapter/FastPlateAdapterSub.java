/*
 * Variant of the plate list that shows each car's plate colour name and its verification state,
 * and chooses the default plate differently. Rows for cars show either the check mark or one of
 * two status views, depending on the value of getIsverified. The extra rows beyond the cars are
 * drawn as in the parent. adjustPlate drops the new-energy and last-car fallbacks; when nothing
 * else matches, it picks the last car whose getIsverified is "4", or no car at all.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.ArrayList;
import java.util.List;

public class FastPlateAdapterSub extends FastPlateAdapter {

    public FastPlateAdapterSub(Context content, List<BindCarInfo> data, OnPlateChangedListener listener) {
        super(content, data, listener);
    }

    @Override
    public void conver(ViewHolderBee holder, BindCarInfo bindCarInfo, int position) {
        holder.getView(R.id.item_fast_type_line)
                .setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        if (bindCarInfo != null) {
            TextView title = (TextView) holder.getView(R.id.item_tx_car_type);

            // getCarnumber must not be null here, because concat is called on it. For plate P and
            // colour name C the row reads "P(C)".
            title.setText(bindCarInfo.getCarnumber().concat("(" + bindCarInfo.carplatecolorname + ")"));
            ImageView iv_check = (ImageView) holder.getView(R.id.item_cb_car_type);
            iv_check.setImageResource(R.drawable.selector_pay_rb);
            iv_check.setSelected(getInfo() != null && getInfo() == bindCarInfo);

            //判断此状态
            if (bindCarInfo.getIsverified().equals("4") || bindCarInfo.getIsverified().equals("6")) {// 通过
                showCheck(holder);
            } else if (bindCarInfo.getIsverified().equals("3")) {// 完善中
                showWanshanzhong(holder);
                // The shenhezhong text is set even in the wanshanzhong case.
                holder.setText(R.id.shenhezhong, bindCarInfo.verifyflagname);
            } else {//审核中
                showShenhezhong(holder);
                holder.setText(R.id.shenhezhong, bindCarInfo.verifyflagname);
            }

        } else {
            if ((isOver() && position == getCount() - 1) || (!isOver() && position == getCount() - 2)) {
                TextView title = (TextView) holder.getView(R.id.item_tx_car_type);
                title.setText(getNoSelectedString());
                ImageView iv_check = (ImageView) holder.getView(R.id.item_cb_car_type);
                iv_check.setImageResource(R.drawable.selector_pay_rb);
                iv_check.setSelected(getInfo() == null);
            } else {
                TextView title = (TextView) holder.getView(R.id.item_tx_car_type);
                title.setText("");
                title.setHint("新增绑定车牌");
                ((ImageView) holder.getView(R.id.item_cb_car_type)).
                        setImageResource(R.mipmap.home_roadsideparking_add);
            }
        }

    }


    public void showCheck(ViewHolderBee holder) {
        // Each of these three helpers passes the other two view ids to setViewsGone and makes the
        // third visible, so exactly one of the three views is shown for a car row.
        holder.setViewsGone(new int[]{R.id.shenhezhong, R.id.wanshanzhong}, false);
        holder.getView(R.id.item_cb_car_type).setVisibility(View.VISIBLE);
    }

    public void showWanshanzhong(ViewHolderBee holder) {
        holder.setViewsGone(new int[]{R.id.shenhezhong, R.id.item_cb_car_type}, false);
        holder.getView(R.id.wanshanzhong).setVisibility(View.VISIBLE);
    }

    public void showShenhezhong(ViewHolderBee holder) {
        holder.setViewsGone(new int[]{R.id.item_cb_car_type, R.id.wanshanzhong}, false);
        holder.getView(R.id.shenhezhong).setVisibility(View.VISIBLE);
    }

    @Override
    protected void adjustPlate(boolean hasChange) {
        BindCarInfo newInfo = null;
        List<BindCarInfo> data = getData();
        if (data != null && !data.isEmpty()) {
            if (!hasChange) {
                //没有发生改变,取原有车牌
                BindCarInfo info = getInfo();
                newInfo = info != null ? getPlateInfo(data, info.getCarnumber()) : null;
            }
            if (newInfo == null) {
                //默认选中上次停车的车牌
                newInfo = getLastTimePlate(data);
            }
            // Unlike the parent, there is no new-energy step and no final fallback to the last
            // car.
            if (newInfo == null) {
                //默认选中最后一个验证通过的车牌
                List<BindCarInfo> dataChecks = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    // Only "4" counts here, not "6". For [A(4), B(6), C(4), D(3)] the result is C.
                    if (data.get(i).getIsverified().equals("4")) {// 需要最后一个验证通过的车
                        dataChecks.add(data.get(i));
                    }
                }

                if (dataChecks.size() > 0) {
                    newInfo = dataChecks.get(dataChecks.size() - 1);
                }
            }
        }
        // If no car has state "4", and the earlier steps matched nothing, the selection is
        // cleared.
        setIndex(newInfo);
    }

}
