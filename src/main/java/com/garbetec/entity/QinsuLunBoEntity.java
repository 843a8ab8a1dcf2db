/*
 * Wraps a list of entries, each holding a template string and a head image string, inside a
 * DataBean stored under data. An unset data or list reads as null, so check both before iterating.
 */
package com.garbetec.entity;

import java.util.List;

public class QinsuLunBoEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String template;
            private String headImage;

            public String getTemplate() { return template; }
            public void setTemplate(String template) { this.template = template; }
            public String getHeadImage() { return headImage; }
            public void setHeadImage(String headImage) { this.headImage = headImage; }
        }
    }
}
