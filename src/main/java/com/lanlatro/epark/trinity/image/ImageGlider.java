/*
 * Collects a listener, a placeholder and a centre-crop flag through chained setters. They are
 * applied to a single Glide request only when into() runs, so the setters can be called in any
 * order.
 */
package com.lanlatro.epark.trinity.image;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * The Glide-backed {@link Glider}.
 */
public class ImageGlider extends Glider {
    private final ImageView view;
    private final Object model;
    private RequestListener listener;
    private int placeholder;
    private boolean centerCrop;

    ImageGlider(ImageView view, Object model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public Glider listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Glider drawable(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    @Override
    public Glider centerCrop() {
        centerCrop = true;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void into() {
        // Caches both the source image and the transformed image on disk.
        DrawableRequestBuilder builder = Glide.with(view.getContext()).load(model).diskCacheStrategy(DiskCacheStrategy.ALL);
        // A placeholder of 0, the default, means none. Any other value is also shown when loading
        // fails.
        if (placeholder != 0)
            builder = builder.placeholder(placeholder).error(placeholder);
        if (centerCrop)
            builder = builder.centerCrop();
        if (listener != null)
            builder = builder.listener(listener);
        builder.into(view);
    }
}
