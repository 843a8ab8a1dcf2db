/*
 * Flat holder for a user profile: a numeric id and a string userId, a session token, profile text
 * and images, login platform fields, follower counts and a nested customer-service contact.
 * BaseFragment.getUserInfo returns one of these either from LocalCache or as a newly built empty
 * instance. In the empty one every String is null and every int is 0, so callers must handle both
 * cases.
 */
package com.garbetec.entity;

public class UserInfo {
    /**
     * id is an int and userId a String; they are separate fields and nothing here ties one to the
     * other.
     */
    private int id;
    private String userId;
    /**
     * The token is kept as a plain String field and returned as is by its getter.
     */
    private String userToken;
    private String sexType;
    private String nickName;
    private String headImage;
    private String mobile;
    private String platFormType;
    private String platFormUid;
    private String username;
    private String unionid;
    /**
     * Counts default to 0, so an empty UserInfo reports zero fans and follows rather than an
     * unknown value.
     */
    private int fansCount;
    private int followCount;
    private String briefIntroduction;
    /**
     * isFocused is an int rather than a boolean; this class gives its values no meaning.
     */
    private int isFocused;
    private CustomerServiceBean customerService;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserToken() { return userToken; }
    public void setUserToken(String userToken) { this.userToken = userToken; }
    public String getSexType() { return sexType; }
    public void setSexType(String sexType) { this.sexType = sexType; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    /**
     * Declared to return Object although the field and the setter use String, so callers receive
     * an Object and need a cast or toString to use it as text.
     */
    public Object getHeadImage() { return headImage; }
    public void setHeadImage(String headImage) { this.headImage = headImage; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getPlatFormType() { return platFormType; }
    public void setPlatFormType(String platFormType) { this.platFormType = platFormType; }
    public String getPlatFormUid() { return platFormUid; }
    public void setPlatFormUid(String platFormUid) { this.platFormUid = platFormUid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
    public int getFansCount() { return fansCount; }
    public void setFansCount(int fansCount) { this.fansCount = fansCount; }
    public int getFollowCount() { return followCount; }
    public void setFollowCount(int followCount) { this.followCount = followCount; }
    public String getBriefIntroduction() { return briefIntroduction; }
    public void setBriefIntroduction(String briefIntroduction) { this.briefIntroduction = briefIntroduction; }
    public int getIsFocused() { return isFocused; }
    public void setIsFocused(int isFocused) { this.isFocused = isFocused; }
    public CustomerServiceBean getCustomerService() { return customerService; }
    public void setCustomerService(CustomerServiceBean customerService) { this.customerService = customerService; }

    /**
     * Uses nickname in lower case, whereas the outer class uses nickName, so the two getters
     * differ by that one letter.
     */
    public static class CustomerServiceBean {
        private String nickname;
        private String headImage;
        private String userId;

        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadImage() { return headImage; }
        public void setHeadImage(String headImage) { this.headImage = headImage; }
        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
    }
}
