/*
 * Holds a response listing work days, each with an overall period, a bookable flag and an optional
 * list of time slots. The top object carries code and success beside a DataBean, whose list holds
 * one ListBean per day. Each ListBean may hold TimeSlotListBean entries. Every class only stores
 * and returns values; TimeSlotListBean also keeps an isCheck flag that is not among the sample
 * keys. Times are kept twice, as an int and as a String, and nothing here converts between the two
 * forms.
 */
package com.garbetec.entity;

import java.util.List;

/**
 * code and success are primitives, so an instance never given them reports 0 and false. The data
 * field stays null until set.
 */
public class TimeTagEntity {
    /**
     * data : {"list":[{"businessType":1,"isCanBeAppointment":1,"periodEndTime":23,"periodEndTimeStr":"23:59","periodStartTime":0,"periodStartTimeStr":"00:00","timeSlotList":[{"id":1,"isCanBeAppointment":2,"periodEndTime":12,"periodEndTimeStr":"13:00","periodStartTime":8,"periodStartTimeStr":"09:00"},{"id":2,"isCanBeAppointment":2,"periodEndTime":22,"periodEndTimeStr":"22:00","periodStartTime":19,"periodStartTimeStr":"20:00"},{"id":3,"isCanBeAppointment":2,"periodEndTime":14,"periodEndTimeStr":"14:00","periodStartTime":11,"periodStartTimeStr":"12:00"}],"workDate":1550505600000,"workDateStr":"2019-02-19 星期二 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":9,"periodEndTimeStr":"09:00","periodStartTime":9,"periodStartTimeStr":"09:00","workDate":1550592000000,"workDateStr":"2019-02-20 星期三 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":0,"periodEndTimeStr":"00:00","periodStartTime":0,"periodStartTimeStr":"00:00","workDate":1550678400000,"workDateStr":"2019-02-21 星期四 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":0,"periodEndTimeStr":"00:00","periodStartTime":0,"periodStartTimeStr":"00:00","workDate":1550764800000,"workDateStr":"2019-02-22 星期五 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":0,"periodEndTimeStr":"00:00","periodStartTime":0,"periodStartTimeStr":"00:00","workDate":1550851200000,"workDateStr":"2019-02-23 星期六 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":0,"periodEndTimeStr":"00:00","periodStartTime":0,"periodStartTimeStr":"00:00","workDate":1550937600000,"workDateStr":"2019-02-24 星期日 "},{"businessType":1,"isCanBeAppointment":2,"periodEndTime":0,"periodEndTimeStr":"00:00","periodStartTime":0,"periodStartTimeStr":"00:00","workDate":1550160000000,"workDateStr":"2019-02-15 星期五 "}]}
     * code : 20000
     * success : true
     */

    private DataBean data;
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Wraps the list of days. getData().getList() reaches the days, and either step can return
     * null if nothing was set.
     */
    public static class DataBean {
        /**
         * Days are kept in the order given. In the sample the last day has a smaller workDate than
         * the first, so callers that need date order must sort the list themselves.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One work day: a business type, a day-level bookable flag, start and end of the overall
         * period, the day's date in two forms and an optional slot list.
         */
        public static class ListBean {
            /**
             * businessType : 1
             * isCanBeAppointment : 1
             * periodEndTime : 23
             * periodEndTimeStr : 23:59
             * periodStartTime : 0
             * periodStartTimeStr : 00:00
             * timeSlotList : [{"id":1,"isCanBeAppointment":2,"periodEndTime":12,"periodEndTimeStr":"13:00","periodStartTime":8,"periodStartTimeStr":"09:00"},{"id":2,"isCanBeAppointment":2,"periodEndTime":22,"periodEndTimeStr":"22:00","periodStartTime":19,"periodStartTimeStr":"20:00"},{"id":3,"isCanBeAppointment":2,"periodEndTime":14,"periodEndTimeStr":"14:00","periodStartTime":11,"periodStartTimeStr":"12:00"}]
             * workDate : 1550505600000
             * workDateStr : 2019-02-19 星期二
             */

