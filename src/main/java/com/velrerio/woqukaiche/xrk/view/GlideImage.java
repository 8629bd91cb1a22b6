/*
 * Banner image loader that loads each path, a URL or a resource, into the banner's ImageView with
 * Glide, cropped to fill.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图（youth Banner）的图片加载器，用 Glide 加载地址或资源。
 */
public class GlideImage extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Skips the load for an activity that is finishing or destroyed, since Glide rejects a
        // destroyed activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
