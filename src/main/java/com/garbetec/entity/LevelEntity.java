/*
 * Mutable holder for a list of name and level-number pairs; setData stores the given list
 * reference as is, and getData returns null until it is set.
 */
package com.garbetec.entity;

import java.util.List;

public class LevelEntity {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        /**
         * Primitive int, so it reads as 0 when never set.
         */
        private int levelNo;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getLevelNo() { return levelNo; }
        public void setLevelNo(int levelNo) { this.levelNo = levelNo; }
    }
}
