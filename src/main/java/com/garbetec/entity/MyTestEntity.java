/*
 * Holds one paged response whose payload is a list of questionnaire records, together with each
 * record's items, the options under each item and its result entries. The nesting is fixed: the
 * top object carries code, message and success beside a DataBeanX, which pairs a PageBean with a
 * list of DataBean records. Each DataBean holds QuestionnaireItemsBean entries, each of those
 * holds QuestionnaireOptionsBean entries, and each DataBean also holds QuestionnaireResultsBean
 * entries. Every class here only stores and returns values through plain getters and setters.
 * Nothing validates, copies or derives a field. The comment blocks show sample key-value pairs
 * whose keys match the field names.
 */
package com.garbetec.entity;

import java.util.List;

/**
 * Top-level envelope. code and success are primitives, so an instance that was never given them
 * reports 0 and false rather than null.
 */
public class MyTestEntity {

    /**
     * code : 20000
     * message : null
     * success : true
     */

    private DataBeanX data;
    /**
     * The sample value is 20000. The class gives no code a meaning and does not tie code to
     * success, so callers must check both if both matter.
     */
    private int code;
    /**
     * Typed Object, so it accepts any value, including the null shown in the sample. Callers must
     * test for null and check the runtime type before using it as text or a number.
     */
    private Object message;
    private boolean success;

    /**
     * Returns the stored payload, or null if none was set. Reaching the record list takes two
     * calls, getData().getData(): the first on this class and the second on DataBeanX.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores the given reference itself. A DataBeanX changed later through another reference is
     * seen here too.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload wrapper: page describes the paging and data holds the records. Both stay null until
     * set, so readers must check each one.
     */
    public static class DataBeanX {
        /**
         * page : {"beginNo":0,"pageCount":1,"rowsPage":10,"nowPage":1,"rowTop":0}
         */

        private PageBean page;
        /**
         * The records are kept in the order given. Nothing checks that their count agrees with
         * rowsPage or any other figure in page.
         */
        private List<DataBean> data;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Returns the stored list reference, so adding or removing elements through it changes
         * this object's contents.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Paging figures, stored as supplied. The sample has beginNo 0, pageCount 1, rowsPage 10,
         * nowPage 1 and rowTop 0. No method here computes one from another, so a caller that
         * changes one figure must update the related ones itself.
         */
        public static class PageBean {
            /**
             * beginNo : 0
             * pageCount : 1
             * rowsPage : 10
             * nowPage : 1
             * rowTop : 0
             */

            private int beginNo;
            private int pageCount;
            private int rowsPage;
            private int nowPage;
            /**
             * Every figure is an int. An unset one reads 0, the same as the sample's beginNo and
             * rowTop, so 0 cannot show whether a value was supplied.
             */
            private int rowTop;

            public int getBeginNo() {
                return beginNo;
            }

            public void setBeginNo(int beginNo) {
                this.beginNo = beginNo;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public int getRowsPage() {
                return rowsPage;
            }

            public void setRowsPage(int rowsPage) {
                this.rowsPage = rowsPage;
            }

            public int getNowPage() {
                return nowPage;
            }

            public void setNowPage(int nowPage) {
                this.nowPage = nowPage;
            }

            public int getRowTop() {
                return rowTop;
            }

            public void setRowTop(int rowTop) {
                this.rowTop = rowTop;
            }
        }

        /**
         * One questionnaire record. The sample block does not contain questionnaireId, operatorId,
         * questionnaireImage, userId or questionnaireUserResultImage, so when those keys are
         * absent the fields stay null until set.
         */
        public static class DataBean {
            /**
             * id : null
             * index : 0
             * questionnaireTitle : 2
             * questionnaireName : 7i0F-9qG3-IZfJ-PISr
             * categoryType : null
             * seeNum : 1
             * status : 1
             * questionnaireIntroduce : 2
             * questionnaireTemplateType : 1
             * answerCommonHeadImage : null
             * isResultImageCommon : 2
             * isNeedPay : 2
             * sourcePrice : null
             * targetPrice : null
             * updateTime : null
             * introduceImage : null
             * questionnairePush : 2
             * questionnaireItems : [{"questionnaireIndex":1,"questionnaireName":"按钮","questionnaireOptions":[{"questionnaireIndex":1,"optionName":"你好","chooseCategory":1,"chooseIndex":0,"targetOrSource":null}]}]
             * questionnaireResults : [{"targetResult":"按钮[你好]","answerHead":null,"answerHeadImage":null,"answerContext":null}]
             * questionnaireScores : []
             */

