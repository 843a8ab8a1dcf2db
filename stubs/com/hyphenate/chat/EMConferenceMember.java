// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** Another member of a conference. */
public class EMConferenceMember {
}
