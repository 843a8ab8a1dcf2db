// Part of the backend stand-in (see BackendStandIn): the confide (倾诉) tab and its counsellors, confide
// orders (business type 2 with a chosen counsellor, 5 immediate and anonymous), their calls (one meeting and
// one water entry per call) and evaluations; also the order list, payment and evaluation endpoints that work
// on any order in b.orders by its number (consultation orders, type 3, included).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import backend.BackendStandIn.ApiError;
import backend.BackendStandIn.Call;

final class Confide {

    /** How long the first free counsellor takes to pick up an immediate confide, in ms. */
    static final long TAKE_DELAY_MS = 1000;

    private final BackendStandIn b;
    private final JsonObject seed;
    /** meetings by id: orderNo, orderWaterNo, userId, consultantUserId, surplusAtStart (min), startedAt (ms, 0 = not yet), ended. */
    private final Map<String, JsonObject> meetings = new LinkedHashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private int serial;

    private Confide(BackendStandIn b) {
        this.b = b;
        seed = b.seed.getAsJsonObject("confide");
    }

    static void register(BackendStandIn b) {
        Confide c = new Confide(b);
        b.register("tag/usedTag/list", call -> list("2".equals(call.param("category")) ? c.seed.getAsJsonArray("tags") : new JsonArray()));
        b.register("confide/getImmediateConfideQuotation", call -> c.seed.getAsJsonObject("quotation"));
        b.register("confide/getConfideNum", c::confideNum);
        b.register("confide/listNoticeHorseLight", c::notices);
        b.register("confide/listConsultant", c::consultants);
        b.register("confide/getConsultantInfo", c::details);
        b.register("confide/confideApplyOrderNo", c::applyChosen);
        b.register("confide/immediateConfideApplyOrderNo", c::applyImmediate);
        b.register("confide/immediateConfide", c::take);
        b.register("confide/getUnaccomplishedImmediateConfideCount", c::unfinishedImmediate);
        b.register("confide/cancelImmediateConfide", c::cancel);
        b.register("consultation/initiatingConsultingService", c::callAgain);
        b.register("imhx/joinAudioMeetingSuccess", c::joined);
        b.register("imhx/hangUpAudioMeeting", call -> c.end(c.meeting(call.param("meetingId"))));
        b.register("heartbeat", c::heartbeat);
        b.register("pay/uniformOrderForApp", c::pay);
        b.register("pay/alipayNotify", c::alipayNotify);
        b.register("insertSdkOrderResult", c::report);
        b.register("my/listOrderInfo", c::listOrders);
        b.register("confide/submitEvaluate", c::evaluate);
        b.register("consultation/submitEvaluate", c::evaluate);
    }

    // ---- the tab and the counsellors ----

    private Object confideNum(Call call) {
        JsonObject d = new JsonObject();
        d.addProperty("confideNum", seed.get("confideNum").getAsInt() + paid(null).size());
        return d;
    }

