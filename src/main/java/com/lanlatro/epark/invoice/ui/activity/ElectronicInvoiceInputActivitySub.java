/*
 * Collects invoice header details for a set of selected orders and submits an electronic invoice
 * request. initData reads the selected records and the order type from the launching intent, joins
 * the chosen order ids and asks the detail presenter for totals. Those totals come back through
 * setdata and fill the amount and count fields. Text watchers and the person/company radio group
 * re-run validation, which turns the submit button on or off. Submitting opens a confirm dialog
 * whose confirm button builds a ResInvoiceApply and hands it, with the id string for the type, to
 * the main presenter. Header names, tax code and email are saved to SettingPreferences under
 * prefixed keys and restored on the next launch.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.R;
import com.lanlatro.epark.db.SettingPreferences;
import com.lanlatro.epark.invoice.contract.ElectronicInvoiceInputContractSub;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.invoice.model.InvoiceDetailModel;
import com.lanlatro.epark.invoice.model.InvoiceInputMonthCardModel;
import com.lanlatro.epark.invoice.presenter.InvoiceDetailPresenter;
import com.lanlatro.epark.invoice.presenter.InvoiceInputMonthCardPresenter;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.lanlatro.epark.mine.entity.ResInvoiceApply;
import com.lanlatro.epark.mine.interfaces.ElectronicInvoiceInputContract;
import com.lanlatro.epark.mine.ui.view.InvoiceSecConfirmDialog;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.SimpleTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters: IViewSub for the apply request, and IViewSub2, whose
 * setdata receives the order totals.
 */
