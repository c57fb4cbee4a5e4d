/*
 * Lets the user download, pause, delete and check for updates of one city's offline map through
 * the Baidu offline map API. initData creates the MKOfflineMap engine with this activity as
 * listener and resolves the city's id and size. initView relies on both of these to show any saved
 * progress. The start button switches between starting and pausing according to mCurBtnType, and
 * onGetOfflineMapState pushes download progress into the progress bar, the percentage text and the
 * size label. onPause pauses a running download, and onDestroy releases the engine.
 */
package com.lanlatro.epark.near.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.Environments;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.PromptDialog;

import java.util.ArrayList;

/**
 * 离线地图下载
 */

public class OfflineMapActivity extends BasisActivity implements View.OnClickListener, MKOfflineMapListener {
    /**
     * The engine behind every download, pause and remove call below; each call passes a numeric
     * city id.
     */
    private MKOfflineMap mOffline;
    /**
     * The city id as a decimal string, or null when the city search did not return exactly one
     * match. start, stop, remove and onPause all check it for null before parsing it.
     */
    private String cityidStr = null;
    /**
     * The city's full size, already formatted. setTextSize uses it as the total when the engine
     * reports a server size of zero.
     */
    private String citySize = null;
    private ArrayList<MKOLUpdateElement> localMapList = null;
    private TextView startBtn;
    private TextView progressTx2;
    private ProgressBar progressBar;
    private TextView deleteBtn;
    private TextView updateBtn;
    private TextView sizeTx;

    /**
     * START means the next tap on the start button begins or resumes the download; PAUSE means the
     * next tap pauses it.
     */
    private E_BUTTON_TYPE mCurBtnType;

    private enum E_BUTTON_TYPE {
        START, PAUSE, FINISH
    }

