/*
 * Drives the withdrawal form by keeping one RefundSubmitEntity in step with the name, card number
 * and amount fields and the bank picker. Text watchers, the picker and the three edit dialogs each
 * write their value into the entity and then call checkSubmitButton, which enables submit only
 * when checkEntityIsFull passes. Clicks reach onViewClicked through the binding class. Submit
 * copies the trimmed reason into the entity and hands it to RefundPresenterYN. On success this
 * screen shows a message, closes, and opens RefundDetailActivity with the returned id.
 */
package com.lanlatro.epark.refund.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ecar.ecarnetwork.bean.ResBase;
import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.refund.contract.RefundContract;
import com.lanlatro.epark.refund.dialog.AmountEditDialog;
import com.lanlatro.epark.refund.dialog.BankCodeEditDialog;
import com.lanlatro.epark.refund.dialog.NameEditDialog;
import com.lanlatro.epark.refund.entity.RefundResult;
import com.lanlatro.epark.refund.entity.RefundSubmitEntity;
import com.lanlatro.epark.refund.model.RefundModel;
import com.lanlatro.epark.refund.presenter.RefundPresenterYN;
import com.lanlatro.epark.util.AppUiUtil;

import java.util.Arrays;
import java.util.List;

/**
 * @description 描述  钱包退出界面
 */
public class RefundActivity extends BasisActivity<RefundPresenterYN> implements RefundContract.IViewSub {
    TextView phone;
    EditText name;
    TextView bankname;
    EditText banknum;
    EditText amount;
    TextView submit;
    TextView txTitleRight;
    EditText etReason;
    /**
     * The one entity that every input path writes into and that submit sends; it is created at the
     * start of initView.
     */
    RefundSubmitEntity refundSubmitEntity;
    /**
     * Each dialog is created on first use and then reused.
     */
    AmountEditDialog amountEditDialog;
    BankCodeEditDialog bankCodeEditDialog;
    NameEditDialog nameEditDialog;
    /**
     * Bank names shown by the picker, in display order; the selected index is read back from this
     * list, and the chosen name is also turned into a bank code by the entity.
     */
    List<String> list = Arrays.asList("工商银行", "农业银行", "中国银行", "建设银行", "招商银行", "邮储银行", "交通银行",
            "浦发银行", "民生银行", "兴业银行", "平安银行", "中信银行", "华夏银行", "广发银行", "光大银行", "北京银行", "宁波银行");
    /**
     * Built on the first bank selection and reused afterwards, so its listener keeps the list and
     * target view captured from that first call.
     */
    OptionsPickerView mOptionsPickerView;

    /**
     * Starts this screen with an intent that carries no extras.
     */
    public static void to(Context context) {
        Intent it = new Intent(context, RefundActivity.class);
        context.startActivity(it);
    }

    @Override
    public void initPresenter() {
        mPresenter = new RefundPresenterYN(this, this, new RefundModel());
    }

