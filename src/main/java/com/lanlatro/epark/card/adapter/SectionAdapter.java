/*
 * Binds each CardSectionInfo to a cz_item_choose_section row, showing its section name and a check
 * box that mirrors the item's ischecked flag.
 */
package com.lanlatro.epark.card.adapter;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.CardSectionInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 路段
 */
public class SectionAdapter extends CommonAdapter<CardSectionInfo> {

    public SectionAdapter(Context context, List<CardSectionInfo> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CardSectionInfo cardSectionInfo, int i) {
        String sectionname = cardSectionInfo.getSectionname();
        // A null name shows "未知" instead of an empty label.
        holder.setText(R.id.item_section_text,sectionname == null ? "未知" : sectionname);

        // The check state is read from the item on every bind, so a selection change must be
        // written to ischecked and the row rebound, or recycled rows show stale marks.
        holder.setChecked(R.id.save_check,cardSectionInfo.ischecked);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.cz_item_choose_section;
    }
}
