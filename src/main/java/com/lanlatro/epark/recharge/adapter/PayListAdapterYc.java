/*
 * Serves a payment list built from two groups. The first group always shows. When the second group
 * is non-empty, a null toggle row follows the first group, and the second group's items come after
 * it only while show is true. The base adapter gets no list: rows come from getListCount and
 * getListItem. Both delegates read show and the selected position back from here, and every state
 * change ends in notifyDataSetChanged.
 */
package com.lanlatro.epark.recharge.adapter;

import android.content.Context;

import com.lanlatro.epark.entity.PayConfigInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapterYc extends MultiItemTypeAdapter<PayConfigInfo> {

    private List<PayConfigInfo> one = new ArrayList<>();
    private List<PayConfigInfo> two = new ArrayList<>();
    private boolean show;

    private int position = 0;

    public PayListAdapterYc(Context context, List<PayConfigInfo> data1, List<PayConfigInfo> data2) {
        super(context,null);
        if(data1!=null)one.addAll(data1);
        if(data2!=null)two.addAll(data2);
        addItemViewDelegate(new PayItemViewDelegate(this));
        addItemViewDelegate(new PayExtendViewDelegate(this));
    }

    public boolean isShow() {
        return show;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Repeats and indexes at or past the row count are ignored, so a repeated tap does not
        // redraw the list.
        if(position==this.position||position>=getListCount())return;
        this.position = position;
        notifyDataSetChanged();
    }

    public void setData(List<PayConfigInfo> data1, List<PayConfigInfo> data2){
        one.clear();
        two.clear();
        if(data1!=null) one.addAll(data1);
        if(data2!=null) two.addAll(data2);
        position = 0;
        notifyDataSetChanged();
    }

    public void changeLevel(boolean show) {
        this.show = show;
        // After collapsing, the count is one.size()+1, so last is the toggle index. A selection on
        // the toggle or in the second group goes back to 0. Example: with one=3, two=2 and
        // position 4, last is 3, so position becomes 0.
        if(!show){
            int last = getListCount()-1;
            if(position>=last){
                position = 0;
            }
        }
        notifyDataSetChanged();
    }

    public PayConfigInfo getInfo(){
        return getListItem(position);
    }

    @Override
    public int getListCount() {
        int size = 0;
        if(one!=null){
            size+=one.size();
        }
        // Example: one=3 and two=2 give 6 rows expanded and 4 collapsed. An empty second group
        // adds no toggle row.
        if(two!=null&& !two.isEmpty()){
            if(show){
                size+=two.size();
            }
            size++;
        }
        return size;
    }

    @Override
    public PayConfigInfo getListItem(int position) {
        if(one!=null&&position<one.size()){
            return one.get(position);
        }else if(two!=null&& !two.isEmpty()) {
            if((one!=null?one.size():0) == position){
                return null;
            }
            // Skips the first group and the toggle row: with one=3, position 4 maps to two.get(0).
            // While collapsed, any index past the toggle yields null.
            int last = position-1;
            if(show){
                int start = one!=null?one.size():0;
                last -=start;
                if((last)<two.size()){
                    return two.get(last);
                }
            }
        }
        return null;
    }
}
