/*
 * Exercises the search screen against the test backend. Each test signs in, opens the screen and
 * types a keyword by firing the keyboard's search action, then reads rows straight from the list's
 * adapter. Results come in pages, with a footer added at the end. A cancel tap either returns from
 * results to the tag panel, saving the keyword to history, or closes the screen when no results
 * are shown. Several tests start a reload and tap the list while it is empty, then check that the
 * first page comes back.
 */
package com.garbetec.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.views.tagGroup.TagListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.garbetec.Screens.pull;
import static com.garbetec.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    private SearchActivity search;
    private ListView results;

    /**
     * Shared start for every test. It waits for the hot tags to load and checks that history
     * starts empty, so later history assertions count only this test's searches.
     */
    @Before
    public void openSearch() throws Exception {
        app.signIn("13800000021");
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = search.findViewById(R.id.listview);
        app.await(() -> tags(R.id.taglist_hot).equals("紧张 失眠 亲子关系 婚恋 职场压力"));
        assertEquals("", tags(R.id.taglist_history));
    }

    @Test
    public void searchPagesOpensResultsByKindAndKeepsHistory() {
        type("紧张");
        app.await(() -> results.getCount() == 3);
        // While results are shown, the tag panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.lin_tag).getVisibility());
        assertEquals("总是控制不住对孩子发脾气怎么办？", text(0, R.id.tv_title));
        assertEquals("128人看过", text(0, R.id.tv_num));
        assertEquals("1回答", text(0, R.id.tv_ask));
        assertEquals("林静", text(0, R.id.tv_name));
        assertEquals("赵子谦", text(1, R.id.tv_name));
        assertEquals("2026-10-28 19:02", text(1, R.id.tv_question_time));

        // Scrolling far past the end reaches the last row. Idling the main looper delivers the
        // scroll so the next page is requested, taking the list from 3 to 5.
        results.scrollListBy(100000);
        ShadowLooper.idleMainLooper();
        app.await(() -> results.getCount() == 5);
        assertEquals(1, results.getFooterViewsCount());
        assertEquals("和同事相处总觉得很累", text(3, R.id.tv_title));
        assertEquals("暂无回答", text(3, R.id.tv_content));

        // A row click opens a screen chosen by the row's kind. Row 0 opens the question details
        // with its id, text and answer count, row 1 opens the fast question list with its title
        // and time, and position 4 opens nothing.
        results.performItemClick(null, 0, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("孩子写作业拖拉，我一催就忍不住吼他，家里气氛很紧张，事后又很后悔。", details.getStringExtra("context"));
        assertEquals("1", details.getStringExtra("num"));
        results.performItemClick(null, 1, 1);
        Intent fast = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionFastlistActivity.class.getName(), fast.getComponent().getClassName());
        assertEquals("考试前特别紧张正常吗？", fast.getStringExtra("title"));
        assertEquals("2026-10-28 19:02", fast.getStringExtra("time"));
        results.performItemClick(null, 4, 4);
        assertNull(shadowOf(search).getNextStartedActivity());

        // Cancel from results returns to the tags and records the keyword, and tapping a hot tag
        // then searches for that tag.
        search.findViewById(R.id.tv_cancel).performClick();
        app.await(() -> tags(R.id.taglist_history).equals("紧张"));
        ((TagListView) search.findViewById(R.id.taglist_hot)).getChildAt(1).performClick();
        app.await(() -> results.getCount() == 3 && results.getFooterViewsCount() == 1);
        assertEquals("和同事相处总觉得很累", text(1, R.id.tv_title));

        search.findViewById(R.id.tv_cancel).performClick();
        // History lists the newest keyword first.
        app.await(() -> tags(R.id.taglist_history).equals("失眠 紧张"));
        search.findViewById(R.id.iv_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("清空搜索历史？", ((TextView) confirm.findViewById(R.id.dialog_msg)).getText().toString());
        // The right-hand button confirms: only the history empties, and the hot tags stay.
        confirm.findViewById(R.id.dialog_right).performClick();
        app.await(() -> tags(R.id.taglist_history).isEmpty());
        assertTrue(tags(R.id.taglist_hot).startsWith("紧张 失眠"));

        // With no results showing, cancel closes the screen.
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aTagTappedAfterCancellingALoadMoreSearchesFromTheFirstPage() {
        type("紧张");
        app.await(() -> results.getCount() == 3);
        results.scrollListBy(100000);
        // An upward drag on the swipe layout at the list's end, from y 1400 to 1000. Cancel comes
        // before that page may have arrived, and the tag tap must still start from page one.
        touch(search.findViewById(R.id.swipe), MotionEvent.ACTION_DOWN, 1400, MotionEvent.ACTION_MOVE, 1360, MotionEvent.ACTION_MOVE, 1000, MotionEvent.ACTION_UP, 1000);
        search.findViewById(R.id.tv_cancel).performClick();
        app.await(() -> results.getFooterViewsCount() == 1 && tags(R.id.taglist_history).equals("紧张"));
        ((TagListView) search.findViewById(R.id.taglist_hot)).getChildAt(1).performClick();
        app.await(() -> results.getCount() == 3 && results.getFooterViewsCount() == 1);
        assertEquals("和同事相处总觉得很累", text(1, R.id.tv_title));
    }

    @Test
    public void pullingTheResultsDownReloadsWhileTheirRowsAreTapped() {
        type("紧张");
        app.await(() -> results.getCount() == 3);
        pull(search.findViewById(R.id.swipe));
        // The pull empties the adapter at once. The touch on the empty list while the reload runs
        // must not stop the rows from returning.
        assertEquals(0, results.getAdapter().getCount());
        touch(results, MotionEvent.ACTION_DOWN, 30, MotionEvent.ACTION_UP, 30);
        app.await(() -> results.getCount() == 3);
        assertEquals("总是控制不住对孩子发脾气怎么办？", text(0, R.id.tv_title));
    }

    @Test
    public void aNewKeywordOnTheResultsReloadsWhileTheirRowsAreTapped() {
        type("紧张");
        app.await(() -> results.getCount() == 3);
        type("失眠");
        // A second keyword typed over the results also empties the list before it reloads.
        assertEquals(0, results.getAdapter().getCount());
        touch(results, MotionEvent.ACTION_DOWN, 30, MotionEvent.ACTION_UP, 30);
        app.await(() -> results.getCount() == 3 && results.getFooterViewsCount() == 1);
        assertEquals("和同事相处总觉得很累", text(1, R.id.tv_title));
    }

    @Test
    public void emptySearchShowsTheServersMessage() {
        // Blank input still goes to the backend, whose message is shown as a toast, and no rows
        // appear.
        type("  ");
        app.await(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.getCount());
    }

    /**
     * Sets the text and calls the editor action directly, as the keyboard's search key would.
     */
    private void type(String keyword) {
        EditText input = search.findViewById(R.id.et_text);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Joins the tags' texts with single spaces, so an empty tag list gives an empty string.
     */
    private String tags(int id) {
        TagListView list = search.findViewById(id);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i > 0 ? " " : "").append(((TextView) list.getChildAt(i)).getText());
        }
        return s.toString();
    }

    /**
     * Builds a fresh row view from the adapter, with no view to reuse, and reads one of its text
     * views.
     */
    private String text(int position, int id) {
        return ((TextView) results.getAdapter().getView(position, null, results).findViewById(id)).getText().toString();
    }
}
