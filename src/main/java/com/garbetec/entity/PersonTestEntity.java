/*
 * Holds one test paper's summary: name, id, popularity, creation time, fee, status, and an
 * introduction image and text. It only stores and returns values.
 */
package com.garbetec.entity;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or a primitive, so Java serialization can
 * write each field without needing further types.
 */
public class PersonTestEntity implements Serializable {
    /**
     * name : GT测试
     * testPaperId : 414055448400527360
     * popularityValue : 1
     * createTime : 2019-01-22 17:07:59
     * fee : 2.0
     * status : 2
     * introduceImage : https://www.baidu.com
     * introduceStr : 介绍
     */



    private String name;
    /**
     * The sample id has 18 digits. Because it is kept as a String, the digits are stored as text
     * exactly as given and nothing here parses them as a number.
     */
    private String testPaperId;
    private int popularityValue;
    /**
     * Creation time is plain text, not a date type. Any format supplied is kept unchanged, and
     * sorting on it compares characters, not times.
     */
    private String createTime;
    /**
     * fee is a double, 2.0 in the sample. An unset fee reads 0.0.
     */
    private double fee;
    private int status;
    private String introduceImage;
    private String introduceStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public int getPopularityValue() {
        return popularityValue;
    }

    public void setPopularityValue(int popularityValue) {
        this.popularityValue = popularityValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIntroduceImage() {
        return introduceImage;
    }

    public void setIntroduceImage(String introduceImage) {
        this.introduceImage = introduceImage;
    }

    public String getIntroduceStr() {
        return introduceStr;
    }

    public void setIntroduceStr(String introduceStr) {
        this.introduceStr = introduceStr;
    }
}