            private int businessType;
            /**
             * The day's flag is its own field, separate from each slot's flag. In the sample a day
             * with 1 holds slots with 2, so neither value is copied from the other.
             */
            private int isCanBeAppointment;
            /**
             * Each time is stored twice, as an int and as a String, and the two are set
             * independently. Changing one form leaves the other as it was.
             */
            private int periodEndTime;
            private String periodEndTimeStr;
            private int periodStartTime;
            private String periodStartTimeStr;
            /**
             * workDate is a long because the sample values have 13 digits, above the int maximum
             * of 2147483647. workDateStr is separate text, and the two are not converted into each
             * other here.
             */
            private long workDate;
            private String workDateStr;
            /**
             * Only the first sample day carries timeSlotList. For days without that key the field
             * stays null, so readers must check it before iterating.
             */
            private List<TimeSlotListBean> timeSlotList;



            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public int getIsCanBeAppointment() {
                return isCanBeAppointment;
            }

            public void setIsCanBeAppointment(int isCanBeAppointment) {
                this.isCanBeAppointment = isCanBeAppointment;
            }

            public int getPeriodEndTime() {
                return periodEndTime;
            }

            public void setPeriodEndTime(int periodEndTime) {
                this.periodEndTime = periodEndTime;
            }

            public String getPeriodEndTimeStr() {
                return periodEndTimeStr;
            }

            public void setPeriodEndTimeStr(String periodEndTimeStr) {
                this.periodEndTimeStr = periodEndTimeStr;
            }

            public int getPeriodStartTime() {
                return periodStartTime;
            }

            public void setPeriodStartTime(int periodStartTime) {
                this.periodStartTime = periodStartTime;
            }

            public String getPeriodStartTimeStr() {
                return periodStartTimeStr;
            }

            public void setPeriodStartTimeStr(String periodStartTimeStr) {
                this.periodStartTimeStr = periodStartTimeStr;
            }

            public long getWorkDate() {
                return workDate;
            }

            public void setWorkDate(long workDate) {
                this.workDate = workDate;
            }

            public String getWorkDateStr() {
                return workDateStr;
            }

            public void setWorkDateStr(String workDateStr) {
                this.workDateStr = workDateStr;
            }

            /**
             * Returns the stored list reference. Calling setCheck on an element changes the very
             * slot object held by this day.
             */
            public List<TimeSlotListBean> getTimeSlotList() {
                return timeSlotList;
            }

            public void setTimeSlotList(List<TimeSlotListBean> timeSlotList) {
                this.timeSlotList = timeSlotList;
            }

            /**
             * One bookable slot within a day: an id, its own bookable flag, a start and end time
             * in two forms, and a selection flag.
             */
            public static class TimeSlotListBean {
                /**
                 * isCheck is not among the sample keys, so it starts false and changes only
                 * through setCheck. The accessor pair isCheck/setCheck follows bean naming for a
                 * boolean property called check, not isCheck.
                 */
                private boolean isCheck;
                /**
                 * id : 1
                 * isCanBeAppointment : 2
                 * periodEndTime : 12
                 * periodEndTimeStr : 13:00
                 * periodStartTime : 8
                 * periodStartTimeStr : 09:00
                 */

                private int isCanBeAppointment;
                /**
                 * id is an int, so an unset id reads 0. The sample ids 1 to 3 are distinct, but
                 * nothing here enforces that ids are unique.
                 */
                private int id;
                /**
                 * The int and String forms of the start and end times are stored independently.
                 * Setting one does not update the other, so a caller must set both.
                 */
                private int periodEndTime;
                private String periodEndTimeStr;
                private int periodStartTime;
                private String periodStartTimeStr;

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public int getIsCanBeAppointment() {
                    return isCanBeAppointment;
                }

                public void setIsCanBeAppointment(int isCanBeAppointment) {
                    this.isCanBeAppointment = isCanBeAppointment;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPeriodEndTime() {
                    return periodEndTime;
                }

                public void setPeriodEndTime(int periodEndTime) {
                    this.periodEndTime = periodEndTime;
                }

                public String getPeriodEndTimeStr() {
                    return periodEndTimeStr;
                }

                public void setPeriodEndTimeStr(String periodEndTimeStr) {
                    this.periodEndTimeStr = periodEndTimeStr;
                }

                public int getPeriodStartTime() {
                    return periodStartTime;
                }

                public void setPeriodStartTime(int periodStartTime) {
                    this.periodStartTime = periodStartTime;
                }

                public String getPeriodStartTimeStr() {
                    return periodStartTimeStr;
                }

                public void setPeriodStartTimeStr(String periodStartTimeStr) {
                    this.periodStartTimeStr = periodStartTimeStr;
                }
            }
        }
    }
}
