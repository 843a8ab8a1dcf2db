/*
 * Drives the home screen under Robolectric against the AppRule's backend. It covers tab switching,
 * back navigation, EventBus page jumps, logout on an expired session, the version-update dialog in
 * normal and forced mode, and an incoming chat message. The five tab tables are parallel arrays
 * indexed by tab position, and assertTab walks them to check the pager page, icon and label colour
 * of every tab at once. Each test builds its own activity through home(), and the @After hook
 * signs the IM client out so no test inherits another's chat user.
 */
package com.garbetec.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.fragment.MainFragment;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.views.DialogNewVersion;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    @After
    public void imLogout() {
        // Logging out after every test keeps the IM client's current user from carrying into the
        // next test, which matters because tests assert it is null or equals the user they just
        // signed in.
        EMClient.getInstance().logout(true);
    }

    /**
     * TABS, ICONS, TEXTS, ON and OFF must keep the same length and tab order, since assertTab
     * loops over TABS.length and reads the others at the same index.
     */
    private static final int[] TABS = {R.id.tab_menu_first_page, R.id.tab_menu_ask, R.id.tab_menu_qinsu, R.id.tab_menu_advise, R.id.tab_menu_person};
    private static final int[] ICONS = {R.id.tab_menu_first_page_img, R.id.tab_menu_ask_img, R.id.tab_menu_qinsu_img, R.id.tab_menu_advise_img, R.id.tab_menu_person_img};
    private static final int[] TEXTS = {R.id.tab_menu_first_page_tv, R.id.tab_menu_ask_tv, R.id.tab_menu_qinsu_tv, R.id.tab_menu_advise_tv, R.id.tab_menu_person_tv};
    private static final int[] ON = {R.mipmap.sye2, R.mipmap.wenda2, R.mipmap.qsu2, R.mipmap.zix2, R.mipmap.wode2};
    private static final int[] OFF = {R.mipmap.sye1, R.mipmap.wenda1, R.mipmap.qsu1, R.mipmap.zix1, R.mipmap.wode1};

    private static HomeMainActivity home() {
        return Robolectric.buildActivity(HomeMainActivity.class).setup().get();
    }

    /**
     * Two drawables match when their constant states are equal, as they are when both come from
     * the same resource; an ImageView with no drawable gives false instead of throwing.
     */
    private static boolean shows(ImageView view, int res) {
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                .equals(ContextCompat.getDrawable(view.getContext(), res).getConstantState());
    }

    /**
     * Exactly one tab may look selected. For tab 2, the pager must show page 2, tab 2 must show
     * its ON icon in textcolor_blue, and the other four must show their OFF icons in textcolor3.
     */
    private static void assertTab(HomeMainActivity home, int tab) {
        assertEquals(tab, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            assertTrue("icon of tab " + i, shows(home.findViewById(ICONS[i]), i == tab ? ON[i] : OFF[i]));
            assertEquals(ContextCompat.getColor(home, i == tab ? R.color.textcolor_blue : R.color.textcolor3),
                    ((TextView) home.findViewById(TEXTS[i])).getCurrentTextColor());
        }
    }

    @Test
    public void tabsSwitchPagesAndIconsBackAndEventsReturnToThem() throws Exception {
        app.signIn("13800000010");
        HomeMainActivity home = home();
        assertTab(home, 0);
        // Clicking from the last tab down to the first visits every tab and ends on tab 0, so each
        // click has to change the page to pass.
        for (int tab = 4; tab >= 0; tab--) {
            home.findViewById(TABS[tab]).performClick();
            assertTab(home, tab);
        }
        home.findViewById(TABS[2]).performClick();
        // Back from another tab returns to tab 0 instead of closing, and a second back on tab 0
        // must still leave the activity open.
        home.onBackPressed();
        assertTab(home, 0);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Each event is posted while tab 0 is showing, so the page reached comes from the event
        // alone: index_4 goes to tab 3, index_5 to tab 2, and index_6 and index_7 both go to tab
        // 1.
        String[] events = {"index_4", "index_5", "index_6", "index_7"};
        int[] tabs = {3, 2, 1, 1};
        for (int i = 0; i < events.length; i++) {
            home.findViewById(TABS[0]).performClick();
            EventBus.getDefault().post(events[i]);
            assertTab(home, tabs[i]);
        }
    }

    @Test
    public void expiredSessionClearsTheUserClosesScreensAndOpensLoginWithTheMessage() throws Exception {
        // The user is stored in both LocalCache and the application object before the screen
        // starts, carrying a token the backend is expected to reject as expired.
        UserInfo stale = new UserInfo();
        stale.setUserId("10001");
        stale.setUserToken("token-of-another-server");
        LocalCache.saveUserInfo(RuntimeEnvironment.getApplication(), stale);
        BaseApplicaiton.getApplication().setUserInfo(stale);
        HomeMainActivity home = home();
        // Only once the home screen has finished are the cleared cache token, the cleared
        // application user, the ended IM session and the opened login screen checked.
        app.await(home::isFinishing);
        assertNull(LocalCache.getUserInfo(RuntimeEnvironment.getApplication()).getUserToken());
        assertNull(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        assertNull(EMClient.getInstance().getCurrentUser());
        LoginActivity login = (LoginActivity) app.next(home);
        assertTrue(login.getIntent().getBooleanExtra("logout", false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_center).performClick();
        assertFalse(dialog.isShowing());
    }

    private Dialog versionDialog() {
        // Another dialog can be the latest one while the version check runs, so the wait holds
        // until the latest dialog is a DialogNewVersion.
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogNewVersion);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsItWithProgress() throws Exception {
        home();
        Dialog dialog = versionDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView progress = dialog.findViewById(R.id.progress);
        List<String> shown = new ArrayList<>();
        // The progress label is overwritten as the download runs, so the watcher records every
        // text it showed; the final text alone could not prove that 100.00% appeared.
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        dialog.findViewById(R.id.updata).performClick();
        app.await(() -> "下载完成，点击安装".equals(progress.getText().toString()));
        assertTrue(shown.contains("下载进度：100.00%"));
        // The file must land at this fixed path and hold exactly the served bytes, a single text
        // line. The toast that follows reports that the package check failed, and del then closes
        // the dialog.
        File apk = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.garbetec/yxl.apk");
        assertEquals("update package app-1.1.0.apk\n", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.del).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        // Setting updateType to 1 in the seeded appVersion record makes the update forced, so back
        // and del no longer dismiss the dialog.
        app.backend.seed.getAsJsonObject("appVersion").addProperty("updateType", 1);
        HomeMainActivity home = home();
        Dialog dialog = versionDialog();
        dialog.onBackPressed();
        dialog.findViewById(R.id.del).performClick();
        assertTrue(dialog.isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("必须更新最新版后才可以使用", ((TextView) prompt.findViewById(R.id.dialog_msg)).getText().toString());
        // The prompt's right button closes only the prompt; a second del followed by the prompt's
        // left button finishes the home screen.
        prompt.findViewById(R.id.dialog_right).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void chatMessageRaisesNotificationAndRedMessageIcon() throws Exception {
        UserInfo user = app.signIn("13800000012");
        HomeMainActivity home = home();
        assertEquals(user.getUserId(), EMClient.getInstance().getCurrentUser());
        MainFragment main = null;
        // The loop keeps the last MainFragment it finds; if there is none, main stays null and the
        // getView call fails the test.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                main = (MainFragment) f;
            }
        }
        ImageView icon = main.getView().findViewById(R.id.iv_main_message);
        // The icon must not start red, so the later red state can only come from the delivered
        // message.
        assertFalse(shows(icon, R.mipmap.xiaoxi_red));
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("20001");
        message.addBody(new EMTextMessageBody("你好"));
        EMClient.deliver(message);
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        app.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("聊天消息", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shows(icon, R.mipmap.xiaoxi_red));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("20001", EMConversation.EMConversationType.Chat, false).getUnreadMsgCount());
    }
}
