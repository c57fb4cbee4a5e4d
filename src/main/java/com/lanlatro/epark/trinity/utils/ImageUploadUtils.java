/*
 * Picks a picture for upload. show offers a dialog: toCamera2 has the camera write into a fresh
 * cache file through a FileProvider URI, while toGallery2 lets the user pick an image. Both are
 * started on the host activity, so that activity must forward its onActivityResult here. The
 * result is decoded, cropped when crop is on, re-encoded as JPEG and passed to the Callback. The
 * tag and the camera file are kept in fields between starting a request and receiving its result.
 */
package com.lanlatro.epark.trinity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, crops it to the set aspect
 * (when crop is on), compresses it as JPEG toward the set size and hands the file to the
 * {@link Callback} with the tag given before.
 */
public class ImageUploadUtils {
    /**
     * onActivityResult ignores any other request code, so the host can forward all of its results
     * here.
     */
    public static final int REQ_CAMERA = 3101;
    public static final int REQ_GALLERY = 3102;

    /**
     * Receives the compressed file (null when none could be made) and the tag.
     */
    public interface Callback {
        boolean onResult(Object tag, File f);
    }

    private final Activity activity;
    private final Callback callback;
    private boolean crop;
    /**
     * The default target size is 300 KB.
     */
    private int compressFileSize = 300 * 1024;
    private int cropAspectX;
    private int cropAspectY;
    private Object tag;
    /**
     * Set by toCamera2 and read back in onActivityResult, where the camera's full-size photo is
     * decoded from this file.
     */
    private File cameraFile;

    public ImageUploadUtils(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setCompressFileSize(int bytes) {
        this.compressFileSize = bytes;
    }

    public void setCropAspectX(int x) {
        this.cropAspectX = x;
    }

    public void setCropAspectY(int y) {
        this.cropAspectY = y;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Offers camera or gallery; the result comes back tagged with the view.
     */
    public void show(ImageView view) {
        setTag(view);
        // Item 0 opens the camera and any other item opens the gallery; cancelling starts nothing,
        // so no callback fires.
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0)
                    toCamera2();
                else
                    toGallery2();
            }
        }).setNegativeButton("取消", null).show();
    }

    public void toCamera2() {
        cameraFile = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".provider", so it must match the FileProvider
        // the app declares.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName().concat(".provider"), cameraFile));
        // Lets the camera app write into the file behind the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    public void toGallery2() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results return without calling the callback.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY))
            return;
        Bitmap bitmap = null;
        try {
            if (requestCode == REQ_CAMERA) {
                bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
            } else if (data != null && data.getData() != null) {
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (Exception e) {
            bitmap = null;
        }
        // Every accepted result calls the callback once, with a null file when nothing decoded or
        // saving failed.
        callback.onResult(tag, bitmap == null ? null : save(crop ? crop(bitmap) : bitmap));
    }

    private Bitmap crop(Bitmap b) {
        if (cropAspectX <= 0 || cropAspectY <= 0)
            return b;
        int w = b.getWidth(), h = b.getHeight();
        // Integer maths. For example, a 4000×3000 photo with aspect 1:1 gives cw = min(4000, 3000)
        // = 3000 and ch = min(3000, 4000) = 3000, cropped from x = 500, y = 0.
        int cw = Math.min(w, h * cropAspectX / cropAspectY);
        int ch = Math.min(h, w * cropAspectY / cropAspectX);
        // Guards very small bitmaps, where the integer division can reach zero.
        if (cw <= 0 || ch <= 0)
            return b;
        return Bitmap.createBitmap(b, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /**
     * Lowers the JPEG quality until the file fits compressFileSize (or the quality reaches 10).
     */
    private File save(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 from 100 to 10, with at most nine re-encodings; a picture still
        // too large at quality 10 is kept as it is.
        while (out.size() > compressFileSize && quality > 10) {
            quality -= 10;
            out.reset();
            b.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File f = newFile();
        try (FileOutputStream fos = new FileOutputStream(f)) {
            out.writeTo(fos);
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    private File newFile() {
        // The timestamp plus a random 0–999 suffix makes a name clash unlikely even within the
        // same millisecond.
        return new File(activity.getCacheDir(), "img_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }
}
