// Part of the backend stand-in (see BackendStandIn): follows between users and counsellors, and
// counsellors' evaluations (shared by the confide and consultation areas).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Follows {

    private Follows() {
    }

    static void register(BackendStandIn b) {
        b.register("follow", call -> {
            call.requireUser();
            b.follows.add(call.user.get("userId").getAsString() + ">" + call.param("focusedUserId"));
            return null;
        });
        b.register("unfollow", call -> {
            call.requireUser();
            b.follows.remove(call.user.get("userId").getAsString() + ">" + call.param("focusedUserId"));
            return null;
        });
        for (JsonElement e : b.seed.getAsJsonArray("evaluations")) {
            b.evaluations.add(e.getAsJsonObject());
        }
        b.register("confide/listConsultantEvaluate", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : b.evaluations) {
                if (e.get("consultantUserId").getAsString().equals(call.param("consultantUserId"))) {
                    list.add(e);
                }
            }
            return b.page(list, call.param("offset"), 10);
        });
    }

    /** 1 when the signed-in user follows the counsellor, else 0 (the isFocused the details screens read). */
    static int isFocused(BackendStandIn b, BackendStandIn.Call call, String consultantUserId) {
        return call.user != null && b.follows.contains(call.user.get("userId").getAsString() + ">" + consultantUserId) ? 1 : 0;
    }

    /** How many users follow this user. */
    static int fans(BackendStandIn b, String userId) {
        int n = 0;
        for (String f : b.follows) {
            if (f.endsWith(">" + userId)) {
                n++;
            }
        }
        return n;
    }
}