public class ElectronicInvoiceInputActivitySub extends BasisActivity<InvoiceInputMonthCardPresenter> implements View.OnClickListener,
        ElectronicInvoiceInputContract.IViewSub, ElectronicInvoiceInputContractSub.IViewSub2, RadioGroup.OnCheckedChangeListener {
    /**
     * Key prefixes for SettingPreferences: saveObj and getObj join a prefix and a name, so PERSON
     * plus personalname reads the key PERSONpersonalname. The email is kept under the PERSON
     * prefix for both header types.
     */
    public static final String perfixPERSON = "PERSON";
    public static final String perfixCOMPANY = "COMPANY";
    /**
     * Comma-joined order ids for type 4. Type 1 uses payOrders, 2 uses ploOrders and 3 uses
     * chargeOrders; initData fills only the field that matches type.
     */
    private String monOrders;
    /**
     * Counts the selected records that are not month groups, whatever the type.
     */
    private int cardnum;
    /**
     * Amount shown in the confirm dialog and sent in the request; it is assigned only in setdata,
     * from the detail response.
     */
    private BigDecimal totalPrice;
    private String payOrders;
    private String chargeOrders;
    /**
     * Detail response kept for the view-details link, which opens InvoiceDetail with its invoice
     * data.
     */
    private DetailInfo detailInfo;
    private String ploOrders;
    private InvoiceDetailPresenter invoiceDetailPresenter;
    Button btnInput;
    RadioGroup radioGroup;
    EditText etInvoiceCompany;
    EditText etInvoiceContent;
    TextView etInvoicePrice;
    EditText etInvoiceEmail;
    EditText etInvoiceCode;
    View llInvoiceCode;
    TextView txTitleTips;
    TextView textnum;
    /**
     * Values that rbState takes; the header logic compares against these flags, not against radio
     * button ids.
     */
    private int RB_PERSON_STATE_FLAG = 1;// 个人
    private int RB_COMPANY_STATE_FLAG = 2;// 企业

    /**
     * 和 按钮状态相关 {@link #RB_PERSON_STATE_FLAG RB_PERSON_STATE_FLAG} {@link #RB_COMPANY_STATE_FLAG RB_COMPANY_STATE_FLAG} 对应
     */
    private int rbState = RB_COMPANY_STATE_FLAG;

    /**
     * Shared by the header, email and tax code fields, so any edit re-runs invalidDatas and
     * updates the submit button.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            invalidDatas();
        }
    };
    /**
     * Order type from the intent, defaulting to 1. It picks which id field initData fills and
     * which one reqApplyInvoice sends.
     */
    private int type;
    /**
     * Selected records passed in as the data extra.
     */
    private ResBaseList<ResElectronicInvoiceEntity> resBaseList;

    /**
     * Starts the screen with no extras, so initData finds no records, makes no detail request, and
     * type falls back to 1.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, ElectronicInvoiceInputActivitySub.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new InvoiceInputMonthCardPresenter(this, this, new InvoiceInputMonthCardModel());
        // mPresenter sends the apply request; this second presenter fetches the totals and is
        // registered with addOtherPs alongside it.
        invoiceDetailPresenter = new InvoiceDetailPresenter(this, this, new InvoiceDetailModel());
        addOtherPs(invoiceDetailPresenter);
    }

    /**
     * Taken from the month-group record in the list and sent in the apply request; with several
     * group records, the last one wins.
     */
    private String cantonId;
    private String cantonName;

    @Override
    protected void initData() {
        resBaseList = (ResBaseList<ResElectronicInvoiceEntity>) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 1);
        cardnum = 0;
        if (resBaseList != null && resBaseList.data != null) {
            StringBuilder ids = new StringBuilder();
            for (ResElectronicInvoiceEntity record : resBaseList.data) {
                // Only selected rows that are not groups add an id, each followed by a comma.
                // Group rows only supply the canton fields.
                if (record.isSelect() && !record.isMonthGroup()) {
                    switch (type) {
                        case 1:
                            ids.append(record.orderid + ",");
                            break;
                        case 2:
                            ids.append(record.orderid + ",");
                            break;
                        case 3:
                            ids.append(record.orderid + ",");
                            break;
                        case 4:
                            ids.append(record.orderid + ",");
                            break;
                    }
                    cardnum++;
                } else if (record.isMonthGroup()) {
                    cantonId = record.cantonid;
                    cantonName = record.cantonname;
                }
            }

            // Strips the trailing comma before asking for totals. For example, one selected record
            // with orderid 7 gives ids "7," and the request uses "7". A type outside 1 to 4
            // requests nothing.
            if (ids.length() > 1) {
                switch (this.type) {
                    case 2:
                        ploOrders = ids.substring(0, ids.length() - 1);
                        invoiceDetailPresenter.applyInvoiceOrderDetail(ploOrders, this.type);
                        break;
                    case 1:
                        payOrders = ids.substring(0, ids.length() - 1);
                        invoiceDetailPresenter.applyInvoiceOrderDetail(payOrders, this.type);
                        break;
                    case 3:
                        chargeOrders = ids.substring(0, ids.length() - 1);
                        invoiceDetailPresenter.applyInvoiceOrderDetail(chargeOrders, this.type);
                        break;
                    case 4:
                        monOrders = ids.substring(0, ids.length() - 1);
                        invoiceDetailPresenter.applyInvoiceOrderDetail(monOrders, this.type);
                        break;
                }
            }
        }
        // Restores the last saved header names, email and tax code, with an empty default for
        // unsaved keys. The email is read under the PERSON prefix into companyInvoiceEmail.
        personalname = getObj(perfixPERSON, "personalname");
        companyname = getObj(perfixCOMPANY, "companyName");
        companyInvoiceEmail = getObj(perfixPERSON, "Email");
        companyCode = getObj(perfixCOMPANY, "companyCode");
    }

    @Override
    public void setdata(DetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail or null total leaves totalPrice and the fields as they were.
        if (detailInfo == null || detailInfo.totalPrice == null)
            return;

        // Adding the server total to 0.00 gives a result with at least two decimal places. For
        // example, 12.5 becomes 12.50, the form the dialog and the request use.
        totalPrice = new BigDecimal("0.00");
        textnum.setText("共" + this.detailInfo.totalCount + "张，查看详情 ");
        BigDecimal priceBC = new BigDecimal(detailInfo.totalPrice);
        totalPrice = totalPrice.add(priceBC);
        // The field shows the raw total with a yuan unit, while totalPrice holds the scaled sum.
        etInvoicePrice.setText(detailInfo.totalPrice.toString() + "元");
    }

    @Override
    public void initView() {
        // The back button in this title bar reports its click to onClick, which finishes the
        // activity.
        AppUiUtil.initTitleLayout("填写信息 ", this, this);
        initTx();
        textnum.setOnClickListener(this);
    }

    private void initTx() {
        textnum.setText("共0张，查看详情 ");
        etInvoiceContent.setText("停车费");
        // The watchers are attached before the restored values are set, so each setText below
        // already runs invalidDatas.
        etInvoiceCompany.addTextChangedListener(textWatcher);
        etInvoiceEmail.addTextChangedListener(textWatcher);
        etInvoiceCode.addTextChangedListener(textWatcher);
        btnInput.setEnabled(false);
        etInvoiceCode.setText(MajorEx.getNotEmptyStr(companyCode));
        etInvoiceEmail.setText(MajorEx.getNotEmptyStr(companyInvoiceEmail));
        etInvoiceCompany.setText(MajorEx.getNotEmptyStr(personalname));

        etInvoiceCompany.setSelection(MajorEx.getNotEmptyStr(personalname).length());
        // Forced on here, but the radioGroup.check below can fire onCheckedChanged, which runs
        // invalidDatas again and decides the final state.
        btnInput.setEnabled(true);

        radioGroup.setOnCheckedChangeListener(this);
        // Selecting rb_person sets rbState to the person flag through checkGroup, replacing the
        // company value that rbState starts with.
        radioGroup.check(R.id.rb_person); // 默认选中个人
    }

    /**
     * 检验输入框未输入数据，进行按钮变化
     */
    private void invalidDatas() {
        // The button is enabled only when the header name is non-empty, the email is well formed
        // and longer than 8 characters, and isHeadTitleValid passes.
        int companyLength = etInvoiceCompany.getText().toString().trim().length();
        String email = etInvoiceEmail.getText().toString().trim();
        int mailIndex = email.indexOf("@");
        int mailPointIndex = email.lastIndexOf(".");
        int emailLength = email.length();
        boolean isValid = true;
        if (mailIndex == -1 || mailPointIndex == -1 || mailPointIndex - 1 <= mailIndex || mailPointIndex >= emailLength - 1) {
            isValid = false;
        }
        if (companyLength > 0 && isValid && emailLength > 8 && isHeadTitleValid()) {
            btnInput.setEnabled(true);
        } else {
            btnInput.setEnabled(false);
        }
    }

    /***
     * 检查公司抬头和公司纳税人识别码输入的合法性
     * 
     **/
    private boolean isHeadTitleValid() {
        int codeLegth = etInvoiceCode.getText().toString().trim().length();

        // Only the company header needs a tax code; for a personal header this always passes.
        if (rbState == RB_COMPANY_STATE_FLAG && codeLegth < 1) {
            return false;
        }
        return true;
    }

    /**
     * The view binding attaches this to the submit button and both radio buttons, but only the
     * submit id acts. Radio changes arrive through onCheckedChanged.
     */
    public void btnClick(View view) {
        if (view.getId() == R.id.btn_invoice_input) {
            UMAnalyzer.onEvent(mContext, "invoice_inputinfo_submit");
            showSecDialog();
        }
    }

    /**
     * Created on the first submit and reused afterwards; its confirm and cancel callbacks are
     * attached once, at creation.
     */
    private InvoiceSecConfirmDialog secDialog;

    private void showSecDialog() {
        String price = etInvoicePrice.getText().toString();
        // Refuses to open the dialog while the amount field is empty.
        if (price.equals("")) {
            Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (secDialog == null) {
            secDialog = new InvoiceSecConfirmDialog(mContext);
            secDialog.show();
            secDialog.setBtnCallBack(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMAnalyzer.onEvent(mContext, "invoice_submit_confirm");
                    String price = etInvoicePrice.getText().toString();
                    // The amount is checked again on confirm, before the request is built.
                    if (price.equals("")) {
                        Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    reqApplyInvoice();
                    // hide rather than dismiss, so the same dialog instance can be shown again.
                    secDialog.hide();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMAnalyzer.onEvent(mContext, "invoice_submit_cancel");

                    secDialog.hide();
                }
            });
        } else {
            secDialog.show();
        }
        // The data is set after show on every call, so reopening the dialog shows the current
        // field values. The tax code is blanked for a personal header.
        String companyName = etInvoiceCompany.getText().toString();
        String email = etInvoiceEmail.getText().toString();
        String companyCode = etInvoiceCode.getText().toString();
        companyCode = rbState != (RB_PERSON_STATE_FLAG) ? companyCode : "";
        secDialog.setSecData(companyName, email, totalPrice.toString(), companyCode);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; clearing the field
        // drops the reference.
        if (secDialog != null) {
            secDialog.dismiss();
        }
        secDialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_input_sub;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.textnum:
                // 查看详情
                if (etInvoicePrice.getText().toString().equals("") || detailInfo == null || detailInfo.getInvoiceData() == null) {
                    Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // 传递codatas数据给下一个页面
                    InvoiceDetail.to(this, (ArrayList) detailInfo.getInvoiceData(), totalPrice.toString(), type);

                }
                break;

        }
    }

    private void reqApplyInvoice() {
        // Builds the request body from the fields and the selected rows, saves the header values
        // for next time, then sends it with the id string that matches type.
        String price = etInvoicePrice.getText().toString();
        if (price.equals("")) {
            Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ResInvoiceApply info = new ResInvoiceApply();
        // 支付金额
        info.setAmount(totalPrice.toString());
        info.setCantonid(cantonId);
        info.setCantonname(cantonName);
        // 发票内容
        String content = etInvoiceContent.getText().toString().trim();
        info.setContent(content);
        // This local list shadows the ploOrders field; the field is what type 2 sends below.
        List<ResInvoiceApply.PloOrders> ploOrders = new ArrayList<>();
        // 月卡停车费订单
        String monorders = "";
        // 停车费订单
        String payorders = "";

        if (resBaseList != null && resBaseList.data != null) {
            for (ResElectronicInvoiceEntity entity : resBaseList.data) {
                // Skips unselected rows, group rows and rows with no payid.
                if (!entity.isSelect() || entity.isMonthGroup()) {
                    continue;
                }
                String payid = entity.payid;
                if (payid == null) {
                    continue;
                }
                // Month-user rows go to monorders and the others to payorders. Both keep a
                // trailing comma, so payids 5 and 6 give "5,6,".
                if (entity.isMonthUser()) {
                    monorders = monorders.concat(payid).concat(",");
                } else {
                    payorders = payorders.concat(payid).concat(",");
                }
                // A pair is added only when both payid and cid are non-empty.
                if (!TextUtils.isEmpty(payid) && !TextUtils.isEmpty(entity.cid)) {
                    ploOrders.add(new ResInvoiceApply.PloOrders(payid, entity.cid));
                }
            }
        }
        info.setPloOrders(ploOrders);
        info.setMonorders(monorders);
        info.setPayorders(payorders);
        // 发票类型
        info.setInvoicetype(radioGroup.getCheckedRadioButtonId() == R.id.rb_company ? 1 : 0);
        // 发票邮箱
        String email = etInvoiceEmail.getText().toString().trim();
        info.setEmail(email);
        // 发票抬头
        String title = etInvoiceCompany.getText().toString().trim();
        info.setTitle(title);
        // 公司纳税人识别码，如果没有则传空
        String companyCode = etInvoiceCode.getText().toString().trim();
        // Only the active header type's name is saved, so the other type's saved name survives.
        // The email is saved in both cases.
        if (radioGroup.getCheckedRadioButtonId() != R.id.rb_company) {
            Log.e("reqApplyInvoice: ", "personal");
            saveObj(perfixPERSON, "personalname", title);
        } else {
            Log.e("reqApplyInvoice: ", "company");
            saveObj(perfixCOMPANY, "companyName", title);
            saveObj(perfixCOMPANY, "companyCode", companyCode);
        }
        saveObj(perfixPERSON, "Email", email);

        // The tax code is blanked for a personal header, matching what the dialog showed.
        companyCode = rbState != (RB_PERSON_STATE_FLAG) ? companyCode : "";
        info.setCompanyCode(companyCode);
        // A type outside 1 to 4 sends no request.
        switch (type) {
            case 2:
                mPresenter.reqApplyInvoice(info, this.ploOrders, null, type);
                break;
            case 3:
                mPresenter.reqApplyInvoice(info, chargeOrders, null, type);
                break;
            case 4:
                mPresenter.reqApplyInvoice(info, monOrders, null, type);
                break;
            case 1:
                mPresenter.reqApplyInvoice(info, payOrders, null, type);
                break;
        }
    }

    /**
     * In-memory copies of the restored values; setHeadView swaps the title text between
     * companyname and personalname when the header type changes.
     */
    String companyname = "";
    String personalname = "";
    String companyInvoiceEmail = "";
    String personalInvoiceEmail = "";
    private String companyCode;

    /**
     * Stores the value under the prefix joined directly with the name, the same key getObj reads.
     */
    private void saveObj(String prx, String perf, String obj) {
        SettingPreferences.getInstance().save(prx + perf, obj);
    }

    private String getObj(String prx, String perf) {
        return SettingPreferences.getInstance().getData(prx + perf, "");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkGroup(checkedId);
    }

    /***
     * 抬头不同，相关的抬头名称和纳税人识别码的显示不同
     * 
     **/
    private void checkGroup(int checkedId) {
        // Other ids leave rbState unchanged. Validation runs before setHeadView swaps the title
        // text, and the setText there triggers the watcher again.
        switch (checkedId) {
            case R.id.rb_company:
                rbState = RB_COMPANY_STATE_FLAG;
                break;
            case R.id.rb_person:
                rbState = RB_PERSON_STATE_FLAG;
                break;
        }
        invalidDatas();
        setHeadView();

    }

    private void setHeadView() {
        // Switching to person stores the current title as companyname, unless it already equals
        // personalname, then shows personalname. Switching to company stores the title as
        // personalname and shows companyname. The email field keeps its text and is only copied
        // into a field.
        if (rbState == RB_PERSON_STATE_FLAG) {
            llInvoiceCode.setVisibility(View.GONE);
            txTitleTips.setText("个人姓名");
            if (!etInvoiceCompany.getText().toString().equals(personalname)) {
                companyname = etInvoiceCompany.getText().toString();
            }
            this.companyInvoiceEmail = etInvoiceEmail.getText().toString();
            etInvoiceCompany.setText(personalname);
        } else if (rbState == RB_COMPANY_STATE_FLAG) {
            personalname = etInvoiceCompany.getText().toString();
            etInvoiceCompany.setText(companyname);
            llInvoiceCode.setVisibility(View.VISIBLE);
            this.personalInvoiceEmail = etInvoiceEmail.getText().toString();
            txTitleTips.setText("公司名称");

        }
    }
}
