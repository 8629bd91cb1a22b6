// Stand-in for Qiniu's ResponseInfo: the status of an upload as the callers read it.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** Why the upload failed; null when it succeeded. */
    public final String error;
    private final int statusCode;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
