package com.lanlatro.epark.trinity.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 快速停车-停车场模式 底部
 */
public class FastParkLotBottomPagerAdapterSub extends FastParkLotBottomPagerAdapter
        implements View.OnClickListener, Serializable {

    public FastParkLotBottomPagerAdapterSub(Activity activity, List<ParkingLotOrderInfo> list) {
        super(activity, list);
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class creates and binds the page first; this only adds the pay button on top,
        // so the call must come first.
        Object result = super.instantiateItem(container, position);
        if (result instanceof View) {
            TextView button = (TextView) ((View) result).findViewById(R.id.fast_park_lot_btn);
            ParkingLotOrderInfo info = getItem(position);
            if (info != null) {
                // The tag holds the order itself rather than the position, so onClick can pass it
                // on without looking it up again.
                button.setTag(info);
                button.setOnClickListener(this);
                // Monthly-card orders have no pay button.
                button.setVisibility(info.isCard() /* 是月卡 */ ? View.GONE : View.VISIBLE);
            } else {
                // On an empty page the listener is removed and the button hidden, so no stale
                // handler survives.
                button.setOnClickListener(null);
                button.setVisibility(View.GONE);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fast_park_lot_btn) {
            if (mOnParkLotPayClickListener != null) {
                Object obj = v.getTag();
                // Clicks with no order in the tag are ignored.
                if (obj instanceof ParkingLotOrderInfo) {
                    ParkingLotOrderInfo info = (ParkingLotOrderInfo) obj;
                    mOnParkLotPayClickListener.onParkLotPayClick(info);
                }
            }
        }
    }

    private OnParkLotPayClickListener mOnParkLotPayClickListener;

    public void setOnParkLotPayClickListener(OnParkLotPayClickListener listener) {
        mOnParkLotPayClickListener = listener;
    }

    public interface OnParkLotPayClickListener {
        void onParkLotPayClick(ParkingLotOrderInfo info);
    }

}
