/*
 * Follows a message that the server writes when a fuel card is added through the addOil API. The
 * first test launches GuideActivity with the message type a notification would carry, then follows
 * it through MainActivity, the message list and the details, after which the message is marked
 * read and the list's return button goes home. The second test checks that the unread count drops
 * to 0 after two reads and that another user's message id is refused. Both tests share the
 * cardMessage helper and the text reader.
 */
package com.velrerio.woqukaiche.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.velrerio.woqukaiche.R;
import com.velrerio.woqukaiche.ServerTest;
import com.velrerio.woqukaiche.my.activity.card.MessageDetailsActivity;
import com.velrerio.woqukaiche.my.activity.message.MessageActivity;
import com.velrerio.woqukaiche.xrk.activity.GuideActivity;
import com.velrerio.woqukaiche.xrk.activity.MainActivity;
import com.velrerio.woqukaiche.xrk.view.WHelperUtil;
import com.zhy.toolsutils.utils.SharedDataUtils;
import com.zhy.toolsutils.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** J28: a message the server writes, from the push that opens the app to its details. */
public class MessageTest extends ServerTest {

    /**
     * Reads the text of a TextView by id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user gets a fuel card: the server writes a message about it. */
    private static Store.Message cardMessage(Store.User u, String number) throws Exception {
        // realName is set to the same name that is posted as cardholder_name.
        u.realName = "张三";
        // The server answers code "200" when it accepts the card.
        assertEquals("200", post(u, "/Api/Personal/addOil", "cardholder_name", "张三",
                "oil_kinds1", "中国石化", "oil_kinds2", "实名卡", "oil_number", number).get("code").getAsString());
        // Takes the last message in the store as the one this post just wrote.
        return server.store.messages.get(server.store.messages.size() - 1);
    }

    @Test
    public void notificationOpensTheListAndARowItsDetails() throws Exception {
        Store.User u = signIn("13900002801", "abc123");
        Store.Message m = cardMessage(u, "1000222233334444555");
        // These flags make the launch count as a later run, so GuideActivity goes on to
        // MainActivity.
        UserInfoUtils.setIsyinsi(context(), "1");
        SharedDataUtils.setIsFirstApp(context(), false);

        // a notification opens the launcher with the message type; a later run goes on to MainActivity
        GuideActivity guide = open(GuideActivity.class, new Intent().putExtra("type", "1"));
        Intent toMain = started(guide);
        assertEquals("1", toMain.getStringExtra("type"));
        MainActivity main = open(MainActivity.class, toMain);
        // The main looper is advanced two seconds before the list screen is expected to have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toList = started(main);
        assertEquals(MessageActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("1", toList.getStringExtra("type"));

        MessageActivity list = open(MessageActivity.class, toList);
        ExpandableListView rows = list.findViewById(R.id.m_list);
        // The list shows two rows: a time header, whose text is the first ten characters of
        // WHelperUtil.times for the message time, and then the message itself.
        until("the message row", () -> rows.getChildCount() == 2);
        assertEquals(WHelperUtil.times(String.valueOf(m.time)).substring(0, 10),
                ((TextView) rows.getChildAt(0).findViewById(R.id.m_time)).getText().toString());
        View row = rows.getChildAt(1);
        assertEquals("加油卡添加成功", ((TextView) row.findViewById(R.id.m_title)).getText().toString());
        // Tapping the row starts the details screen with the message id.
        row.findViewById(R.id.m_line).performClick();
        Intent toDetails = started(list);
        assertEquals(m.id, toDetails.getStringExtra("id"));

        MessageDetailsActivity details = open(MessageDetailsActivity.class, toDetails);
        until("the message", () -> !text(details, R.id.m_title).isEmpty());
        assertEquals("加油卡添加成功", text(details, R.id.m_title));
        assertEquals(m.content, text(details, R.id.m_content));
        assertEquals(WHelperUtil.times(String.valueOf(m.time)), text(details, R.id.m_time));
        // Opening the details has marked the server's message read.
        assertTrue(m.read);

        list.findViewById(R.id.m_return).performClick();
        Intent home = started(list);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The list's return button starts MainActivity on index 0 and finishes the list.
        assertEquals(0, home.getIntExtra("index", -1));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aMessageReadTwiceAndAnotherUsersMessage() throws Exception {
        Store.User other = signIn("13900002802", "abc123");
        Store.Message others = cardMessage(other, "1000222233334444666");
        Store.User u = signIn("13900002803", "abc123");
        Store.Message m = cardMessage(u, "1000222233334444777");
        // The index API counts one unread message for u, which leaves out the other user's
        // message.
        assertEquals("1", post(u, "/Api/Index/index").getAsJsonObject("data").get("message").getAsString());

        // The same message is opened twice; afterwards the count is 0.
        for (int i = 0; i < 2; i++) {
            MessageDetailsActivity d = open(MessageDetailsActivity.class, new Intent().putExtra("id", m.id));
            until("the message, read " + (i + 1), () -> !text(d, R.id.m_title).isEmpty());
            assertEquals(m.content, text(d, R.id.m_content));
        }
        assertEquals("0", post(u, "/Api/Index/index").getAsJsonObject("data").get("message").getAsString());

        // Another user's id is refused with 消息不存在: the title stays empty and that message stays
        // unread.
        MessageDetailsActivity d = open(MessageDetailsActivity.class, new Intent().putExtra("id", others.id));
        until("a refusal", () -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(d, R.id.m_title));
        assertTrue(!others.read);
    }
}
