// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** A joined conference (the server side creates it; the app only joins by id and password). */
public class EMConference {
}
