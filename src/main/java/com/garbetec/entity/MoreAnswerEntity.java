/*
 * Mutable bean tree for a list of answers, each linked to its question. The root wraps a DataBean
 * with the answer list and two int markers. Each answer has an int anonymous value, a time string,
 * the answer text and a nested question whose user carries a name. Reaching a name takes
 * getData().getList().get(i).getQaQuestion().getUser().getName(), and any step may return null.
 */
package com.garbetec.entity;

import java.util.List;

public class MoreAnswerEntity {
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
             * An int, not a boolean; no code here limits it to particular values, and it is 0 when
             * unset.
             */
            private int anonymous;
            private String createTimeStr;
            private String answer;
            private QaQuestionBean qaQuestion;

            public int getAnonymous() { return anonymous; }
            public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public QaQuestionBean getQaQuestion() { return qaQuestion; }
            public void setQaQuestion(QaQuestionBean qaQuestion) { this.qaQuestion = qaQuestion; }

            public static class QaQuestionBean {
                private String subject;
                /**
                 * Null until set, so check it before reading the user's name.
                 */
                private UserBean user;

                public String getSubject() { return subject; }
                public void setSubject(String subject) { this.subject = subject; }
                public UserBean getUser() { return user; }
                public void setUser(UserBean user) { this.user = user; }

                public static class UserBean {
                    private String name;

                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                }
            }
        }
    }
}
