/*
 * Thin wrapper that forwards register, unregister and send calls unchanged to the support
 * library's LocalBroadcastManager, so these intents stay inside the app process.
 */
package com.velrerio.woqukaiche.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 应用内广播（推送自定义消息转给首页），交给 support 库的 LocalBroadcastManager。
 */
public class LocalBroadcastManager {

    private final android.support.v4.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        mManager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    /**
     * support 库自己按应用只留一个实例，这里每次包一层即可。
     */
    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mManager.registerReceiver(receiver, filter);
    }

    /**
     * The receiver may have been registered through a different wrapper instance; both reach the
     * same support-library manager.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        mManager.unregisterReceiver(receiver);
    }

    /**
     * 发给本应用里注册了这个 action 的接收者。
     */
    public boolean sendBroadcast(Intent intent) {
        return mManager.sendBroadcast(intent);
    }
}
