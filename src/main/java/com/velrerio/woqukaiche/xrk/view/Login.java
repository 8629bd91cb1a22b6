/*
 * Gates actions behind login: returns true when a user id is stored, otherwise shows a toast,
 * opens the login screen and returns false.
 */
package com.velrerio.woqukaiche.xrk.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

/**
 * 登录拦截：已登录返回 true；未登录时提示并打开登录页，返回 false。
 */
public class Login {

    public static boolean goLogin(Activity activity) {
        if (activity == null) {
            return false;
        }
        // A stored non-empty user id counts as logged in.
        if (!TextUtils.isEmpty(UserInfoUtils.getId(activity))) {
            return true;
        }
        AhTost.toast(activity, "请先登录");
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}
