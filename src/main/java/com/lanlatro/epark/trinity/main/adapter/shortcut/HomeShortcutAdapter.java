package com.lanlatro.epark.trinity.main.adapter.shortcut;

import android.content.Context;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;

import java.util.List;

/**
 * The grid of home shortcuts (the home tab and the More page), one tile per item.
 */
public class HomeShortcutAdapter extends ItemConfigureAdapter {
    public HomeShortcutAdapter(Context context, List<ItemConfigure> list) {
        super(context, list, R.layout.item_home_shortcut);
    }
}
