/*
 * Holds a detailed profile as a tree of mutable objects. The outer object wraps one DataBean,
 * whose scalar fields carry identity, counters, ratings and free text, and whose lists carry
 * quotations, contact types, credentials, tags, cases, education, training, evaluations and
 * answers. Every getter returns the stored reference, so a list handed out can be modified by the
 * caller and the change shows in the entity. Primitive fields default to 0 or 0.0f, while objects
 * and lists default to null, so an empty section appears as null rather than as an empty list.
 * Each nested type is a static class holding only its own fields.
 */
package com.garbetec.entity;

import java.util.List;

public class QinsuDetailsEntity {
    /**
     * data is null until setData is called, so every chained access such as getData().getName()
     * must check it first.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Gathers both the single values and all the sections. Nothing here keeps counts such as
     * qaAnswerNum in step with the sizes of the matching lists.
     */
    public static class DataBean {
        private String consultantId;
        private String name;
        private String headImage;
        /**
         * sex and isFocused are int codes. Their allowed values are not checked, and an unset
         * field reads as 0.
         */
        private int sex;
        private int isFocused;
        /**
         * evaluateValue is a float, so a rating such as 4.5f is kept exactly, while a value like
         * 4.1f is only approximated in binary.
         */
        private float evaluateValue;
        /**
         * Durations and times in this class are strings, so they are kept as given and are not
         * parsed or compared.
         */
        private String individualCaseCumulativeDuration;
        private String holdingTime;
        /**
         * consultantNum is the only boxed Integer among the counters, so an unset value stays null
         * instead of 0. Unboxing it into an int while it is null throws NullPointerException.
         */
        private Integer consultantNum;
        /**
         * followersNum and seeNum are primitive ints and read as 0 when never set.
         */
        private int followersNum;
        private int seeNum;
        /**
         * introduce, messages and consultStyle are free-text strings, held as given with no length
         * limit in this class.
         */
        private String introduce;
        private String messages;
        private String consultStyle;
        /**
         * appointmentTimeStartStr is a string, so a null or empty value is simply stored and
         * returned.
         */
        private String appointmentTimeStartStr;
        /**
         * consultantEvaluateNum and qaAnswerNum are stored independently of consultantEvaluateList
         * and qaAnswerList. A count of 3 alongside a list of 2 entries is held as is.
         */
        private int consultantEvaluateNum;
        private int qaAnswerNum;
        /**
         * share is a single nested object and stays null when absent.
         */
        private ShareBean share;
        /**
         * Each list below is null if never set and may also be empty, so iterate only after a null
         * check.
         */
        private List<ConnectTypeListBean> connectTypeList;
        private List<ConsultantQuotationListBean> consultantQuotationList;
        private List<ConsultantCredentialsListBean> consultantCredentialsList;
        /**
         * tagList holds flat tags and tag2LevelList holds grouped tags. The two are set and read
         * separately and neither is derived from the other.
         */
        private List<TagListBean> tagList;
        private List<ConsultantPersonalCaseListBean> consultantPersonalCaseList;
        private List<Tag2LevelListBean> tag2LevelList;
        private List<ConsultantEducationListBean> consultantEducationList;
        private List<ConsultantTrainingBackgroundListBean> consultantTrainingBackgroundList;
        private List<ConsultantEvaluateListBean> consultantEvaluateList;
        /**
         * Each qaAnswerList entry carries its own nested question object and user object.
         */
        private List<QaAnswerListBean> qaAnswerList;

