/*
 * Runs the login screen: a raw video loops on a full-screen surface behind a form for phone number
 * and SMS code, a WeChat button and a skip link. onCreate sets the layout, then initView wires
 * clicks and prepares the player, then initData builds mHandler, the countdown that the request
 * callbacks start later. Phone login and WeChat login post to the same login endpoint. On success
 * each parses the returned user data, saves it to LocalCache and the application object, and opens
 * HomeMainActivity. An error from the code request or from either login starts the countdown,
 * which locks the code button, and the lifecycle methods pause, resume and release the one
 * MediaPlayer.
 */
package com.garbetec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.entity.UserInfo;
import com.garbetec.net.task.RequestVerfyCodeTask;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.BaseTools;
import com.garbetec.utils.DeviceTools;
import com.garbetec.utils.DialogUtils;
import com.garbetec.utils.GsonUtils;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilToast;
import com.garbetec.views.DialogDefault;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds between countdown ticks, so each tick marks one second on the code
     * button.
     */
    private static final long TIMEINTERNAL = 1000;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private View mLoginView;
    private SurfaceView mVideoView;
    private EditText mEditPhone;
    private TextView mTvGetVerfyCode;
    private EditText mEditVerfyCode;
    private ImageView mImgWechat;
    private boolean mIsPause = false;
    private TextView mTvJump;
    private View mTvLinkDeal;

    private Handler mHandler;

    /**
     * Length of the countdown in ticks; with one tick per TIMEINTERNAL this comes to 60 seconds.
     */
    private final int mMaxTime = 60;

    /**
     * Ticks elapsed in the current countdown; 0 means no countdown is running and the code button
     * is enabled.
     */
    private int mCountdownTicks = 0;
    /**
     * Created by the first showDialog call and reused afterwards; it stays null until then, so
     * dismissDialog checks it.
     */
    private ProgressDialog mProgressDialog;
    private ImageView ivBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Hides the status bar so the background video covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.yxl_activity_login_layout);
        // super.onCreate runs after the layout is set; initView then finds the views in it, and
        // initData must come after initView.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        // Every clickable view shares this activity as its listener, and onClick tells them apart
        // by id.
        mLoginView = findViewById(R.id.login_bt_submit);
        mVideoView = findViewById(R.id.videoview);
        mEditPhone = findViewById(R.id.login_edt_phone);
        mTvGetVerfyCode = findViewById(R.id.login_request_tv_code);
        mEditVerfyCode = findViewById(R.id.login_edt_verfy_code);
        mImgWechat = findViewById(R.id.login_img_wechat);
        ivBackground= findViewById(R.id.login_img_background);
        mTvJump = findViewById(R.id.login_tv_jump);
        mTvLinkDeal = findViewById(R.id.tv_deal);
        mTvLinkDeal.setOnClickListener(this);


        mLoginView.setOnClickListener(this);
        mTvJump.setOnClickListener(this);
        mTvGetVerfyCode.setOnClickListener(this);
        mImgWechat.setOnClickListener(this);

        // The surface is created only once the view is attached, after onCreate has assigned
        // player below, so surfaceCreated can bind the player's output to it.
        holder = mVideoView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {
            }
        });
        holder.setKeepScreenOn(true);

        // Audio plays on the music stream. The prepared listener starts playback, and onResume
        // also calls start.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {

                // Skips start when onResume has already begun playback.
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        });

        try {
            // A raw resource sits inside the APK, so the player reads it through this descriptor
            // together with its start offset and length.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.sport1);
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // Scales the video to fill the surface, cropping the overflow instead of leaving bars.
            // Looping keeps it running while the screen is shown.
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setLooping(true);
            // prepare blocks until the video is ready; on IOException the error is only printed
            // and onCreate carries on.
            player.prepare();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        //登录过期的处理
        if (getIntent().getBooleanExtra("logout", false)) {
            // Shown when the screen is opened with the boolean extra logout set. The message comes
            // from the info extra, and the builder is kept in the field so onStop can dismiss it.
            builder = new DialogDefault.Builder(mContext);
            builder.setTitle("提示").setMessage(getIntent().getStringExtra("info")).setCenterButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Override
    public void initData() {
        // Countdown for the code button, driven by one message per tick. Each tick increments
        // mCountdownTicks and reposts itself after TIMEINTERNAL (1000 ms) while the count is at
        // most mMaxTime. Example: the first tick shows "59秒" and the 60th shows "0秒". The 61st
        // tick, about 60 s after the first, resets the count and re-enables the button, dropping
        // any tick still queued. A start while the countdown runs (a failed login) keeps one chain
        // of ticks. mHandler must exist before any request callback runs, so initData runs after
        // initView.
        mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                mCountdownTicks++;
                if (mCountdownTicks <= mMaxTime) {
                    mTvGetVerfyCode.setText(mMaxTime - mCountdownTicks + "秒");
                    // The button stays disabled while ticks remain, so no new code can be
                    // requested until the count runs out.
                    mTvGetVerfyCode.setTextColor(getResources().getColor(R.color.white));
                    mTvGetVerfyCode.setEnabled(false);
                    if (!mHandler.hasMessages(0)) {
                        mHandler.sendEmptyMessageDelayed(0, TIMEINTERNAL);
                    }
                } else {
                    mCountdownTicks = 0;
                    mHandler.removeMessages(0);
                    mTvGetVerfyCode.setEnabled(true);
                    mTvGetVerfyCode.setText("获取验证码");
                    mTvGetVerfyCode.setTextColor(getResources().getColor(R.color.iscur));
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Builder for the logout dialog; it stays null unless the logout extra was set, hence the null
     * check in onStop.
     */
    private DialogDefault.Builder builder;

    public void onResume() {
        mIsPause = false;
        // Resumes the looping video each time the screen returns to the foreground, and hides the
        // still background image.
        player.start();
        ivBackground.setVisibility(View.INVISIBLE);
        super.onResume();
    }

    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onStop() {
        // Pauses the video only if it is playing, and dismisses any logout dialog so it does not
        // outlive the visible screen.
        mIsPause = true;
        if (builder != null) builder.dismiss();
        if (player.isPlaying()) {
            player.pause();
        }
        super.onStop();
    }

    public void onDestroy() {

        // Stops playback if needed, then releases the player. A released player can no longer be
        // used, so this comes last.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        super.onDestroy();
    }

    /**
     * Gives the current time in whole seconds by cutting the last three digits from the
     * millisecond count's decimal string, which is the same as dividing by 1000 and dropping the
     * remainder. Example: 12345678 ms gives "12345" and returns 12345. A count with three or fewer
     * digits returns 0.
     */
    public static int getSecondTimestamp() {
        Date date = new Date();
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            return Integer.valueOf(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The WeChat branch shows the loading indicator before
        // authorization starts, and the authorization callbacks dismiss it.
        switch (v.getId()) {
            case R.id.login_request_tv_code:
                handleRequestVerfyCode();
                break;
            case R.id.login_tv_jump:
                handleJumpLogin();
                break;
            case R.id.login_img_wechat:
                showLoading();
                OtherLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_bt_submit:
                handlePhoneLogin();
                break;
            case R.id.tv_deal:
                // Opens the agreement page in WebViewActivity, passing its address as the url
                // extra.
                BaseTools.startActivity(mContext, WebViewActivity.class, "url", "http://dev.example/share/regagreement.html");
                break;
            default:
                break;
        }
    }

    //授权
    private void OtherLogin(final SHARE_MEDIA share_media) {
        // Asks UMShareAPI for the user's profile on the given platform. The callbacks arrive
        // later, so the loading indicator from onClick stays up until one of them runs.
        UMShareAPI umShareAPI = UMShareAPI.get(mContext);
        umShareAPI.getPlatformInfo(mContext, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Logs in with the profile first, then clears the stored authorization for this
                // platform; the nested listener ignores every result of that removal.
                checkReg(map, share_media);
                UMShareAPI mShareAPI = UMShareAPI.get(mContext);
                mShareAPI.deleteOauth(mContext, share_media, new UMAuthListener() {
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
                // Failure and cancel both show a toast and dismiss the loading indicator, and no
                // login request is sent.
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

    /**
     * 用第三方平台的用户信息登录
     */
    private void checkReg(Map<String, String> platInfo, SHARE_MEDIA share_media) {
        // Loading is shown again here because OtherLogin's onComplete path does not dismiss it;
        // the login callbacks below dismiss it.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("platformUid", platInfo.get("uid"));
        // Maps the platform's gender text to sex "1" for 男 and "2" for 女; any other value leaves
        // sex out of the request.
        if (platInfo.get("gender").equals("男")) {
            params.put("sex", "1");
        }
        if (platInfo.get("gender").equals("女")) {
            params.put("sex", "2");
        }

        // Nickname and avatar come from the profile keys name and iconurl, as the platform user id
        // came from uid.
        params.put("nickName", platInfo.get("name"));
        params.put("headImage", platInfo.get("iconurl"));
        // These request fields are fixed. clientType and purposeCategory match those the phone
        // login sends, while platformType is sent only here.
        params.put("clientType", "2");
        params.put("purposeCategory", "1");
        params.put("platformType", "2");

        // The success callback matches handlePhoneLogin's: data is parsed into UserInfo, saved to
        // LocalCache, set on the application, and HomeMainActivity is opened.
        UntilHttp.HttpRequest(mContext, ConstanUrl.login, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                UntilToast.ShowToast("登陆成功");
                //保存用户信息
                UserInfo retUserInfo = GsonUtils.convert2Object(data, UserInfo.class);
                LocalCache.saveUserInfo(mContext, retUserInfo);
                //给全局变量赋值
                BaseApplicaiton.getApplication().setUserInfo(retUserInfo);
                BaseTools.startActivity(LoginActivity.this, HomeMainActivity.class);
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                // A zero-delay message starts the countdown, so after a failed platform login the
                // code button is locked for the next 60 seconds.
                mHandler.sendEmptyMessageDelayed(0, 0);
                UntilToast.ShowToast(msg);
            }
        });
    }

    private void handleRequestVerfyCode() {
        // The phone number is trimmed and only checked for being empty; its format is not checked
        // here.
        String phone = mEditPhone.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.login_phone_empty), Toast.LENGTH_LONG).show();
            return;
        }
        // Network is checked before any request, so an offline tap only shows a toast and leaves
        // the button enabled.
        if (!DeviceTools.networkIsAvaliable(mContext)) {
            Toast.makeText(this, getString(R.string.net_work_uable_string), Toast.LENGTH_LONG).show();
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("clientType", "2");
        params.put("purposeCategory", "1");
        // The type constant is joined to an empty string because every request parameter is a
        // String.
        params.put("verfyCodeType", "" + RequestVerfyCodeTask.VERFYTYPE.NORMAL_LOGIN_TYPE);
        UntilHttp.HttpRequest(mContext, ConstanUrl.getVerfyCode, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                // Starts the countdown on success, then focuses the code field and opens the
                // keyboard 100 ms later, posted on that field.
                mHandler.sendEmptyMessageDelayed(0, 0);
                UntilToast.ShowToast("获取验证码成功");
                mEditVerfyCode.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEditVerfyCode.requestFocus();
                        InputMethodManager inputManager =
                                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null; in that case the field is focused but
                        // no keyboard is requested.
                        if (inputManager != null) {
                            inputManager.showSoftInput(mEditVerfyCode, 0);
                        }
                    }
                }, 100);
            }

            @Override
            public void onError(String msg, String errorCode) {
                dismissLoading();
                // The countdown starts on failure too, so a failed code request also locks the
                // button for 60 seconds.
                mHandler.sendEmptyMessageDelayed(0, 0);
                UntilToast.ShowToast(msg);
            }
        });
    }

    /**
     * Opens the home screen without logging in, and finishes this one so Back does not return to
     * it.
     */
    private void handleJumpLogin() {
        Intent intent = new Intent(LoginActivity.this, HomeMainActivity.class);
        startActivity(intent);
        finish();
    }

    private void handlePhoneLogin() {
        // Unlike the phone number, the code is not trimmed. The phone is checked first, and no
        // network check is made before sending.
        String verfyCode = mEditVerfyCode.getText().toString();
        String phone = mEditPhone.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.login_phone_empty), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(verfyCode)) {
            DialogUtils.showToast(LoginActivity.this, getString(R.string.login_verfy_code_empty));
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("clientType", "2");
        // Same login endpoint as checkReg, but the user is identified by mobile and verfyCode,
        // with userType in place of the platform fields.
        params.put("userType", "2");
        params.put("verfyCode", verfyCode);
        params.put("purposeCategory", "1");
        UntilHttp.HttpRequest(mContext, ConstanUrl.login, params, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                dismissLoading();
                //保存用户信息
                UntilToast.ShowToast("登陆成功");
                UserInfo retUserInfo = GsonUtils.convert2Object(data, UserInfo.class);
                LocalCache.saveUserInfo(mContext, retUserInfo);
                //给全局变量赋值
                BaseApplicaiton.getApplication().setUserInfo(retUserInfo);
                BaseTools.startActivity(LoginActivity.this, HomeMainActivity.class);
            }

            @Override
            public void onError(String msg, String response) {
                dismissLoading();
                // A failed phone login starts the countdown as well, blocking a new code request
                // for the next 60 seconds.
                mHandler.sendEmptyMessageDelayed(0, 0);
                UntilToast.ShowToast(msg);
            }
        });
    }

    private void handleWXLogin() {
    }


    /**
     * Creates the progress dialog on first use and shows it, reusing the same instance on later
     * calls.
     */
    private void showDialog(Activity activity, String msgId, String msgInfo) {
        if (mProgressDialog == null)
            mProgressDialog = DialogUtils.createProgressDialog(this, null, null);
        mProgressDialog.show();
    }

    /**
     * Dismisses only if showDialog has created the dialog.
     */
    private void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


}
