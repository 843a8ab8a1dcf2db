/*
 * Mutable bean tree for a list of entries. The root wraps a DataBean that holds the entry list and
 * two int markers. Each entry carries a URL, a cover, two case texts, an introduction, a read
 * count and a nested consultant with a name and head image. Getters return exactly what the
 * setters stored, so any level, including consultant, may be null.
 */
package com.garbetec.entity;

import java.util.List;

public class MainListEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * offset and end are not derived from the list; they hold whatever was set and default to
         * 0.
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
            private String url;
            private String cover;
            /**
             * A header string stored separately from personalCase; no code here links the two.
             */
            private String personalCaseHeader;
            private String personalCase;
            private String introduce;
            /**
             * Primitive int, so a missing count reads as 0, and values above Integer.MAX_VALUE
             * cannot be held.
             */
            private int readNum;
            private ConsultantBean consultant;

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
            public String getPersonalCaseHeader() { return personalCaseHeader; }
            public void setPersonalCaseHeader(String personalCaseHeader) { this.personalCaseHeader = personalCaseHeader; }
            public String getPersonalCase() { return personalCase; }
            public void setPersonalCase(String personalCase) { this.personalCase = personalCase; }
            public String getIntroduce() { return introduce; }
            public void setIntroduce(String introduce) { this.introduce = introduce; }
            public int getReadNum() { return readNum; }
            public void setReadNum(int readNum) { this.readNum = readNum; }
            public ConsultantBean getConsultant() { return consultant; }
            public void setConsultant(ConsultantBean consultant) { this.consultant = consultant; }

            public static class ConsultantBean {
                private String name;
                private String headImage;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }
        }
    }
}
