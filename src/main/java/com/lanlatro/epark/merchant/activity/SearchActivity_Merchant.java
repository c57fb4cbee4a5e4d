/*
 * Lets a merchant search a pull-to-refresh list with upper-cased text, sending a request only once
 * the query reaches three characters. to() launches the screen with a MerchantInfo extra, which
 * initData reads back. initView then wires the text field, builds the list parameters from that
 * merchant's comid and opens the keyboard. Typing passes through the TextWatcher, which
 * upper-cases the input and then either calls reqData or clears the list; the keyboard's search
 * action also calls reqData. reqData writes the current text into the shared mPtrParamInfo and
 * asks ptrMvpHelper to load.
 */
package com.lanlatro.epark.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.near.presenter.BerthSearchPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.listener.OnDataStateListener;
import com.lanlatro.epark.publics.helper.mvp.ui.PtrMvpHelper;
import com.lanlatro.epark.util.TagUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;

public class SearchActivity_Merchant extends BasisActivity<BerthSearchPresenter> {
    EditText mEtSearch;
    ProgressBar pbSearchLoadding;
    LinearLayout headParknearSearch;
    TextView backBtn;
    PullToRefreshRecyclerView merchantBuyCouponRv;
    ListNoDataView searchNoneDataIv;
    LinearLayout drawerLayout;
    /**
     * Query parameters shared by two methods: initPtr fills keyword and ploComid, and reqData
     * refreshes keyword before each load.
     */
    private PtrParamInfo mPtrParamInfo;
    //清空按钮
    ImageView mBtnClearSearchText;
    private MerchantInfo merchantInfo;
    private PtrMvpHelper<String> ptrMvpHelper;

    /**
     * Starts this screen for a result with request code 200, passing info under the "info" key
     * that initData reads, and uses R.anim.none for both the enter and exit transitions.
     */
    public static void to(Activity activity, MerchantInfo info) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity_Merchant.class);
        intent.putExtra("info", info);
        activity.startActivityForResult(intent, 200);
        activity.overridePendingTransition(R.anim.none, R.anim.none);

    }

    @Override
    protected void initData() {
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("info");
    }

    @Override
    public void initView() {
        // Order matters here: initPtr dereferences merchantInfo, so initData must already have
        // stored it, and it reads mEtSearch, which must already be bound.
        initedittext();
        initPtr();
        showInputTips(mEtSearch);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initPtr() {
        PtrMvpHelper.PtrParamsInfo paramsInfo = new PtrMvpHelper.PtrParamsInfo();
        mPtrParamInfo = new PtrParamInfo();
        mPtrParamInfo.keyword = mEtSearch.getText().toString();
        mPtrParamInfo.ploComid = merchantInfo.getMerchantdata().getComid();
        Log.e("initPtr: ", mPtrParamInfo.ploComid);
        paramsInfo.IView(this).Context(mContext)
                .ptrListView(merchantBuyCouponRv).emptyView(searchNoneDataIv)
                .isLoadData(false).layoutType(1)
                .ptrMode(PullToRefreshBase.Mode.DISABLED);
        ptrMvpHelper.setOnDataStateListener(new OnDataStateListener() {
            @Override
            public void onNoData() {
                super.onNoData();
                // Replaces the empty view's text each time the helper reports no rows.
                searchNoneDataIv.setContent("未搜索到符合条件的数据");
            }
        });
    }

    /**
     * 输入提示
     *
     * @param editText
     */
    private void showInputTips(EditText editText) {
        // The field must be focusable and hold focus, because showSoftInput acts on the view that
        // has input focus; flag 0 asks for no special behaviour.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    private void initedittext() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                TagUtil.showLogDebug("start=" + start + "count=" + count + "after=" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果不执行removeTextChangedListener，会重复递归调用到onTextChanged里面。导致栈溢出。
                mEtSearch.removeTextChangedListener(this);
                // The selection keeps the cursor just after the inserted text: typing C at index 2
                // of "AB" gives start 2 and count 1, so the cursor lands at 3, after "ABC".
                mEtSearch.setText(s.toString().toUpperCase());
                mEtSearch.setSelection(start + count);
                mEtSearch.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three characters is the minimum query, so "AB" clears the list and shows the
                // empty view while "ABC" sends a request; reqData checks the same limit again.
                if (mEtSearch.getText().length() >= 3) {
                    reqData(mEtSearch.getText().toString());
                } else {
                    ptrMvpHelper.clearData();
                    searchNoneDataIv.setVisibility(View.VISIBLE);
                }
            }
        });

        mBtnClearSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, and its length check then empties the
                // list.
                mEtSearch.setText("");
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String carnum = mEtSearch.getText().toString().trim();
                    // The search key uses the trimmed text, so "AB " with a trailing space is
                    // ignored here.
                    if (!TextUtils.isEmpty(carnum) && carnum.length() >= 3) {
                        reqData(carnum);
                    }
                }
                // Returning false leaves the action unconsumed, so the input method's default
                // handling still runs.
                return false;
            }
        });

    }

    public void reqData(String carnum) {
        // A null argument or one shorter than three characters returns without loading. Otherwise
        // the keyword is taken from the field's full text, not from the trimmed argument.
        if (carnum == null || carnum.length() < 3) {
            return;
        }
        mPtrParamInfo.keyword = mEtSearch.getText().toString();
        ptrMvpHelper.reqLoadData(false);
    }
    /**
     * Left empty: this screen sets up no presenter of its own.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_car;
    }

}
