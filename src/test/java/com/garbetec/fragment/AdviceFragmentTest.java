/*
 * Robolectric tests drive the counsellor list, both as a tab of the home screen and inside
 * AdviceActivity, against the seeded backend held by AppRule. Each test waits for rows with the
 * shows step, then uses the type, price and time dialogs, the side drawer or the refresh layout,
 * and checks which names come back. The @Before method finds the AdviceFragment and caches its
 * root view and list. The open and close helpers act on that cached root, so they only reach the
 * tab's own dialogs.
 */
package com.garbetec.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.activity.AdviceActivity;
import com.garbetec.activity.AdviceDetailsActivity;
import com.garbetec.activity.HomeMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.garbetec.AdviceSteps.pick;
import static com.garbetec.AdviceSteps.shows;
import static com.garbetec.AdviceSteps.tap;
import static com.garbetec.AdviceSteps.text;
import static com.garbetec.Screens.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: browse counsellors on the consultation tab (page 3 of the home screen), page and filter the list. */
@RunWith(RobolectricTestRunner.class)
public class AdviceFragmentTest {

    @Rule
    public final AppRule app = new AppRule();
    private HomeMainActivity home;
    private AdviceFragment tab;
    private View root;
    private ListView list;

    @Before
    public void openTab() {
        // Page extra 3 starts the home activity on the consultation tab, and setup() runs it up to
        // resume, so the fragment's view exists before it is looked up below.
        home = Robolectric.buildActivity(HomeMainActivity.class, new Intent().putExtra("page", 3)).setup().get();
        // The loop keeps the last AdviceFragment it finds. If none is attached, tab stays null and
        // the getView call below throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AdviceFragment) {
                tab = (AdviceFragment) f;
            }
        }
        root = tab.getView();
        list = root.findViewById(R.id.listview);
    }

    /**
     * Returns the content view of the newest dialog, so only one dialog should be opened per call.
     * Later steps reuse a saved view after reopening, which expects the tab to show the same
     * dialog again.
     */
    private View open(int button) {
        root.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    }

    /**
     * Every filter check in these tests comes after this close click, and the next shows call
     * expects the list to have reloaded by then.
     */
    private void close(View dialog) {
        dialog.findViewById(R.id.close).performClick();
    }

    @Test
    public void pagesAndFiltersByTypePriceAndTime() throws Exception {
        // The first page holds four rows. Selecting position 3 reaches the end and loads the next
        // page, giving five names.
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");
        list.setSelection(3);
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦", "刘芳");
        // Six entries are five counsellors plus one extra row at position 5, and clicking that row
        // must start nothing.
        assertEquals(6, list.getCount());
        list.performItemClick(null, 5, 5);
        assertNull(shadowOf(home).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(AdviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("20002", details.getStringExtra("id"));

        View type = open(R.id.tv_type);
        // The type grid fills asynchronously. Waiting for all ten entries keeps the tap at index 3
        // from landing on an empty grid.
        app.await(() -> ((AdapterView<?>) type.findViewById(R.id.gridview_type)).getCount() == 10);
        tap(type.findViewById(R.id.gridview_type), 3);
        close(type);
        shows(app, list, "陈一鸣", "刘芳");
        assertEquals("婚恋情感", text(root, R.id.tv_type));

        View price = open(R.id.tv_price);
        tap(price.findViewById(R.id.gridview_price), 1);
        close(price);
        // Price option 1 combined with type index 3 leaves a single row.
        shows(app, list, "刘芳");
        // Type index 0 drops the type filter while the price choice stays, so three rows match.
        tap(open(R.id.tv_type).findViewById(R.id.gridview_type), 0);
        close(type);
        shows(app, list, "林静", "王晓岚", "刘芳");

        // Bounds typed into et1 and et2 replace the preset: 700 to 3000 leaves two rows.
        tap(open(R.id.tv_price).findViewById(R.id.gridview_price), 1);
        ((EditText) price.findViewById(R.id.et1)).setText("700");
        ((EditText) price.findViewById(R.id.et2)).setText("3000");
        close(price);
        shows(app, list, "陈一鸣", "赵子谦");
        // Zero in both fields means no price bound, which brings back the full first page of four.
        open(R.id.tv_price);
        ((EditText) price.findViewById(R.id.et1)).setText("0");
        ((EditText) price.findViewById(R.id.et2)).setText("0");
        close(price);
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");

        View time = open(R.id.tv_time);
        // tv_all is clicked first, so the time range starts empty.
        time.findViewById(R.id.tv_all).performClick();
        time.findViewById(R.id.time1).performClick();
        // pick takes a day offset and an hour. Yesterday at 8 must be refused with the toast
        // below.
        pick(-1, 8);
        app.await(() -> ShadowToast.showedToast("开始时间必须大于当前时间"));
        time.findViewById(R.id.time1).performClick();
        pick(1, 8);
        time.findViewById(R.id.time2).performClick();
        pick(1, 12);
        // Tomorrow at 12 shows up in the end field as that date followed by 12:00:00.
        assertEquals(com.garbetec.AdviceSteps.day(1) + " 12:00:00", text(time, R.id.time2));
        close(time);
        shows(app, list, "林静", "赵子谦");
        // tv_all clears the range again, so all four rows of the first page return.
        open(R.id.tv_time).findViewById(R.id.tv_all).performClick();
        close(time);
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");
    }

    @Test
    public void aRecycledRowShowsNoTagsCertificateOrPriceOfTheCounsellorBefore() {
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");
        // Editing the seed after the first load empties the tags and credentials of the second
        // counsellor, and the refresh then fetches them again.
        JsonObject chen = app.backend.seed.getAsJsonArray("consultants").get(1).getAsJsonObject();
        chen.add("tagList", new JsonArray());
        chen.add("consultantCredentialsList", new JsonArray());
        ((TwinklingRefreshLayout) root.findViewById(R.id.swipe)).startRefresh();
        // Row 1's tv_no turning empty shows that the refreshed data has arrived.
        app.await(() -> com.garbetec.AdviceSteps.rows(list, R.id.tv_no).get(1).isEmpty());
        // Passing row 0's view as convertView forces a recycled row, so any tags, certificate,
        // price or time left over from row 0 would appear in the checks.
        View recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("陈一鸣 0", text(recycled, R.id.tv_name) + " " + ((ViewGroup) recycled.findViewById(R.id.taglist)).getChildCount());
        // "||" means that all three text fields are empty.
        assertEquals("||", text(recycled, R.id.tv_no) + "|" + text(recycled, R.id.tv_price) + "|" + text(recycled, R.id.tv_time));
    }

    @Test
    public void theListStaysWholeWhileAPullReloadsIt() {
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");
        // pull drags the refresh layout, so the reload starts while the old rows are still shown.
        pull(root.findViewById(R.id.swipe));
        // the finger goes on to scroll the list before the reload answers
        list.scrollListBy(300);
        // The same four names must come back after the reload, with none dropped or doubled by the
        // scroll.
        shows(app, list, "林静", "陈一鸣", "王晓岚", "赵子谦");
    }

    @Test
    public void insideAdviceActivityTheGivenTypeIsPreselected() {
        // Id extra "3" preselects a type, so the hosted list shows the same two rows as choosing
        // grid index 3 on the tab.
        AdviceActivity screen = Robolectric.buildActivity(AdviceActivity.class, new Intent().putExtra("id", "3")).setup().get();
        View content = screen.findViewById(R.id.container);
        shows(app, content.findViewById(R.id.listview), "陈一鸣", "刘芳");
        assertEquals(View.GONE, content.findViewById(R.id.rel_top).getVisibility());
        app.await(() -> text(content, R.id.tv_type).equals("婚恋情感"));
    }

    @Test
    public void theTypeDialogClosedWhenItsTypesFailedToLoadKeepsTheGivenType() throws Exception {
        // Reflection removes the type-list endpoint from the backend's endpoint map, so the type
        // dialog has no entries to load.
        Field endpoints = BackendStandIn.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        ((Map<?, ?>) endpoints.get(app.backend)).remove("tag/listTag");
        AdviceActivity screen = Robolectric.buildActivity(AdviceActivity.class, new Intent().putExtra("id", "3")).setup().get();
        View content = screen.findViewById(R.id.container);
        content.findViewById(R.id.tv_type).performClick();
        // Closing that empty dialog must keep the preselected type, so the two matching rows
        // remain.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        shows(app, content.findViewById(R.id.listview), "陈一鸣", "刘芳");
    }

    @Test
    public void drawerFiltersByLevelStatusAndSortsKeepingTheTypeInItsOwnListOnly() {
        // This second screen, preselected to type 1, is checked at the end to show that the tab's
        // filters never reach its list.
        AdviceActivity other = Robolectric.buildActivity(AdviceActivity.class, new Intent().putExtra("id", "1")).setup().get();
        ListView otherList = other.findViewById(R.id.container).findViewById(R.id.listview);
        shows(app, otherList, "林静");
        View type = open(R.id.tv_type);
        app.await(() -> ((AdapterView<?>) type.findViewById(R.id.gridview_type)).getCount() == 10);
        tap(type.findViewById(R.id.gridview_type), 3);
        close(type);
        shows(app, list, "陈一鸣", "刘芳");

        // The drawer is the tab's first child fragment. Its view is captured once and reused each
        // time tv_other reopens it.
        View drawer = tab.getChildFragmentManager().getFragments().get(0).getView();
        root.findViewById(R.id.tv_other).performClick();
        AdapterView<?> level = drawer.findViewById(R.id.gridview_level);
        // The level grid loads asynchronously and should hold four entries.
        app.await(() -> level.getCount() == 4);
        assertEquals("一级心理咨询师", com.garbetec.AdviceSteps.rows(level, R.id.tv).get(1));
        tap(level, 1);
        drawer.findViewById(R.id.tv_sure).performClick();
        shows(app, list, "陈一鸣");
        // Confirming the drawer keeps the type chosen in the dialog.
        assertEquals("婚恋情感", text(root, R.id.tv_type));

        tap(open(R.id.tv_type).findViewById(R.id.gridview_type), 0);
        close(type);
        // Clearing the type keeps the drawer's level, so two rows match.
        shows(app, list, "陈一鸣", "赵子谦");
        root.findViewById(R.id.tv_other).performClick();
        tap(level, 0);
        // After the level is cleared, status index 2 alone leaves one row.
        tap(drawer.findViewById(R.id.gridview_status), 2);
        drawer.findViewById(R.id.tv_sure).performClick();
        shows(app, list, "刘芳");
        root.findViewById(R.id.tv_other).performClick();
        tap(drawer.findViewById(R.id.gridview_status), 1);
        tap(drawer.findViewById(R.id.gridview_sort), 2);
        drawer.findViewById(R.id.tv_sure).performClick();
        shows(app, list, "林静", "陈一鸣", "赵子谦");
        root.findViewById(R.id.tv_other).performClick();
        tap(drawer.findViewById(R.id.gridview_status), 0);
        tap(drawer.findViewById(R.id.gridview_sort), 1);
        drawer.findViewById(R.id.tv_sure).performClick();
        // Status 0 clears the status filter, and sort 1 puts all four first-page rows in the order
        // listed.
        shows(app, list, "赵子谦", "陈一鸣", "林静", "王晓岚");
        assertEquals(java.util.Arrays.asList("林静"), com.garbetec.AdviceSteps.rows(otherList, R.id.tv_name));
    }
}
