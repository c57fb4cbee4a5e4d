/*
 * Binds one non-empty coupon row in the back-payment coupon list, styling it by status and wiring
 * selection taps. The constructor fixes the chosen coupon number and the callback. convert
 * compares each row's couponno with that number to mark the use indicator, and a tap on an active
 * coupon hands the whole entity to onSelectCoupon. Status comes from couponstatus together with
 * usable, and a later road check can still take away the use button.
 */
package com.lanlatro.epark.arrears.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 优惠券<br/>
 *     有效的<br/>
 *     过期的 ：显示过期图片<br/>
 *     超消费限制的<br/>
 */
public class BackPayCouponItemOne implements ItemViewDelegate<ResCouponEntity> {

    /**
     * Coupon number of the current choice; empty or null marks no row. There is no setter, so a
     * different selection needs a new delegate.
     */
    private String selectCouponId;
    private BackPayCouponAdapter.OnSelectCouponListener onSelectCouponListener;

    public BackPayCouponItemOne(String selectCouponId, BackPayCouponAdapter.OnSelectCouponListener onSelectCouponListener){
        this.selectCouponId = selectCouponId;
        this.onSelectCouponListener = onSelectCouponListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.jz_item_coupon_back_pay;
    }

    @Override
    public boolean isForViewType(ResCouponEntity item, int position) {
        // Rows flagged as empty entities are left to another delegate of the same list.
        return !item.isEmptyEntity();
    }

    @Override
    public void convert(ViewHolder holder, ResCouponEntity entity, int position) {
        View rootView = holder.getView(R.id.rl_item_coupont_root);
        TextView tx_money = (TextView)holder.getView(R.id.tx_coupon_money);
        TextView tx_money_limit = (TextView)holder.getView(R.id.tx_coupon_money_limit);
        TextView tx_channel_limit = (TextView)holder.getView(R.id.tx_coupon_channel_limit);
        TextView tx_overdue = (TextView)holder.getView(R.id.tx_coupon_overdue);
        ImageView imageView_overdue = (ImageView)holder.getView(R.id.iv_overdue);
        View view_use = holder.getView(R.id.iv_use_coupon);
        //初始化所有控件的值
        String title = entity.title;
        tx_money.setText(title);
        tx_money_limit.setText(entity.consumelimit);
        tx_channel_limit.setText(entity.channellimit);
        tx_overdue.setText(entity.timelimit);
        // Active only when the status is enabled and usable is set; an enabled but unusable coupon
        // falls to the last branch through !usable.
        if(entity.couponstatus == ResCouponEntity.COUPON_ENABLE && entity.usable){
            //有效
            tx_money.setEnabled(true);
            tx_money_limit.setEnabled(true);
            tx_channel_limit.setEnabled(false);
            tx_overdue.setEnabled(false);

            tx_money.setSelected(false);
            tx_money_limit.setSelected(false);
            tx_channel_limit.setSelected(false);
            tx_overdue.setSelected(false);

            view_use.setVisibility(View.VISIBLE);
            imageView_overdue.setVisibility(View.GONE);
            rootView.setEnabled(true);
            // The use indicator and the whole row report the same entity, so either tap selects
            // it.
            view_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("onClick123: ","1");
                    onSelectCouponListener.onSelectCoupon(entity);
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("onClick121: ","1");
                    onSelectCouponListener.onSelectCoupon(entity);
                }
            });
            //设置是否为选中
            if(!TextUtils.isEmpty(selectCouponId) && selectCouponId.equals(entity.couponno)){
                // Matches by couponno against the fixed selection id; an empty id marks nothing.
                view_use.setSelected(true);
            }else{
                view_use.setSelected(false);
            }
        }else if(entity.couponstatus == ResCouponEntity.COUPON_OVERDUE){
            //过期
            tx_money.setEnabled(true);
            // Expired coupons show the overdue image, hide the use indicator and disable the row,
            // with all four texts enabled and selected.
            tx_money_limit.setEnabled(true);
            tx_channel_limit.setEnabled(true);
            tx_overdue.setEnabled(true);

            tx_money.setSelected(true); //这2个属性和布局是联动的。
            tx_money_limit.setSelected(true);
            tx_channel_limit.setSelected(true);
            tx_overdue.setSelected(true);

            view_use.setVisibility(View.GONE);
            imageView_overdue.setVisibility(View.VISIBLE);
            rootView.setEnabled(false);
        }else if(entity.couponstatus == ResCouponEntity.COUPON_CONSUMPTION_LIMIT || !entity.usable){
            //超消费限制
            tx_money.setEnabled(true);
            // Coupons over the spending limit or otherwise unusable keep plain text styling but
            // hide both the use indicator and the overdue image and disable the row.
            tx_money_limit.setEnabled(true);
            tx_channel_limit.setEnabled(false);
            tx_overdue.setEnabled(false);
            tx_money.setSelected(false);
            tx_money_limit.setSelected(false);
            tx_channel_limit.setSelected(false);
            tx_overdue.setSelected(false);
            view_use.setVisibility(View.GONE);
            imageView_overdue.setVisibility(View.GONE);
            rootView.setEnabled(false);
        }
        // Runs after the status branches, so a road restriction always hides the use button and
        // disables rootView.
        if(!entity.isRoadUsable()){
            //使用范围不在该区域
            view_use.setVisibility(View.GONE);
            view_use.setOnClickListener(null);
            rootView.setEnabled(false);
        }
    }

}
