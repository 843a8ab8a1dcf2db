/*
 * Holds a list of questions, each with an optional nested answer and answering user, wrapped in a
 * DataBean along with two ints, offset and end. Objects and lists read as null until set, and ints
 * read as 0. Each getter returns the stored reference without copying.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionAllEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * offset and end are stored as given, with no check against the list size or against each
         * other.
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
            private String subject;
            private String createTimeStr;
            /**
             * answer is null for an entry that was never given one, so callers must check it
             * before reading the answer text or the user.
             */
            private AnswerBean answer;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public AnswerBean getAnswer() { return answer; }
            public void setAnswer(AnswerBean answer) { this.answer = answer; }

            /**
             * Has its own createTimeStr, separate from the question's, so the two times can
             * differ.
             */
            public static class AnswerBean {
                private String answer;
                private String createTimeStr;
                private UserBean user;

                public String getAnswer() { return answer; }
                public void setAnswer(String answer) { this.answer = answer; }
                public String getCreateTimeStr() { return createTimeStr; }
                public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
                public UserBean getUser() { return user; }
                public void setUser(UserBean user) { this.user = user; }

                /**
                 * Uses username and userType rather than a name field, so it cannot be swapped for
                 * the single-name UserBean classes in QinsuDetailsEntity.
                 */
                public static class UserBean {
                    private String username;
                    private String headImage;
                    private String userType;

                    public String getUsername() { return username; }
                    public void setUsername(String username) { this.username = username; }
                    public String getHeadImage() { return headImage; }
                    public void setHeadImage(String headImage) { this.headImage = headImage; }
                    public String getUserType() { return userType; }
                    public void setUserType(String userType) { this.userType = userType; }
                }
            }
        }
    }
}
