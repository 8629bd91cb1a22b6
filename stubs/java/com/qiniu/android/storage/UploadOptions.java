// Stand-in for Qiniu's UploadOptions: the app passes none (null), so it has no members.
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
