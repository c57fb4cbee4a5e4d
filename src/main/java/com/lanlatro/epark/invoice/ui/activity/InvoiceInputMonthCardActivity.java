/*
 * Drives the form for requesting an electronic invoice for selected month-card orders. initData
 * reads the serialized selection from the intent and splits the order ids into two comma-joined
 * lists, one for road cards and one for the rest. It then asks the detail presenter for the order
 * details. setdata stores the returned DetailInfo and total, which the price field, the detail
 * link and the confirmation dialog then read. The person/company radio group swaps the title field
 * between stored names and toggles the tax-code row. A text watcher recomputes whether submit is
 * enabled. Confirming the dialog saves the entered values to preferences and sends the request
 * through the main presenter.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.text.Editable;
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
import com.lanlatro.epark.entity.MonthCardInvoiceInfo;
import com.lanlatro.epark.invoice.contract.ElectronicInvoiceInputContractSub;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.invoice.model.InvoiceDetailModel;
import com.lanlatro.epark.invoice.model.InvoiceInputMonthCardModel;
import com.lanlatro.epark.invoice.presenter.InvoiceDetailPresenter;
import com.lanlatro.epark.invoice.presenter.InvoiceInputMonthCardPresenter;
import com.lanlatro.epark.mine.entity.ResInvoiceApply;
import com.lanlatro.epark.mine.entity.ResInvoiceSave;
import com.lanlatro.epark.mine.interfaces.ElectronicInvoiceInputContract;
import com.lanlatro.epark.mine.ui.view.InvoiceSecConfirmDialog;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.utils.MajorEx;
import com.lanlatro.epark.util.AppUiUtil;
import com.lanlatro.epark.util.umeng.analytics.UMAnalyzer;
import com.lanlatro.epark.view.SimpleTextWatcher;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class InvoiceInputMonthCardActivity extends BasisActivity<InvoiceInputMonthCardPresenter> implements View.OnClickListener, ElectronicInvoiceInputContractSub.IViewSub2, ElectronicInvoiceInputContract.IViewSub, RadioGroup.OnCheckedChangeListener {
    /**
     * These view fields are package-private so InvoiceInputMonthCardActivity_ViewBinding can
     * assign them, and it nulls them on unbind.
     */
    EditText etInvoiceCode;
    EditText etInvoiceCompany;
    EditText etInvoiceContent;
    EditText etInvoiceEmail;
    TextView etInvoicePrice;
    Button btnInput;
    RadioGroup radioGroup;
    View llInvoiceCode;
    TextView txTitleTips;
    TextView textnum;
    private DetailInfo detailInfo;
    /**
     * Counts selected non-group entries in initData, including entries whose id is null and so are
     * left out of both order lists.
     */
    private int cardnum;

    @Override
    public void initPresenter() {
        // Two presenters serve this view: the main one submits the application, and the one added
        // through addOtherPs fetches order details.
        mPresenter = new InvoiceInputMonthCardPresenter(this, this, new InvoiceInputMonthCardModel());
        addOtherPs(invoiceDetailPresenter = new InvoiceDetailPresenter(this, this, new InvoiceDetailModel()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_invoice_input_sub;
    }

    /**
     * The flags are compared only with rbState. They are separate from the radio button ids, which
     * checkGroup maps onto them.
     */
    private int RB_PERSON_STATE_FLAG = 1;
    private int RB_COMPANY_STATE_FLAG = 2;

    /**
     * Starts as company, but initTx checks rb_person, and that check moves the form to the person
     * state.
     */
    private int rbState = RB_COMPANY_STATE_FLAG;
    /**
     * These hold the value of whichever mode is not on screen, so switching modes in setHeadView
     * can restore the other mode's name.
     */
    String companyname = "";
    String personalname = "";
    String companyInvoiceEmail = "";
    String personalInvoiceEmail = "";
    private InvoiceDetailPresenter invoiceDetailPresenter;
    private ResInvoiceSave resInvoiceSave2;
    private String monOrders = null;
    private String ploMonOrders = null;
    private ResBaseList<MonthCardInvoiceInfo> resBaseList;

    @Override
    protected void initData() {
        // With no list or data, both order strings stay null and the detail request still goes out
        // with nulls.
        resBaseList = (ResBaseList) getIntent().getSerializableExtra("data");
        cardnum = 0;
        if (resBaseList != null && resBaseList.data != null) {
            for (MonthCardInvoiceInfo monthCardInvoiceInfo : resBaseList.data) {
                // Group header rows are skipped, and only selected leaf entries count. For
                // example, selected road ids 11 and 12 plus a non-road id 21 give monOrders
                // "11,12" and ploMonOrders "21".
                if (monthCardInvoiceInfo.isSelect() && !monthCardInvoiceInfo.isGroup()) {
                    cardnum++;
                    String orderId = monthCardInvoiceInfo.id;
                    if (orderId == null)
                        continue;
                    if (monthCardInvoiceInfo.isRoad()) {
                        if (monOrders == null) {
                            monOrders = orderId;
                        } else {
                            monOrders = monOrders.concat(",").concat(orderId);
                        }
                    } else {
                        if (ploMonOrders == null) {
                            ploMonOrders = orderId;
                        } else {
                            ploMonOrders = ploMonOrders.concat(",").concat(orderId);
                        }
                    }
                }
            }
        }
        Log.e("initData: ", monOrders + "," + ploMonOrders);
        // Both lists must be complete before this call, so the loop has to finish first. The
        // literal 4 is passed here even though type is read from the intent only afterwards.
        invoiceDetailPresenter.applyInvoiceOrderDetail(monOrders, ploMonOrders, 4);
        // Preference keys are the prefix joined with the field, for example "PERSONpersonalname".
        // A missing key reads as an empty string.
        personalname = getObj(perfixPERSON, "personalname");
        companyname = getObj(perfixCOMPANY, "companyName");
        // The email is saved under the PERSON prefix whatever the title type, so this reads the
        // one shared address.
        companyInvoiceEmail = getObj(perfixPERSON, "Email");
        companyCode = getObj(perfixCOMPANY, "companyCode");

        type = getIntent().getIntExtra("type", 4);
    }


    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("填写信息 ", this, this);
        initTx();
        textnum.setOnClickListener(this);

    }

    private void initTx() {

        // This is a placeholder count until setdata replaces it with the real total count.
        textnum.setText("共0张，查看详情 ");
        etInvoiceContent.setText("月卡");
        // The watchers are attached before the stored values are filled in, so each setText below
        // re-runs invalidDatas.
        etInvoiceCompany.addTextChangedListener(textWatcher);
        etInvoiceEmail.addTextChangedListener(textWatcher);
        etInvoiceCode.addTextChangedListener(textWatcher);
        btnInput.setEnabled(false);
        etInvoiceCode.setText(MajorEx.getNotEmptyStr(companyCode));
        etInvoiceEmail.setText(MajorEx.getNotEmptyStr(companyInvoiceEmail));
        etInvoiceCompany.setText(MajorEx.getNotEmptyStr(personalname));
        etInvoiceCompany.setSelection(MajorEx.getNotEmptyStr(personalname).length());
        // The listener must be set before the check so that checking rb_person runs checkGroup.
        // That hides the tax-code row and puts the personal name in the title field.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_person);
    }


    public final static String perfixPERSON = "PERSON";
    public final static String perfixCOMPANY = "COMPANY";


    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            invalidDatas();
        }
    };

    private void invalidDatas() {
        // Submit is enabled only with a non-empty title, a plausible email longer than 8
        // characters and, in company mode, a tax code.
        int nameLength = etInvoiceCompany.getText().toString().trim().length();
        String emailStr = etInvoiceEmail.getText().toString().trim();
        int atPos = emailStr.indexOf("@");
        int dotPos = emailStr.lastIndexOf(".");
        int emailLength = emailStr.length();

        boolean emailEnable = atPos != -1 && dotPos != -1 && ((dotPos - 1) > atPos) && (dotPos < (emailLength - 1));

        boolean b = nameLength > 0 && emailEnable && emailLength > 8 && isHeadTitleValid();


        if (b)
            btnInput.setEnabled(true);
        else
            btnInput.setEnabled(false);

    }

    /**
     * The tax code is required only in company mode. Personal mode always passes.
     */
    private boolean isHeadTitleValid() {
        //公司抬头
        if (rbState == RB_COMPANY_STATE_FLAG) {
            return etInvoiceCode.getText().toString().trim().length() >= 1;
        }
        return true;
    }


    /**
     * This is wired to the submit button by the view binding through a debouncing listener.
     */
    public void btnClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_invoice_input) {
            UMAnalyzer.onEvent(mContext, "invoice_inputinfo_submit");
            showSecDialog();

        }
    }

    private InvoiceSecConfirmDialog secDialog;
    private int type;
    private String companyCode;
    private BigDecimal totalPrice;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (secDialog != null) {
            secDialog.dismiss();
        }
        secDialog = null;
    }

    /**
     * Nothing is sent here. This only opens the confirmation dialog, and reqApplyInvoice runs from
     * its confirm button.
     */
    private void showSecDialog() {


        String price = etInvoicePrice.getText().toString();
        if (price.equals("")) {
            Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built once and reused. Both buttons use hide rather than dismiss so later
        // calls can show it again, and onDestroy dismisses it.
        if (secDialog == null) {

            secDialog = new InvoiceSecConfirmDialog(mContext);
            secDialog.show();
            secDialog.setBtnCallBack(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UMAnalyzer.onEvent(mContext, "invoice_submit_confirm");
                            reqApplyInvoice();
                            secDialog.hide();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UMAnalyzer.onEvent(mContext, "invoice_submit_cancel");
                            secDialog.hide();
                        }
                    });
        } else {
            secDialog.show();
        }

        String email = etInvoiceEmail.getText().toString();
        String company = etInvoiceCompany.getText().toString();
        String companyCode = etInvoiceCode.getText().toString();

        // In personal mode the tax code is blanked, so the dialog shows no code even if the hidden
        // field still holds one.
        companyCode = rbState == RB_PERSON_STATE_FLAG ? "" : companyCode;

        // totalPrice comes from setdata. The non-empty price text checked above is set in the same
        // branch that assigns it.
        secDialog.setSecData(company, email, totalPrice.toString(), companyCode);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.textnum:
                // The detail screen opens only after setdata has filled the price and the invoice
                // rows. Otherwise the same empty-amount toast is shown.
                if (!etInvoicePrice.getText().toString().equals("") && detailInfo != null && detailInfo.getInvoiceData() != null) {
                    InvoiceDetail.to(this, (ArrayList) detailInfo.getInvoiceData(), totalPrice.toString(), type);
                } else {
                    Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    /**
     * The price is checked again because the dialog can stay shown across changes.
     */
    private void reqApplyInvoice() {

        String price = etInvoicePrice.getText().toString();
        if (price.equals("")) {
            Toast.makeText(mContext, "发票金额不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        ResInvoiceApply resInvoiceApply = new ResInvoiceApply();

        resInvoiceApply.setAmount(totalPrice.toString());
        resInvoiceApply.setContent(etInvoiceContent.getText().toString().trim());

        int rbId = radioGroup.getCheckedRadioButtonId();
        // The invoice type comes from the checked radio id: 1 for company, otherwise 0.
        resInvoiceApply.setInvoicetype(rbId == R.id.rb_company ? 1 : 0);

        String email = etInvoiceEmail.getText().toString().trim();
        resInvoiceApply.setEmail(email);

        String companyName = etInvoiceCompany.getText().toString().trim();
        resInvoiceApply.setTitle(companyName);


        String companycode = etInvoiceCode.getText().toString().trim();
        // Only the active mode's name is saved, so the other mode keeps its last saved value for
        // the next visit.
        if (rbId == R.id.rb_company) {
            Log.e("reqApplyInvoice: ", "company");
            saveObj(perfixCOMPANY, "companyName", companyName);
            saveObj(perfixCOMPANY, "companyCode", companycode);
        } else {
            Log.e("reqApplyInvoice: ", "personal");
            saveObj(perfixPERSON, "personalname", companyName);
        }
        saveObj(perfixPERSON, "Email", email);


        companycode = rbState == RB_PERSON_STATE_FLAG ? "" : companycode;


        // The code is sent blank for a personal title even when the hidden code field has text.
        resInvoiceApply.setCompanyCode(rbState == RB_PERSON_STATE_FLAG ? "" : companycode);

        // The same two order lists built in initData go to the presenter, together with the type
        // read from the intent.
        mPresenter.reqApplyInvoice(resInvoiceApply, monOrders, ploMonOrders, type);

    }


    private void saveObj(String type, String field, String value) {
        SettingPreferences.getInstance().save(type + field, value);
    }

    private String getObj(String type, String field) {
        return SettingPreferences.getInstance().getData(type + field, "");

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkGroup(checkedId);
    }

    /**
     * Ids other than the two radio buttons leave rbState unchanged but still re-validate and
     * redraw the header.
     */
    private void checkGroup(int checkedId) {


        switch (checkedId) {

            case R.id.rb_person:

                rbState = RB_PERSON_STATE_FLAG;
                break;
            case R.id.rb_company:

                rbState = RB_COMPANY_STATE_FLAG;
                break;
        }
        // setHeadView then replaces the title text, and that setText triggers the watcher, so the
        // enabled state is computed again for the new content.
        invalidDatas();
        setHeadView();
    }

    private void setHeadView() {
        if (rbState == RB_PERSON_STATE_FLAG) {
            llInvoiceCode.setVisibility(View.GONE);
            txTitleTips.setText("个人姓名");
            // The company name is stashed only if the field differs from the personal name. This
            // keeps the personal name from overwriting it when the field already shows that name.
            if (!etInvoiceCompany.getText().toString().equals(personalname)) {
                companyname = etInvoiceCompany.getText().toString();
            }
            companyInvoiceEmail = etInvoiceEmail.getText().toString();
            etInvoiceCompany.setText(personalname);

        } else if (rbState == RB_COMPANY_STATE_FLAG) {
            // The outgoing personal name is saved before the company name is restored, so
            // switching back to personal brings it back.
            personalname = etInvoiceCompany.getText().toString();
            etInvoiceCompany.setText(companyname);

            llInvoiceCode.setVisibility(View.VISIBLE);
            personalInvoiceEmail = etInvoiceEmail.getText().toString();

            txTitleTips.setText("公司名称");
        }

    }

    @Override
    public void setdata(DetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail or null total leaves the previous total, count and price text unchanged.
        if (detailInfo != null && detailInfo.totalPrice != null) {
            totalPrice = new BigDecimal("0.00");
            Log.e("setdata: ", this.detailInfo.totalCount + ",");

            textnum.setText("共" + this.detailInfo.totalCount + "张，查看详情 ");

            // Adding to 0.00 gives the result a scale of at least two, so a total of 12.5 becomes
            // 12.50 in the dialog and on the detail screen. The price field shows the total as
            // received, with a yuan suffix.
            totalPrice = totalPrice.add(new BigDecimal(detailInfo.totalPrice));
            etInvoicePrice.setText(detailInfo.totalPrice.toString() + "元");
        }
    }

    /**
     * This is a serializable holder for a single order id, set only through the constructor.
     */
    public static class PloCardOrders implements Serializable {
        public String id;

        public PloCardOrders(String mplocard_order) {
            id = mplocard_order;
        }
    }
}
