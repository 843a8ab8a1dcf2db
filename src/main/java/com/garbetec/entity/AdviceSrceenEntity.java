/*
 * Gathers filter values for a consultant list query: an offset, price and time ranges, business
 * type, online status, credentials category, the mostServices and cheapestPrice fields, and a list
 * of tag ids. Every value except the tag list is a String, so numbers and flags stay in text form.
 * Nothing here parses, validates or orders the start and end of a range.
 */
package com.garbetec.entity;

import java.util.List;

public class AdviceSrceenEntity {
    private String offset;
    /**
     * Each range bound is independent text, and either side may be left null.
     */
    private String priceStart;
    private String priceEnd;
    private String timeStart;
    private String timeEnd;
    private String businessType;
    private String onlineStatus;
    private String credentialsCategory;
    private String mostServices;
    private String cheapestPrice;
    /**
     * Null until set. The getter returns this same list, so adding ids through it changes the
     * stored filter.
     */
    private List<Integer> tagIdList;

    public String getOffset() { return offset; }
    public void setOffset(String offset) { this.offset = offset; }
    public String getPriceStart() { return priceStart; }
    public void setPriceStart(String priceStart) { this.priceStart = priceStart; }
    public String getPriceEnd() { return priceEnd; }
    public void setPriceEnd(String priceEnd) { this.priceEnd = priceEnd; }
    public String getTimeStart() { return timeStart; }
    public void setTimeStart(String timeStart) { this.timeStart = timeStart; }
    public String getTimeEnd() { return timeEnd; }
    public void setTimeEnd(String timeEnd) { this.timeEnd = timeEnd; }
    public String getBusinessType() { return businessType; }
    public void setBusinessType(String businessType) { this.businessType = businessType; }
    public String getOnlineStatus() { return onlineStatus; }
    public void setOnlineStatus(String onlineStatus) { this.onlineStatus = onlineStatus; }
    public String getCredentialsCategory() { return credentialsCategory; }
    public void setCredentialsCategory(String credentialsCategory) { this.credentialsCategory = credentialsCategory; }
    public String getMostServices() { return mostServices; }
    public void setMostServices(String mostServices) { this.mostServices = mostServices; }
    public String getCheapestPrice() { return cheapestPrice; }
    public void setCheapestPrice(String cheapestPrice) { this.cheapestPrice = cheapestPrice; }
    public List<Integer> getTagIdList() { return tagIdList; }
    public void setTagIdList(List<Integer> tagIdList) { this.tagIdList = tagIdList; }
}
