/*
 * Lets the user type a lot name and pick a result to open the application screen for that lot.
 * Each change to the keyword field calls search(), which cancels the previous request and, on
 * success, replaces both the lot list and the adapter's names. After the views are set up, the
 * permission dispatcher checks the location permission. getPermission lists lots for an empty
 * keyword, and a refusal only shows a message. The single field subscription holds the live
 * request, and onDestroy cancels it.
 */
package com.lanlatro.epark.card.ui.activity;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ecar.ecarnetwork.base.BaseSubscriber;
import com.ecar.ecarnetwork.http.api.ApiBox;
import com.ecar.ecarnetwork.util.rx.RxUtils;
import com.lanlatro.epark.R;
import com.lanlatro.epark.base.JZApi;
import com.lanlatro.epark.entity.PloSearchInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import permissions.dispatcher.PermissionRequest;
import rx.Subscription;

/**
 * Finds a parking lot by name to apply for its month card; asks for the location first.
 */
public class PloSearchActivity extends BasisActivity {
    /**
     * Holds the results in the same order as the adapter's names, so a list position indexes
     * straight into it.
     */
    private final List<PloSearchInfo> lots = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plo_search;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getString(R.string.plo_search_title), this, null);
        ListView list = findViewById(R.id.plo_search_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lots and the adapter are refilled together in onUserSuccess, so position points
                // at the lot whose name was tapped.
                PloCardApplyActivity.to(PloSearchActivity.this, lots.get(position));
            }
        });
        ((EditText) findViewById(R.id.plo_search_keyword)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, trimmed; an emptied field searches with an empty keyword.
                search(s.toString().trim());
            }
        });
        // The dispatcher calls back into getPermission or one of the refusal methods below
        // depending on the outcome.
        PloSearchActivityPermissionsDispatcher.getPermissionWithCheck(this);
    }

    /** With the location allowed, lists the lots. */
    void getPermission() {
        search("");
    }

    void showRationaleForCallPhone(PermissionRequest request) {
        // Goes on to the system prompt without showing any rationale of its own.
        request.proceed();
    }

    void showDeniedForCallPhone() {
        // Without the permission the list stays empty until the user types, since typing still
        // searches.
        showMsg(getString(R.string.plo_search_location));
    }

    void showNeverAskForPhoneCall() {
        showMsg(getString(R.string.plo_search_location));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call getPermission or a refusal method.
        PloSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void search(String keyword) {
        // Cancelling the earlier request keeps a slower, older response from overwriting the list
        // for the newer keyword.
        if (subscription != null)
            subscription.unsubscribe();
        TreeMap<String, String> params = MajorEx.getTreeMapByV();
        params.put("service", "PloCard");
        params.put("method", "getPloSearchInfoList");
        params.put("keyword", keyword);
        subscription = ApiBox.getInstance().createService(JZApi.class, HttpUrl.Base_Url_Rx)
                .getPloSearchInfoList(MajorEx.securityKeyMethodEnc(params))
                .compose(RxUtils.<ResBaseList<PloSearchInfo>>getScheduler(false, this))
                .subscribe(new BaseSubscriber<ResBaseList<PloSearchInfo>>(this, this) {
                    @Override
                    protected void onUserSuccess(ResBaseList<PloSearchInfo> res) {
                        // Both lists are cleared before filling, so a null data field leaves an
                        // empty list.
                        lots.clear();
                        adapter.clear();
                        if (res.data != null)
                            lots.addAll(res.data);
                        for (PloSearchInfo lot : lots)
                            adapter.add(lot.getName());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }
}
