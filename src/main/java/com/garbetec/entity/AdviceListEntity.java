/*
 * Holds one page of listed consultants. A data wrapper carries the rows plus offset and end
 * numbers, and each row holds the user's id, name, head image, sex and online status with three
 * nested lists of tags, credentials and quotations. Every type is a plain getter/setter holder
 * with no logic or validation. Any field never set stays at its Java default: null for strings and
 * lists, 0 for ints.
 */
package com.garbetec.entity;

import java.util.List;

public class AdviceListEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * The getter hands back the stored list itself, not a copy, so a caller that edits the
         * returned list edits this entity too. The list is null until setList runs.
         */
        private List<ListBean> list;
        /**
         * offset and end are plain ints with no rule tying them together. Both read 0 when unset,
         * which cannot be told apart from a real 0.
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
             * userId is text, unlike the int sex and onlineStatus beside it, so comparisons
             * against it need String equality.
             */
            private String userId;
            private String name;
            private String headImage;
            private int sex;
            private int onlineStatus;
            /**
             * All three nested lists can be null independently, so each needs its own check before
             * iterating.
             */
            private List<TagListBean> tagList;
            private List<ConsultantCredentialsListBean> consultantCredentialsList;
            private List<ConsultantQuotationListBean> consultantQuotationList;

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
            public List<TagListBean> getTagList() { return tagList; }
            public void setTagList(List<TagListBean> tagList) { this.tagList = tagList; }
            public List<ConsultantCredentialsListBean> getConsultantCredentialsList() { return consultantCredentialsList; }
            public void setConsultantCredentialsList(List<ConsultantCredentialsListBean> consultantCredentialsList) { this.consultantCredentialsList = consultantCredentialsList; }
            public List<ConsultantQuotationListBean> getConsultantQuotationList() { return consultantQuotationList; }
            public void setConsultantQuotationList(List<ConsultantQuotationListBean> consultantQuotationList) { this.consultantQuotationList = consultantQuotationList; }

            public static class TagListBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            public static class ConsultantCredentialsListBean {
                private String credentialsNo;
                private String credentialsCategoryStr;

                public String getCredentialsNo() { return credentialsNo; }
                public void setCredentialsNo(String credentialsNo) { this.credentialsNo = credentialsNo; }
                public String getCredentialsCategoryStr() { return credentialsCategoryStr; }
                public void setCredentialsCategoryStr(String credentialsCategoryStr) { this.credentialsCategoryStr = credentialsCategoryStr; }
            }

            public static class ConsultantQuotationListBean {
                /**
                 * Price and duration are held as text. Any arithmetic or sorting on them needs
                 * parsing first, and the holder does not check the format.
                 */
                private String realPriceValue;
                private String timeValue;

                public String getRealPriceValue() { return realPriceValue; }
                public void setRealPriceValue(String realPriceValue) { this.realPriceValue = realPriceValue; }
                public String getTimeValue() { return timeValue; }
                public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
            }
        }
    }
}
