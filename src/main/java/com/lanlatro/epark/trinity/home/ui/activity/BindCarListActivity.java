/*
 * Shows the user's bound licence plates in a list and routes each row action to the matching plate
 * screen: complete a binding, bind again, view details, or unbind. On every resume the presenter
 * reloads the plate list. The presenter then calls back through notifyDataSetChanged and
 * onOverBindPlatesCount, and those callbacks redraw the adapter built over the presenter's list.
 * Unbinding goes through a reused bottom popup whose tapped position is mapped back to the order
 * of its labels. A successful unbind hides the popup and reloads the list.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.mvp.functionutil.BottomPopViewUtil;
import com.lanlatro.epark.publics.helper.mvp.functionutil.utilimpl.BottomPopViewUtilImpl;
import com.lanlatro.epark.trinity.home.adapter.BindPlatesAdapterSub;
import com.lanlatro.epark.trinity.home.adapter.BindPlatesItemViewSub;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;
import com.lanlatro.epark.trinity.home.presenter.BindCarListPresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BindCarListActivity extends BasisActivity<BindCarListPresenter>
        implements BindPlatesContractSub.IViewSub, MultiItemTypeAdapter.OnItemClickListener {


    /**
     * Set by BindCarListActivity_ViewBinding from the layout, so it is null until binding has run.
     */
    RecyclerView mRecyclerView;
    View showinfo;
    private BindPlatesAdapterSub mBindPlatesAdapter;

    /**
     * Built on the first unbind request and reused after that; each show passes the row's
     * BindCarInfo as the popup's data.
     */
    private BottomPopViewUtilImpl utilBottomPop;

    /**
     * Read from the "gobind" extra. When set, the add-plate screen opens automatically once if the
     * user has no plates.
     */
    private boolean gobind;

    @Override
    public int getLayoutId() {
        return R.layout.jz_trinity_activity_list_plates;
    }

    public static void to(Context context) {
        Intent intent = new Intent(context, BindCarListActivity.class);
        // With CLEAR_TOP, an existing instance of this screen in the task is brought forward and
        // the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void to(Context context, boolean gobind) {
        Intent intent = new Intent(context, BindCarListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gobind", gobind);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Reloading here means changes made in the bind, detail or fail screens show up when
            // the user returns.
            mPresenter.reqCarList();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new BindCarListPresenter(this, this, new BindPlatesModelSub());
    }

    @Override
    protected void initData() {
        gobind=getIntent().getBooleanExtra("gobind",false);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("绑定车牌", this, true, null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the list the presenter returns, so notifyDataSetChanged is
        // enough to redraw after the presenter updates it.
        mBindPlatesAdapter = getBindPlatesAdapter(this, mPresenter.getBindCarInfoList());
        mBindPlatesAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mBindPlatesAdapter);

        showinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOnlyMsgDialog("隐私保护：认证的车辆可以查看历史订单记录\n" +
                        "更多服务：认证的车辆可以通过APP自主缴费、可以自主办理月卡","车牌认证有什么好处？",null,false);
            }
        });
    }

    protected BindPlatesAdapterSub getBindPlatesAdapter(Context context, List<BindCarInfo> mDatas) {
        return new BindPlatesAdapterSub(context, mDatas, new BindPlatesItemViewSub.BindLisener() {
            @Override
            public void completebind(BindCarInfo bindCarInfo) {
                // carplatecolor is parsed with Integer.valueOf, so a value that is not a decimal
                // integer string throws NumberFormatException here and in the other row actions.
                BindPlatesActivitySub.to(BindCarListActivity.this, bindCarInfo.getCarnumber(), Integer.valueOf(bindCarInfo.carplatecolor).intValue(),
                        false, bindCarInfo.id);
            }

            @Override
            public void completebind2(BindCarInfo bindCarInfo) {
                // Unlike completebind, this passes no record id and uses the overload that takes
                // an extra int argument (100).
                BindPlatesActivitySub.to(BindCarListActivity.this, bindCarInfo.getCarnumber(), Integer.valueOf(bindCarInfo.carplatecolor).intValue(),
                        false, null,100);
            }

            @Override
            public void unbinder(BindCarInfo bindCarInfo) {
                showUnBindView(bindCarInfo);
            }

            @Override
            public void rebind(BindCarInfo bindCarInfo) {
                // Same target as completebind, but the boolean argument is true.
                BindPlatesActivitySub.to(BindCarListActivity.this, bindCarInfo.getCarnumber(), Integer.valueOf(bindCarInfo.carplatecolor).intValue(),
                        true, bindCarInfo.id);
            }

            @Override
            public void shensu(BindCarInfo bindCarInfo) {

            }

            @Override
            public void todetail(BindCarInfo bindCarInfo) {
                HasBindActivity.to(BindCarListActivity.this, bindCarInfo.id, bindCarInfo.getIsverified(),bindCarInfo);
            }
        });
    }


    @Override
    public void onOverBindPlatesCount(boolean isOver, int maxCount, int currentCount) {
        mBindPlatesAdapter.onOverBindPlatesCount(isOver, maxCount, currentCount);
        // Clearing gobind before launching means later reloads, such as the one in onResume after
        // returning, do not open the add screen again while the count is still zero.
        if (currentCount<=0&&gobind){
            gobind=false;
            BindPlatesActivitySub.to(BindCarListActivity.this);
        }
    }

    @Override
    public void onBindSuccess(BindCarResult result) {

    }

    @Override
    public void onBindFail(BindCarResult result) {

    }

    @Override
    public void onBindPlateSuccess(ResBase result) {

    }

    @Override
    public void notifyBindPlates(boolean isNotifyRemoved) {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mBindPlatesAdapter != null) {
            mBindPlatesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnBindPlateSuccess() {
        // The popup may not exist if the unbind did not start from it, hence the null check.
        if (utilBottomPop != null) {
            utilBottomPop.hideBottomPop();
        }
        mPresenter.reqCarList();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A user who is not logged in is sent away and this screen closes, so the list is never
        // acted on without a session.
        if (AppFunctionUtil.isNotLogin(this, 10)) {
            finish();
            return;
        }
        List<BindCarInfo> carnumberList = mPresenter.getBindCarInfoList();
        if (carnumberList == null) {
            return;
        }
        // Only a tap on the last position opens the add-plate screen, and only while the presenter
        // reports that the plate limit has not been reached. A list of 3 reacts to position 2
        // only.
        if (carnumberList.size()-1 == position&& !mPresenter.isOverBindPlates()) {
            BindPlatesActivitySub.to(mContext);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    protected void showUnBindView(final BindCarInfo mBindCarInfo) {
        // The labels and the size are captured on first creation, so changes to
        // handleUnBindContent only take effect before the popup is first built.
        if (utilBottomPop == null) {
            List<String> list = new ArrayList<>();
            handleUnBindContent(list);
            Collections.reverse(list);//反转
            final int size = list.size();
            utilBottomPop = new BottomPopViewUtilImpl(this, list);
            utilBottomPop.setCallBack(new BottomPopViewUtil.CallBack() {
                @Override
                public void onClickItem(Object data, int position) {
                    if (data instanceof BindCarInfo) {
                        // Maps the tap back to the order before the reversal. With labels [A, B]
                        // shown as [B, A] and size 2, tapping position 0 gives index 1 (unbind
                        // request), and position 1 gives index 0 (cancel).
                        int index = size - 1 - position;//反转
                        unBindCar(utilBottomPop, (BindCarInfo) data, index);
                    } else {
                        utilBottomPop.hideBottomPop();
                    }
                }
            });
        }
        utilBottomPop.showBottomPop(mBindCarInfo);
    }

    /**
     * The order of the labels defines the indices unBindCar checks: index 0 dismisses and index 1
     * unbinds. A subclass that overrides this must keep that mapping.
     */
    protected void handleUnBindContent(List<String> list) {
        list.add("取消");
        list.add("解绑");
    }

    protected void unBindCar(BottomPopViewUtil utilBottomPop, BindCarInfo mBindCarInfo, int position) {
        // Each choice logs its own analytics event before acting; any index other than 0 or 1 does
        // nothing.
        if (position == 0) {
            UMAnalyzer.onEvent(mContext,"Bound_unlinkcancel");
            if (utilBottomPop != null) {
                utilBottomPop.hideBottomPop();
            }
        } else if (position == 1) {
            UMAnalyzer.onEvent(mContext,"Bound_unlink");
            reqUnBindCar(mBindCarInfo);
        }
    }

    protected void reqUnBindCar(BindCarInfo mBindCarInfo) {
        // Returns silently when there is no presenter or no record.
        if (mPresenter == null | mBindCarInfo == null) {
            return;
        }
        mPresenter.reqUnBindCar(mBindCarInfo);
    }
}
