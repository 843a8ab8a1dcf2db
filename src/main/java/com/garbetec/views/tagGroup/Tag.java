package com.garbetec.views.tagGroup;

/**
 * One tag of a TagListView. status picks the look (see TagListView); id and group carry the
 * caller's values (contact type, unit type); checked marks the selected tag of a single-select
 * list.
 */
public class Tag {

    private int id;
    private String title;
    private Object group;
    private int status;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getGroup() {
        return group;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
