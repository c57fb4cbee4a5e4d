/*
 * Shows the account header and the configured item list. initPresenter wires a MinePresenter to
 * this view. showAccount runs on each resume and each time the page is shown. When a user is
 * stored, it shows the name or phone and asks the presenter for the account, and the presenter's
 * reply fills the balance in onHandleDataStart. When none is stored, it shows the login prompt
 * instead. A tap on the header opens the login or, when signed in, the wallet; a tap on a row
 * shows a fixed message.
 */
package com.lanlatro.epark.trinity.main.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.configure.Configurator;
import com.lanlatro.epark.configure.model.ItemConfigure;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.http.mode.UserModel;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.base.ItemConfigureAdapter;
import com.lanlatro.epark.trinity.main.interfaces.MineContract;
import com.lanlatro.epark.trinity.main.model.MineModel;
import com.lanlatro.epark.trinity.main.presenter.MinePresenter;
import com.lanlatro.epark.util.AppFunctionUtil;
import com.lanlatro.epark.util.MathsUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Mine tab: the account header (phone and balance, opening the wallet, or a login prompt) and the
 * configured items.
 */
public class MineFragment extends BasisFragment<MinePresenter> implements MineContract.IViewSub,
        MultiItemTypeAdapter.OnItemClickListener, ItemConfigureAdapter.OnExtendItemListener {
    /**
     * Built in initView over Configurator's mine items; protected so a flavour's subclass can
     * reach the rows it fills in onExtendItem.
     */
    protected ItemConfigureAdapter mMineAdapter;
    private TextView mUserName;
    private TextView mBalance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter's replies come back to
        // onHandleDataStart and onHandleDataComplete.
        mPresenter = new MinePresenter(mContext, this, new MineModel());
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        mUserName = view.findViewById(R.id.mine_user_name);
        mBalance = view.findViewById(R.id.mine_balance);
        view.findViewById(R.id.mine_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNotLogin returns true after it has opened the login for a result with request
                // code 10, so the wallet opens only for a signed-in user; the null recharge id
                // means no promotion is offered.
                if (!AppFunctionUtil.isNotLogin(mContext, 10))
                    AppFunctionUtil.toWallet(mContext, null);
            }
        });
        RecyclerView list = view.findViewById(R.id.mine_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row uses the item_mine layout. Clicks go to onItemClick and the flag-specific
        // filling goes to onExtendItem.
        mMineAdapter = new ItemConfigureAdapter(mContext, Configurator.getConfigure().getMine(), R.layout.item_mine);
        mMineAdapter.setOnItemClickListener(this);
        mMineAdapter.setOnExtendItemListener(this);
        list.setAdapter(mMineAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so a login or a wallet change made on another screen shows up
        // when the user comes back.
        showAccount();
    }

    @Override
    public void onShowPageChanged(boolean show) {
        // Hiding the page does nothing; only becoming visible refreshes.
        if (show)
            showAccount();
    }

    /**
     * Shows the stored user and asks for the account, or shows the login prompt.
     */
    private void showAccount() {
        SettingPreferences sp = SettingPreferences.getInstance();
        // An empty stored value is taken as signed out, the same test isNotLogin uses. The balance
        // is cleared so a previous user's amount does not stay on screen.
        if (TextUtils.isEmpty(sp.getU())) {
            mUserName.setText(R.string.mine_login);
            mBalance.setText("");
            return;
        }
        // The stored name is preferred; the phone number is shown when the name is empty.
        mUserName.setText(TextUtils.isEmpty(sp.getUserName()) ? sp.getUserPhone() : sp.getUserName());
        // The reply arrives in onHandleDataStart, which fills the balance.
        mPresenter.reqUserAccount();
    }

    @Override
    public void onHandleDataStart(UserModel userModel) {
        // MathsUtil formats the balance, which is then placed into the mine_balance string
        // resource.
        mBalance.setText(getString(R.string.mine_balance, MathsUtil.formatMoneyData(userModel.balance)));
    }

    @Override
    public void onHandleDataComplete(UserModel userModel) {
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Every row shows the same message, whatever its position.
        showMsg("该功能暂未开放");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Fills the parts of a row that depend on its flag; the flavour's subclass adds its own.
     */
    @Override
    public void onExtendItem(ViewHolder holder, ItemConfigure config, String flag, int position) {
    }
}
