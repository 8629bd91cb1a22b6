/*
 * Sets up the app process: it configures and starts the X5 web view core, clears the VM
 * strict-mode policy on Android 7.0 and later, stores the instance for static lookup, then starts
 * the asyhttp, JPush, Mob and Umeng SDKs in that order. getInstance returns null until onCreate
 * has assigned the instance.
 */
package com.velrerio.woqukaiche.xrk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import aohuan.com.asyhttp.InitAohuanClass;

import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

public class App extends MultiDexApplication {
    private static Application _instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex files can be loaded by the time the SDK classes
        // below are first used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        QbSdk.PreInitCallback ic = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("use_speedy_classloader",true);
        // The settings are passed before initX5Environment so they are in place when that start-up
        // runs.
        QbSdk.initTbsSettings(maps);

        QbSdk.initX5Environment(getApplicationContext(), ic);
        if (Build.VERSION.SDK_INT >= 24) {
            // An empty builder yields a policy that detects nothing, and it replaces any VM policy
            // set earlier.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        _instance = this;
        InitAohuanClass.init();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //加载mob
        MobSDK.init(this);
        //初始化umeng
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng", UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(true);

    }

    /**
     * 单例模式获取当前应用
     * @return 返回当前app
     */
    public static Application getInstance() {
        return _instance;
    }

}
