/*
 * Mutable bean tree for a list of tags. The root wraps a DataBean with the tag list and two int
 * markers. Each tag carries a name, an image URL, an int category, an int tag id, a string target
 * tag id and a link. No setter checks its input.
 */
package com.garbetec.entity;

import java.util.List;

public class MainTopTagEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Stored by reference, so later changes to the list passed in show through getList.
         */
        private List<ListBean> list;
        private int offset;
        /**
         * Both markers default to 0 and are not checked against the list.
         */
        private int end;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getOffset() { return offset; }
        public void setOffset(int offset) { this.offset = offset; }
        public int getEnd() { return end; }
        public void setEnd(int end) { this.end = end; }

        public static class ListBean {
            private String name;
            private String imageUrl;
            private int gotoCategory;
            /**
             * tagId is an int while targetTagId is a String, so compare them only after converting
             * one to the other's type.
             */
            private int tagId;
            private String targetTagId;
            private String gotoLink;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImageUrl() { return imageUrl; }
            public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
            public int getGotoCategory() { return gotoCategory; }
            public void setGotoCategory(int gotoCategory) { this.gotoCategory = gotoCategory; }
            public int getTagId() { return tagId; }
            public void setTagId(int tagId) { this.tagId = tagId; }
            public String getTargetTagId() { return targetTagId; }
            public void setTargetTagId(String targetTagId) { this.targetTagId = targetTagId; }
            public String getGotoLink() { return gotoLink; }
            public void setGotoLink(String gotoLink) { this.gotoLink = gotoLink; }
        }
    }
}
