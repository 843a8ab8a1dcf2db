// Part of the backend stand-in (see BackendStandIn): SMS codes, login, logout and the app version.
package backend;

import com.google.gson.JsonObject;

final class Accounts {

    private Accounts() {
    }

    static void register(BackendStandIn b) {
        b.register("getVerfyCode", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new BackendStandIn.ApiError(1001, "手机号格式不正确");
            }
            String code = b.newCode();
            b.codes.put(mobile, code);
            b.log("SMS to " + mobile + ": 验证码 " + code);
            return null;
        });
        b.register("constomer/login", call -> {
            JsonObject user;
            if ("2".equals(call.param("platformType")) && call.param("platformUid") != null) {
                user = find(b, "platFormUid", call.param("platformUid"));
                if (user == null) {
                    user = b.newUser();
                    user.addProperty("platFormType", "2");
                    user.addProperty("platFormUid", call.param("platformUid"));
                    copy(call, "nickName", user, "nickName");
                    copy(call, "nickName", user, "username");
                    copy(call, "headImage", user, "headImage");
                    copy(call, "sex", user, "sexType");
                }
            } else {
                String mobile = call.param("mobile");
                String code = call.param("verfyCode");
                if (mobile == null || code == null || !code.equals(b.codes.get(mobile))) {
                    throw new BackendStandIn.ApiError(1002, "验证码错误或已失效");
                }
                b.codes.remove(mobile);
                user = find(b, "mobile", mobile);
                if (user == null) {
                    user = b.newUser();
                    user.addProperty("mobile", mobile);
                }
            }
            return b.issueToken(user);
        });
        b.register("logout", call -> {
            call.requireUser();
            b.tokens.values().removeIf(id -> id.equals(call.user.get("userId").getAsString()));
            return null;
        });
        b.register("appVersion/getNewest", call -> {
            JsonObject version = b.seed.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("appUrl", BackendStandIn.APP_HOST + BackendStandIn.BASE + "files/" + version.get("appFile").getAsString());
            version.remove("appFile");
            return version;
        });
    }

    static JsonObject find(BackendStandIn b, String field, String value) {
        for (JsonObject u : b.users.values()) {
            if (u.has(field) && value.equals(u.get(field).getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static void copy(BackendStandIn.Call call, String from, JsonObject user, String to) {
        if (call.param(from) != null) {
            user.addProperty(to, call.param(from));
        }
    }
}
