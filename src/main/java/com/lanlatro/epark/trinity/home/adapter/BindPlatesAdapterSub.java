/*
 * Combines two item delegates into one plate-list adapter over the BindCarInfo list it is given.
 * One delegate draws ordinary plate rows and receives the caller's click listener. The other draws
 * the go row, whose limit state the caller updates through onOverBindPlatesCount.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.view.View;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BindPlatesAdapterSub extends MultiItemTypeAdapter<BindCarInfo> {

    BindPlatesGoItemViewSub mBindPlatesGoItemView;
    BindPlatesItemViewSub mBindPlatesItemView;

    public BindPlatesAdapterSub(Context context, List<BindCarInfo> datas, BindPlatesItemViewSub.BindLisener mBindLisener) {
        super(context, datas);
        addItemViewDelegate(mBindPlatesGoItemView = new BindPlatesGoItemViewSub(datas));
        // The plate-row delegate comes from BindPlatesItemViewSub.get, and the listener is
        // attached to whatever instance that call returns.
        addItemViewDelegate(mBindPlatesItemView = BindPlatesItemViewSub.get(datas));
        mBindPlatesItemView.setBindLisener(mBindLisener);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
        // Reassigns the row's own layout params, which makes the view request a new layout.
        itemView.setLayoutParams(itemView.getLayoutParams());
    }

    /**
     * Forwards the binding limit to the go-row delegate. No rows are refreshed here.
     */
    public void onOverBindPlatesCount(boolean isOver, int totalCount, int maxCount) {
        if (mBindPlatesGoItemView != null) {
            mBindPlatesGoItemView.onOverBindPlatesCount(isOver, totalCount, maxCount);
        }
    }
}
