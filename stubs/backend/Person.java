// Part of the backend stand-in (see BackendStandIn): the personal centre: profile, avatar, nickname and
// introduction, phone binding and change, WeChat binding, my tests and the old list layer (my/list*).
// Seed "person": customerService (shown to every user), courses and testResults of the users with the
// given mobile. Avatars uploaded are kept in b.files and served under /smallProgram/files/<name>.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Person {

    private Person() {
    }

    static void register(BackendStandIn b) {
        JsonObject seed = b.seed.getAsJsonObject("person");
        Set<String> verifiedOld = new HashSet<>();
        b.register("my/getConstomerInfo", call -> {
            String owner = call.param("ownerUserId");
            owner = owner == null && call.user != null ? id(call.user) : owner;
            JsonObject u = owner == null ? null : b.users.get(owner);
            JsonObject c = owner == null ? null : b.consultant(owner);
            if (u == null && c == null) {
                throw new BackendStandIn.ApiError(1001, "用户不存在");
            }
            JsonObject info = u != null ? u.deepCopy() : new JsonObject();
            if (u != null && u.get("unionid").getAsString().isEmpty()) {
                info.add("unionid", JsonNull.INSTANCE); // no WeChat bound: the profile carries a null unionid
            }
            if (u == null) {
                info.addProperty("userId", owner);
                info.add("username", c.get("name"));
                info.add("nickName", c.get("name"));
                info.add("headImage", c.get("headImage"));
                info.add("briefIntroduction", c.get("introduce"));
            }
            int follows = 0;
            for (String f : b.follows) {
                follows += f.startsWith(owner + ">") ? 1 : 0;
            }
            info.addProperty("fansCount", Follows.fans(b, owner));
            info.addProperty("followCount", follows);
            info.addProperty("isFocused", call.user != null && b.follows.contains(id(call.user) + ">" + owner) ? 1 : 0);
            info.add("customerService", seed.get("customerService"));
            return info;
        });
        b.register("constomer/changeHeadImage", call -> {
            JsonObject u = call.requireUser();
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new BackendStandIn.ApiError(1001, "请选择图片");
            }
            String name = "head-" + id(u) + "-" + b.newCode() + ".jpg";
            b.files.put(name, file);
            u.addProperty("headImage", BackendStandIn.APP_HOST + BackendStandIn.BASE + "files/" + name);
            JsonObject answer = new JsonObject();
            answer.add("url", u.get("headImage"));
            return answer;
        });
        b.register("constomer/updateInfo", call -> {
            JsonObject u = call.requireUser();
            String nick = call.param("nickName");
            if (nick != null && nick.trim().isEmpty()) {
                throw new BackendStandIn.ApiError(1001, "昵称不能为空");
            } else if (nick != null) {
                u.addProperty("nickName", nick.trim());
                u.addProperty("username", nick.trim());
            }
            if (call.param("briefIntroduction") != null) {
                u.addProperty("briefIntroduction", call.param("briefIntroduction"));
            }
            return null;
        });
        b.register("constomer/bindMobile", call -> {
            JsonObject u = call.requireUser();
            if (!u.get("mobile").getAsString().isEmpty()) {
                throw new BackendStandIn.ApiError(1003, "已绑定手机号");
            }
            setMobile(b, call, u);
            return null;
        });
        b.register("constomer/verifyBeforeChangeMobile", call -> {
            JsonObject u = call.requireUser();
            if (!u.get("mobile").getAsString().equals(call.param("mobile"))) {
                throw new BackendStandIn.ApiError(1004, "与当前绑定的手机号不一致");
            }
            useCode(b, call);
            verifiedOld.add(id(u));
            return null;
        });
        b.register("constomer/changeMobile", call -> {
            JsonObject u = call.requireUser();
            if (!verifiedOld.contains(id(u))) {
                throw new BackendStandIn.ApiError(1005, "请先验证当前绑定的手机号");
            }
            setMobile(b, call, u);
            verifiedOld.remove(id(u));
            return null;
        });
        b.register("bind/bindWeChat", call -> {
            JsonObject u = call.requireUser();
            String unionid = call.param("unionid");
            JsonObject other = unionid == null ? null : Accounts.find(b, "unionid", unionid);
            if (unionid == null || unionid.isEmpty() || other != null && other != u) {
                throw new BackendStandIn.ApiError(1006, unionid == null || unionid.isEmpty() ? "授权失败" : "该微信已绑定其他账号");
            }
            u.addProperty("unionid", unionid);
            return null;
        });
        b.register("h5/questionnaire/result/list", call -> {
            List<JsonObject> all = tests(b, seed, call.requireUser());
            int row = call.param("row") == null ? 20 : Integer.parseInt(call.param("row"));
            int now = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
            int from = Math.min(all.size(), (now - 1) * row), to = Math.min(all.size(), from + row);
            JsonObject page = new JsonObject();
            page.addProperty("beginNo", from);
            page.addProperty("pageCount", (all.size() + row - 1) / row);
            page.addProperty("rowsPage", row);
            page.addProperty("nowPage", now);
            page.addProperty("rowTop", all.size());
            JsonObject data = new JsonObject();
            data.add("page", page);
            JsonArray rows = new JsonArray();
            all.subList(from, to).forEach(rows::add);
            data.add("data", rows);
            return data;
        });
        b.register("my/listCourse", call -> {
            String mobile = call.requireUser().get("mobile").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("mobile").getAsString().equals(mobile) && c.get("status").getAsString().equals(call.param("orderStatus"))) {
                    list.add(c);
                }
            }
            return b.page(list, call.param("offset"), 10);
        });
        b.register("my/listTestPaper", call -> {
            List<JsonObject> list = new ArrayList<>();
            if ("3".equals(call.param("orderStatus"))) {
                for (JsonObject t : tests(b, seed, call.requireUser())) {
                    JsonObject p = new JsonObject();
                    p.add("testPaperId", t.get("questionnaireId"));
                    p.add("name", t.get("questionnaireName"));
                    p.add("introduceStr", t.get("questionnaireIntroduce"));
                    p.add("introduceImage", t.get("questionnaireImage"));
                    p.add("popularityValue", t.get("seeNum"));
                    p.addProperty("status", 3);
                    list.add(p);
                }
            }
            return b.page(list, call.param("offset"), 10);
        });
        // Orders are kept by the confide (businessType 2) and consultation (3) areas; the old layer's
        // status 1/2/3 (unpaid/to do/done) is their statusMapping "1"/"3"/"2".
        for (String[] path : new String[][]{{"my/listConsultation", "3"}, {"my/listConfide", "2"}}) {
            b.register(path[0], call -> {
                String me = id(call.requireUser());
                String mapping = String.valueOf("0132".charAt(Integer.parseInt(call.param("orderStatus")) % 4));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : b.orders) {
                    String owner = text(o, o.has("customerUserId") ? "customerUserId" : "userId");
                    if (path[1].equals(text(o, "businessType")) && me.equals(owner) && mapping.equals(text(o, "statusMapping"))) {
                        list.add(consultRow(b, o, call.param("orderStatus")));
                    }
                }
                return b.page(list, call.param("offset"), 10);
            });
        }
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static void useCode(BackendStandIn b, BackendStandIn.Call call) throws BackendStandIn.ApiError {
        String mobile = call.param("mobile");
        String code = call.param("verfyCode");
        if (mobile == null || code == null || !code.equals(b.codes.get(mobile))) {
            throw new BackendStandIn.ApiError(1002, "验证码错误或已失效");
        }
        b.codes.remove(mobile);
    }

    private static void setMobile(BackendStandIn b, BackendStandIn.Call call, JsonObject u) throws BackendStandIn.ApiError {
        JsonObject other = call.param("mobile") == null ? null : Accounts.find(b, "mobile", call.param("mobile"));
        if (other != null && other != u) {
            throw new BackendStandIn.ApiError(1003, "该手机号已绑定其他账号");
        }
        useCode(b, call);
        u.addProperty("mobile", call.param("mobile"));
    }

    /** The user's questionnaire results (seeded by mobile), as MyTestEntity reads them. */
    private static List<JsonObject> tests(BackendStandIn b, JsonObject seed, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("testResults")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (t.remove("mobile").getAsString().equals(u.get("mobile").getAsString())) {
                t.add("userId", u.get("userId"));
                t.addProperty("status", 1);
                t.addProperty("questionnaireUserResultImage", BackendStandIn.APP_HOST + BackendStandIn.BASE + "files/result-"
                        + t.get("questionnaireId").getAsString() + "-" + id(u) + ".png");
                list.add(t);
            }
        }
        return list;
    }

    private static JsonObject consultRow(BackendStandIn b, JsonObject o, String status) {
        JsonObject row = new JsonObject();
        for (String[] k : new String[][]{{"orderNo", "orderNo"}, {"fee", "fee"}, {"createTime", "createTimeStr"}, {"contactType", "contactType"},
                {"appointmentTimeStr", "applyStartDateTimeStr"}, {"timeValue", "timeValue"}, {"leftTime", "leftTime"}}) {
            if (o.has(k[1])) {
                row.add(k[0], o.get(k[1]));
            }
        }
        row.addProperty("status", Integer.parseInt(status));
        JsonObject c = b.consultant(text(o, "consultantUserId"));
        if (c != null) {
            JsonObject consultant = new JsonObject();
            consultant.add("name", c.get("name"));
            consultant.add("headImage", c.get("headImage"));
            JsonArray credentials = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("consultantCredentialsList")) {
                credentials.add(e.getAsJsonObject().get("name"));
            }
            consultant.add("consultantCredentialsList", credentials);
            row.add("consultant", consultant);
        }
        return row;
    }
}