    @Override
    protected void initData() {
        // sizeTx has to be found before searchCityForId runs, because that method hides it when
        // the city lookup fails.
        sizeTx = findViewById(R.id.download_size_tx);
        mOffline = new MKOfflineMap();
        mOffline.init(this);
        cityidStr = searchCityForId(getCity2Search());
        mCurBtnType = E_BUTTON_TYPE.START;
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("离线地图下载", this, true, null);
        TextView tx = findViewById(R.id.tx_offline_city_name);
        tx.setText(getCity2Show());
        progressTx2 = findViewById(R.id.progress_details);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setMax(100);

        startBtn = findViewById(R.id.start_btn);
        startBtn.setOnClickListener(this);
        deleteBtn = findViewById(R.id.button_delete);
        deleteBtn.setOnClickListener(this);
        updateBtn = findViewById(R.id.button_update);
        updateBtn.setOnClickListener(this);

        ArrayList<MKOLSearchRecord> hotCityList = mOffline.getHotCityList();
        mOffline.getOfflineCityList();

        if (hotCityList != null) {
            for (MKOLSearchRecord msl : hotCityList) {
                // Only the record whose cityID matches the searched id updates citySize; when the
                // id is null the loop changes nothing.
                if (!TextUtils.isEmpty(cityidStr) && cityidStr.equals(String.valueOf(msl.cityID))) {
                    citySize = formatDataSize(msl.size);
                }
            }
        }
        // Shows the default size label first; the loop below overwrites it if a local record for
        // the city exists.
        setTextSize(0, 0);
        localMapList = mOffline.getAllUpdateInfo();
        if (localMapList != null) {
            for (int i = 0; i < localMapList.size(); i++) {
                MKOLUpdateElement mkMapUpdateEle = localMapList.get(i);
                String city = getCity2Search();
                // Records are matched by substring of the engine's city name, so a name that
                // contains the searched name counts. If several records match, the last one sets
                // the display.
                if (mkMapUpdateEle.cityName.contains(city)) {

                    setTextSize(mkMapUpdateEle.size, mkMapUpdateEle.serversize);
                    progressTx2.setText(mkMapUpdateEle.ratio + "%");
                    progressBar.setProgress(mkMapUpdateEle.ratio);
                    // A ratio of 100 means the download is complete: the start button is hidden,
                    // remove_view is shown and the text reads as finished.
                    if (mkMapUpdateEle.ratio == 100) {
                        startBtn.setVisibility(View.INVISIBLE);
                        findViewById(R.id.remove_view).setVisibility(View.VISIBLE);
                        progressTx2.setText("已完成!");
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                if (!Environments.isSDEnable()) {
                    showMsg("请检查SD卡是否可用!");
                    return;
                }
                // The label and state change only when start or stop returns true; on false the
                // button stays as it was.
                if (mCurBtnType == E_BUTTON_TYPE.START) {
                    if (start()) {
                        UMAnalyzer.onEvent(mContext, "Me_offlinemap_start");
                        startBtn.setText("暂停");
                        mCurBtnType = E_BUTTON_TYPE.PAUSE;
                    }
                } else if (mCurBtnType == E_BUTTON_TYPE.PAUSE) {
                    if (stop()) {
                        startBtn.setText("继续");
                        mCurBtnType = E_BUTTON_TYPE.START;
                    }
                }
                break;
            case R.id.button_delete:
                showRemoveDialog();
                break;
            case R.id.button_update:
                showUpdateDialog();
            default:
                break;
        }
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        switch (type) {
            // For this type, state carries a city id, which is used to fetch that city's update
            // record.
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE: {
                MKOLUpdateElement update = mOffline.getUpdateInfo(state);
                if (update != null) {
                    TagUtil.showLogDebug(update.cityName + " : " + update.ratio);
                    progressTx2.setText(update.ratio + "%");
                    progressBar.setProgress(update.ratio);
                    setTextSize(update.size, update.serversize);
                    if (update.ratio == 100) {
                        startBtn.setVisibility(View.INVISIBLE);
                        findViewById(R.id.remove_view).setVisibility(View.VISIBLE);
                        progressTx2.setText("已完成!");
                    }
                }
            }
            break;
            // For this type, state is a count of new packages, and it is only logged.
            case MKOfflineMap.TYPE_NEW_OFFLINE:
                TagUtil.showLogDebug(String.format("add offlinemap num:%d", state));
                break;
            default:
                break;
        }
    }

    private String searchCityForId(String city) {
        ArrayList<MKOLSearchRecord> searchCityList = mOffline.searchCity(city);
        // Needs exactly one match. With zero or several results the size label is hidden and null
        // is returned, so start later shows a message instead of downloading.
        if (searchCityList != null && searchCityList.size() == 1) {
            citySize = formatDataSize(searchCityList.get(0).size);
            return String.valueOf(searchCityList.get(0).cityID);
        } else {
            sizeTx.setVisibility(View.GONE);
            return null;
        }
    }

    public boolean start() {
        if (cityidStr == null) {
            showMsg("离线地图开发中");
            return false;
        }
        sizeTx.setVisibility(View.VISIBLE);
        // cityidStr was produced by String.valueOf of an int, so parsing it back here does not
        // fail.
        int city2StartID = Integer.parseInt(cityidStr);
        mOffline.start(city2StartID);

        showMsg("开始下载离线地图");
        return true;
    }

    public boolean stop() {
        if (cityidStr == null) {
            return false;
        }
        int city2StopID = Integer.parseInt(cityidStr);
        mOffline.pause(city2StopID);

        showMsg("暂停下载离线地图");
        return true;
    }

    public void remove() {
        if (cityidStr == null) {
            return;
        }
        int city2RemoveID = Integer.parseInt(cityidStr);
        mOffline.remove(city2RemoveID);

        showMsg("您已删除离线地图");
    }

    public void importFromSDCard() {
        // Returns the number of packages imported; zero covers both a misplaced package and one
        // that was already imported.
        int num = mOffline.importOfflineData();
        String msg = "";
        if (num == 0) {
            msg = "没有导入离线包，这可能是离线包放置位置不正确，或离线包已经导入过";
        } else {
            msg = String.format("成功导入 %d 个离线包，可以在下载管理查看", num);
        }
        showMsg(msg);
    }

    @Override
    protected void onPause() {
        if (cityidStr != null) {
            int id = Integer.parseInt(cityidStr);
            MKOLUpdateElement temp = mOffline.getUpdateInfo(id);
            // The download is paused only when the record's status is 1. The button is then reset
            // to resume, so leaving the screen does not leave that download running.
            if (temp != null && temp.status == 1) {
                mOffline.pause(id);
                startBtn.setText("继续");
                mCurBtnType = E_BUTTON_TYPE.START;
            }
        }
        super.onPause();
    }

    /**
     * 格式化数据大小
     *
     * @param size 字节数
     * @return 以K或M表示的大小
     */
    public String formatDataSize(int size) {

        String ret = "";
        // Sizes below 1 MiB show whole kilobytes, truncated: 524800 bytes gives 512K. Larger sizes
        // show megabytes with one decimal: 3145728 gives 3.0M.
        if (size < (1024 * 1024)) {
            ret = String.format("%dK", size / 1024);
        } else {
            ret = String.format("%.1fM", size / (1024 * 1024.0));
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOffline != null) {
            // Releases the engine's resources; the null check covers the case where initData never
            // created it.
            mOffline.destroy();
        }
    }

    private void showUpdateDialog() {
        final PromptDialog promptdialog = new PromptDialog(this);
        promptdialog.show();
        promptdialog.setButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                promptdialog.dismiss();
            }
        });
        Button btnCancle = promptdialog.findViewById(R.id.prompt_cal);
        Button btnSure = promptdialog.findViewById(R.id.prompt_sub);
        // This dialog only reports that the data is current, so the cancel button is hidden and
        // the confirm button simply dismisses it.
        btnSure.setBackgroundResource(R.drawable.pub_btn_submit_selector);
        btnCancle.setVisibility(View.GONE);
        TextView tv = promptdialog.findViewById(R.id.prompt_text);
        tv.setText("您的地图数据已是最新!");
    }

