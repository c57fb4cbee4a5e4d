package com.lanlatro.epark.parking.adapter;

import android.content.Context;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.activity.base.CommonBaseAdapter;
import com.lanlatro.epark.util.ViewHolderBee;

import java.util.List;

/**
 * Rows of the back-pay (arrears) records: the plate and a pay button that hands the row to the
 * listener.
 */
public class BackRefreshAdapterNew extends CommonBaseAdapter<ResBackDetail> {
    private OnBackPaySubmitListener listener;

    public BackRefreshAdapterNew(Context mContext, List<ResBackDetail> mData) {
        super(mContext, mData);
    }

    public void setOnBackPaySubmitListener(OnBackPaySubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_back_refresh_new;
    }

    @Override
    public void conver(ViewHolderBee hodler, final ResBackDetail item, final int position) {
        hodler.setText(R.id.tx_car_plate, item.carplate);
        hodler.getView(R.id.btn_back_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBackPaySubmit(item, position);
            }
        });
    }

    /** Told when the pay button of a row is tapped. */
    public interface OnBackPaySubmitListener {
        void onBackPaySubmit(ResBackDetail item, int position);
    }
}
