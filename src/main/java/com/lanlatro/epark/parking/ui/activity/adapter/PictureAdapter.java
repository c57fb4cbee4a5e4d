/*
 * RecyclerView adapter that shows one picture per string in its list, using the
 * item_stop_road_photo row layout.
 */
package com.lanlatro.epark.parking.ui.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlatro.epark.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 图片加载的适配器
 */
public class PictureAdapter extends CommonAdapter<String> {
    private Context mContxt;
    private int selectPosition = 0;

    public PictureAdapter(Context context, List<String> datas) {
        super(context, datas);
        mContxt = context;
    }

    /**
     * Stores the index and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final String s, final int position) {
        ImageView iv = holder.getView(R.id.item_stop_img);
        Glide.with(mContext)
                .load(s)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_stop_road_photo;
    }
}
