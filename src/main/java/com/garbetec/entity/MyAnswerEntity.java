/*
 * Mutable bean tree for a list of answers. The root wraps a DataBean with the list and two int
 * markers. Each entry holds its own id, the id of its question, the question subject, the answer
 * text and a time string. Every id here is a String, set and returned as given.
 */
package com.garbetec.entity;

import java.util.List;

public class MyAnswerEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Both markers read 0 until set and are not checked against the list.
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
            private String id;
            /**
             * Kept as a String, so any numeric comparison needs parsing first.
             */
            private String qaQuestionId;
            private String subject;
            private String answer;
            private String createTimeStr;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getQaQuestionId() { return qaQuestionId; }
            public void setQaQuestionId(String qaQuestionId) { this.qaQuestionId = qaQuestionId; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
        }
    }
}
