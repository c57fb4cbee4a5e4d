/*
 * Shows the member's ongoing lot orders in a bottom pager with a page indicator, a bar for unpaid
 * lot arrears, and a searchable list of nearby lots. The presenter feeds it: reqParking answers
 * through onParking and onArrears, and searchParkLot answers through getParkingLotList and
 * onSearchCompleted. The pager's switches call lockOrder or setAutoPay, after which the presenter
 * reloads the orders. Both lists are held in final fields and refilled in place before each
 * adapter notification. Subclasses choose the pay screen for the arrears and may replace the pager
 * adapter.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.NearInfo;
import com.lanlatro.epark.http.mode.trinity.ParkingLotOrderInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.adapter.FastParkLotBottomPagerAdapter;
import com.lanlatro.epark.trinity.home.adapter.ParkLotListAdapter;
import com.lanlatro.epark.trinity.home.interfaces.FastParkLotContract;
import com.lanlatro.epark.trinity.home.model.FastParkLotModelYn;
import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenter;
import com.lanlatro.epark.trinity.home.presenter.FastParkLotPresenterYn;
import com.lanlatro.epark.trinity.widget.FollowViewPager;
import com.lanlatro.epark.trinity.widget.NestedScrollLayout;
import com.lanlatro.epark.trinity.widget.SwitchView;
import com.lanlatro.epark.trinity.widget.ViewPagerIndicator;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's ongoing parking-lot orders in a pager, each with its lock and auto-pay switches and
 * a pay button; a bar offers to pay the lot arrears; a search lists the lots around by name. The
 * orders are loaded on every resume.
 */