            private Object id;
            /**
             * index is an int, so an unset value reads 0, the same as the sample value. A stored 0
             * and a missing value look alike to readers.
             */
            private int index;
            private String questionnaireId;
            private String questionnaireTitle;
            private String questionnaireName;
            /**
             * Typed Object and null in the sample. Any runtime type can be stored, so callers must
             * check the type before casting.
             */
            private Object categoryType;
            private String operatorId;
            private String questionnaireImage;
            private String userId;
            private String questionnaireUserResultImage;
            /**
             * seeNum and status are plain ints, 1 each in the sample. This class attaches no
             * meaning to particular status numbers.
             */
            private int seeNum;
            private int status;
            private String questionnaireIntroduce;
            /**
             * questionnaireTemplateType is an int code, 1 in the sample. It is not checked against
             * any allowed set here.
             */
            private int questionnaireTemplateType;
            private Object answerCommonHeadImage;
            /**
             * isResultImageCommon and isNeedPay are ints, not booleans, and both are 2 in the
             * sample. The class gives these numbers no meaning, so callers must compare them with
             * the codes they expect rather than treat them as true or false.
             */
            private int isResultImageCommon;
            private int isNeedPay;
            /**
             * sourcePrice and targetPrice are Object, null in the sample. No numeric type is
             * imposed, so arithmetic needs a null check and a type check before casting.
             */
            private Object sourcePrice;
            private Object targetPrice;
            /**
             * updateTime is Object rather than a date type. Whatever representation is supplied is
             * kept unchanged.
             */
            private Object updateTime;
            private Object introduceImage;
            private int questionnairePush;
            /**
             * Both lists stay null until set. Each item's options are nested inside that item, not
             * kept in a separate list on the record.
             */
            private List<QuestionnaireItemsBean> questionnaireItems;
            private List<QuestionnaireResultsBean> questionnaireResults;
            /**
             * The element type is left open as List<?> and the sample list is empty. Elements can
             * only be read as Object without a cast, and the setter accepts a list of any element
             * type.
             */
            private List<?> questionnaireScores;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getQuestionnaireId() {
                return questionnaireId;
            }

            public void setQuestionnaireId(String questionnaireId) {
                this.questionnaireId = questionnaireId;
            }

            public String getQuestionnaireTitle() {
                return questionnaireTitle;
            }

            public void setQuestionnaireTitle(String questionnaireTitle) {
                this.questionnaireTitle = questionnaireTitle;
            }

            public String getQuestionnaireName() {
                return questionnaireName;
            }

            public void setQuestionnaireName(String questionnaireName) {
                this.questionnaireName = questionnaireName;
            }

