package com.velrerio.woqukaiche.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.login.activity.LoginActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the login tests share: the way in from the "my" tab, typing, tapping, toasts, SMS codes. */
abstract class LoginScreens extends ServerTest {

    /** The login screen as a logged-out user reaches it: the "my" tab, then 登录 in its prompt. */
    static LoginActivity loginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (started(main) != null) {
            // the location permission request of MainActivity's start
        }
        main.findViewById(R.id.m_locl_city_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_right).performClick();
        return next(main, LoginActivity.class);
    }

    /** Opens the screen that a started last, which must be a type. */
    static <T extends Activity> T next(Activity a, Class<T> type) {
        Intent i = started(a);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for the toast, then clears the toasts. */
    static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Types the phone, taps 获取验证码 and returns the code the server sent to it. */
    static String sms(Activity a, String tel) {
        type(a, R.id.m_phone, tel);
        tap(a, R.id.m_coden);
        until("the code for " + tel, () -> server.store.codes.containsKey(tel));
        toast("验证码已发送");
        return server.store.codes.get(tel);
    }
}
