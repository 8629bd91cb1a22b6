/*
 * Shares text through Android's ACTION_SEND intent. getInstance must run first: it overwrites a
 * static holder with a weak reference to the given context, and the static useDefaultGUI reads
 * that holder later. The latest getInstance call therefore wins, and if its context has been
 * collected, sharing quietly does nothing.
 */
package com.velrerio.woqukaiche.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 分享：getInstance 记下当前页面，useDefaultGUI 弹出系统的分享面板，分享标题、文字和链接
 * （纯文字分享，不带图片）。
 */
public class ShareSDKUtils {

    private static ShareSDKUtils sInstance;
    private final WeakReference<Context> mContext;

    private ShareSDKUtils(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    public static ShareSDKUtils getInstance(Context context) {
        sInstance = new ShareSDKUtils(context);
        return sInstance;
    }

    /**
     * 分享 title、text 和链接 url；platform 为目标应用包名（如 com.tencent.mm），为 null 时由用户在面板里选。
     * imageUrl 用不上（系统文字分享不带网络图片）。
     */
    public static void useDefaultGUI(String title, String text, String imageUrl, String url, String platform) {
        Context context = sInstance == null ? null : sInstance.mContext.get();
        if (context == null) {
            return;
        }
        // Joins text and url with a newline only when both are present: text "Hi" and url "U" give
        // "Hi\nU", while a null text gives just "U".
        StringBuilder content = new StringBuilder(text == null ? "" : text);
        if (!TextUtils.isEmpty(url)) {
            content.append(content.length() > 0 ? "\n" : "").append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TITLE, title);
        send.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent intent;
        if (TextUtils.isEmpty(platform)) {
            intent = Intent.createChooser(send, "分享到");
        } else {
            // Restricts the intent to that package; if that app is not installed, startActivity
            // throws ActivityNotFoundException and the toast below shows.
            send.setPackage(platform);
            intent = send;
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
