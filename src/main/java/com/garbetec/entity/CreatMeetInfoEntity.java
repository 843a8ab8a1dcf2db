/*
 * Wraps the result of creating a meeting in a data object: an id, a password and an order number.
 * All three are held as Strings with plain getters and setters.
 */
package com.garbetec.entity;

public class CreatMeetInfoEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String id;
        private String password;
        private String orderNo;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    }
}