    private void showRemoveDialog() {
        final PromptDialog promptdialog = new PromptDialog(this);
        promptdialog.show();
        promptdialog.setButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Confirming the deletion returns the screen to the not-downloaded state: the
                // button becomes a fresh start, remove deletes the data, and size, progress and
                // visibility go back to zero.
                mCurBtnType = E_BUTTON_TYPE.START;
                startBtn.setText("开始");
                remove();
                setTextSize(0, 0);
                findViewById(R.id.remove_view).setVisibility(View.GONE);
                startBtn.setVisibility(View.VISIBLE);
                progressTx2.setText("0%");
                progressBar.setProgress(0);
                promptdialog.dismiss();
            }
        });
        Button btnCancle = promptdialog.findViewById(R.id.prompt_cal);
        btnCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                promptdialog.dismiss();
            }
        });
        TextView tv = promptdialog.findViewById(R.id.prompt_text);
        tv.setText("确定删除离线地图数据？");
    }

    /**
     * The first argument is the locally reported size and the second the server size. A server
     * size of zero falls back to the size from the city search, or to the literal 11.7M if none
     * was found. For example, (524800, 3145728) shows ( 512K/3.0M ).
     */
    private void setTextSize(int popSize, int citySize) {
        String citysize = "";
        if (citySize == 0) {
            if (this.citySize == null) {
                citysize = "11.7M";
            } else {
                citysize = this.citySize;
            }
        } else {
            citysize = String.valueOf(formatDataSize(citySize));
        }
        String popsize = formatDataSize(popSize);
        sizeTx.setText("( " + popsize + "/" + citysize + " )");
    }

    /**
     * Both the search name and the display name come from getCityName, so the name shown always
     * matches the name searched.
     */
    private String getCity2Search() {
        String city = getCityName();
        return city;
    }

    private String getCity2Show() {
        String city = getCityName();
        return city;
    }

    /**
     * 获取城市名称
     *
     * @return String 城市名称
     */
    private String getCityName() {
        // Returns a fixed city name, so this screen always works on that single city.
        return "沂南";
    }
}
