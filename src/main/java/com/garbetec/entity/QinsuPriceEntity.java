/*
 * Wraps one DataBean of four strings: a time value, a price value, and a start time and end time.
 * Because all are strings, amounts and times are not parsed or compared here. A price like "30"
 * must be converted before any arithmetic, and data stays null until set.
 */
package com.garbetec.entity;

public class QinsuPriceEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String timeValue;
        private String priceValue;
        private String immediateConfideStartTime;
        private String immediateConfideEndTime;

        public String getTimeValue() { return timeValue; }
        public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
        public String getPriceValue() { return priceValue; }
        public void setPriceValue(String priceValue) { this.priceValue = priceValue; }
        public String getImmediateConfideStartTime() { return immediateConfideStartTime; }
        public void setImmediateConfideStartTime(String immediateConfideStartTime) { this.immediateConfideStartTime = immediateConfideStartTime; }
        public String getImmediateConfideEndTime() { return immediateConfideEndTime; }
        public void setImmediateConfideEndTime(String immediateConfideEndTime) { this.immediateConfideEndTime = immediateConfideEndTime; }
    }
}