    @Override
    public void initView() {
        // The entity must exist before the watchers below are attached, because each watcher
        // writes into it on every change.
        refundSubmitEntity = new RefundSubmitEntity();
        AppUiUtil.initTitleLayout("问题反馈", this, null);
        txTitleRight.setText("反馈记录");
        txTitleRight.setVisibility(View.VISIBLE);
        txTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundRecordActivity.to(RefundActivity.this);
            }
        });
        // Phone and applicant come from saved settings, and the applicant falls back to the phone
        // when the stored user name is empty, so apply_user is filled whenever a phone is stored.
        refundSubmitEntity.setMember_tel(SettingPreferences.getInstance().getUserPhone());
        phone.setText(SettingPreferences.getInstance().getUserPhone());
        refundSubmitEntity.setApply_user(SettingPreferences.getInstance().getUserName().isEmpty() ? SettingPreferences.getInstance().getUserPhone() : SettingPreferences.getInstance().getUserName());
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refundSubmitEntity.setEnc_true_name(s.toString());
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text after the watcher is attached runs onTextChanged, which copies the
        // saved name into the entity and checks the button state once at start.
        name.setText(SettingPreferences.getInstance().getUserName());
        banknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refundSubmitEntity.setEnc_bank_no(s.toString());
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount string goes into actual_fee, total_fee and withdrawmoney alike;
                // checkEntityIsFull validates actual_fee, and the request sends withdrawmoney.
                refundSubmitEntity.setActual_fee(s.toString());
                refundSubmitEntity.setTotal_fee(s.toString());
                refundSubmitEntity.setWithdrawmoney(s.toString());
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true only when name, applicant, bank name, bank code and card number are non-empty
     * and actual_fee parses to a number above zero. For example, "12.5" passes, while "0", "-3",
     * "abc" or an empty field keeps submit disabled. Double.valueOf also accepts forms such as
     * "1e2", read as 100. The reason text is not checked here.
     */
    public boolean checkEntityIsFull() {
        if (refundSubmitEntity == null) return false;
        if (refundSubmitEntity.getEnc_true_name() == null ||
                refundSubmitEntity.getEnc_true_name().isEmpty()
                || refundSubmitEntity.getApply_user() == null ||
                refundSubmitEntity.getApply_user().isEmpty()
                || refundSubmitEntity.getBank_name() == null ||
                refundSubmitEntity.getBank_name().isEmpty()
                || refundSubmitEntity.getBank_code() == null ||
                refundSubmitEntity.getBank_code().isEmpty()
                || refundSubmitEntity.getEnc_bank_no() == null ||
                refundSubmitEntity.getEnc_bank_no().isEmpty()

                ) {
            return false;
        }

        if (refundSubmitEntity.getActual_fee() == null ||
                refundSubmitEntity.getActual_fee().isEmpty())
            return false;

        double amount;
        try {
            amount = Double.valueOf(refundSubmitEntity.getActual_fee());
        } catch (NumberFormatException e) {
            return false;
        }
        if (amount <= 0)
            return false;

        return true;
    }

    /**
     * Returns early for an empty list or a null target view. The preselected row is the index of
     * the bank text currently shown, falling back to row 0 when that text is not in the list, as
     * before any choice.
     */
    private void showBankSelectDialog(String selectBankText, List selectBankList, TextView showTextView) {
        if (selectBankList == null || selectBankList.isEmpty()) return;
        if (showTextView == null) return;
        if (null == mOptionsPickerView) {
            mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    showTextView.setText((String) selectBankList.get(options1));
                    String bankName= (String) selectBankList.get(options1);
                    // Concatenating with an empty string turns the lookup result into text, so
                    // bank_code is never null after a pick.
                    refundSubmitEntity.setBank_code(""+refundSubmitEntity.getBankCodebyName(bankName));
                    refundSubmitEntity.setBank_name(bankName);
                    checkSubmitButton();
                }
            })
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(14)//标题文字大小
                    .setTitleColor(getResources().getColor(R.color.text_02))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.text_theme_01))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.text_03))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.background_02))//标题背景颜色
                    .setBgColor(getResources().getColor(R.color.background_01))//滚轮背景颜色
                    .setTextColorCenter(getResources().getColor(R.color.text_02))
                    .setTextColorOut(getResources().getColor(R.color.text_03))
                    .setDividerColor(getResources().getColor(R.color.background_02))//分割线的颜色
                    .setOutSideCancelable(true)
                    .setCyclic(false, false, false)
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
        }
        // Title and data are set again on every call, even though the picker itself is reused.
        mOptionsPickerView.setTitleText(selectBankText);
        mOptionsPickerView.setPicker(selectBankList);
        int position = selectBankList.indexOf(bankname.getText().toString());
        if (position == -1) {
            position = 0;
        }
        mOptionsPickerView.setSelectOptions(position);//Item的默认值
        mOptionsPickerView.show();
    }

    @Override
    protected void initData() {

    }

    /**
     * A disabled button is dimmed to 40% opacity and an enabled one is fully opaque, matching
     * setEnabled.
     */
    private void setSubmitEnable(boolean enable) {
        if (enable)
            submit.setAlpha(1f);
        else
            submit.setAlpha(0.4f);
        submit.setEnabled(enable);
    }

    /**
     * Called after every input change, so the button always reflects the entity's current
     * contents.
     */
    private void checkSubmitButton() {
        boolean flag = checkEntityIsFull();
        setSubmitEnable(flag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yn_refundlayout;
    }

    /**
     * Receives clicks from the six views bound with click listeners; only the bank field and
     * submit act, and the other cases do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                break;
            case R.id.name:
                break;
            case R.id.bankname:
                //选择银行
                showBankSelectDialog("请选择银行", list, ((TextView) view));
                break;
            case R.id.banknum:
                break;
            case R.id.amount:
                break;
            case R.id.submit:
                // The reason is read only at submit time, not tracked by a watcher, so it is
                // trimmed and may be empty.
                refundSubmitEntity.setDescribe(etReason.getText().toString().trim());
                mPresenter.refundWalletMoney(refundSubmitEntity);
                break;
        }
    }

    /**
     * Shows the dialog and then sets a listener on every call; a confirmed value goes into the
     * view and the same three amount fields the amount watcher fills.
     */
    public void showAmountEditDialog(final TextView textView) {
        if (amountEditDialog == null)
            amountEditDialog = new AmountEditDialog(this);
        amountEditDialog.show();
        amountEditDialog.setOnEditClickListener(new AmountEditDialog.OnEditClickListener() {
            @Override
            public void onEditClickListener(Dialog dialog, String content) {
                textView.setText(content);
                refundSubmitEntity.setActual_fee(content);
                refundSubmitEntity.setTotal_fee(content);
                refundSubmitEntity.setWithdrawmoney(content);
                checkSubmitButton();
            }
        });
    }

    /**
     * On confirm, the text becomes the card number in both the view and the entity, then the
     * button state is rechecked.
     */
    public void showBankCodeEditDialog(final TextView textView) {
        if (bankCodeEditDialog == null)
            bankCodeEditDialog = new BankCodeEditDialog(this);
        bankCodeEditDialog.show();
        bankCodeEditDialog.setOnEditClickListener(new BankCodeEditDialog.OnEditClickListener() {
            @Override
            public void onEditClickListener(Dialog dialog, String content) {
                textView.setText(content);
                refundSubmitEntity.setEnc_bank_no(content);
                checkSubmitButton();
            }
        });
    }

    /**
     * On confirm, the text becomes the account name in both the view and the entity, then the
     * button state is rechecked.
     */
    public void showNameEditDialog(final TextView textView) {
        if (nameEditDialog == null)
            nameEditDialog = new NameEditDialog(this);
        nameEditDialog.show();
        nameEditDialog.setOnEditClickListener(new NameEditDialog.OnEditClickListener() {
            @Override
            public void onEditClickListener(Dialog dialog, String content) {
                textView.setText(content);
                refundSubmitEntity.setEnc_true_name(content);
                checkSubmitButton();
            }
        });
    }

    /**
     * This screen leaves the failure and cancel callbacks empty.
     */
    @Override
    public void onRefundFail(ResBase booleanResBase) {

    }

    @Override
    public void onRefundSuccess(RefundResult booleanResBase) {
        // finish only schedules closing this activity, so starting the detail screen afterwards
        // still works; it receives mode 1 and the id the server returned.
        showMsg("提现申请成功");
        finish();
        RefundDetailActivity.to(this, 1, booleanResBase.id);
    }

    @Override
    public void onRefundCancelSuccess(ResBase booleanResBase) {

    }

    @Override
    public void onRefundCancelFail(ResBase booleanResBase) {

    }
}
