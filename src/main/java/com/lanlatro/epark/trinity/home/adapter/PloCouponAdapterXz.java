/*
 * Binds coupon entities to recycler rows and keeps the user's selection in mCouponList, which the
 * row check mark, the toggle in select and the id and name getters all read. The selection is
 * cleared whenever the list is set, so entries of an old list never stay checked. A coupon joins
 * the selection only if isSelectable accepts it against what is already chosen. Plo and ordinary
 * coupons mix only under the mix-overlying flags, plo coupons must share one tid and respect their
 * count, and at most one ordinary coupon is allowed.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.mine.entity.ResCouponEntity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PloCouponAdapterXz extends CommonAdapter<ResCouponEntity> {

    private List<ResCouponEntity> mCouponList = new ArrayList<>();

    public PloCouponAdapterXz(Context context, List<ResCouponEntity> list) {
        super(context, list);
        mCouponList.clear();
    }

    /**
     * Emptying the selection here, as in the constructor, keeps selected entries in step with the
     * list being shown.
     */
    @Override
    public void setList(List<ResCouponEntity> list) {
        super.setList(list);
        mCouponList.clear();
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_plo_coupon;
    }

    @Override
    protected void convert(ViewHolder holder, ResCouponEntity item, int position) {
        loadRmbSpan((TextView) holder.getView(R.id.plo_coupon_amount), item.amount);
        holder.setText(R.id.plo_coupon_title, item.title).setText(R.id.plo_coupon_limit, item.consumelimit);
        // The check mark reflects membership in mCouponList, found through contains and so through
        // ResCouponEntity's equals.
        holder.setSelected(R.id.plo_coupon_check, mCouponList.contains(item));
    }

    private void loadRmbSpan(TextView view, String text) {
        String t = "￥" + text;
        SpannableStringBuilder ssb = new SpannableStringBuilder(t);
        // Only the first character, the currency sign, gets a 15 dp size span; the amount itself
        // keeps the TextView's size.
        ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ssb);
    }

    public void clearSelect() {
        mCouponList.clear();
        notifyDataSetChanged();
    }

    /**
     * Tapping a selected coupon removes it. An unselected one is added only when it has a
     * non-empty couponno and isSelectable allows it. The list is redrawn in either case.
     */
    public void select(int position) {
        ResCouponEntity item = getListItem(position);
        if (mCouponList.contains(item)) {
            mCouponList.remove(item);
        } else {
            if (!TextUtils.isEmpty(item.couponno) && isSelectable(mCouponList, item)) {
                mCouponList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    private boolean isSelectable(List<ResCouponEntity> selectedCoupons, ResCouponEntity newCoupon) {
        if (!newCoupon.usable || !newCoupon.isPloUsable()) {
            //不可用
            return false;
        }
        if (selectedCoupons == null || selectedCoupons.isEmpty()) {
            //之前没选择任何优惠券。可用就可以选择
            return true;
        } else if (selectedCoupons.contains(newCoupon)) {
            //已选中
            return true;
        } else {
            //之前选择了券，判断当前已选的券是否允许叠加
            ResCouponEntity selectedCoupon = selectedCoupons.get(0);
            // Mixing is judged against the first selected coupon only. After a plo coupon, the new
            // one must be plo or mix-overlying. After an ordinary coupon, a plo coupon is refused
            // unless that first coupon is mix-overlying.
            if (selectedCoupon.isPloCoupon()) {
                //之前选择是泊位券，后面只允许叠加泊位券或可混合叠加的券
                if (!(newCoupon.isPloCoupon() || newCoupon.isMixOverlying())) {
                    return false;
                }
            } else {
                //之前选择的是优惠券，已选券不可混合叠加时不允许再选泊位券
                if (newCoupon.isPloCoupon() && !selectedCoupon.isMixOverlying()) {
                    return false;
                }
            }

            // A plo coupon must share its tid with every plo coupon already chosen and must stay
            // within its couponscount, where 0 means no limit. For example, with couponscount 2
            // and one same-tid coupon selected, 2 > 1 allows it; with two selected, 2 > 2 refuses
            // it.
            if (newCoupon.isPloCoupon()) {
                //泊位券
                if (!isSamePloCoupon(selectedCoupons, newCoupon)) {
                    //之前选择的泊位券跟当前选择的泊位券不一样
                    return false;
                } else {
                    int newAvailableTimes = newCoupon.couponscount;
                    if (newAvailableTimes == 0) {
                        //可用次数为0，不限次数，可叠加多个
                        return true;
                    }
                    int selectedTimes = 0;
                    for (ResCouponEntity coupon : selectedCoupons) {
                        if (newCoupon.tid.equals(coupon.tid)) {
                            selectedTimes++;
                        }
                    }
                    return newAvailableTimes > selectedTimes;
                }
            } else {
                //优惠券
                if (hasCoupon(selectedCoupons)) {
                    //之前已经有选择优惠券就不允许在选择优惠券
                    return false;
                } else {
                    // An ordinary coupon passes only while no ordinary coupon is selected, so at
                    // most one can be chosen.
                    return true;
                }
            }
        }
    }

    /**
     * 是否有优惠券
     */
    private boolean hasCoupon(List<ResCouponEntity> coupons) {
        if (coupons == null || coupons.isEmpty()) {
            return false;
        }
        for (ResCouponEntity coupon : coupons) {
            if (!coupon.isPloCoupon()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是不是相同泊位券
     */
    private boolean isSamePloCoupon(List<ResCouponEntity> coupons, ResCouponEntity f) {
        // Returns true when nothing is selected or the new coupon is not plo. Otherwise it returns
        // false as soon as any selected plo coupon has a different tid.
        if (coupons == null || coupons.isEmpty()) {
            return true;
        }
        if (!f.isPloCoupon()) {
            return true;
        }
        for (ResCouponEntity coupon : coupons) {
            if (coupon.isPloCoupon()) {
                if (!f.tid.equals(coupon.tid)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param coupons 已选择
     * @param f       新选择
     * @return 混合
     */
    private boolean isMixUsable(List<ResCouponEntity> coupons, ResCouponEntity f) {
        if (coupons == null || coupons.isEmpty()) {
            return false;
        }
        for (ResCouponEntity coupon : coupons) {
            if (!coupon.isPloCoupon() || !f.isPloCoupon()) {
                //有一种不是泊位券则允许
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the couponno of each selected non-plo coupon with commas, giving for example "c1,c2".
     * getTicketIds does the same for plo coupons, so the two results split the selection between
     * them.
     */
    public String getCouponIds() {
        StringBuilder sb = new StringBuilder();
        for (ResCouponEntity item : mCouponList) {
            if (!item.isPloCoupon()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.couponno);
            }
        }
        return sb.toString();
    }

    public String getTicketIds() {
        StringBuilder sb = new StringBuilder();
        for (ResCouponEntity item : mCouponList) {
            if (item.isPloCoupon()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item.couponno);
            }
        }
        return sb.toString();
    }

    /**
     *获取优惠券名称
     */
    public String getCouponNames() {
        // Joins the consumelimit of every selected coupon in selection order, with a comma after
        // each one except the last. Three selections give "a,b,c", and an empty selection gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (ResCouponEntity item : mCouponList) {
            sb.append(item.consumelimit);
            if (i < mCouponList.size() - 1) {
                sb.append(",");
            }
            i++;
        }
        return sb.toString();
    }
}
