/*
 * Mutable bean tree for a list of order messages. The root wraps a DataBean with the message list
 * and two int markers. Each message carries user and consultant ids, an order number, a time
 * string, message text and an int message type, plus a nested consultant profile and a nested
 * order summary. Some values appear at two levels, such as consultantUserId beside
 * consultant.userId and orderNo beside orderInfo.orderNo, and nothing here keeps those copies in
 * step. Setters store what they are given without validation.
 */
package com.garbetec.entity;

import java.util.List;

public class OrderMsgEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Markers default to 0 and are independent of the list contents.
         */
        private int offset;
        private int end;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getOffset() { return offset; }
        public void setOffset(int offset) { this.offset = offset; }
        public int getEnd() { return end; }
        public void setEnd(int end) { this.end = end; }

        public static class ListBean {
            private String userId;
            /**
             * Set separately from consultant.userId; this class does not keep the two in step.
             */
            private String consultantUserId;
            /**
             * Also present as orderInfo.orderNo; this class keeps no link between the two.
             */
            private String orderNo;
            private String createTimeStr;
            private String msg;
            /**
             * Primitive int, so an absent value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int messageType;
            private ConsultantBean consultant;
            private OrderInfoBean orderInfo;

            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getConsultantUserId() { return consultantUserId; }
            public void setConsultantUserId(String consultantUserId) { this.consultantUserId = consultantUserId; }
            public String getOrderNo() { return orderNo; }
            public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getMsg() { return msg; }
            public void setMsg(String msg) { this.msg = msg; }
            public int getMessageType() { return messageType; }
            public void setMessageType(int messageType) { this.messageType = messageType; }
            public ConsultantBean getConsultant() { return consultant; }
            public void setConsultant(ConsultantBean consultant) { this.consultant = consultant; }
            public OrderInfoBean getOrderInfo() { return orderInfo; }
            public void setOrderInfo(OrderInfoBean orderInfo) { this.orderInfo = orderInfo; }

            /**
             * Holds username and name as separate strings, and either may be null.
             */
            public static class ConsultantBean {
                private String userId;
                private String username;
                private String name;
                private String headImage;

                public String getUserId() { return userId; }
                public void setUserId(String userId) { this.userId = userId; }
                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }

            public static class OrderInfoBean {
                private String orderNo;
                /**
                 * An int here, whereas NoticeHorseEntity and OrderQinsuEntity's
                 * OrderWaterInfoListBean keep businessType as a String.
                 */
                private int businessType;
                private String applyStartDateTimeStr;
                /**
                 * Plain int with no range of values enforced here.
                 */
                private int statusMapping;
                /**
                 * Fee is a String, so parse it before any arithmetic; no format is enforced.
                 */
                private String fee;

                public String getOrderNo() { return orderNo; }
                public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
                public int getBusinessType() { return businessType; }
                public void setBusinessType(int businessType) { this.businessType = businessType; }
                public String getApplyStartDateTimeStr() { return applyStartDateTimeStr; }
                public void setApplyStartDateTimeStr(String applyStartDateTimeStr) { this.applyStartDateTimeStr = applyStartDateTimeStr; }
                public int getStatusMapping() { return statusMapping; }
                public void setStatusMapping(int statusMapping) { this.statusMapping = statusMapping; }
                public String getFee() { return fee; }
                public void setFee(String fee) { this.fee = fee; }
            }
        }
    }
}
