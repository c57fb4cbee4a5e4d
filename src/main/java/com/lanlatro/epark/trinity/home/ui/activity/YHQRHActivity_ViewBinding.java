/*
 * Wires YHQRHActivity's views with ButterKnife. Each view is found by id under a root view and
 * assigned to the activity's field. The back button, submit button and history link also get
 * debouncing click listeners that call onViewClicked, which switches on the clicked view's id.
 * unbind clears the fields and listeners, and it may be called only once per binding.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

public class YHQRHActivity_ViewBinding implements Unbinder {
  private YHQRHActivity target;

  private View viewBackBtn;

  private View viewSubmit;

  private View viewTohistory;

  public YHQRHActivity_ViewBinding(YHQRHActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YHQRHActivity_ViewBinding(final YHQRHActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; castView then checks
    // that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageFiltrationView.class);
    // The raw view is kept beside the typed field so unbind can detach its listener.
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Submit, back and history share onViewClicked; its switch on the view id decides what each
    // click does.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tohistory, "field 'tohistory' and method 'onViewClicked'");
    target.tohistory = Utils.castView(view, R.id.tohistory, "field 'tohistory'", TextView.class);
    viewTohistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tips and the input field are only assigned, with no listener, so unbind just nulls them.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
  }

  @Override
  public void unbind() {
    YHQRHActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.submit = null;
    target.tohistory = null;
    target.tips = null;
    target.edittext = null;

    // Detaching each listener stops a late click from calling onViewClicked after the fields are
    // null.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTohistory.setOnClickListener(null);
    viewTohistory = null;
  }
}
