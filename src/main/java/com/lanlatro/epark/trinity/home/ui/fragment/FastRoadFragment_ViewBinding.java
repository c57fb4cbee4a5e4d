/*
 * Binds the FastRoadFragment layout to the fragment's fields and routes clicks on the coupon row
 * and the apply button to its onClickEvent method. The constructor finds each required view in
 * source and fails at once if an id is missing or has the wrong type, which makes the layout and
 * the fragment's field list a contract that must be changed together. unbind nulls every bound
 * field, detaches both listeners through the stored views and leaves the binding unusable, so it
 * may run only once. FastRoadFragmentSub_ViewBinding extends this class and calls this constructor
 * and unbind from its own.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.GroupEditTextViewNew;
import com.lanlatro.epark.view.ListPayTypeView;
import com.lanlatro.epark.view.numberpicker.NumberPickerView;

public class FastRoadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released.
   */
  private FastRoadFragment target;

  /**
   * Holds the coupon row view so that unbind can remove its listener after target.mLayoutCoupon is
   * cleared.
   */
  private View view2131231583;

  /**
   * Holds the apply button view for the same reason as the coupon row view.
   */
  private View view2131230800;

  /**
   * The target parameter is final because both anonymous listeners capture it; they keep calling
   * that fragment until unbind detaches them.
   */
  public FastRoadFragment_ViewBinding(final FastRoadFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fast_road_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mCbLight = Utils.findRequiredViewAsType(source, R.id.checkbox_light, "field 'mCbLight'", CheckBox.class);
    target.mGroupEdit = Utils.findRequiredViewAsType(source, R.id.view_edit_group, "field 'mGroupEdit'", GroupEditTextViewNew.class);
    target.mTextBerthTips = Utils.findRequiredViewAsType(source, R.id.tx_berth_tips, "field 'mTextBerthTips'", TextView.class);
    // Layout containers such as this one are bound as plain View with no cast, so any view type
    // under that id is accepted.
    target.mLayoutCarType = Utils.findRequiredView(source, R.id.layout_car_type, "field 'mLayoutCarType'");
    target.mCbCarType = Utils.findRequiredViewAsType(source, R.id.checkbox_car_type, "field 'mCbCarType'", CheckBox.class);
    target.mLvCarType = Utils.findRequiredViewAsType(source, R.id.list_view_car_type, "field 'mLvCarType'", ListPayTypeView.class);
    target.mLayoutCarPlate = Utils.findRequiredView(source, R.id.layout_car_plate, "field 'mLayoutCarPlate'");
    target.mCbCarPlate = Utils.findRequiredViewAsType(source, R.id.checkbox_car_plate, "field 'mCbCarPlate'", CheckBox.class);
    target.mLvCarPlate = Utils.findRequiredViewAsType(source, R.id.list_view_car_plate, "field 'mLvCarPlate'", ListPayTypeView.class);
    target.mLayoutPayWay = Utils.findRequiredView(source, R.id.layout_pay_way, "field 'mLayoutPayWay'");
    target.mCbPayWay = Utils.findRequiredViewAsType(source, R.id.checkbox_pay_type, "field 'mCbPayWay'", CheckBox.class);
    target.mLvPayWay = Utils.findRequiredViewAsType(source, R.id.list_view_pay_way, "field 'mLvPayWay'", ListPayTypeView.class);
    target.mLayoutPicker = Utils.findRequiredView(source, R.id.layout_picker, "field 'mLayoutPicker'");
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.view_time_picker, "field 'mTimePicker'", NumberPickerView.class);
    target.mTextBerthTime = Utils.findRequiredViewAsType(source, R.id.tx_berth_time, "field 'mTextBerthTime'", TextView.class);
    target.mTextBerthEnergyTips = Utils.findRequiredViewAsType(source, R.id.tx_berth_energy_tips, "field 'mTextBerthEnergyTips'", TextView.class);
    target.mLayoutDiscount = Utils.findRequiredView(source, R.id.layout_discount, "field 'mLayoutDiscount'");
    target.mTextDiscountRate = Utils.findRequiredViewAsType(source, R.id.tx_discount_rate, "field 'mTextDiscountRate'", TextView.class);
    target.mTextDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tx_discount_price, "field 'mTextDiscountPrice'", TextView.class);
    target.mLayoutEvents = Utils.findRequiredView(source, R.id.layout_events, "field 'mLayoutEvents'");
    target.mLayoutDivider = Utils.findRequiredView(source, R.id.layout_divider, "field 'mLayoutDivider'");
    // The coupon row is both a field and a click source, so one lookup fills the field, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mLayoutCoupon' and method 'onClickEvent'");
    target.mLayoutCoupon = view;
    view2131231583 = view;
    // Both clickable views share onClickEvent, which receives the clicked view as its argument to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mTextCouponCount = Utils.findRequiredViewAsType(source, R.id.tx_coupon_count, "field 'mTextCouponCount'", TextView.class);
    target.mTextCouponPrice = Utils.findRequiredViewAsType(source, R.id.tx_coupon_price, "field 'mTextCouponPrice'", TextView.class);
    target.mLayoutShouldPay = Utils.findRequiredView(source, R.id.layout_should_pay, "field 'mLayoutShouldPay'");
    target.mTextShouldPay = Utils.findRequiredViewAsType(source, R.id.tx_should_pay, "field 'mTextShouldPay'", TextView.class);
    target.mLayoutActualPay = Utils.findRequiredView(source, R.id.layout_actual_pay, "field 'mLayoutActualPay'");
    target.mTextActualPay = Utils.findRequiredViewAsType(source, R.id.tx_actual_pay, "field 'mTextActualPay'", TextView.class);
    // Unlike the coupon row, the apply button is cast to Button, so a different view type under
    // this id fails here.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'mBtnApply' and method 'onClickEvent'");
    target.mBtnApply = Utils.castView(view, R.id.apply_btn, "field 'mBtnApply'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FastRoadFragment target = this.target;
    // Throwing here stops a second unbind from clearing fields or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mCbLight = null;
    target.mGroupEdit = null;
    target.mTextBerthTips = null;
    target.mLayoutCarType = null;
    target.mCbCarType = null;
    target.mLvCarType = null;
    target.mLayoutCarPlate = null;
    target.mCbCarPlate = null;
    target.mLvCarPlate = null;
    target.mLayoutPayWay = null;
    target.mCbPayWay = null;
    target.mLvPayWay = null;
    target.mLayoutPicker = null;
    target.mTimePicker = null;
    target.mTextBerthTime = null;
    target.mTextBerthEnergyTips = null;
    target.mLayoutDiscount = null;
    target.mTextDiscountRate = null;
    target.mTextDiscountPrice = null;
    target.mLayoutEvents = null;
    target.mLayoutDivider = null;
    target.mLayoutCoupon = null;
    target.mTextCouponCount = null;
    target.mTextCouponPrice = null;
    target.mLayoutShouldPay = null;
    target.mTextShouldPay = null;
    target.mLayoutActualPay = null;
    target.mTextActualPay = null;
    target.mBtnApply = null;

    // The listeners are removed through the stored views because the matching fields on target
    // were nulled above.
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
