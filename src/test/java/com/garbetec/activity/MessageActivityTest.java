/*
 * Covers the message centre: which screens open it, its summary list of backend messages, its chat
 * list of IM conversations, unread markers, and the red message icons. Backend messages are queued
 * with TestMessages.send and chats arrive through receive(). home(me) waits for the IM login and
 * marks leftover chats read, so unread state starts from this test's messages alone. fragment,
 * list and chats locate the centre's two fragments and flatten a chat list into "name: last
 * message" strings for assertions. icon reads the resource an ImageView's drawable was created
 * from.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.message.CommentMsgActivity;
import com.garbetec.activity.message.OrderMsgActivity;
import com.garbetec.activity.message.QuestionMsgActivity;
import com.garbetec.activity.message.SystemMsgActivity;
import com.garbetec.fragment.MainFragment;
import com.garbetec.fragment.MsgHxFragment;
import com.garbetec.fragment.MsgServiceFragment;
import com.garbetec.fragment.PersonFragment;
import com.garbetec.utils.HxDBHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.TestMessages;

import static com.garbetec.Screens.imLogin;
import static com.garbetec.Screens.pull;
import static com.garbetec.activity.message.MessageListsTest.row;
import static com.garbetec.activity.message.MessageListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void everyMessageIconOpensTheCentreWithSummaryAndChats() throws Exception {
        String me = app.signIn("13800000011").getUserId();
        TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20001\",\"orderNo\":\"A1\",\"msg\":\"预约成功，请按时咨询\",\"messageType\":1}");
        TestMessages.send(app.backend, me, "question", "{\"operatorUserId\":\"20002\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"},\"qaAnswer\":{\"answer\":\"规律作息\"}}");
        HomeMainActivity home = home(me);
        receive("20003", "你好，我是王老师");
        receive("kefu1", "客服在线");
        // The name for kefu1 is written straight into the local name table, so the chat list shows
        // that stored name for this sender.
        ContentValues kefu = new ContentValues();
        kefu.put(HxDBHelper.HID, "kefu1");
        kefu.put(HxDBHelper.NAME, "小i客服");
        kefu.put(HxDBHelper.IMAGE, "");
        new HxDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(HxDBHelper.TABLE_NAME, null, kefu);

        List<String> opened = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // PersonFragment keeps its message icon under a different id. Fragments with no view
            // or no icon are skipped, and the expected list fixes which four fragments have one
            // and in what order.
            View icon = f.getView() == null ? null : f.getView().findViewById(f instanceof PersonFragment ? R.id.fragment_person_new_message_img : R.id.iv_main_message);
            if (icon != null) {
                icon.performClick();
                assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
                opened.add(f.getClass().getSimpleName());
            }
        }
        assertEquals("[MainFragment, QinsuFragment, AdviceFragment, PersonFragment]", opened.toString());
        // With an id extra of 3, AdviceActivity is another entry point: the right image in its
        // title bar must also open the centre.
        Intent tag = new Intent(RuntimeEnvironment.getApplication(), AdviceActivity.class).putExtra("id", "3");
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class, tag).setup().get();
        advice.findViewById(R.id.title_right_img).performClick();
        Activity centre = app.next(advice);

        ListView summary = list(centre, MsgServiceFragment.class);
        // Only a question and an order were sent here, so the third row is the service notice.
        // Rows come as question, notice, order, and the unread question row shows its iv_seed
        // marker.
        app.await(() -> summary.getCount() == 3);
        assertEquals("陈一鸣回答了你的问题 失眠怎么办", text(summary, 0, R.id.tv_title) + " " + text(summary, 0, R.id.tv_content));
        assertEquals("服务升级公告 2019-05-20 10:00", text(summary, 1, R.id.tv_title) + " " + text(summary, 1, R.id.tv_time));
        assertEquals("订单提醒 你与咨询师林静 预约成功，请按时咨询", text(summary, 2, R.id.tv_title) + " " + text(summary, 2, R.id.tv_content));
        assertEquals(View.VISIBLE, row(summary, 0).findViewById(R.id.iv_seed).getVisibility());

        ListView chats = list(centre, MsgHxFragment.class);
        app.await(() -> chats(chats).contains("王晓岚: 你好，我是王老师"));
        assertTrue(chats(chats).contains("小i客服: 客服在线"));
        // The centre must have stored the name it resolved for 20003 in the local table, and this
        // query reads it back.
        Cursor saved = new HxDBHelper(centre).getReadableDatabase().query(HxDBHelper.TABLE_NAME, new String[]{HxDBHelper.NAME},
                HxDBHelper.HID + "=?", new String[]{"20003"}, null, null, null);
        assertTrue(saved.moveToFirst());
        assertEquals("王晓岚", saved.getString(0));
    }

    @Test
    public void theSummaryStaysWholeWhileAPullReloadsIt() throws Exception {
        String me = app.signIn("13800000013").getUserId();
        summaryMessages(me);
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View page = fragment((MessageActivity) centre, MsgServiceFragment.class).getView();
        ListView summary = page.findViewById(R.id.listview);
        app.await(() -> summary.getCount() == 4);
        // The reload runs while the list is scrolled further, and the list must still hold all
        // four rows once the reload answers.
        pull(page.findViewById(R.id.swipe));
        // the finger goes on to scroll the list before the reload answers
        summary.scrollListBy(300);
        app.await(() -> summary.getCount() == 4);
    }

    /** An order reminder, a new answer and a like, one row each in the summary. */
    private void summaryMessages(String me) {
        // Together with the service notice these give four summary rows, ordered comment,
        // question, notice, order in the tests below.
        TestMessages.send(app.backend, me, "order", "{\"consultantUserId\":\"20001\",\"orderNo\":\"A1\",\"msg\":\"预约成功\",\"messageType\":1}");
        TestMessages.send(app.backend, me, "question", "{\"operatorUserId\":\"20002\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"},\"qaAnswer\":{\"answer\":\"规律作息\"}}");
        TestMessages.send(app.backend, me, "comment", "{\"type\":6,\"operatorUserId\":\"20003\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"}}");
    }

    @Test
    public void openingEachSummaryRowMarksItReadAndTheIconsTurnPlain() throws Exception {
        String me = app.signIn("13800000012").getUserId();
        summaryMessages(me);
        HomeMainActivity home = home(me);
        receive("20004", "在吗？");
        View personIcon = fragment(home, PersonFragment.class).getView().findViewById(R.id.fragment_person_new_message_img);
        View mainIcon = fragment(home, MainFragment.class).getView().findViewById(R.id.iv_main_message);
        // Both icons must turn red from the unread summary rows and the unread chat before the
        // person icon is clicked; the centre is then built from the intent that click started.
        app.await(() -> icon(personIcon) == R.mipmap.xiaoxi_red && icon(mainIcon) == R.mipmap.xiaoxi_red);

        personIcon.performClick();
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ListView summary = list(centre.get(), MsgServiceFragment.class);
        app.await(() -> summary.getCount() == 4);
        Class<?>[] screens = {CommentMsgActivity.class, QuestionMsgActivity.class, SystemMsgActivity.class, OrderMsgActivity.class};
        String[] kinds = {"comment", "question", null, "order"};
        for (int i = 0; i < 4; i++) {
            // Row 2, the notice, starts with no marker, while every other row shows one until it
            // is clicked. After its click each row's marker is GONE, and for rows with a kind the
            // backend must report all messages of that kind as read.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, row(summary, i).findViewById(R.id.iv_seed).getVisibility());
            summary.performItemClick(row(summary, i), i, i);
            assertEquals(screens[i].getName(), shadowOf(centre.get()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(View.GONE, row(summary, i).findViewById(R.id.iv_seed).getVisibility());
            if (kinds[i] != null) {
                String kind = kinds[i];
                app.await(() -> TestMessages.allRead(app.backend, me, kind));
            }
        }
        // The icon stays red after all summary rows are read, because the chat from 20004 is still
        // unread.
        assertEquals(R.mipmap.xiaoxi_red, icon(personIcon));

        ListView chats = list(centre.get(), MsgHxFragment.class);
        app.await(() -> chats(chats).contains("赵子谦: 在吗？"));
        int p = chats(chats).indexOf("赵子谦: 在吗？");
        chats.performItemClick(row(chats, p), p, p);
        // Pausing the centre, launching the chat and resuming mirrors a return from the chat
        // screen, after which both icons must be plain.
        centre.pause();
        app.next(centre.get());
        centre.resume();
        app.await(() -> icon(personIcon) == R.mipmap.xiaoxi && icon(mainIcon) == R.mipmap.xiaoxi);

        // a new reply is unread again; the order reminders stay read
        TestMessages.send(app.backend, me, "comment", "{\"type\":5,\"operatorUserId\":\"20003\",\"qaQuestion\":{\"id\":7,\"modular\":1,\"subject\":\"失眠怎么办\"},\"qaAnswer\":{\"answer\":\"同感\"}}");
        // A new MessageActivity loads the summary again from the backend, so it reflects the read
        // marks stored there.
        ListView again = list(Robolectric.buildActivity(MessageActivity.class).setup().get(), MsgServiceFragment.class);
        app.await(() -> again.getCount() == 4);
        assertEquals("王晓岚回复你的评论", text(again, 0, R.id.tv_content));
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.iv_seed).getVisibility());
        assertEquals(View.GONE, row(again, 3).findViewById(R.id.iv_seed).getVisibility());
    }

    @Test
    public void aConversationOpensTheChatWithThatUser() throws Exception {
        String me = app.signIn("13800000013").getUserId();
        imLogin(me);
        receive("20005", "明天下午三点见");
        ShadowLooper.idleMainLooper();
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class).setup();
        ListView chats = list(centre.get(), MsgHxFragment.class);
        app.await(() -> chats(chats).contains("刘芳: 明天下午三点见"));
        int p = chats(chats).indexOf("刘芳: 明天下午三点见");
        // An unread conversation shows its marker as VISIBLE.
        assertEquals(View.VISIBLE, row(chats, p).findViewById(R.id.iv_seed).getVisibility());

        chats.performItemClick(row(chats, p), p, p);
        Intent intent = shadowOf(centre.get()).peekNextStartedActivity();
        // The chat row passes the peer's id and resolved name as extras, and pausing the centre
        // before app.next matches leaving it for the chat.
        assertEquals("20005 刘芳", intent.getStringExtra("id") + " " + intent.getStringExtra("name"));
        centre.pause();
        Activity chat = app.next(centre.get());
        assertEquals(HxChatActivity.class, chat.getClass());
        assertEquals("刘芳", ((TextView) chat.findViewById(R.id.chat_title)).getText().toString());
        ListView messages = chat.findViewById(R.id.chat_list);
        assertEquals("明天下午三点见", text(messages, messages.getCount() - 1, R.id.tv_content));
        ((TextView) chat.findViewById(R.id.chat_input)).setText("好的，到时见");
        chat.findViewById(R.id.chat_send).performClick();
        app.await(() -> text(messages, messages.getCount() - 1, R.id.tv_content).equals("好的，到时见"));

        centre.resume();
        app.await(() -> chats(chats).contains("刘芳: 好的，到时见"));
        int q = chats(chats).indexOf("刘芳: 好的，到时见");
        // Once the reply is the conversation's latest message, the marker is INVISIBLE rather than
        // GONE, so the row keeps the marker's space.
        assertEquals(View.INVISIBLE, row(chats, q).findViewById(R.id.iv_seed).getVisibility());
    }

    @Test
    public void aChatWhoseSenderIsNotFoundDoesNotShowTheRecycledRowsName() throws Exception {
        String me = app.signIn("13800000014").getUserId();
        com.garbetec.Screens.imLogin(me);
        receive("20005", "明天下午三点见");
        receive("29999", "有人在吗");
        ShadowLooper.idleMainLooper();
        ListView chats = list(Robolectric.buildActivity(MessageActivity.class).setup().get(), MsgHxFragment.class);
        app.await(() -> chats(chats).contains("刘芳: 明天下午三点见"));
        // The known sender's row is passed back as convertView for the unknown sender, so a name
        // left in the reused view would read 刘芳; the title must be empty instead.
        View known = chats.getAdapter().getView(chats(chats).indexOf("刘芳: 明天下午三点见"), null, chats);
        View recycled = chats.getAdapter().getView(chats(chats).indexOf(": 有人在吗"), known, chats);
        assertEquals("有人在吗", ((TextView) recycled.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", ((TextView) recycled.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The home screen of a signed-in user, once it has logged in to the IM service; chats left over from other tests are read. */
    private HomeMainActivity home(String me) {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // Once the IM client reports this user as logged in, every conversation is marked read, so
        // chats left from earlier tests neither turn icons red nor show markers.
        app.await(() -> me.equals(EMClient.getInstance().getCurrentUser()));
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            c.markAllMessagesAsRead();
        }
        return home;
    }

    private static void receive(String from, String text) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.addBody(new EMTextMessageBody(text));
        EMClient.deliver(m);
    }

    private static Fragment fragment(android.support.v4.app.FragmentActivity host, Class<?> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins; if none is found, the test fails with the
            // class's simple name.
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static ListView list(Activity centre, Class<?> cls) {
        // The host must be a MessageActivity, and both centre fragments keep their list under the
        // same listview id.
        return fragment((MessageActivity) centre, cls).getView().findViewById(R.id.listview);
    }

    /** "name: last message" of each chat row. */
    private static List<String> chats(ListView chats) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < chats.getCount(); i++) {
            rows.add(text(chats, i, R.id.tv_title) + ": " + text(chats, i, R.id.tv_content));
        }
        return rows;
    }

    /**
     * This returns the resource id Robolectric recorded when the drawable was created, so icon
     * states compare as plain ints such as R.mipmap.xiaoxi_red.
     */
    private static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