public abstract class FastParkLotActivity<P extends FastParkLotPresenter> extends BasisActivity<P>
        implements FastParkLotContract.IViewSub, FastParkLotBottomPagerAdapter.OnSwitchStateChangeListener, View.OnClickListener {

    View mRootView, mTitle, mBackBtnBottom, mSearchClose, mLayoutTop, mBtnDownArrow, mLayoutBottom, mBtnUpArrow;
    EditText mSearchEt;
    ProgressBar mSearchPb;
    NestedScrollLayout mNestedScrollLayout;
    FollowViewPager mTopPager, mBottomPager;
    View mBalanceEnoughLayout, mBalanceEnoughIv;
    TextView mBalanceEnoughTv;
    ListNoDataView mNoneData;
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    ViewPagerIndicator mViewPagerIndicator;

    /**
     * The list passed to the pager adapter in initView; it is never replaced, only cleared and
     * refilled by onParking.
     */
    private final List<ParkingLotOrderInfo> mOrders = new ArrayList<>();
    private FastParkLotBottomPagerAdapter mBottomAdapter;
    /** The lots found by the search. */
    private final List<NearInfo> mLots = new ArrayList<>();
    private ParkLotListAdapter mLotAdapter;
    /**
     * Kept from the last onArrears, so a tap on the bar pays exactly what it showed.
     */
    private String mArrearsMoney, mArrearsOrderIds, mArrearIds;

    @Override
    public void initPresenter() {
        // Unchecked cast, as in ParkingActivity: the subclass's P is FastParkLotPresenterYn.
        mPresenter = (P) new FastParkLotPresenterYn(this, this, new FastParkLotModelYn());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // Everything that depends on server data starts hidden until the first answers arrive.
        mBalanceEnoughLayout.setVisibility(View.GONE);
        mNoneData.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        mBtnUpArrow.setVisibility(View.GONE);
        mBalanceEnoughTv.setOnClickListener(this);
        mBalanceEnoughIv.setOnClickListener(this);
        // Built through the overridable factory; this activity receives the switch changes of
        // every page.
        mBottomAdapter = getFastParkLotBottomPagerAdapter(this, mOrders);
        mBottomAdapter.setOnSwitchStateChangeListener(this);
        mBottomPager.setAdapter(mBottomAdapter);
        mViewPagerIndicator.setViewPager(mBottomPager);

        mLotAdapter = new ParkLotListAdapter(this, mLots);
        RecyclerView lots = mPullToRefreshRecyclerView.getRefreshableView();
        lots.setLayoutManager(new LinearLayoutManager(this));
        lots.setAdapter(mLotAdapter);
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a search with the trimmed text, and returning true
                // consumes the action.
                mSearchPb.setVisibility(View.VISIBLE);
                mPresenter.searchParkLot(mSearchEt.getText().toString().trim());
                return true;
            }
        });
        mSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the lot list at once, without a request.
                mSearchEt.setText("");
                mSearchClose.setVisibility(View.GONE);
                getParkingLotList(new ArrayList<NearInfo>(), true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with the loading dialog on every resume, which also refreshes the arrears after
        // returning from the pay screen.
        mPresenter.reqParking(true);
    }

    /**
     * Called once from initView; the base version builds the plain adapter.
     */
    public FastParkLotBottomPagerAdapter getFastParkLotBottomPagerAdapter(Activity activity, List<ParkingLotOrderInfo> orders) {
        return new FastParkLotBottomPagerAdapter(activity, orders);
    }

    /** Pays the lot arrears through the pay screen. */
    public abstract void toPayBack(float totalNeedPayMoney, String parkids, String arrearids);

    @Override
    public void onParking(List<ParkingLotOrderInfo> list, boolean parking) {
        // The flag decides, not the list: when parking is false the pager is emptied even if a
        // list came, and the no-data view shows instead of the pager.
        mOrders.clear();
        if (parking) {
            mOrders.addAll(list);
        }
        mBottomAdapter.notifyDataSetChanged();
        mViewPagerIndicator.notifyDataSetChanged();
        onNoneSize(!parking, parking);
    }

    @Override
    public void onNoneSize(boolean none, boolean showPager) {
        mNoneData.setVisibility(none ? View.VISIBLE : View.GONE);
        mLayoutBottom.setVisibility(showPager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getParkingLotList(List<NearInfo> datas, boolean isNone) {
        // isNone is not read here; an empty list just empties the adapter.
        mLots.clear();
        mLots.addAll(datas);
        mLotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchCompleted(boolean success) {
        // Called by the presenter on success and on both error paths, so the progress bar stops
        // and the close button appears.
        mSearchPb.setVisibility(View.GONE);
        mSearchClose.setVisibility(View.VISIBLE);
    }

    /** The lot arrears the server reports with the orders; the bar shows while any is unpaid. */
    public void onArrears(String money, String orderIds, String arrearIds) {
        // money must be null, empty or a decimal string, because any other string makes the
        // BigDecimal constructor throw. For example, "0.00" gives signum 0 and hides the bar,
        // while "12.5" shows it with the formatted text.
        boolean has = !TextUtils.isEmpty(money) && new BigDecimal(money).signum() > 0;
        mArrearsMoney = money;
        mArrearsOrderIds = orderIds;
        mArrearIds = arrearIds;
        mBalanceEnoughTv.setText(has ? getString(R.string.park_lot_arrears, money) : "");
        mBalanceEnoughLayout.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSwitchStateChange(SwitchView switchView, boolean isOn, int position) {
        // Only the lock switch is tied to its page's order. Any other switch sets the account-wide
        // auto-pay, whichever page it sits on.
        ParkingLotOrderInfo info = mBottomAdapter.getItem(position);
        if (switchView.getId() == R.id.park_list_lock_switch) {
            mPresenter.lockOrder(info.orderid, isOn);
        } else {
            mPresenter.setAutoPay(isOn);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.parking_balance_enough_tv) {
            // The stored arrears string is parsed as a float for the pay screen, together with the
            // ids from the same answer.
            toPayBack(Float.parseFloat(mArrearsMoney), mArrearsOrderIds, mArrearIds);
        } else {
            // The close icon only hides the bar; the next order load with arrears shows it again.
            mBalanceEnoughLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the back buttons, the pager arrows and the location button.
     */
    void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.back_btn || id == R.id.back_btn_bottom) {
            finish();
        } else if (id == R.id.park_lot_pager_down_arraw || id == R.id.park_lot_pager_up_arrow) {
            // The arrows fold the orders pager away and back.
            boolean fold = id == R.id.park_lot_pager_down_arraw;
            mBottomPager.setVisibility(fold ? View.GONE : View.VISIBLE);
            mBtnDownArrow.setVisibility(fold ? View.GONE : View.VISIBLE);
            mBtnUpArrow.setVisibility(fold ? View.VISIBLE : View.GONE);
        } else if (id == R.id.park_lot_location) {
            // The location button reloads the orders with the loading dialog.
            mPresenter.reqParking(true);
        }
    }
}
