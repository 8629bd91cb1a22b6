package com.velrerio.woqukaiche.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.home.activity.EtcPayActivity;
import com.velrerio.woqukaiche.my.activity.safecenter.PackageAActivity;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import stubserver.Store;

/** What the home-tab tests do on the screens: log in a seed user, tap, pick rows, photos and pay. */
public final class Steps {

    private Steps() {
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Taps the view and gives the activity the tap started (null for none). */
    public static Intent tap(Activity a, int id) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drops what was started before the tap (e.g. a permission request)
        }
        assertTrue(a.findViewById(id).performClick());
        return shadowOf(a).getNextStartedActivity();
    }

    /** The row at pos of a list that may have had no layout pass yet (e.g. in a popup). */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the keys of a pay-password keypad that carry these labels. */
    public static void keys(View pad, String... labels) {
        for (String label : labels) {
            ArrayList<View> key = new ArrayList<>();
            pad.findViewsWithText(key, label, View.FIND_VIEWS_WITH_TEXT);
            key.get(0).performClick();
        }
    }

    /** Types the digits of the pay password on the keypad of the popup shown last. */
    public static void typePassword(String digits) {
        keys(popup().findViewById(R.id.KeyboardView_pay), digits.split(""));
    }

    /** Pays the chosen package on its purchase screen with the balance and the pay password; waits for the screen to close. */
    public static void payWithBalance(PackageAActivity buy, String password) {
        buy.findViewById(R.id.m_yue).performClick();
        buy.findViewById(R.id.m_goumai).performClick();
        ServerTest.until("the pay password popup", () -> popup().findViewById(R.id.KeyboardView_pay) != null);
        typePassword(password);
    }

    /** Pays on the ETC pay screen with the balance: taps pay until the screen knows the pay password is set, then types it. */
    public static void payEtcWithBalance(EtcPayActivity pay, String password) {
        pay.findViewById(R.id.m_yue).performClick();
        ServerTest.until("the pay password popup", () -> {
            pay.findViewById(R.id.m_right).performClick();
            return shadowOf(pay.getApplication()).getLatestPopupWindow() != null && popup().findViewById(R.id.KeyboardView_pay) != null;
        });
        typePassword(password);
    }

    /** Taps a photo slot of an ETC form, chooses the gallery and hands the picture back. */
    public static void pickPhoto(Activity form, int slot, File picture) {
        form.findViewById(slot).performClick();
        popup().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A small PNG file, as a photo a user picks. */
    public static File picture() throws IOException {
        File file = new File(app().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The data of the user's order of the order centre (kinds "1" package A, "2" ETC), as the server holds it. */
    public static JsonObject order(Store.User u, String kinds, String id) {
        return ServerTest.post(u, "/Api/Order/orderDetial", "order_kinds", kinds, "order_id", id).getAsJsonObject("data");
    }
}
