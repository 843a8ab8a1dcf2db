/*
 * Data holder for a list of recommended people, each with id, name, avatar, an int isCheck flag, a
 * list of credential strings and a list of tag names. There are no paging fields, so the list is
 * everything held. Credentials and tags are wrapped one string per nested object, so reading them
 * means mapping each entry through its getter.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionRecommendEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String userId;
            private String name;
            private String headImage;
            /**
             * An int, whereas SrceenTagEntity uses a boolean check; this class defines no meaning
             * for its values.
             */
            private int isCheck;
            /**
             * Both lists are returned by reference and stay null until set, so an entry may have
             * null rather than empty credential and tag lists.
             */
            private List<ConsultantCredentialsListBean> consultantCredentialsList;
            private List<TagListBean> tagList;

            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }
            public int getIsCheck() { return isCheck; }
            public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
            public List<ConsultantCredentialsListBean> getConsultantCredentialsList() { return consultantCredentialsList; }
            public void setConsultantCredentialsList(List<ConsultantCredentialsListBean> consultantCredentialsList) { this.consultantCredentialsList = consultantCredentialsList; }
            public List<TagListBean> getTagList() { return tagList; }
            public void setTagList(List<TagListBean> tagList) { this.tagList = tagList; }

            public static class ConsultantCredentialsListBean {
                private String credentialsStr;

                public String getCredentialsStr() { return credentialsStr; }
                public void setCredentialsStr(String credentialsStr) { this.credentialsStr = credentialsStr; }
            }

            public static class TagListBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
