/*
 * Wires four clickable rows in ParkRoadList's layout to its onViewClick and passes the clicked
 * view, so one handler serves all four rows. No view is assigned to a field of the activity. Each
 * view is kept here only so unbind can detach its listener, and a second unbind call throws.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class ParkRoadList_ViewBinding implements Unbinder {
  private ParkRoadList target;

  private View rlPayBackView;
  private View rlPayOthersView;
  private View rlToParkView;
  private View rlStopRecordView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public ParkRoadList_ViewBinding(ParkRoadList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkRoadList_ViewBinding(final ParkRoadList target, View source) {
    this.target = target;

    View view;
    // This lookup is required: if the layout has no rl_pay_back, construction throws and the
    // message names onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_pay_back, "method 'onViewClick'");
    rlPayBackView = view;
    // Debounced, so rapid taps on this view or on any other debounced view collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_others, "method 'onViewClick'");
    rlPayOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_park, "method 'onViewClick'");
    rlToParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_record, "method 'onViewClick'");
    rlStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ParkRoadList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlPayBackView.setOnClickListener(null);
    rlPayBackView = null;
    rlPayOthersView.setOnClickListener(null);
    rlPayOthersView = null;
    rlToParkView.setOnClickListener(null);
    rlToParkView = null;
    rlStopRecordView.setOnClickListener(null);
    rlStopRecordView = null;
  }
}
