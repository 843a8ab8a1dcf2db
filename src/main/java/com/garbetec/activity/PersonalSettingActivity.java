/*
 * Shows and edits the signed-in user's profile settings: avatar, nickname, phone, WeChat binding,
 * app version, sharing, privacy page and logout. Every onResume runs initData, which fetches the
 * profile from the server, copies its fields into the cached mUserInfo, saves it with LocalCache
 * and redraws the rows. Taps on the avatar and share rows first request permissions through
 * PermissionGen, and the granted result reaches the annotated methods by request code. A finished
 * avatar upload, a successful WeChat bind and a successful child screen all call initData again.
 * Leaving the screen posts a refresh event on EventBus.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myapplication.databinding.YxlActivityPersonSettingLayBinding;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.EditionEntity;
import com.garbetec.entity.EventBusMsgType;
import com.garbetec.entity.ShareInfoEntity;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DialogUtils;
import com.garbetec.utils.SimpleRxGalleryFinal;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilPackage;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogCamera;
import com.garbetec.views.DialogNewVersion;
import com.garbetec.views.DialogShare;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;

public class PersonalSettingActivity extends BaseSecondActivity {
    /**
     * Created in initView; it posts the photo-failure toast onto the thread that created it, and
     * receives an empty message after a successful WeChat bind.
     */
    private Handler mHandler;
    LinearLayout lin_version;
    /**
     * Replaced by getUserInfo() on every initData call, then overwritten field by field from the
     * server reply; onClick reads its mobile and unionid to choose the phone screen and to decide
     * whether binding may start.
     */
    UserInfo mUserInfo;
    ImageView mHeadImageView;
    TextView mPhoneView;
    TextView mNickNameView;
    TextView logout;
    TextView tvVer;
    private ProgressDialog mProgressDialog;
    private DialogCamera.Builder mBuilder;
    private static final int RESULT_CODE_STARTCAMERA = 200;
   private YxlActivityPersonSettingLayBinding binding;
   LinearLayout lin_wx;
   TextView tvWx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yxl_activity_person_setting_lay);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mHeadImageView = findViewById(R.id.activity_person_setting_head_img);
        mPhoneView = findViewById(R.id.activity_person_setting_phone_tv);
        mNickNameView = findViewById(R.id.person_setting_nick_tv);
        logout = findViewById(R.id.tv_logout);
        lin_version = findViewById(R.id.lin_version);
        tvVer = findViewById(R.id.tv_version);
        // Prefixes the package version name with "v", so a version name of 1.2 shows as "v1.2".
        tvVer.setText("v" + UntilPackage.getVersionName(BaseApplicaiton.getApplication()));
        lin_wx = findViewById(R.id.lin_wx_bind);
        tvWx = findViewById(R.id.tv_wx);
        // Only the WeChat row and logout are routed to this activity's onClick here; the version
        // row gets its own listener below.
        lin_wx.setOnClickListener(this);
        logout.setOnClickListener(this);
        mHandler = new Handler();
        lin_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Sends an empty parameter map; the reply is parsed as a whole response, not its
                // data part.
                UntilHttp.HttpRequest(mContext, ConstanUrl.getNewest, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        EditionEntity editionEntity = (new Gson()).fromJson(response, EditionEntity.class);
                        // Exact string comparison, so any difference between the local and server
                        // version strings opens the update dialog, and only an identical string
                        // shows the up-to-date toast.
                        if (!UntilPackage.getVersionName(mContext).equals(editionEntity.getData().getVersion())) {
                            DialogNewVersion.Builder builder = new DialogNewVersion.Builder(mContext);
                            builder.create(editionEntity).show();
                        } else {
                            UntilToast.ShowToast("当前版本已是最新了");
                        }
                    }

                    @Override
                    public void onError(String msg, String response) {
                        UntilLog.E("" + msg);
                    }
                });
            }
        });
        super.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in child screens, such as a new nickname or
        // a bound phone, show when the user returns.
        initData();
    }

    @Override
    public void initData() {
        mUserInfo = getUserInfo();
        Map<String, String> map = new HashMap<>();
        // Viewer and owner are the same id, so the request asks for the user's own profile.
        map.put("viewerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        map.put("ownerUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.getConstomerInfo, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Parses the data part of the reply, unlike the version check, which parses the
                // full response.
                UserInfo userInfo = (new Gson()).fromJson(data, UserInfo.class);
                mUserInfo.setUsername(userInfo.getUsername());
                mUserInfo.setNickName(userInfo.getNickName());
                // Concatenating with "" turns a null into the text "null", which is why the check
                // below reads the freshly parsed userInfo instead of mUserInfo.
                mUserInfo.setHeadImage(userInfo.getHeadImage() + "");
                mUserInfo.setMobile(userInfo.getMobile());
                mUserInfo.setUnionid(userInfo.getUnionid());
                // The merged profile is cached before the rows are drawn, so other screens reading
                // LocalCache see the same values.
                LocalCache.saveUserInfo(mContext, mUserInfo);
                if (userInfo.getHeadImage() == null || userInfo.getHeadImage().toString().isEmpty()) {
                    UntilGlide.loadCircleImage(PersonalSettingActivity.this, R.mipmap.head, mHeadImageView);
                } else {
                    UntilGlide.loadCircleImage(PersonalSettingActivity.this, mUserInfo.getHeadImage(), mHeadImageView);
                }
                if (TextUtils.isEmpty(mUserInfo.getMobile())) {
                    // An empty or missing mobile shows the unbound text, and onClick then opens
                    // the bind screen instead of the phone screen.
                    mPhoneView.setText(getResources().getString(R.string.activity_person_setting_un_bind));
                } else {
                    mPhoneView.setText(mUserInfo.getMobile());
                }
                UntilLog.E(userInfo.getUnionid());
                // An empty or missing unionid shows the row as unbound. onClick starts binding only
                // in that state.
                if (TextUtils.isEmpty(mUserInfo.getUnionid())) {
                    tvWx.setText("未绑定");
                } else {
                    tvWx.setText("已绑定");
                }
                mNickNameView.setText(mUserInfo.getNickName());


            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);

            }
        });
    }

    @Override
    public String getTitleString() {
        return getString(R.string.person_fragment_setting);
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether or not anything changed, so subscribers reload the user
        // info after this screen closes.
        EventBus.getDefault().post(EventBusMsgType.REFESH_USER_INFO);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_person_setting_head_img_lay:
                // The picker does not open here; it opens only from PermissionSuccess_CAMERA once
                // all three permissions are granted.
                requestPermission(mContext);
                break;
            case R.id.activity_person_setting_nick_lay:
                // onActivityResult reloads on RESPONSE_SUCCESS_CODE whatever the request code is.
                BaseTools.startActivityForResult(this, PersonNickNameSettingActivity.class, REQUEST_CODE);
                break;
            case R.id.activity_person_setting_phone_lay:
                // Branches on the cached mobile from the last initData, so an unbound user goes to
                // binding and a bound one to the phone page.
                if (TextUtils.isEmpty(mUserInfo.getMobile())) {
                    BaseTools.startActivity(this, PersonBindPhoneActivity.class);
                } else {
                    BaseTools.startActivity(this, PersonalMyPhone.class);
                }
                break;
            case R.id.activity_person_setting_reconment_lay:
                // The request code must match the @PermissionSuccess method, which
                // opens the share dialog.
                PermissionGen.with(mContext)
                        .addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_STORAGE)
                        .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.activity_person_setting_yinsi_lay:
                // WebViewActivity receives the page title and address as the "title" and "url"
                // extras.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "隐私保护");
                intent.putExtra("url", "https://app.example/privacy_greement.html");
                startActivity(intent);
                break;
            case R.id.tv_logout:
                // The server logout is fired without waiting for its result. The app-level user is
                // then replaced with an empty UserInfo, the cache is cleared and refilled with an
                // empty one, the app exits its screens, the login screen starts and the chat
                // client logs out last.
                logout();
                BaseApplicaiton.getApplication().setUserInfo(new UserInfo());
                LocalCache.clearUserInfo(mContext);
                LocalCache.saveUserInfo(mContext, new UserInfo());
                BaseApplicaiton.getApplication().exit();
                BaseTools.startActivity(mContext, LoginActivity.class);
                EMClient.getInstance().logout(true);
                break;
            case R.id.lin_wx_bind:
                if (!TextUtils.isEmpty(mUserInfo.getUnionid())) {
                    // Returning here also skips super.onClick when the account is already bound.
                    return;
                }
                bindWx();


                break;
        }
        // Runs for every id not returned from above, including ids this switch does not handle.
        super.onClick(v);
    }

    /**
     * Both callbacks are empty, so a failed server logout goes unreported while local logout still
     * proceeds.
     */
    private void logout() {
        Map<String, String> map = new HashMap<>();
        UntilHttp.HttpRequest(mContext, ConstanUrl.logout, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {

            }
        });
    }

    private void bindWx() {
        // Every end of the flow below dismisses this loading view: the auth error and cancel
        // callbacks, and both callbacks of the bind request.
        showLoading();
        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Map<String, String> bindmap = new HashMap<>();
                // Maps the platform's iconurl, name, gender and uid values onto the server's
                // avatarUrl, nickName, sex and unionid fields.
                bindmap.put("avatarUrl", map.get("iconurl"));
                bindmap.put("nickName", map.get("name"));
                String sex;
                // "男" gives "1", "女" first gets "0" and is then overwritten with "2", and any
                // other gender text stays "0".
                if (map.get("gender").equals("男")) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                if (map.get("gender").equals("女")) {
                    sex = "2";
                }
                bindmap.put("sex", sex);
                bindmap.put("unionid", map.get("uid"));
                UntilHttp.HttpRequest(mContext, ConstanUrl.bindWeChat, bindmap, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String data, String response) {
                        dismissLoading();
                        // Sends empty message 0 with no delay to mHandler.
                        mHandler.sendEmptyMessageDelayed(0, 0);
                        UntilToast.ShowToast("绑定成功");
                        // Reloading refreshes mUserInfo's unionid, so the row switches to bound
                        // and later taps return early in onClick.
                        initData();
                    }

                    @Override
                    public void onError(String msg, String response) {
                        UntilToast.ShowToast(msg);
                        dismissLoading();
                    }
                });
                // Runs right after the bind request is queued, without waiting for it, and all of
                // its callbacks do nothing.
                UMShareAPI.get(mContext).deleteOauth(mContext, share_media, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int action) {

                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Uses the application context for the toast, and dismisses the loading view so
                // the screen is usable again.
                Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESPONSE_SUCCESS_CODE) {
            initData();
        }
        // Every result is also handed to SimpleRxGalleryFinal, whatever its codes, so returns from
        // the camera or gallery reach the picker.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestPermission(Activity activity) {
        // The request code pairs with the PermissionSuccess and PermissionFail methods for it. A
        // grant opens the avatar picker.
        PermissionGen.with(mContext)
                .addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_CAMERA)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen matches the request code and calls the method annotated with
        // PermissionSuccess or PermissionFail for it.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_CAMERA)
    private void PermissionSuccess_CAMERA() {
        handleModifyHeadImage(mContext);
    }

    /**
     * A denial does nothing, so tapping the avatar row just gives no visible response.
     */
    @PermissionFail(requestCode = ConstantPermission.PERMISSIONS_REQUEST_CAMERA)
    private void PermissionFail_CAMERA() {
    }

    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_STORAGE)
    private void PermissionSuccess_STORAGE() {
        // Builds the share payload locally: a title made of the username and invitation text, a QR
        // address whose id query is the current userId, type "2" and empty content and image.
        DialogShare.Builder builder = new DialogShare.Builder(mContext);
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        ShareInfoEntity.ResultBean resultBean = new ShareInfoEntity.ResultBean();
        resultBean.setTitle(BaseApplicaiton.getApplication().getUserInfo().getUsername() + "邀请你登陆i心理app");
        resultBean.setContent("");
        resultBean.setQr_url("http://dev.example/share/index.html?id=" + BaseApplicaiton.getApplication().getUserInfo().getUserId());
        resultBean.setImg("");
        resultBean.setType("2");
        shareInfoEntity.setResult(resultBean);
        builder.setShareInfo(shareInfoEntity);
        builder.create().show();
    }

    private void handleModifyHeadImage(Activity context) {
        // The dialog builder is created once and reused; each call sets crop, size and the photo
        // callback again before showing a new dialog.
        if (mBuilder == null) {
            mBuilder = new DialogCamera.Builder(context);
        }
        mBuilder
                .setCrop(false)
                .setBitmapMaxSize(200)      //选择照片后压缩图片的最大长宽值
                .setOnPhotoReturn(new DialogCamera.OnPhotoReturn() {
                    @Override
                    public void onHanlderSuccess(final Bitmap bitmap, final File file) {
                        // Only the compressed file is uploaded; the returned bitmap is not used.
                        uploadFile(mContext, file);
                    }

                    @Override
                    public void onHanlderFailure(final String errorMsg) {
                        UntilLog.E(errorMsg);
                        // The toast is posted through mHandler, and is skipped if the handler was
                        // never created in initView.
                        if (mHandler != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showToast(mContext, errorMsg);
                                }
                            });
                        }
                    }
                }).create().show();
    }

    private void uploadFile(Activity activity, File file) {

        Map<String, String> map = new HashMap<>();
        // The file goes up as a multipart image together with a fileType parameter of "100".
        map.put("fileType", "100");
        UntilHttp.HttpImage(mContext, ConstanUrl.changeHeadImage, file, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // Reloads the profile so the new avatar from the server is drawn.
                initData();
            }

            @Override
            public void onError(String msg, String response) {
                UntilToast.ShowToast(msg);
            }
        });
    }
}