            public Object getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(Object categoryType) {
                this.categoryType = categoryType;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public String getQuestionnaireImage() {
                return questionnaireImage;
            }

            public void setQuestionnaireImage(String questionnaireImage) {
                this.questionnaireImage = questionnaireImage;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getQuestionnaireUserResultImage() {
                return questionnaireUserResultImage;
            }

            public void setQuestionnaireUserResultImage(String questionnaireUserResultImage) {
                this.questionnaireUserResultImage = questionnaireUserResultImage;
            }

            public int getSeeNum() {
                return seeNum;
            }

            public void setSeeNum(int seeNum) {
                this.seeNum = seeNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getQuestionnaireIntroduce() {
                return questionnaireIntroduce;
            }

            public void setQuestionnaireIntroduce(String questionnaireIntroduce) {
                this.questionnaireIntroduce = questionnaireIntroduce;
            }

            public int getQuestionnaireTemplateType() {
                return questionnaireTemplateType;
            }

            public void setQuestionnaireTemplateType(int questionnaireTemplateType) {
                this.questionnaireTemplateType = questionnaireTemplateType;
            }

            public Object getAnswerCommonHeadImage() {
                return answerCommonHeadImage;
            }

            public void setAnswerCommonHeadImage(Object answerCommonHeadImage) {
                this.answerCommonHeadImage = answerCommonHeadImage;
            }

            public int getIsResultImageCommon() {
                return isResultImageCommon;
            }

            public void setIsResultImageCommon(int isResultImageCommon) {
                this.isResultImageCommon = isResultImageCommon;
            }

            public int getIsNeedPay() {
                return isNeedPay;
            }

            public void setIsNeedPay(int isNeedPay) {
                this.isNeedPay = isNeedPay;
            }

            public Object getSourcePrice() {
                return sourcePrice;
            }

            public void setSourcePrice(Object sourcePrice) {
                this.sourcePrice = sourcePrice;
            }

            public Object getTargetPrice() {
                return targetPrice;
            }

            public void setTargetPrice(Object targetPrice) {
                this.targetPrice = targetPrice;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getIntroduceImage() {
                return introduceImage;
            }

            public void setIntroduceImage(Object introduceImage) {
                this.introduceImage = introduceImage;
            }

            public int getQuestionnairePush() {
                return questionnairePush;
            }

            public void setQuestionnairePush(int questionnairePush) {
                this.questionnairePush = questionnairePush;
            }

            /**
             * Returns the stored list reference. Option j of item i is reached with
             * getQuestionnaireItems().get(i).getQuestionnaireOptions().get(j).
             */
            public List<QuestionnaireItemsBean> getQuestionnaireItems() {
                return questionnaireItems;
            }

            public void setQuestionnaireItems(List<QuestionnaireItemsBean> questionnaireItems) {
                this.questionnaireItems = questionnaireItems;
            }

            public List<QuestionnaireResultsBean> getQuestionnaireResults() {
                return questionnaireResults;
            }

            public void setQuestionnaireResults(List<QuestionnaireResultsBean> questionnaireResults) {
                this.questionnaireResults = questionnaireResults;
            }

            public List<?> getQuestionnaireScores() {
                return questionnaireScores;
            }

            public void setQuestionnaireScores(List<?> questionnaireScores) {
                this.questionnaireScores = questionnaireScores;
            }

            /**
             * One question item: a numeric questionnaireIndex, a name and the options that can be
             * chosen for it.
             */
            public static class QuestionnaireItemsBean {
                /**
                 * questionnaireIndex : 1
                 * questionnaireName : 按钮
                 * questionnaireOptions : [{"questionnaireIndex":1,"optionName":"你好","chooseCategory":1,"chooseIndex":0,"targetOrSource":null}]
                 */

                private int questionnaireIndex;
                /**
                 * This questionnaireName belongs to the item. It is a separate field from the
                 * record-level field of the same name in DataBean.
                 */
                private String questionnaireName;
                private List<QuestionnaireOptionsBean> questionnaireOptions;

                public int getQuestionnaireIndex() {
                    return questionnaireIndex;
                }

                public void setQuestionnaireIndex(int questionnaireIndex) {
                    this.questionnaireIndex = questionnaireIndex;
                }

                public String getQuestionnaireName() {
                    return questionnaireName;
                }

                public void setQuestionnaireName(String questionnaireName) {
                    this.questionnaireName = questionnaireName;
                }

                public List<QuestionnaireOptionsBean> getQuestionnaireOptions() {
                    return questionnaireOptions;
                }

                public void setQuestionnaireOptions(List<QuestionnaireOptionsBean> questionnaireOptions) {
                    this.questionnaireOptions = questionnaireOptions;
                }

                /**
                 * One option under an item. In the sample its questionnaireIndex equals its
                 * item's, both 1. Nothing here links the two, so the match holds only if the
                 * supplier keeps it.
                 */
                public static class QuestionnaireOptionsBean {
                    /**
                     * questionnaireIndex : 1
                     * optionName : 你好
                     * chooseCategory : 1
                     * chooseIndex : 0
                     * targetOrSource : null
                     */

                    private int questionnaireIndex;
                    private String optionName;
                    /**
                     * chooseCategory and chooseIndex are plain ints, 1 and 0 in the sample. An
                     * unset chooseIndex also reads 0, so 0 cannot show whether a value was
                     * supplied.
                     */
                    private int chooseCategory;
                    private int chooseIndex;
                    /**
                     * A String that is null in the sample, so readers must allow null.
                     */
                    private String targetOrSource;

                    public int getQuestionnaireIndex() {
                        return questionnaireIndex;
                    }

                    public void setQuestionnaireIndex(int questionnaireIndex) {
                        this.questionnaireIndex = questionnaireIndex;
                    }

                    public String getOptionName() {
                        return optionName;
                    }

                    public void setOptionName(String optionName) {
                        this.optionName = optionName;
                    }

                    public int getChooseCategory() {
                        return chooseCategory;
                    }

                    public void setChooseCategory(int chooseCategory) {
                        this.chooseCategory = chooseCategory;
                    }

                    public int getChooseIndex() {
                        return chooseIndex;
                    }

                    public void setChooseIndex(int chooseIndex) {
                        this.chooseIndex = chooseIndex;
                    }

                    public String getTargetOrSource() {
                        return targetOrSource;
                    }

                    public void setTargetOrSource(String targetOrSource) {
                        this.targetOrSource = targetOrSource;
                    }
                }
            }

            /**
             * One result entry. In the sample, targetResult is the item's questionnaireName
             * followed by the option's optionName in square brackets. This class neither builds
             * nor parses that string.
             */
            public static class QuestionnaireResultsBean {
                /**
                 * targetResult : 按钮[你好]
                 * answerHead : null
                 * answerHeadImage : null
                 * answerContext : null
                 */

                private String targetResult;
                /**
                 * answerHead, answerHeadImage and answerContext are Strings, all null in the
                 * sample, so readers must allow null for each.
                 */
                private String answerHead;
                private String answerHeadImage;
                private String answerContext;

                public String getTargetResult() {
                    return targetResult;
                }

                public void setTargetResult(String targetResult) {
                    this.targetResult = targetResult;
                }

                public String getAnswerHead() {
                    return answerHead;
                }

                public void setAnswerHead(String answerHead) {
                    this.answerHead = answerHead;
                }

                public String getAnswerHeadImage() {
                    return answerHeadImage;
                }

                public void setAnswerHeadImage(String answerHeadImage) {
                    this.answerHeadImage = answerHeadImage;
                }

                public String getAnswerContext() {
                    return answerContext;
                }

                public void setAnswerContext(String answerContext) {
                    this.answerContext = answerContext;
                }
            }
        }
    }
}
