/*
 * Holds one page of comments in a data wrapper: the row list with offset and end numbers. Each
 * comment has its id, text, creation time text, like state and like count, the author's username
 * and head image, and the name of a parent comment's author. All types are plain holders with
 * getters and setters and no logic.
 */
package com.garbetec.entity;

import java.util.List;

public class CommentEntity {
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
             * id is a String here, so it can be passed to String-taking calls without conversion.
             */
            private String id;
            private String comment;
            private String createTimeStr;
            /**
             * isThumbsUp is an int, not a boolean. It and thumbsUpNum are independent fields, so
             * changing one locally does not update the other.
             */
            private int isThumbsUp;
            private int thumbsUpNum;
            private UserBean user;
            /**
             * ParentUserBean carries only a name, and this field stays null when unset, so callers
             * check it before reading the name.
             */
            private ParentUserBean parentCommentQAAnswerUser;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getComment() { return comment; }
            public void setComment(String comment) { this.comment = comment; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public int getIsThumbsUp() { return isThumbsUp; }
            public void setIsThumbsUp(int isThumbsUp) { this.isThumbsUp = isThumbsUp; }
            public int getThumbsUpNum() { return thumbsUpNum; }
            public void setThumbsUpNum(int thumbsUpNum) { this.thumbsUpNum = thumbsUpNum; }
            public UserBean getUser() { return user; }
            public void setUser(UserBean user) { this.user = user; }
            public ParentUserBean getParentCommentQAAnswerUser() { return parentCommentQAAnswerUser; }
            public void setParentCommentQAAnswerUser(ParentUserBean parentCommentQAAnswerUser) { this.parentCommentQAAnswerUser = parentCommentQAAnswerUser; }

            public static class UserBean {
                /**
                 * Both user fields can be null; the holder supplies no default avatar or name.
                 */
                private String username;
                private String headImage;

                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }

            public static class ParentUserBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
