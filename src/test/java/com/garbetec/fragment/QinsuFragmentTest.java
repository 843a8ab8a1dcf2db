/*
 * Robolectric tests for the confide tab, covering its header, its paged counsellor list and the
 * banner for an unfinished order. A RuleChain makes AppRule the outer rule around Screens, so the
 * backend and sign-in exist before Screens opens screens, seeds paid orders or reports endpoint
 * answers. Each test signs in, edits the seed or adds an order where needed, opens the tab and
 * checks views by id. Static helpers join the six counter digits, collect tag texts and read which
 * mipmap an ImageView was created from.
 */
package com.garbetec.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.Screens;
import com.garbetec.activity.HomeMainActivity;
import com.garbetec.activity.HxCallWaitActivity;
import com.garbetec.activity.MyQinsuOrderActivity;
import com.garbetec.activity.QinsuDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.garbetec.Screens.pull;
import static com.garbetec.Screens.row;
import static com.garbetec.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QinsuFragmentTest {

    /**
     * app is not a rule field on its own. It takes part only through the chain below, which fixes
     * its order relative to screens.
     */
    private final AppRule app = new AppRule();
    private final Screens screens = new Screens(app);
    @Rule
    public final RuleChain rules = RuleChain.outerRule(app).around(screens);

    @Test
    public void headerShowsTagsQuotationCounterAndNoticesAndAPullReloadsThemOnce() throws Exception {
        app.signIn("13800000011");
        View tab = screens.confideTab();
        ViewFlipper notices = tab.findViewById(R.id.view_flipper_main);
        // The counter is six separate digit views joined, here reading 001286.
        app.await(() -> notices.getChildCount() == 2 && counter(tab).equals("001286"));
        assertEquals("[情感困扰, 职场压力, 家庭关系, 失眠焦虑]", texts(tab.findViewById(R.id.taglist)).toString());
        assertEquals("49.9/30分钟", text(tab, R.id.tv_price));
        assertEquals("快捷倾诉时间为08:00至23:00", text(tab, R.id.tv_time));
        assertEquals("用户139****2231 向林静倾诉了30分钟", text(notices.getChildAt(0), R.id.tv_txt));
        // With no paid order, the order banner stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.rel_order).getVisibility());

        // A paid order for counsellor 20005 should raise the counter by one to 001287 after the
        // refresh and put the buyer's notice first.
        screens.paidOrder("20005");
        ((TwinklingRefreshLayout) tab.findViewById(R.id.swipe)).startRefresh();
        app.await(() -> counter(tab).equals("001287") && text(notices.getChildAt(0), R.id.tv_txt).startsWith("用户138****0011"));
        assertEquals("用户138****0011 向刘芳购买了30分钟倾诉", text(notices.getChildAt(0), R.id.tv_txt));
        assertEquals(3, notices.getChildCount());
        // The tags stay at four, so the reload replaces them instead of adding a second set.
        assertEquals(4, ((ViewGroup) tab.findViewById(R.id.taglist)).getChildCount());
    }

    @Test
    public void counsellorsPageToTheEndWithTheirStatusTagsAndOrder() throws Exception {
        app.signIn("13800000012");
        screens.paidOrder("20005");
        View tab = screens.confideTab();
        ListView list = tab.findViewById(R.id.listview);
        // One extra row plus three counsellors. After paging there are five counsellors and one
        // more trailing row, seven in all.
        assertEquals(1 + 3, list.getCount());
        View first = row(tab, 0);
        assertEquals("林静", text(first, R.id.tv_name));
        assertEquals("[情绪管理, 亲子关系]", texts(first.findViewById(R.id.taglist)).toString());
        assertEquals("资质证书", text(first, R.id.tv_level));
        assertEquals("312人倾诉", text(first, R.id.tv_num));
        // The status icon is identified by the mipmap it was created from.
        assertEquals(R.mipmap.jtz1, icon(first, R.id.iv_status));

        list.setSelection(3);
        app.await(() -> list.getCount() == 1 + 5 + 1);
        assertEquals(R.mipmap.lxz1, icon(row(tab, 2), R.id.iv_status));
        View liu = row(tab, 4);
        assertEquals("刘芳", text(liu, R.id.tv_name));
        assertEquals(R.mipmap.kxz1, icon(liu, R.id.iv_status));
        // The paid order for 20005 belongs to this counsellor, so the call button offers to
        // continue.
        assertEquals("继续倾诉", text(liu, R.id.tv_call));
        assertEquals("206人倾诉", text(liu, R.id.tv_num));
        String lastPage = screens.answered("confide/listConsultant");
        list.setSelection(6);
        // An always-true wait only lets pending work run. The last answer must then be unchanged,
        // so no further page was requested past the end.
        app.await(() -> true);
        assertEquals(lastPage, screens.answered("confide/listConsultant"));

        // Position 1 is the first counsellor, because position 0 is the extra row.
        list.performItemClick(list.getChildAt(0), 1, 1);
        Intent details = shadowOf(screens.home).getNextStartedActivity();
        assertEquals(QinsuDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("20001", details.getStringExtra("id"));
    }

    @Test
    public void aRecycledRowShowsNoTagsOfTheCounsellorBefore() throws Exception {
        app.backend.seed.getAsJsonArray("consultants").get(1).getAsJsonObject().add("tagList", new JsonArray());
        app.signIn("13800000014");
        View tab = screens.confideTab();
        ListView list = tab.findViewById(R.id.listview);
        // Position 2 is the second seeded counsellor, whose tags were emptied. Reusing row 0's
        // view must not carry row 0's tags over.
        View chen = list.getAdapter().getView(2, row(tab, 0), list);
        assertEquals("陈一鸣 []", text(chen, R.id.tv_name) + " " + texts(chen.findViewById(R.id.taglist)));
    }

    @Test
    public void theCounsellorListStaysWholeWhileAPullReloadsIt() throws Exception {
        app.signIn("13800000012");
        View tab = screens.confideTab();
        ListView list = tab.findViewById(R.id.listview);
        pull(tab.findViewById(R.id.swipe));
        // the finger goes on to scroll the list before the reload answers
        list.scrollListBy(300);
        app.await(() -> list.getCount() > 1 && text(row(tab, 0), R.id.tv_name).equals("林静"));
    }

    @Test
    public void aBusyOrOfflineCounsellorCannotBeCalled() throws Exception {
        app.signIn("13800000013");
        View tab = screens.confideTab();
        row(tab, 0).findViewById(R.id.tv_call).performClick();
        app.await(() -> "倾诉师正在通话中，请稍后再拨".equals(ShadowToast.getTextOfLatestToast()));
        row(tab, 2).findViewById(R.id.tv_call).performClick();
        app.await(() -> "倾诉师当前不在线".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused call creates an order or starts a screen.
        assertEquals(0, screens.orders().size());
        assertNull(shadowOf(screens.home).getNextStartedActivity());
    }

    @Test
    public void anUnfinishedImmediateConfideShowsItsBannerWhichCallsAgain() throws Exception {
        app.signIn("13800000014");
        // An order created with no counsellor counts as an unfinished immediate confide and should
        // make the banner appear.
        JsonObject order = screens.paidOrder(null);
        View tab = screens.confideTab();
        View banner = tab.findViewById(R.id.rel_order);
        app.await(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        MyQinsuOrderActivity mine = (MyQinsuOrderActivity) screens.next(screens.home);
        assertEquals("订单号：" + order.get("orderNo").getAsString(), text(mine, R.id.tv_order));
        assertEquals("待完成", text(mine, R.id.tv_status));
        assertEquals("剩余时长：30分钟", text(mine, R.id.tv_time_only));
        assertEquals("倾诉时长：30分钟", text(mine, R.id.tv_time1));
        assertEquals("已用时长：0分钟", text(mine, R.id.tv_time2));

        mine.findViewById(R.id.tv_call).performClick();
        Intent wait = screens.awaitNext(mine);
        assertEquals(HxCallWaitActivity.class.getName(), wait.getComponent().getClassName());
        JsonObject water = order.getAsJsonArray("orderWaterInfoList").get(0).getAsJsonObject();
        // Calling again passes the order number of the order's first water record.
        assertEquals(water.get("orderWaterNo").getAsString(), wait.getStringExtra("orderNo"));

        // iv_close hides the banner.
        tab.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void withoutAQuotationNeitherApplyingNorTheBannerGoesOn() throws Exception {
        app.signIn("13800000015");
        screens.paidOrder(null);
        // The seed's quotation is changed after the order is made, and the home screen is started
        // afterwards so the tab reads the changed seed.
        app.backend.seed.getAsJsonObject("confide").addProperty("quotation", "none");
        screens.home = screens.start(HomeMainActivity.class, new Intent().putExtra("page", 2));
        View tab = null;
        // The loop keeps the view of the last QinsuFragment among the attached fragments.
        for (Fragment f : screens.home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof QinsuFragment ? f.getView() : tab;
        }
        View banner = tab.findViewById(R.id.rel_order);
        app.await(() -> banner.getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.rel_sure).performClick();
        banner.performClick();
        // Neither the apply button nor the visible banner may start a screen.
        assertNull(shadowOf(screens.home).getNextStartedActivity());
    }

    private static String counter(View tab) {
        int[] ids = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5, R.id.tv_num6};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(text(tab, id));
        }
        return s.toString();
    }

    /**
     * Every child of the tag group is treated as a TextView.
     */
    private static List<String> texts(ViewGroup tags) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            list.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return list;
    }

    /**
     * Robolectric's drawable shadow reports the resource id that the drawable was loaded from.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
