/*
 * Exercises PersonalSettingActivity and the screens it opens against AppRule's backend: avatar
 * upload, nickname editing, phone binding and change, WeChat binding, sharing, the privacy page,
 * the update check and logout. settings() grants permissions, builds the activity and waits until
 * the nickname view shows the expected name, which marks the profile answer as arrived. Tests then
 * click views and feed results back with receiveResult. They check both the views and what the
 * backend or LocalCache now holds. Follow-on screens come from app.next or are built from a
 * captured intent.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.garbetec.AppRule;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.base.UntilScreen;
import com.garbetec.views.DialogNewVersion;
import com.garbetec.views.DialogShare;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.garbetec.Screens.imLogin;
import static com.garbetec.activity.PersonKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalSettingActivityTest {

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Camera and storage permissions are granted before the activity is built. The controller is
     * returned so tests can drive pause and resume.
     */
    private ActivityController<PersonalSettingActivity> settings(String nick) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PersonalSettingActivity> controller = Robolectric.buildActivity(PersonalSettingActivity.class).setup();
        app.await(() -> text(controller.get(), R.id.person_setting_nick_tv).equals(nick));
        return controller;
    }

    @Test
    public void avatarFromCameraOrAlbumIsCompressedUploadedAndShown() throws Exception {
        UserInfo me = app.signIn("13800000021");
        PersonalSettingActivity s = settings("用户10001").get();
        ImageView avatar = s.findViewById(R.id.activity_person_setting_head_img);

        s.findViewById(R.id.activity_person_setting_head_img_lay).performClick();
        // The dialog's camera item must start ACTION_IMAGE_CAPTURE for a result, with an
        // EXTRA_OUTPUT uri to write into.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a red 600x400 JPEG to that uri itself, then reports RESULT_OK with no
        // data. The screen must therefore read the picture from the uri it supplied.
        Bitmap red = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = s.getContentResolver().openOutputStream(output)) {
            red.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        app.await(() -> PersonKit.near(PersonKit.shownColor(avatar), Color.RED));
        // The test downloads the file at the URL the profile now reports. Its width must equal
        // 200dp in pixels, which shows the 600-pixel-wide photo was scaled before upload.
        String url = PersonKit.profile(app, me.getUserToken()).getString("headImage");
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        Bitmap stored = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(UntilScreen.dip2px(200), stored.getWidth());
        assertEquals(url, LocalCache.getUserInfo(s).getHeadImage());

        s.findViewById(R.id.activity_person_setting_head_img_lay).performClick();
        // The album item must start ACTION_GET_CONTENT. The result hands back a file uri of a blue
        // picture, which must replace the avatar and give the profile a new URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent album = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File blue = PersonKit.picture(s.getCacheDir(), "blue.jpg", Color.BLUE);
        shadowOf(s).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blue)));
        app.await(() -> PersonKit.near(PersonKit.shownColor(avatar), Color.BLUE));
        assertFalse(url.equals(PersonKit.profile(app, me.getUserToken()).getString("headImage")));
    }

    @Test
    public void newNicknameIsStoredAndShownAfterReturn() throws Exception {
        UserInfo me = app.signIn("13800000022");
        PersonalSettingActivity s = settings("用户10001").get();
        s.findViewById(R.id.activity_person_setting_nick_lay).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        // The nickname row starts the edit screen with request code 1000. That screen is then
        // built from the captured intent and prefilled with the current name.
        assertEquals(1000, asked.requestCode);
        PersonNickNameSettingActivity edit = Robolectric.buildActivity(PersonNickNameSettingActivity.class, asked.intent).setup().get();
        EditText field = edit.findViewById(R.id.person_nick_name_setting_edit);
        assertEquals("用户10001", field.getText().toString());
        // A whitespace-only name is rejected with a toast and the screen stays open.
        field.setText("  ");
        edit.findViewById(R.id.activity_img_confirm).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        field.setText("小林");
        edit.findViewById(R.id.activity_img_confirm).performClick();
        app.await(edit::isFinishing);
        // A valid name finishes the edit screen with result code 1001 after the backend has stored
        // it.
        assertEquals(1001, shadowOf(edit).getResultCode());
        assertEquals("小林", PersonKit.profile(app, me.getUserToken()).getString("nickName"));

        // Only the result code is delivered, with null data, so the settings screen must show the
        // name the edit screen saved.
        shadowOf(s).receiveResult(asked.intent, shadowOf(edit).getResultCode(), null);
        app.await(() -> text(s, R.id.person_setting_nick_tv).equals("小林"));
        assertEquals("小林", LocalCache.getUserInfo(s).getNickName());
    }

    @Test
    public void phoneIsBoundWithAnSmsCode() throws Exception {
        // The user signs in with a WeChat-style login body (platform type 2), so no phone is
        // attached and the phone row reads unbound.
        PersonKit.signInWith(app, "{\"platformType\":\"2\",\"platformUid\":\"wx-u51\",\"nickName\":\"阿明\"}");
        ActivityController<PersonalSettingActivity> controller = settings("阿明");
        PersonalSettingActivity s = controller.get();
        assertEquals("未绑定", text(s, R.id.activity_person_setting_phone_tv));
        s.findViewById(R.id.activity_person_setting_phone_lay).performClick();
        Activity bind = app.next(s);
        assertEquals(PersonBindPhoneActivity.class, bind.getClass());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000051");
        bind.findViewById(R.id.tv_send_code).performClick();
        app.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = bind.findViewById(R.id.et_code);
        code.setText("000000");
        // A wrong code shows the error toast and keeps the bind screen open. The code that
        // app.smsCode returns then completes the binding.
        bind.findViewById(R.id.btn_sure).performClick();
        app.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        code.setText(app.smsCode("13800000051"));
        bind.findViewById(R.id.btn_sure).performClick();
        app.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the settings screen reload the profile, which now carries the
        // bound number.
        controller.pause().resume();
        app.await(() -> text(s, R.id.activity_person_setting_phone_tv).equals("13800000051"));
    }

    @Test
    public void boundPhoneIsChangedByCheckingTheOldNumberFirst() throws Exception {
        UserInfo me = app.signIn("13800000061");
        PersonalSettingActivity s = settings("用户10001").get();
        s.findViewById(R.id.activity_person_setting_phone_lay).performClick();
        // With a phone already bound, the row opens a screen showing that number. Its confirm
        // button opens the change screen with the old number filled in and locked.
        Activity mine = app.next(s);
        assertEquals("13800000061", text(mine, R.id.tv_phone));
        mine.findViewById(R.id.btn_sure).performClick();
        Activity change = app.next(mine);
        EditText phone = change.findViewById(R.id.et_phone);
        EditText code = change.findViewById(R.id.et_code);
        assertEquals("13800000061", phone.getText().toString());
        assertFalse(phone.isEnabled());

        change.findViewById(R.id.tv_send_code).performClick();
        app.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("000000");
        // A wrong code for the old number leaves the field locked. The right code unlocks it and
        // the tip then asks for the new number.
        change.findViewById(R.id.btn_sure).performClick();
        app.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isEnabled());
        code.setText(app.smsCode("13800000061"));
        change.findViewById(R.id.btn_sure).performClick();
        app.await(phone::isEnabled);
        assertEquals("请输入新的手机号", text(change, R.id.tv_tip));

        // The second round sends a code to the new number and verifies it. The screen must close
        // with a success toast and the profile must hold the new mobile.
        phone.setText("13800000062");
        change.findViewById(R.id.tv_send_code).performClick();
        app.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(app.smsCode("13800000062"));
        change.findViewById(R.id.btn_sure).performClick();
        app.await(change::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000062", PersonKit.profile(app, me.getUserToken()).getString("mobile"));
    }

    @Test
    public void weChatBindingInviteDialogPrivacyPageAndUpdateCheck() throws Exception {
        UserInfo me = app.signIn("13800000071");
        PersonalSettingActivity s = settings("用户10001").get();
        assertEquals("未绑定", text(s, R.id.tv_wx));
        // Tapping the WeChat row binds in place. The label and toast change, and the profile gains
        // a unionid with a backend-set prefix.
        s.findViewById(R.id.lin_wx_bind).performClick();
        app.await(() -> text(s, R.id.tv_wx).equals("已绑定"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PersonKit.profile(app, me.getUserToken()).getString("unionid").startsWith("wx-standin-"));

        // The recommend row shows a DialogShare, which is dismissed before the next steps.
        s.findViewById(R.id.activity_person_setting_reconment_lay).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof DialogShare && share.isShowing());
        share.dismiss();

        // The privacy row opens WebViewActivity with the page address in extra "url".
        s.findViewById(R.id.activity_person_setting_yinsi_lay).performClick();
        Intent privacy = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/privacy_greement.html", privacy.getStringExtra("url"));

        assertEquals("v1.0.0", text(s, R.id.tv_version));
        // The version row starts an update check, and its asynchronous answer must show a
        // DialogNewVersion.
        s.findViewById(R.id.lin_version).performClick();
        app.await(() -> ShadowDialog.getLatestDialog() instanceof DialogNewVersion);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileWithoutWeChatShowsUnboundOnEveryResume() throws Exception {
        UserInfo me = app.signIn("13800000073");
        ActivityController<PersonalSettingActivity> c = settings("用户10001");
        // the screen loads the profile on create and on resume: both answers land before the change
        app.await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Both profile answers have landed at this point, and with no unionid the WeChat label
        // reads unbound.
        assertEquals("未绑定", text(c.get(), R.id.tv_wx));
        // The nickname is changed on the backend. The new nick showing after resume proves that
        // the resume load has landed before the WeChat label is checked again.
        app.post("constomer/updateInfo", "{\"userToken\":\"" + me.getUserToken() + "\",\"nickName\":\"小周\"}");
        c.pause().resume();
        app.await(() -> text(c.get(), R.id.person_setting_nick_tv).equals("小周"));
        assertEquals("未绑定", text(c.get(), R.id.tv_wx));
    }

    @Test
    public void logOutForgetsTheTokenClearsTheUserLeavesImAndOpensLogin() throws Exception {
        UserInfo me = app.signIn("13800000081");
        // imLogin signs the IM client in as this user, so logout can be seen leaving it.
        imLogin(me.getUserId());
        PersonalSettingActivity s = settings("用户10001").get();
        assertEquals(me.getUserId(), EMClient.getInstance().getCurrentUser());
        // Logout runs synchronously on the click: it starts LoginActivity, finishes the screen,
        // leaves IM and clears the cached token and the app's user id.
        s.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(LocalCache.getUserInfo(s).getUserToken());
        assertNull(BaseApplicaiton.getApplication().getUserInfo().getUserId());
        // The server-side logout lands later, so the test polls until a profile request with the
        // old token answers code -2016. The lambda cannot throw checked exceptions, so they are
        // rethrown as AssertionError.
        app.await(() -> {
            try {
                return PersonKit.answer(app, me.getUserToken()).getInt("code") == -2016;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
