package com.velrerio.woqukaiche.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.my.activity.message.AccountYueActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Shared steps of the wallet, card and voucher tests (J22–J27). */
public abstract class WalletTestSupport extends ServerTest {

    /** Posts a form to the stub server as the app does (for state another job makes); answers the JSON text. */
    protected static String post(String path, String... kv) {
        return postForm(null, path, kv);
    }

    /** Binds a bank card to the user as AddBank and SafeVerification do (number and code). */
    protected static void bindCard(Store.User u, String number) {
        post("/Api/Personal/addBancard", "user_id", u.id, "token", u.token, "bankcard_number", number, "tel", u.tel);
        String answer = post("/Api/Personal/addBancardCode", "user_id", u.id, "token", u.token,
                "bankcard_number", number, "tel", u.tel, "code", server.store.codes.get(u.tel));
        if (!answer.contains("\"200\"")) {
            throw new AssertionError(answer);
        }
    }

    /** Lets the main looper run its due work and a few frames (lists lay out their rows then). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of the visible TextViews under root, in tree order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Whether the screen shows text (laying out its lists first). */
    protected static boolean shows(Activity a, String text) {
        settle();
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The balance screen as the "my" tab opens it, once its balance and its three record tabs have loaded. */
    protected static AccountYueActivity balanceScreen() {
        AccountYueActivity yue = open(AccountYueActivity.class, new Intent());
        until("the balance and its records", () -> {
            for (Fragment f : yue.getSupportFragmentManager().getFragments()) {
                if (f.getView().<RecyclerView>findViewById(R.id.m_list).getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
        return yue;
    }

    /** The popup shown last. */
    protected static PopupWindow popup(Activity a) {
        return shadowOf(a.getApplication()).getLatestPopupWindow();
    }
}
