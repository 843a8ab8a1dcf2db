package com.garbetec.utils;

import android.content.Context;

import com.garbetec.entity.PushEntity;
import com.garbetec.utils.base.UntiNotify;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns an incoming command message into a PushEntity {messageType, body} posted on the EventBus
 * (HxCallWaitActivity joins the call on type 18) and raises a notification for it.
 * The push is read from the message attributes "messageType" (int or numeric string) and "body"
 * (JSON string).
 */
public class UntilPush {

    private static final Gson GSON = new Gson();

    public static void push(EMMessage message, Context context) {
        if (message == null) {
            return;
        }
        PushEntity entity = toPushEntity(message);
        if (entity == null) {
            UntilLog.E("push without content: " + message);
            return;
        }
        EventBus.getDefault().post(entity);
        if (context != null) {
            new UntiNotify(context).notify("消息通知", notifyText(entity.getMessageType()));
        }
    }

    private static PushEntity toPushEntity(EMMessage message) {
        Object type = message.ext().get("messageType");
        String body = message.getStringAttribute("body", null);
        try {
            if (type != null) {
                JsonObject json = new JsonObject();
                json.addProperty("messageType", Integer.parseInt(type.toString().trim()));
                json.addProperty("body", body);
                return GSON.fromJson(json, PushEntity.class);
            }
        } catch (Exception e) {
            UntilLog.E(e);
        }
        return null;
    }

    private static String notifyText(int messageType) {
        if (messageType == 18) {
            return "咨询师已接单，通话即将开始";
        }
        return "你收到了一条新的消息";
    }
}
