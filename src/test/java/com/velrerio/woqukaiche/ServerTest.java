package com.velrerio.woqukaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
    public static void until(String what, BooleanSupplier cond) {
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

    /** A seed user of the server (stubs/server/data/users.json), logged in on the app. */
    public static Store.User seedUser(String tel) {
        Store.User u = server.store.byTel(tel);
        server.store.login(u);
        UserInfoUtils.setId(context(), u.id);
        UserInfoUtils.setUserToken(context(), u.token);
        return u;
    }

    /**
     * Posts the fields (name, value, ...) to the stub server as user u (its user_id and token; null:
     * none), the way another screen or the other side's app does; gives the answer's text.
     */
    public static String postForm(Store.User u, String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder(u == null ? "" : "user_id=" + u.id + "&token=" + u.token);
            for (int i = 0; i + 1 < fields.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** postForm for a test's set-up: the JSON answer, which must have code "200". */
    public static JsonObject post(Store.User u, String path, String... fields) {
        JsonObject answer = JsonParser.parseString(postForm(u, path, fields)).getAsJsonObject();
        assertEquals(answer.toString(), "200", answer.get("code").getAsString());
        return answer;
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
