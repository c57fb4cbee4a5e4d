package com.lanlatro.epark.trinity.main.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatro.epark.BuildConfig;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.http.mode.trinity.BaseInfoModel;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.main.interfaces.HomeContract;
import com.lanlatro.epark.trinity.main.model.HomeModel;
import com.lanlatro.epark.trinity.main.presenter.HomePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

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
        final List<ItemConfigure> items = Configurator.getConfigure().getHome();
        mShortcutAdapter = new ItemConfigureAdapter(mContext, items, R.layout.item_home_shortcut);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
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
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                mPresenter.reqBaseInfo();
            }
        });
    }

    @Override
    public void initReq() {
        mPresenter.reqBaseInfo();
    }

    /**
     * A tap on a shortcut; the flavour's subclass handles the flags it knows.
     */
    public void onShortcutItemClick(View itemView, RecyclerView.ViewHolder holder, ItemConfigureAdapter adapter, int pos) {
        showMsg("该功能暂未开放");
    }

    @Override
    public void onHandleDataComplete(BaseInfoModel model, boolean isSucceed) {
        mScrollView.onRefreshComplete();
    }

    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.home_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, getString(R.string.home_share)));
                break;
            case R.id.home_location:
                AppFunctionUtil.toBackMain(mContext, "TAB_MAIN_NEAR");
                break;
            default:
                showMsg("该功能暂未开放");
                break;
        }
    }
}
