/*
 * Wraps the result of creating an order in a data object: id, password, order number, order water
 * number, fee, status mapping and business type. Each is a plain String with a getter and setter.
 */
package com.garbetec.entity;

public class CreatOrderEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String id;
        private String password;
        private String orderNo;
        private String orderWaterNo;
        /**
         * fee is text, so any amount arithmetic or display formatting needs parsing first; nothing
         * here checks it.
         */
        private String fee;
        /**
         * statusMapping and businessType are free text, not enums, so comparisons need String
         * equality.
         */
        private String statusMapping;
        private String businessType;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public String getOrderWaterNo() { return orderWaterNo; }
        public void setOrderWaterNo(String orderWaterNo) { this.orderWaterNo = orderWaterNo; }
        public String getFee() { return fee; }
        public void setFee(String fee) { this.fee = fee; }
        public String getStatusMapping() { return statusMapping; }
        public void setStatusMapping(String statusMapping) { this.statusMapping = statusMapping; }
        public String getBusinessType() { return businessType; }
        public void setBusinessType(String businessType) { this.businessType = businessType; }
    }
}
