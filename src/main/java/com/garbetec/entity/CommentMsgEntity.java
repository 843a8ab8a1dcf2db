package com.garbetec.entity;

/**
 * Comments and likes in the message centre: the same list as QuestionMsgEntity (message/getOperateLogList).
 */
public class CommentMsgEntity extends QuestionMsgEntity {
}
