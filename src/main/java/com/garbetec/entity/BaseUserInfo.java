/*
 * Plain data holder for one user's account details: internal and platform ids, a token, profile
 * fields, a third-party platform binding and a mobile number. Each field is read and written only
 * through its getter and setter.
 */
package com.garbetec.entity;

public class BaseUserInfo {
	/**
	 * This is a primitive int, so it reads 0 until set instead of null.
	 */
	private int id;//用户id
	private String userId;//平台id
	private String userToken;
	private String sexType;
	private String nickname;
	private String headImage;
	private String platFormUid;//第三方平台ID
	private String platFormType;//第三方平台类型
	private String mobile;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getSexType() {
		return sexType;
	}

	public void setSexType(String sexType) {
		this.sexType = sexType;
	}

	/**
	 * The accessors use the name NickName, while the field itself is spelled nickname.
	 */
	public String getNickName() {
		return nickname;
	}

	public void setNickName(String nickName) {
		this.nickname = nickName;
	}
	/**
	 * Returns Object although the field and setter use String, so callers need a cast or toString
	 * to get the text.
	 */
	public Object getHeadImage() {
		return headImage;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}
	public String getPlatFormUid() {
		return platFormUid;
	}
	public void setPlatFormUid(String platFormUid) {
		this.platFormUid = platFormUid;
	}
	public String getPlatFormType() {
		return platFormType;
	}
	public void setPlatFormType(String platFormType) {
		this.platFormType = platFormType;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobilePhone) {
		this.mobile = mobilePhone;
	}


}
