/*
 * Plain data holder for one question together with a page of its answers. A top-level data object
 * carries the question text, its answer count and creation time as strings, the offset and end
 * paging ints, share details and the answer list. Every class here only stores and returns what
 * its setters were given, with no checks or conversion, so unset object fields read as null and
 * unset int fields read as 0.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionFastListEntity {
    /**
     * Single root of the payload and null until setData is called, so readers must check it before
     * reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String subject;
        private String details;
        /**
         * Kept as a String rather than a number, so callers must parse it before doing arithmetic;
         * a missing value stays null, not 0.
         */
        private String answerNum;
        private String createTimeStr;
        /**
         * offset and end are plain ints with no relation enforced between them; an unset pair
         * reads as 0 and 0.
         */
        private int offset;
        private int end;
        private ShareBean share;
        /**
         * The getter returns this same list reference, so adding to or clearing the returned list
         * changes the held answers directly.
         */
        private List<AnswerListBean> answerList;

        public String getSubject() { return subject; }
        public void setSubject(String subject) { this.subject = subject; }
        public String getDetails() { return details; }
        public void setDetails(String details) { this.details = details; }
        public String getAnswerNum() { return answerNum; }
        public void setAnswerNum(String answerNum) { this.answerNum = answerNum; }
        public String getCreateTimeStr() { return createTimeStr; }
        public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
        public int getOffset() { return offset; }
        public void setOffset(int offset) { this.offset = offset; }
        public int getEnd() { return end; }
        public void setEnd(int end) { this.end = end; }
        public ShareBean getShare() { return share; }
        public void setShare(ShareBean share) { this.share = share; }
        public List<AnswerListBean> getAnswerList() { return answerList; }
        public void setAnswerList(List<AnswerListBean> answerList) { this.answerList = answerList; }

        /**
         * Share details attached to the question; all four values are free-form strings with no
         * format checked here.
         */
        public static class ShareBean {
            private String subject;
            private String content;
            private String url;
            private String image;

            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
        }

        public static class AnswerListBean {
            private String id;
            private String answer;
            private String createTimeStr;
            /**
             * Held as an int here, whereas QuestionHotEntity stores its anonymous value as a
             * String, so the two cannot be compared without converting one side.
             */
            private int anonymous;
            private UserBean user;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public int getAnonymous() { return anonymous; }
            public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
            public UserBean getUser() { return user; }
            public void setUser(UserBean user) { this.user = user; }

            /**
             * Holds only the answering user's username and avatar; unlike the user in
             * QuestionHotEntity it has no name field and no user type.
             */
            public static class UserBean {
                private String username;
                private String headImage;

                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }
        }
    }
}