    /** Newest purchases first (masked), then the seeded notices. */
    private Object notices(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject o : paid(null)) {
            JsonObject u = b.users.get(str(o, "userId"));
            String m = u == null ? "" : str(u, "mobile");
            String who = "用户" + (m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : str(o, "userId"));
            JsonObject n = new JsonObject();
            n.addProperty("template", who + (num(o, "businessType") == 5 ? " 购买了" + num(o, "applyTimeLength") + "分钟匿名倾诉"
                    : " 向" + str(o.getAsJsonObject("consultant"), "name") + "购买了" + num(o, "applyTimeLength") + "分钟倾诉"));
            n.addProperty("headImage", u == null ? "" : str(u, "headImage"));
            list.add(n);
        }
        list.addAll(seed.getAsJsonArray("notices"));
        return list(list);
    }

    private Object consultants(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("consultants")) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "userId");
            JsonObject row = copy(c, "userId", "name", "headImage", "sex", "tagList", "consultantCredentialsList");
            row.addProperty("onlineStatus", status(id));
            JsonObject o = find(call.user, 2, 2, id);
            row.addProperty("orderNo", o == null ? "" : str(o, "orderNo"));
            row.addProperty("confideNum", quote(id).get("confideNum").getAsInt() + paid(id).size());
            rows.add(row);
        }
        return b.page(rows, call.param("offset"), 3);
    }

    private Object details(Call call) throws ApiError {
        String id = call.param("consultantUserId");
        JsonObject c = b.consultant(id);
        if (c == null) {
            throw new ApiError(1101, "倾诉师不存在");
        }
        JsonObject q = quote(id);
        JsonObject d = copy(c, "name", "headImage", "sex", "introduce", "tagList", "consultantCredentialsList");
        d.add("holdingTime", q.get("holdingTime"));
        d.add("messages", q.get("messages"));
        d.add("consultStyle", q.get("consultStyle"));
        JsonObject background = b.seed.getAsJsonObject("consultation").getAsJsonObject("counsellors").getAsJsonObject(id);
        d.add("consultantEducationList", background.get("edu"));
        d.add("consultantTrainingBackgroundList", background.get("train"));
        d.addProperty("consultantId", id);
        d.addProperty("isFocused", Follows.isFocused(b, call, id));
        d.addProperty("followersNum", Follows.fans(b, id));
        views.merge(id, 1, Integer::sum);
        d.addProperty("seeNum", views.get(id));
        Set<String> clients = new HashSet<>();
        for (JsonObject o : paid(id)) {
            clients.add(str(o, "userId"));
        }
        d.addProperty("consultantNum", clients.size());
        JsonArray evaluations = new JsonArray();
        float sum = 0;
        for (int i = b.evaluations.size() - 1; i >= 0; i--) {
            JsonObject e = b.evaluations.get(i);
            if (id.equals(str(e, "consultantUserId"))) {
                evaluations.add(e);
                sum += e.get("evaluateValue").getAsFloat();
            }
        }
        d.add("consultantEvaluateList", evaluations);
        d.addProperty("consultantEvaluateNum", evaluations.size());
        d.addProperty("evaluateValue", evaluations.size() == 0 ? 0 : sum / evaluations.size());
        JsonArray answers = Qa.consultantAnswers(b, call, id);
        d.add("qaAnswerList", answers);
        d.addProperty("qaAnswerNum", answers.size());
        d.add("connectTypeList", JsonParser.parseString("[{\"connectType\":1,\"connectTypeStr\":\"语音倾诉\"}]"));
        JsonObject price = new JsonObject();
        price.add("realPriceValue", q.get("priceValue"));
        price.add("timeValue", q.get("timeValue"));
        price.addProperty("contactType", 1);
        price.addProperty("contactTypeStr", "语音");
        price.addProperty("unitType", "分钟");
        JsonArray prices = new JsonArray();
        prices.add(price);
        d.add("consultantQuotationList", prices);
        JsonArray areas = new JsonArray();
        for (JsonElement t : c.getAsJsonArray("tagList")) {
            JsonObject a = t.getAsJsonObject().deepCopy();
            a.add("childTag", new JsonArray());
            areas.add(a);
        }
        d.add("tag2LevelList", areas);
        JsonObject share = new JsonObject();
        share.addProperty("subject", str(c, "name") + "倾诉师");
        share.addProperty("content", str(c, "introduce"));
        share.addProperty("url", BackendStandIn.APP_HOST + "/share/consultant?id=" + id);
        share.add("image", c.get("headImage"));
        d.add("share", share);
        return d;
    }

    // ---- ordering and calling ----

    /** A call to a chosen counsellor: with a paid order that has time left the meeting is opened, otherwise the (unpaid) order is answered. */
    private Object applyChosen(Call call) throws ApiError {
        JsonObject u = call.requireUser();
        String id = call.param("consultantUserId");
        if (b.consultant(id) == null) {
            throw new ApiError(1101, "倾诉师不存在");
        }
        available(id);
        JsonObject o = find(u, 2, 2, id);
        if (o != null) {
            JsonObject m = meeting(o, water(o, id), id);
            JsonObject a = answer(o, "2", m.get("orderWaterNo").getAsString());
            a.add("id", m.get("id"));
            a.add("password", m.get("password"));
            return a;
        }
        o = find(u, 2, 1, id);
        return answer(o != null ? o : order(u, 2, id, quote(id)), "1", "");
    }

    /** An immediate confide: with a paid one that has time left a call (water) is opened and the first free counsellor takes it shortly. */
    private Object applyImmediate(Call call) throws ApiError {
        JsonObject u = call.requireUser();
        JsonObject o = find(u, 5, 2, null);
        if (o != null) {
            JsonObject w = water(o, null);
            scheduleTake(o, w);
            return answer(o, "2", str(w, "orderWaterNo"));
        }
        o = find(u, 5, 1, null);
        return answer(o != null ? o : order(u, 5, null, seed.getAsJsonObject("quotation")), "1", "");
    }

    private static JsonObject answer(JsonObject o, String statusMapping, String waterNo) {
        JsonObject a = new JsonObject();
        a.addProperty("statusMapping", statusMapping);
        a.add("orderNo", o.get("orderNo"));
        a.add("fee", o.get("fee"));
        a.addProperty("businessType", String.valueOf(num(o, "businessType")));
        a.addProperty("orderWaterNo", waterNo);
        return a;
    }

    private void scheduleTake(JsonObject o, JsonObject w) {
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(TAKE_DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            JsonObject push;
            synchronized (b) {
                String free = null;
                for (JsonElement e : b.seed.getAsJsonArray("consultants")) {
                    if (free == null && status(str(e.getAsJsonObject(), "userId")) == 2) {
                        free = str(e.getAsJsonObject(), "userId");
                    }
                }
                push = free == null ? null : takeWaiting(o, w, free);
            }
            if (push != null) {
                push(str(o, "userId"), push);
            }
        }, "counsellor-takes-" + str(w, "orderWaterNo"));
        t.setDaemon(true);
        t.start();
    }

    /** The counsellor's side: takes a waiting immediate confide {orderNo (its water number), consultantUserId}, pushes the meeting to the user and answers it. */
    private Object take(Call call) throws ApiError {
        String id = call.param("consultantUserId");
        if (b.consultant(id) == null) {
            throw new ApiError(1101, "倾诉师不存在");
        }
        available(id);
        JsonObject[] ow = findWater(call.param("orderNo"));
        JsonObject body = ow == null ? null : takeWaiting(ow[0], ow[1], id);
        if (body == null) {
            throw new ApiError(1207, "该倾诉已被接单或已取消");
        }
        push(str(ow[0], "userId"), body);
        return body;
    }

    /** Opens the meeting of a water still waiting; answers the type-18 push body, or null when it no longer waits. */
    private JsonObject takeWaiting(JsonObject o, JsonObject w, String counsellorId) {
        if (!"1".equals(str(w, "status")) || !o.getAsJsonArray("orderWaterInfoList").contains(w) || meetingOf(w) != null) {
            return null;
        }
        JsonObject who = person(counsellorId);
        w.add("consultantUser", who);
        o.add("consultant", who);
        o.addProperty("consultantUserId", counsellorId);
        JsonObject m = meeting(o, w, counsellorId);
        JsonObject body = new JsonObject();
        body.add("meetingId", m.get("id"));
        body.add("password", m.get("password"));
        body.add("orderNo", w.get("orderWaterNo"));
        body.add("originatorUser", who);
        return body;
    }

    /** Sends the command message (messageType 18) through the IM stand-in, as the counsellor's service does. */
    private void push(String userId, JsonObject body) {
        try {
            EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
            m.addBody(new EMCmdMessageBody("voice"));
            m.setFrom(body.getAsJsonObject("originatorUser").get("userId").getAsString());
            m.setTo(userId);
            m.setAttribute("messageType", 18);
            m.setAttribute("body", body.toString());
            EMClient.deliver(m);
            b.log("push 18 to " + userId + ": " + body);
        } catch (Throwable e) {
            b.log("push 18 to " + userId + " not delivered (no IM here): " + e);
        }
    }

    /** "Call again" from an order: a paid order with time left opens a meeting with its counsellor. */
    private Object callAgain(Call call) throws ApiError {
        JsonObject o = own(call.requireUser(), call.param("orderNo"));
        String id = str(o, "consultantUserId");
        if (num(o, "status") != 2 || num(o, "surplusTimeLength") <= 0) {
            throw new ApiError(1202, "订单未支付或已完成");
        }
        if (id.isEmpty()) {
            throw new ApiError(1101, "倾诉师不存在");
        }
        available(id);
        JsonObject m = meeting(o, water(o, id), id);
        JsonObject a = new JsonObject();
        a.add("id", m.get("id"));
        a.add("password", m.get("password"));
        a.add("orderNo", o.get("orderNo"));
        return a;
    }

    private Object unfinishedImmediate(Call call) {
        JsonObject o = find(call.user, 5, 2, null);
        if (o == null) {
            return new JsonPrimitive("");
        }
        JsonObject d = new JsonObject();
        d.add("orderNo", copy(o, "orderNo", "surplusTimeLength", "createTimeStr", "applyTimeLength"));
        return d;
    }

    /** Ends the call (or withdraws the waiting request) of a water {meetingId, orderNo = its water number}. */
    private Object cancel(Call call) throws ApiError {
        JsonObject u = call.requireUser();
        JsonObject m = meetings.get(String.valueOf(call.param("meetingId")));
        JsonObject[] ow = findWater(call.param("orderNo"));
        if (m == null && ow != null) {
            m = meetingOf(ow[1]);
        }
        if (m != null) {
            return end(m);
        }
        if (ow == null || !str(ow[0], "userId").equals(str(u, "userId"))) {
            throw new ApiError(1201, "订单不存在");
        }
        ow[0].getAsJsonArray("orderWaterInfoList").remove(ow[1]);
        return null;
    }

    private Object joined(Call call) throws ApiError {
        JsonObject m = meeting(call.param("meetingId"));
        if (m.get("ended").getAsBoolean()) {
            throw new ApiError(1302, "通话已结束");
        }
        if (m.get("startedAt").getAsLong() == 0) {
            m.addProperty("startedAt", System.currentTimeMillis());
        }
        return null;
    }

    /** The time left of the call in ms: the minutes the order had when the call opened, less the time talked. */
    private Object heartbeat(Call call) throws ApiError {
        JsonObject m = meeting(call.param("meetingId"));
        if (m.get("ended").getAsBoolean()) {
            throw new ApiError(1302, "通话已结束");
        }
        long started = m.get("startedAt").getAsLong();
        long left = Math.max(0, m.get("surplusAtStart").getAsLong() * 60000 - (started == 0 ? 0 : System.currentTimeMillis() - started));
        if (left == 0) {
            end(m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("surplusTime", left);
        return d;
    }

    /** Ends a meeting once: a call that never connected is dropped from the order; otherwise the minutes begun come off the order, which is done when none are left. */
    private Object end(JsonObject m) {
        if (m.get("ended").getAsBoolean()) {
            return null;
        }
        m.addProperty("ended", true);
        JsonObject[] ow = findWater(str(m, "orderWaterNo"));
        long started = m.get("startedAt").getAsLong();
        if (started == 0) {
            ow[0].getAsJsonArray("orderWaterInfoList").remove(ow[1]);
            return null;
        }
        int used = (int) Math.ceil((System.currentTimeMillis() - started) / 60000.0);
        ow[1].addProperty("surplusTimeLength", Math.max(0, num(ow[1], "totalTimeLength") - used));
        ow[1].addProperty("status", "3");
        ow[0].addProperty("surplusTimeLength", Math.max(0, num(ow[0], "surplusTimeLength") - used));
        if (num(ow[0], "surplusTimeLength") == 0) {
            setStatus(ow[0], 3, 3, "您的倾诉订单已完成，欢迎评价");
        }
        return null;
    }

    // ---- paying ----

    /** Pay info for an unpaid order: payType "1" Alipay (an order string naming the notify address), "0" WeChat. */
    private Object pay(Call call) throws ApiError {
        JsonObject o = own(call.requireUser(), call.param("orderNo"));
        if (num(o, "status") != 1 && num(o, "status") != 10) {
            throw new ApiError(1203, "订单已支付");
        }
        String type = String.valueOf(call.param("payType"));
        o.addProperty("payType", type);
        String sign = UUID.randomUUID().toString().replace("-", "");
        if ("1".equals(type)) {
            JsonObject biz = new JsonObject();
            biz.add("out_trade_no", o.get("orderNo"));
            biz.add("total_amount", o.get("fee"));
            biz.addProperty("subject", num(o, "businessType") == 3 ? "咨询服务" : "倾诉服务");
            JsonObject d = new JsonObject();
            d.addProperty("info", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&notify_url="
                    + enc(BackendStandIn.APP_HOST + BackendStandIn.BASE + "pay/alipayNotify") + "&biz_content=" + enc(biz.toString()) + "&sign=" + sign);
            return d;
        }
        if (!"0".equals(type)) {
            throw new ApiError(1208, "不支持的支付方式");
        }
        JsonObject d = new JsonObject();
        d.addProperty("appid", "wx0000000000000000");
        d.addProperty("partnerid", "1900000109");
        d.addProperty("prepayId", "wx" + str(o, "orderNo"));
        d.addProperty("nonceStr", sign.substring(0, 16));
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("packageStr", "Sign=WXPay");
        d.addProperty("sign", sign.toUpperCase(Locale.ROOT));
        return d;
    }

    /** Alipay's server telling that an order was paid: the only way an order becomes paid. */
    private Object alipayNotify(Call call) {
        JsonObject biz = JsonParser.parseString(String.valueOf(call.param("biz_content"))).getAsJsonObject();
        JsonObject o = byNo(str(biz, "out_trade_no"));
        if (o != null && "TRADE_SUCCESS".equals(call.param("trade_status")) && str(o, "fee").equals(str(biz, "total_amount"))
                && (num(o, "status") == 1 || num(o, "status") == 10)) {
            setStatus(o, 2, 1, "订单支付成功，可以开始了");
        }
        return null;
    }

    /** The app's own report of the pay result: kept with the order; it does not make the order paid. */
    private Object report(Call call) throws ApiError {
        JsonObject o = own(call.requireUser(), call.param("orderNo"));
        o.addProperty("payResult", call.param("status"));
        o.addProperty("payResultTime", call.param("clientTimeStr"));
        return null;
    }

    // ---- orders and evaluations ----

    /** The user's orders, newest first, of a business type ("2" confide: 2 and 5) and a tab ("1" unpaid, "3" pending, "2" done). */
    private Object listOrders(Call call) throws ApiError {
        String me = str(call.requireUser(), "userId");
        String type = call.param("businessType");
        String tab = call.param("statusMapping");
        List<JsonObject> list = new ArrayList<>();
        for (int i = b.orders.size() - 1; i >= 0; i--) {
            JsonObject o = b.orders.get(i);
            int t = num(o, "businessType");
            boolean typeOk = type == null || type.isEmpty() || type.equals(String.valueOf(t)) || ("2".equals(type) && t == 5);
            if (me.equals(str(o, "userId")) && typeOk && (tab == null || tab.isEmpty() || tab.equals(String.valueOf(mapping(num(o, "status")))))) {
                list.add(o);
            }
        }
        return b.page(list, call.param("offset"), 10);
    }

    /** The tab (statusMapping) of an order status: 1 unpaid (1, 10), 3 pending (2, 7, 8), 2 done (the rest). */
    static int mapping(int status) {
        return status == 1 || status == 10 ? 1 : status == 2 || status == 7 || status == 8 ? 3 : 2;
    }

    /** An evaluation of a paid order (by orderNo) or of one call of it (by its water number). */
    private Object evaluate(Call call) throws ApiError {
        JsonObject u = call.requireUser();
        JsonObject target = null;
        String counsellor = null;
        JsonObject o = byNo(call.param("orderNo"));
        if (o != null && str(o, "userId").equals(str(u, "userId"))) {
            if (mapping(num(o, "status")) == 1) {
                throw new ApiError(1204, "订单未支付，不能评价");
            }
            target = o;
            counsellor = str(o, "consultantUserId");
        }
        JsonObject[] ow = findWater(call.param("orderNo"));
        if (ow != null && str(ow[0], "userId").equals(str(u, "userId")) && ow[1].get("consultantUser").isJsonObject()) {
            target = ow[1];
            counsellor = str(ow[1].getAsJsonObject("consultantUser"), "userId");
        }
        if (target == null) {
            throw new ApiError(1201, "订单不存在");
        }
        if ("1".equals(str(target, "evaluateStatus"))) {
            throw new ApiError(1205, "该订单已评价");
        }
        int value = (int) Double.parseDouble(String.valueOf(call.param("evaluateValue")));
        if (value < 1 || value > 10) {
            throw new ApiError(1206, "请选择评分");
        }
        boolean anonymous = "1".equals(call.param("anonymous"));
        JsonObject e = new JsonObject();
        e.addProperty("consultantUserId", counsellor == null || counsellor.isEmpty() ? call.param("consultantUserId") : counsellor);
        e.addProperty("anonymous", anonymous ? 1 : 0);
        JsonObject by = new JsonObject();
        by.addProperty("name", anonymous ? "匿名用户" : str(u, "nickName"));
        e.add("user", by);
        e.addProperty("createTimeStr", now());
        e.addProperty("evaluate", String.valueOf(call.param("evaluate")));
        e.addProperty("evaluateValue", value);
        e.add("orderNo", target.has("orderNo") ? target.get("orderNo") : target.get("orderWaterNo"));
        b.evaluations.add(e);
        if (target == o) {
            o.addProperty("evaluateStatus", 1);
        } else {
            target.addProperty("evaluateStatus", "1");
        }
        return null;
    }

    // ---- state ----

    private JsonObject order(JsonObject u, int type, String counsellorId, JsonObject quote) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "QS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%04d", ++serial));
        o.add("userId", u.get("userId"));
        o.addProperty("businessType", type);
        o.addProperty("status", 1);
        o.add("fee", quote.get("priceValue"));
        o.addProperty("applyTimeLength", quote.get("timeValue").getAsInt());
        o.addProperty("surplusTimeLength", quote.get("timeValue").getAsInt());
        o.addProperty("createTimeStr", now());
        o.addProperty("applyStartDateTimeStr", now());
        o.addProperty("consultantUserId", counsellorId == null ? "" : counsellorId);
        o.add("consultant", counsellorId == null ? JsonNull.INSTANCE : person(counsellorId));
        o.addProperty("contactType", 1);
        o.addProperty("evaluateStatus", 0);
        o.addProperty("userConfirmStatus", 0);
        o.add("orderWaterInfoList", new JsonArray());
        b.orders.add(o);
        b.message(str(o, "userId"), "order", message(o, 2, "您有一个倾诉订单待支付"));
        return o;
    }

    /** A new call (water entry) of an order, with the time the order has left. */
    private JsonObject water(JsonObject o, String counsellorId) {
        JsonObject w = new JsonObject();
        w.addProperty("orderWaterNo", "LS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format("%04d", ++serial));
        w.addProperty("createTimeStr", now());
        w.add("totalTimeLength", o.get("surplusTimeLength"));
        w.add("surplusTimeLength", o.get("surplusTimeLength"));
        w.addProperty("businessType", String.valueOf(num(o, "businessType")));
        w.addProperty("evaluateStatus", "0");
        w.addProperty("status", "1");
        w.add("consultantUser", counsellorId == null ? JsonNull.INSTANCE : person(counsellorId));
        o.getAsJsonArray("orderWaterInfoList").add(w);
        return w;
    }

    private JsonObject meeting(JsonObject o, JsonObject w, String counsellorId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "conf" + (++serial));
        m.addProperty("password", String.valueOf(100000 + (int) (Math.random() * 900000)));
        m.add("orderNo", o.get("orderNo"));
        m.add("orderWaterNo", w.get("orderWaterNo"));
        m.add("userId", o.get("userId"));
        m.addProperty("consultantUserId", counsellorId);
        m.add("surplusAtStart", w.get("totalTimeLength"));
        m.addProperty("startedAt", 0L);
        m.addProperty("ended", false);
        meetings.put(str(m, "id"), m);
        w.addProperty("status", "2");
        return m;
    }

    private JsonObject meeting(String id) throws ApiError {
        JsonObject m = meetings.get(String.valueOf(id));
        if (m == null) {
            throw new ApiError(1301, "会议不存在");
        }
        return m;
    }

    private JsonObject meetingOf(JsonObject w) {
        for (JsonObject m : meetings.values()) {
            if (str(m, "orderWaterNo").equals(str(w, "orderWaterNo"))) {
                return m;
            }
        }
        return null;
    }

    private void setStatus(JsonObject o, int status, int messageType, String text) {
        o.addProperty("status", status);
        b.message(str(o, "userId"), "order", message(o, messageType, text));
    }

    /** The fields of an order message (OrderMsgEntity). */
    private static JsonObject message(JsonObject o, int messageType, String text) {
        JsonObject m = copy(o, "userId", "consultantUserId", "orderNo");
        m.addProperty("createTimeStr", now());
        m.addProperty("msg", text);
        m.addProperty("messageType", messageType);
        JsonObject info = copy(o, "orderNo", "businessType", "applyStartDateTimeStr", "fee");
        info.addProperty("statusMapping", mapping(num(o, "status")));
        m.add("orderInfo", info);
        return m;
    }

    /** 0 offline, 1 talking (also while in one of our meetings), 2 free. */
    private int status(String counsellorId) {
        for (JsonObject m : meetings.values()) {
            if (counsellorId.equals(str(m, "consultantUserId")) && !m.get("ended").getAsBoolean()) {
                return 1;
            }
        }
        return b.consultant(counsellorId).get("onlineStatus").getAsInt();
    }

    private void available(String counsellorId) throws ApiError {
        int s = status(counsellorId);
        if (s != 2) {
            throw new ApiError(1102, s == 0 ? "倾诉师当前不在线" : "倾诉师正在通话中，请稍后再拨");
        }
    }

    /** The user's latest order of a type in a tab (1 unpaid, 2 pending with time left), with that counsellor when given. */
    private JsonObject find(JsonObject u, int type, int tab, String counsellorId) {
        for (int i = b.orders.size() - 1; u != null && i >= 0; i--) {
            JsonObject o = b.orders.get(i);
            int s = num(o, "status");
            if (str(o, "userId").equals(str(u, "userId")) && num(o, "businessType") == type
                    && (tab == 1 ? mapping(s) == 1 : s == 2 && num(o, "surplusTimeLength") > 0)
                    && (counsellorId == null || counsellorId.equals(str(o, "consultantUserId")))) {
                return o;
            }
        }
        return null;
    }

    /** Paid confide orders (newest first), all or with one counsellor. */
    private List<JsonObject> paid(String counsellorId) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = b.orders.size() - 1; i >= 0; i--) {
            JsonObject o = b.orders.get(i);
            int t = num(o, "businessType");
            if ((t == 2 || t == 5) && mapping(num(o, "status")) != 1 && (counsellorId == null || counsellorId.equals(str(o, "consultantUserId")))) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject byNo(String orderNo) {
        for (JsonObject o : b.orders) {
            if (str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject own(JsonObject u, String orderNo) throws ApiError {
        JsonObject o = byNo(orderNo);
        if (o == null || !str(o, "userId").equals(str(u, "userId"))) {
            throw new ApiError(1201, "订单不存在");
        }
        return o;
    }

    /** {order, water} of a water number, or null. */
    private JsonObject[] findWater(String waterNo) {
        for (JsonObject o : b.orders) {
            if (o.has("orderWaterInfoList")) {
                for (Iterator<JsonElement> it = o.getAsJsonArray("orderWaterInfoList").iterator(); it.hasNext(); ) {
                    JsonObject w = it.next().getAsJsonObject();
                    if (str(w, "orderWaterNo").equals(waterNo)) {
                        return new JsonObject[]{o, w};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject person(String counsellorId) {
        return copy(b.consultant(counsellorId), "userId", "name", "headImage");
    }

    private JsonObject quote(String counsellorId) {
        return seed.getAsJsonObject("counsellors").getAsJsonObject(counsellorId);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject d = new JsonObject();
        d.add("list", items);
        return d;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) {
            to.add(k, from.has(k) ? from.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        return to;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
