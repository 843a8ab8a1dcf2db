/*
 * Mutable bean tree for a list of notices. The root wraps a DataBean with the notice list. Each
 * notice has a business-type string, a consultant user id, a template string and a fill-content
 * map. That map is a fixed object with three slots (user, contact and business), each an ItemBean
 * holding a color and a content string. Because it is not a java.util.Map, it can carry only those
 * three keys.
 */
package com.garbetec.entity;

import java.util.List;

public class NoticeHorseEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * This DataBean holds only the list, with no offset or end markers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            /**
             * A String here, while OrderMsgEntity's OrderInfoBean holds businessType as an int.
             */
            private String businessType;
            private String consultantUserId;
            private String template;
            private FillContentMapBean fillContentMap;

            public String getBusinessType() { return businessType; }
            public void setBusinessType(String businessType) { this.businessType = businessType; }
            public String getConsultantUserId() { return consultantUserId; }
            public void setConsultantUserId(String consultantUserId) { this.consultantUserId = consultantUserId; }
            public String getTemplate() { return template; }
            public void setTemplate(String template) { this.template = template; }
            public FillContentMapBean getFillContentMap() { return fillContentMap; }
            public void setFillContentMap(FillContentMapBean fillContentMap) { this.fillContentMap = fillContentMap; }

            public static class FillContentMapBean {
                private ItemBean user;
                private ItemBean contact;
                private ItemBean business;

                public ItemBean getUser() { return user; }
                public void setUser(ItemBean user) { this.user = user; }
                public ItemBean getContact() { return contact; }
                public void setContact(ItemBean contact) { this.contact = contact; }
                public ItemBean getBusiness() { return business; }
                public void setBusiness(ItemBean business) { this.business = business; }
            }

            /**
             * Shared by all three slots of FillContentMapBean; color and content are plain
             * strings, and no format is checked here.
             */
            public static class ItemBean {
                private String color;
                private String content;

                public String getColor() { return color; }
                public void setColor(String color) { this.color = color; }
                public String getContent() { return content; }
                public void setContent(String content) { this.content = content; }
            }
        }
    }
}
