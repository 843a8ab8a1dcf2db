/*
 * Holds one person's id, name and avatar under a data wrapper, as three strings with no list and
 * no checks.
 */
package com.garbetec.entity;

public class SimUserEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * A lighter shape than UserInfo: only userId, name and headImage, and name rather than
     * nickName.
     */
    public static class DataBean {
        private String userId;
        private String name;
        private String headImage;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHeadImage() { return headImage; }
        public void setHeadImage(String headImage) { this.headImage = headImage; }
    }
}
