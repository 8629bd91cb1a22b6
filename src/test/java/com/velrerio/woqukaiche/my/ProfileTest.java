package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.my.activity.safecenter.ModifyInformationActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.UpdatenickNameActivity;
import com.velrerio.woqukaiche.xrk.fragment.MyFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/** J19: the profile (avatar through the picture picker and Qiniu, sex) and the nickname; the my tab shows the changes. */
public class ProfileTest extends MyTabBase {

    private static View popup(Activity a) {
        return shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Runs the main looper for half a second, so answers already asked for land. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        until("half a second", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void changesAvatarSexAndNickname() throws Exception {
        Store.User u = signIn("13900001900", "abc123");
        MyFragment my = myTab();
        ModifyInformationActivity info = tapMy(my, R.id.m_infor, ModifyInformationActivity.class);
        until("the profile", () -> text(info.findViewById(R.id.m_sex_type)).equals("未设置"));
        settle(); // the screen asks for the profile twice (onCreate, onResume): let the second answer land
        assertEquals("用户1900", text(info.findViewById(R.id.m_name)));
        assertEquals("未设置", text(info.findViewById(R.id.m_riqi)));

        // sex: the wheel's second row (女), then 完成
        info.findViewById(R.id.m_sex).performClick();
        View sexPopup = popup(info);
        WheelView wheel = sexPopup.findViewById(R.id.wheelview);
        float y = wheel.getHeight() / 2f + 40 * info.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        sexPopup.findViewById(R.id.tv_finish).performClick();
        until("the sex saved", () -> u.sex.equals("2"));
        settle();
        assertEquals("女", text(info.findViewById(R.id.m_sex_type)));

        // avatar: 相册 opens the gallery, the picture comes back, goes to Qiniu and its key to the server
        info.findViewById(R.id.m_icon).performClick();
        popup(info).findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent gallery = started(info);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        until("the avatar saved", () -> u.photo.startsWith("head/"));
        settle(); // the screen reloads the profile after the avatar

        // nickname
        info.findViewById(R.id.m_nickname).performClick();
        UpdatenickNameActivity nick = next(info, UpdatenickNameActivity.class);
        ((EditText) nick.findViewById(R.id.m_name)).setText("老司机");
        nick.findViewById(R.id.m_right).performClick();
        until("the nickname saved", nick::isFinishing);
        assertEquals("老司机", u.nickname);

        // back on the my tab (tapped again) the new nickname shows
        main.findViewById(R.id.m_locl_city_click).performClick();
        until("the my tab refreshed", () -> text(my.getView().findViewById(R.id.m_nickname)).equals("老司机"));
    }
}
