package com.velrerio.woqukaiche;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.Store;

/**
 * Base of the tests that talk to the API: the stub server runs in-process on a free port and the
 * app's API-host setting points at it. The app's answers arrive on the main looper from loopj's
 * threads, so until() idles the main looper until what a test waits for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty("woqukaiche.api", server.base());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("woqukaiche.api");
    }

    /** Runs the main looper until cond holds, at most ten seconds. */
    protected static void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user of the server, logged in on the app as LoginActivity leaves one. */
    protected static Store.User signIn(String tel, String password) {
        Store.User u = server.store.addUser(tel, password);
        server.store.login(u);
        UserInfoUtils.setId(context(), u.id);
        UserInfoUtils.setUserToken(context(), u.token);
        return u;
    }

    /** Starts the activity as the app would, with the intent given (extras included). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(context(), type)).setup().get();
    }

    /** The activity that a started it opened last. */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
