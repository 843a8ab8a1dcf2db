/*
 * Robolectric tests drive the user home page, both for the signed-in user and for someone else,
 * and the list of test results, against the backend that AppRule runs. Each test signs in, seeds
 * data with app.post, builds the activity through setup, and polls with app.await until the
 * asynchronous load shows. It then asserts on views, on the intents the screen started and on
 * profiles read back through PersonKit. Two tests stop the backend and call pullThenTap to check
 * that a refresh that fails empties the list, so a tap on the top row starts nothing.
 */
package com.garbetec.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.entity.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.garbetec.Screens.pull;
import static com.garbetec.Screens.touch;
import static com.garbetec.activity.PersonKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My home page (own and another user's) and my test results. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /**
     * The rule gives each test its sign-in, its backend posts, the backend handle and await, which
     * polls a condition until it holds.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Passes the user id as the "id" extra and runs the activity through create, start and resume,
     * then blocks until the title view shows the given title, so callers get a page whose data has
     * arrived.
     */
    private ActivityController<MyHomePageActivity> page(String userId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomePageActivity.class).putExtra("id", userId);
        ActivityController<MyHomePageActivity> controller = Robolectric.buildActivity(MyHomePageActivity.class, intent).setup();
        app.await(() -> text(controller.get(), R.id.tv_title).equals(title));
        return controller;
    }

    @Test
    public void myPageSavesMyIntroductionAndAnotherUsersPageFollowsAndUnfollows() throws Exception {
        // The other user's token is needed to set their introduction and, later, to read their
        // follower count.
        UserInfo me = app.signIn("13800000081");
        String theirs = PersonKit.token(app, "13800000082");
        // Seeding the other user's introduction before their page opens lets the test check it is
        // shown read-only and left untouched when that page closes.
        app.post("constomer/updateInfo", "{\"userToken\":\"" + theirs + "\",\"briefIntroduction\":\"爱读书\"}");

        // On my own page the introduction field is editable and the follow button is hidden.
        ActivityController<MyHomePageActivity> own = page(me.getUserId(), "用户10001");
        assertEquals("我的回答", text(own.get(), R.id.tv_num));
        assertEquals(View.GONE, own.get().findViewById(R.id.tv_guanzhu).getVisibility());
        EditText intro = own.get().findViewById(R.id.tv_content);
        assertTrue(intro.isEnabled());
        intro.setText("喜欢跑步");
        // Only tearing the activity down saves the edited introduction, so the await polls my
        // backend profile until the new text arrives.
        own.pause().stop().destroy();
        app.await(() -> intro(me.getUserToken()).equals("喜欢跑步"));

        ActivityController<MyHomePageActivity> other = page("10002", "用户10002");
        MyHomePageActivity o = other.get();
        assertEquals("TA回答", text(o, R.id.tv_num));
        assertEquals("爱读书", text(o, R.id.tv_content));
        assertFalse(o.findViewById(R.id.tv_content).isEnabled());
        assertEquals("关注", text(o, R.id.tv_guanzhu));
        // Following updates two counters, checked below: the other user's fansCount and my
        // followCount each become 1.
        o.findViewById(R.id.tv_guanzhu).performClick();
        app.await(() -> text(o, R.id.tv_guanzhu).equals("已关注"));
        assertEquals(1, PersonKit.profile(app, theirs).getInt("fansCount"));
        assertEquals(1, PersonKit.profile(app, me.getUserToken()).getInt("followCount"));
        // A second click unfollows, and the button and fansCount go back to their first values.
        o.findViewById(R.id.tv_guanzhu).performClick();
        app.await(() -> text(o, R.id.tv_guanzhu).equals("关注"));
        assertEquals(0, PersonKit.profile(app, theirs).getInt("fansCount"));

        // Closing someone else's page must not save anything; the sleep and the empty await leave
        // room for any stray save before both introductions are checked unchanged.
        other.pause().stop().destroy();
        Thread.sleep(500);
        app.await(() -> true);
        assertEquals("喜欢跑步", intro(me.getUserToken()));
        assertEquals("爱读书", intro(theirs));
    }

    @Test
    public void failedRefreshOfAHomePageLeavesNoStaleRowToTap() throws Exception {
        app.signIn("13800000083");
        // Question ids 2 to 5 give four answers, which is the row count awaited once the page
        // loads.
        for (int q = 2; q <= 5; q++) {
            app.post("qa/answer", "{\"userId\":\"20001\",\"qaQuestionId\":\"" + q + "\",\"answer\":\"先照顾好自己的情绪\"}");
        }
        MyHomePageActivity home = page("20001", "林静").get();
        ListView list = home.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 4);
        // With the backend stopped, the reload that the pull starts has to fail.
        app.backend.stop();
        pullThenTap(home, list);
        // A null next activity means the tap on the emptied list opened nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Any failure is rethrown as an AssertionError, which is unchecked, so the await conditions
     * can call this method without handling checked exceptions.
     */
    private String intro(String token) {
        try {
            return PersonKit.profile(app, token).optString("briefIntroduction");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void myTestsListTheResultsAndARowOpensItsResultPage() throws Exception {
        UserInfo me = app.signIn("13800000031");
        MyTestActivity tests = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        ListView list = tests.findViewById(R.id.listview);
        // The signed-in user is seeded with two test results, and the list is polled because they
        // load asynchronously.
        app.await(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("焦虑自评量表", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1280人已测", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.GONE, tests.findViewById(R.id.lin_null).getVisibility());
        // The third argument is the row id, and the click must open the result page with the
        // test's title.
        list.performItemClick(row, 0, 0);
        Intent result = shadowOf(tests).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("焦虑自评量表", result.getStringExtra("title"));
        // The expected image address ends with the signed-in user's id, so each result links to
        // that user's own image.
        assertEquals("http://dev.backend.example/smallProgram/files/result-501-" + me.getUserId() + ".png", result.getStringExtra("url"));

        // A second user with no results must end up with the empty placeholder visible.
        app.signIn("13800000032");
        MyTestActivity none = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        app.await(() -> none.findViewById(R.id.lin_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedRefreshOfMyTestsLeavesNoStaleRowToTap() throws Exception {
        app.signIn("13800000031");
        MyTestActivity tests = Robolectric.buildActivity(MyTestActivity.class).setup().get();
        ListView list = tests.findViewById(R.id.listview);
        app.await(() -> list.getCount() == 2);
        app.backend.stop();
        pullThenTap(tests, list);
        assertNull(shadowOf(tests).getNextStartedActivity());
    }

    /** A finger pulls the list down to refresh, then taps its top row once the reload has failed. */
    private void pullThenTap(android.app.Activity screen, ListView list) {
        // The first check runs right after the pull. It needs the adapter already emptied, even
        // before the failed reload returns.
        View swipe = screen.findViewById(R.id.swipe);
        pull(swipe);
        assertEquals(0, list.getAdapter().getCount());
        // A translation of 0 means the pull-down animation has ended, so the touch lands on the
        // list at rest.
        app.await(() -> list.getTranslationY() == 0);
        // A press and release at y 30 fall inside the top row's area.
        touch(list, MotionEvent.ACTION_DOWN, 30, MotionEvent.ACTION_UP, 30);
    }
}
