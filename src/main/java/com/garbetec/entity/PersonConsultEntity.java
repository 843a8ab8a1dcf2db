/*
 * Mutable record of an order number, a fee, several time values, two integer codes and a nested
 * consultant summary. The fee and the times are kept as strings, so nothing is parsed or computed
 * here. Every getter returns the stored reference without copying.
 */
package com.garbetec.entity;

import java.util.List;

public class PersonConsultEntity {
    private String orderNo;
    private String fee;
    private String createTime;
    /**
     * status and contactType are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int status;
    private int contactType;
    private String appointmentTimeStr;
    private String timeValue;
    private String leftTime;
    /**
     * consultant stays null until setConsultant is called, so callers must check it before reading
     * its fields.
     */
    private ConsultantBean consultant;

    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getFee() { return fee; }
    public void setFee(String fee) { this.fee = fee; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getContactType() { return contactType; }
    public void setContactType(int contactType) { this.contactType = contactType; }
    public String getAppointmentTimeStr() { return appointmentTimeStr; }
    public void setAppointmentTimeStr(String appointmentTimeStr) { this.appointmentTimeStr = appointmentTimeStr; }
    public String getTimeValue() { return timeValue; }
    public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
    public String getLeftTime() { return leftTime; }
    public void setLeftTime(String leftTime) { this.leftTime = leftTime; }
    public ConsultantBean getConsultant() { return consultant; }
    public void setConsultant(ConsultantBean consultant) { this.consultant = consultant; }

    /**
     * Static nested class, so it can be built without an outer instance. Its credentials list is
     * stored and returned as the same reference, so changes made through the getter show in this
     * object.
     */
    public static class ConsultantBean {
        private String name;
        private String headImage;
        private List<String> consultantCredentialsList;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHeadImage() { return headImage; }
        public void setHeadImage(String headImage) { this.headImage = headImage; }
        public List<String> getConsultantCredentialsList() { return consultantCredentialsList; }
        public void setConsultantCredentialsList(List<String> consultantCredentialsList) { this.consultantCredentialsList = consultantCredentialsList; }
    }
}
