/*
 * Mutable bean tree for a list of orders. The root wraps a DataBean with the order list and two
 * int markers. Each order holds a consultant profile, ids, an order number, time strings, int type
 * and status codes, a fee string, two int time lengths and a list of OrderWaterInfoListBean
 * records. Each record has its own consultant user, lengths and statuses. Several names repeat
 * across levels with different types, so code that moves values between an order and its records
 * must convert them. Setters store references unchanged, including the nested list.
 */
package com.garbetec.entity;

import java.util.List;

public class OrderQinsuEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Both markers read 0 until set and are not derived from the list.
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
            /**
             * Nested profile; its userId is set independently of consultantUserId below, so the
             * two can differ.
             */
            private ConsultantBean consultant;
            private String consultantUserId;
            private String orderNo;
            private String createTimeStr;
            /**
             * Kept beside createTimeStr as a second, separately set time string; neither one is
             * parsed here.
             */
            private String applyStartDateTimeStr;
            private int businessType;
            private int contactType;
            private int status;
            /**
             * A String, so any sum or comparison of fees needs parsing first.
             */
            private String fee;
            /**
             * applyTimeLength and surplusTimeLength are separate ints with no ordering enforced;
             * nothing here keeps surplus at or below the applied length.
             */
            private int applyTimeLength;
            private int surplusTimeLength;
            /**
             * evaluateStatus and userConfirmStatus are int codes that are 0 when unset, and this
             * class does not fix their allowed values.
             */
            private int evaluateStatus;
            private int userConfirmStatus;
            /**
             * Stored by reference and may be null or empty, so check for null before iterating.
             */
            private List<OrderWaterInfoListBean> orderWaterInfoList;

            public ConsultantBean getConsultant() { return consultant; }
            public void setConsultant(ConsultantBean consultant) { this.consultant = consultant; }
            public String getConsultantUserId() { return consultantUserId; }
            public void setConsultantUserId(String consultantUserId) { this.consultantUserId = consultantUserId; }
            public String getOrderNo() { return orderNo; }
            public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getApplyStartDateTimeStr() { return applyStartDateTimeStr; }
            public void setApplyStartDateTimeStr(String applyStartDateTimeStr) { this.applyStartDateTimeStr = applyStartDateTimeStr; }
            public int getBusinessType() { return businessType; }
            public void setBusinessType(int businessType) { this.businessType = businessType; }
            public int getContactType() { return contactType; }
            public void setContactType(int contactType) { this.contactType = contactType; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public String getFee() { return fee; }
            public void setFee(String fee) { this.fee = fee; }
            public int getApplyTimeLength() { return applyTimeLength; }
            public void setApplyTimeLength(int applyTimeLength) { this.applyTimeLength = applyTimeLength; }
            public int getSurplusTimeLength() { return surplusTimeLength; }
            public void setSurplusTimeLength(int surplusTimeLength) { this.surplusTimeLength = surplusTimeLength; }
            public int getEvaluateStatus() { return evaluateStatus; }
            public void setEvaluateStatus(int evaluateStatus) { this.evaluateStatus = evaluateStatus; }
            public int getUserConfirmStatus() { return userConfirmStatus; }
            public void setUserConfirmStatus(int userConfirmStatus) { this.userConfirmStatus = userConfirmStatus; }
            public List<OrderWaterInfoListBean> getOrderWaterInfoList() { return orderWaterInfoList; }
            public void setOrderWaterInfoList(List<OrderWaterInfoListBean> orderWaterInfoList) { this.orderWaterInfoList = orderWaterInfoList; }

            public static class ConsultantBean {
                private String userId;
                private String name;
                private String headImage;

                public String getUserId() { return userId; }
                public void setUserId(String userId) { this.userId = userId; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }

            public static class OrderWaterInfoListBean {
                /**
                 * Uses its own ConsultantUserBean type even though it has the same three fields as
                 * the order's ConsultantBean, so values must be copied field by field between
                 * them.
                 */
                private ConsultantUserBean consultantUser;
                private String createTimeStr;
                /**
                 * Named totalTimeLength here, whereas the order level has applyTimeLength; both
                 * are ints that read 0 when unset.
                 */
                private int totalTimeLength;
                private int surplusTimeLength;
                /**
                 * A String number of its own, separate from the order's orderNo field.
                 */
                private String orderWaterNo;
                /**
                 * businessType, evaluateStatus and status are Strings here but ints on the
                 * enclosing ListBean. Comparing a record with its order therefore needs
                 * Integer.parseInt or String.valueOf first. An empty or non-numeric string makes
                 * parseInt throw NumberFormatException.
                 */
                private String businessType;
                private String evaluateStatus;
                private String status;

                public ConsultantUserBean getConsultantUser() { return consultantUser; }
                public void setConsultantUser(ConsultantUserBean consultantUser) { this.consultantUser = consultantUser; }
                public String getCreateTimeStr() { return createTimeStr; }
                public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
                public int getTotalTimeLength() { return totalTimeLength; }
                public void setTotalTimeLength(int totalTimeLength) { this.totalTimeLength = totalTimeLength; }
                public int getSurplusTimeLength() { return surplusTimeLength; }
                public void setSurplusTimeLength(int surplusTimeLength) { this.surplusTimeLength = surplusTimeLength; }
                public String getOrderWaterNo() { return orderWaterNo; }
                public void setOrderWaterNo(String orderWaterNo) { this.orderWaterNo = orderWaterNo; }
                public String getBusinessType() { return businessType; }
                public void setBusinessType(String businessType) { this.businessType = businessType; }
                public String getEvaluateStatus() { return evaluateStatus; }
                public void setEvaluateStatus(String evaluateStatus) { this.evaluateStatus = evaluateStatus; }
                public String getStatus() { return status; }
                public void setStatus(String status) { this.status = status; }

                public static class ConsultantUserBean {
                    private String userId;
                    private String name;
                    private String headImage;

                    public String getUserId() { return userId; }
                    public void setUserId(String userId) { this.userId = userId; }
                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                    public String getHeadImage() { return headImage; }
                    public void setHeadImage(String headImage) { this.headImage = headImage; }
                }
            }
        }
    }
}
