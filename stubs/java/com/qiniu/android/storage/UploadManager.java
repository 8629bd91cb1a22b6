// Stand-in for Qiniu's UploadManager: the storage service is not here, so put keeps the bytes in
// memory under their key and completes on the main thread with that key and an OK ResponseInfo.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadManager {
    private static final Map<String, byte[]> STORED = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void put(byte[] data, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        STORED.put(key, data.clone());
        final JSONObject response = new JSONObject();
        try {
            response.put("key", key);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, new ResponseInfo(200, null), response);
            }
        });
    }
}
