/*
 * Launches the camera to capture a photo into a timestamped JPEG under the public Pictures
 * directory, then shrinks a bitmap to JPEG data of at most MaxSize KB and writes that data back
 * over the same path. openCamera has to run before compressImage, because it sets path, and
 * saveBitmap writes nothing without it. compressImage first tries full quality, then searches JPEG
 * quality by halving the range. If the image is still too large, it halves the bitmap's dimensions
 * through compressSize and starts the whole search again.
 */
package com.lanlatro.epark.trinity.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lanlatro.epark.publics.base.BasePresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePresenter extends BasePresenter {
    /**
     * Request code passed to startActivityForResult; the host activity matches it in its result
     * callback to recognise the camera's return.
     */
    public static final int TAKEPICTURE = 1001;// 拍照
    /**
     * Limit in KB, compared against the encoded byte length divided by 1024 with integer
     * truncation.
     */
    public static final int MaxSize = 300;// 图片最大300KB
    private Uri mCaptureUri;
    public String path;

    public ImagePresenter(Activity activity) {
        this.mContext = activity;
    }

    public void openCamera() {
        path = (Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator).concat(System.currentTimeMillis() + ".jpg");// 用当前时间给取得的图片命名
        File file = new File(path);
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws if
        // no provider is declared under that authority.
        mCaptureUri = getUri(mContext, mContext.getPackageName().concat(".provider"), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        mContext.startActivityForResult(intent, TAKEPICTURE);
    }

    public static Uri getUri(Context context, String auth, File file) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, auth, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 压缩图片
     * 在原始大小上压缩至300KB以内
     */
    public Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int length = baos.toByteArray().length;
        // With integer KB, 307,199 bytes gives 299 and is saved as is, while 307,200 bytes gives
        // 300 and goes on to the quality search.
        if (length / 1024 < MaxSize) {
            saveBitmap(baos);
            return image;
        }

        // options is the upper bound and min_options the lower bound of the quality range. If
        // every trial is too large, the six tries use qualities 50, 25, 12, 6, 3 and 1.
        int options = 100, min_options = 0, error = 0, max_error = 6;
        while (error < max_error) {
            int options_tmp = (options + min_options) / 2;
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options_tmp, baos);//这里压缩options%，把压缩后的数据存放到baos中
            error++;
            int length_tmp = baos.toByteArray().length / 1024;
            // The target window is 270 to 300 KB: below it the lower bound rises, above it the
            // upper bound falls, and inside it the loop stops early.
            if (length_tmp < 0.9 * MaxSize) //略低于最大值
                min_options = options_tmp;
            else if (length_tmp > MaxSize) //略高于最大值
                options = options_tmp;
            else
                break;
        }

        // After the loop, baos holds only the last trial, which may still exceed the limit;
        // decoding it at half size and recursing repeats the search on a smaller image.
        if (baos.toByteArray().length / 1024 > MaxSize) {//如果图片大小还是大于MaxSize,则压缩尺寸
            return compressImage(compressSize(new ByteArrayInputStream(baos.toByteArray())));//按大小压缩

        } else {
            saveBitmap(baos);
            // Returns a bitmap decoded from the saved bytes, so the caller sees the same quality
            // loss that was written to disk.
            return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        }
    }

    public Bitmap compressSize(ByteArrayInputStream isBm) { //创建一个位图数据流
        //其中ByteArrayInputStream isBm; 是通过传入的参数初始化的
        Bitmap bitmap;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;//只读边,不读内容
        newOpts.inJustDecodeBounds = false;

        // A sample size of 2 keeps every second pixel in each direction, so 4000x3000 becomes
        // 2000x1500, a quarter of the pixels.
        newOpts.inSampleSize = 2;

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;

        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    public void saveBitmap(ByteArrayOutputStream baos) {
        // Only openCamera sets path, so compressing without a prior capture ends here with a
        // toast.
        if (path == null) {
            Toast.makeText(mContext, "保存失败，图片路径为空", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File file = new File(path);
            //如果文件存在则删除
            if (file.exists()) {
                // Deleting and recreating the file replaces the captured photo with the compressed
                // bytes.
                file.delete();
            }
            file.getParentFile().mkdirs();

            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
