/*
 * Checks the car-wash tab, a shop's detail screen, the coupon list and the QR screen by driving
 * real activities against the server. logIn writes the user's id and token both to the server's
 * store and to UserInfoUtils, so requests the app sends carry a session the server accepts. carTab
 * waits for the three shops to load. shop reads adapter items. row lays out a RecyclerView so that
 * its rows exist before a test taps them. The first test plants a GPS fix before MainActivity
 * starts; the second gives no fix and races two loads against each other.
 */
package com.velrerio.woqukaiche.quguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.quguang.activity.SeletcXicheActivity;
import com.velrerio.woqukaiche.quguang.activity.ShopDetailsActivity;
import com.velrerio.woqukaiche.quguang.activity.ZxingDetailsActivity;
import com.velrerio.woqukaiche.quguang.bean.CarListBean;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** J12: the car-wash tab lists shops by the location fix, a shop's details, the user's wash coupons and a coupon's QR code. */
public class CarWashShopsTest extends ServerTest {

    /** A seed user, logged in on the app as LoginActivity leaves one. */
    static Store.User logIn(String tel) {
        // The store's login issues the token that UserInfoUtils then keeps for the app.
        Store.User u = server.store.byTel(tel);
        server.store.login(u);
        UserInfoUtils.setId(context(), u.id);
        UserInfoUtils.setUserToken(context(), u.token);
        return u;
    }

    /** The car-wash tab's shop list, once the stub server has answered. */
    static ListView carTab(MainActivity main) {
        main.findViewById(R.id.m_flassify_click).performClick();
        ListView list = main.findViewById(R.id.m_list);
        // Polls until the adapter holds exactly three shops; a partly filled or empty list keeps
        // the test waiting.
        until("the shops", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        return list;
    }

    static CarListBean.DataBean shop(ListView list, int position) {
        // Items come straight from the adapter as beans, so the test reads the same data the rows
        // are drawn from.
        return (CarListBean.DataBean) list.getAdapter().getItem(position);
    }

    /** The recycler's row at position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Measures at an exact width of 1080 and a height of at most 5000, then lays out at that
        // size; the layout manager only creates rows during layout, and findViewByPosition returns
        // null for a position that has no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void shopsNearTheFixDetailsCouponsAndQrCode() throws Exception {
        logIn("13800000002");
        // The fix is read only once the location permission is granted, so the grant comes before
        // the last known location is set and before MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2750);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = carTab(main);
        // Polls until the first entry is this shop, so an earlier answer in another order does not
        // fail the test.
        until("the nearest shop first", () -> list.getAdapter().getCount() == 3 && shop(list, 0).getStore_name().equals("快洁洗车（中山路店）"));
        assertEquals("100m", shop(list, 0).getDistanceShow());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("快洁洗车（中山路店）", ((TextView) first.findViewById(R.id.m_title)).getText().toString());
        // The latitude 30.2750 of the fix is stored as the text "30.275".
        assertEquals("30.275", UserInfoUtils.getLat(main));

        list.performItemClick(first, 0, 0);
        Intent toDetails = started(main);
        assertEquals(ShopDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        ShopDetailsActivity details = open(ShopDetailsActivity.class, toDetails);
        TextView name = details.findViewById(R.id.m_title);
        until("the shop's details", () -> name.getText().toString().equals("快洁洗车（中山路店）"));
        assertEquals("示例市中山路100号", ((TextView) details.findViewById(R.id.m_adress)).getText().toString());
        // The detail screen repeats the list's distance text instead of working out a new one.
        assertEquals("100m", ((TextView) details.findViewById(R.id.m_juli)).getText().toString());

        ListView reviews = details.findViewById(R.id.m_list);
        // The reviews load in a separate request after the details do, so they have their own
        // wait.
        until("the shop's reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 2);
        View review = reviews.getAdapter().getView(0, null, reviews);
        ViewGroup tags = review.findViewById(R.id.m_hot_grid);
        assertEquals(2, tags.getChildCount());
        assertEquals("洗得超干净", ((TextView) tags.getChildAt(0)).getText().toString());

        details.findViewById(R.id.m_daohang).performClick();
        Intent map = started(details);
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The marker lies 0.0009° of latitude from the fix (30.2750 − 30.2741); at about 111 km
        // per degree that is about 100 m, which matches the "100m" shown.
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://api.map.baidu.com/marker?location=30.2741,120.1551"));

        details.findViewById(R.id.m_go_xiche).performClick();
        Intent toCoupons = started(details);
        assertEquals(SeletcXicheActivity.class.getName(), toCoupons.getComponent().getClassName());
        SeletcXicheActivity coupons = open(SeletcXicheActivity.class, toCoupons);
        RecyclerView couponList = coupons.findViewById(R.id.m_list);
        until("the wash coupons", () -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() == 2);
        // The coupon rows only exist after row() has laid the list out; each row's m_shiyong
        // button opens the QR screen for that coupon.
        row(couponList, 0).findViewById(R.id.m_shiyong).performClick();
        Intent toQr = started(coupons);
        assertEquals("XC_10000002", toQr.getStringExtra("code"));
        assertTrue(toQr.getStringExtra("time").startsWith("有效期限："));

        ZxingDetailsActivity qr = open(ZxingDetailsActivity.class, toQr);
        // Runs the posted main-looper work, which sets the QR image on m_code.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView code = qr.findViewById(R.id.m_code);
        // Reads the pixels of the bitmap actually shown and decodes them with ZXing, so the test
        // proves the image encodes the code from the intent, not just that an image exists.
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals("XC_10000002", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
        assertEquals(toQr.getStringExtra("time"), ((TextView) qr.findViewById(R.id.m_time)).getText().toString());
    }

    @Test
    public void withoutALocationFixTheTabAsksToLocateAgainAndListsAllShops() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab taps in the order car wash, home, car wash leave two shop loads running at the same
        // time.
        main.findViewById(R.id.m_flassify_click).performClick(); // 洗车, 首页, 洗车: two loads in flight
        main.findViewById(R.id.m_hoem_click).performClick();
        ListView list = carTab(main);
        // Waits so that the second answer also arrives; the later idle() delivers it, and the
        // count must still be three.
        Thread.sleep(500); // the other answer comes too
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount());
        // With no location fix, the location label offers to locate again.
        assertEquals("重新定位", ((TextView) main.findViewById(R.id.m_location_to)).getText().toString());
        assertEquals("快洁洗车（中山路店）", shop(list, 0).getStore_name());
        // With no fix the distance is unknown, so no entry can show a distance in metres.
        assertEquals("距离未知", shop(list, 2).getDistanceShow());
    }
}
