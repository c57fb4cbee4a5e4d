/*
 * Shows the details of one plate-binding record and offers unbind, rebind or resubmit actions
 * depending on the status flag the screen was opened with. The static to method packs a record id,
 * a flag and a BindCarInfo into the Intent. initPresenter unpacks them and creates two presenters:
 * one queries the details, and one, registered through addOtherPs, handles unbinding. initData
 * requests the record by id, and onGetDetailSuccess fills the views, keeps the response for the
 * button handlers and refreshes the approval-flow list. A successful unbind or a
 * notifyDataSetChanged callback closes the screen.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.utils.Subclass;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.home.adapter.BindCarApprovalAdapter;
import com.lanlatro.epark.trinity.home.entity.BindCarDetail;
import com.lanlatro.epark.trinity.home.entity.BindCarResult;
import com.lanlatro.epark.trinity.home.interfaces.BindDetailContract;
import com.lanlatro.epark.trinity.home.interfaces.BindPlatesContractSub;
import com.lanlatro.epark.trinity.home.model.BindDetailModel;
import com.lanlatro.epark.trinity.home.model.BindPlatesModelSub;
import com.lanlatro.epark.trinity.home.presenter.BindCarListPresenter;
import com.lanlatro.epark.trinity.home.presenter.BindDetailPresenter;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.List;

public class HasBindActivity extends BasisActivity<BindDetailPresenter> implements BindDetailContract.IViewSub, BindPlatesContractSub.IViewSub {

    /**
     * These view fields are assigned by HasBindActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView carnumber;
    TextView carcolor;
    ImageView pic1;
    RecyclerView recycleview;
    Button unbind;
    Button gobind;
    TextView status;


    /**
     * Read from the Intent in initPresenter; verifyflag is null when the extra is absent, and
     * initSubmitButton then wires no buttons.
     */
    private String verifyid;
    private String verifyflag;
    /**
     * Passed unchanged to reqUnBindCar when either unbind button is pressed.
     */
    private BindCarInfo item;
    private BindCarListPresenter bindCarListPresenter;

    /**
     * The extra keys must match those read back in initPresenter; the item is read with
     * getSerializableExtra, so it travels as a Serializable.
     */
    public static void to(Context context, String id, String flag, BindCarInfo mBindCarInfo) {
        Intent intent = new Intent(context, Subclass.getClass(HasBindActivity.class));
        intent.putExtra("verifyid", id);
        intent.putExtra("verifyflag", flag);
        intent.putExtra("item", mBindCarInfo);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new BindDetailPresenter(this, this, new BindDetailModel());
        bindCarListPresenter = new BindCarListPresenter(this, this, new BindPlatesModelSub());
        addOtherPs(bindCarListPresenter);

        // Extras are unpacked here, so verifyid and verifyflag must be set before initData and
        // initSubmitButton read them.
        item = (BindCarInfo) getIntent().getSerializableExtra("item");
        verifyid = getIntent().getStringExtra("verifyid");
        verifyflag = getIntent().getStringExtra("verifyflag");
    }

    @Override
    protected void initData() {
        // The response arrives in onGetDetailSuccess, which fills bindCarDetail for the button
        // handlers.
        mPresenter.getApplyDetail(verifyid);
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("车牌信息", this, true, null);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds flowBeans itself, so onGetDetailSuccess refreshes the list by changing
        // that same instance.
        bindCarApprovalAdapter = new BindCarApprovalAdapter(flowBeans, this);
        recycleview.setAdapter(bindCarApprovalAdapter);
        // Relies on verifyflag already having been read by initPresenter.
        initSubmitButton();
    }

    private void initSubmitButton() {

        // With no flag, the buttons keep the state the layout gives them and get no listeners.
        if (verifyflag == null)
            return;
        // Flags "1" and "2" only hide unbind; gobind is not touched in these branches.
        if (verifyflag.equals("1")) {
            unbind.setVisibility(View.GONE);
        } else if (verifyflag.equals("2")) {
            unbind.setVisibility(View.GONE);
        } else if (verifyflag.equals("3") || "10".equals(verifyflag)) {
            unbind.setText("解绑");
            unbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindCarListPresenter.reqUnBindCar(item);
                }
            });
            gobind.setVisibility(View.VISIBLE);
            gobind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bindCarDetail stays null until the detail response arrives, so a click
                    // before then only shows a toast.
                    if (bindCarDetail != null) {
                        // For flag "10" the record id is replaced by null and 100 is passed as an
                        // extra argument; the other flags pass the record id.
                        if ("10".equals(verifyflag)) {
                            BindPlatesActivitySub.to(HasBindActivity.this, bindCarDetail.getData().getCarnumber(),
                                    Integer.valueOf(bindCarDetail.getData().getCarplatecolor()), false, null, 100);
                        } else {
                            BindPlatesActivitySub.to(HasBindActivity.this, bindCarDetail.getData().getCarnumber(),
                                    Integer.valueOf(bindCarDetail.getData().getCarplatecolor()), false, bindCarDetail.getData().getId());
                        }
                    } else {
                        Toast.makeText(mContext, "暂未获取到车牌信息", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (verifyflag.equals("4")) {
            unbind.setText("解绑");
            unbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindCarListPresenter.reqUnBindCar(item);
                }
            });
        } else if (verifyflag.equals("5")) {

            // Flag "5" relabels the button for resubmission and opens BindPlatesActivitySub with
            // true and the record id.
            unbind.setText("重新提交");
            unbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bindCarDetail != null) {
                        BindPlatesActivitySub.to(HasBindActivity.this, bindCarDetail.getData().getCarnumber(),
                                Integer.valueOf(bindCarDetail.getData().getCarplatecolor()), true, bindCarDetail.getData().getId());
                    } else {
                        Toast.makeText(mContext, "暂未获取到车牌信息", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1002 also closes this screen, whatever resultCode is.
        if (requestCode == 1002) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_hasbind_layout;
    }

    private BindCarApprovalAdapter bindCarApprovalAdapter;
    /**
     * Latest detail response; null until onGetDetailSuccess runs.
     */
    private BindCarDetail bindCarDetail;
    List<BindCarDetail.DataBean.FlowBean> flowBeans = new ArrayList<>();

    @Override
    public void onGetDetailSuccess(BindCarDetail bindCarDetail) {
        this.bindCarDetail = bindCarDetail;
        carcolor.setText(bindCarDetail.getData().getCarplatecolorname());
        carnumber.setText(bindCarDetail.getData().getCarnumber());
        // The picture is loaded only for a non-empty URL; otherwise pic1 keeps its layout
        // visibility.
        if (bindCarDetail.getData().getPicfullurl() != null && !bindCarDetail.getData().getPicfullurl().equals("")) {
            pic1.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(bindCarDetail.getData().getPicfullurl()).into(pic1);
        }
        String verifyflagname = bindCarDetail.getData().getVerifyflagname();
        if (verifyflagname != null) {
            // The status text is coloured with R.color.hasbind only when it equals "已绑定"; any
            // other status uses R.color.yellow1.
            status.setTextColor(verifyflagname.equals("已绑定") ? getResources().getColor(R.color.hasbind) : getResources().getColor(R.color.yellow1));
            status.setText(verifyflagname);
        }
        recycleview.setVisibility(View.VISIBLE);
        // Clearing before addAll replaces the rows instead of appending a second copy when the
        // detail arrives again.
        flowBeans.clear();
        flowBeans.addAll(bindCarDetail.getData().getFlow());
        bindCarApprovalAdapter.notifyDataSetChanged();
    }

    /**
     * This contract callback closes the screen, just as onUnBindPlateSuccess does.
     */
    @Override
    public void notifyDataSetChanged() {
        finish();
    }

    @Override
    public void onUnBindPlateSuccess() {
        finish();
    }

    /**
     * The remaining contract callbacks are not acted on by this screen.
     */
    @Override
    public void onBindPlateSuccess(ResBase resBase) {

    }

    @Override
    public void onBindSuccess(BindCarResult bindCarResult) {

    }

    @Override
    public void onBindFail(BindCarResult bindCarResult) {

    }

    @Override
    public void onBindFail() {

    }

    @Override
    public void notifyBindPlates(boolean bindPlates) {


    }

    @Override
    public void onOverBindPlatesCount(boolean overNum, int size, int count) {

    }
}
