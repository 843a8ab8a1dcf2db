/*
 * Collects the values for one consultation request: the requesting and consultant user ids, an
 * order number, the client's name, birthday text, sex, mobile and verfyCode, a message, a purpose
 * category and a list of tag ids. All scalar fields are Strings with no checks, so formats are
 * left to whoever fills and reads the object.
 */
package com.garbetec.entity;

import java.util.List;

public class AdviceUpEntity {
    private String userId;
    private String consultantUserId;
    private String orderNo;
    private String name;
    private String birthDayStr;
    /**
     * sex is a String here, whereas AdviceOldEntity stores it as an int.
     */
    private String sex;
    private String mobile;
    private String verfyCode;
    private String message;
    private String purposeCategory;
    /**
     * Null until setTagIdList runs. The getter exposes the stored list rather than a copy.
     */
    private List<Integer> tagIdList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getConsultantUserId() { return consultantUserId; }
    public void setConsultantUserId(String consultantUserId) { this.consultantUserId = consultantUserId; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBirthDayStr() { return birthDayStr; }
    public void setBirthDayStr(String birthDayStr) { this.birthDayStr = birthDayStr; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getVerfyCode() { return verfyCode; }
    public void setVerfyCode(String verfyCode) { this.verfyCode = verfyCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getPurposeCategory() { return purposeCategory; }
    public void setPurposeCategory(String purposeCategory) { this.purposeCategory = purposeCategory; }
    public List<Integer> getTagIdList() { return tagIdList; }
    public void setTagIdList(List<Integer> tagIdList) { this.tagIdList = tagIdList; }
}
