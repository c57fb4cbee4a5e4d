/*
 * Binds the views of the card application form into the activity's fields and wires every
 * interactive view to one onClick method. There are six clickable views in all: the submit button,
 * the minus and plus counters, the agreement link, and the plate and type rows. Because they all
 * share one handler, the activity's onClick must tell them apart by view id. Three of them are
 * also stored as fields, while the other three exist only as listener holders here. unbind() must
 * be called exactly once, and it clears eleven activity fields and all six listeners.
 */
package com.lanlatro.epark.card.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class PloCardApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone and another unbind()
   * throws.
   */
  private PloCardApplyActivity target;

  /**
   * Each of these six View fields holds a clickable view so its listener can be removed during
   * unbind(), independently of the activity's fields.
   */
  private View mBtnView;

  private View mViewMinusView;

  private View mViewPlusView;

  private View agreementView;

  private View plateLayoutView;

  private View typeLayoutView;

  public PloCardApplyActivity_ViewBinding(PloCardApplyActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PloCardApplyActivity_ViewBinding(final PloCardApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvParkName = Utils.findRequiredViewAsType(source, R.id.plo_card_park_name, "field 'mTvParkName'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.plo_card_user_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.plo_card_phone, "field 'mEtPhone'", EditText.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.plo_card_plate, "field 'mTvPlate'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.plo_card_type, "field 'mTvType'", TextView.class);
    // The checkbox is bound for reading only; no listener is attached to it here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.plo_card_agreement_cb, "field 'mCheckBox'", CheckBox.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.plo_card_ok, "field 'mBtn' and method 'onClick'");
    // Stored as a plain View with no cast, so the activity sees it only as a View.
    target.mBtn = view;
    mBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.month_card_count, "field 'mTvCount'", TextView.class);
    // The minus and plus views both call the same onClick as the submit button; the activity
    // decides from the view id whether to decrement or increment.
    view = Utils.findRequiredView(source, R.id.month_card_minus, "field 'mViewMinus' and method 'onClick'");
    target.mViewMinus = view;
    mViewMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_card_plus, "field 'mViewPlus' and method 'onClick'");
    target.mViewPlus = view;
    mViewPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.month_card_valid_time, "field 'mTvValidTime'", TextView.class);
    // The agreement link has no field in the activity; it exists here only to receive taps, so
    // only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.plo_card_agreement_web, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plate and type rows are tappable containers, bound only for their click listeners, like
    // the agreement link.
    view = Utils.findRequiredView(source, R.id.plo_card_plate_layout, "method 'onClick'");
    plateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plo_card_type_layout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PloCardApplyActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit the already-nulled listener
    // holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParkName = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvPlate = null;
    target.mTvType = null;
    target.mCheckBox = null;
    target.mBtn = null;
    target.mTvCount = null;
    target.mViewMinus = null;
    target.mViewPlus = null;
    target.mTvValidTime = null;

    // Each listener captures the activity, so every one is detached to stop the views from keeping
    // it reachable after unbinding.
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    mViewMinusView.setOnClickListener(null);
    mViewMinusView = null;
    mViewPlusView.setOnClickListener(null);
    mViewPlusView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    plateLayoutView.setOnClickListener(null);
    plateLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
  }
}
