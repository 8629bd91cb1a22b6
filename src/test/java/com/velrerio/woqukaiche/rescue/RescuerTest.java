/*
 * Drives the rescuer's side: a member logged in on the app takes a request from the home tile,
 * checks the distance and route, finishes with a gallery photo and finds it in the history.
 * Another test covers cancelling after acceptance from each side, switching the app's user with
 * use before each push is delivered. The last checks that a non-member is refused the list and
 * that a member cannot take a request another member holds. The asker's request is posted through
 * request, and firstRow, details and told wait for the loaded list, the loaded details and the
 * newest dialog with a message.
 */
package com.velrerio.woqukaiche.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/** J17: the rescuer takes a request near by, sees the route, finishes it with a photo, and finds it in the history. */
public class RescuerTest extends RescueTestBase {

    /**
     * The asker's address used in every request; the details screen is treated as loaded once it
     * shows this text.
     */
    private static final String PLACE = "示例市文三路90号";

    /** The list's first row once the list has loaded (the footer is the other item). */
    private static View firstRow(RecueListActivity list) {
        // Row 0 is read only after the adapter has a request besides the footer.
        RecyclerView rows = list.findViewById(R.id.m_list);
        until("the requests", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        return row(rows, 0);
    }

    private static RecueDetailsActivity details(Intent fromRow) {
        RecueDetailsActivity details = open(RecueDetailsActivity.class, fromRow);
        // The text is looked up in the decor view, and the wait passes once m_chanpin_type holds
        // PLACE.
        until("the details", () -> text(details.getWindow().getDecorView(), R.id.m_chanpin_type).equals(PLACE));
        return details;
    }

    /** The newest dialog with a message (a loading dialog may have come after it). */
    private static Dialog told() {
        // Scans from the newest shown dialog back and returns the first one with a
        // zhy_dialog_content view; at least one such dialog must have been shown.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) {
            if (shown.get(i).findViewById(R.id.zhy_dialog_content) != null) {
                return shown.get(i);
            }
        }
    }

    private static String dialogText() {
        return ((TextView) told().findViewById(R.id.zhy_dialog_content)).getText().toString();
    }

