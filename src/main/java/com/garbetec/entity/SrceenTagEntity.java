/*
 * Flat holder for a selectable tag with a title, an int id and a boolean check state that is false
 * until setCheck is called.
 */
package com.garbetec.entity;

public class SrceenTagEntity {
    private String title;
    private boolean check;
    private int id;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
