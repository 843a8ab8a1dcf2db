// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** A media stream published in a conference. */
public class EMConferenceStream {

    public enum StreamType {
        NORMAL, DESKTOP
    }

    private final String streamId;
    private final String username;
    private final StreamType streamType;

    EMConferenceStream(String streamId, String username, StreamType streamType) {
        this.streamId = streamId;
        this.username = username;
        this.streamType = streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUsername() {
        return username;
    }

    public StreamType getStreamType() {
        return streamType;
    }
}
