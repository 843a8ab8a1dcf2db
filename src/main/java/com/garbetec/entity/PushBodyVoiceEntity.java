/*
 * Mutable record of a meeting id, its password, an order number and a nested originator user
 * summary, all held as strings. The nested user object is null until setOriginatorUser is called,
 * so readers must guard against it before reading its fields.
 */
package com.garbetec.entity;

public class PushBodyVoiceEntity {
    private String meetingId;
    private String password;
    private String orderNo;
    private OriginatorUserBean originatorUser;

    public String getMeetingId() { return meetingId; }
    public void setMeetingId(String meetingId) { this.meetingId = meetingId; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public OriginatorUserBean getOriginatorUser() { return originatorUser; }
    public void setOriginatorUser(OriginatorUserBean originatorUser) { this.originatorUser = originatorUser; }

    /**
     * Static nested class, so its instances exist independently of the outer record and can be
     * built and set separately.
     */
    public static class OriginatorUserBean {
        private String userId;
        private String name;
        private String headImage;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHeadImage() { return headImage; }
        public void setHeadImage(String headImage) { this.headImage = headImage; }
    }
}
