/*
 * Runs the caller's side of an audio-only conference through the EMClient conference manager.
 * onCreate reads the extras, shows the calling panel, loads the counsellor and asks for the
 * record-audio permission. A grant registers the listener and joins; a refusal closes the screen.
 * Each member join publishes local audio, each stream added is subscribed, and the first
 * successful subscribe switches to the call view and starts a heartbeat every 3 seconds. The
 * hang-up buttons, back, and the listener's exit callbacks all funnel into endCall.
 */
package com.garbetec.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.SimpleAdapter;

import com.example.myapplication.databinding.ActivityHxCalledBinding;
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
import com.garbetec.entity.SimUserEntity;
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

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Voice call with a chosen counsellor whose conference the server has already built. Extras:
 * "uid" counsellor userId, "mid"/"pwd" conference id and password, "order" order number, "type"
 * business type (String or int). The calling panel shows until the counsellor's stream is
 * subscribed; then the call view runs a timer and a heartbeat until either side hangs up, and the
 * service is rated.
 */
public class HxCallActivity extends BaseActivity {

    private ActivityHxCalledBinding binding;
    /**
     * Backs the info list. Each entry is a map with the single key "info", which the adapter shows
     * in R.id.tv. Entries are only added on the UI thread, through putHxInfo.
     */
    private final List<Map<String, String>> hxinfoList = new ArrayList<>();
    private SimpleAdapter adapter;
    private String uid;
    private String meetId;
    private String meetPwd;
    private String orderNo;
    private String businessType;
    /**
     * These stay "" until loadCounsellor gets data. The response can still set them to null, which
     * is why endCall checks for null.
     */
    private String herName = "";
    private String herHead = "";
    /**
     * isStart becomes true on the first connected subscribe, and isEnd on the first endCall.
     * onConnected checks both, so a subscribe that succeeds after a hang-up does not restart the
     * call view.
     */
    private boolean isStart = false;
    private boolean isEnd = false;
    /**
     * Makes sure the five-minute warning sound plays at most once per call.
     */
    private boolean isFive = false;
    /**
     * Created while the activity is constructed, so its posts, including each heartbeat, run on
     * the main looper.
     */
    private final Handler handler = new Handler();
    private DialogEvaluate.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(mContext, R.layout.activity_hx_called);
        // uid is read here because setView and loadCounsellor run right after and need it.
        Bundle extras = getIntent().getExtras();
        uid = extras.getString("uid");
        meetId = extras.getString("mid");
        meetPwd = extras.getString("pwd");
        orderNo = extras.getString("order");
        // "type" comes as a String from the list and message adapters and as an int from the order list.
        businessType = String.valueOf(extras.get("type"));
        setView();
        loadCounsellor();
        // Joining waits for the result of this request, which arrives through
        // onRequestPermissionsResult and the annotated methods at the end of the class.
        PermissionGen.with(mContext).addRequestCode(ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO).permissions(android.Manifest.permission.RECORD_AUDIO).request();
    }

    private void setView() {
        // The ringing sound stops on a member join, on connection, in endCall, and in onDestroy.
        UntilSound.playFromRawFile(mContext);
        adapter = new SimpleAdapter(mContext, hxinfoList, R.layout.item_hx_info, new String[]{"info"}, new int[]{R.id.tv});
        binding.listview.setAdapter(adapter);
        putHxInfo("为保障您的隐私和财产安全，请勿透漏您的手机号、银行卡等敏感词");
        // Outgoing call: the calling panel is shown with its own hang-up; there is nothing to answer.
        binding.relCalled2.setVisibility(View.VISIBLE);
        binding.ivCall.setVisibility(View.GONE);
        binding.tvUncall2.setText("取消");
        // The calling-panel timer counts from now and is stopped in onConnected or endCall.
        binding.tvTime2.setBase(SystemClock.elapsedRealtime());
        binding.tvTime2.start();
        View.OnClickListener hangUp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endCall();
            }
        };
        // Both hang-up icons share the same listener, so either one ends the call through the same
        // path.
        binding.ivUncall.setOnClickListener(hangUp);
        binding.ivUncall2.setOnClickListener(hangUp);
        UntilGlide.loadCircleImage(mContext, BaseApplicaiton.getApplication().getUserInfo().getHeadImage(), binding.ivHeadMy);
        binding.tvNameMy.setText(BaseApplicaiton.getApplication().getUserInfo().getNickName());
    }

    /**
     * Name and avatar of the counsellor, for both the calling panel and the call view.
     */
    private void loadCounsellor() {
        Map<String, String> map = new HashMap<>();
        map.put("queryUserId", uid);
        UntilHttp.HttpRequest(mContext, ConstanUrl.getSimpleUserList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                // The whole response body is parsed; the data argument is not used here.
                SimUserEntity entity = new Gson().fromJson(response, SimUserEntity.class);
                // With no data, the names stay "" and no avatars are loaded.
                if (entity.getData() == null) {
                    return;
                }
                herName = entity.getData().getName();
                herHead = entity.getData().getHeadImage();
                binding.tvNameCalled2.setText(herName);
                binding.tvNameHer.setText(herName);
                UntilGlide.loadCircleImage(mContext, herHead, binding.ivCalled2);
                UntilGlide.loadCircleImage(mContext, herHead, binding.ivHeadHer);
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
    }

    private void joinConference() {
        putHxInfo("正在呼叫咨询师...");
        // onSuccess does nothing, because the call moves forward through the listener's member and
        // stream callbacks.
        EMClient.getInstance().conferenceManager().joinConference(meetId, meetPwd, new EMValueCallBack<EMConference>() {
            @Override
            public void onSuccess(EMConference conference) {
            }

            @Override
            public void onError(int error, String errorMsg) {
                putHxInfo("加入聊天室失败,错误信息:" + error + "-" + errorMsg);
            }
        });
    }

    /**
     * Callbacks may arrive off the UI thread. Anything that touches views or call state is wrapped
     * in runOnUiThread, and putHxInfo posts itself.
     */
    private final EMConferenceListener listener = new EMConferenceListener() {
        @Override
        public void onMemberJoined(EMConferenceMember member) {
            // This runs for every member join; the sound stops first so it does not play over the
            // call.
            UntilSound.stopPlayFromRawFile();
            publish();
        }

        @Override
        public void onMemberExited(EMConferenceMember member) {
            // Posted through putHxInfo; the hang-up is then sent to the UI thread, where endCall
            // also reads and sets isEnd.
            putHxInfo("咨询师已退出，通话结束");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    endCall();
                }
            });
        }

        @Override
        public void onStreamAdded(final EMConferenceStream stream) {
            // Subscribing goes to the UI thread because it passes binding.surfaceView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    subscribe(stream);
                }
            });
        }

        @Override
        public void onStreamRemoved(EMConferenceStream stream) {
        }

        @Override
        public void onStreamUpdate(EMConferenceStream stream) {
        }

        @Override
        public void onPassiveLeave(int error, String message) {
            putHxInfo("聊天室已关闭，通话结束");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    endCall();
                }
            });
        }

        @Override
        public void onConferenceState(ConferenceState state) {
        }

        @Override
        public void onStreamStatistics(EMStreamStatistics statistics) {
        }

        @Override
        public void onStreamSetup(String streamId) {
        }

        @Override
        public void onSpeakers(List<String> speakers) {
        }

        @Override
        public void onReceiveInvite(String confId, String password, String extension) {
        }

        @Override
        public void onRoleChanged(EMConferenceManager.EMConferenceRole role) {
        }
    };

    /**
     * Audio only: video off, audio on.
     */
    private void publish() {
        // A NORMAL stream with video off and audio on, so only the microphone is sent.
        EMStreamParam param = new EMStreamParam();
        param.setStreamType(EMConferenceStream.StreamType.NORMAL);
        param.setVideoOff(true);
        param.setAudioOff(false);
        EMClient.getInstance().conferenceManager().publish(param, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String streamId) {
            }

            @Override
            public void onError(int error, String errorMsg) {
                putHxInfo("发布语音失败:" + error + "-" + errorMsg);
            }
        });
    }

    private void subscribe(EMConferenceStream stream) {
        // On success, onConnected is posted to the UI thread. A failure only adds a line to the
        // info list and leaves the calling panel up.
        EMClient.getInstance().conferenceManager().subscribe(stream, binding.surfaceView, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String streamId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onConnected();
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                putHxInfo("接通失败:" + error + "-" + errorMsg);
            }
        });
    }

    /**
     * Runs once, when the counsellor's stream is subscribed.
     */
    private void onConnected() {
        // Example: if the counsellor has already left and endCall set isEnd, a late subscribe
        // success returns here without starting the timer or heartbeat.
        if (isStart || isEnd) {
            return;
        }
        isStart = true;
        UntilSound.stopPlayFromRawFile();
        binding.tvTime2.stop();
        binding.relCalled2.setVisibility(View.GONE);
        putHxInfo("正在通话中，已为您接通咨询师");
        binding.tvTime.setBase(SystemClock.elapsedRealtime());
        binding.tvTime.start();
        // Reports the connection to the server; the first heartbeat follows 3000 ms later.
        sendJoin();
        handler.postDelayed(heartbeat, 3000);
    }

    /**
     * Each run sends one beat and queues the next one 3000 ms later. This continues until
     * removeCallbacks, which endCall, onDestroy, and a heartbeat HTTP error all call.
     */
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            sendHeart();
            handler.postDelayed(heartbeat, 3000);
        }
    };

    private void sendHeart() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", orderNo);
        // Sent as milliseconds since the epoch, as a string.
        map.put("timeStamp", "" + Calendar.getInstance().getTimeInMillis());
        UntilHttp.HttpRequest(mContext, ConstanUrl.heartbeat, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
                try {
                    // surplusTime is the time left in ms; the warning sound plays once under 5 minutes.
                    long left = new JSONObject(data).getLong("surplusTime");
                    // Example: a surplusTime of 299999 is under 300000, so the sound plays and
                    // isFive is set, and later beats skip it. A parse failure is logged and the
                    // heartbeat carries on.
                    if (left < 5 * 60 * 1000L && !isFive) {
                        isFive = true;
                        UntilSound.playSound(mContext, R.raw.call_five);
                    }
                } catch (Exception e) {
                    UntilLog.E(e.getMessage());
                }
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
                // run has already queued the next beat before this response arrives, so removing
                // it stops the heartbeat for the rest of the call.
                handler.removeCallbacks(heartbeat);
            }
        });
    }

    private void sendJoin() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", orderNo);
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

    private void sendHangUp() {
        Map<String, String> map = new HashMap<>();
        map.put("meetingId", meetId);
        map.put("orderNo", orderNo);
        // The current user is sent as the one who hung up, whichever side actually ended the call.
        map.put("originatorUserId", BaseApplicaiton.getApplication().getUserInfo().getUserId());
        UntilHttp.HttpRequest(mContext, ConstanUrl.hangUpAudioMeeting, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String data, String response) {
            }

            @Override
            public void onError(String msg, String response) {
                UntilLog.E(msg);
            }
        });
    }

    /**
     * Ends the call once, whoever ends it. A call that never connected just closes; a connected
     * one asks for a rating and closes when the rating dialog goes.
     */
    private void endCall() {
        if (isEnd) {
            return;
        }
        isEnd = true;
        // The heartbeat stops first, so no beat is sent after the hang-up request.
        handler.removeCallbacks(heartbeat);
        UntilSound.stopPlayFromRawFile();
        binding.tvTime.stop();
        binding.tvTime2.stop();
        sendHangUp();
        // Posts the plain string "ORDER" to the default EventBus, and String subscribers receive
        // it. The post happens whether or not the call connected.
        EventBus.getDefault().post("ORDER");
        // A call that never connected closes without a rating.
        if (!isStart) {
            finish();
            return;
        }
        putHxInfo("请对当前服务进行评价");
        // Kept in a field so the dialog can be reached through getDialog after create.
        builder = new DialogEvaluate.Builder(mContext);
        EvaluateDialogEntity entity = new EvaluateDialogEntity();
        entity.setId(uid);
        entity.setOrder(orderNo);
        entity.setName(herName == null ? "" : herName);
        entity.setHead(herHead == null ? "" : herHead);
        // Same rating types as elsewhere: "2" for an immediate confide (business type 5), "1" otherwise.
        entity.setType("5".equals(businessType) ? "2" : "1");
        builder.setInfo(entity);
        builder.create().show();
        // Any dismissal of the rating dialog, rated or not, closes the activity.
        builder.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * Posts to the UI thread, so listener and HTTP callbacks can call it; the list and adapter
     * change together there.
     */
    private void putHxInfo(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("info", info);
                hxinfoList.add(map);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Once isEnd is set, further presses do nothing
        // here.
        endCall();
    }

    @Override
    protected void onDestroy() {
        // The heartbeat and listener are removed before exiting, so no callback reaches a
        // destroyed activity; exitConference is called even if the join never happened.
        handler.removeCallbacks(heartbeat);
        EMClient.getInstance().conferenceManager().removeConferenceListener(listener);
        EMClient.getInstance().conferenceManager().exitConference(new EMValueCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(int error, String errorMsg) {
                UntilLog.E(error + "-" + errorMsg);
            }
        });
        UntilSound.stopPlayFromRawFile();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call permissionSuccess or permissionFail by
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO)
    private void permissionSuccess() {
        // The listener goes first so the counsellor's join and stream are not missed.
        EMClient.getInstance().conferenceManager().addConferenceListener(listener);
        joinConference();
    }

    @PermissionFail(requestCode = ConstantPermission.PERMISSIONS_REQUEST_RECORD_AUDIO)
    private void permissionFail() {
        // Closes without endCall, so no hang-up request or "ORDER" event is sent.
        finish();
    }
}
