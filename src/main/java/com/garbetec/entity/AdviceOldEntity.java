/*
 * Carries one earlier consultation profile inside a data wrapper: name, mobile, birthday text, an
 * int sex and a list of tags identified only by int id. Plain getters and setters with no checks.
 */
package com.garbetec.entity;

import java.util.List;

public class AdviceOldEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String name;
        private String mobile;
        private String birthdayStr;
        /**
         * sex is an int here, while AdviceUpEntity keeps sex as a String, so copying between the
         * two needs a conversion.
         */
        private int sex;
        private List<TagListBean> tagList;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getBirthdayStr() { return birthdayStr; }
        public void setBirthdayStr(String birthdayStr) { this.birthdayStr = birthdayStr; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public List<TagListBean> getTagList() { return tagList; }
        public void setTagList(List<TagListBean> tagList) { this.tagList = tagList; }

        public static class TagListBean {
            private int id;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
        }
    }
}
