/*
 * Extends UserInfo with one extra String field, verfyCode, and its accessors.
 */
package com.garbetec.entity;

public class RequestUserInfo extends UserInfo{
    private String verfyCode;

    public String getVerfyCode() {
        return verfyCode;
    }

    public void setVerfyCode(String verfyCode) {
        this.verfyCode = verfyCode;
    }
}
