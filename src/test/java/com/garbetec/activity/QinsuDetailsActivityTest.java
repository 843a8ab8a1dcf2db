/*
 * Drives the counsellor details screen against the test backend. It waits for the profile of
 * counsellor 20001 to load, checks the fields shown, toggles follow twice and opens the share
 * dialog. It then follows the links to all evaluations and all questions, and finally tries to
 * place a call. Every step acts on the one started activity, so later checks see the state that
 * earlier clicks left behind.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.content.Intent;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.Screens;
import com.garbetec.views.DialogShare;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.garbetec.Screens.dialog;
import static com.garbetec.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QinsuDetailsActivityTest {

    /**
     * The outer rule of the chain: the screen helper is built on it, and the chain starts this
     * rule first and ends it last.
     */
    private final AppRule app = new AppRule();
    private final Screens screens = new Screens(app);
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(screens);

    @Test
    public void profileFollowShareAndEvaluations() throws Exception {
        app.signIn("13800000051");
        Activity details = screens.start(QinsuDetailsActivity.class, new Intent().putExtra("id", "20001"));
        // Profile data arrives asynchronously, so the test waits for the name before reading any
        // other field.
        app.await(() -> text(details, R.id.tv_name).equals("林静"));
        assertEquals("林静倾诉师", text(details, R.id.tv_title));
        assertEquals("资质证书", text(details, R.id.tv_position));
        assertEquals("林静，从业八年，擅长情绪管理、亲子关系。", text(details, R.id.tv_profileInfo));
        // Three views are joined with spaces so that one assertion checks style, years and score
        // together.
        assertEquals("温和耐心，善于倾听 8年 5.0分", text(details, R.id.tv_styleInfo) + " " + text(details, R.id.tv_year) + " " + text(details, R.id.tv_score));
        assertEquals("情绪管理", text(details, R.id.tv_good1));
        assertEquals("小雨：老师很耐心，聊完轻松多了。", text(details, R.id.tv_commentName) + "：" + text(details, R.id.tv_commentBgInfo));
        assertEquals("查看全部1条评价>", text(details, R.id.tv_commentMore));
        assertEquals("关注 粉丝数0", text(details, R.id.tv_follow) + " " + text(details, R.id.tv_fans));

        // Each tap flips the follow state through the backend, and the label and fan count change
        // together, from 0 to 1 and back to 0.
        details.findViewById(R.id.tv_follow).performClick();
        app.await(() -> text(details, R.id.tv_follow).equals("已关注"));
        assertEquals("粉丝数1", text(details, R.id.tv_fans));
        details.findViewById(R.id.tv_follow).performClick();
        app.await(() -> text(details, R.id.tv_follow).equals("关注"));
        assertEquals("粉丝数0", text(details, R.id.tv_fans));

        details.findViewById(R.id.iv_share).performClick();
        assertTrue(dialog() instanceof DialogShare && dialog().isShowing());
        dialog().dismiss();

        details.findViewById(R.id.tv_commentMore).performClick();
        // getNextStartedActivity consumes the recorded intent, so the later check on the questions
        // link sees only that one.
        Intent more = shadowOf(details).getNextStartedActivity();
        assertEquals(MoreEvaluateActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("20001 林静", more.getStringExtra("id") + " " + more.getStringExtra("name"));
        assertEquals("小雨 问：总是控制不住对孩子发脾气怎么办？", text(details, R.id.tv_questionsName) + " " + text(details, R.id.tv_questions));
        assertEquals("答：先在发火前给自己十秒钟，离开现场深呼吸，再和孩子一起定好作业的节奏。", text(details, R.id.tv_answer));
        assertEquals("查看全部1条提问>", text(details, R.id.tv_questionsMore));
        details.findViewById(R.id.tv_questionsMore).performClick();
        assertEquals(MoreAnswerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The backend reports the counsellor as busy, so the tap ends in a toast and no order is
        // created.
        details.findViewById(R.id.tv_make).performClick();
        app.await(() -> "倾诉师正在通话中，请稍后再拨".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, screens.orders().size());
    }
}
