/*
 * Roadside-parking screen built on FastParkActivity that adds a second presenter to load the
 * user's bound plates and covers the page with a mask unless at least one plate has isverified "6"
 * or "4". initPresenter registers FastRoadPresenter, initData asks it for the plate list, and the
 * result arrives in onBindPlates, which shows or hides the mask. The apply button opens plate
 * binding; coming back through to(context, true) reuses the running instance and either reloads
 * the plates or drops the mask.
 */
package com.lanlatro.epark.trinity.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.ResPark;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.parking.model.FastParkModel;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.trinity.home.interfaces.FastRoadContract;
import com.lanlatro.epark.trinity.home.presenter.FastRoadPresenter;
import com.lanlatro.epark.trinity.home.ui.fragment.FastRoadFragmentSub;
import com.lanlatro.epark.trinity.widget.ImageFiltrationView;

import java.util.List;

/**
 * 路内收费页面
 */
public class FastParkSubActivity extends FastParkActivity implements FastRoadContract.IViewSub{
    private FastRoadPresenter fastPresenter;
    ImageFiltrationView back;
    Button applyBtn;
    LinearLayout mask;

    TextView headTitle;

    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance to the front and delivers the
     * intent to onNewIntent instead of creating a new screen.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, FastParkSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void to(Context context, boolean needrefresh) {
        Intent intent = new Intent(context, FastParkSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("NEEDFRESH", needrefresh);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to false, so the plain to(context) overload never triggers this refresh.
        boolean refresh = intent.getBooleanExtra("NEEDFRESH", false);
        if (refresh && fastBuyedFragment != null) {
            // With the mask hidden, the fragment reloads the plate list; with it shown, the mask
            // is only removed and no reload happens.
            if (mask.getVisibility() == View.GONE)
                ((FastRoadFragmentSub) fastBuyedFragment).reqCarList();
            else
                dismissMask();
        }

    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // Must run before initData, which calls fastPresenter.reqCarList.
        addOtherPs(fastPresenter = new FastRoadPresenter(this, this, new FastParkModel()));
    }

    @Override
    public void initView() {
        super.initView();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPlatesActivitySub.to(FastParkSubActivity.this,1000);
            }
        });
    headTitle.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public void setTipsAllowTime(String tipsAllowTime) {

    }

    @Override
    public void showApplyTime(String applyTime, boolean isOverData) {

    }

    @Override
    public void showEnergyTips(String hint) {

    }

    @Override
    public void setCommitBg(boolean isCanCommit) {

    }

    /**
     * Returns null; this screen never supplies a selected plate or car type through the contract.
     */
    @Override
    public BindCarInfo getSelectedCarPlate() {
        return null;
    }

    @Override
    public String getSelectedCarType() {
        return null;
    }

    @Override
    public void setPayMode(List<ResPark.SelectTypeInfo> payTypeList, List<ResPark.SelectTypeInfo> hisTypeList) {

    }


    @Override
    public void setInvContent(String invContent) {

    }

    @Override
    public void showDiscount(boolean isDiscount, String activityId, String activityName, String txtPriceFromByUser, String txtPriceToByUser, boolean isCanUseRedPacket) {

    }

    @Override
    protected void initData() {
        super.initData();
        fastPresenter.reqCarList();//获取绑定的车牌号列表
    }

    @Override
    public void showPayAccount(String payInfo) {

    }
    public void showMask()
    {
        mask.setVisibility(View.VISIBLE);
        // The keyboard is hidden 200 ms later on the thread that created the Handler, not at the
        // moment the mask appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard(FastParkSubActivity.this);
            }
        },200);
    }
    public void dismissMask()
    {
        mask.setVisibility(View.GONE);
    }

    public static void hideSoftKeyboard(Activity activity) {

        // Without a focused view there is no window token to pass to the input manager, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void onBindPlates(List<BindCarInfo> list,boolean statuesNormal) {
        // Starts as true and turns false once any plate has isverified "6" or "4"; for example
        // statuses "1","4" hide the mask while "1","2" show it. A null or empty list also shows
        // it.
        boolean showMask=true;
        for (int i = 0; list != null && i < list.size(); i++) {
            if("6".equals(list.get(i).getIsverified())||"4".equals(list.get(i).getIsverified())){
                showMask=false;
            }
        }
        if(list==null||list.size()==0||showMask){
            ((FastParkSubActivity)mContext).showMask();
        }else {
            ((FastParkSubActivity)mContext).dismissMask();
        }
    }
}
