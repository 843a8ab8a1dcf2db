/*
 * Mutable bean tree for a list of questions. The root wraps a DataBean with the question list and
 * two int markers. Each question carries an int id, an int modular value, a subject, details and
 * an answer count. Setters store their arguments unchanged.
 */
package com.garbetec.entity;

import java.util.List;

public class MyQuestionEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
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
             * Primitive int, so an unset id reads as 0.
             */
            private int id;
            private int modular;
            private String subject;
            private String details;
            /**
             * The answer count is a String, as in ListMyAnswerForQuestionEntity, so parse it
             * before any arithmetic.
             */
            private String answerNum;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getModular() { return modular; }
            public void setModular(int modular) { this.modular = modular; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getDetails() { return details; }
            public void setDetails(String details) { this.details = details; }
            public String getAnswerNum() { return answerNum; }
            public void setAnswerNum(String answerNum) { this.answerNum = answerNum; }
        }
    }
}
