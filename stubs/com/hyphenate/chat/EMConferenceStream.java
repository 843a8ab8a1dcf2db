// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** A media stream published in a conference. */
public class EMConferenceStream {

    public enum StreamType {
        NORMAL
    }

    private final String streamId;

    EMConferenceStream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
