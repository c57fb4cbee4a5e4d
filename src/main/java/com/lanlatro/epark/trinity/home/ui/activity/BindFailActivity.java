/*
 * Shows why a plate binding request failed and lets the user retry or go back to the plate list.
 * The failure result arrives as a serializable intent extra, and its message fills the text view.
 * The retry button sends a request through the presenter built from the stored plate number, plate
 * colour, verify id and file name. Its outcome comes back through onBindSuccess or onBindFail.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;
import com.lanlatro.epark.trinity.home.presenter.BindPlatesPresenterSub;
import com.lanlatro.epark.util.AppUiUtil;

public class BindFailActivity extends BasisActivity<BindPlatesPresenterSub> implements BindPlatesContractSub.IViewSub {

    private BindCarResult result;
    TextView failinfo;

    @Override
    public int getLayoutId() {
        return R.layout.jz_bind_faillayout;
    }


    public static void to(Context context, BindCarResult result) {
        Intent intent = new Intent(context, BindFailActivity.class);
        intent.putExtra("BindCarResult", result);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new BindPlatesPresenterSub(this, this, new BindPlatesModelSub());
    }

    @Override
    protected void initData() {
        // The extra is required: if it is missing, result is null and the next line throws.
        result = (BindCarResult) getIntent().getSerializableExtra("BindCarResult");
        // failinfo must already be bound here, so this relies on view binding having run before
        // initData.
        failinfo.setText(result.msg);

    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("申请失败", this,null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_car:
                // A new BindCarInfo carries only the plate number; the other values are passed to
                // the presenter separately.
                BindCarInfo car=new BindCarInfo();
                car.setCarnumber(result.plateNumber);
                mPresenter.reqUnBindCar(car,result.carplatecolor, result.verifyid,"1",result.filename1,0);
                break;
            case R.id.cancel:
                // Returns to the list with CLEAR_TOP so an existing list screen is reused, then
                // closes this one.
                BindCarListActivity.to(this);
                finish();
                break;
        }
    }

    @Override
    public void onUnBindPlateSuccess() {
        finish();
    }

    @Override
    public void onBindSuccess(BindCarResult result) {
        showMsg(result.msg);
        // This screen closes first and then the list opens, so the list comes up with a fresh
        // reload from its onResume.
        finish();
        BindCarListActivity.to(this);
    }

    @Override
    public void onBindFail(BindCarResult result) {
        // On failure the screen stays open so the user can try again.
        showMsg(result.msg);
    }

    @Override
    public void notifyBindPlates(boolean isNotifyRemoved) {
    }

    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void onBindPlateSuccess(ResBase result) {
    }

    @Override
    public void onOverBindPlatesCount(boolean isOver, int maxCount, int currentCount) {
    }

    public void reqUnBindCar(BindCarInfo info, String plateColor, String verifyId, String type, String fileName) {
    }
}
