/*
 * Shows a QR code for one sellable ticket of a merchant, with the lot and ticket names beside it.
 * initData reads the ticket and merchant from the intent, prepares a rotation animation and asks
 * QRPresenter for the code when both are present; a tap on the refresh area repeats that request.
 * On success the names are shown at once, the URL is encoded to a bitmap on a MyThreadPool thread,
 * and a Handler message hands the bitmap back to the main thread for display. The bitmap field is
 * the state shared by the pool thread and the handler.
 */
package com.lanlatro.epark.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lanlatro.epark.R;
import com.lanlatro.epark.entity.MerchantInfo;
import com.lanlatro.epark.merchant.entity.CanSellTicket;
import com.lanlatro.epark.merchant.entity.QREntity;
import com.lanlatro.epark.merchant.interfaces.QRImageContract;
import com.lanlatro.epark.merchant.model.QRCodeModel;
import com.lanlatro.epark.merchant.presenter.QRPresenter;
import com.lanlatro.epark.parking.helper.MyThreadPool;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.AppUiUtil;

public class MerchantQRCodeActivity extends BasisActivity<QRPresenter> implements QRImageContract.IViewSub {

    TextView parkplace;
    TextView parkname;
    ImageView qrimage;
    ImageView rotateView;
    LinearLayout refresh;
    private RotateAnimation rotateAnimation;

    CanSellTicket canSellTicket;
    MerchantInfo merchantInfo;
    /**
     * Written by the pool thread and read by the handler; only the latest encoded code is kept.
     */
    Bitmap bitmap;
    private MyThreadPool myThreadPool;


    public static void to(Context context, CanSellTicket canSellTicket, MerchantInfo merchantInfo) {
        Intent intent = new Intent(context, MerchantQRCodeActivity.class);
        intent.putExtra("data", canSellTicket);
        intent.putExtra("info", merchantInfo);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

        // The presenter reports back through the IViewSub callbacks in this class.
        mPresenter = new QRPresenter(this, this, new QRCodeModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.merchant_qr_layout;
    }

    @Override
    protected void initData() {
        canSellTicket = (CanSellTicket) getIntent().getSerializableExtra("data");
        merchantInfo = (MerchantInfo) getIntent().getSerializableExtra("info");
        // A full turn around the view's own centre, one second per turn, restarting each time.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setDuration(1000);
        // Both extras must be present, and merchantInfo must also carry merchant data for its id.
        if (merchantInfo != null && canSellTicket != null)
            mPresenter.getQRImage(merchantInfo.getMerchantdata().getId(), canSellTicket.getTicketsid());
        rotateView.setAnimation(rotateAnimation);
    }

    @Override
    public void initView() {
        // The pool must exist before onGetORurlSuccess runs, since that callback submits the
        // encoding to it.
        myThreadPool = new MyThreadPool();
        AppUiUtil.initTitleLayout("停车券二维码", this, null);

    }

    // shows the QR bitmap once it has been encoded off the main thread
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The checks skip display when the views are already unbound or the encoder
                    // returned no bitmap.
                    if (qrimage == null || bitmap == null) {
                        return;
                    }
                    qrimage.setImageBitmap(bitmap);
                    break;
            }
        }
    };

    @Override
    public void onGetORurlSuccess(final QREntity s) {
        parkplace.setText(s.ploname);
        parkname.setText(s.ticketsname);
        myThreadPool.submit(new Runnable() {
            @Override
            public void run() {

                // Encodes the URL as a 534-pixel square image off the main thread so the screen
                // keeps responding.
                bitmap =
                        QRCodeEncoder.syncEncodeQRCode(s.url, 534);
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onGetORurlFail() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so an encoding that finishes after destruction never reaches the
        // views.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void startGetORurlLoading() {
    }

    @Override
    public void cancelGetORurlLoading() {
    }

    /**
     * Called from the refresh area's click, with the same guard as initData.
     */
    public void onViewClicked() {
        if (merchantInfo != null && canSellTicket != null)
            mPresenter.getQRImage(merchantInfo.getMerchantdata().getId(), canSellTicket.getTicketsid());
    }
}
