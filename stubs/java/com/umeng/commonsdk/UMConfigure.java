// Stand-in for Umeng's UMConfigure: there is no analytics service here, so nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // Nothing to set up: no events leave the device.
    }

    public static void setLogEnabled(boolean enabled) {
        // No analytics log to switch.
    }
}
