/*
 * Renders an approval-flow timeline in a RecyclerView, one inflated row per FlowBean from the list
 * given at construction, showing its name, reason and formatted time. onBindViewHolder sets the
 * connectors' visibility from the row's position in the list and the icon set from the bean's
 * result code. MyViewHolder looks up the row's views once so that each later bind only updates
 * them. The adapter reads the list it was handed directly, so the list's size at each call decides
 * the item count and which row is last.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BindCarApprovalAdapter extends RecyclerView.Adapter<BindCarApprovalAdapter.MyViewHolder> {

    private List<BindCarDetail.DataBean.FlowBean> flow;
    private Context context;
    /**
     * One formatter is reused for every row, and its pattern renders the time as year-month-day
     * followed by 24-hour hour:minute:second.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public BindCarApprovalAdapter(List<BindCarDetail.DataBean.FlowBean> flow,Context context) {
        this.flow=flow;
        this.context=context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the
        // RecyclerView's layout params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shenhe_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(BindCarApprovalAdapter.MyViewHolder holder, int position) {
        BindCarDetail.DataBean.FlowBean bean=flow.get(position);
        // The first row hides the connector above its icon, and the last row hides both connectors
        // below it. For a three-entry flow, row 0 hides upline, row 2 hides downline and idealine,
        // and row 1 shows all three. Both branches set visibility explicitly because recycled
        // holders keep whatever an earlier row set.
        if(position==0){
            holder.upline.setVisibility(View.INVISIBLE);
        }else{
            holder.upline.setVisibility(View.VISIBLE);
        }
        if(position==flow.size()-1){
            holder.downline.setVisibility(View.INVISIBLE);
            holder.idealine.setVisibility(View.INVISIBLE);
        }else{
            holder.downline.setVisibility(View.VISIBLE);
            holder.idealine.setVisibility(View.VISIBLE);
        }
        // The reason block is set to GONE rather than INVISIBLE when the reason is null or empty,
        // so rows without a reason take no space for it.
        if(bean.getReason()==null||bean.getReason().equals("")){
            holder.ideaarea.setVisibility(View.GONE);
        }else{
            holder.ideaarea.setVisibility(View.VISIBLE);
        }
        // Results 1 and 3 each get their own resource set. Every other value falls to default even
        // though default is written before case 3, because Java matches case labels regardless of
        // their order.
        switch(bean.getResult()){
            case 1:
                holder.upline.setImageResource(R.mipmap.cpxx_xian_lv);
                holder.roundicon.setImageResource(R.mipmap.cpxx_duigou_lv);
                holder.downline.setImageResource(R.mipmap.cpxx_xian_lv);
                holder.idealine.setImageResource(R.mipmap.cpxx_xian_lv);
                break;
            default:
                holder.upline.setImageResource(R.mipmap.cpxx_xian_cheng);
                holder.roundicon.setImageResource(R.mipmap.cpxx_cha_cheng);
                holder.downline.setImageResource(R.mipmap.cpxx_xian_cheng);
                holder.idealine.setImageResource(R.mipmap.cpxx_xian_cheng);
                break;
            case 3:
                holder.upline.setImageResource(R.mipmap.cpxx_xian_hui);
                holder.roundicon.setImageResource(R.mipmap.cpxx_yuan_hui);
                holder.downline.setImageResource(R.mipmap.cpxx_xian_hui);
                holder.idealine.setImageResource(R.mipmap.cpxx_xian_hui);
                break;
        }
        holder.reason.setText(bean.getReason());
        holder.submittype.setText(bean.getName());
        // The time is converted to a Long and read as milliseconds since the epoch. A
        // NumberFormatException is only printed, and the texts already set above stay in place.
        try {
            Date date= new Date(Long.valueOf(bean.getTime()));
            holder.time.setText(simpleDateFormat.format(date));
        }catch(NumberFormatException e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return flow.size();
    }



   /**
    * Holds the row's views, which are looked up once per inflated row so that rebinding a recycled
    * row reuses them.
    */
   class MyViewHolder extends RecyclerView.ViewHolder {
       TextView reason;
       TextView submittype;
       TextView time;
       ImageView upline;
       ImageView roundicon;
       ImageView downline;
       ImageView idealine;
       View ideaarea;

     public MyViewHolder(View view) {
            super(view);
            reason=(TextView) view.findViewById(R.id.reason);
            submittype=(TextView) view.findViewById(R.id.submittype);
            time=(TextView) view.findViewById(R.id.time);
            upline=(ImageView) view.findViewById(R.id.upline);
            roundicon=(ImageView) view.findViewById(R.id.roundicon);
            downline=(ImageView) view.findViewById(R.id.downline);
            idealine=(ImageView) view.findViewById(R.id.idealine);
            ideaarea=view.findViewById(R.id.ideaarea);
        }
    }

}
