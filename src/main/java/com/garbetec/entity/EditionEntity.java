/*
 * Wraps version information in a data object: version text, an update subject and content, an app
 * url and an int updateType. Plain getters and setters with no checks.
 */
package com.garbetec.entity;

public class EditionEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * version is a String, so ordering versions means parsing it. updateType reads 0 when
         * absent, which cannot be told apart from an explicit 0.
         */
        private String version;
        private String updateSubject;
        private String updateContent;
        private String appUrl;
        private int updateType;

        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
        public String getUpdateSubject() { return updateSubject; }
        public void setUpdateSubject(String updateSubject) { this.updateSubject = updateSubject; }
        public String getUpdateContent() { return updateContent; }
        public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }
        public String getAppUrl() { return appUrl; }
        public void setAppUrl(String appUrl) { this.appUrl = appUrl; }
        public int getUpdateType() { return updateType; }
        public void setUpdateType(int updateType) { this.updateType = updateType; }
    }
}
