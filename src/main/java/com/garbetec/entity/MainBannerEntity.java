/*
 * Mutable bean tree for a banner payload. The root wraps a DataBean with one URL string and a list
 * of banner items, and each item gives an image URL, an int category, an int tag id and a link
 * string. Setters store references as given, without checks.
 */
package com.garbetec.entity;

import java.util.List;

public class MainBannerEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String testProjectUrl;
        private List<ListBean> list;

        public String getTestProjectUrl() { return testProjectUrl; }
        public void setTestProjectUrl(String testProjectUrl) { this.testProjectUrl = testProjectUrl; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String imageUrl;
            /**
             * Plain int with no range check here; it reads as 0 when never set, so an explicit 0
             * cannot be told apart from a missing value.
             */
            private int gotoCategory;
            private int tagId;
            private String gotoLink;

            public String getImageUrl() { return imageUrl; }
            public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
            public int getGotoCategory() { return gotoCategory; }
            public void setGotoCategory(int gotoCategory) { this.gotoCategory = gotoCategory; }
            public int getTagId() { return tagId; }
            public void setTagId(int tagId) { this.tagId = tagId; }
            public String getGotoLink() { return gotoLink; }
            public void setGotoLink(String gotoLink) { this.gotoLink = gotoLink; }
        }
    }
}
