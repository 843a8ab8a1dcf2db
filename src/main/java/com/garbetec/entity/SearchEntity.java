/*
 * Holds a list of plain strings under a data wrapper; it has the same shape as SearchEntity's twin
 * SearchHotEntity, but the two are separate types and are not interchangeable.
 */
package com.garbetec.entity;

import java.util.List;

public class SearchEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() { return list; }
        public void setList(List<String> list) { this.list = list; }
    }
}
