/*
 * Shows each month card as one row through a single ItemViewDelegate that accepts every item. The
 * row's texts come from CardInfo getters. The button is shown only when a listener was given and
 * the card reports isActionable. Tapping the button passes that row's card to the listener.
 */
package com.lanlatro.epark.card.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.CardInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The user's road month cards: plate, section, type, validity and status, with a pay or renew
 * button when the card allows it.
 */
public class CardRoadAdapter extends MultiItemTypeAdapter<CardInfo> {

    /** Told when a card's pay/renew button is tapped. */
    public interface OnCardClickListener {
        void onCardClick(CardInfo entity);
    }

    public CardRoadAdapter(Activity context, List<CardInfo> data, final OnCardClickListener listener) {
        super(context, data);
        addItemViewDelegate(new ItemViewDelegate<CardInfo>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_card_road;
            }

            @Override
            public boolean isForViewType(CardInfo item, int position) {
                // Every item uses this one layout, so the adapter has a single view type.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final CardInfo info, int position) {
                // Validity is shown as "begin 至 end" only when an end time exists; a card without
                // one gets empty text even if it has a begin time.
                holder.setText(R.id.item_card_plate, info.getCarnumber())
                        .setText(R.id.item_card_status, info.getCardStatusDes())
                        .setText(R.id.item_card_section, info.getSectionString())
                        .setText(R.id.item_card_type, info.getTypename())
                        .setText(R.id.item_card_time, TextUtils.isEmpty(info.getFinaltime()) ? ""
                                : info.getBegintime() + " 至 " + info.getFinaltime())
                        .setText(R.id.item_card_btn, info.getCardStatusButton());
                // The click listener is set on every row, but a hidden button takes no taps, and
                // the button is visible only with a non-null listener, so onCardClick runs only
                // when a listener exists.
                holder.setVisible(R.id.item_card_btn, listener != null && info.isActionable());
                holder.setOnClickListener(R.id.item_card_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCardClick(info);
                    }
                });
            }
        });
    }
}
