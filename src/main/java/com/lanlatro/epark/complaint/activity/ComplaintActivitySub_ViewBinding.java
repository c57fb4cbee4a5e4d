/*
 * Binds the complaint screen's views into the fields of a ComplaintActivitySub and routes taps on
 * seven of them to its onViewClicked method. The constructor finds each view by id under a root
 * view, stores it on the activity, and for clickable ones keeps a private reference and attaches a
 * debouncing click listener. unbind reverses this: it nulls the activity's view fields, detaches
 * every listener and drops the private references. It can run only once, because the cleared
 * target field marks the bindings as released.
 */
package com.lanlatro.epark.complaint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * A ButterKnife Unbinder for one ComplaintActivitySub; it holds the activity until unbind is
 * called.
 */
public class ComplaintActivitySub_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null and later treats null as "already
     * cleared".
     */
    private ComplaintActivitySub target;

    /**
     * Private copies of each view that got a click listener, so unbind can detach the listeners
     * even after the activity's own fields are nulled.
     */
    private View roadView;
    private View parkView;
    private View chargeView;
    private View otherView;
    private View imageView;
    private View deleteimageView;
    private View complainBtnView;

    public ComplaintActivitySub_ViewBinding(ComplaintActivitySub target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivitySub_ViewBinding(final ComplaintActivitySub target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the message names
        // the field and method to help locate the missing id.
        view = Utils.findRequiredView(source, R.id.road, "field 'road' and method 'onViewClicked'");
        target.road = Utils.castView(view, R.id.road, "field 'road'", TextView.class);
        roadView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views call the same onViewClicked, so that method must tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.park, "field 'park' and method 'onViewClicked'");
        target.park = Utils.castView(view, R.id.park, "field 'park'", TextView.class);
        parkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge, "field 'charge' and method 'onViewClicked'");
        target.charge = Utils.castView(view, R.id.charge, "field 'charge'", TextView.class);
        chargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
        target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views get no listener, so they are bound directly with a type check and need
        // no private reference for unbind.
        target.editnumber = Utils.findRequiredViewAsType(source, R.id.editnumber, "field 'editnumber'", TextView.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteimage, "field 'deleteimage' and method 'onViewClicked'");
        target.deleteimage = Utils.castView(view, R.id.deleteimage, "field 'deleteimage'", ImageView.class);
        deleteimageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is complain_btn, but the field is complainBtn; the description string gives the
        // field name so an error message points to the right field.
        view = Utils.findRequiredView(source, R.id.complain_btn, "field 'complainBtn' and method 'onViewClicked'");
        target.complainBtn = Utils.castView(view, R.id.complain_btn, "field 'complainBtn'", Button.class);
        complainBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the remaining steps can
        // still reach the activity.
        ComplaintActivitySub target = this.target;
        // A second call to unbind throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.road = null;
        target.park = null;
        target.charge = null;
        target.other = null;
        target.editnumber = null;
        target.edit1 = null;
        target.edit2 = null;
        target.editlayout = null;
        target.image = null;
        target.deleteimage = null;
        target.complainBtn = null;

        // Removing each listener breaks the link from the view to the anonymous listener and,
        // through it, to the activity.
        roadView.setOnClickListener(null);
        roadView = null;
        parkView.setOnClickListener(null);
        parkView = null;
        chargeView.setOnClickListener(null);
        chargeView = null;
        otherView.setOnClickListener(null);
        otherView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        deleteimageView.setOnClickListener(null);
        deleteimageView = null;
        complainBtnView.setOnClickListener(null);
        complainBtnView = null;
    }
}
