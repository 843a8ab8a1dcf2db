/*
 * Data holder for a paged list of questions, each with a single attached answer and that answer's
 * author. The root data object carries the list and the offset and end paging ints. Each list
 * entry mixes int values (modular, seeNum) with a count and a flag kept as strings (answerNum,
 * anonymous). Nothing is computed here; values are stored and returned exactly as set.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionHotEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Returned by reference and null until set, so a missing list and an empty list are
         * different states for callers.
         */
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
            private String id;
            /**
             * modular is an int in this entity but a String in QuestionMyEntity, so shared code
             * must convert one side before comparing them.
             */
            private int modular;
            private String subject;
            private String details;
            /**
             * answerNum is a String while seeNum just below is an int, so only seeNum can be used
             * in arithmetic without parsing.
             */
            private String answerNum;
            private int seeNum;
            private String createTimeStr;
            /**
             * A String here, unlike the int anonymous field of QuestionFastListEntity.
             */
            private String anonymous;
            /**
             * One answer per question rather than a list; null when the entry has no answer set.
             */
            private AnswerBean answer;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public int getModular() { return modular; }
            public void setModular(int modular) { this.modular = modular; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getDetails() { return details; }
            public void setDetails(String details) { this.details = details; }
            public String getAnswerNum() { return answerNum; }
            public void setAnswerNum(String answerNum) { this.answerNum = answerNum; }
            public int getSeeNum() { return seeNum; }
            public void setSeeNum(int seeNum) { this.seeNum = seeNum; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getAnonymous() { return anonymous; }
            public void setAnonymous(String anonymous) { this.anonymous = anonymous; }
            public AnswerBean getAnswer() { return answer; }
            public void setAnswer(AnswerBean answer) { this.answer = answer; }

            public static class AnswerBean {
                private String answer;
                private UserBean user;

                public String getAnswer() { return answer; }
                public void setAnswer(String answer) { this.answer = answer; }
                public UserBean getUser() { return user; }
                public void setUser(UserBean user) { this.user = user; }

                /**
                 * Carries both name and username plus an int userType; this class gives no meaning
                 * to any userType value.
                 */
                public static class UserBean {
                    private String name;
                    private String username;
                    private String headImage;
                    private int userType;

                    public String getName() { return name; }
                    public void setName(String name) { this.name = name; }
                    public String getUsername() { return username; }
                    public void setUsername(String username) { this.username = username; }
                    public String getHeadImage() { return headImage; }
                    public void setHeadImage(String headImage) { this.headImage = headImage; }
                    public int getUserType() { return userType; }
                    public void setUserType(int userType) { this.userType = userType; }
                }
            }
        }
    }
}
