/*
 * Binds MerchantQRCodeActivity's views to its fields with ButterKnife and sends clicks on the
 * refresh area to its no-argument onViewClicked. Lookups fail if an id is missing or of the wrong
 * type, and unbind clears the fields and the refresh listener, throwing if it is called a second
 * time.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

public class MerchantQRCodeActivity_ViewBinding implements Unbinder {
    private MerchantQRCodeActivity target;

    /**
     * The refresh view, kept so unbind can remove its click listener.
     */
    private View view2131232091;

    public MerchantQRCodeActivity_ViewBinding(MerchantQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Searches the given source view for each id; the other constructor passes the activity's
     * decor view here.
     */
    public MerchantQRCodeActivity_ViewBinding(final MerchantQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.parkplace = Utils.findRequiredViewAsType(source, R.id.parkplace, "field 'parkplace'", TextView.class);
        target.parkname = Utils.findRequiredViewAsType(source, R.id.parkname, "field 'parkname'", TextView.class);
        target.qrimage = Utils.findRequiredViewAsType(source, R.id.qrimage, "field 'qrimage'", ImageView.class);
        target.rotateView = Utils.findRequiredViewAsType(source, R.id.rotateView, "field 'rotateView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
        target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", LinearLayout.class);
        view2131232091 = view;
        // Debounced, so rapid taps on refresh send one request rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, which makes a repeat call throw.
        MerchantQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkplace = null;
        target.parkname = null;
        target.qrimage = null;
        target.rotateView = null;
        target.refresh = null;

        view2131232091.setOnClickListener(null);
        view2131232091 = null;
    }
}
