/*
 * Int codes for the login method: phone is 1, WeChat is 2.
 */
package com.garbetec.constants;

public class LoginType {
    /**
     * 手机号登录
     */
    public final static int PHONE = 1;
    /**
     * 微信登录
     */
    public final static int WECHAT = 2;
}