        /**
         * The getters and setters below read and write fields directly, with no defensive copies
         * and no null checks.
         */
        public String getConsultantId() { return consultantId; }
        public void setConsultantId(String consultantId) { this.consultantId = consultantId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHeadImage() { return headImage; }
        public void setHeadImage(String headImage) { this.headImage = headImage; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public int getIsFocused() { return isFocused; }
        public void setIsFocused(int isFocused) { this.isFocused = isFocused; }
        public float getEvaluateValue() { return evaluateValue; }
        public void setEvaluateValue(float evaluateValue) { this.evaluateValue = evaluateValue; }
        public String getIndividualCaseCumulativeDuration() { return individualCaseCumulativeDuration; }
        public void setIndividualCaseCumulativeDuration(String individualCaseCumulativeDuration) { this.individualCaseCumulativeDuration = individualCaseCumulativeDuration; }
        public String getHoldingTime() { return holdingTime; }
        public void setHoldingTime(String holdingTime) { this.holdingTime = holdingTime; }
        /**
         * Because consultantNum is an Integer, setConsultantNum accepts null, and getConsultantNum
         * can return null even after every other field is set.
         */
        public Integer getConsultantNum() { return consultantNum; }
        public void setConsultantNum(Integer consultantNum) { this.consultantNum = consultantNum; }
        public int getFollowersNum() { return followersNum; }
        public void setFollowersNum(int followersNum) { this.followersNum = followersNum; }
        public int getSeeNum() { return seeNum; }
        public void setSeeNum(int seeNum) { this.seeNum = seeNum; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public String getMessages() { return messages; }
        public void setMessages(String messages) { this.messages = messages; }
        public String getConsultStyle() { return consultStyle; }
        public void setConsultStyle(String consultStyle) { this.consultStyle = consultStyle; }
        public String getAppointmentTimeStartStr() { return appointmentTimeStartStr; }
        public void setAppointmentTimeStartStr(String appointmentTimeStartStr) { this.appointmentTimeStartStr = appointmentTimeStartStr; }
        public int getConsultantEvaluateNum() { return consultantEvaluateNum; }
        public void setConsultantEvaluateNum(int consultantEvaluateNum) { this.consultantEvaluateNum = consultantEvaluateNum; }
        public int getQaAnswerNum() { return qaAnswerNum; }
        public void setQaAnswerNum(int qaAnswerNum) { this.qaAnswerNum = qaAnswerNum; }
        public ShareBean getShare() { return share; }
        public void setShare(ShareBean share) { this.share = share; }
        public List<ConnectTypeListBean> getConnectTypeList() { return connectTypeList; }
        public void setConnectTypeList(List<ConnectTypeListBean> connectTypeList) { this.connectTypeList = connectTypeList; }
        public List<ConsultantQuotationListBean> getConsultantQuotationList() { return consultantQuotationList; }
        public void setConsultantQuotationList(List<ConsultantQuotationListBean> consultantQuotationList) { this.consultantQuotationList = consultantQuotationList; }
        public List<ConsultantCredentialsListBean> getConsultantCredentialsList() { return consultantCredentialsList; }
        public void setConsultantCredentialsList(List<ConsultantCredentialsListBean> consultantCredentialsList) { this.consultantCredentialsList = consultantCredentialsList; }
        public List<TagListBean> getTagList() { return tagList; }
        public void setTagList(List<TagListBean> tagList) { this.tagList = tagList; }
        public List<ConsultantPersonalCaseListBean> getConsultantPersonalCaseList() { return consultantPersonalCaseList; }
        public void setConsultantPersonalCaseList(List<ConsultantPersonalCaseListBean> consultantPersonalCaseList) { this.consultantPersonalCaseList = consultantPersonalCaseList; }
        public List<Tag2LevelListBean> getTag2LevelList() { return tag2LevelList; }
        public void setTag2LevelList(List<Tag2LevelListBean> tag2LevelList) { this.tag2LevelList = tag2LevelList; }
        public List<ConsultantEducationListBean> getConsultantEducationList() { return consultantEducationList; }
        public void setConsultantEducationList(List<ConsultantEducationListBean> consultantEducationList) { this.consultantEducationList = consultantEducationList; }
        public List<ConsultantTrainingBackgroundListBean> getConsultantTrainingBackgroundList() { return consultantTrainingBackgroundList; }
        public void setConsultantTrainingBackgroundList(List<ConsultantTrainingBackgroundListBean> consultantTrainingBackgroundList) { this.consultantTrainingBackgroundList = consultantTrainingBackgroundList; }
        public List<ConsultantEvaluateListBean> getConsultantEvaluateList() { return consultantEvaluateList; }
        public void setConsultantEvaluateList(List<ConsultantEvaluateListBean> consultantEvaluateList) { this.consultantEvaluateList = consultantEvaluateList; }
        public List<QaAnswerListBean> getQaAnswerList() { return qaAnswerList; }
        public void setQaAnswerList(List<QaAnswerListBean> qaAnswerList) { this.qaAnswerList = qaAnswerList; }

        /**
         * Holds four strings: subject, content, url and image. The url format is not validated.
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

        /**
         * Pairs an int code with its text label. Nothing here ensures the two agree.
         */
        public static class ConnectTypeListBean {
            private int connectType;
            private String connectTypeStr;

            public int getConnectType() { return connectType; }
            public void setConnectType(int connectType) { this.connectType = connectType; }
            public String getConnectTypeStr() { return connectTypeStr; }
            public void setConnectTypeStr(String connectTypeStr) { this.connectTypeStr = connectTypeStr; }
        }

        /**
         * Keeps the price and the time as strings, so a price such as "99.00" is not a number here
         * and must be parsed before any sum.
         */
        public static class ConsultantQuotationListBean {
            private String realPriceValue;
            private String timeValue;
            /**
             * contactType is an int code and contactTypeStr its label, stored separately like the
             * pair in ConnectTypeListBean.
             */
            private int contactType;
            private String contactTypeStr;
            private String unitType;

            public String getRealPriceValue() { return realPriceValue; }
            public void setRealPriceValue(String realPriceValue) { this.realPriceValue = realPriceValue; }
            public String getTimeValue() { return timeValue; }
            public void setTimeValue(String timeValue) { this.timeValue = timeValue; }
            public int getContactType() { return contactType; }
            public void setContactType(int contactType) { this.contactType = contactType; }
            public String getContactTypeStr() { return contactTypeStr; }
            public void setContactTypeStr(String contactTypeStr) { this.contactTypeStr = contactTypeStr; }
            public String getUnitType() { return unitType; }
            public void setUnitType(String unitType) { this.unitType = unitType; }
        }

        /**
         * This class, like TagListBean and ConsultantPersonalCaseListBean below, wraps a single
         * string value.
         */
        public static class ConsultantCredentialsListBean {
            private String credentialsCategoryStr;

            public String getCredentialsCategoryStr() { return credentialsCategoryStr; }
            public void setCredentialsCategoryStr(String credentialsCategoryStr) { this.credentialsCategoryStr = credentialsCategoryStr; }
        }

        /**
         * Holds a flat tag name. Tag2LevelListBean below adds a list of child tags.
         */
        public static class TagListBean {
            private String name;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }

        public static class ConsultantPersonalCaseListBean {
            private String personalCase;

            public String getPersonalCase() { return personalCase; }
            public void setPersonalCase(String personalCase) { this.personalCase = personalCase; }
        }

        /**
         * Forms two levels: a parent name and a childTag list of names, which may be null. Child
         * tags have no further nesting.
         */
        public static class Tag2LevelListBean {
            private String name;
            private List<ChildTagBean> childTag;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<ChildTagBean> getChildTag() { return childTag; }
            public void setChildTag(List<ChildTagBean> childTag) { this.childTag = childTag; }

            /**
             * Holds only a name and has no link back to its parent tag.
             */
            public static class ChildTagBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }

        /**
         * Stores start and end as strings, so start-before-end order is neither checked nor
         * enforced.
         */
        public static class ConsultantEducationListBean {
            private String startTimeStr;
            private String endTimeStr;
            private String mechanismName;
            private String majorName;
            private String education;

            public String getStartTimeStr() { return startTimeStr; }
            public void setStartTimeStr(String startTimeStr) { this.startTimeStr = startTimeStr; }
            public String getEndTimeStr() { return endTimeStr; }
            public void setEndTimeStr(String endTimeStr) { this.endTimeStr = endTimeStr; }
            public String getMechanismName() { return mechanismName; }
            public void setMechanismName(String mechanismName) { this.mechanismName = mechanismName; }
            public String getMajorName() { return majorName; }
            public void setMajorName(String majorName) { this.majorName = majorName; }
            public String getEducation() { return education; }
            public void setEducation(String education) { this.education = education; }
        }

        /**
         * Mirrors the education entry's string start and end pair and adds one certificate name.
         */
        public static class ConsultantTrainingBackgroundListBean {
            private String trainingStartTimeStr;
            private String trainingEndTimeStr;
            private String certificateName;

            public String getTrainingStartTimeStr() { return trainingStartTimeStr; }
            public void setTrainingStartTimeStr(String trainingStartTimeStr) { this.trainingStartTimeStr = trainingStartTimeStr; }
            public String getTrainingEndTimeStr() { return trainingEndTimeStr; }
            public void setTrainingEndTimeStr(String trainingEndTimeStr) { this.trainingEndTimeStr = trainingEndTimeStr; }
            public String getCertificateName() { return certificateName; }
            public void setCertificateName(String certificateName) { this.certificateName = certificateName; }
        }

        /**
         * Pairs an int anonymous field with an optional user object. The user can be null, so
         * readers must check it even when anonymous is 0.
         */
        public static class ConsultantEvaluateListBean {
            private int anonymous;
            private UserBean user;
            private String createTimeStr;
            private String evaluate;
            /**
             * This per-entry evaluateValue is a float independent of DataBean.evaluateValue.
             * Nothing here averages the entries into the overall value.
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

            /**
             * Carries only a name. It is a separate class from QaAnswerListBean.UserBean, though
             * both have the same shape.
             */
            public static class UserBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }

        /**
         * Joins an answer with its question and its user. Each nested object may be null.
         */
        public static class QaAnswerListBean {
            private int anonymous;
            private UserBean user;
            private QaQuestionBean qaQuestion;
            private String createTimeStr;
            private String answer;

            public int getAnonymous() { return anonymous; }
            public void setAnonymous(int anonymous) { this.anonymous = anonymous; }
            public UserBean getUser() { return user; }
            public void setUser(UserBean user) { this.user = user; }
            public QaQuestionBean getQaQuestion() { return qaQuestion; }
            public void setQaQuestion(QaQuestionBean qaQuestion) { this.qaQuestion = qaQuestion; }
            public String getCreateTimeStr() { return createTimeStr; }
            public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }

            /**
             * Has the same single-name shape as the evaluation's UserBean but is a distinct type,
             * so values cannot be assigned across them.
             */
            public static class UserBean {
                private String name;

                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }

            /**
             * Exposes only the question subject. No other question data is held here.
             */
            public static class QaQuestionBean {
                private String subject;

                public String getSubject() { return subject; }
                public void setSubject(String subject) { this.subject = subject; }
            }
        }
    }
}
