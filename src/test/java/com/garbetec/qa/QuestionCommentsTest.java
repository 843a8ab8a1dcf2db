/*
 * Tests the comment sheet of question 1's answers. The test first has user 10001 answer question 1
 * and comment on answer 1, then signs in user 10002 and opens the details screen. comments taps an
 * answer row, takes the newest dialog as the sheet and waits for a given row count; write opens
 * the input dialog from a view, types, taps send, waits for one more row and checks that the input
 * closed. stored reads answer 1's first-level comments with the current user's token, so like
 * flags and counts on screen can be compared with what the server kept. Finally, the messages the
 * backend recorded are checked.
 */
package com.garbetec.qa;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.entity.UserInfo;
import com.garbetec.views.DialogComment;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The comment sheet of an answer: list, comment, reply, like and unlike. */
@RunWith(RobolectricTestRunner.class)
public class QuestionCommentsTest {

    /**
     * Supplies signIn, post, await and the backend whose messages are read at the end.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set by the test before comments is used.
     */
    private ListView answers;
    /**
     * The current user; stored sends its token so isThumbsUp is reported for this user.
     */
    private UserInfo me;

    /** Taps answer row i of question 1's details and returns the comment list of the sheet it opens. */
    private ListView comments(int i, int rows) {
        // Tapping an answer row opens that answer's DialogComment.
        QaScreens.row(answers, i).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof DialogComment && sheet.isShowing());
        ListView list = sheet.findViewById(R.id.listview);
        // rows counts every list row, including the end or empty message row.
        app.await(() -> list.getCount() == rows);
        return list;
    }

    /** Writes a comment in the input sheet opened from the given view, and waits for the list to grow. */
    private void write(View opener, ListView list, String text) {
        // Taken before opening, since a posted comment adds exactly one row.
        int before = list.getCount();
        opener.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText(text);
        // Sends the text; the input dialog must close and the new comment must show.
        input.findViewById(R.id.tv).performClick();
        app.await(() -> list.getCount() == before + 1);
        assertFalse(input.isShowing());
    }

    private JSONObject stored(int row) throws Exception {
        // Always answer 1, whose sheet this test works on.
        return new JSONObject(app.post("qa/list1LevelCommentQAAnswer", "{\"answerId\":\"1\",\"offset\":\"0\",\"userToken\":\"" + me.getUserToken() + "\"}"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(row);
    }

    @Test
    public void commentsListCommentReplyLikeAndUnlike() throws Exception {
        // The first sign-in's token is kept to post as user 10001.
        String other = app.signIn("13800000001").getUserToken();
        app.post("qa/answer", "{\"userToken\":\"" + other + "\",\"qaQuestionId\":\"1\",\"answer\":\"我也这样，后来学会先离开房间\"}");
        // Level 1 with an empty reply id makes a top-level comment on answer 1.
        app.post("qa/submitComment", "{\"userToken\":\"" + other + "\",\"answerId\":\"1\",\"comment\":\"老师说得对\",\"replyCommentAnswerId\":\"\",\"level\":\"1\"}");
        // The second sign-in becomes the app's session, so the screen acts as user 10002.
        me = app.signIn("13800000002");
        QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionDetailsActivity.class).putExtra("id", "1")).setup().get();
        answers = details.findViewById(R.id.listview);
        // Waits for the details list to reach four rows.
        app.await(() -> answers.getCount() == 4);

        // Row 2 opens answer 1's sheet: the new comment, the seeded one and the end row "我也是有底线的".
        ListView list = comments(2, 3);
        List<String> rows = QaScreens.rows(list);
        // A row reads user, like count, comment and time; the time is matched loosely because it
        // is set when posted.
        assertTrue(rows.get(0), rows.get(0).matches("用户10001\\|0\\|老师说得对\\|\\d{4}-.*"));
        assertEquals("阿杰|3|试过老师说的方法，确实有用。|2026-10-09 20:01", rows.get(1));
        assertEquals("我也是有底线的", rows.get(2));

        TextView like = QaScreens.row(list, 0).findViewById(R.id.tv_dz);
        // The first tap likes, the second unlikes; each time the row is rebuilt from the adapter's
        // data.
        like.performClick();
        app.await(() -> QaScreens.rows(list).get(0).startsWith("用户10001|1|"));
        like = QaScreens.row(list, 0).findViewById(R.id.tv_dz);
        // A liked count is drawn in textcolor_blue, an unliked one in textcolor5.
        assertEquals(ContextCompat.getColor(details, R.color.textcolor_blue), like.getCurrentTextColor());
        // The server must agree: flag 1 and count 1 after liking, both 0 after unliking.
        assertEquals("1|1", stored(0).getInt("isThumbsUp") + "|" + stored(0).getInt("thumbsUpNum"));
        like.performClick();
        app.await(() -> QaScreens.rows(list).get(0).startsWith("用户10001|0|"));
        assertEquals(ContextCompat.getColor(details, R.color.textcolor5), QaScreens.row(list, 0).<TextView>findViewById(R.id.tv_dz).getCurrentTextColor());
        assertEquals("0|0", stored(0).getInt("isThumbsUp") + "|" + stored(0).getInt("thumbsUpNum"));
        // Liking the seeded comment raises its count from 3 to 4.
        QaScreens.row(list, 1).findViewById(R.id.tv_dz).performClick();
        app.await(() -> QaScreens.rows(list).get(1).startsWith("阿杰|4|"));

        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView opener = sheet.findViewById(R.id.tv_pl);
        opener.performClick();
        // Sending an empty reply only shows a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv).performClick();
        assertEquals("请输入回复", ShadowToast.getTextOfLatestToast());
        // The new comment goes to row 0, pushing the others down.
        write(opener, list, "谢谢老师的建议");
        assertTrue(QaScreens.rows(list).get(0).startsWith("用户10002|0|谢谢老师的建议|"));
        // Row 2 is now the seeded comment; replying from it shows the reply marker and that user's
        // name.
        write(QaScreens.row(list, 2).findViewById(R.id.iv_pingl), list, "同感");
        rows = QaScreens.rows(list);
        assertTrue(rows.get(0), rows.get(0).startsWith("用户10002|回复|阿杰|0|同感|"));
        // The liked seeded comment, now row 3, keeps its count of 4.
        assertEquals("阿杰|4|试过老师说的方法，确实有用。|2026-10-09 20:01", rows.get(3));
        // The server's row 3 still holds this user's like and the count of 4.
        assertEquals("1|4", stored(3).getInt("isThumbsUp") + "|" + stored(3).getInt("thumbsUpNum"));

        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
        // Row 1's answer has no comments, so its sheet shows one placeholder row.
        ListView mine = comments(1, 1);
        assertEquals("目前还没有人评论哦，快来占领沙发吧", QaScreens.rows(mine).get(0));
        write(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pl), mine, "这个办法好");

        List<JsonObject> messages = QaScreens.messages(app.backend);
        // Exactly two messages, in this order, both addressed to user 10001 with user 10002 as
        // operator; the types are 6 and 5.
        assertEquals(2, messages.size());
        assertEquals("10001|comment|6|用户10002|老师说得对", line(messages.get(0)));
        assertEquals("10001|comment|5|用户10002|这个办法好", line(messages.get(1)));
    }

    /**
     * Joins recipient, kind, type, operator name and comment text so one assertion checks a
     * message.
     */
    private static String line(JsonObject m) {
        return m.get("userId").getAsString() + "|" + m.get("kind").getAsString() + "|" + m.get("type").getAsInt() + "|"
                + m.getAsJsonObject("operatorUser").get("username").getAsString() + "|" + m.getAsJsonObject("comment").get("comment").getAsString();
    }
}
