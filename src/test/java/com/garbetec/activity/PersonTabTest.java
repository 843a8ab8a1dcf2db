/*
 * Drives the personal tab of HomeMainActivity and the my-courses screen under Robolectric against
 * the backend that AppRule answers. Tests seed state through app.post, build the home activity on
 * page 4 with tab(), wait with app.await for network answers to land, and then check texts, the
 * avatar colour and the intents that clicks start. The course tests reach into
 * PersonalBaseActivity's view pager: page, list, rows and emptyShown read a fragment's view, its
 * list adapter and its empty layout. They return -1 or false while a page does not exist yet, so
 * they can be polled.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.garbetec.Screens.pull;
import static com.garbetec.activity.PersonKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab (page 4 of HomeMainActivity): its header, its rows, and my courses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonTabTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule with its own
     * sign-in, SMS codes, await and next helpers.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The extra "page" set to 4 selects the personal tab. Idling the main looper after setup runs
     * the tasks posted during creation before the caller asserts anything.
     */
    private Activity tab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("page", 4);
        Activity home = Robolectric.buildActivity(HomeMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls do not report the
     * same start twice. A null result means the click started nothing.
     */
    private static String opens(Activity home, int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void headerShowsMyNameAvatarFansAndFollowsFromTheStandIn() throws Exception {
        UserInfo me = app.signIn("13800000011");
        // PersonKit.token signs the second user in without storing them, so the app keeps me as
        // its current user.
        app.post("follow", "{\"userToken\":\"" + PersonKit.token(app, "13800000012") + "\",\"focusedUserId\":\"" + me.getUserId() + "\"}");
        app.post("follow", "{\"userToken\":\"" + me.getUserToken() + "\",\"focusedUserId\":\"20001\"}");
        app.post("follow", "{\"userToken\":\"" + me.getUserToken() + "\",\"focusedUserId\":\"20002\"}");
        app.post("constomer/updateInfo", "{\"userToken\":\"" + me.getUserToken() + "\",\"nickName\":\"小林\"}");
        File green = PersonKit.picture(RuntimeEnvironment.getApplication().getCacheDir(), "green.jpg", Color.GREEN);
        // The avatar is uploaded with a plain OkHttp multipart POST that carries the token in a
        // header. The tab can only learn the new image from the profile it fetches.
        new OkHttpClient().newCall(new Request.Builder().url("http://dev.backend.example/smallProgram/constomer/changeHeadImage")
                .header("userToken", me.getUserToken()).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", "green.jpg", RequestBody.create(MediaType.get("image/jpeg"), green)).build()).build()).execute();

        Activity home = tab();
        // The counts arrive in a network answer after the tab opens, so the test waits on the fans
        // text and checks the other fields once it has landed.
        app.await(() -> text(home, R.id.fragment_person_tv_fans_count).equals("粉丝 1"));
        assertEquals("关注 2", text(home, R.id.fragment_person_tv_follow_count));
        assertEquals("小林", text(home, R.id.fragment_person_tv_nick));
        ImageView avatar = home.findViewById(R.id.fragment_person_my_head_img);
        // shownColor draws the view's drawable and samples its centre pixel. near allows each
        // channel to differ by less than 40 because of JPEG loss, and it requires alpha above 200.
        app.await(() -> PersonKit.near(PersonKit.shownColor(avatar), Color.GREEN));
        // The follow count must also be written to LocalCache, not just shown on screen.
        assertEquals(2, LocalCache.getUserInfo(home).getFollowCount());
    }

    @Test
    public void loggedOutTheHeaderAsksToLogInAndEveryLoginOnlyRowOpensLogin() {
        // When no one is signed in, the header's texts are set without a network round trip, so no
        // await is needed.
        Activity home = tab();
        assertEquals("点击登录", text(home, R.id.fragment_person_tv_nick));
        assertEquals("粉丝 0", text(home, R.id.fragment_person_tv_fans_count));
        // Each of these eleven views must open LoginActivity. The resource entry name is used as
        // the assertion message, so a failure names the row.
        for (int row : new int[]{R.id.fragment_person_tv_nick, R.id.tv_my_info, R.id.fragment_person_my_head_img,
                R.id.fragment_person_my_advise_lay, R.id.fragment_person_my_ask_lay, R.id.fragment_person_my_qinsu_lay,
                R.id.fragment_person_my_test_lay, R.id.fragment_person_my_course_lay, R.id.fragment_person_my_kefu_lay,
                R.id.fragment_person_my_order_lay, R.id.fragment_person_my_setting_lay}) {
            assertEquals(home.getResources().getResourceEntryName(row), LoginActivity.class.getName(), opens(home, row));
        }
        // The message icon opens MessageActivity even when no one is signed in.
        assertEquals(MessageActivity.class.getName(), opens(home, R.id.fragment_person_new_message_img));
    }

    @Test
    public void rowsOpenTheirScreensAndMyCoursesListByStatus() throws Exception {
        UserInfo me = app.signIn("13800000031");
        Activity home = tab();
        // The nickname text changes only when the profile answer arrives, so waiting for it makes
        // sure the rows act as signed in.
        app.await(() -> text(home, R.id.fragment_person_tv_nick).equals("用户10001"));
        assertEquals(OrderAdviceActivity.class.getName(), opens(home, R.id.fragment_person_my_advise_lay));
        assertEquals(MyQuestionAndAnswer.class.getName(), opens(home, R.id.fragment_person_my_ask_lay));
        assertEquals(OrderQinsuActivity.class.getName(), opens(home, R.id.fragment_person_my_qinsu_lay));
        assertEquals(MyTestActivity.class.getName(), opens(home, R.id.fragment_person_my_test_lay));
        assertEquals(PersonalSettingActivity.class.getName(), opens(home, R.id.fragment_person_my_setting_lay));
        assertEquals(MessageActivity.class.getName(), opens(home, R.id.fragment_person_new_message_img));
        // Once signed in, the order row starts no activity.
        assertNull(opens(home, R.id.fragment_person_my_order_lay));
        // The avatar opens MyHomePageActivity and passes my own user id as extra "id".
        home.findViewById(R.id.fragment_person_my_head_img).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(MyHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(me.getUserId(), page.getStringExtra("id"));
        // The customer-service row opens HxChatActivity with a fixed name and id in its extras.
        home.findViewById(R.id.fragment_person_my_kefu_lay).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("客服小安", chat.getStringExtra("name"));
        assertEquals("30001", chat.getStringExtra("id"));

        // app.next returns the activity the click started, here the course screen with three
        // pages.
        home.findViewById(R.id.fragment_person_my_course_lay).performClick();
        PersonalCourseActivity courses = (PersonalCourseActivity) app.next(home);
        assertEquals("我的课程", text(courses, R.id.activity_tv_title));
        // With the seeded data, page 0 lists one course, page 1 lists two and page 2 shows its
        // empty layout. rows gives -1 until a page's adapter exists, so the condition keeps
        // polling.
        app.await(() -> rows(courses, 0) == 1 && rows(courses, 1) == 2 && emptyShown(courses, 2));
        // Row 0 is built through the adapter with no convertView, so its name and status text come
        // from a fresh bind.
        View row = list(courses, 0).getAdapter().getView(0, null, list(courses, 0));
        assertEquals("情绪管理入门", ((TextView) row.findViewById(R.id.adapter_person_course_item_name_tv)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.adapter_person_course_item_status_tv)).getText().toString());
        assertEquals("暂无已完成的课程", text(page(courses, 2), R.id.person_common_empty_tv));
    }

    @Test
    public void myCoursesStopLoadingWhenSignedOutOnAnotherDevice() throws Exception {
        UserInfo me = app.signIn("13800000031");
        Activity home = tab();
        app.await(() -> text(home, R.id.fragment_person_tv_nick).equals("用户10001"));
        // This signs the token out on the backend only. The app still holds the token, as it would
        // after a sign-out on another device.
        app.post("logout", "{\"userToken\":\"" + me.getUserToken() + "\"}");
        home.findViewById(R.id.fragment_person_my_course_lay).performClick();
        PersonalCourseActivity courses = (PersonalCourseActivity) app.next(home);
        // Each of the three pages must settle on its empty layout once its request is rejected.
        app.await(() -> emptyShown(courses, 0) && emptyShown(courses, 1) && emptyShown(courses, 2));
    }

    @Test
    public void aRecycledCourseRowShowsTheCourseAtItsNewPosition() throws Exception {
        app.signIn("13800000031");
        // The course screen is built directly, without the tab, so its pages load on creation.
        PersonalCourseActivity courses = Robolectric.buildActivity(PersonalCourseActivity.class).setup().get();
        app.await(() -> rows(courses, 1) == 2);
        ListView list = list(courses, 1);
        // The view built for position 0 is passed as convertView for position 1. The reused row
        // must be rebound to the second course's name.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("睡眠改善训练营", text(row, R.id.adapter_person_course_item_name_tv));
    }

    @Test
    public void aRefreshOfMyCoursesShowsWhatChanged() throws Exception {
        app.signIn("13800000031");
        PersonalCourseActivity courses = Robolectric.buildActivity(PersonalCourseActivity.class).setup().get();
        app.await(() -> rows(courses, 1) == 2);
        // Setting seeded course 1's status to 3 on the backend should drop page 1 from two rows to
        // one. The page fragment is cast to OnRefreshListener and called directly to trigger the
        // reload.
        app.backend.seed.getAsJsonObject("person").getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("status", 3);
        // what the refresh layout calls once a pull has settled
        ((SwipeRefreshLayout.OnRefreshListener) ((android.support.v4.app.FragmentPagerAdapter) courses.binding.viewpager.getAdapter()).getItem(1)).onRefresh();
        app.await(() -> rows(courses, 1) == 1);
        // The course left after the refresh must be the one shown in row 0.
        assertEquals("睡眠改善训练营", text(list(courses, 1).getAdapter().getView(0, null, list(courses, 1)), R.id.adapter_person_course_item_name_tv));
    }

    @Test
    public void anEmptyCoursePageCanStillBePulledToReload() throws Exception {
        app.signIn("13800000031");
        PersonalCourseActivity courses = Robolectric.buildActivity(PersonalCourseActivity.class).setup().get();
        // Page 2 has no courses, so its list is hidden behind the empty layout when pulled.
        app.await(() -> emptyShown(courses, 2));
        View page = page(courses, 2);
        pull(page);
        // The refresh layout must start refreshing even though only the empty layout is visible.
        assertTrue(((SwipeRefreshLayout) page.findViewById(R.id.activity_personal_common_refresh_layout)).isRefreshing());
    }

    /**
     * This returns the view of the fragment that getItem gives for the index. It is null until
     * that fragment's view has been created.
     */
    private static View page(PersonalBaseActivity activity, int index) {
        return ((android.support.v4.app.FragmentPagerAdapter) activity.binding.viewpager.getAdapter()).getItem(index).getView();
    }

    private static ListView list(PersonalBaseActivity activity, int index) {
        return page(activity, index).findViewById(R.id.activity_personal_common_listview);
    }

    /**
     * A page with no view or no adapter yields -1, so an await can tell "not loaded" apart from
     * "loaded with zero rows".
     */
    private static int rows(PersonalBaseActivity activity, int index) {
        View page = page(activity, index);
        return page == null || list(activity, index).getAdapter() == null ? -1 : list(activity, index).getAdapter().getCount();
    }

    /**
     * This stays false while the page view is missing, so polling continues until the page exists
     * and its empty layout is visible.
     */
    private static boolean emptyShown(PersonalBaseActivity activity, int index) {
        View page = page(activity, index);
        return page != null && page.findViewById(R.id.person_common_empty_lay).getVisibility() == View.VISIBLE;
    }
}
