// Stand-in for AMap's AMapLocationClientOption. The stand-in client reports Android's last known
// fix once per startLocation, so only needAddress and mockEnable change what it does.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean needAddress = true;
    private boolean mockEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        // Every Android provider is asked whatever the mode.
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        // Each startLocation reports once.
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        // No scan: the last known fix is used.
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setInterval(long intervalMillis) {
        // Each startLocation reports once.
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isMockEnable() {
        return mockEnable;
    }
}
