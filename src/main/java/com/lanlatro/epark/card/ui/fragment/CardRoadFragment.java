/*
 * Shows a pull-to-refresh list of cards that a PtrMvpHelper fills from CardRoadListModel, and
 * reloads it on every onResume. The apply button stays hidden until a refresh returns a non-empty
 * list. The empty view offers the same apply action. Tapping a row opens CardDetailsActivity in
 * mode 1 or 0, depending on whether payment is needed. A card click coming from the adapter first
 * asks ArrearsPresenter for an arrears check. onArrearsResult then opens the details in mode 1 or
 * 2, or shows a dialog. mCardInfo carries the clicked card between those two calls.
 */
package com.lanlatro.epark.card.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatro.epark.R;
import com.lanlatro.epark.card.adapter.CardRoadAdapter;
import com.lanlatro.epark.card.interfaces.ArrearsContract;
import com.lanlatro.epark.card.model.ArrearsModel;
import com.lanlatro.epark.card.model.CardRoadListModel;
import com.lanlatro.epark.card.presenter.ArrearsPresenter;
import com.lanlatro.epark.card.ui.activity.CardApplyActivity;
import com.lanlatro.epark.card.ui.activity.CardDetailsActivity;
import com.lanlatro.epark.entity.ArrearsResultInfo;
import com.lanlatro.epark.entity.CardInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.listener.IRefreshActionListener;
import com.lanlatro.epark.publics.helper.listener.ItemClickListenerForRv;
import com.lanlatro.epark.publics.helper.mvp.model.PullToRefreshModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.PullToRefreshPresenter;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.trinity.utils.SpacingItemDecoration;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 月卡界面
 */

public class CardRoadFragment extends BasisFragment<PullToRefreshPresenter> implements CardRoadAdapter.OnCardClickListener,ArrearsContract.IViewSub{
    /**
     * Starts hidden in initView and is shown only when onPtrAllData receives a non-empty list.
     */
    View mBtn;    //去办理
    ListNoDataView mNoDataView;
    PullToRefreshRecyclerView mPtrRecyclerView;
    private PtrMvpHelper<CardInfo> mPtrMvpHelper;
    private CardRoadAdapter mCardRoadAdapter;

    private ArrearsPresenter mArrearsPresenter;

    /**
     * Written by onCardClick and read by onArrearsResult, so it must hold the card whose arrears
     * check is being answered.
     */
    private CardInfo mCardInfo;   //当前点击卡

    @Override
    public int getLayoutId() {
        return R.layout.cz_fragment_card_road;
    }

    @Override
    public void initPresenter() {
        mArrearsPresenter = new ArrearsPresenter(mContext,this,new ArrearsModel());
        addOtherPs(mArrearsPresenter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(View view) {
        mBtn.setVisibility(View.GONE);

        // Restyles the empty view's button: width wraps its text, height comes from layout_32, and
        // padding is layout_32 horizontally and layout_6 vertically. Text size is given in pixels
        // because getDimension already returns pixels.
        Button btnEmpty = mNoDataView.getBtnEmpty();
        ViewGroup.LayoutParams layoutParams = btnEmpty.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.layout_32);
        btnEmpty.setLayoutParams(layoutParams);
        btnEmpty.setPadding(getResources().getDimensionPixelSize(R.dimen.layout_32),getResources().getDimensionPixelSize(R.dimen.layout_6),getResources().getDimensionPixelSize(R.dimen.layout_32),getResources().getDimensionPixelSize(R.dimen.layout_6));
        btnEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.text_13));

