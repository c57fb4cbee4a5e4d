/*
 * Backs a list of bound cars for choosing a plate, where each row past the cars is either a "no
 * selection" row or an "add a bound plate" row. The extra rows come from getCount, and getItem
 * returns null for them, so conver draws them by position. The selected car is kept in info and
 * compared by reference. So whenever setData swaps the list, adjustPlate picks the selection again
 * from the new objects: it keeps the same plate number, else the saved default plate, else the
 * last new-energy car, else the last car. setIndex reports every real change to the listener.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * 自助停车界面的车牌选择适配器
 *
 */
public class FastPlateAdapter extends CommonBaseAdapter<BindCarInfo> {
    /**
     * 当前选择项
     */
    private BindCarInfo                info;
    /**
     * 判定选择项,点击监听
     */
    private OnPlateChangedListener     listener;
    /**
     * 是否隐藏新增绑定车牌项
     */
    private boolean                    isOver;

    /**
     * The listener must not be null, because setIndex calls it with no check.
     */
    public FastPlateAdapter(Context content, List<BindCarInfo> data, OnPlateChangedListener listener) {
        super(content, data);
        this.listener = listener;
    }

    @Override
    public int getCount(){
        // Starts from the base count, which covers the data rows.
        int count = super.getCount();
        // A "no selection" row is added only when isValidPlate is false, and it returns true in
        // this class.
        if(!isValidPlate()){
            count++;
        }
        // With isOver false, one more row is appended for adding a plate. For three cars with
        // isValidPlate true, that gives 3 when over and 4 when not.
        return isOver ? count : count + 1;
    }

    @Override
    public BindCarInfo getItem(int position){
        // Positions at or beyond the base count are the extra rows and map to null, which conver
        // and setIndex(int) rely on.
        return super.getCount() > position ? super.getItem(position) : null;
    }

    @Override
    public void conver(ViewHolderBee holder, BindCarInfo bindCarInfo, int position){
        // The divider is hidden on the last row, whichever kind it is.
        holder.getView(R.id.item_fast_type_line)
                .setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        if(bindCarInfo != null){
            TextView title = (TextView) holder.getView(R.id.item_tx_car_type);
            title.setText(bindCarInfo.getCarnumber());
            ImageView iv_check = (ImageView) holder.getView(R.id.item_cb_car_type);
            iv_check.setImageResource(R.drawable.selector_pay_rb);
            // Compares by reference, so a different object that has the same plate number does not
            // show as checked.
            iv_check.setSelected(info != null && info == bindCarInfo);
        }else{
            // When isValidPlate is false, the "no selection" row sits just after the cars. That is
            // the last row when over, and second to last when the add row follows.
            if((isOver && position == getCount() - 1) || (!isOver && position == getCount() - 2)){
                TextView title = (TextView) holder.getView(R.id.item_tx_car_type);
                title.setText(getNoSelectedString());
                ImageView iv_check = (ImageView) holder.getView(R.id.item_cb_car_type);
                iv_check.setImageResource(R.drawable.selector_pay_rb);
                // This row is checked when nothing is selected.
                iv_check.setSelected(info == null);
            }else{
                TextView title = (TextView) holder.getView(R.id.item_tx_car_type);
                title.setText("");
                title.setHint("新增绑定车牌");
                ((ImageView) holder.getView(R.id.item_cb_car_type))
                        .setImageResource(R.mipmap.home_roadsideparking_add);
            }
        }
    }

    public int getLayoutId(){
        return R.layout.item_fast_car_type;
    }

    public boolean hasEnergyMark(){
        return true;
    }

    public boolean isValidPlate(){
        return true;
    }

    @Override
    public void setData(List<BindCarInfo> data){
        List<BindCarInfo> oldData = getData();
        // Computed before super.setData, since getData returns the new list afterwards.
        boolean hasChange = hasChangeData(oldData, data);
        super.setData(data);
        // Chooses the selection again against the new objects. Without this, info would still
        // point into the old list.
        adjustPlate(hasChange);
        notifyDataSetChanged();
    }

    /**
     * Forces the fallback order and ignores the current selection.
     */
    public void adjustPlate(){
        adjustPlate(true);
    }

