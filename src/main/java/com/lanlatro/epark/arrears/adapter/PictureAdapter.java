/*
 * Shows a list of picture addresses, one image per row, loading each string with Glide into the
 * row's image view with full disk caching. setSelectPosition stores an index and redraws every
 * row.
 */
package com.lanlatro.epark.arrears.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlatro.epark.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PictureAdapter extends CommonAdapter<String> {
    private Context mContxt;
    private int selectPosition = 0;
    public PictureAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.mContxt = context;
    }

    public void setSelectPosition(int selectPosition1){
        selectPosition = selectPosition1;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(ViewHolder holder, String picStr, int position) {
        ImageView imageView = holder.getView(R.id.item_stop_img);
        // Glide loads asynchronously into the view; DiskCacheStrategy.ALL keeps both the source
        // and the resized image on disk.
        Glide.with(mContext)
                .load(picStr)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.item_stop_road_photo;
    }
}
