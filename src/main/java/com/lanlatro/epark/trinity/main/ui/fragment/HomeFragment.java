/*
 * Shows the home tab: the city name, a four-column grid of configured shortcuts, a plate card and
 * the title actions, with pull-to-refresh. initReq requests the base info once, and each pull
 * requests it again. The user's plates and road orders are refreshed on every resume and whenever
 * MainActivity shows the tab again, because hiding a tab does not pause it. Taps on shortcuts and
 * on the plate card go to overridable methods. Their defaults show a not-open message or do
 * nothing, so the flavour's subclass supplies the real behaviour.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.home.ui.activity.ScanActivity;
import com.lanlatro.epark.trinity.main.adapter.shortcut.HomeShortcutAdapter;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.model.HomeModel;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the title actions and the grid of configured shortcuts; pulling down reloads the
 * base info.
 */
public class HomeFragment extends BasisFragment<HomePresenter> implements HomeContract.IViewSub {
    View mTitle;
    View mShare;
    View mScan;
    TextView mLocation;
    PullToRefreshScrollView mScrollView;
    RecyclerView mRecyclerView;
    View mEmptyView;

    private ItemConfigureAdapter mShortcutAdapter;
    private TextView mPlatesCard;
    /** The user's plates shown on the plate card; empty when none is bound or nobody is signed in. */
    private final List<BindCarInfo> mPlates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter(mContext, this, new HomeModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        mLocation.setText(BuildConfig.App_City_Name);
        // The same list feeds the adapter and the span lookup, so positions match.
        final List<ItemConfigure> items = Configurator.getConfigure().getHome();
        mShortcutAdapter = new HomeShortcutAdapter(mContext, items);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Clamps each item's span to 1..4 columns: a span of 0 takes 1 column, and a span
                // of 6 takes the whole row of 4.
                return Math.min(4, Math.max(1, items.get(position).getSpanSize()));
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mShortcutAdapter);
        mShortcutAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onShortcutItemClick(view, holder, mShortcutAdapter, position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEmptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mPlatesCard = view.findViewById(R.id.home_plates);
        mPlatesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no plates the listener passes a null plate and hasUnBind true; otherwise it
                // passes the first plate at position 0.
                boolean none = mPlates.isEmpty();
                onBindPlatesClick(mPlates, none ? null : mPlates.get(0), 0, none);
            }
        });
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull reloads the base info, whose completion stops the refresh indicator, and
                // also the user state.
                mPresenter.reqBaseInfo();
                reqUserState();
            }
        });
    }

    @Override
    public void initReq() {
        mPresenter.reqBaseInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the plates and road orders each time the fragment resumes, for example on
        // return from another activity.
        reqUserState();
    }

    @Override
    public void onShowPageChanged(boolean show) {
        if (show)
            reqUserState();
    }

    /**
     * Asks for the signed-in user's plates and ongoing road orders; signed out, clears them.
     */
    private void reqUserState() {
        // reqRoadParking clears the road flag itself when nobody is signed in. The plates are
        // cleared here without a request.
        mPresenter.reqRoadParking();
        if (TextUtils.isEmpty(SettingPreferences.getInstance().getU()))
            onBindPlates(new ArrayList<BindCarInfo>());
        else
            mPresenter.reqBindCarList();
    }

    @Override
    public void onBindPlates(List<BindCarInfo> plates) {
        // Replaces the kept plates, and null counts as none. The card joins the plates with two
        // spaces using each plate's toString, or shows the no-plates text.
        mPlates.clear();
        if (plates != null)
            mPlates.addAll(plates);
        mPlatesCard.setText(mPlates.isEmpty() ? getString(R.string.home_plates_none)
                : getString(R.string.home_plates, TextUtils.join("  ", mPlates)));
    }

    /**
     * A tap on the plate card: the plates, the first one (null when none) and whether none is
     * bound; the flavour's subclass opens the plates.
     */
    public void onBindPlatesClick(List<BindCarInfo> plates, BindCarInfo carInfo, int position, boolean hasUnBind) {
    }

    /**
     * The road parking shortcut: the member's ongoing road orders.
     */
    protected void toRoadParking() {
        toRoadParking(0);
    }

    /**
     * parkType is not used; each call opens the ongoing orders through AppFunctionUtil.
     */
    protected void toRoadParking(int parkType) {
        AppFunctionUtil.toParking(mContext);
    }

    /**
     * A tap on a shortcut; the flavour's subclass handles the flags it knows.
     */
    public void onShortcutItemClick(View itemView, RecyclerView.ViewHolder holder, ItemConfigureAdapter adapter, int pos) {
        showMsg("该功能暂未开放");
    }

    @Override
    public void onHandleDataComplete(BaseInfoModel model, boolean isSucceed) {
        // The presenter calls this on success and on failure, so the pull indicator stops either
        // way.
        mScrollView.onRefreshComplete();
    }

    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.home_share:
                // Shares the app name as plain text through the system chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, getString(R.string.home_share)));
                break;
            case R.id.home_location:
                // Same value as MainActivity.TAB_NEAR, so this switches the main screen to the
                // nearby tab.
                AppFunctionUtil.toBackMain(mContext, "TAB_MAIN_NEAR");
                break;
            case R.id.home_scan:
                // The scan screen opens only when isNotLogin returns false.
                if (AppFunctionUtil.isNotLogin(mContext, 10))
                    return;
                ScanActivity.to(mContext);
                break;
            default:
                showMsg("该功能暂未开放");
                break;
        }
    }
}
