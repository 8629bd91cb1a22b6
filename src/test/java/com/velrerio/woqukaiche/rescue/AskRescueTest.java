/*
 * Drives the asker's side of a rescue through Robolectric activities against the stub server. One
 * test goes from the home tile through the request form, matching, acceptance, a drop and a second
 * acceptance, the call, the finish, the rating and the records list. The other covers phone
 * validation, the limit of one open request, cancelling before acceptance and a request cancelled
 * outside the screen. The member's actions are API posts made as that user, and they reach the app
 * only when the recorded push is passed to deliver. sendForm is used by both tests and needs
 * locate to have set the fix first.
 */
package com.velrerio.woqukaiche.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** J15: ask for rescue from the home tab, matching, the rescuer's phone, the end, the rating, my records. */
public class AskRescueTest extends RescueTestBase {

    /**
     * Returns the TextView with the given id in the activity, so the assertions can read its text
     * without a cast.
     */
    private static TextView view(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /** Fills and sends RecueInformationActivity's form (opened by the rescue screen's button). */
    private static RecueInformationActivity sendForm(Intent toForm, String phone) {
        // The form is opened from whatever intent is given; the second test passes an empty Intent
        // and gets the same form.
        RecueInformationActivity form = open(RecueInformationActivity.class, toForm);
        TextView place = view(form, R.id.m_infor_loaction);
        // The place field first reads "定位中……" while the fix is pending; the wait makes sure the
        // form reached that state before time is advanced.
        until("the fix", () -> place.getText().toString().equals("定位中……"));
        // Advancing the main looper by one second lets the located address replace the
        // placeholder, which the next line checks against the address saved by locate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("示例市文三路90号", place.getText().toString());
        ((EditText) form.findViewById(R.id.m_edit_phone)).setText(phone);
        // m_lianxi opens the type picker; confirming with tv_finish and no other choice keeps its
        // default, which the next assertion expects to be "拖车".
        form.findViewById(R.id.m_lianxi).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_finish).performClick();
        assertEquals("拖车", view(form, R.id.m_select_lexing).getText().toString());
        ((EditText) form.findViewById(R.id.m_edit)).setText("车子打不着火");
        // Submits the form; the caller decides whether to expect the form to finish or to stay
        // open with a toast.
        form.findViewById(R.id.m_queding).performClick();
        return form;
    }

