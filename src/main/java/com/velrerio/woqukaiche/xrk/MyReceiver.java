/*
 * Filters incoming broadcasts first, then builds the MessageEvent and posts it on the default
 * EventBus. Only afterwards does it forward the raw strings to MainActivity through a local
 * broadcast, so EventBus subscribers see every accepted message whether or not that page is
 * showing.
 */
package com.velrerio.woqukaiche.xrk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.velrerio.woqukaiche.utils.ExampleUtil;
import com.velrerio.woqukaiche.utils.LocalBroadcastManager;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收极光推送的自定义消息（救援："acceptRescue"、"over"、"cancle"、"kehu"），
 * 转成 MessageEvent 发到 EventBus；附加字段是 JSON：rescue_id、name、tel、distance。
 * 首页在前台时再转给首页（MESSAGE_RECEIVED_ACTION）。
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || !JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // A blank message is dropped even when extras are present.
        if (ExampleUtil.isEmpty(message)) {
            return;
        }
        MessageEvent event = new MessageEvent(message);
        if (!ExampleUtil.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                // optString gives an empty string for a missing key, so absent fields become ""
                // rather than null.
                event.setId(json.optString("rescue_id"));
                event.setName(json.optString("name"));
                event.setTel(json.optString("tel"));
                event.setDistance(json.optString("distance"));
            } catch (JSONException e) {
                // 附加字段不是 JSON 时只发消息本身
            }
        }
        EventBus.getDefault().post(event);
        processCustomMessage(context, message, extras);
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, String message, String extras) {
        // MainActivity.isForeground is a static flag read at delivery time; when it is false, only
        // the EventBus post happens.
        if (MainActivity.isForeground) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, message);
            // Extras go along as the raw JSON string, and only when they are not blank.
            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