        mNoDataView.setBtnClick("去办理", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toApply();
            }
        });

        initPtr();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is requested here and not at setup, so the list refreshes each time the user
        // comes back, for example from the apply or details screen.
        reqLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPtrMvpHelper !=null)
            mPtrMvpHelper.onDestroy();
    }

    private void reqLoadData(){
        // The helper exists only after initView has run initPtr, so the call is guarded.
        if(mPtrMvpHelper !=null)
            mPtrMvpHelper.reqLoadData();
    }

    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo ptrParams = new PtrMvpHelper.PtrParamsInfo();
        // Mode BOTH enables pulling from both ends of the list.
        ptrParams.IView(this).Context(mContext)
                .ptrListView(mPtrRecyclerView)
                .emptyView(mNoDataView)
                .isLoadData(false)
                .layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.BOTH);
        // The anonymous subclass supplies the data model, the adapter and the item spacing the
        // helper works with.
        mPtrMvpHelper = new PtrMvpHelper<CardInfo>(ptrParams) {
            @Override
            public PullToRefreshModel getPtrModel() {
                return new CardRoadListModel();
            }

            @Override
            public MultiItemTypeAdapter<CardInfo> getMultiItemAdapter(Activity context, List<CardInfo> data) {
                // The adapter is kept so the row-click handler can read items, and it receives
                // this fragment so card clicks arrive at onCardClick.
                mCardRoadAdapter = new CardRoadAdapter(context,data, CardRoadFragment.this);
                return mCardRoadAdapter;
            }

            @Override
            protected RecyclerView.ItemDecoration getItemDecoration() {
                return new SpacingItemDecoration(9, 2);
            }
        };
        mPtrMvpHelper.setItemClick(new ItemClickListenerForRv() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                // Rejects positions that lie beyond the current list, for example position 3 when
                // only 3 items (0 to 2) remain after a refresh.
                if (mCardRoadAdapter.getItemCount() > position) {
                    CardInfo cardInfo = (CardInfo) mCardRoadAdapter.getListItem(position);
                    if (cardInfo != null){
                        // Mode 1 means the card needs payment; any other card opens in mode 0.
                        if (cardInfo.needPayment())
                            CardDetailsActivity.to(getContext(), 1,cardInfo.getId());
                        else
                            CardDetailsActivity.to(getContext(), 0,cardInfo.getId());
                    }
                }
            }
        });
        mPtrMvpHelper.setPtrExtraData(new IRefreshActionListener(true){
            @Override
            public void onPtrAllData(List data) {
                super.onPtrAllData(data);
                // A list with 2 cards shows the apply button; a null or empty list hides it.
                mBtn.setVisibility(data != null && !data.isEmpty() ?View.VISIBLE:View.GONE);
            }

            @Override
            public void onPtrFailEtrData(ResBaseList listModel) {
                super.onPtrFailEtrData(listModel);
            }
        });
    }

    private void toApply(){
        Intent intent = new Intent(getContext(), CardApplyActivity.class);
        startActivity(intent);
    }

    /**
     * Reached through the view binding's debounced listener on card_ok.
     */
    public void onViewClick(View v) {
        if (v.getId() == R.id.card_ok) {
            toApply();
        }
    }

    @Override
    public void onCardClick(CardInfo entity) {
        // Without a presenter the click is ignored. The card is recorded even when it is not
        // actionable, but the arrears request is sent only for actionable cards.
        if(mArrearsPresenter != null){
            mCardInfo = entity;
            if (entity.isActionable())
                mArrearsPresenter.isArrears(entity.getCarnumber(),entity.getCardtypeid());
        }
    }

    @Override
    public void onArrearsResult(ArrearsResultInfo info, String msg) {
        // With no arrears, a card needing payment opens in mode 1, a renewable card opens in mode
        // 2, and any other card does nothing. With arrears, the presenter shows a selection dialog
        // instead.
        if(!info.isArrear()){
            if (mCardInfo.needPayment())
                CardDetailsActivity.to(getContext(), 1,mCardInfo.getId());
            else if(mCardInfo.canRenew())
                CardDetailsActivity.to(getContext(), 2,mCardInfo.getId());
        }else if(mArrearsPresenter != null){
            mArrearsPresenter.showSelectDialog(info);
        }
    }

}
