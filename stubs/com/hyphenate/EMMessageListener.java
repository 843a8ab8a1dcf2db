// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Called on the main thread by the chat manager; every method may be left out by an implementer. */
public interface EMMessageListener {
    /** Incoming text messages. */
    default void onMessageReceived(List<EMMessage> messages) {
    }

    /** Incoming command messages (not stored in any conversation). */
    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
