package com.lanlatro.epark.trinity.home.adapter;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The last row of the plate list: the entry to bind another plate, with the bind limit.
 */
public class BindPlatesGoItemView implements ItemViewDelegate<BindCarInfo> {
    private final List<BindCarInfo> mDatas;
    protected boolean isOver;
    protected int maxCount;

    public BindPlatesGoItemView(List<BindCarInfo> datas) {
        mDatas = datas;
    }

    /**
     * The limit state from the server: whether it is reached, the limit, the bound count.
     */
    public void onOverBindPlatesCount(boolean isOver, int maxCount, int bindCount) {
        this.isOver = isOver;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_bind_plates_go;
    }

    @Override
    public boolean isForViewType(BindCarInfo item, int position) {
        return mDatas.size() - 1 == position;
    }

    @Override
    public void convert(ViewHolder holder, BindCarInfo bindCarInfo, int position) {
        holder.setVisible(R.id.item_bind_plates_btn_image, !isOver);
    }
}
