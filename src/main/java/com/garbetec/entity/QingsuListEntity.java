/*
 * Holds a list result in three levels of nesting. The outer object wraps DataBean, which carries
 * the item list plus two ints, offset and end. Each ListBean item carries its own tag list and
 * credential list. Every getter returns the stored reference, so changing a returned list changes
 * the entity. Any object or list left unset reads as null, and any int reads as 0.
 */
package com.garbetec.entity;

import java.util.List;

public class QingsuListEntity {
    /**
     * data is null until set, so calling getData().getList() on a fresh entity throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * offset and end are stored as given. This class does not relate them to the list size or
         * check their order.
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
            private String name;
            private String headImage;
            /**
             * sex, onlineStatus and confideNum are primitive ints, so a missing value reads as 0.
             */
            private int sex;
            private int onlineStatus;
            private String orderNo;
            private int confideNum;
            private List<TagListBean> tagList;
            private List<ConsultantCredentialsListBean> consultantCredentialsList;

            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }
            public int getSex() { return sex; }
            public void setSex(int sex) { this.sex = sex; }
            public int getOnlineStatus() { return onlineStatus; }
            public void setOnlineStatus(int onlineStatus) { this.onlineStatus = onlineStatus; }
            public String getOrderNo() { return orderNo; }
            public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
            public int getConfideNum() { return confideNum; }
            public void setConfideNum(int confideNum) { this.confideNum = confideNum; }
            public List<TagListBean> getTagList() { return tagList; }
            public void setTagList(List<TagListBean> tagList) { this.tagList = tagList; }
            public List<ConsultantCredentialsListBean> getConsultantCredentialsList() { return consultantCredentialsList; }
            public void setConsultantCredentialsList(List<ConsultantCredentialsListBean> consultantCredentialsList) { this.consultantCredentialsList = consultantCredentialsList; }

            /**
             * TagListBean and ConsultantCredentialsListBean each wrap a single string. They are
             * distinct types from the same-named classes nested in QinsuDetailsEntity, so
             * instances cannot be passed between the two.
             */
            public static class TagListBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            public static class ConsultantCredentialsListBean {
                private String credentialsCategoryStr;

                public String getCredentialsCategoryStr() { return credentialsCategoryStr; }
                public void setCredentialsCategoryStr(String credentialsCategoryStr) { this.credentialsCategoryStr = credentialsCategoryStr; }
            }
        }
    }
}
