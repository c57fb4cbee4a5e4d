package com.lanlatro.epark.trinity.image;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

/**
 * Loads an image into an ImageView through Glide: {@code Glider.with(view, url)}, optional
 * settings, then {@code into()}.
 */
public abstract class Glider {

    public static Glider with(ImageView view, String url) {
        return new ImageGlider(view, url);
    }

    public static Glider with(ImageView view, java.io.File file) {
        return new ImageGlider(view, file);
    }

    public abstract Glider listener(RequestListener listener);

    public abstract Glider drawable(int placeholder);

    public abstract Glider centerCrop();

    public abstract void into();
}
