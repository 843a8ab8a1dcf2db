/*
 * Robolectric tests for the home page fragment, which loads cards, a banner, a notice flipper, a
 * menu grid and a paged case list from the seeded backend. The @Before method signs a user in and
 * waits for three cases, three notices and six grid entries, so each test starts from a loaded
 * page. Helpers build rows through the adapter, find the page's ScrollView to page or pull, and
 * check the next started activity by class and one string extra.
 */
package com.garbetec.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.AdviceActivity;
import com.garbetec.activity.AdviceDetailsActivity;
import com.garbetec.activity.HomeMainActivity;
import com.garbetec.activity.MessageActivity;
import com.garbetec.activity.QinsuDetailsActivity;
import com.garbetec.activity.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Rule
    public final AppRule app = new AppRule();

    private HomeMainActivity home;
    private View page;
    private ListView cases;
    private String userId;

    @Before
    public void openHome() throws Exception {
        // The signed-in user's id is kept because the web pages opened later must carry it.
        userId = app.signIn("13800000011").getUserId();
        home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        // With no page extra, the first attached fragment is taken as the home page.
        page = home.getSupportFragmentManager().getFragments().get(0).getView();
        cases = page.findViewById(R.id.listview_main);
        // Grouping all three counts in one wait avoids a race between the separate loads.
        app.await(() -> cases.getCount() == 3 && flipper().getChildCount() == 3 && grid().getCount() == 6);
    }

    @Test
    public void homeContentLoadsRefreshesAndPagesToTheEnd() {
        AdapterView<?> cards = page.findViewById(R.id.hlistview_main_card);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals("全年不限次倾诉", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_title2)).getText().toString());
        assertEquals(3, ((ViewPager) ((Banner) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("王**刚刚向林静发起了倾诉", ((TextView) flipper().getChildAt(0)).getText().toString());
        assertEquals("李**预约了陈一鸣的心理咨询", ((TextView) flipper().getChildAt(1)).getText().toString());
        assertEquals("走出产后情绪低谷", row(0, R.id.tv_title));
        assertEquals("林静", row(0, R.id.tv_name));

        // Each scroll to the end asks for the next page: 3 cases become 6, then 8, with 3+3+2
        // rows.
        scrollToEnd();
        app.await(() -> cases.getCount() == 6);
        assertEquals(0, cases.getFooterViewsCount());
        scrollToEnd();
        app.await(() -> cases.getCount() == 8);
        // A footer appears only after the short last page, which signals that there is nothing
        // more to load.
        assertEquals(1, cases.getFooterViewsCount());
        assertEquals("和父母和解", row(6, R.id.tv_title));

        // Keeping the old first notice lets the wait tell a rebuilt flipper from the old one.
        View notice = flipper().getChildAt(0);
        pull();
        // A refresh goes back to the first page of three and removes the footer.
        app.await(() -> cases.getCount() == 3 && cases.getFooterViewsCount() == 0 && flipper().getChildAt(0) != notice);
        ShadowLooper.idleMainLooper();
        // After pending posts run, there are still exactly three notices, so the reload replaced
        // them rather than adding to them.
        assertEquals(3, flipper().getChildCount());
    }

    @Test
    public void homeTapsOpenTabsScreensAndPages() {
        // Grid positions map to actions: 0 opens the counsellor list with type 1, 1 and 3 switch
        // the pager page, and 4 opens a web page.
        grid().performItemClick(null, 0, 0);
        assertStarted(AdviceActivity.class, "id", "1");
        grid().performItemClick(null, 1, 1);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        grid().performItemClick(null, 3, 3);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        grid().performItemClick(null, 4, 4);
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/test.html");

        AdapterView<?> cards = page.findViewById(R.id.hlistview_main_card);
        cards.performItemClick(null, 0, 0);
        // The web addresses from cards and the banner must end with the signed-in user id and the
        // android type parameter.
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/vip.html?userId=" + userId + "&type=android");
        cards.performItemClick(null, 2, 2);
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/test.html?from=card&userId=" + userId + "&type=android");
        cards.performItemClick(null, 1, 1);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());

        ViewPager banner = (ViewPager) ((Banner) page.findViewById(R.id.banner)).getChildAt(0);
        ((View) banner.getAdapter().instantiateItem(banner, 2)).performClick();
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/testProject.html?questionId=7&userId=" + userId + "&type=android");
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/activity.html?userId=" + userId + "&type=android");

        flipper().getChildAt(0).performClick();
        assertStarted(QinsuDetailsActivity.class, "id", "20001");
        flipper().getChildAt(1).performClick();
        assertStarted(AdviceDetailsActivity.class, "id", "20002");
        // The third notice has no counsellor id, so nothing starts and a toast explains why.
        flipper().getChildAt(2).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("缺少咨询师id", ShadowToast.getTextOfLatestToast());

        // Opening a case raises its shown count by one, from 35 to 36, once the main looper has
        // run.
        assertEquals("35", row(0, R.id.tv_num));
        cases.performItemClick(null, 0, 0);
        assertStarted(WebViewActivity.class, "url", "http://dev.example/h5/case.html?id=1");
        ShadowLooper.idleMainLooper();
        assertEquals("36", row(0, R.id.tv_num));

        page.findViewById(R.id.iv_main_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private AdapterView<?> grid() {
        return page.findViewById(R.id.gridview_main);
    }

    private ViewFlipper flipper() {
        return page.findViewById(R.id.view_flipper_main);
    }

    /**
     * Building the row with a null convertView reads fresh data instead of whatever is on screen.
     */
    private String row(int position, int id) {
        return ((TextView) cases.getAdapter().getView(position, null, cases).findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started intent, so calls must follow the order in which the
     * launches happened.
     */
    private void assertStarted(Class<?> screen, String key, String value) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    /**
     * Scrolling to the top first makes the jump to the bottom a real scroll change even when the
     * page is already there. Idling before and after lets pending layout and load posts run.
     */
    private void scrollToEnd() {
        ShadowLooper.idleMainLooper();
        ScrollView scroll = findScroll(page);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first ScrollView found, or null when there is none.
     */
    private static ScrollView findScroll(View v) {
        if (v instanceof ScrollView) {
            return (ScrollView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ScrollView s = findScroll(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private void pull() {
        View swipe = page.findViewById(R.id.swipe);
        // The content is put back at the top before the drag starts.
        findScroll(page).scrollTo(0, 0);
        long t = SystemClock.uptimeMillis();
        // The gesture at x=50 is a down at y=10, moves to 100 and 400, then an up, which is a
        // 390-pixel downward drag with events 10 ms apart.
        float[] ys = {10, 100, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
    }
}
