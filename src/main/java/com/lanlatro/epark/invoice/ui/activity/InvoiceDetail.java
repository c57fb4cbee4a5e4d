/*
 * Shows the invoice line items and total for the chosen orders, both passed in by the caller
 * through intent extras. to puts the list under datas, the total under totalPrice and, in two
 * overloads, type. initData copies the list into invoiceDatas, and initView hands it to
 * InvoiceDetailAdapter in a vertical RecyclerView with the total above. setdata belongs to the
 * shared view contract and changes nothing on this screen.
 */
package com.lanlatro.epark.invoice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.invoice.adapter.InvoiceDetailAdapter;
import com.lanlatro.epark.invoice.contract.ElectronicInvoiceInputContractSub;
import com.lanlatro.epark.invoice.entity.DetailInfo;
import com.lanlatro.epark.invoice.model.InvoiceDetailModel;
import com.lanlatro.epark.invoice.presenter.InvoiceDetailPresenter;
import com.lanlatro.epark.mine.entity.ResElectronicInvoiceEntity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发票申请——发票详情
 */
public class InvoiceDetail extends BasisActivity<InvoiceDetailPresenter> implements ElectronicInvoiceInputContractSub.IViewSub2 {


    RecyclerView recycle;
    TextView ticketnum;
    TextView totalpricetext;
    private InvoiceDetailAdapter adapter;
    public List<ResElectronicInvoiceEntity> records = new ArrayList<>();
    private String totalPrice;

    /**
     * The overloads differ in the static type of the list and in whether type is sent. The
     * three-argument form omits it, so initData reads the default 1.
     */
    public static void to(Context context, ArrayList codatas, String totalPrice, int type) {
        Intent intent = new Intent(context, InvoiceDetail.class);
        intent.putExtra("datas", codatas);
        intent.putExtra("type", type);
        intent.putExtra("totalPrice", totalPrice);
        context.startActivity(intent);

    }

    public static void to(Context context, Serializable codatas, String totalPrice, int type) {
        Intent intent = new Intent(context, InvoiceDetail.class);
        intent.putExtra("datas", codatas);
        intent.putExtra("type", type);
        intent.putExtra("totalPrice", totalPrice);
        context.startActivity(intent);
    }

    public static void to(Context context, Serializable codatas, String totalPrice) {
        Intent intent = new Intent(context, InvoiceDetail.class);
        intent.putExtra("datas", codatas);
        intent.putExtra("totalPrice", totalPrice);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_invoicedetail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new InvoiceDetailPresenter(this, this, new InvoiceDetailModel());
    }

    private int type;
    private List<DetailInfo.InvoiceData> resBaseList;

    @Override
    protected void initData() {
        // Falls back to 1 when the caller used the overload without type.
        type = getIntent().getIntExtra("type", 1);
        resBaseList = (List<DetailInfo.InvoiceData>) getIntent().getSerializableExtra("datas");
        // Copied into invoiceDatas, the same list instance the adapter is built on in initView.
        invoiceDatas.addAll(resBaseList);
    }

    List<DetailInfo.InvoiceData> invoiceDatas = new ArrayList<>();

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout("发票详情", this, null);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The total is shown exactly as passed, after a yuan sign; for example 12.50 shows as
        // ￥12.50.
        totalPrice = getIntent().getStringExtra("totalPrice");

        totalpricetext.setText("￥" + totalPrice);

        adapter = new InvoiceDetailAdapter(invoiceDatas, this);
        recycle.setAdapter(adapter);
        // Turning off nested scrolling lets an enclosing scrolling parent drive the list's
        // scrolling.
        recycle.setNestedScrollingEnabled(false);

    }

    /**
     * The list and total come only from intent extras, so this callback leaves the screen
     * unchanged.
     */
    @Override
    public void setdata(DetailInfo detailInfo) {

    }
}
