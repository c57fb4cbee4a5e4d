package com.lanlatro.epark.trinity.base;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Rows of configured menu items (home shortcuts, mine list): the item's name in
 * {@code item_config_name}; a listener may fill the rest of a row.
 */
public class ItemConfigureAdapter extends CommonAdapter<ItemConfigure> {
    private final int layoutId;
    private OnExtendItemListener extendItemListener;

    public ItemConfigureAdapter(Context context, List<ItemConfigure> list, int layoutId) {
        super(context, list);
        this.layoutId = layoutId;
    }

    public void setOnExtendItemListener(OnExtendItemListener listener) {
        this.extendItemListener = listener;
    }

    @Override
    protected int getItemViewLayoutId() {
        return layoutId;
    }

    @Override
    protected void convert(ViewHolder holder, ItemConfigure item, int position) {
        holder.setText(R.id.item_config_name, item.getName());
        if (extendItemListener != null)
            extendItemListener.onExtendItem(holder, item, item.getFlag(), position);
    }

    /**
     * Fills the parts of a row that depend on its flag.
     */
    public interface OnExtendItemListener {
        void onExtendItem(ViewHolder holder, ItemConfigure config, String flag, int position);
    }
}
