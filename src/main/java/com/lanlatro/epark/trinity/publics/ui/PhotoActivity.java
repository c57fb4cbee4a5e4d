/*
 * Opened through to(), which packs the title and image URL as extras; initView reads them back to
 * fill the title bar and load the picture with Glider.
 */
package com.lanlatro.epark.trinity.publics.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.trinity.image.Glider;
import com.lanlatro.epark.util.AppUiUtil;

/**
 * Shows one picture full size under a title.
 */
public class PhotoActivity extends BasisActivity {

    public static void to(Context context, String title, String url) {
        Intent intent = new Intent(context, PhotoActivity.class);
        // The keys "title" and "url" must match the ones initView reads.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        AppUiUtil.initTitleLayout(getIntent().getStringExtra("title"), this, null);
        String url = getIntent().getStringExtra("url");
        // With no URL the image view stays empty; the title is still set.
        if (url != null)
            Glider.with((ImageView) findViewById(R.id.photo_image), url).into();
    }
}
