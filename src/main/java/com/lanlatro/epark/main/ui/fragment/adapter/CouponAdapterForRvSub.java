/*
 * Binds each coupon record into a recycler row, using one row layout for every item. The status
 * string given to the constructor decides how each row looks. With status "2" the use button and
 * the whole row report the tapped coupon to the listener, and the row whose coupon number equals
 * the given id is marked. With "1,2,4", "3" and "5" a stamp image shows the coupon's state. Every
 * row also gets its date, amount, channel, scene and a balance rounded to two places by
 * formatDouble.
 */
package com.lanlatro.epark.main.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.main.ui.fragment.entity.ResCouponEntitySub;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapterForRvSub extends MultiItemTypeAdapter<ResCouponEntitySub> {
    /**
     * The click handlers call this listener directly, so it has to be set through
     * setOnSelectCouponListener before any row with status "2" is tapped.
     */
    private OnSelectCouponListener onSelectCouponListener;

    public OnSelectCouponListener getOnSelectCouponListener() {
        return onSelectCouponListener;
    }

    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }

    /**
     * dataCouid is matched against each item's getCouponno to mark the chosen coupon. couponstatus
     * is compared with equals on every bind, so it must not be null.
     */
    public CouponAdapterForRvSub(Context context, List<ResCouponEntitySub> datas, String dataCouid, String couponstatus) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<ResCouponEntitySub>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.jz_item_buy_coupon_record_list;
            }

            @Override
            public boolean isForViewType(ResCouponEntitySub item, int position) {
                // A single delegate takes every position, so all rows share one layout.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ResCouponEntitySub item, int position) {
                // Holders are recycled, so the stamp image and the selection mark are reset on
                // each bind before the status branches change them.
                holder.setVisible(R.id.image, true);
                holder.setSelected(R.id.selectview, false);
                holder.setText(R.id.item_buy_coupon_type_tx, item.getTitle());
                View ticket = holder.getView(R.id.iv_use_coupon);//使用(选择)
                View mLayout = holder.getView(R.id.container);

                // Only this status makes the row selectable. The stamp is hidden and both the use
                // button and the row container send the item to the listener.
                if (couponstatus.equals("2")) {//可用
                    holder.setVisible(R.id.image, false);
                    ticket.setVisibility(View.VISIBLE);
                    ticket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onSelectCouponListener.onSelectCoupon(item);
                        }
                    });
                    mLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onSelectCouponListener.onSelectCoupon(item);
                        }
                    });
                    // Usable coupons get the selection mark; unusable ones keep the cleared state
                    // from the reset above.
                    if (item.isUsable()) {
                        holder.setSelected(R.id.selectview, true);
                    }

                    // TextUtils.isEmpty covers a null or empty id, so no row matches when nothing
                    // is chosen. The else branch clears a selection left over from a recycled row.
                    if (!TextUtils.isEmpty(dataCouid) && dataCouid.equals(item.getCouponno())) {
                        ticket.setSelected(true);
                    } else {
                        ticket.setSelected(false);
                    }
                }
                // equals compares the whole string, so only the exact value "1,2,4" takes this
                // branch, not a status of 1, 2 or 4 alone. Usable coupons hide the stamp; the
                // others show the bky image.
                if (couponstatus.equals("1,2,4")) {
                    holder.setText(R.id.date, item.getTimelimit());
                    if (item.isUsable()) {
                        holder.setVisible(R.id.image, false);
                        holder.setSelected(R.id.selectview, true);
                    } else {
                        holder.setImageResource(R.id.image, R.mipmap.jz_mine_wallet_coupon_bky);
                    }
                }

                // Statuses "3" and "5" each show their own stamp. The image stays visible from the
                // reset because neither branch hides it.
                if (couponstatus.equals("3")) {
                    holder.setImageResource(R.id.image, R.mipmap.jz_mine_wallet_coupon_ysy);

                }
                if (couponstatus.equals("5")) {
                    holder.setImageResource(R.id.image, R.mipmap.jz_mine_wallet_coupon_ygq);

                }

                // These fields are filled for every status, after the branch for that status has
                // run.
                holder.setText(R.id.date, item.getTimelimit());
                holder.setText(R.id.item_buy_coupon_amount_tx, item.getCouponvalue());
                holder.setText(R.id.item_buy_coupon_content_tx, item.getChannellimit());
                holder.setText(R.id.item_buy_coupon_desc_tx, item.getConsumescenelimit());
                try {
                    // A non-numeric amount clears the balance text, so the recycled row does not
                    // keep what it showed before.
                    holder.setText(R.id.yue, "余额".concat(formatDouble(Double.valueOf(item.getAmount()))).concat("元"));
                } catch (NumberFormatException e) {
                    holder.setText(R.id.yue, "");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * BigDecimal.valueOf works from the double's shortest decimal text, so 12.345 becomes 12.345
     * and rounds half up to 12.35, not down. Then "%.2f" pads the result, so 3.5 is shown as
     * "3.50". String.format uses the default locale, so the decimal separator follows that locale.
     */
    public String formatDouble(double d) {
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        d = bd.doubleValue();
        return String.format("%.2f", d);
    }

    /**
     * Receives the coupon from a tapped row or use button when the status is "2".
     */
    public interface OnSelectCouponListener {
        void onSelectCoupon(ResCouponEntitySub item);
    }

    /**
     * Formats a date as year-month-day, using a new formatter on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
