/*
 * Binds CarServicesLeafletActivity's progress view, image view and action button by resource id,
 * and forwards the button's debounced clicks to onViewClick(View). Construction throws if any of
 * the three ids is missing, or if the image or button has the wrong type. unbind nulls the three
 * fields, detaches the listener, and can run only once.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class CarServicesLeafletActivity_ViewBinding implements Unbinder {
  private CarServicesLeafletActivity target;

  private View mButtonView;

  public CarServicesLeafletActivity_ViewBinding(CarServicesLeafletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarServicesLeafletActivity_ViewBinding(final CarServicesLeafletActivity target,
      View source) {
    this.target = target;

    View view;
    // The progress view is bound as a plain View, so any view type under that id is accepted.
    target.mProgress = Utils.findRequiredView(source, R.id.car_services_leaflet_progress, "field 'mProgress'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.car_services_leaflet_image, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.car_services_leaflet_btn, "field 'mButton' and method 'onViewClick'");
    // Only the button carries a listener, so it alone needs the separately kept mButtonView.
    target.mButton = Utils.castView(view, R.id.car_services_leaflet_btn, "field 'mButton'", TextView.class);
    mButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CarServicesLeafletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mImageView = null;
    target.mButton = null;

    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
