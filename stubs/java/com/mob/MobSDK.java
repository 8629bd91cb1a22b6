// Stand-in for Mob's MobSDK: the sharing service is not here, so there is nothing to set up.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context) {
        // No app key to register and no service to reach.
    }
}
