/*
 * Binds one payment-method row: its name, icon, description panel and selected marker. It shares
 * the list with PayExtendViewDelegate, claims every non-null item, and reads the current choice
 * from the adapter's position.
 */
package com.lanlatro.epark.recharge.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.PayConfigInfo;
import com.lanlatro.epark.trinity.image.Glider;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PayItemViewDelegate implements ItemViewDelegate<PayConfigInfo> {

    private PayListAdapterYc adapter;

    public PayItemViewDelegate(PayListAdapterYc adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(ViewHolder holder, PayConfigInfo o, int position) {
        holder.setVisible(R.id.item_divider_space, false);
        // Only the row whose index equals the adapter's position shows as selected; setPosition
        // refreshes the list, so the marker moves.
        holder.setSelected(R.id.item_pay_way_image, adapter.getPosition() == position);
        // A null imgurl is passed as an empty string rather than null.
        Glider.with((ImageView) holder.getView(R.id.item_pay_way_icon),
                o.imgurl != null ? o.imgurl : "").into();
        holder.setText(R.id.item_pay_way_name, o.payname != null ? o.payname : "");
        // Literal backslash-n sequences in the text become real newlines before the HTML is
        // parsed.
        holder.setText(R.id.item_pay_way_description,
                o.publicityinfo != null ? (CharSequence) Html.fromHtml(o.publicityinfo.replace("\\n", "\n")) : "");
        // The panel is hidden when publicityinfo is null or empty, so no blank box appears.
        holder.setVisible(R.id.item_pay_way_panel, !TextUtils.isEmpty(o.publicityinfo));
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.yc_trinity_item_pay_way;
    }

    @Override
    public boolean isForViewType(PayConfigInfo o, int position) {
        return o != null;
    }
}
