/*
 * Distinct int request codes, 1 through 10, one per permission group plus OTHER for anything else,
 * so a result can be matched to the request that raised it.
 */
package com.garbetec.constants;

/**
 * 需要一定权限的活动，关于状态码
 */

public class ConstantPermission {

    //权限请求码
    public static final int PERMISSIONS_REQUEST_PHONE = 1;
    public static final int PERMISSIONS_REQUEST_CALENDAR = 2;
    public static final int PERMISSIONS_REQUEST_CAMERA = 3;
    public static final int PERMISSIONS_REQUEST_CONTACTS = 4;
    public static final int PERMISSIONS_REQUEST_LOCATION = 5;
    public static final int PERMISSIONS_REQUEST_SENSORS = 6;
    public static final int PERMISSIONS_REQUEST_SMS = 7;
    public static final int PERMISSIONS_REQUEST_STORAGE = 8;
    public static final int PERMISSIONS_REQUEST_RECORD_AUDIO = 9;
    /**
     * Highest code in use; a new group should take a value not already listed here so the codes
     * stay distinct.
     */
    public static final int PERMISSIONS_REQUEST_OTHER = 10;
}
