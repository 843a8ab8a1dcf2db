package com.garbetec.entity;

/**
 * Maps each connection type code (1 to 3) to its display name. Lookups stop at the first match, so
 * codes and names must stay unique.
 */
public enum OrderConnectTypeEnum {
    YUYIN(1, "语音"),
    SHIPIN(2, "视频"),
    PHONE(3, "电话");

    private int connectType;
    private String connectName;


    OrderConnectTypeEnum(int status, String statusName) {
        this.connectType = status;
        this.connectName = statusName;
    }

    public String getStatusName() {
        return connectName;
    }

    public int getStatus() {
        return connectType;
    }

    private void setStatus(int mStatus) {
        this.connectType = mStatus;
    }

    private void setStatus(String statusName) {
        this.connectName = statusName;
    }

    /**
     * Returns an empty string, not null, when no constant has this code.
     */
    public static String getConnectNameByType(int status) {
        String res = "";
        for (OrderConnectTypeEnum simpleEnum : OrderConnectTypeEnum.values()) {
            if (simpleEnum.connectType == status) {
                res = simpleEnum.connectName;
                break;
            }
        }
        return res;
    }

    /**
     * Returns 0 for an unknown or null name; no constant uses 0.
     */
    public static int getConnectNameByStatus(String statusName) {
        int res = 0;
        for (OrderConnectTypeEnum simpleEnum : OrderConnectTypeEnum.values()) {
            if (simpleEnum.connectName.equals(statusName)) {
                res = simpleEnum.connectType;
                break;
            }
        }
        return res;
    }
}
