/*
 * Exercises the three pages of the home screen's Q&A tab (hot questions, fast questions and the
 * signed-in user's questions) inside one HomeMainActivity per test. page builds that activity on
 * first use and then takes the requested page from the QuestionFragment's child fragments, so
 * every later call in a test reaches the same fragments and lists. Tests wait for pages of four
 * rows, load more by scrolling or pulling up, and reload by pulling down. They read the Intent
 * that a row tap starts through the home activity.
 */
package com.garbetec.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.HomeMainActivity;
import com.garbetec.activity.LoginActivity;
import com.garbetec.activity.QuestionDetailsActivity;
import com.garbetec.activity.QuestionFastlistActivity;
import com.garbetec.fragment.QuestionFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A tab of the home screen: hot, fast and my questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTabTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Built lazily by page and kept for the whole test, so tap can read launches from it.
     */
    private HomeMainActivity home;

    /**
     * Index 0 is the hot page, 1 the fast page and 2 my questions, in the order the child fragment
     * manager lists them.
     */
    private Fragment page(int i) {
        if (home == null) {
            home = Robolectric.buildActivity(HomeMainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("page", 1)).setup().get();
        }
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment) {
                return f.getChildFragmentManager().getFragments().get(i);
            }
        }
        // Reached when no QuestionFragment is attached to the home activity.
        throw new AssertionError("no Q&A tab");
    }

    private Intent tap(ListView list, int row) {
        list.performItemClick(QaScreens.row(list, row), row, row);
        // Row clicks inside the fragments start activities through the host, so the launch is read
        // from home.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The tall screen qualifier lets all four first-page rows fit, so the list cannot scroll and
     * scrolling to the end cannot ask for the next page.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void pullingUpUnderHotQuestionsThatFitTheScreenLoadsMore() throws Exception {
        Fragment hot = page(0);
        ListView list = hot.getView().findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        QaScreens.settle();
        // Confirms nothing below can be reached by scrolling, so any later growth can only come
        // from the pull-up.
        assertFalse(list.canScrollList(1));
        // Pulling up on the swipe layout loads the second page, growing the list to six rows.
        QaScreens.pullUp(hot.getView().findViewById(R.id.swipe));
        app.await(() -> list.getCount() == 6);
    }

    @Test
    public void hotQuestionsRefreshLoadToTheEndAndOpenCountingAView() throws Exception {
        Fragment hot = page(0);
        ListView list = hot.getView().findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        // A hot row reads title, answerer, first answer, view count and answer count.
        assertEquals("总是控制不住对孩子发脾气怎么办？|林静|先在发火前给自己十秒钟，离开现场深呼吸，再和孩子一起定好作业的节奏。|128人看过|1回答",
                QaScreens.rows(list).get(0));
        QaScreens.scrollToEnd(list);
        app.await(() -> list.getCount() == 6);
        List<String> rows = QaScreens.rows(list);
        // A question without answers has one field fewer: the answerer and answer give way to a
        // single no-answer label.
        assertEquals("和同事相处总觉得很累|暂无回答|8人看过|0回答", rows.get(4));
        // The last row is the end-of-list marker, not a question.
        assertEquals("我也是有底线的", rows.get(5));
        // Another scroll to the end after the marker adds nothing, and the count stays at six.
        QaScreens.scrollToEnd(list);
        QaScreens.settle();
        assertEquals(6, list.getCount());

        // Row 1 opens the details screen with the question's id, title, text and answer count as
        // extras.
        Intent open = tap(list, 1);
        assertEquals(QuestionDetailsActivity.class.getName(), open.getComponent().getClassName());
        Bundle extras = open.getExtras();
        assertEquals("2|工作压力大，晚上总是失眠|最近项目很多，躺下后脑子停不下来，凌晨两三点才睡着。|1", extras.getString("id") + "|"
                + extras.getString("title") + "|" + extras.getString("context") + "|" + extras.getString("num"));
        // The row's view count reads 97 straight after the tap, before any reload.
        assertTrue(QaScreens.rows(list).get(1).contains("|97人看过|"));

        android.widget.TextView count = QaScreens.start(open).findViewById(R.id.tv_num);
        // The details screen loads its own answer count for the same question.
        app.await(() -> count.getText().toString().equals("共1条回答"));
        // After a pull, the reload shows the answerer's name in row 1 and still 97 views, so the
        // count shown after the tap agrees with what the reload returns.
        QaScreens.pull(hot.getView().findViewById(R.id.swipe));
        app.await(() -> list.getCount() == 4);
        assertTrue(QaScreens.rows(list).get(1).startsWith("工作压力大，晚上总是失眠|王晓岚|"));
        assertTrue(QaScreens.rows(list).get(1).contains("|97人看过|"));
    }

    @Test
    public void hotAndFastQuestionsStayWholeWhileAPullReloadsThem() throws Exception {
        // Runs on the hot page and then the fast page of the same home activity.
        for (int tab = 0; tab < 2; tab++) {
            View page = page(tab).getView();
            ListView list = page.findViewById(R.id.listview);
            app.await(() -> list.getCount() == 4);
            QaScreens.layout(list);
            QaScreens.pull(page.findViewById(R.id.swipe));
            // Scrolling while the pull's reload is pending must not break the list; it settles
            // back at the four rows of the first page.
            list.scrollListBy(300);
            app.await(() -> list.getCount() == 4);
        }
    }

    @Test
    public void fastQuestionsPageNewestFirstAndOpenTheFastScreen() throws Exception {
        ListView list = page(1).getView().findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        // Fast rows read title, question time, then the answerer or a no-answer label, newest
        // question first.
        assertTrue(QaScreens.rows(list).get(0).startsWith("和同事相处总觉得很累|2026-11-10 18:20|暂无回答"));
        assertTrue(QaScreens.rows(list).get(2).startsWith("考试前特别紧张正常吗？|2026-10-28 19:02|赵子谦|"));
        QaScreens.scrollToEnd(list);
        // Scrolling to the end brings the fast page to seven rows.
        app.await(() -> list.getCount() == 7);
        assertTrue(QaScreens.rows(list).get(5).startsWith("总是控制不住对孩子发脾气怎么办？|"));

        // Row 2 opens the fast screen with the question's id, title and time.
        Intent open = tap(list, 2);
        assertEquals(QuestionFastlistActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4|考试前特别紧张正常吗？|2026-10-28 19:02", open.getStringExtra("id") + "|" + open.getStringExtra("title") + "|" + open.getStringExtra("time"));
    }

    @Test
    public void myQuestionsEmptyThenAskedOnesAfterLogin() throws Exception {
        // Built before any sign-in, so the ask button below meets a signed-out user.
        page(2);
        // With no user, the ask button sends to LoginActivity.
        home.findViewById(R.id.iv_tiwen).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        app.signIn("13800000001");
        app.signIn("13800000002");
        // This returns the same page. The pull is needed so the list reloads now that a user is
        // signed in.
        Fragment mine = page(2);
        ListView list = mine.getView().findViewById(R.id.listview);
        View empty = mine.getView().findViewById(R.id.lin_null);
        QaScreens.pull(mine.getView().findViewById(R.id.swipe));
        // The signed-in user has no questions yet, so the empty view shows.
        app.await(() -> empty.getVisibility() == View.VISIBLE);

        home.findViewById(R.id.iv_tiwen).performClick();
        // app.next supplies the ask screen that the click started.
        android.app.Activity ask = app.next(home);
        ((EditText) ask.findViewById(R.id.et_title)).setText("晚上睡不着怎么办");
        ((EditText) ask.findViewById(R.id.et_input)).setText("连续一周凌晨才睡着");
        ask.findViewById(R.id.tv_tiwen).performClick();
        // Submitting brings my questions to two rows: the new question and, at row 1, the end
        // marker.
        app.await(() -> list.getCount() == 2);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // The empty view hides once a row exists.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("晚上睡不着怎么办|连续一周凌晨才睡着|快问快答|0回答", QaScreens.rows(list).get(0));
        assertEquals(QuestionFastlistActivity.class.getName(), tap(list, 0).getComponent().getClassName());
        assertEquals("我也是有底线的", QaScreens.rows(list).get(1));
    }

    @Test
    public void myQuestionsStayWholeWhileAPullReloadsThem() throws Exception {
        String token = app.signIn("13800000003").getUserToken();
        // Five questions, more than fit in one load, which stops at four rows.
        for (int i = 0; i < 5; i++) {
            app.post("qa/askQuestions", "{\"userToken\":\"" + token + "\",\"subject\":\"问题" + i + "\",\"details\":\"描述\"}");
        }
        View mine = page(2).getView();
        ListView list = mine.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        QaScreens.layout(list);
        // A pull followed by a scroll while the reload is pending; the list must come back to the
        // same four rows.
        QaScreens.pull(mine.findViewById(R.id.swipe));
        list.scrollListBy(300);
        app.await(() -> list.getCount() == 4);
    }
}
