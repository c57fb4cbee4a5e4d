package com.lanlatro.epark.parking.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.adapter.BackRefreshAdapterNew;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.model.BackRecordModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Back-pay (arrears) records: the user's unpaid orders from getArrearsStatus with their totals. A
 * row or its pay button opens the detail; a payment made there reloads the list.
 */
public class RecordBackRoadFragment extends BasisFragment<BasePresenter> implements BackRefreshAdapterNew.OnBackPaySubmitListener {
    /** Request code of the detail screen. */
    public static final int REQUEST_BACK_DETAIL = 1;

    ListView lvBackRecord;
    TextView txBackEmpty;

    private final List<ResBackDetail> mDatas = new ArrayList<>();
    private BackRefreshAdapterNew mAdapter;
    private BackRecordModel mModel;
    private Subscription mSub;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_back_road;
    }

    @Override
    public void initPresenter() {
        mModel = new BackRecordModel("1");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        try {
            // The flavour's adapter, as the configuration names it.
            mAdapter = Subclass.getClass(BackRefreshAdapterNew.class).getConstructor(Context.class, List.class).newInstance(mContext, mDatas);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mAdapter.setOnBackPaySubmitListener(this);
        lvBackRecord.setAdapter(mAdapter);
        lvBackRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onBackPayItemClick(mDatas.get(position), position);
            }
        });
    }

    @Override
    public void initReq() {
        reqBackList();
    }

    /** Loads the records again. */
    public void reqBackList() {
        if (mSub != null)
            mSub.unsubscribe();
        mSub = mModel.reqPtrListData(new PtrParamInfo(), "1", "20")
                .compose(RxUtils.<ResBackRecord>getScheduler(true, this))
                .subscribe(new BaseSubscriber<ResBackRecord>(mContext, this) {
                    @Override
                    protected void onUserSuccess(ResBackRecord record) {
                        mDatas.clear();
                        if (record.data != null)
                            mDatas.addAll(record.data);
                        mAdapter.notifyDataSetChanged();
                        txBackEmpty.setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
                        setTotalInfo(record);
                    }
                });
    }

    /** A row was tapped; the flavour's subclass opens its detail screen. */
    protected void onBackPayItemClick(ResBackDetail item, int position) {
    }

    /** The pay button of a row was tapped. */
    @Override
    public void onBackPaySubmit(ResBackDetail item, int position) {
    }

    /** Shows the totals of the list (count, amount, late fee); the flavour's subclass shows them. */
    public void setTotalInfo(ResBaseList data) {
    }

    /** Shows the totals line with its amounts marked. */
    public void setTextColor(String s) {
    }

    /** Opens the detail screen cls for the row, for a result. */
    protected void toBackDetail(Class<? extends Activity> cls, ResBackDetail item, int position) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra("arrearid", item.arrearid);
        startActivityForResult(intent, REQUEST_BACK_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BACK_DETAIL && resultCode == Activity.RESULT_OK)
            reqBackList();
    }

    @Override
    public void onDestroyView() {
        if (mSub != null)
            mSub.unsubscribe();
        super.onDestroyView();
    }
}
