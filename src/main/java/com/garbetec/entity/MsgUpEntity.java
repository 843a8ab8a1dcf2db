/*
 * Flat mutable bean grouping a customer id, a consultant id, an int offset and a list of integer
 * types, with no DataBean wrapper.
 */
package com.garbetec.entity;

import java.util.List;

public class MsgUpEntity {
    private String customerUserId;
    private String consultantUserId;
    private int offset;
    /**
     * Elements are boxed Integers, so a null element throws when it is unboxed to int.
     */
    private List<Integer> typeList;

    public String getCustomerUserId() { return customerUserId; }
    public void setCustomerUserId(String customerUserId) { this.customerUserId = customerUserId; }
    public String getConsultantUserId() { return consultantUserId; }
    public void setConsultantUserId(String consultantUserId) { this.consultantUserId = consultantUserId; }
    public int getOffset() { return offset; }
    public void setOffset(int offset) { this.offset = offset; }
    public List<Integer> getTypeList() { return typeList; }
    public void setTypeList(List<Integer> typeList) { this.typeList = typeList; }
}
