/*
 * Draws the go row of the plate list using the isOver and maxCount fields inherited from
 * BindPlatesGoItemView. When isOver is true, the image and the whole row are hidden; otherwise
 * both are shown.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.view.View;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BindPlatesGoItemViewSub extends BindPlatesGoItemView {

    public BindPlatesGoItemViewSub(List<BindCarInfo> data) {
        super(data);
    }

    @Override
    public void convert(ViewHolder holder, BindCarInfo bindCarInfo, int position) {
        holder.setVisible(R.id.item_bind_plates_btn_image, !isOver);
        holder.getConvertView().setVisibility(isOver?View.GONE:View.VISIBLE);
        // The limit text is set in both cases; with maxCount 5 it reads 最多只能绑定5个车牌.
        holder.setText(R.id.item_bind_plates_btn_text,"最多只能绑定"+maxCount+"个车牌");
    }
}
