/*
 * Plain mutable holder for an answer text and its creation time, which is kept as a string.
 */
package com.garbetec.entity;

public class PersonAnswerEntity {
    private String createTimeStr;
    private String answer;

    public String getCreateTimeStr() { return createTimeStr; }
    public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
    public String getAnswer() { return answer; }
}