    @Test
    public void takeFromHomeRouteFinishWithAPhotoAndHistory() throws Exception {
        // The asker exists only on the server, while the member is the app's user and joins team 1
        // here.
        Store.User asker = user("13917000001");
        Store.User member = loggedIn("13917000002");
        member.rescueTeamId = "1";
        String id = request(asker, member, PLACE);
        // The member stands 0.01 degrees of latitude north of the asker, about 1.1 km, the
        // distance the details screen and the accept push show.
        locate(30.2841, 120.1551, "");

        UserInfoUtils.setIsrecuse(context(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home answer", () -> UserInfoUtils.getIsrecuse(main).equals("1"));
        main.findViewById(R.id.m_recuse).performClick();
        RecueListActivity list = open(RecueListActivity.class, started(main));
        View row = firstRow(list);
        assertEquals(PLACE, text(row, R.id.m_chanpin_type));
        assertEquals("换备胎", text(row, R.id.m_menoy));
        // m_jixing stays hidden on a request nobody has taken yet and shows once it is taken.
        assertEquals(View.GONE, row.findViewById(R.id.m_jixing).getVisibility());
        row.findViewById(R.id.m_right).performClick();
        Intent toDetails = started(list);
        // The row passes the rescue id as "store_id" and "0" as "is_recuse" for a request not yet
        // taken.
        assertEquals(id, toDetails.getStringExtra("store_id"));
        assertEquals("0", toDetails.getStringExtra("is_recuse"));

        RecueDetailsActivity details = details(toDetails);
        assertEquals("当前距离1.1km", text(details.getWindow().getDecorView(), R.id.m_juli));
        details.findViewById(R.id.m_chakan_luxian).performClick();
        Intent route = started(details);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route is opened as a web map link with the asker's coordinates.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://api.map.baidu.com/marker?location=30.2741,120.1551"));

        details.findViewById(R.id.m_queding).performClick();
        // The wait checks that a dialog was shown before reading its text, so told has something
        // to find.
        until("taken", () -> !ShadowDialog.getShownDialogs().isEmpty() && dialogText().startsWith("成功领取救援任务"));
        told().findViewById(R.id.zhy_dialog_right).performClick();
        assertEquals("上传照片并完成救援", ((TextView) details.findViewById(R.id.m_queding)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.m_cancle).getVisibility());
        // The accept push to the asker carries the member's tel and the computed distance "1.1km".
        Store.Push accepted = lastPush(asker, "acceptRescue");
        assertEquals(member.tel, accepted.extras.get("tel"));
        assertEquals("1.1km", accepted.extras.get("distance"));

        // Finish: a picture from the gallery, uploaded, then overRescue.
        details.findViewById(R.id.m_queding).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent gallery = started(details);
        File photo = new File(context().getCacheDir(), "scene.png");
        // A 40 by 40 PNG is written to the cache directory and returned as the gallery's result.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(details).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-element array lets the lambda record the started intent, since a local captured by
        // a lambda must stay effectively final.
        Intent[] next = new Intent[1];
        // Both must hold: an intent was started and the details screen is finishing after the
        // upload and overRescue.
        until("finished", () -> (next[0] = started(details)) != null && details.isFinishing());
        assertEquals(DuiYuanSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("救援已完成", ShadowToast.getTextOfLatestToast());
        // The "over" push carries the member's nickname as "name".
        assertEquals(member.nickname, lastPush(asker, "over").extras.get("name"));
        DuiYuanSuccessActivity done = open(DuiYuanSuccessActivity.class, next[0]);
        assertEquals("救援成功", ((TextView) done.findViewById(R.id.title)).getText().toString());
        done.findViewById(R.id.m_finsh).performClick();
        // m_finsh starts a chooser, and the share intent is read from its EXTRA_INTENT.
        Intent share = started(done).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Api/Active/rescueShare"));

        // The history opens from the list screen's m_jilu, and its first row is the finished
        // request.
        list.findViewById(R.id.m_jilu).performClick();
        RecuseHistoryActivity history = open(RecuseHistoryActivity.class, started(list));
        RecyclerView rows = history.findViewById(R.id.m_list);
        until("the history", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        View first = row(rows, 0);
        assertEquals("救援已完成", text(first, R.id.m_status));
        assertEquals("救援地点：" + PLACE, text(first, R.id.m_chanpin_type));
    }

    @Test
    public void cancelAfterAcceptanceOnEitherSide() throws Exception {
        Store.User member = member("13917000012");
        Store.User asker = loggedIn("13917000011");
        String id = request(asker, member, PLACE);
        locate(30.2841, 120.1551, "");
        // The member accepts before the screen is built, so the asker's screen shows the waiting
        // text on its first load.
        post(member, "/Api/Rescue/acceptRescue", "rescue_id", id, "distance", "1.1km");
        RescueActivity rescue = Robolectric.buildActivity(RescueActivity.class).setup().get();
        TextView state = rescue.findViewById(R.id.m_jiuyuan);
        until("matched", () -> state.getText().toString().equals("请等待救援人员到达"));

        // The member drops it: the asker is told and matched again.
        use(member);
        RecueListActivity list = open(RecueListActivity.class, new Intent());
        View row = firstRow(list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.m_jixing).getVisibility());
        // For a taken request m_order_type opens the details, which offer the finish and the
        // cancel.
        row.findViewById(R.id.m_order_type).performClick();
        RecueDetailsActivity details = details(started(list));
        assertEquals("上传照片并完成救援", ((TextView) details.findViewById(R.id.m_queding)).getText().toString());
        details.findViewById(R.id.m_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_left).performClick();
        until("dropped", details::isFinishing);
        assertEquals("已取消救援", ShadowToast.getTextOfLatestToast());
        Store.Push dropped = lastPush(asker, "cancle");
        // The app's user is switched back to the asker before the drop push is delivered to the
        // asker's open screen.
        use(asker);
        deliver(dropped);
        assertEquals("因救援队员取消了订单\n您将重新进入匹配", dialogText());
        // After the drop dialog the asker's screen goes back to "匹配中……".
        until("matching again", () -> state.getText().toString().equals("匹配中……"));

        // Taken again, then the asker cancels: the member's details screen is told and closes.
        post(member, "/Api/Rescue/acceptRescue", "rescue_id", id, "distance", "1.1km");
        Store.Push taken = lastPush(asker, "acceptRescue");
        use(member);
        // "is_recuse" "1" opens the details as a request this member already holds.
        RecueDetailsActivity again = details(new Intent().putExtra("store_id", id).putExtra("is_recuse", "1"));
        use(asker);
        deliver(taken);
        assertEquals("请等待救援人员到达", state.getText().toString());
        // m_quxiao is the asker's cancel after acceptance, confirmed by the dialog's left button.
        rescue.findViewById(R.id.m_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_left).performClick();
        until("cancelled", () -> state.getText().toString().equals("点击请求救援"));
        // The asker's cancel sends the member a "kehu" push.
        Store.Push gone = lastPush(member, "kehu");
        use(member);
        deliver(gone);
        assertEquals("非常抱歉，对方取消了订单\n对方将受到一定的惩罚", dialogText());
        told().findViewById(R.id.zhy_dialog_right).performClick();
        // Confirming the dialog closes the member's open details screen.
        assertTrue(again.isFinishing());
        RecyclerView rows = list.findViewById(R.id.m_list);
        // The list reloads down to a single item, the footer, as the member no longer holds a
        // request.
        until("the list reloaded", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void onlyMembersSeeRequestsAndATakenOneIsNotOffered() throws Exception {
        Store.User member = member("13917000022");
        Store.User asker = user("13917000021");
        String id = request(asker, member, PLACE);
        // An empty distance is accepted, so the request is taken before anyone else opens it.
        post(member, "/Api/Rescue/acceptRescue", "rescue_id", id, "distance", "");

        // A user not on any team opens the list and is refused with a toast.
        loggedIn("13917000023");
        ActivityController<RecueListActivity> list = Robolectric.buildActivity(RecueListActivity.class).setup();
        until("refused", () -> "您还不是救援队员".equals(ShadowToast.getTextOfLatestToast()));
        list.get().findViewById(R.id.m_return).performClick();
        // After m_return and destroy, the list screen is no longer registered on EventBus.
        assertFalse(EventBus.getDefault().isRegistered(list.destroy().get()));

        Store.User other = member("13917000024");
        use(other);
        locate(30.2841, 120.1551, "");
        // A second member opens the taken request as not yet taken and is refused, since another
        // member holds it.
        ActivityController<RecueDetailsActivity> details = Robolectric.buildActivity(RecueDetailsActivity.class,
                new Intent().putExtra("store_id", id).putExtra("is_recuse", "0")).setup();
        until("refused", () -> "该救援已被其他队员接单".equals(ShadowToast.getTextOfLatestToast()));
        details.get().findViewById(R.id.m_return).performClick();
        // The refused details screen, too, ends up off EventBus after m_return and destroy.
        assertFalse(EventBus.getDefault().isRegistered(details.destroy().get()));
    }
}
