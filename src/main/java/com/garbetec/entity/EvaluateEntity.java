/*
 * Holds one page of evaluations in a data wrapper: the row list with offset and end numbers. Each
 * row has an int anonymous flag, an author holding only a name, creation time text, the evaluation
 * text and a float rating. Plain getters and setters without logic.
 */
package com.garbetec.entity;

import java.util.List;

public class EvaluateEntity {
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
             * anonymous is an int, not a boolean, so callers compare it to specific values. It
             * reads 0 when unset.
             */
            private int anonymous;
            /**
             * user may be null, so reading the name needs a null check first.
             */
            private UserBean user;
            private String createTimeStr;
            private String evaluate;
            /**
             * A float, so ratings can hold fractions such as 4.5. It reads 0.0 when unset.
             */
            private float evaluateValue;

            public int getAnonymous() { return anonymous; }
            public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
            public UserBean getUser() { return user; }
            public void setUser(UserBean user) { this.user = user; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getEvaluate() { return evaluate; }
            public void setEvaluate(String evaluate) { this.evaluate = evaluate; }
            public float getEvaluateValue() { return evaluateValue; }
            public void setEvaluateValue(float evaluateValue) { this.evaluateValue = evaluateValue; }

            public static class UserBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
