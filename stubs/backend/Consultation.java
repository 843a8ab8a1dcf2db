// Part of the backend stand-in (see BackendStandIn): consultation booking: counsellors, time slots, orders and forms.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Counsellors who take consultations are the shared "consultants" with an entry under the seed key
 * "consultation"."counsellors" (quotations, level, daily time slots, profile). Slot k of a day d has
 * the id d.toEpochDay() * 10 + k; it is free unless past or held by an order that is not cancelled.
 * Order status (OrderAdviceAdapter) and statusMapping (the order tabs): 1 unpaid (tab 1), 2 paid and
 * waiting for the consultation (tab 3), 3 held (tab 2); the form is filled in while unpaid.
 */
final class Consultation {

    static final int PAGE = 4;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Consultation() {
    }

    static void register(BackendStandIn b) {
        JsonObject seed = b.seed.getAsJsonObject("consultation");
        JsonObject all = seed.getAsJsonObject("counsellors");
        Map<String, JsonObject> forms = new HashMap<>();
        Map<String, Integer> views = new HashMap<>();

        b.register("tag/listTag", call -> {
            boolean topics = "2".equals(or(call.param("category"), "2")) && "1".equals(or(call.param("level"), "1"));
            return obj("list", topics ? seed.get("tags") : new JsonArray());
        });
        b.register("listConsultantLevel", call -> seed.get("levels"));
        b.register("consultation/listConsultant", call -> {
            Set<String> tags = new HashSet<>();
            JsonElement ids = call.params.get("tagIdList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    for (JsonElement t : seed.getAsJsonArray("tags")) {
                        if (t.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                            tags.add(t.getAsJsonObject().get("name").getAsString());
                        }
                    }
                }
            }
            LocalDateTime from = time(call.param("timeStart")), to = time(call.param("timeEnd"));
            List<JsonObject> list = new ArrayList<>();
            for (String id : all.keySet()) {
                JsonObject row = row(b, seed, id);
                double price = price(row);
                boolean tagged = tags.isEmpty();
                for (JsonElement t : row.getAsJsonArray("tagList")) {
                    tagged |= tags.contains(t.getAsJsonObject().get("name").getAsString());
                }
                if (tagged && (blank(call.param("priceStart")) || price >= Double.parseDouble(call.param("priceStart")))
                        && (blank(call.param("priceEnd")) || price <= Double.parseDouble(call.param("priceEnd")))
                        && (blank(call.param("onlineStatus")) || call.param("onlineStatus").equals(row.get("onlineStatus").getAsString()))
                        && (blank(call.param("credentialsCategory")) || call.param("credentialsCategory").equals(all.getAsJsonObject(id).get("level").getAsString()))
                        && (from == null && to == null || freeBetween(b, all, id, from, to))) {
                    list.add(row);
                }
            }
            if ("1".equals(call.param("mostServices"))) {
                list.sort(Comparator.comparingInt((JsonObject r) -> -services(b, all, r.get("userId").getAsString())));
            } else if ("1".equals(call.param("cheapestPrice"))) {
                list.sort(Comparator.comparingDouble(Consultation::price));
            }
            return b.page(list, call.param("offset"), PAGE);
        });
        b.register("consultation/getConsultantInfo", call -> {
            String id = call.param("consultantUserId");
            JsonObject c = counsellor(all, id), d = row(b, seed, id);
            d.addProperty("consultantId", id);
            d.addProperty("isFocused", Follows.isFocused(b, call, id));
            d.addProperty("followersNum", Follows.fans(b, id));
            d.addProperty("seeNum", views.merge(id, 1, Integer::sum));
            d.addProperty("consultantNum", services(b, all, id));
            d.add("individualCaseCumulativeDuration", c.get("hours"));
            d.add("holdingTime", c.get("years"));
            d.add("messages", c.get("messages"));
            d.add("consultStyle", c.get("style"));
            d.addProperty("appointmentTimeStartStr", firstFreeDay(b, all, id).format(DAY));
            JsonArray types = new JsonArray(), fields = new JsonArray(), cases = new JsonArray(), evaluations = new JsonArray();
            for (JsonElement q : d.getAsJsonArray("consultantQuotationList")) {
                JsonObject t = obj("connectType", q.getAsJsonObject().get("contactType"));
                t.add("connectTypeStr", q.getAsJsonObject().get("contactTypeStr"));
                if (!types.contains(t)) {
                    types.add(t);
                }
            }
            d.add("connectTypeList", types);
            for (Map.Entry<String, JsonElement> f : c.getAsJsonObject("fields").entrySet()) {
                JsonArray children = new JsonArray();
                for (JsonElement n : f.getValue().getAsJsonArray()) {
                    children.add(obj("name", n));
                }
                JsonObject field = obj("name", new JsonPrimitive(f.getKey()));
                field.add("childTag", children);
                fields.add(field);
            }
            d.add("tag2LevelList", fields);
            cases.add(obj("personalCase", c.get("case")));
            d.add("consultantPersonalCaseList", cases);
            d.add("consultantEducationList", c.get("edu"));
            d.add("consultantTrainingBackgroundList", c.get("train"));
            double sum = 0;
            for (JsonObject e : b.evaluations) {
                if (e.get("consultantUserId").getAsString().equals(id)) {
                    evaluations.add(e);
                    sum += e.get("evaluateValue").getAsDouble();
                }
            }
            d.addProperty("consultantEvaluateNum", evaluations.size());
            d.addProperty("evaluateValue", evaluations.size() == 0 ? 0 : Math.round(sum / evaluations.size() * 10) / 10.0);
            JsonArray newest = new JsonArray();
            for (int i = evaluations.size() - 1; i >= 0; i--) {
                newest.add(evaluations.get(i));
            }
            d.add("consultantEvaluateList", newest);
            JsonArray answers = Qa.consultantAnswers(b, call, id);
            d.add("qaAnswerList", answers);
            d.addProperty("qaAnswerNum", answers.size());
            JsonObject share = obj("subject", new JsonPrimitive(d.get("name").getAsString() + "心理咨询师"));
            share.add("content", d.get("introduce"));
            share.addProperty("url", BackendStandIn.APP_HOST + "/share/consultation?id=" + id);
            share.add("image", d.get("headImage"));
            d.add("share", share);
            return d;
        });
        b.register("consultation/listAppointmentTime", call -> {
            String id = call.param("consultantUserId");
            JsonObject c = counsellor(all, id);
            LocalDate start = LocalDate.now();
            if (!blank(call.param("startDateStr")) && LocalDate.parse(call.param("startDateStr").substring(0, 10)).isAfter(start)) {
                start = LocalDate.parse(call.param("startDateStr").substring(0, 10));
            }
            boolean offered = false;
            for (JsonElement q : c.getAsJsonArray("quotations")) {
                offered |= q.getAsJsonObject().get("contactType").getAsString().equals(call.param("connectType"));
            }
            JsonArray days = new JsonArray();
            for (LocalDate day = start; day.isBefore(start.plusDays(7)); day = day.plusDays(1)) {
                JsonArray slots = new JsonArray();
                boolean free = false;
                JsonArray template = c.getAsJsonArray("slots");
                for (int k = 0; offered && k < template.size(); k++) {
                    String[] se = template.get(k).getAsString().split("-");
                    int state = state(b, c, id, day, k);
                    JsonObject s = obj("id", new JsonPrimitive(day.toEpochDay() * 10 + k));
                    s.addProperty("periodStartTimeStr", se[0]);
                    s.addProperty("periodEndTimeStr", se[1]);
                    s.addProperty("periodStartTime", Integer.parseInt(se[0].substring(0, 2)));
                    s.addProperty("periodEndTime", Integer.parseInt(se[1].substring(0, 2)));
                    s.addProperty("isCanBeAppointment", state);
                    free |= state == 0;
                    slots.add(s);
                }
                JsonObject d = obj("workDate", new JsonPrimitive(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                d.addProperty("workDateStr", day.format(DAY));
                d.addProperty("businessType", 3);
                d.addProperty("isCanBeAppointment", free ? 0 : 1);
                d.add("timeSlotList", slots);
                days.add(d);
            }
            return obj("list", days);
        });
        b.register("consultation/applyOrderNo", call -> {
            JsonObject user = call.requireUser();
            String id = call.param("consultantUserId");
            JsonObject c = counsellor(all, id), q = null;
            for (JsonElement e : c.getAsJsonArray("quotations")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("realPriceValue").getAsString().equals(call.param("fee")) && x.get("timeValue").getAsString().equals(call.param("applyTimeLength"))) {
                    q = x;
                }
            }
            if (q == null || !q.get("contactType").getAsString().equals(call.param("contactType"))) {
                throw new BackendStandIn.ApiError(1102, "所选价格与咨询方式不符");
            }
            long slot = Long.parseLong(or(call.param("consultantQuotationWorkingId"), "-1"));
            LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(slot, 10));
            int k = (int) Math.floorMod(slot, 10);
            if (slot < 0 || k >= c.getAsJsonArray("slots").size()) {
                throw new BackendStandIn.ApiError(1103, "请选择咨询时间段");
            }
            int state = state(b, c, id, day, k);
            if (state != 0) {
                throw new BackendStandIn.ApiError(1104, state == 1 ? "该时间段已被预约" : "该时间段已过，请重新选择");
            }
            String[] se = c.getAsJsonArray("slots").get(k).getAsString().split("-");
            JsonObject consultant = b.consultant(id), o = new JsonObject();
            o.addProperty("orderNo", "3" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", b.orders.size() + 1));
            o.add("userId", user.get("userId"));
            o.addProperty("consultantUserId", id);
            o.addProperty("businessType", 3);
            o.add("fee", q.get("realPriceValue"));
            o.add("applyTimeLength", q.get("timeValue"));
            o.add("surplusTimeLength", q.get("timeValue"));
            o.add("timeValue", q.get("timeValue"));
            o.add("contactType", q.get("contactType"));
            o.addProperty("contactTypeStr", type(seed, q));
            o.add("applyUnitType", q.get("unitType"));
            o.addProperty("applyStartDateTimeStr", day.format(DAY) + " " + se[0]);
            o.addProperty("applyEndDateTimeStr", day.format(DAY) + " " + se[1]);
            o.add("appointmentTimeStr", o.get("applyStartDateTimeStr"));
            o.addProperty("slotId", slot);
            o.addProperty("createTimeStr", LocalDateTime.now().format(MIN));
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("evaluateStatus", 0);
            o.addProperty("userConfirmStatus", 0);
            JsonObject who = obj("userId", consultant.get("userId"));
            who.add("name", consultant.get("name"));
            who.add("username", consultant.get("name"));
            who.add("headImage", consultant.get("headImage"));
            o.add("consultant", who);
            o.add("orderWaterInfoList", new JsonArray());
            o.addProperty("status", 1);
            b.orders.add(o);
            tell(b, o, 1, "您已预约" + consultant.get("name").getAsString() + "老师的咨询（" + o.get("applyStartDateTimeStr").getAsString() + "），请填写预约信息并完成支付");
            return obj("order", o);
        });
        b.register("consultation/multiplexingOrderApplicantDetails", call -> forms.get(call.requireUser().get("userId").getAsString()));
        b.register("consultation/fillInOrderInfo", call -> {
            JsonObject o = own(b, call.requireUser(), call.param("orderNo"));
            if (mapping(o) != 1) {
                throw new BackendStandIn.ApiError(1105, "订单状态已变更");
            }
            String mobile = call.param("mobile");
            if (mobile == null || call.param("verfyCode") == null || !call.param("verfyCode").equals(b.codes.get(mobile))) {
                throw new BackendStandIn.ApiError(1002, "验证码错误或已失效");
            }
            if (blank(call.param("name")) || blank(call.param("birthDayStr"))) {
                throw new BackendStandIn.ApiError(1106, "请完善预约人信息");
            }
            b.codes.remove(mobile);
            JsonObject form = obj("name", call.params.get("name"));
            form.addProperty("mobile", mobile);
            form.add("birthdayStr", call.params.get("birthDayStr"));
            form.addProperty("sex", Integer.parseInt(or(call.param("sex"), "0")));
            form.add("message", call.params.get("message"));
            JsonArray tags = new JsonArray();
            JsonElement ids = call.params.get("tagIdList");
            for (JsonElement t : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                tags.add(obj("id", t));
            }
            form.add("tagList", tags);
            o.add("applicant", form);
            forms.put(o.get("userId").getAsString(), form);
            return null;
        });
        b.register("order/confirmOrder", call -> {
            JsonObject o = order(b, call.param("orderNo"));
            if (o == null) {
                throw new BackendStandIn.ApiError(1201, "订单不存在");
            }
            if ("1".equals(call.param("userType"))) {
                if (call.user != null && !call.user.get("userId").getAsString().equals(o.get("consultantUserId").getAsString())) {
                    throw new BackendStandIn.ApiError(1201, "订单不存在");
                }
                if (o.get("status").getAsInt() != 2) {
                    throw new BackendStandIn.ApiError(1107, "订单不在待完成状态");
                }
                o.addProperty("status", 3);
                tell(b, o, 3, "您与" + o.getAsJsonObject("consultant").get("name").getAsString() + "老师的咨询已完成，请确认并评价");
                return null;
            }
            own(b, call.requireUser(), call.param("orderNo"));
            if (o.get("status").getAsInt() != 3) {
                throw new BackendStandIn.ApiError(1108, "咨询尚未完成");
            }
            o.addProperty("userConfirmStatus", 1);
            return null;
        });
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String or(String value, String otherwise) {
        return value == null ? otherwise : value;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** "yyyy-MM-dd[ HH:mm[:ss]]" or null. */
    static LocalDateTime time(String s) {
        if (blank(s)) {
            return null;
        }
        s = s.trim();
        return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, SEC);
    }

    static JsonObject counsellor(JsonObject all, String id) throws BackendStandIn.ApiError {
        if (id == null || !all.has(id)) {
            throw new BackendStandIn.ApiError(1101, "咨询师不存在");
        }
        return all.getAsJsonObject(id);
    }

    static String type(JsonObject seed, JsonObject quotation) {
        return seed.getAsJsonObject("connectTypes").get(quotation.get("contactType").getAsString()).getAsString();
    }

    /** The counsellor as the list reads it (AdviceListEntity): shared profile, level as credentials category, quotations. */
    static JsonObject row(BackendStandIn b, JsonObject seed, String id) throws BackendStandIn.ApiError {
        JsonObject c = counsellor(seed.getAsJsonObject("counsellors"), id), row = b.consultant(id).deepCopy();
        for (JsonElement l : seed.getAsJsonArray("levels")) {
            for (JsonElement cr : row.getAsJsonArray("consultantCredentialsList")) {
                if (l.getAsJsonObject().get("levelNo").equals(c.get("level"))) {
                    cr.getAsJsonObject().add("credentialsCategory", c.get("level"));
                    cr.getAsJsonObject().add("credentialsCategoryStr", l.getAsJsonObject().get("name"));
                }
            }
        }
        JsonArray quotations = new JsonArray();
        for (JsonElement q : c.getAsJsonArray("quotations")) {
            JsonObject x = q.getAsJsonObject().deepCopy();
            x.addProperty("contactTypeStr", type(seed, x));
            quotations.add(x);
        }
        row.add("consultantQuotationList", quotations);
        return row;
    }

    static double price(JsonObject row) {
        return row.getAsJsonArray("consultantQuotationList").get(0).getAsJsonObject().get("realPriceValue").getAsDouble();
    }

    /** Consultations given: the seeded count plus the held ones here. */
    static int services(BackendStandIn b, JsonObject all, String id) {
        int n = all.getAsJsonObject(id).get("services").getAsInt();
        for (JsonObject o : b.orders) {
            n += o.get("consultantUserId").getAsString().equals(id) && o.get("businessType").getAsInt() == 3 && o.get("status").getAsInt() == 3 ? 1 : 0;
        }
        return n;
    }

    /** 0 free, 1 held by an order, 2 past. */
    static int state(BackendStandIn b, JsonObject c, String id, LocalDate day, int k) {
        String start = c.getAsJsonArray("slots").get(k).getAsString().substring(0, 5);
        if (!LocalDateTime.parse(day.format(DAY) + " " + start, MIN).isAfter(LocalDateTime.now())) {
            return 2;
        }
        for (JsonObject o : b.orders) {
            if (o.has("slotId") && o.get("slotId").getAsLong() == day.toEpochDay() * 10 + k && o.get("consultantUserId").getAsString().equals(id)
                    && o.get("status").getAsInt() != 4 && o.get("status").getAsInt() != 6) {
                return 1;
            }
        }
        return 0;
    }

    /** Whether a free slot lies wholly between from and to (either may be null: now / 30 days on). */
    static boolean freeBetween(BackendStandIn b, JsonObject all, String id, LocalDateTime from, LocalDateTime to) {
        LocalDateTime now = LocalDateTime.now();
        from = from == null || from.isBefore(now) ? now : from;
        to = to == null ? from.plusDays(30) : to;
        JsonObject c = all.getAsJsonObject(id);
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()) && day.isBefore(from.toLocalDate().plusDays(60)); day = day.plusDays(1)) {
            JsonArray slots = c.getAsJsonArray("slots");
            for (int k = 0; k < slots.size(); k++) {
                String[] se = slots.get(k).getAsString().split("-");
                LocalDateTime s = LocalDateTime.parse(day.format(DAY) + " " + se[0], MIN), e = LocalDateTime.parse(day.format(DAY) + " " + se[1], MIN);
                if (!s.isBefore(from) && !e.isAfter(to) && state(b, c, id, day, k) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    static LocalDate firstFreeDay(BackendStandIn b, JsonObject all, String id) {
        for (LocalDate day = LocalDate.now(); day.isBefore(LocalDate.now().plusDays(30)); day = day.plusDays(1)) {
            if (freeBetween(b, all, id, day.atStartOfDay(), day.plusDays(1).atStartOfDay())) {
                return day;
            }
        }
        return LocalDate.now();
    }

    static JsonObject order(BackendStandIn b, String orderNo) {
        for (JsonObject o : b.orders) {
            if (o.get("orderNo").getAsString().equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    /** The user's own order, or "订单不存在". */
    static JsonObject own(BackendStandIn b, JsonObject user, String orderNo) throws BackendStandIn.ApiError {
        JsonObject o = order(b, orderNo);
        if (o == null || !o.get("userId").getAsString().equals(user.get("userId").getAsString())) {
            throw new BackendStandIn.ApiError(1201, "订单不存在");
        }
        return o;
    }

    /** The order's tab (statusMapping): 1 unpaid (1, 10), 3 pending (2, 7, 8), 2 done (the rest). */
    static int mapping(JsonObject o) {
        int status = o.get("status").getAsInt();
        return status == 1 || status == 10 ? 1 : status == 2 || status == 7 || status == 8 ? 3 : 2;
    }

    /** An order message (OrderMsgEntity) to the buyer; messageType 1 booking, 3 after the consultation. */
    static void tell(BackendStandIn b, JsonObject o, int messageType, String text) {
        JsonObject m = obj("orderNo", o.get("orderNo")), info = obj("orderNo", o.get("orderNo"));
        m.add("consultantUserId", o.get("consultantUserId"));
        m.addProperty("createTimeStr", LocalDateTime.now().format(MIN));
        m.addProperty("msg", text);
        m.addProperty("messageType", messageType);
        m.add("consultant", o.get("consultant").deepCopy());
        info.add("businessType", o.get("businessType"));
        info.add("applyStartDateTimeStr", o.get("applyStartDateTimeStr"));
        info.addProperty("statusMapping", mapping(o));
        info.add("fee", o.get("fee"));
        m.add("orderInfo", info);
        b.message(o.get("userId").getAsString(), "order", m);
    }
}
