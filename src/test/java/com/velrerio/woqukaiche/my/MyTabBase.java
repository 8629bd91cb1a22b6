package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.fragment.MyFragment;

import org.robolectric.Robolectric;

/** The "my" tab as a logged-in user reaches it, and the screens its entries open. */
abstract class MyTabBase extends ServerTest {

    protected MainActivity main;

    /** Starts the app's MainActivity and taps the "my" tab; waits for the user's figures. */
    protected MyFragment myTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_locl_city_click).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                MyFragment my = (MyFragment) f;
                until("the my tab's figures", () -> !text(my.getView().findViewById(R.id.m_nickname)).isEmpty());
                return my;
            }
        }
        throw new AssertionError("no my tab");
    }

    /** Taps the view of the my tab with the id and opens the screen it started. */
    protected <T extends Activity> T tapMy(MyFragment my, int id, Class<T> screen) {
        my.getView().findViewById(id).performClick();
        return next(main, screen);
    }

    /** Opens the screen that from started last, with its extras; it must be of the class. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
