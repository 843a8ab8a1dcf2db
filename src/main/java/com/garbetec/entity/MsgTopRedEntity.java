/*
 * Immutable pair of a flag and an int type; the constructor fixes both, and there are no setters.
 */
package com.garbetec.entity;

public class MsgTopRedEntity {
    private final boolean red;
    private final int type;

    public MsgTopRedEntity(boolean red, int type) {
        this.red = red;
        this.type = type;
    }

    public boolean isRed() { return red; }
    public int getType() { return type; }
}
