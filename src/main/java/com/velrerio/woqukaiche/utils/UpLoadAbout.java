/*
 * Offers an app update. updateDiy3 returns early for a null or finishing activity or an empty URL.
 * Otherwise it builds a DialogUtils whose left button does nothing and whose right button passes
 * apkUrl to download, which opens the URL with ACTION_VIEW.
 */
package com.velrerio.woqukaiche.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

/**
 * 版本更新：提示有新版本，用户选"立即更新"后用浏览器打开安装包地址下载。
 */
public class UpLoadAbout {

    public static void updateDiy3(final Activity activity, final String apkUrl) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(apkUrl)) {
            return;
        }
        new DialogUtils(activity, "发现新版本", "有新的版本可以更新，是否立即下载？", "", "以后再说", "立即更新") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                download(activity, apkUrl);
            }
        };
    }

    private static void download(Activity activity, String apkUrl) {
        // Whichever app handles the URL does the downloading; when no app can, the catch shows a
        // hint instead of crashing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AhTost.toast(activity, "没有可以下载的应用，请到应用市场更新");
        }
    }
}
