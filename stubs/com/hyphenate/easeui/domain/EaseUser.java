// Stand-in for the Hyphenate EaseUI kit (IM service, not rebuilt): only the members this app calls.
package com.hyphenate.easeui.domain;

/** Profile of an IM user as shown in chat: user name, nickname and avatar (URL). */
public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The nickname, or the user name when none is set. */
    public String getNickname() {
        return nickname == null ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
