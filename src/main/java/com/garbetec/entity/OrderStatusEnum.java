/*
 * Assigns six order states the codes 1 to 6 plus display names. Static lookups by code or by name
 * scan values() in declaration order, stop at the first match and fall back to a default when
 * nothing matches.
 */
package com.garbetec.entity;

public enum OrderStatusEnum {
    UNPAY(1, "未支付"),
    UNCOMPLETED(2, "待完成"),
    COMPLETED(3, "已完成"),
    CANCLE(4, "取消订单"),
    REBACKFEE(5, "退款中"),
    COMPLETEREBACKFEE(6, "退款完成");

    private int mStatus;
    private String mStatusName;


    OrderStatusEnum(int status, String statusName) {
        this.mStatus = status;
        this.mStatusName = statusName;
    }

    public String getStatusName() {
        return mStatusName;
    }

    public int getStatus() {
        return mStatus;
    }

    private void setStatus(int status) {
        this.mStatus = status;
    }

    private void setStatusName(String statusName) {
        this.mStatusName = statusName;
    }

    /**
     * For status 3 the loop passes UNPAY and UNCOMPLETED, matches COMPLETED and returns its name.
     * A code outside 1 to 6 returns res's initial value.
     */
    public static String getStatusNameByStatus(int status) {
        String res = "";
        for (OrderStatusEnum simpleEnum : OrderStatusEnum.values()) {
            if (simpleEnum.mStatus == status) {
                res = simpleEnum.mStatusName;
                break;
            }
        }
        return res;
    }

    /**
     * Uses an exact, case-sensitive String.equals match. A null or unknown name gives 0, which
     * lies outside the codes 1 to 6.
     */
    public static int getStatusByStatusName(String statusName) {
        int res = 0;
        for (OrderStatusEnum simpleEnum : OrderStatusEnum.values()) {
            if (simpleEnum.mStatusName.equals(statusName)) {
                res = simpleEnum.mStatus;
                break;
            }
        }
        return res;
    }
}
