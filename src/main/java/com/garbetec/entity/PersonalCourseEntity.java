/*
 * Mutable record of a course entry: a name, a date-time string, a cover image string and an
 * integer status that reads 0 until set. Because datetime is a string, comparing entries by it
 * would be textual, not chronological.
 */
package com.garbetec.entity;

public class PersonalCourseEntity {
    private String name;
    private String datetime;
    private int status;
    private String coverImage;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
}
