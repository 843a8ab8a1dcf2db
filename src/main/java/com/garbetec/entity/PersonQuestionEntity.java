/*
 * Mutable holder for a question subject, its creation time as a string and a details text.
 */
package com.garbetec.entity;

public class PersonQuestionEntity {
    private String subject;
    private String createTimeStr;
    private String details;

    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getCreateTimeStr() { return createTimeStr; }
    public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
    public String getDetails() { return details; }
}
