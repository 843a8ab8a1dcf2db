/*
 * Plain mutable record of a title, content text and an image value. The image is typed Object, so
 * readers must check or cast whatever was stored in it.
 */
package com.garbetec.entity;

public class PayEntity {
    private String title;
    private Object img;
    private String content;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Object getImg() { return img; }
    public void setImg(Object img) { this.img = img; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
