/*
 * Immutable carrier for one read flag, fixed at construction.
 */
package com.garbetec.entity;

public class MsgRedEntity {
    private final boolean read;

    public MsgRedEntity(boolean read) { this.read = read; }

    public boolean isRead() { return read; }
}
