/*
 * Flat data holder for a question with its author id, subject, details, an anonymous flag kept as
 * a String, and a list of invited user ids; unlike the other question entities it has no data
 * wrapper and no paging fields.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionPutEntity {
    private String userId;
    private String subject;
    private String details;
    private String anonymous;
    /**
     * Each invited entry is an object holding one userId rather than a bare string, so a list of
     * ids must be wrapped one per InvitationConsultantListBean.
     */
    private List<InvitationConsultantListBean> invitationConsultantList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
    public String getAnonymous() { return anonymous; }
    public void setAnonymous(String anonymous) { this.anonymous = anonymous; }
    public List<InvitationConsultantListBean> getInvitationConsultantList() { return invitationConsultantList; }
    public void setInvitationConsultantList(List<InvitationConsultantListBean> invitationConsultantList) { this.invitationConsultantList = invitationConsultantList; }

    public static class InvitationConsultantListBean {
        private String userId;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
    }
}
