/*
 * Extends the parent screen's binding with the four views this subclass adds: the back icon, the
 * apply button, the mask layout and the header title. The parent constructor binds its own fields
 * first; unbind clears these four before handing over to the parent's unbind.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity_ViewBinding;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

public class FastParkSubActivity_ViewBinding extends FastParkActivity_ViewBinding {
  /**
   * Kept apart from the parent's own reference so this class can detect a repeated unbind before
   * the parent does.
   */
  private FastParkSubActivity target;

  public FastParkSubActivity_ViewBinding(FastParkSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastParkSubActivity_ViewBinding(FastParkSubActivity target, View source) {
    super(target, source);

    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageFiltrationView.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn2, "field 'applyBtn'", Button.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FastParkSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.applyBtn = null;
    target.mask = null;
    target.headTitle = null;

    super.unbind();
  }
}
