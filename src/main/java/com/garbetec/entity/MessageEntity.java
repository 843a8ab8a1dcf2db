/*
 * Wrapper whose only member is a nested mutable bean for a single message row. That bean pairs the
 * display fields (status, type, seed, image, title, content and time) with an optional
 * EMConversation chat object.
 */
package com.garbetec.entity;

import com.hyphenate.chat.EMConversation;

public class MessageEntity {

    public static class MessageBean {
        private int status;
        private int type;
        private int seed;
        /**
         * Holds either a String or a boxed Integer, depending on which setImg overload ran last.
         * Readers must check the type with instanceof before casting, and the field is null until
         * set.
         */
        private Object img;
        private String title;
        private String content;
        private String time;
        private EMConversation conversation;

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getSeed() { return seed; }
        public void setSeed(int seed) { this.seed = seed; }
        public Object getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public void setImg(int img) { this.img = img; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public EMConversation getConversation() { return conversation; }
        public void setConversation(EMConversation conversation) { this.conversation = conversation; }
    }
}
