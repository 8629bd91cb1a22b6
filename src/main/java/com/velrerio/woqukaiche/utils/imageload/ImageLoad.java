/*
 * Loads a URL into an ImageView through Glide. It skips null arguments and finishing or destroyed
 * activities, and uses one drawable for both the loading and the error state.
 */
package com.velrerio.woqukaiche.utils.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrerio.woqukaiche.R;

/**
 * 网络图片加载（Glide），加载中和失败时显示灰色占位。
 */
public class ImageLoad {

    /**
     * 把 url 的图片加载到 imageView；页面已关时不加载。
     */
    public static void loadImgDefault(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        // Glide rejects loads started for a destroyed Activity, so this check returns before
        // Glide.with is reached.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.view_image_placeholder)
                .error(R.drawable.view_image_placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
