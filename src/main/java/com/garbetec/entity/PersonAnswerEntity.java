package com.garbetec.entity;

public class PersonAnswerEntity {
    private String createTimeStr;

    public String getCreateTimeStr() { return createTimeStr; }
    public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
}
