/*
 * Pairs an integer message type, which reads 0 when unset, with a body string that is kept
 * unparsed.
 */
package com.garbetec.entity;

public class PushEntity {
    private int messageType;
    private String body;

    public int getMessageType() { return messageType; }
    public void setMessageType(int messageType) { this.messageType = messageType; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
}