    @Test
    public void askFromHomeMatchCallFinishAndRate() throws Exception {
        // The member is logged in on the server only, while the asker is the app's user; the
        // asker's address comes from locate.
        Store.User member = member("13915000002");
        Store.User asker = loggedIn("13915000001");
        locate(30.2741, 120.1551, "示例市文三路90号");
        // Clearing the stored flag first means the wait below can only pass once MainActivity has
        // stored a fresh answer, "0" for a user who is not a team member.
        UserInfoUtils.setIsrecuse(context(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home answer", () -> UserInfoUtils.getIsrecuse(main).equals("0"));
        main.findViewById(R.id.m_recuse).performClick();
        // For a non-member the home tile leads to RescueActivity, not to the list of requests near
        // by.
        Intent toRescue = started(main);
        assertEquals(RescueActivity.class.getName(), toRescue.getComponent().getClassName());

        ActivityController<RescueActivity> screen = Robolectric.buildActivity(RescueActivity.class, toRescue).setup();
        RescueActivity rescue = screen.get();
        rescue.findViewById(R.id.m_button).performClick();
        RecueInformationActivity form = sendForm(started(rescue), "13915000001");
        // The form finishing is the sign that the request was accepted by the server.
        until("the request sent", form::isFinishing);

        // Pausing and resuming the rescue screen is what makes it show the new request; without it
        // the wait for "匹配中……" has nothing to trigger it.
        screen.pause().resume();
        until("matching", () -> view(rescue, R.id.m_jiuyuan).getText().toString().equals("匹配中……"));
        // m_cancle shows while matching and is expected to hide once a member accepts.
        assertEquals(View.VISIBLE, rescue.findViewById(R.id.m_cancle).getVisibility());

        // The member takes it: the asker's phone gets "acceptRescue" with the member's tel and distance.
        String id = post(member, "/Api/Rescue/needRescueList").getAsJsonArray("data").get(0).getAsJsonObject().get("rescue_id").getAsString();
        post(member, "/Api/Rescue/acceptRescue", "rescue_id", id, "distance", "2.5km");
        // lastPush also asserts that the newest push went to the asker's alias with this message
        // before it is delivered.
        deliver(lastPush(asker, "acceptRescue"));
        assertEquals("请等待救援人员到达", view(rescue, R.id.m_jiuyuan).getText().toString());
        assertEquals("2.5km", view(rescue, R.id.m_juli_num).getText().toString());
        // After acceptance the cancel button is hidden and the distance comes from the member's
        // acceptRescue call.
        assertEquals(View.GONE, rescue.findViewById(R.id.m_cancle).getVisibility());
        // The member drops it (matching again, the badge back to 匹配中) and takes it again.
        post(member, "/Api/Rescue/teamCancelRescue", "rescue_id", id);
        // The "cancle" push sets m_pipei back to "匹配中"; m_pipei is a separate view from m_jiuyuan.
        deliver(lastPush(asker, "cancle"));
        until("matching again", () -> view(rescue, R.id.m_pipei).getText().toString().equals("匹配中"));
        post(member, "/Api/Rescue/acceptRescue", "rescue_id", id, "distance", "2.5km");
        deliver(lastPush(asker, "acceptRescue"));

        // With CALL_PHONE granted, confirming the dialog starts an ACTION_CALL intent instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        rescue.findViewById(R.id.m_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_right).performClick();
        // Idling the main looper lets the dialog's click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = started(rescue);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the member's tel, which reached the app in the acceptRescue push.
        assertEquals("tel:13915000002", call.getDataString());

        // over_img is the photo path the member sends when finishing the rescue.
        post(member, "/Api/Rescue/overRescue", "rescue_id", id, "over_img", "recuse/1.jpg");
        deliver(lastPush(asker, "over"));
        // The "over" push closes the rescue screen and starts the success screen with the rescue
        // id as the "id" extra.
        assertTrue(rescue.isFinishing());
        Intent toSuccess = started(rescue);
        assertEquals(RecuseSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        assertEquals(id, toSuccess.getStringExtra("id"));

        RecuseSuccessActivity success = open(RecuseSuccessActivity.class, toSuccess);
        success.findViewById(R.id.m_finsh).performClick();
        // The rating screen shows the member's nickname, and confirming with m_determine finishes
        // it with the "评价成功" toast.
        RecueAssessActivity assess = open(RecueAssessActivity.class, started(success));
        assertEquals("救援人员：" + member.nickname, view(assess, R.id.m_title).getText().toString());
        assess.findViewById(R.id.m_determine).performClick();
        until("rated", assess::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // My records: finished, rated, with the member's name.
        RescueActivity again = Robolectric.buildActivity(RescueActivity.class).setup().get();
        // A new RescueActivity, built without an intent, opens the records list from m_jilu.
        again.findViewById(R.id.m_jilu).performClick();
        RecueJiluActivity records = open(RecueJiluActivity.class, started(again));
        RecyclerView list = records.findViewById(R.id.m_list);
        // Waits for the adapter to hold more than one item before laying out and reading row 0.
        until("my records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        View first = row(list, 0);
        assertEquals("救援已完成", text(first, R.id.m_status));
        assertEquals("救援人员：" + member.nickname, text(first, R.id.m_resuce_name));
        assertEquals("救援地点：示例市文三路90号", text(first, R.id.m_recuse_adress));
        // After rating, the row shows m_assess_no and hides m_assess.
        assertEquals(View.VISIBLE, first.findViewById(R.id.m_assess_no).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.m_assess).getVisibility());
    }

    @Test
    public void cancelBeforeAcceptanceOneOpenRequestAndFormChecks() throws Exception {
        // The asker signs in on the app; no home screen is used here, and sendForm opens the form
        // from empty intents.
        Store.User member = member("13915000004");
        Store.User asker = loggedIn("13915000003");
        locate(30.2741, 120.1551, "示例市文三路90号");
        // "1391500000" has ten digits, so the form refuses it with a toast and stays open.
        RecueInformationActivity bad = sendForm(new Intent(), "1391500000");
        assertEquals("请填写正确有效的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(bad.isFinishing());
        ((EditText) bad.findViewById(R.id.m_edit_phone)).setText("13915000003");
        bad.findViewById(R.id.m_queding).performClick();
        until("the request sent", bad::isFinishing);

        // A user has one open request at a time.
        RecueInformationActivity second = sendForm(new Intent(), "13915000003");
        until("refused", () -> "您已有进行中的救援".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());

        ActivityController<RescueActivity> screen = Robolectric.buildActivity(RescueActivity.class).setup();
        RescueActivity rescue = screen.get();
        until("matching", () -> view(rescue, R.id.m_jiuyuan).getText().toString().equals("匹配中……"));
        // Cancelling before acceptance must send no push, so the count is taken before the click
        // and compared after it.
        int pushes = server.store.pushes.size();
        rescue.findViewById(R.id.m_cancle).performClick();
        // zhy_dialog_left is the button that confirms the cancel in this dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.zhy_dialog_left).performClick();
        until("cancelled", () -> view(rescue, R.id.m_jiuyuan).getText().toString().equals("点击请求救援"));
        assertEquals("已取消救援", ShadowToast.getTextOfLatestToast());
        assertEquals(pushes, server.store.pushes.size());
        // After the cancel, the member's list of requests near by is empty.
        assertEquals(0, post(member, "/Api/Rescue/needRescueList").getAsJsonArray("data").size());

        // A request that ends elsewhere (cancelled on another phone) leaves the screen idle on return.
        RecueInformationActivity third = sendForm(new Intent(), "13915000003");
        until("the request sent", third::isFinishing);
        screen.pause().resume();
        until("matching", () -> view(rescue, R.id.m_jiuyuan).getText().toString().equals("匹配中……"));
        String id = post(member, "/Api/Rescue/needRescueList").getAsJsonArray("data").get(0).getAsJsonObject().get("rescue_id").getAsString();
        // The asker cancels through the API, as from another phone, so the rescue screen learns of
        // it only when it reloads on resume.
        post(asker, "/Api/Rescue/cancelRescue", "rescue_id", id);
        screen.pause().resume();
        until("idle", () -> view(rescue, R.id.m_jiuyuan).getText().toString().equals("点击请求救援"));
        // Once idle, m_button opens the request form again.
        rescue.findViewById(R.id.m_button).performClick();
        assertEquals(RecueInformationActivity.class.getName(), started(rescue).getComponent().getClassName());

        rescue.findViewById(R.id.m_jilu).performClick();
        RecueJiluActivity records = open(RecueJiluActivity.class, started(rescue));
        RecyclerView list = records.findViewById(R.id.m_list);
        until("my records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        View first = row(list, 0);
        // The cancelled request appears first in the records with no rescuer and no rating
        // control.
        assertEquals("您已取消救援", text(first, R.id.m_status));
        assertEquals("救援人员：暂无", text(first, R.id.m_resuce_name));
        assertEquals(View.GONE, first.findViewById(R.id.m_assess).getVisibility());
    }
}
