// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** What to publish: stream type and whether video/audio are off (the stand-in publishes no media). */
public class EMStreamParam {

    public void setStreamType(EMConferenceStream.StreamType streamType) {
    }

    public void setVideoOff(boolean videoOff) {
    }

    public void setAudioOff(boolean audioOff) {
    }
}
