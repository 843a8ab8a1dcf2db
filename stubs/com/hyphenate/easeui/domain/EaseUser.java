// Stand-in for the Hyphenate EaseUI kit (IM service, not rebuilt): only the members this app calls.
package com.hyphenate.easeui.domain;

/** Profile of an IM user as shown in chat: user name, nickname and avatar (URL). */
public class EaseUser {

    public EaseUser(String username) {
    }

    public void setNickname(String nickname) {
    }

    public void setAvatar(String avatar) {
    }
}
