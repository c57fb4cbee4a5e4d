/*
 * Attaches the name/ID screen's editor and header right-hand text view to the activity's fields,
 * searching the given root or by default the window's decor view, and clears both in unbind. If
 * either id is missing from the layout, construction throws; no clicks are bound here, because the
 * activity registers its own listener.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ClearEditText;

public class PersonalIDNameActivity_ViewBinding implements Unbinder {
  private PersonalIDNameActivity target;

  public PersonalIDNameActivity_ViewBinding(PersonalIDNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalIDNameActivity_ViewBinding(PersonalIDNameActivity target, View source) {
    this.target = target;

    target.mChangeName = Utils.findRequiredViewAsType(source, R.id.name_change, "field 'mChangeName'", ClearEditText.class);
    target.txTitleRight = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'txTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalIDNameActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeName = null;
    target.txTitleRight = null;
  }
}
