// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** Body of a message: {@link EMTextMessageBody} or {@link EMCmdMessageBody}. */
public abstract class EMMessageBody {
}
