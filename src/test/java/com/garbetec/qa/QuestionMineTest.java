/*
 * Drives the personal Q&A screens under Robolectric against the backend behind AppRule: data is
 * posted through app.post, each screen is built from an Intent, and assertions read list rows that
 * QaScreens.rows flattens into pipe-joined text. app.await holds each check until the asynchronous
 * load has filled the list. The tap helper reports which screen and question id a row click asked
 * for. The tests cover paging a counsellor's answers, a pull that empties the list while rows are
 * tapped, routing by question kind on both tabs of my questions and answers, and the empty-state
 * links.
 */
package com.garbetec.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.MoreAnswerActivity;
import com.garbetec.activity.MyAnswerActivity;
import com.garbetec.activity.MyQuestionAndAnswer;
import com.garbetec.activity.QuestionActivity;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A counsellor's answers, and my questions and answers from the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class QuestionMineTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * A view that is not a TextView throws ClassCastException, and a missing one throws
     * NullPointerException, so a wrong id fails at the lookup rather than at the assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps row i and returns the screen and question id it asks for. */
    private static String tap(Activity a, ListView list, int i) {
        list.performItemClick(QaScreens.row(list, i), i, i);
        // getNextStartedActivity consumes the intent it returns, so each tap sees only its own
        // launch. A row that starts nothing gives null and a NullPointerException on the next
        // line.
        Intent next = shadowOf(a).getNextStartedActivity();
        // The regex drops everything up to the last dot of the short class name, so
        // ".activity.QuestionFastlistActivity" with id extra "7" becomes "QuestionFastlistActivity
        // 7".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getStringExtra("id");
    }

    @Test
    public void counsellorsAnswersPageToTheEnd() throws Exception {
        // Four answers by the same user to questions 2 through 5. The escaped \n puts real line
        // breaks into each answer, which is why the row check below needs the (?s) flag.
        for (int q = 2; q <= 5; q++) {
            app.post("qa/answer", "{\"userId\":\"20001\",\"qaQuestionId\":\"" + q + "\",\"answer\":\"第" + q + "题：先照顾好自己的情绪，\\n再慢慢找到适合自己的节奏，\\n有需要随时来聊。\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAnswerActivity.class)
                .putExtra("id", "20001").putExtra("img", "").putExtra("name", "林静").putExtra("type", "资质证书");
        // setup() runs create, start and resume, so the first page request is already under way
        // when the activity is returned.
        Activity more = Robolectric.buildActivity(MoreAnswerActivity.class, intent).setup().get();
        ListView list = more.findViewById(R.id.listview);
        // The first page holds four rows, so only four answers show until more are loaded.
        app.await(() -> list.getCount() == 4);
        assertEquals("林静|资质证书", text(more, R.id.tv_name) + "|" + text(more, R.id.tv_type));
        List<String> rows = QaScreens.rows(list);
        // The newest answer leads: question 5 was posted last and its row comes first, with the
        // answer text after the question line.
        assertTrue(rows.get(0), rows.get(0).matches("(?s)晴天\\|.*\\|问：如何走出失恋的阴影？\\|第5题：.*"));
        // Row 2's asker is shown as an anonymous user rather than by name.
        assertTrue(rows.get(2), rows.get(2).startsWith("匿名用户|"));
        // Scrolling to the last row asks for the next page. The total becomes six, and row 4 is an
        // answer that this test did not post.
        QaScreens.scrollToEnd(list);
        app.await(() -> list.getCount() == 6);
        assertEquals("小雨|2026-10-08 12:30|问：总是控制不住对孩子发脾气怎么办？|先在发火前给自己十秒钟，离开现场深呼吸，再和孩子一起定好作业的节奏。",
                QaScreens.rows(list).get(4));
    }

    @Test
    public void counsellorsAnswersReloadOnPullWhileTheirRowsAreTapped() throws Exception {
        for (int q = 2; q <= 5; q++) {
            app.post("qa/answer", "{\"userId\":\"20001\",\"qaQuestionId\":\"" + q + "\",\"answer\":\"先照顾好自己的情绪\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAnswerActivity.class)
                .putExtra("id", "20001").putExtra("img", "").putExtra("name", "林静").putExtra("type", "资质证书");
        Activity more = Robolectric.buildActivity(MoreAnswerActivity.class, intent).setup().get();
        ListView list = more.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        // The pull clears the adapter at once, before the reload answers, so the adapter itself is
        // checked for zero rows.
        QaScreens.pull(more.findViewById(R.id.swipe));
        assertEquals(0, list.getAdapter().getCount());
        // Tapping the top row while the list is empty must not throw. The reload then fills the
        // same four rows again.
        QuestionDetailsTest.tapTopRow(list);
        app.await(() -> list.getCount() == 4);
    }

    @Test
    public void myQuestionsAndAnswersOpenTheScreenOfTheirKindOnBothTabs() throws Exception {
        // The token from sign-in goes with each post, so the question and the answer belong to the
        // user whose screen opens next.
        String token = app.signIn("13800000001").getUserToken();
        // This question invites no consultants. Its row below carries the fast-question label and
        // no answers.
        app.post("qa/askQuestions", "{\"userToken\":\"" + token + "\",\"subject\":\"总担心说错话\",\"details\":\"开会发言前很焦虑\",\"anonymous\":\"2\",\"invitationConsultantList\":[]}");
        app.post("qa/answer", "{\"userToken\":\"" + token + "\",\"qaQuestionId\":\"1\",\"answer\":\"我会先数到十再开口\"}");
        Activity mine = Robolectric.buildActivity(MyQuestionAndAnswer.class).setup().get();
        ListView list = mine.findViewById(R.id.listview);
        // The question tab is the one shown first.
        app.await(() -> list.getCount() == 3);
        List<String> rows = QaScreens.rows(list);
        assertEquals("总担心说错话|开会发言前很焦虑|快问快答|0回答", rows.get(0));
        assertEquals("异地恋总是吵架，还要继续吗？|在一起三年，异地一年，最近几乎每次视频都会吵起来。|问答|1回答", rows.get(1));
        // The row's kind picks the screen: the fast-question row opens QuestionFastlistActivity
        // and the ordinary Q&A row opens QuestionDetailsActivity, each with its question id.
        assertEquals("QuestionFastlistActivity 7", tap(mine, list, 0));
        assertEquals("QuestionDetailsActivity 3", tap(mine, list, 1));

        // Switching to the answer tab reloads the same list with the user's answers, two rows
        // here.
        mine.findViewById(R.id.tv_answer).performClick();
        app.await(() -> list.getCount() == 2);
        // An answer row reads the question title, this user's answer, then a time starting with a
        // four-digit year.
        assertTrue(QaScreens.rows(list).get(0).matches("总是控制不住对孩子发脾气怎么办？\\|我会先数到十再开口\\|\\d{4}-.*"));
        list.performItemClick(QaScreens.row(list, 0), 0, 0);
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The answer row passes both the question id and the answer id, under id and aid.
        assertEquals("1|6", open.getStringExtra("id") + "|" + open.getStringExtra("aid"));
        Activity answer = QaScreens.start(open);
        // The answer screen counts every answer to the question, two here, while its own field
        // shows only this user's answer.
        app.await(() -> text(answer, R.id.tv_num).equals("共2条回答"));
        assertEquals("总是控制不住对孩子发脾气怎么办？|我会先数到十再开口", text(answer, R.id.tv_title) + "|" + text(answer, R.id.tv_content_my));
        assertTrue(text(answer, R.id.tv_time).startsWith("回答于20"));
        // The go-ask link on the answer screen leads to the question details screen.
        answer.findViewById(R.id.rel_goAsk).performClick();
        assertEquals(QuestionDetailsActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());

        // Back on the question tab, the list reloads to three rows and the same routing holds, so
        // nothing from the answer tab lingers.
        mine.findViewById(R.id.tv_question).performClick();
        app.await(() -> list.getCount() == 3);
        assertEquals("QuestionFastlistActivity 7", tap(mine, list, 0));
        assertEquals("QuestionDetailsActivity 3", tap(mine, list, 1));
    }

    @Test
    public void emptyTabsOfferToAskOrToAnswer() throws Exception {
        // Neither sign-in posts anything, so both tabs start empty.
        app.signIn("13800000001");
        app.signIn("13800000002");
        Activity mine = Robolectric.buildActivity(MyQuestionAndAnswer.class).setup().get();
        View empty = mine.findViewById(R.id.lin_null);
        // The empty view appears once the first load answers with no rows.
        app.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("空空如也，暂无任何提问|去提问>", text(mine, R.id.tv_null) + "|" + text(mine, R.id.tv_null2));
        // The ask link starts QuestionActivity and finishes this screen.
        mine.findViewById(R.id.tv_null2).performClick();
        assertEquals(QuestionActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());

        // A second instance is needed because the first one has finished.
        Activity again = Robolectric.buildActivity(MyQuestionAndAnswer.class).setup().get();
        again.findViewById(R.id.tv_answer).performClick();
        View none = again.findViewById(R.id.lin_null);
        // The label is checked too, because it switches from the ask wording to the answer wording
        // only after the tab switch.
        app.await(() -> none.getVisibility() == View.VISIBLE && text(again, R.id.tv_null2).equals("去回答>"));
        assertEquals("空空如也，暂无任何回答", text(again, R.id.tv_null));
        again.findViewById(R.id.tv_null2).performClick();
        // The answer link also finishes the screen; the test does not check which screen it
        // starts.
        assertTrue(again.isFinishing());
    }
}
