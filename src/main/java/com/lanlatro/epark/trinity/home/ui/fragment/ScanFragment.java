/*
 * Scans berth QR codes and hands a recognised berth to road parking. The camera is open only while
 * the fragment is resumed, the preview surface exists and the camera permission is held;
 * surfaceCreated, onResume and the permission result each call openCamera, which returns early
 * when any of these is missing or a camera is already open. Frames are read one at a time through
 * one-shot preview callbacks. An unreadable frame asks for the next frame at once, a refused code
 * asks again after two seconds through mRescan, and an accepted code opens FastParkActivity and
 * finishes the host activity. Album pictures go through the same decode and toBerth steps.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanlatro.epark.R;
import com.lanlatro.epark.parking.ui.activity.FastParkActivity;
import com.lanlatro.epark.publics.base.BasePresenter;
import com.lanlatro.epark.publics.base.BasisFragment;

import java.io.InputStream;

/**
 * 扫一扫: reads a berth's QR code from the camera's preview or from a picture of the album and
 * opens road parking at that berth; the manual entry opens it with the berth to be typed. Without
 * a camera the preview stays empty.
 */
public class ScanFragment extends BasisFragment<BasePresenter> implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Request codes that tell the two results apart: onActivityResult acts only on REQ_ALBUM and
     * onRequestPermissionsResult only on REQ_CAMERA.
     */
    private static final int REQ_ALBUM = 1;
    private static final int REQ_CAMERA = 2;

    LinearLayout ivChargingDiscount;
    SurfaceView mSurfaceView;
    View mScanCropLayout;
    View mScanLineView;
    View mScanTipsLayout;
    View mScanManualLayout;

    private Camera mCamera;
    /**
     * True from surfaceCreated to surfaceDestroyed. setPreviewDisplay needs this surface, so
     * onResume opens the camera only while it is set.
     */
    private boolean mHasSurface;
    /**
     * Whether the torch is on; closeCamera resets it because the torch goes away with the released
     * camera.
     */
    private boolean mLamp;

    /** Scans the camera's next frame (after a refused code). */
    private final Runnable mRescan = new Runnable() {
        @Override
        public void run() {
            // The camera may have been closed during the two-second wait; in that case nothing is
            // asked for.
            if (mCamera != null)
                mCamera.setOneShotPreviewCallback(ScanFragment.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        ivChargingDiscount.setVisibility(View.GONE);
        mSurfaceView.getHolder().addCallback(this);
        // Asks only on devices that have a camera. The answer arrives in
        // onRequestPermissionsResult.
        if (Camera.getNumberOfCameras() > 0 && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_CAMERA);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHasSurface)
            openCamera();
    }

    @Override
    public void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether the permission was granted or refused. openCamera checks the permission
        // itself and opens nothing after a refusal.
        if (requestCode == REQ_CAMERA && mHasSurface)
            openCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        closeCamera();
    }

    /**
     * Starts the preview and the scanning of its frames where there is a camera and its use is
     * granted.
     */
    private void openCamera() {
        // Returning early for an open camera means the repeated calls from the surface, resume and
        // permission paths open it only once.
        if (mCamera != null || Camera.getNumberOfCameras() == 0
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return;
        try {
            mCamera = Camera.open();
            // Rotates only the shown preview for the portrait screen. The frames passed to
            // onPreviewFrame keep the sensor's orientation, and QR codes decode in any rotation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            // Asks for the next frame only. onPreviewFrame asks again after each frame, so two
            // frames are never decoded at the same time.
            mCamera.setOneShotPreviewCallback(this);
            // Moves the scan line from the top (0) to the bottom (1) of its parent. Each sweep
            // takes 2000 ms and repeats until closeCamera clears it.
            TranslateAnimation scan = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
            scan.setDuration(2000);
            scan.setRepeatCount(Animation.INFINITE);
            mScanLineView.startAnimation(scan);
        } catch (Exception e) {
            // A failed open, for example while another app holds the camera, releases what was
            // opened and leaves mCamera null so a later call can try again.
            closeCamera();
            showMsg("请检查相机权限或是否被占用");
        }
    }

    private void closeCamera() {
        if (mCamera == null)
            return;
        mScanLineView.clearAnimation();
        // Drops a pending rescan so it cannot run after the camera is released.
        mSurfaceView.removeCallbacks(mRescan);
        mCamera.release();
        mCamera = null;
        mLamp = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame is decoded with no crop; a 1280x720 preview gives a 1280x720 luminance
        // source.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        // With no code in the frame, the next frame is asked for at once. When toBerth refuses a
        // code, the next frame waits 2000 ms so the same code is not read and reported on every
        // frame.
        if (text == null)
            camera.setOneShotPreviewCallback(this);
        else if (!toBerth(text))
            mSurfaceView.postDelayed(mRescan, 2000);
    }

    /**
     * The text of the QR code in the picture, null when it holds none.
     */
    private static String decode(LuminanceSource source) {
        try {
            // Any decode failure, such as no code found or a bad checksum, ends in the catch and
            // gives null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens road parking at the berth the code names: a link with its "berthcode" (and "enable",
     * as the app's parking link carries them) or the bare berth code. Any other code is refused.
     */
    private boolean toBerth(String text) {
        // Null comes from an unreadable album picture. As an empty string it fails both tests
        // below and is refused.
        if (text == null)
            text = "";
        Uri uri = Uri.parse(text);
        // A bare code such as ab12 parses as a relative hierarchical URI with no berthcode, so it
        // falls through to the pattern test.
        String code = uri.isHierarchical() ? uri.getQueryParameter("berthcode") : null;
        FastParkActivity.Builder builder = FastParkActivity.build();
        if (!TextUtils.isEmpty(code)) {
            // A link whose query holds berthcode=ab12 and enable=1 opens berth AB12 with enable
            // true. Any other enable value, or none, gives false.
            builder.setBerthCode(code.toUpperCase()).setEnable("1".equals(uri.getQueryParameter("enable")));
        } else if (text.matches("[0-9A-Za-z]{" + FastRoadFragment.PARK_NUM_TYPE + "}")) {
            // A bare code must be exactly FastRoadFragment.PARK_NUM_TYPE letters or digits. It is
            // opened in upper case without an enable flag.
            builder.setBerthCode(text.toUpperCase());
        } else {
            showMsg("未识别到泊位二维码");
            return false;
        }
        builder.to(mContext);
        mContext.finish();
        return true;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_album:
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQ_ALBUM);
                break;
            case R.id.iv_lamp:
                try {
                    // With no open camera mCamera is null, so this line throws and the catch shows
                    // the camera message.
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(mLamp ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    // Flipped only after setParameters succeeds, so mLamp follows the real torch
                    // state.
                    mLamp = !mLamp;
                } catch (Exception e) {
                    showMsg("请检查相机权限或是否被占用");
                }
                break;
            case R.id.scan_manual_btn:
                // Opens road parking with no berth code, so the berth is typed there.
                FastParkActivity.build().to(mContext);
                mContext.finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_ALBUM || resultCode != Activity.RESULT_OK || data == null)
            return;
        String text = null;
        try (InputStream in = mContext.getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot read. The getWidth call below then
            // throws, and the catch leaves text null.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // One int per pixel: a 4000x3000 photo needs 12,000,000 ints, about 48 MB, so
            // OutOfMemoryError is caught as well.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            text = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        } catch (Exception | OutOfMemoryError e) {
            // not a readable picture: refused below
        }
        // Runs even when nothing was decoded, so the user sees the not-recognised message.
        toBerth(text);
    }
}
