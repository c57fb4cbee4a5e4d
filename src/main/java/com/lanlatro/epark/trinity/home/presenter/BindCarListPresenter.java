/*
 * Loads the user's bound plate list from the model into mBindCarInfoList for the view's adapter.
 * The list ends with one blank BindCarInfo row that serves as the bind-new-plate entry. Each
 * successful load also reports the bound and maximum plate counts and whether the limit is
 * exceeded. Unbinding a plate goes through the same model, and the view is told only on success.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.bean.ResBase;
import com.ecar.ecarnetwork.http.exception.CommonException;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.http.mode.trinity.BindCarModel;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 车牌绑定列表界面请求
 */
public class BindCarListPresenter extends BasePresenter<BindPlatesContractSub.IViewSub, BindPlatesModelSub> {

    /**
     * Backing list handed out by getBindCarInfoList. The same instance is cleared and refilled on
     * each load, so holders of the reference see the new contents.
     */
    private List<BindCarInfo> mBindCarInfoList = new ArrayList<>();
    /**
     * Created once and reused, so the trailing entry row is the same object across reloads.
     */
    private BindCarInfo mEmptyBindCarInfo;                  // 扩展一个空行数据，用于显示绑定车牌入口
    /**
     * Set from the server on each successful load and also writable through setOverBindPlates.
     */
    private boolean isOverBindPlates;                       // 绑定的车牌是否超过最大值

    public BindCarListPresenter(Activity context, BindPlatesContractSub.IViewSub view, BindPlatesModelSub platesModelSub) {
        super(context, view, platesModelSub);
    }


    public boolean isOverBindPlates() {
        return isOverBindPlates;
    }

    public void setOverBindPlates(boolean overBindPlates) {
        isOverBindPlates = overBindPlates;
    }

    public void reqCarList() {
        Subscription subscription = mModel.getBindCarList()
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<BindCarModel>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(BindCarModel bindCarModel) {
                        // Empties the list before the view hears about the counts, so a callback
                        // that reads the list in between sees it empty rather than stale.
                        mBindCarInfoList.clear();
                        int maxcount = bindCarModel.getMaxcount();
                        int bindcount = bindCarModel.getBindcount();
                        isOverBindPlates = bindCarModel.isOverBindPlates();
                        mView.onOverBindPlatesCount(isOverBindPlates, maxcount, bindcount);

                        List<BindCarInfo> bindCarInfoList = bindCarModel.getData();
                        if (bindCarInfoList == null || bindCarInfoList.isEmpty()) {
                            // With no bound plates notifyBindPlates(true) is sent, and the list
                            // keeps only the placeholder row.
                            mView.notifyBindPlates(true);
                            onGetBindCarList(bindCarInfoList);
                        } else {
                            onGetBindCarList(bindCarInfoList);
                        }
                    }

                    @Override
                    protected void onUserError(CommonException e) {
                        // Only the error message is shown; the current list is left as it was.
                        mView.showMsg(e.getMsg());
                    }
                });
        rxManage.add(subscription);
    }

    /**
     * 获取绑定的车牌的列表
     *
     * @param bindCarInfos
     */
    private void onGetBindCarList(List<BindCarInfo> bindCarInfos) {
        // For example, three plates from the server give a list of four entries: the three plates
        // followed by the blank entry row.
        mBindCarInfoList.clear();
        if (bindCarInfos != null && !bindCarInfos.isEmpty()) {
            this.mBindCarInfoList.addAll(bindCarInfos);
        }
        // 扩展一个空行数据，用于显示绑定车牌入口
        if (mEmptyBindCarInfo == null) mEmptyBindCarInfo = new BindCarInfo();
        this.mBindCarInfoList.add(mEmptyBindCarInfo);
        mView.notifyDataSetChanged();
    }


    /**
     * Never returns an empty list: before any load succeeds it inserts a fresh blank row, so the
     * adapter shows at least the entry row. That row is a new object, not mEmptyBindCarInfo, and
     * the next onGetBindCarList clear discards it.
     */
    public List<BindCarInfo> getBindCarInfoList() {
        // 若为空，添加一个空行数据
        if (mBindCarInfoList.isEmpty()) mBindCarInfoList.add(new BindCarInfo());
        return mBindCarInfoList;
    }

    /**
     * 请求解绑车辆
     *
     * @param bindCarInfo
     */
    public void reqUnBindCar(final BindCarInfo bindCarInfo) {
        // A null row sends nothing and gives no callback.
        if (bindCarInfo == null) return;
        String carnumber = bindCarInfo.getCarnumber();
        String carplatecolor = bindCarInfo.carplatecolor;
        String verifyid = bindCarInfo.id;

        // The fourth argument is always an empty string here; plate color, record id and picture
        // URL come straight from the selected row.
        Subscription subscribe = mModel.unBindCar(carnumber, carplatecolor, verifyid, "", bindCarInfo.picurl)
                .compose(RxUtils.getScheduler(true, mView))
                .subscribe(new BaseSubscriber<ResBase>(mContext, mView) {
                    @Override
                    protected void onUserSuccess(ResBase resBase) {
                        // Only success is forwarded to the view; failures are left to the base
                        // subscriber.
                        mView.onUnBindPlateSuccess();
                    }
                });
        rxManage.add(subscribe);
    }
}
