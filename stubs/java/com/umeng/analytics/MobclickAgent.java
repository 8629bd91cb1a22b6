// Stand-in for Umeng's MobclickAgent: page sessions are not recorded, there is no service here.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        // Session start: not recorded.
    }

    public static void onPause(Context context) {
        // Session end: not recorded.
    }
}
