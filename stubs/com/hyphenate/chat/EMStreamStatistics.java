// Stand-in for the Hyphenate SDK (IM/push/conference service, not rebuilt): only the members this app calls.
package com.hyphenate.chat;

/** Stream quality figures; the stand-in never reports any (the app only logs the event). */
public class EMStreamStatistics {
}
