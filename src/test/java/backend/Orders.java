package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Set-up for the consultation tests: what other areas do to an order, done directly. */
public final class Orders {

    private Orders() {
    }

    /** The order as paid (the pay flow's part: status 2, waiting for the consultation). */
    public static void paid(BackendStandIn b, String orderNo) {
        Consultation.order(b, orderNo).addProperty("status", 2);
    }

    public static JsonObject get(BackendStandIn b, String orderNo) {
        return Consultation.order(b, orderNo);
    }

    /** Where this build has no my/listOrderInfo (another area's endpoint), one that lists as it does. */
    public static void listed(BackendStandIn b) {
        try {
            if (!b.invoke("my/listOrderInfo", new BackendStandIn.Call("my/listOrderInfo")).isJsonNull()) {
                return;
            }
        } catch (BackendStandIn.ApiError e) {
            return;
        }
        b.register("my/listOrderInfo", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = b.orders.size() - 1; i >= 0; i--) {
                JsonObject o = b.orders.get(i);
                if (o.get("userId").equals(call.requireUser().get("userId")) && o.get("businessType").getAsString().equals(call.param("businessType"))
                        && String.valueOf(Consultation.mapping(o)).equals(call.param("statusMapping"))) {
                    list.add(o);
                }
            }
            return b.page(list, call.param("offset"), 10);
        });
    }
}
