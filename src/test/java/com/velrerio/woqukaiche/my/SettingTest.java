/*
 * Goes through the settings screen against the test server. It covers the cache size and clearing,
 * account cancellation, about, feedback, the question list, the agreement pages and the activities
 * pages. A separate test covers logout. Pages are opened with tap, which checks the class of the
 * started intent before opening it. Web pages are checked by the last URL their WebView was given.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.my.activity.card.DaijinShuoMingActivity;
import com.velrerio.woqukaiche.my.activity.card.XicheShuomingActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.HuoDongActivity;
import com.velrerio.woqukaiche.my.activity.setting.AbountUsActivity;
import com.velrerio.woqukaiche.my.activity.setting.FeedBackActivity;
import com.velrerio.woqukaiche.my.activity.setting.HuodongJiluActivity;
import com.velrerio.woqukaiche.my.activity.setting.RecuseXieyiActivity;
import com.velrerio.woqukaiche.my.activity.setting.SettingActivity;
import com.velrerio.woqukaiche.my.activity.setting.UserXieYiActivity;
import com.velrerio.woqukaiche.my.activity.setting.WenTiActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

/** J30: the settings screen and the pages it opens; logout. */
public class SettingTest extends ServerTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until a has started an activity and returns that intent. The array holder lets the
     * lambda hand out the value it found.
     */
    private static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        until("a screen opened by " + a.getClass().getSimpleName(), () -> (got[0] = started(a)) != null);
        return got[0];
    }

    /** Taps the view and opens what it starts, checking that it is a type. */
    private static <T extends Activity> T tap(Activity a, int id, Class<T> type) {
        a.findViewById(id).performClick();
        Intent i = next(a);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    /**
     * Returns the URL last handed to the screen's WebView, as recorded by Robolectric's shadow.
     */
    private static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.m_webView)).getLastLoadedUrl();
    }

    /**
     * Presses the right button of the latest dialog; the dialogs in this test confirm with it.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_right).performClick();
    }

    @Test
    public void settingsAndThePagesTheyOpen() throws Exception {
        Store.User u = seedUser("13800000002");
        // A file of 3 × 1024 bytes in the cache dir makes the size read 3.00KB, as 3072 / 1024 =
        // 3. Clearing the cache must delete that file and hide the size.
        File cached = new File(context().getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("3.00KB", text(setting, R.id.m_size));

        setting.findViewById(R.id.m_set_clear).performClick();
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, setting.findViewById(R.id.m_size).getVisibility());
        assertTrue(!cached.exists());

        // Cancelling the account shows a success toast but leaves the stored user id in place.
        setting.findViewById(R.id.m_set_zhuxiao).performClick();
        confirm();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.id, UserInfoUtils.getId(setting));

        AbountUsActivity about = tap(setting, R.id.m_set_about_us, AbountUsActivity.class);
        assertEquals("版本号：V1.0.0", text(about, R.id.m_num));
        about.findViewById(R.id.m_check_up).performClick();
        // The version check answers later, so the toast is polled.
        until("the version check", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        FeedBackActivity feedback = tap(setting, R.id.m_set_fankui, FeedBackActivity.class);
        // Empty feedback is refused at once. With content and a contact filled in, the screen
        // finishes after the server accepts it.
        feedback.findViewById(R.id.m_right).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.m_edit)).setText("加载有点慢");
        ((EditText) feedback.findViewById(R.id.m_lianxi_style)).setText("13900003001");
        feedback.findViewById(R.id.m_right).performClick();
        until("the feedback sent", feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        WenTiActivity faq = tap(setting, R.id.m_set_wenti, WenTiActivity.class);
        RecyclerView questions = faq.findViewById(R.id.m_card_list);
        // Waits for three questions. Tapping the first opens its answer page, whose WebView loads
        // the agreement URL with that question's eid.
        until("the questions", () -> questions.getChildCount() == 3);
        assertEquals("如何购买加油卡套餐？", ((TextView) questions.getChildAt(0).findViewById(R.id.m_content)).getText().toString());
        questions.getChildAt(0).performClick();
        DaijinShuoMingActivity answer = open(DaijinShuoMingActivity.class, next(faq));
        assertEquals("http://api.woqukaiche.example/Api/Agreement/agreement?eid=101", loaded(answer));

        UserXieYiActivity agreements = tap(setting, R.id.m_user_xieyi, UserXieYiActivity.class);
        XicheShuomingActivity payAgreement = tap(agreements, R.id.m_set_zhifu, XicheShuomingActivity.class);
        assertEquals("http://api.agreements.example/Api/Agreement/agreement?eid=7", loaded(payAgreement));
        // The rescue agreement page takes its id from the "id" extra, so it is opened directly
        // with one.
        RecuseXieyiActivity rescueAgreement = open(RecuseXieyiActivity.class, new Intent().putExtra("id", "8"));
        assertEquals("http://web.service.example/Api/Agreement/agreement?eid=8", loaded(rescueAgreement));

        HuoDongActivity activities = open(HuoDongActivity.class, new Intent());
        // The activities URL ends with the user's id, so the expected value is built from the
        // seeded user.
        assertEquals("https://api.carapp.example/Api/Active/active?user_id=" + u.id, loaded(activities));
        HuodongJiluActivity prizes = tap(activities, R.id.m_right, HuodongJiluActivity.class);
        RecyclerView rows = prizes.findViewById(R.id.m_list);
        // Waits for two prize rows, then reads the first row's content, level and claimed state.
        until("the prizes", () -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        assertEquals("示例洗车券一张", ((TextView) first.findViewById(R.id.m_content)).getText().toString());
        assertEquals("三等奖", ((TextView) first.findViewById(R.id.m_name)).getText().toString());
        assertEquals("已领取", ((TextView) first.findViewById(R.id.m_isling)).getText().toString());
    }

    @Test
    public void logoutForgetsTheUser() {
        // Confirming logout finishes the screen, clears the stored id and drops the store user's
        // token. It also starts MainActivity with index 0. The -1 default of getIntExtra would
        // show up if that extra were missing.
        Store.User u = signIn("13900003002", "abc123");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        setting.findViewById(R.id.m_exit_login).performClick();
        confirm();
        until("the logout", setting::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserInfoUtils.getId(setting));
        assertNull(u.token);
        Intent home = started(setting);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));
    }
}
