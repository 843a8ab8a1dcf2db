package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Writes and reads messages as the other areas' endpoints do when something happens to a user. */
public final class TestMessages {

    private TestMessages() {
    }

    public static void send(BackendStandIn b, String userId, String kind, String fields) {
        b.message(userId, kind, JsonParser.parseString(fields).getAsJsonObject());
    }

    /** An order as the confide and consultation areas keep it. */
    public static void order(BackendStandIn b, String fields) {
        b.orders.add(JsonParser.parseString(fields).getAsJsonObject());
    }

    public static void questionDeleted(BackendStandIn b, int questionId) {
        Messages.questionDeleted(b, questionId);
    }

    /** Whether every message of this kind to the user is marked read. */
    public static boolean allRead(BackendStandIn b, String userId, String kind) {
        for (JsonObject m : b.messages) {
            if (m.get("userId").getAsString().equals(userId) && m.get("kind").getAsString().equals(kind) && !m.get("read").getAsBoolean()) {
                return false;
            }
        }
        return true;
    }
}