    protected BindCarInfo getLastTimePlate(List<BindCarInfo> data){
        if(data == null){
            return null;
        }
        // The saved plate number is matched against the list. If it is empty, null is returned and
        // the caller moves on to the next rule.
        String userCarPlate = SettingPreferences.getInstance().getDefaultCarPlate();
        if(userCarPlate == null || userCarPlate.isEmpty()){
            return null;
        }else{
            return getPlateInfo(data, userCarPlate);
        }
    }

    protected BindCarInfo getNewEnergyPlate(List<BindCarInfo> data){
        if(data == null){
            return null;
        }else{
            // Scans from the end, so the last new-energy car in the list wins.
            for(int i = data.size() - 1; i >= 0; i--){
                BindCarInfo car = data.get(i);
                if(car.isEnergyCar()){
                    return car;
                }
            }
            return null;
        }
    }

    protected BindCarInfo getPlateInfo(List<BindCarInfo> data, String plate){
        if(data == null || data.isEmpty() || plate == null || plate.isEmpty()){
            return null;
        }else{
            // Returns the first car whose number equals plate exactly. Null cases are handled
            // above.
            for(BindCarInfo info : data){
                if(plate.equals(info.getCarnumber())){
                    return info;
                }
            }
            return null;
        }
    }

    protected void adjustPlate(boolean hasChange){
        BindCarInfo newInfo = null;
        List<BindCarInfo> data = getData();
        if(data != null && !data.isEmpty()){
            // The current plate is kept only when no new car arrived. It is looked up again by
            // number because the list holds new objects.
            if(!hasChange){
                //没有发生改变,取原有车牌
                BindCarInfo info = getInfo();
                newInfo = info != null ? getPlateInfo(data, info.getCarnumber()) : null;
            }
            if(newInfo == null){
                //默认选中上次停车的车牌
                newInfo = getLastTimePlate(data);
            }
            // hasEnergyMark returns true here, so this step runs in this class.
            if(newInfo == null && hasEnergyMark()){
                //默认选中最后一个新能源车
                newInfo = getNewEnergyPlate(data);
            }
            if(newInfo == null){
                //默认选中最后一个车牌
                newInfo = data.get(data.size() - 1);
            }
        }
        // An empty or null list leaves newInfo null, which clears the selection.
        setIndex(newInfo);
    }

    private boolean hasChangeData(List<BindCarInfo> oldData, List<BindCarInfo> newData){
        // A null or empty list on either side counts as changed.
        if(oldData == null
                || oldData.isEmpty()
                || newData == null
                || newData.isEmpty()){
            return true;
        }else{
            /** 在原有Data里,遍历是否有新车添加 */
            for(BindCarInfo info : newData){
                BindCarInfo oldInfo = getPlateInfo(oldData, info.getCarnumber());
                if(oldInfo == null){
                    //有新车添加
                    return true;
                }
            }
            return false;
        }
    }

    public String getNoSelectedString(){
        if(isValidPlate()){
            // The texts depend on whether any car rows exist and on the isValidPlate mode.
            return super.getCount() > 0 ? "请选择车牌" : "请绑定车牌后自主停车";
        }else{
            return super.getCount() > 0 ? "暂不选择" : "暂无";
        }
    }

    public void setOver(boolean over){
        // Redraws only when the flag really changes.
        if(isOver != over){
            this.isOver = over;
            notifyDataSetChanged();
        }
    }

    public boolean isOver(){
        return isOver;
    }

    public void setIndex(int index){
        // Passing a position of an extra row gives null and clears the selection.
        setIndex(getItem(index));
    }

    protected void setIndex(BindCarInfo bindCarInfo){
        // Compares by reference, so the listener and redraw fire only when a different object or
        // null is set.
        if(info != bindCarInfo){
            info = bindCarInfo;
            listener.onPlateChanged(info);
            notifyDataSetChanged();
        }
    }

    public BindCarInfo getInfo(){
        return info;
    }

    /**
     * 选择项切换监听
     *
     */
    public interface OnPlateChangedListener {
        /**
         * 选择项切换
         */
        void onPlateChanged(BindCarInfo bindCarInfo);
    }

    /**
     * 是否为新增绑定车牌项
     */
    public boolean isBindItem(int position){
        // Agrees with getCount: when not over, the last row is the add row.
        return !isOver && getCount() - 1 == position;
    }
}
