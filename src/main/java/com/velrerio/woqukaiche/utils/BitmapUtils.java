/*
 * Loads a local image in two decode passes: the first reads only its dimensions, sampleSize picks
 * a power-of-two shrink factor from them, and the second decodes the pixels at that factor.
 */
package com.velrerio.woqukaiche.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * 图片工具：按目标尺寸缩小读取本地图片，省内存。
 */
public class BitmapUtils {

    /**
     * 读取 path 的图片，按 2 的倍数缩小到不小于 width×height 的最小尺寸；文件不在或读不出时为 null。
     */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int sampleSize(int outWidth, int outHeight, int width, int height) {
        int size = 1;
        if (width <= 0 || height <= 0) {
            return size;
        }
        // Doubles while both halved sides still reach the target: a 4000×3000 file asked for at
        // 1000×750 goes 1→2→4 and stops before 8, so it decodes at 1000×750.
        while (outWidth / (size * 2) >= width && outHeight / (size * 2) >= height) {
            size *= 2;
        }
        return size;
    }
}
