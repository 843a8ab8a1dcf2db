/*
 * Data holder for a summary of four kinds of message: a reply or thumbs log, an answer log, a
 * system push message and an appointment order entry. DataBean holds one object of each kind, any
 * of which may be null, and each carries a creation time string. OperatorUserBean is declared once
 * at DataBean level and used by both log beans, so a change to it affects both.
 */
package com.garbetec.entity;

public class ServiceMsgEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Every field here is a single object, including appointmentOrderInfoList, which holds one
     * AppointmentOrderInfoListBean rather than a java.util.List.
     */
    public static class DataBean {
        private ReplyThumbsForAnswerOperateLogBean replyThumbsForAnswerOperateLog;
        private AnswerOperateLogBean answerOperateLog;
        private SystemPushMessageBean systemPushMessage;
        private AppointmentOrderInfoListBean appointmentOrderInfoList;

        public ReplyThumbsForAnswerOperateLogBean getReplyThumbsForAnswerOperateLog() { return replyThumbsForAnswerOperateLog; }
        public void setReplyThumbsForAnswerOperateLog(ReplyThumbsForAnswerOperateLogBean replyThumbsForAnswerOperateLog) { this.replyThumbsForAnswerOperateLog = replyThumbsForAnswerOperateLog; }
        public AnswerOperateLogBean getAnswerOperateLog() { return answerOperateLog; }
        public void setAnswerOperateLog(AnswerOperateLogBean answerOperateLog) { this.answerOperateLog = answerOperateLog; }
        public SystemPushMessageBean getSystemPushMessage() { return systemPushMessage; }
        public void setSystemPushMessage(SystemPushMessageBean systemPushMessage) { this.systemPushMessage = systemPushMessage; }
        public AppointmentOrderInfoListBean getAppointmentOrderInfoList() { return appointmentOrderInfoList; }
        public void setAppointmentOrderInfoList(AppointmentOrderInfoListBean appointmentOrderInfoList) { this.appointmentOrderInfoList = appointmentOrderInfoList; }

        /**
         * Shared by ReplyThumbsForAnswerOperateLogBean and AnswerOperateLogBean; adding a field
         * here adds it to both.
         */
        public static class OperatorUserBean {
            private String username;
            private String headImage;

            public String getUsername() { return username; }
            public void setUsername(String username) { this.username = username; }
            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }
        }

        public static class ReplyThumbsForAnswerOperateLogBean {
            /**
             * seeStatus and type are raw ints; this class does not define which values mean seen
             * or which action took place.
             */
            private int seeStatus;
            private int type;
            private String createTimeStr;
            private OperatorUserBean operatorUser;

            public int getSeeStatus() { return seeStatus; }
            public void setSeeStatus(int seeStatus) { this.seeStatus = seeStatus; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public OperatorUserBean getOperatorUser() { return operatorUser; }
            public void setOperatorUser(OperatorUserBean operatorUser) { this.operatorUser = operatorUser; }
        }

        /**
         * Has no type field, unlike the reply log, but carries the subject of the related
         * question.
         */
        public static class AnswerOperateLogBean {
            private int seeStatus;
            private String createTimeStr;
            private OperatorUserBean operatorUser;
            private QaQuestionBean qaQuestion;

            public int getSeeStatus() { return seeStatus; }
            public void setSeeStatus(int seeStatus) { this.seeStatus = seeStatus; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public OperatorUserBean getOperatorUser() { return operatorUser; }
            public void setOperatorUser(OperatorUserBean operatorUser) { this.operatorUser = operatorUser; }
            public QaQuestionBean getQaQuestion() { return qaQuestion; }
            public void setQaQuestion(QaQuestionBean qaQuestion) { this.qaQuestion = qaQuestion; }

            /**
             * Nested inside AnswerOperateLogBean and holding only subject; it is a different type
             * from QuestionMsgEntity's QaQuestionBean, which also has id and modular.
             */
            public static class QaQuestionBean {
                private String subject;

                public String getSubject() { return subject; }
                public void setSubject(String subject) { this.subject = subject; }
            }
        }

        /**
         * Only text fields and a time, with no seen-status value, unlike the other three kinds.
         */
        public static class SystemPushMessageBean {
            private String title;
            private String content;
            private String createTimeStr;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
        }

        public static class AppointmentOrderInfoListBean {
            /**
             * Named userSeeStatus rather than seeStatus as in the two log beans, so code reading
             * seen state across kinds must call a different getter for this one.
             */
            private int userSeeStatus;
            private String msg;
            private String createTimeStr;
            private ConsultantBean consultant;

            public int getUserSeeStatus() { return userSeeStatus; }
            public void setUserSeeStatus(int userSeeStatus) { this.userSeeStatus = userSeeStatus; }
            public String getMsg() { return msg; }
            public void setMsg(String msg) { this.msg = msg; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public ConsultantBean getConsultant() { return consultant; }
            public void setConsultant(ConsultantBean consultant) { this.consultant = consultant; }

            /**
             * Holds only the consultant's username; no avatar is kept, unlike OperatorUserBean.
             */
            public static class ConsultantBean {
                private String username;

                public String getUsername() { return username; }
                public void setUsername(String username) { this.username = username; }
            }
        }
    }
}
