/*
 * Drives joining a rescue team from the rescue screen through the application form
 * RecueShenqingActivity against the stub server. The main test fills every field, submits, checks
 * what the server stored and then that the home tile leads a member to RecueListActivity. Another
 * confirms the team picker while the server is held, then again once the teams arrive. The last
 * submits an incomplete form step by step and reads the toast for each first missing or invalid
 * field. openForm and pick are shared by the three tests; pick opens a row's popup, ticks boxes by
 * id and confirms.
 */
package com.velrerio.woqukaiche.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J16: join the rescue team from the rescue screen; then the home tile leads to the requests near by. */
public class JoinRescueTeamTest extends RescueTestBase {

    /**
     * Reads the current text of a label on the form.
     */
    private static String label(RecueShenqingActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Opens the popup of the row and confirms it, ticking the given boxes first. */
    private static View pick(RecueShenqingActivity form, int row, int... boxes) {
        // Clicking the row opens its popup, and the latest popup window is taken as that popup.
        form.findViewById(row).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int box : boxes) {
            ((CheckBox) popup.findViewById(box)).setChecked(true);
        }
        // tv_finish confirms the popup; with no boxes ticked the row keeps the popup's default
        // choice.
        popup.findViewById(R.id.tv_finish).performClick();
        return popup;
    }

    private static RecueShenqingActivity openForm() {
        RescueActivity rescue = Robolectric.buildActivity(RescueActivity.class).setup().get();
        // m_go_jiuyuan is expected to be visible for a user who is not yet a member.
        assertEquals(View.VISIBLE, rescue.findViewById(R.id.m_go_jiuyuan).getVisibility());
        rescue.findViewById(R.id.m_go_jiuyuan).performClick();
        RecueShenqingActivity form = open(RecueShenqingActivity.class, started(rescue));
        EditText phone = form.findViewById(R.id.m_phone);
        // The phone field is filled from the profile, and the wait on it is used as the sign that
        // the teams and the profile have loaded before any pick.
        until("the teams and the profile", () -> phone.getText().length() > 0);
        return form;
    }

    @Test
    public void applyFromTheRescueScreenAndBecomeAMember() {
        Store.User u = signIn("13916000001", "123456");
        RecueShenqingActivity form = openForm();
        assertEquals("13916000001", ((EditText) form.findViewById(R.id.m_phone)).getText().toString());
        // The phone is fixed to the account, while the name stays editable.
        assertFalse(form.findViewById(R.id.m_phone).isEnabled());
        assertTrue(form.findViewById(R.id.m_name).isEnabled());

        // Confirming the team popup with nothing else picked selects the first team, "示例城东救援队".
        pick(form, R.id.m_jiuyuan_team);
        assertEquals("示例城东救援队", label(form, R.id.m_select_team));
        ((EditText) form.findViewById(R.id.m_name)).setText("张三");
        pick(form, R.id.m_jiuyuan_sex);
        assertEquals("男", label(form, R.id.m_select_sex));
        ((EditText) form.findViewById(R.id.m_idcard)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.m_adress)).setText("示例市文三路90号");
        pick(form, R.id.m_jiazhao_type);
        pick(form, R.id.m_car_type);
        pick(form, R.id.m_gongju_type, R.id.m_chex1, R.id.m_chex2);
        // The tools popup is opened twice, first ticking chex1 and chex2, then chex2 and chex3;
        // the label shows two tools, and the server is later checked to hold "2,3,".
        pick(form, R.id.m_gongju_type, R.id.m_chex2, R.id.m_chex3);
        assertEquals("打气泵,拖车绳", label(form, R.id.m_gongju_lexing));
        ((EditText) form.findViewById(R.id.m_carnum)).setText("浙A12345");
        ((EditText) form.findViewById(R.id.m_edit)).setText("十年驾龄，会修车");

        // m_queding is disabled until the form's own m_chex1, a different view from the popup box
        // with the same id, is ticked on the next line.
        assertFalse(form.findViewById(R.id.m_queding).isEnabled());
        ((CheckBox) form.findViewById(R.id.m_chex1)).setChecked(true);
        form.findViewById(R.id.m_queding).performClick();
        until("the application", form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The stub server approves the application at once, so the user is already on team 1 and
        // the newest message says the request was accepted.
        assertEquals("1", u.rescueTeamId);
        assertEquals("2,3,", server.store.applications.get(u.id).get("rescue_tool"));
        assertEquals("入队申请已通过", server.store.messages.get(server.store.messages.size() - 1).title);

        // A member's rescue tile opens the requests near by.
        UserInfoUtils.setIsrecuse(context(), "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the home answer", () -> UserInfoUtils.getIsrecuse(main).equals("1"));
        main.findViewById(R.id.m_recuse).performClick();
        assertEquals(RecueListActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void theTeamPickerConfirmedBeforeTheTeamsComeSetsNothing() {
        signIn("13916000003", "123456");
        RescueActivity rescue = Robolectric.buildActivity(RescueActivity.class).setup().get();
        rescue.findViewById(R.id.m_go_jiuyuan).performClick();
        RecueShenqingActivity form;
        // Holding the store's lock keeps the team list from arriving while the form opens and the
        // picker is confirmed.
        synchronized (server.store) { // the server answers nothing meanwhile
            form = open(RecueShenqingActivity.class, started(rescue));
            pick(form, R.id.m_jiuyuan_team);
        }
        // Confirming before the teams arrive leaves the label at "请选择".
        assertEquals("请选择", label(form, R.id.m_select_team));
        // Once the lock is released the phone field fills, and a second pick selects the first
        // team.
        until("the teams", () -> ((EditText) form.findViewById(R.id.m_phone)).getText().length() > 0);
        pick(form, R.id.m_jiuyuan_team);
        assertEquals("示例城东救援队", label(form, R.id.m_select_team));
    }

    @Test
    public void formChecksInOrder() {
        signIn("13916000002", "123456");
        RecueShenqingActivity form = openForm();
        ((CheckBox) form.findViewById(R.id.m_chex1)).setChecked(true);
        form.findViewById(R.id.m_queding).performClick();
        // With nothing picked, the first check is the team; each later click shows the next unmet
        // check in order.
        assertEquals("请选择救援队", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.m_jiuyuan_team);
        form.findViewById(R.id.m_queding).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.m_name)).setText("张三");
        pick(form, R.id.m_jiuyuan_sex);
        ((EditText) form.findViewById(R.id.m_idcard)).setText("110105194912310021");
        form.findViewById(R.id.m_queding).performClick();
        assertEquals("请填写正确有效身份证", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.m_idcard)).setText("11010519491231002X");
        ((EditText) form.findViewById(R.id.m_adress)).setText("示例市文三路90号");
        pick(form, R.id.m_jiazhao_type);
        pick(form, R.id.m_car_type);
        form.findViewById(R.id.m_queding).performClick();
        assertEquals("请选择救援工具", ShadowToast.getTextOfLatestToast());
        // Picking any tool clears the tools check, so the plate is next.
        pick(form, R.id.m_gongju_type, R.id.m_chex2);
        ((EditText) form.findViewById(R.id.m_carnum)).setText("浙A1234");
        form.findViewById(R.id.m_queding).performClick();
        assertEquals("请填写正确有效车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
