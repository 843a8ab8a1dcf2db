package com.garbetec.activity;

import android.app.Dialog;
import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    private SearchActivity search;
    private ListView results;

    @Before
    public void openSearch() throws Exception {
        app.signIn("13800000021");
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = search.findViewById(R.id.listview);
        app.await(() -> tags(R.id.taglist_hot).equals("焦虑 失眠 亲子关系 婚恋 职场压力"));
        assertEquals("", tags(R.id.taglist_history));
    }

    @Test
    public void searchPagesOpensResultsByKindAndKeepsHistory() {
        type("焦虑");
        app.await(() -> results.getCount() == 3);
        assertEquals(View.GONE, search.findViewById(R.id.lin_tag).getVisibility());
        assertEquals("考试前总是焦虑睡不着怎么办？", text(0, R.id.tv_title));
        assertEquals("128人看过", text(0, R.id.tv_num));
        assertEquals("2回答", text(0, R.id.tv_ask));
        assertEquals("小雨", text(0, R.id.tv_name));
        assertEquals("陈一鸣", text(1, R.id.tv_name));
        assertEquals("2026-11-21 08:30", text(1, R.id.tv_question_time));

        results.scrollListBy(100000);
        ShadowLooper.idleMainLooper();
        app.await(() -> results.getCount() == 5);
        assertEquals(1, results.getFooterViewsCount());
        assertEquals("暂无回答", text(2, R.id.tv_content));
        assertEquals("分手半年还是走不出来", text(3, R.id.tv_title));

        results.performItemClick(null, 0, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
        assertEquals("每次大考前一周就开始失眠，心跳很快。", details.getStringExtra("context"));
        assertEquals("2", details.getStringExtra("num"));
        results.performItemClick(null, 1, 1);
        Intent fast = shadowOf(search).getNextStartedActivity();
        assertEquals(QuestionFastlistActivity.class.getName(), fast.getComponent().getClassName());
        assertEquals("工作压力大，焦虑到不想上班", fast.getStringExtra("title"));
        assertEquals("2026-11-21 08:30", fast.getStringExtra("time"));

        search.findViewById(R.id.tv_cancel).performClick();
        app.await(() -> tags(R.id.taglist_history).equals("焦虑"));
        ((TagListView) search.findViewById(R.id.taglist_hot)).getChildAt(1).performClick();
        app.await(() -> results.getCount() == 3 && results.getFooterViewsCount() == 1);
        assertEquals("长期失眠需要看医生吗？", text(1, R.id.tv_title));

        search.findViewById(R.id.tv_cancel).performClick();
        app.await(() -> tags(R.id.taglist_history).equals("失眠 焦虑"));
        search.findViewById(R.id.iv_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("清空搜索历史？", ((TextView) confirm.findViewById(R.id.dialog_msg)).getText().toString());
        confirm.findViewById(R.id.dialog_right).performClick();
        app.await(() -> tags(R.id.taglist_history).isEmpty());
        assertTrue(tags(R.id.taglist_hot).startsWith("焦虑 失眠"));

        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptySearchShowsTheServersMessage() {
        type("  ");
        app.await(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, results.getCount());
    }

    private void type(String keyword) {
        EditText input = search.findViewById(R.id.et_text);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private String tags(int id) {
        TagListView list = search.findViewById(id);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(i > 0 ? " " : "").append(((TextView) list.getChildAt(i)).getText());
        }
        return s.toString();
    }

    private String text(int position, int id) {
        return ((TextView) results.getAdapter().getView(position, null, results).findViewById(id)).getText().toString();
    }
}
