/*
 * Mutable bean tree for a list of MessageXitong entries. The root wraps a DataBean that holds the
 * list and two int markers. Each entry carries a title, content, a time string, and a link word
 * paired with a link URL. Setters store references as given.
 */
package com.garbetec.entity;

import java.util.List;

public class MessageXitongEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        private int offset;
        /**
         * offset and end are plain ints that are 0 when unset and have no tie to the list length.
         */
        private int end;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }
        public int getOffset() { return offset; }
        public void setOffset(int offset) { this.offset = offset; }
        public int getEnd() { return end; }
        public void setEnd(int end) { this.end = end; }

        public static class ListBean {
            private String title;
            private String content;
            private String createTimeStr;
            /**
             * linkWord and linkUrl are set independently, so one may be present without the other.
             */
            private String linkWord;
            private String linkUrl;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getLinkWord() { return linkWord; }
            public void setLinkWord(String linkWord) { this.linkWord = linkWord; }
            public String getLinkUrl() { return linkUrl; }
            public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
        }
    }
}
