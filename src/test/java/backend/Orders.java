package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Set-up for the consultation tests: what other areas do to an order, done directly. */
public final class Orders {

    private Orders() {
    }

    /** The order as paid (the pay flow's part: status 2, waiting for the consultation, and its message). */
    public static void paid(BackendStandIn b, String orderNo) {
        JsonObject o = Consultation.order(b, orderNo);
        o.addProperty("status", 2);
        Consultation.tell(b, o, 2, "订单支付成功");
    }

    /** Two calls held on the order (the call flow's part), as its order water entries. */
    public static void called(BackendStandIn b, String orderNo) {
        JsonObject o = Consultation.order(b, orderNo);
        for (int i = 1; i <= 2; i++) {
            JsonObject w = new JsonObject();
            w.add("consultantUser", o.get("consultant"));
            w.addProperty("createTimeStr", o.get("applyStartDateTimeStr").getAsString());
            w.addProperty("totalTimeLength", 25);
            w.addProperty("surplusTimeLength", 0);
            w.addProperty("orderWaterNo", orderNo + "-" + i);
            w.addProperty("businessType", "3");
            w.addProperty("evaluateStatus", "0");
            w.addProperty("status", "3");
            o.getAsJsonArray("orderWaterInfoList").add(w);
        }
    }

    /** The user's order messages, oldest first, as the message list gives them. */
    public static List<JsonObject> messages(BackendStandIn b, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : b.messages) {
            if (m.get("userId").getAsString().equals(userId) && m.get("kind").getAsString().equals("order")) {
                list.add(m);
            }
        }
        return list;
    }

    public static JsonObject get(BackendStandIn b, String orderNo) {
        return Consultation.order(b, orderNo);
    }
}
