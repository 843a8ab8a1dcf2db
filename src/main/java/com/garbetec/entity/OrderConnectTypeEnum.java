/*
 * Maps three connection kinds to the int codes 1 to 3 and to display names. Two static lookups
 * convert in either direction: each scans values() in declaration order, stops at the first match
 * and returns a fixed default when nothing matches.
 */
package com.garbetec.entity;

public enum OrderConnectTypeEnum {
    YUYIN(1, "语音"),
    SHIPIN(2, "视频"),
    PHONE(3, "电话");

    private int connectType;
    private String connectName;


    OrderConnectTypeEnum(int connectType, String connectName) {
        this.connectType = connectType;
        this.connectName = connectName;
    }

    public String getConnectName() {
        return connectName;
    }

    public int getConnectType() {
        return connectType;
    }

    /**
     * The setters are private, so only code inside the enum can call them. Each constant is a
     * single shared instance, so any change would be seen by every lookup.
     */
    private void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    private void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    /**
     * Runs a linear scan. getConnectNameByType(2) skips YUYIN (code 1), matches SHIPIN and returns
     * SHIPIN's name. An unknown code such as 9 returns res's initial value.
     */
    public static String getConnectNameByType(int connectType) {
        String res = "";
        for (OrderConnectTypeEnum simpleEnum : OrderConnectTypeEnum.values()) {
            if (simpleEnum.connectType == connectType) {
                res = simpleEnum.connectName;
                break;
            }
        }
        return res;
    }

    /**
     * Matches with String.equals, so the match is exact and case-sensitive. A null or unknown name
     * returns 0, a code no constant uses.
     */
    public static int getConnectTypeByName(String connectName) {
        int res = 0;
        for (OrderConnectTypeEnum simpleEnum : OrderConnectTypeEnum.values()) {
            if (simpleEnum.connectName.equals(connectName)) {
                res = simpleEnum.connectType;
                break;
            }
        }
        return res;
    }
}
