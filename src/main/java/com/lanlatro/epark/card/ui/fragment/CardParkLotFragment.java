package com.lanlatro.epark.card.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.ecar.ecarnetwork.http.api.ApiBox;
import com.lanlatro.epark.R;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.card.adapter.CardRoadAdapter;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;
import java.util.TreeMap;

import rx.Observable;

/**
 * The user's parking-lot month cards (service PloCard), reloaded each time the tab shows.
 */
public class CardParkLotFragment extends BasisFragment {
    View mBtn;
    ListNoDataView mNoDataView;
    PullToRefreshRecyclerView mPtrRecyclerView;
    private PtrMvpHelper<CardInfo> mPtrMvpHelper;

    @Override
    public int getLayoutId() {
        return R.layout.cz_fragment_card_road;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        mBtn.setVisibility(View.GONE);
        mNoDataView.setContent(getString(R.string.card_park_lot_none));
        PtrMvpHelper.PtrParamsInfo ptrParams = new PtrMvpHelper.PtrParamsInfo();
        ptrParams.IView(this).Context(mContext).ptrListView(mPtrRecyclerView).emptyView(mNoDataView)
                .isLoadData(false).ptrMode(PullToRefreshBase.Mode.BOTH);
        mPtrMvpHelper = new PtrMvpHelper<CardInfo>(ptrParams) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new PullToRefreshModel() {
                    @Override
                    public Observable reqPtrListData(PtrParamInfo param, String pageIndex, String pageSize) {
                        TreeMap<String, String> params = MajorEx.getTreeMapByV();
                        params.put("service", "PloCard");
                        params.put("method", "getCardList");
                        params.put("pageIndex", pageIndex);
                        params.put("pageSize", pageSize);
                        return ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)
                                .getPloCardList(MajorEx.securityKeyMethodEnc(params));
                    }
                };
            }

            @Override
            public MultiItemTypeAdapter<CardInfo> getMultiItemAdapter(Activity context, List<CardInfo> data) {
                return new CardRoadAdapter(context, data, null);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        mPtrMvpHelper.reqLoadData();
    }

    public void onViewClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPtrMvpHelper.onDestroy();
    }
}
