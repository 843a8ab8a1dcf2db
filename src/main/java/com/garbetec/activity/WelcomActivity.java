/*
 * Acts as a splash screen: it waits three seconds, asks for phone-state and storage permissions,
 * then opens the home screen for a user with a token and the login screen otherwise. The wait runs
 * on a worker thread that onStop interrupts and onResume restarts after a stop; onActivityResult
 * also restarts it. PermissionGen routes permission results to the annotated methods by request
 * code. Success on the first request asks for the camera when the first-start flag is set, and the
 * camera result moves on either way. A refusal shows a dialog to leave or to open permission
 * settings.
 */
package com.garbetec.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.UserInfo;
import com.garbetec.storage.cache.LocalCache;
import com.garbetec.utils.PermissionHelper;
import com.garbetec.views.DialogDefault;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class WelcomActivity extends BaseActivity {

    /**
     * Set at the end of onCreate so onResume can tell a return after a stop from the first start.
     */
    private boolean mIsCreated = false;
    /**
     * Set in onStop and cleared at the end of onResume, so it is true only between leaving and
     * returning.
     */
    private boolean mIsStoped;

    /**
     * Built on the first refusal and reused on later ones.
     */
    private DialogDefault mDialog;
    /**
     * Latest pause thread, kept so onStop can interrupt it.
     */
    private Thread mPauseThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yxl_welcome_activity_layout);
        super.onCreate(savedInstanceState);
        mIsCreated = true;
    }

    @Override
    protected void initData() {
        // The pause runs on a separate thread so the main thread is not blocked. An interruption
        // (onStop) ends the thread without asking for permissions.
        mPauseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);//休眠3秒
                    // The request is issued from this worker thread, after the full pause.
                    requestPermission(mContext);
                } catch (Exception e) {
                }
            }
        });
        mPauseThread.start();
        super.initData();
    }

    @Override
    public void onResume() {
        // Only a resume that follows onStop restarts the pause, so the first resume does not start
        // a second thread.
        if (mIsCreated && mIsStoped) {
            initData();
        }
        super.onResume();
        mIsStoped = false;
    }

    @Override
    protected void onStop() {
        mIsStoped = true;
        // Leaving during the pause cancels it; onResume starts it again on return.
        if (mPauseThread != null) {
            mPauseThread.interrupt();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // saveIsFirstStartApp is called only while getIsFirstStartApp returns true. That same flag
        // decides in PermissionSuccess_OTHER whether the camera is also requested.
        if (LocalCache.getIsFirstStartApp(mContext)) {
            LocalCache.saveIsFirstStartApp(mContext);
        }
        super.onDestroy();
    }

    /**
     * The request code ties this request to the methods annotated with the same requestCode.
     */
    private void requestPermission(Activity activity) {
        PermissionGen.
                with(mContext).
                addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_OTHER).
                permissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).
                request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen matches the request code and calls the method annotated for it below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Whether the camera is granted or refused, the flow continues to the next screen.
     */
    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_CAMERA)
    private void PermissionSuccess_CAMERA() {
        handleJumpActivity();
    }

    @PermissionFail(requestCode = ConstantPermission.PERMISSIONS_REQUEST_CAMERA)
    private void PermissionFail_CAMERA() {
        handleJumpActivity();
    }

    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_OTHER)
    private void PermissionSuccess_OTHER() {
        if (LocalCache.getIsFirstStartApp(mContext)) {
            PermissionGen.
                    with(mContext).
                    addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_CAMERA).
                    permissions(
                            Manifest.permission.CAMERA
                    ).
                    request();
        } else {
            handleJumpActivity();
        }
    }

    @PermissionFail(requestCode = ConstantPermission.PERMISSIONS_REQUEST_OTHER)
    private void PermissionFail_OTHER() {
        if (mDialog == null) {
            DialogDefault.Builder builder = new DialogDefault.Builder(mContext);
            builder.setTitle(R.string.request_permission_title_string);
            builder.setMessage(mContext.getResources().getString(R.string.no_permission_granted_string));
            builder.setLeftButton(R.string.refuse_permission_granted_string, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Refusing closes the splash without moving on.
                    mDialog.dismiss();
                    finish();
                }
            });
            builder.setRightButton(R.string.accept_permission_setting_string, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mDialog.dismiss();
                    PermissionHelper.gotoPermission(mContext, -1);
                }
            });
            mDialog = builder.create();
        }
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any activity result, whatever its codes, restarts the pause and the permission request.
        initData();
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleJumpActivity() {
        UserInfo userInfo = BaseApplicaiton.getApplication().getUserInfo();
        // A user counts as logged in only with non-null info and a non-empty token. Either way the
        // splash finishes, so back does not return to it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserToken())) {
            Intent intent = new Intent(this, HomeMainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
