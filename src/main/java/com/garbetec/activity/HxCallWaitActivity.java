/*
 * Runs the caller's side of a voice consultation, from waiting for a counsellor until the call
 * ends. onCreate sets up the screen, starts a one-second wait timer and asks for the microphone,
 * and the conference listener is registered only when that is granted. A type 18 push gives the
 * meeting id and password for joinGroup; a joining member makes the app publish an audio-only
 * stream, and subscribing to an added stream starts the call, the 3 s heartbeat and the call
 * clock. Message 3 on handler is the shared end path, and isStart decides whether it closes the
 * screen or asks for an evaluation.
 */
package com.garbetec.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SimpleAdapter;

import com.example.myapplication.databinding.ActivityHxCallBinding;
import com.google.gson.Gson;
import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConference;
import com.hyphenate.chat.EMConferenceManager;
import com.hyphenate.chat.EMConferenceMember;
import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMStreamParam;
import com.hyphenate.chat.EMStreamStatistics;
import com.garbetec.R;
import com.garbetec.application.BaseApplicaiton;
import com.garbetec.constants.ConstanUrl;
import com.garbetec.constants.ConstantPermission;
import com.garbetec.entity.EvaluateDialogEntity;
import com.garbetec.entity.PushBodyVoiceEntity;
import com.garbetec.entity.PushEntity;
import com.garbetec.utils.UntilLog;
import com.garbetec.utils.base.UntilGlide;
import com.garbetec.utils.base.UntilHttp;
import com.garbetec.utils.base.UntilSound;
import com.garbetec.views.DialogEvaluate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HxCallWaitActivity extends BaseActivity {
    private ActivityHxCallBinding binding;
    /**
     * Backing list for the adapter; each entry has one "info" key and is only added to on the main
     * thread by putHxInfo.
     */
    private List<Map<String, String>> hxinfoList = new ArrayList<Map<String, String>>();
    private SimpleAdapter adapter;
    private boolean isWait = true;
    /**
     * A java.util.Timer cannot be rescheduled once cancelled, so the wait countdown runs at most
     * once per screen.
     */
    private Timer timer = new Timer();
    /**
     * Incremented only by the timer task, on the timer's own thread.
     */
    private int waitedSeconds = 0;
    /**
     * Stays empty until joinGroup runs, so hang-up requests sent before a counsellor accepts carry
     * an empty meetingId.
     */
    private String meetId = "";
    private String meetPwd = "";
    /**
     * Filled from the accepted push and used by the heartbeat and join reports; sendEnd reads the
     * intent extra instead.
     */
    private String orderNo = "";
    /**
     * Set only when a stream subscribe succeeds; until then, ending the screen withdraws the
     * request, and afterwards it leads to the evaluation dialog.
     */
    private boolean isStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole wait and call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_hx_call);
        setView();
        // The request code must match the @PermissionSuccess and @PermissionFail methods below. The
        // conference listener is only registered once the microphone is granted.
        PermissionGen.with(mContext).addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO).permissions(android.Manifest.permission.RECORD_AUDIO).request();
    }

    private void setView() {
        // Starts the waiting sound, which is stopped when a member joins or in onDestroy.
        UntilSound.playFromRawFile(mContext);
        UntilSound.playSound(mContext, R.raw.call_start);
        // From KitKat on the status bar is translucent; from Lollipop this is replaced by a
        // transparent bar color with the layout drawn behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        UntilGlide.loadGifImage(mContext, R.mipmap.ypdx11, binding.ivAnim);
        // Binds each map's "info" value to R.id.tv in the item layout, which is why putHxInfo
        // stores its text under that key.
        adapter = new SimpleAdapter(mContext, hxinfoList, R.layout.item_hx_info, new String[]{"info"}, new int[]{R.id.tv});
        binding.listview.setAdapter(adapter);
        putHxInfo("为保障您的隐私和财产安全，请勿透漏您的手机号、银行卡等敏感词");
        putHxInfo("正在等待咨询师接单...");
        // Ticks once a second from 1 s on. waitedSeconds counts waiting seconds until a stream
        // subscribe succeeds and cancels the timer.
        timer.schedule(task, 1000, 1000);
        binding.ivUncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the call starts, hanging up goes through message 3 so the evaluation
                // dialog is shown; before that the request is withdrawn and the screen closes at
                // once.
                if (isStart) {
                    handler.sendEmptyMessage(3);
                } else {
                    sendEnd();
                    finish();
                }
            }
        });
        // Fills the caller's own avatar and nickname from the stored user info.
        UntilGlide.loadCircleImage(mContext, BaseApplicaiton.getApplication().getUserInfo().getHeadImage(), binding.ivHeadMy);
        binding.tvNameMy.setText(BaseApplicaiton.getApplication().getUserInfo().getNickName());
    }

    private void joinGroup(String meetingId, String pwd) {
        // The id and password are kept before joining because the heartbeat, join and hang-up
        // requests send meetId.
        meetId = meetingId;
        meetPwd = pwd;
        EMClient.getInstance().conferenceManager().joinConference(meetingId, pwd, new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(final EMConference conference) {
            }

            @Override
            public void onError(final int error, final String errorMsg) {
                // A failed join only adds a line to the list; the screen stays open and the wait
                // timer keeps counting toward its 300 s timeout.
                putHxInfo("加入聊天室失败,错误信息:" + error + "-" + errorMsg);
            }
        });
    }

    /**
     * Reaches the UI only through putHxInfo, handler messages or runOnUiThread, since putHxInfo's
     * comment allows these callbacks off the main thread.
     */
    private EMConferenceListener listener = new EMConferenceListener() {
        @Override
        public void onMemberJoined(EMConferenceMember member) {
            UntilLog.E("onMemberJoined");
            // A member joining means the counsellor is in the room, so the ringing stops and the
            // microphone stream is published.
            UntilSound.stopPlayFromRawFile();
            pubLocalStream();
        }

        @Override
        public void onMemberExited(EMConferenceMember member) {
            UntilLog.E("onMemberExited");
            putHxInfo("咨询师已退出，通话结束");
            // Member exit and passive leave both end the call through message 3, like the hang-up
            // button.
            handler.sendEmptyMessage(3);
        }

        @Override
        public void onStreamAdded(EMConferenceStream stream) {
            UntilLog.E("onStreamAdded");
            addedStream(stream);
        }

        @Override
        public void onStreamRemoved(EMConferenceStream stream) {

        }

        @Override
        public void onStreamUpdate(EMConferenceStream stream) {
            UntilLog.E("onStreamUpdate");
        }

        @Override
        public void onPassiveLeave(int error, String message) {
            putHxInfo("聊天室已关闭，通话结束");
            handler.sendEmptyMessage(3);
            UntilLog.E("onPassiveLeave" + message + "-" + error);
        }

        @Override
        public void onConferenceState(ConferenceState state) {
            UntilLog.E("onConferenceState");
        }

        @Override
        public void onStreamStatistics(EMStreamStatistics statistics) {
            UntilLog.E("onStreamStatistics");
        }

        @Override
        public void onStreamSetup(String streamId) {
            UntilLog.E("onStreamSetup");
        }

        @Override
        public void onSpeakers(List<String> speakers) {
            UntilLog.E("onSpeakers");
        }

        @Override
        public void onReceiveInvite(String confId, String password, String extension) {
            UntilLog.E("onReceiveInvite");
        }

        @Override
        public void onRoleChanged(EMConferenceManager.EMConferenceRole role) {
            UntilLog.E("onRoleChanged");
        }
    };

    private void pubLocalStream() {
        // Publishes a normal stream with video off and audio on; success and failure are both
        // ignored.
        EMStreamParam param = new EMStreamParam();
        param.setStreamType(EMConferenceStream.StreamType.NORMAL); //设置需要发布的流类型为普通流
        param.setVideoOff(true);
        param.setAudioOff(false);
        EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(final String streamId) {
            }

            @Override
            public void onError(final int error, final String errorMsg) {
            }
        });
    }


    /**
     * Subscribes on the UI thread because it renders into binding.surfaceView. Success marks the
     * call started, cancels the timer so the 300 s timeout cannot end a running call, queues the
     * first heartbeat 3 s later and sends message 2 to start the clock.
     */
    public void addedStream(final EMConferenceStream stream) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().conferenceManager()
                        .subscribe(stream,
                                binding.surfaceView,
                                new EMValueCallBack<String>() {
                                    @Override
                                    public void onSuccess(String streamId) {
                                        putHxInfo("正在通话中，已为您接通咨询师");
                                        isStart = true;
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        handlerHeart.postDelayed(heartbeat, 3000);
                                        handler.sendEmptyMessage(2);
                                    }

                                    @Override
                                    public void onError(int error, String errorMsg) {
                                    }
                                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before a counsellor connects ends the waiting timer, which would otherwise post
        // its messages and close a screen that is gone.
        timer.cancel();
        // The listener is removed before leaving so the exit triggers none of its callbacks; the
        // exit result is only logged.
        EMClient.getInstance().conferenceManager().removeConferenceListener(listener);
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                UntilLog.E("退出会议成功");
            }

            @Override
            public void onError(int error, String errorMsg) {
                UntilLog.E(error + "-" + errorMsg);
            }
        });
        UntilSound.stopPlayFromRawFile();
        // The "ORDER" event is posted on every destroy, so an ended call posts it both here and
        // from message 3.
        EventBus.getDefault().post("ORDER");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen passes the result to the method annotated with the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO)
    private void PermissionSuccess() {
        EMClient.getInstance().conferenceManager().addConferenceListener(listener);
    }

    @PermissionFail(requestCode = ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO)
    private void PermissionFail() {
        // A denied microphone closes the screen without sending any hang-up request.
        finish();
    }

    /**
     * May be called from the timer thread or SDK callbacks. The line is added on the main thread,
     * and the adapter refresh follows it there through message 0.
     */
    private void putHxInfo(String info) {
        final Map<String, String> map = new HashMap<>();
        map.put("info", info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hxinfoList.add(map);
            }
        });
        // A Runnable posted by runOnUiThread from another thread is queued before this message on
        // the same main looper, and from the main thread it runs at once, so the row is added
        // before message 0 refreshes the adapter.
        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message refreshes the list first, so messages 0, 2 and 3 all show lines added
            // just before them.
            adapter.notifyDataSetChanged();
            if (msg.what == 2) {
                // Message 2 starts the call clock from zero and tells the server the caller
                // joined.
                binding.tvTime.setBase(SystemClock.elapsedRealtime());
                binding.tvTime.start();
                sendJoin();
            }
            // Message 3 stops the clock, clears the counsellor's name and avatar, ends the
            // heartbeat and sends the hang-up requests.
            if (msg.what == 3) {
                binding.tvTime.stop();
                binding.tvNameHer.setText("");
                binding.ivHeadHer.setImageBitmap(null);
                handlerHeart.removeCallbacks(heartbeat);
                EventBus.getDefault().post("ORDER");
                sendEnd();
                if (!isStart) {
                    // A call that never started closes after 1 s, leaving the final line visible
                    // briefly.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    putHxInfo("请对当前服务进行评价");
                    // The null check builds the dialog once, so a second message 3 cannot open
                    // another one; it uses the counsellor data from the push that led to the join,
                    // and dismissing it closes the screen.
                    if (builder == null) {
                        builder = new DialogEvaluate.Builder(mContext);
                        EvaluateDialogEntity entity = new EvaluateDialogEntity();
                        entity.setId(bodyVoice.getOriginatorUser().getUserId());
                        entity.setOrder(bodyVoice.getOrderNo());
                        entity.setName(bodyVoice.getOriginatorUser().getName());
                        entity.setHead(bodyVoice.getOriginatorUser().getHeadImage());
                        entity.setType("2");
                        builder.setInfo(entity);
                        builder.create().show();
                        builder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Handles no messages; it is only the queue the heartbeat runnable is posted to and removed
     * from.
     */
    private Handler handlerHeart = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void sendHeart() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", orderNo);
        // Each heartbeat carries the current time in milliseconds along with the meeting and
        // order.
        map.put("timeStamp", "" + Calendar.getInstance().getTimeInMillis());
        UntilHttp.HttpRequest(mContext, ConstanUrl.heartbeat, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                try {
                    JSONObject object = new JSONObject(data);
                    // surplusTime is the time left in ms; under 5 minutes (e.g. 240000 ms) the warning plays.
                    long time = object.getLong("surplusTime");
                    // isFive lets the five-minute warning play once per screen, however many later
                    // heartbeats report under 300000 ms.
                    if (time < 5 * 60 * 1000L && !isFive) {
                        isFive = true;
                        UntilSound.playSound(mContext, R.raw.call_five);
                    }
                } catch (Exception e) {
                    // A response that fails to parse is logged and the heartbeat loop continues.
                    UntilLog.E(e.getMessage());
                }
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
                // heartbeat has already queued its next run, so removing it here means one failed
                // request stops heartbeats for the rest of the call.
                handlerHeart.removeCallbacks(heartbeat);
            }
        });
    }

    private Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // Requests go out every 3 s without waiting for the previous response, so several can
            // be in flight at once.
            sendHeart();
            handlerHeart.postDelayed(heartbeat, 3000);
        }
    };

    private boolean isFive = false;

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            waitedSeconds += 1;
            // Each milestone fires once as the count passes it: after 30 ticks the first notice,
            // at 60 and 120 further notices, and at 300 (five minutes) the request is withdrawn.
            if (waitedSeconds == 30) {
                putHxInfo("已通知咨询师，请耐心等待");
            } else if (waitedSeconds == 60) {
                putHxInfo("已为您通知多位咨询师，感谢您的等待");
            } else if (waitedSeconds == 120) {
                putHxInfo("已为您通知多位咨询师，感谢您的耐心等待");
            } else if (waitedSeconds == 300) {
                putHxInfo("未联系到咨询师，请稍后重试");
                sendEnd();
                // The close waits 2 s through the main-thread handler so the timeout line can be
                // read.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        }
    };

    private void sendJoin() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", orderNo);
        // Reports that the call connected; the response body is not used.
        UntilHttp.HttpRequest(mContext, ConstanUrl.joinAudioMeetingSuccess, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Same as the hang-up button: before the call starts the request is withdrawn.
        if (isStart) {
            handler.sendEmptyMessage(3);
        } else {
            sendEnd();
            finish();
        }
    }

    private void sendEnd() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        // The order number comes from the intent extra "orderNo", not from the orderNo field set
        // by the push.
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        map.put("originatorUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        // Two requests go out, hang-up then cancel, each with the same three fields; both
        // responses are ignored and errors only logged.
        UntilHttp.HttpRequest(mContext, ConstanUrl.hangUpAudioMeeting, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
        map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", getIntent().getStringExtra("orderNo"));
        map.put("originatorUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.cancelImmediateConfide, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {

            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
    }

    private PushBodyVoiceEntity bodyVoice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventStatus(PushEntity entity) {
        // Only a type 18 push is handled, and isPush makes later ones ignored, so a second
        // acceptance cannot rejoin or replace bodyVoice.
        if (entity.getMessageType() == 18 && !isPush) {
            isPush = true;
            // Parses the push body into bodyVoice, which holds the meeting credentials and the
            // counsellor details used later by the evaluation dialog.
            bodyVoice = new Gson().fromJson(entity.getBody(), PushBodyVoiceEntity.class);
            joinGroup(bodyVoice.getMeetingId(), bodyVoice.getPassword());
            binding.tvNameHer.setText(bodyVoice.getOriginatorUser().getName());
            UntilGlide.loadCircleImage(mContext, bodyVoice.getOriginatorUser().getHeadImage(), binding.ivHeadHer);
            putHxInfo("咨询师" + bodyVoice.getOriginatorUser().getName() + "已接单，通话即将开始");
            orderNo = bodyVoice.getOrderNo();
        }
    }

    private boolean isPush = false;

    /**
     * Null until message 3 ends a started call, and then it guards against building a second
     * dialog.
     */
    DialogEvaluate.Builder builder;
}
