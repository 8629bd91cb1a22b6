package com.velrerio.woqukaiche.rescue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.velrerio.woqukaiche.ServerTest;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;


import stubserver.Store;

/** What the rescue tests share: the other side's app (its API calls), JPush's delivery, a position. */
abstract class RescueTestBase extends ServerTest {

    /** A user of the server, logged in there (on another phone, not on the app), its JPush alias bound. */
    static Store.User user(String tel) {
        Store.User u = server.store.addUser(tel, "123456");
        u.alias = "alias" + tel;
        server.store.login(u);
        return u;
    }

    /** Such a user on rescue team 1. */
    static Store.User member(String tel) {
        Store.User u = user(tel);
        u.rescueTeamId = "1";
        return u;
    }

    /** A new user logged in on the app, its JPush alias bound. */
    static Store.User loggedIn(String tel) {
        Store.User u = signIn(tel, "123456");
        u.alias = "alias" + tel;
        return u;
    }

    /** Makes u the app's user, as a login on this phone would. */
    static void use(Store.User u) {
        UserInfoUtils.setId(context(), u.id);
        UserInfoUtils.setUserToken(context(), u.token);
    }

    /** The asker's request, as RecueInformationActivity posts it; its id from the member's list. */
    static String request(Store.User asker, Store.User member, String place) throws Exception {
        post(asker, "/Api/Rescue/requestRescue", "user_tel", asker.tel, "latitude", "30.2741", "longitude", "120.1551",
                "user_place", place, "info_descript", "爆胎了", "rescue_type", "换备胎");
        return post(member, "/Api/Rescue/needRescueList").getAsJsonArray("data").get(0).getAsJsonObject().get("rescue_id").getAsString();
    }

    /** The last push the server recorded, checked for its alias and message. */
    static Store.Push lastPush(Store.User to, String message) {
        Store.Push p = server.store.pushes.get(server.store.pushes.size() - 1);
        assertEquals(to.alias, p.alias);
        assertEquals(message, p.message);
        return p;
    }

    /** Delivers the push to this phone as JPush's custom-message broadcast. */
    static void deliver(Store.Push p) {
        context().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, p.message)
                .putExtra(JPushInterface.EXTRA_EXTRA, new Gson().toJson(p.extras)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The phone's position (AMap's stand-in reads the last known fix); Robolectric's Geocoder finds
     * no address, so the form shows the address saved last time, as the app does.
     */
    static void locate(double lat, double lon, String savedAddress) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        UserInfoUtils.setAdress(context(), savedAddress);
    }

    /** The list's row at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
