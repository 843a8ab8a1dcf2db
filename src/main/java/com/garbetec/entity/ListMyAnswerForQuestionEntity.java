/*
 * Mutable bean tree for one question with its answers. The root wraps a DataBean that holds the
 * question text, an answer count and an answer list. Each answer carries its time string, its text
 * and a nested user with a head image. No setter validates or copies its argument, so nested
 * getters return null until populated, and callers walking getData().getAnswerList() should check
 * each level.
 */
package com.garbetec.entity;

import java.util.List;

public class ListMyAnswerForQuestionEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String subject;
        private String details;
        /**
         * Kept as a String rather than a number, so parse it before doing arithmetic.
         */
        private String answerNum;
        /**
         * Primitive int; an unset value reads as 0.
         */
        private int modular;
        private List<AnswerListBean> answerList;

        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getDetails() { return details; }
        public void setDetails(String details) { this.details = details; }
        public String getAnswerNum() { return answerNum; }
        public void setAnswerNum(String answerNum) { this.answerNum = answerNum; }
        public int getModular() { return modular; }
        public void setModular(int modular) { this.modular = modular; }
        public List<AnswerListBean> getAnswerList() { return answerList; }
        public void setAnswerList(List<AnswerListBean> answerList) { this.answerList = answerList; }

        public static class AnswerListBean {
            /**
             * Preformatted time text; no date parsing is done here.
             */
            private String createTimeStr;
            private String answer;
            private UserBean user;

            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public UserBean getUser() { return user; }
            public void setUser(UserBean user) { this.user = user; }

            public static class UserBean {
                private String headImage;

                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }
        }
    }
}
