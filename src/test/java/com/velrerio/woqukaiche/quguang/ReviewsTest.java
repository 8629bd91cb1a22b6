/*
 * Covers reviewing a wash and the owner's review figures, each starting from a coupon the shop has
 * verified. washed logs in as the shop owner and hands the coupon text straight to the scanner, so
 * the customer who logs in afterwards has a wash record to review. tag finds a tag in a grid by
 * its title and returns null when that tag is not shown. tapStar sends a tap to the middle of a
 * star. washRecords opens the records from the "my" tab and returns the ActivityController, so a
 * test can pause and resume the screen to reload it.
 */
package com.velrerio.woqukaiche.quguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.quguang.activity.AssessActivity;
import com.velrerio.woqukaiche.quguang.activity.AssessTongjiActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheOrderActivity;
import com.velrerio.woqukaiche.quguang.activity.XicheShopActivity;
import com.velrerio.woqukaiche.utils.scancode.MipcaActivityCapture;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J14: reviewing a wash from the wash records, and the owner's review figures. */
public class ReviewsTest extends ServerTest {

    /** The shop verifies the coupon, as in J13. */
    static void washed(String coupon) {
        // Verification needs the shop owner's session; the test must log in as the customer after
        // this returns.
        CarWashShopsTest.logIn("13800000001");
        MipcaActivityCapture capture = ShopConsoleTest.scanner();
        // handleText passes the scanned text directly, without the camera path that showCode in
        // ShopConsoleTest goes through.
        capture.handleText(coupon);
        until("the verification", capture::isFinishing);
        started(capture);
    }

    /** The tag of that title in a SingleTagView. */
    static TextView tag(View grid, String title) {
        // Casts every child to TextView, so a grid holding any other view would throw; returning
        // null is how tests check that a tag is absent.
        ViewGroup g = (ViewGroup) grid;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (((TextView) g.getChildAt(i)).getText().toString().equals(title)) {
                return (TextView) g.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the rating bar on its star (1-5). */
    static void tapStar(View ratingBar, int star) {
        // Measures at an unspecified width and 40 px high, so the bar gets its natural width
        // before x is worked out.
        ratingBar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // Aims at the middle of the star: for a width of 200 and star 4, x = 200 × 3.5 / 5 = 140,
        // inside the fourth fifth (120–160).
        float x = ratingBar.getMeasuredWidth() * (star - 0.5f) / 5;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point make one tap; y = 10 is inside the 40 px height.
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** The wash records, opened from the "my" tab. */
    static ActivityController<XicheOrderActivity> washRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_locl_city_click).performClick();
        main.findViewById(R.id.m_car_jilu).performClick();
        Intent toRecords = started(main);
        assertEquals(XicheOrderActivity.class.getName(), toRecords.getComponent().getClassName());
        // Built as a controller and not through open(), so a test can pause and resume this same
        // instance later.
        return Robolectric.buildActivity(XicheOrderActivity.class, toRecords).setup();
    }

    @Test
    public void customerReviewsAWashAndTheOwnerSeesTheFigures() {
        washed("XC_10000002");
        CarWashShopsTest.logIn("13800000002");
        ActivityController<XicheOrderActivity> shown = washRecords();
        XicheOrderActivity records = shown.get();
        RecyclerView list = records.findViewById(R.id.m_list);
        // Polls for two rows; row 0 is the record of the wash just verified.
        until("the wash record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = CarWashShopsTest.row(list, 0);
        assertEquals("快洁洗车（中山路店）", ((TextView) row.findViewById(R.id.m_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_assess).getVisibility());
        row.findViewById(R.id.m_assess).performClick();

        AssessActivity assess = open(AssessActivity.class, started(records));
        View grid = assess.findViewById(R.id.m_hot_grid);
        // The tags of the five-star level load after the screen opens; a tag can only be chosen
        // after they appear.
        until("the five-star tags", () -> tag(grid, "非常满意") != null);
        // Four stars changes the level, so "服务不错" is taken from the tags of that level.
        tapStar(assess.findViewById(R.id.ratingbar), 4);
        tag(grid, "服务不错").performClick();
        assess.findViewById(R.id.m_determine).performClick();
        until("the review", assess::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the record list reload, so the row then shows the rated state
        // m_assess_no and no longer the m_assess button.
        shown.pause().resume();
        until("the rated record", () -> list.getAdapter().getItemCount() == 2
                && CarWashShopsTest.row(list, 0).findViewById(R.id.m_assess_no).getVisibility() == View.VISIBLE);

        CarWashShopsTest.logIn("13800000001");
        XicheShopActivity shop = open(XicheShopActivity.class, new Intent());
        until("the owner's shop", () -> ((TextView) shop.findViewById(R.id.m_title)).getText().length() > 0);
        shop.findViewById(R.id.m_assess).performClick();
        Intent toFigures = started(shop);
        assertEquals(AssessTongjiActivity.class.getName(), toFigures.getComponent().getClassName());
        AssessTongjiActivity figures = open(AssessTongjiActivity.class, toFigures);
        TextView good = figures.findViewById(R.id.m_true_ass);
        // The good-review count includes the new four-star review; the middle and bad counts stay
        // at zero.
        until("the figures", () -> good.getText().toString().equals("好评：3"));
        assertEquals("中评：0", ((TextView) figures.findViewById(R.id.m_zhong_ass)).getText().toString());
        assertEquals("差评：0", ((TextView) figures.findViewById(R.id.m_bad_ass)).getText().toString());
        // The tag chosen in the review appears with its count, 1, in the owner's figures.
        until("the tag counts", () -> tag(figures.findViewById(R.id.m_hot_grid), "服务不错（1）") != null);
    }

    @Test
    public void aReviewWithoutStarsOrTagsIsRefused() {
        washed("XC_10000004");
        CarWashShopsTest.logIn("13800000003");
        XicheOrderActivity records = washRecords().get();
        RecyclerView list = records.findViewById(R.id.m_list);
        until("the wash record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        CarWashShopsTest.row(list, 0).findViewById(R.id.m_assess).performClick();
        AssessActivity assess = open(AssessActivity.class, started(records));
        View grid = assess.findViewById(R.id.m_hot_grid);
        View submit = assess.findViewById(R.id.m_determine);
        until("the five-star tags", () -> tag(grid, "非常满意") != null);

        // nothing chosen: the tap sends nothing
        submit.performClick();
        assertFalse(assess.isFinishing());
        // No toast either: the refused tap gives no message at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        // the screen always holds a star count (five to start); picking another drops the chosen
        // tags and turns submitting off until a tag of that level is chosen
        tag(grid, "服务热情").performClick();
        assertEquals(true, submit.isEnabled());
        tapStar(assess.findViewById(R.id.ratingbar), 1);
        // The one-star level has no "服务热情" tag, so the earlier choice has gone from the grid.
        assertNull(tag(grid, "服务热情"));
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertFalse(assess.isFinishing());
        // Choosing a tag of the one-star level enables submitting again.
        tag(grid, "没洗干净").performClick();
        assertEquals(true, submit.isEnabled());
    }
}
