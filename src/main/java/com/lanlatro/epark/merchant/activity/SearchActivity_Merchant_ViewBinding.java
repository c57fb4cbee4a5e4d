/*
 * Binds the eight views of the SearchActivity_Merchant layout into that activity's fields and
 * clears them on unbind. Views are looked up under the decor view or under a supplied root. Every
 * lookup is required, so a missing id or a view of the wrong class throws during construction.
 * unbind() works once; a second call throws IllegalStateException.
 */
package com.lanlatro.epark.merchant.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class SearchActivity_Merchant_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), which is how a repeated unbind is detected.
   */
  private SearchActivity_Merchant target;

  public SearchActivity_Merchant_ViewBinding(SearchActivity_Merchant target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_Merchant_ViewBinding(SearchActivity_Merchant target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.pbSearchLoadding = Utils.findRequiredViewAsType(source, R.id.pb_search_loadding, "field 'pbSearchLoadding'", ProgressBar.class);
    target.headParknearSearch = Utils.findRequiredViewAsType(source, R.id.head_parknear_search, "field 'headParknearSearch'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", TextView.class);
    target.merchantBuyCouponRv = Utils.findRequiredViewAsType(source, R.id.merchant_buy_coupon_rv, "field 'merchantBuyCouponRv'", PullToRefreshRecyclerView.class);
    target.searchNoneDataIv = Utils.findRequiredViewAsType(source, R.id.search_none_data_iv, "field 'searchNoneDataIv'", ListNoDataView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", LinearLayout.class);
    // The activity's initedittext attaches a click listener to this view, so binding has to finish
    // before initView runs.
    target.mBtnClearSearchText = Utils.findRequiredViewAsType(source, R.id.btn_clear_search_text, "field 'mBtnClearSearchText'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity_Merchant target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity after unbinding.
    this.target = null;

    target.mEtSearch = null;
    target.pbSearchLoadding = null;
    target.headParknearSearch = null;
    target.backBtn = null;
    target.merchantBuyCouponRv = null;
    target.searchNoneDataIv = null;
    target.drawerLayout = null;
    target.mBtnClearSearchText = null;
  }
}
