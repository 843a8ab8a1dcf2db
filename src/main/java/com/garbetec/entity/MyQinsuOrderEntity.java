/*
 * Mutable bean tree for one order. The root wraps a DataBean whose single field is an OrderNoBean,
 * which in turn holds the order-number string, a time string and two int lengths.
 */
package com.garbetec.entity;

public class MyQinsuOrderEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Named orderNo but typed OrderNoBean; the number string itself is reached through
         * getData().getOrderNo().getOrderNo().
         */
        private OrderNoBean orderNo;

        public OrderNoBean getOrderNo() { return orderNo; }
        public void setOrderNo(OrderNoBean orderNo) { this.orderNo = orderNo; }

        public static class OrderNoBean {
            private String orderNo;
            private String createTimeStr;
            private int applyTimeLength;
            /**
             * Both lengths are plain ints that read 0 when unset, and no unit or ordering between
             * them is enforced here.
             */
            private int surplusTimeLength;

            public String getOrderNo() { return orderNo; }
            public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public int getApplyTimeLength() { return applyTimeLength; }
            public void setApplyTimeLength(int applyTimeLength) { this.applyTimeLength = applyTimeLength; }
            public int getSurplusTimeLength() { return surplusTimeLength; }
            public void setSurplusTimeLength(int surplusTimeLength) { this.surplusTimeLength = surplusTimeLength; }
        }
    }
}
