/*
 * Binds the vehicle-verification screen: a plate-number label, the frame and engine number images
 * and inputs, the verify button and two row layouts. The two images and the button also forward
 * clicks to target.onClick through debouncing listeners. Their view references are stored so that
 * unbind can detach those listeners after nulling every field. The one-argument constructor
 * searches the window's decor view, so the activity's content must be set first.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * 验一车两证
 */

public class VeriCarPlateActivity_ViewBinding implements Unbinder {
    private VeriCarPlateActivity target;
    private View ivFrameNumView;
    private View ivEngineNumView;
    private View btnVeriCarView;

    public VeriCarPlateActivity_ViewBinding(VeriCarPlateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VeriCarPlateActivity_ViewBinding(final VeriCarPlateActivity target, View source) {
        this.target = target;
        target.txVeriCarNum = Utils.findRequiredViewAsType(source, R.id.tx_veri_car_num, "field 'txVeriCarNum'", TextView.class);
        // Each clickable view is found once, cast into its field and then given the listener; a
        // missing id or a wrong type throws with the field named.
        View view = Utils.findRequiredView(source, R.id.iv_frame_num, "field 'ivFrameNum' and method 'onClick'");
        target.ivFrameNum = Utils.castView(view, R.id.iv_frame_num, "field 'ivFrameNum'", ImageView.class);
        ivFrameNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The input fields are bound between their images, but the order of these lookups does not
        // matter because each one is independent.
        target.etFrameNum = Utils.findRequiredViewAsType(source, R.id.et_frame_num, "field 'etFrameNum'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_engine_num, "field 'ivEngineNum' and method 'onClick'");
        target.ivEngineNum = Utils.castView(view2, R.id.iv_engine_num, "field 'ivEngineNum'", ImageView.class);
        ivEngineNumView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etEngineNum = Utils.findRequiredViewAsType(source, R.id.et_engine_num, "field 'etEngineNum'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_veri_car, "field 'btnVeriCar' and method 'onClick'");
        target.btnVeriCar = Utils.castView(view3, R.id.btn_veri_car, "field 'btnVeriCar'", Button.class);
        btnVeriCarView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two row layouts are bound last and have no click handling.
        target.rlFrameCar = Utils.findRequiredViewAsType(source, R.id.rl_frame_car, "field 'rlFrameCar'", RelativeLayout.class);
        target.rlFrameEngine = Utils.findRequiredViewAsType(source, R.id.rl_frame_engine, "field 'rlFrameEngine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VeriCarPlateActivity target = this.target;
        // unbind can run only once; target is cleared before the fields so that a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txVeriCarNum = null;
        target.ivFrameNum = null;
        target.etFrameNum = null;
        target.ivEngineNum = null;
        target.etEngineNum = null;
        target.btnVeriCar = null;
        target.rlFrameCar = null;
        target.rlFrameEngine = null;
        // The listeners are removed through the stored references because the activity's own image
        // and button fields are already null here.
        ivFrameNumView.setOnClickListener(null);
        ivFrameNumView = null;
        ivEngineNumView.setOnClickListener(null);
        ivEngineNumView = null;
        btnVeriCarView.setOnClickListener(null);
        btnVeriCarView = null;

    }
}
