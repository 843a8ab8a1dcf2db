/*
 * Enum tying its one constant to an integer code that getCode returns.
 */
package com.garbetec.entity;

public enum EventBusMsgType {
    REFESH_USER_INFO(1);

    private final int code;

    EventBusMsgType(int code) { this.code = code; }

    public int getCode() { return code; }
}
