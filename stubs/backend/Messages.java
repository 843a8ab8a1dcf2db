// Part of the backend stand-in (see BackendStandIn): messages to users and the message centre.
//
// b.message(userId, kind, fields) writes a message to a user; the fields of each kind are those of the
// entity the app reads it with:
// - "system"   (MessageXitongEntity): title, content, linkWord, linkUrl (both may be left out).
// - "order"    (OrderMsgEntity): consultantUserId, orderNo, msg (the reminder text), messageType
//              (1 预约提醒, 2 单前提醒, 3 单后提醒, 4 未接提醒); consultant {userId, username, name, headImage}
//              and orderInfo {orderNo, businessType, applyStartDateTimeStr, statusMapping, fee} are filled
//              from the counsellor and the order in b.orders when left out.
// - "question" (QuestionMsgEntity; operate-log type 4: someone answered the user's question):
//              operatorUser {username, headImage} (or operatorUserId, filled from it),
//              qaQuestion {id, modular (1 question, 2 fast question), subject}, qaAnswer {answer}.
// - "comment"  (CommentMsgEntity): type 5 (a reply, with qaAnswer {answer}) or 6 (a like), operatorUser
//              (or operatorUserId), qaQuestion as above.
// Each one also has id, userId (the receiver), kind, createTime and read; lists add createTimeStr and
// seeStatus/userSeeStatus (1 = read). questionDeleted() drops qaQuestion from the "question" messages of a
// deleted question; comment and like messages keep it. Seed "messages".system: notices every user gets, after his own system messages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class Messages {

    private Messages() {
    }

    static void register(BackendStandIn b) {
        b.register("message/listMessageForCustomer", call -> {
            String me = me(call);
            JsonObject data = new JsonObject();
            data.add("replyThumbsForAnswerOperateLog", first(rows(b, me, "comment")));
            data.add("answerOperateLog", first(rows(b, me, "question")));
            data.add("systemPushMessage", first(system(b, me)));
            data.add("appointmentOrderInfoList", first(rows(b, me, "order")));
            return data;
        });
        b.register("message/setAlreadyReadForCustomer", call -> {
            String me = me(call);
            String t = call.param("messageType");
            String kind = "2".equals(t) ? "order" : "5".equals(t) ? "question" : "6".equals(t) ? "comment" : null;
            if (kind == null) {
                throw new BackendStandIn.ApiError(1001, "消息类型不正确");
            }
            for (JsonObject m : b.messages) {
                if (m.get("userId").getAsString().equals(me) && m.get("kind").getAsString().equals(kind)) {
                    m.addProperty("read", true);
                }
            }
            return null;
        });
        b.register("message/getSystemPushMessageList", call -> b.page(system(b, me(call)), call.param("offset"), 10));
        b.register("message/getOrderList", call -> b.page(rows(b, me(call), "order"), call.param("offset"), 10));
        b.register("message/getOperateLogList", call -> {
            String me = me(call);
            JsonArray types = call.params.has("typeList") ? call.params.getAsJsonArray("typeList") : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : rows(b, me, "question", "comment")) {
                if (types == null || types.contains(m.get("type"))) {
                    list.add(m);
                }
            }
            return b.page(list, call.param("offset"), 10);
        });
        b.register("getSimpleUserList", call -> {
            JsonObject p = person(b, call.param("queryUserId"));
            if (p == null) {
                throw new BackendStandIn.ApiError(1001, "用户不存在");
            }
            return p;
        });
    }

    /** A question was deleted: its answer messages stay, without the question (the app then says it is gone). */
    static void questionDeleted(BackendStandIn b, int questionId) {
        for (JsonObject m : b.messages) {
            JsonElement q = m.get("qaQuestion");
            if (m.get("kind").getAsString().equals("question") && q != null && q.isJsonObject() && q.getAsJsonObject().get("id").getAsInt() == questionId) {
                m.add("qaQuestion", JsonNull.INSTANCE);
            }
        }
    }

    private static String me(BackendStandIn.Call call) throws BackendStandIn.ApiError {
        return call.requireUser().get("userId").getAsString();
    }

    private static JsonElement first(List<JsonObject> list) {
        return list.isEmpty() ? JsonNull.INSTANCE : list.get(0);
    }

    /** The user's messages of these kinds, newest first, as the app reads them. */
    private static List<JsonObject> rows(BackendStandIn b, String userId, String... kinds) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = b.messages.size() - 1; i >= 0; i--) {
            JsonObject m = b.messages.get(i);
            if (m.get("userId").getAsString().equals(userId) && Arrays.asList(kinds).contains(m.get("kind").getAsString())) {
                list.add(view(b, m.deepCopy()));
            }
        }
        return list;
    }

    private static List<JsonObject> system(BackendStandIn b, String userId) {
        List<JsonObject> list = rows(b, userId, "system");
        for (JsonElement e : b.seed.getAsJsonObject("messages").getAsJsonArray("system")) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private static JsonObject view(BackendStandIn b, JsonObject m) {
        if (!m.has("createTimeStr")) {
            m.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("createTime").getAsLong())));
        }
        int seen = m.get("read").getAsBoolean() ? 1 : 0;
        m.addProperty("seeStatus", seen);
        m.addProperty("userSeeStatus", seen);
        if (m.has("operatorUserId") && !m.has("operatorUser")) {
            JsonObject p = person(b, m.get("operatorUserId").getAsString());
            if (p != null) {
                p.add("username", p.get("name"));
                m.add("operatorUser", p);
            }
        }
        if ("question".equals(m.get("kind").getAsString()) && !m.has("type")) {
            m.addProperty("type", 4);
        }
        if ("order".equals(m.get("kind").getAsString())) {
            JsonObject c = m.has("consultantUserId") && m.get("consultantUserId").isJsonPrimitive()
                    ? b.consultant(m.get("consultantUserId").getAsString()) : null;
            if (!m.has("consultant") || !m.get("consultant").isJsonObject()) {
                // an order not yet taken by a counsellor (an immediate confide) has an empty one
                JsonObject o = new JsonObject();
                for (String[] f : new String[][]{{"userId", "userId"}, {"username", "name"}, {"name", "name"}, {"headImage", "headImage"}}) {
                    o.addProperty(f[0], c == null ? "" : c.get(f[1]).getAsString());
                }
                m.add("consultant", o);
            }
            if (!m.has("orderInfo")) {
                JsonObject info = new JsonObject();
                info.add("orderNo", m.get("orderNo"));
                for (JsonObject order : b.orders) {
                    if (order.has("orderNo") && order.get("orderNo").equals(m.get("orderNo"))) {
                        for (String k : new String[]{"businessType", "applyStartDateTimeStr", "statusMapping", "fee"}) {
                            if (order.has(k)) {
                                info.add(k, order.get(k));
                            }
                        }
                    }
                }
                m.add("orderInfo", info);
            }
        }
        return m;
    }

    /** {userId, name, headImage} of a counsellor or user, or null. */
    private static JsonObject person(BackendStandIn b, String userId) {
        JsonObject c = userId == null ? null : b.consultant(userId);
        JsonObject u = userId == null ? null : b.users.get(userId);
        if (c == null && u == null) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.add("name", c != null ? c.get("name") : u.get("nickName"));
        p.add("headImage", (c != null ? c : u).get("headImage"));
        return p;
    }
}
