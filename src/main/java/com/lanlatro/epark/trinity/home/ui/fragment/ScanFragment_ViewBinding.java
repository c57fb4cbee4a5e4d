/*
 * Binds the scan screen's views to a ScanFragment and routes clicks on the album, lamp and
 * manual-entry controls to its onClick method. Six views become fields; the three clickable ones
 * are kept only in this binding so unbind can detach their listeners. unbind may run once; a
 * second call throws because target is already null.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  /**
   * Stored lamp view, set from R.id.iv_lamp.
   */
  private View view2131231542;

  /**
   * Stored manual-entry button view, set from R.id.scan_manual_btn.
   */
  private View view2131232190;

  /**
   * Stored album view, set from R.id.iv_album.
   */
  private View view2131231519;

  /**
   * target is final because the three anonymous listeners capture it.
   */
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    target.ivChargingDiscount = Utils.findRequiredViewAsType(source, R.id.iv_charging_discount, "field 'ivChargingDiscount'", LinearLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mScanCropLayout = Utils.findRequiredView(source, R.id.scan_crop_layout, "field 'mScanCropLayout'");
    target.mScanLineView = Utils.findRequiredView(source, R.id.scan_line_view, "field 'mScanLineView'");
    target.mScanTipsLayout = Utils.findRequiredView(source, R.id.scan_tips_layout, "field 'mScanTipsLayout'");
    target.mScanManualLayout = Utils.findRequiredView(source, R.id.scan_manual_layout, "field 'mScanManualLayout'");
    // These three views have no fragment field, so the stored view is the only reference that lets
    // unbind reach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onClick'");
    view2131231519 = view;
    // All three listeners call the same onClick, which receives the clicked view as its argument
    // to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lamp, "method 'onClick'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_manual_btn, "method 'onClick'");
    view2131232190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind fails here instead of dereferencing stored views that have already been
    // cleared.
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChargingDiscount = null;
    target.mSurfaceView = null;
    target.mScanCropLayout = null;
    target.mScanLineView = null;
    target.mScanTipsLayout = null;
    target.mScanManualLayout = null;

    // The listeners are removed in the order the views were bound: album, lamp, then manual
    // button.
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131232190.setOnClickListener(null);
    view2131232190 = null;
  }
}
