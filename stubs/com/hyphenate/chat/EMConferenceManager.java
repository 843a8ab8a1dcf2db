// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Voice conference without media. Joining succeeds (main thread) and then the other member (the
 * counsellor, who owns the conference) is reported to the listeners as joined, together with
 * their stream, so the call screens go on to publish and subscribe; both succeed while joined.
 */
public class EMConferenceManager {

    public enum EMConferenceRole {
    }

    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile EMConference conference;
    private int streamCount;

    EMConferenceManager() {
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    public void joinConference(final String confId, final String password,
                               final EMValueCallBack<EMConference> callBack) {
        if (confId == null || confId.isEmpty()) {
            EMClient.postMain(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(801, "conference id is empty");
                }
            });
            return;
        }
        final EMConference joined = new EMConference();
        conference = joined;
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(joined);
            }
        });
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                if (conference != joined) {
                    return;
                }
                EMConferenceMember member = new EMConferenceMember();
                EMConferenceStream stream = new EMConferenceStream(nextStreamId());
                for (EMConferenceListener listener : listeners) {
                    listener.onMemberJoined(member);
                }
                for (EMConferenceListener listener : listeners) {
                    listener.onStreamAdded(stream);
                }
            }
        });
    }

    /** Publishes the local stream; answers its id. */
    public void publish(EMStreamParam param, final EMValueCallBack<String> callBack) {
        final boolean joined = conference != null;
        final String streamId = nextStreamId();
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                if (joined) {
                    callBack.onSuccess(streamId);
                } else {
                    callBack.onError(802, "not in a conference");
                }
            }
        });
    }

    /** Subscribes to another member's stream (audio only, so the view shows nothing). */
    public void subscribe(final EMConferenceStream stream, EMCallSurfaceView surfaceView,
                          final EMValueCallBack<String> callBack) {
        final boolean joined = conference != null;
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                if (joined) {
                    callBack.onSuccess(stream.getStreamId());
                } else {
                    callBack.onError(802, "not in a conference");
                }
            }
        });
    }

    /** Leaves the current conference; succeeds also when none is joined. */
    public void exitConference(final EMValueCallBack<?> callBack) {
        leave();
        EMClient.postMain(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    void leave() {
        conference = null;
    }

    private synchronized String nextStreamId() {
        streamCount++;
        return "stream_" + streamCount;
    }
}
