/*
 * Data holder for a paged list of question-related message entries. Each entry pairs an int type
 * and a creation time with the acting user, a trimmed question (id, modular, subject) and a
 * trimmed answer text. The type value is only stored; nothing here uses it to decide which of the
 * three parts is filled.
 */
package com.garbetec.entity;

import java.util.List;

public class QuestionMsgEntity {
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
            private String id;
            /**
             * Kept as a raw int; this class maps none of its values to a meaning.
             */
            private int type;
            private String createTimeStr;
            /**
             * These three references are independent and each defaults to null, so readers must
             * null-check each one rather than infer its presence from type.
             */
            private OperatorUserBean operatorUser;
            private QaQuestionBean qaQuestion;
            private QaAnswerBean qaAnswer;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public OperatorUserBean getOperatorUser() { return operatorUser; }
            public void setOperatorUser(OperatorUserBean operatorUser) { this.operatorUser = operatorUser; }
            public QaQuestionBean getQaQuestion() { return qaQuestion; }
            public void setQaQuestion(QaQuestionBean qaQuestion) { this.qaQuestion = qaQuestion; }
            public QaAnswerBean getQaAnswer() { return qaAnswer; }
            public void setQaAnswer(QaAnswerBean qaAnswer) { this.qaAnswer = qaAnswer; }

            public static class OperatorUserBean {
                private String username;
                private String headImage;

                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
                public String getHeadImage() { return headImage; }
                public void setHeadImage(String headImage) { this.headImage = headImage; }
            }

            public static class QaQuestionBean {
                /**
                 * id is an int here, while question ids in QuestionHotEntity and QuestionMyEntity
                 * are Strings; handing it to code that expects a String needs String.valueOf.
                 */
                private int id;
                private int modular;
                private String subject;

                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public int getModular() { return modular; }
                public void setModular(int modular) { this.modular = modular; }
                public String getSubject() { return subject; }
                public void setSubject(String subject) { this.subject = subject; }
            }

            /**
             * Holds only the answer text; no author or time is kept for the answer itself.
             */
            public static class QaAnswerBean {
                private String answer;

                public String getAnswer() { return answer; }
                public void setAnswer(String answer) { this.answer = answer; }
            }
        }
    }
}
