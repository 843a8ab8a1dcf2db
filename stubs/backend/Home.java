// Part of the backend stand-in (see BackendStandIn): home tab, search, sharing.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

final class Home {

    private Home() {
    }

    static void register(BackendStandIn b) {
        JsonObject home = b.seed.getAsJsonObject("home");
        b.register("home/listDiamondsNavigation", call -> list(home.getAsJsonArray("diamonds")));
        b.register("home/listCard", call -> list(home.getAsJsonArray("cards")));
        b.register("home/listNoticeHorseLight", call -> {
            JsonArray notices = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("notices")) {
                notices.add(notice(b, home, e.getAsJsonObject()));
            }
            return list(notices);
        });
        b.register("carouselInfo/list", call -> {
            JsonObject banner = home.getAsJsonObject("banner");
            JsonArray shown = new JsonArray();
            for (JsonElement e : banner.getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("position").getAsString().equals(call.param("position"))) {
                    shown.add(e);
                }
            }
            JsonObject data = list(shown);
            data.add("testProjectUrl", banner.get("testProjectUrl"));
            return data;
        });
        List<JsonObject> cases = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject consultant = b.consultant(c.get("consultantUserId").getAsString());
            JsonObject shown = new JsonObject();
            shown.add("name", consultant.get("name"));
            shown.add("headImage", consultant.get("headImage"));
            c.add("consultant", shown);
            c.addProperty("url", home.get("caseUrl").getAsString() + c.get("id").getAsString());
            cases.add(c);
        }
        b.register("home/listIndividualCase", call -> b.page(cases, call.param("offset"), 3));

        Map<String, LinkedList<String>> history = new HashMap<>();
        Map<String, Integer> hot = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("hotKeyWords").entrySet()) {
            hot.put(e.getKey(), e.getValue().getAsInt());
        }
        b.register("qa/listSearchHistoryKeyWord", call -> {
            List<String> mine = call.user == null ? null : history.get(call.user.get("userId").getAsString());
            return words(mine == null ? new ArrayList<String>() : mine);
        });
        b.register("qa/listSearchHotKeyWord", call -> {
            List<String> words = new ArrayList<>(hot.keySet());
            words.sort((x, y) -> hot.get(y) - hot.get(x));
            return words(words.subList(0, Math.min(8, words.size())));
        });
        b.register("qa/historyKeyWord/clear", call -> {
            history.remove(call.requireUser().get("userId").getAsString());
            return null;
        });
        b.register("qa/searchQuestion", call -> {
            List<String> words = new ArrayList<>();
            JsonElement given = call.params.get("keyWordList");
            for (JsonElement w : given != null && given.isJsonArray() ? given.getAsJsonArray() : single(given)) {
                if (!w.isJsonNull() && !w.getAsString().trim().isEmpty()) {
                    words.add(w.getAsString().trim());
                }
            }
            if (words.isEmpty()) {
                throw new BackendStandIn.ApiError(1001, "请输入搜索内容");
            }
            String offset = call.param("offset");
            if (offset == null || offset.isEmpty() || offset.equals("0")) {
                for (String w : words) {
                    hot.merge(w, 1, Integer::sum);
                    if (call.user != null) {
                        LinkedList<String> mine = history.computeIfAbsent(call.user.get("userId").getAsString(), k -> new LinkedList<>());
                        mine.remove(w);
                        mine.addFirst(w);
                        while (mine.size() > 10) {
                            mine.removeLast();
                        }
                    }
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject q : b.questions) {
                String text = q.get("subject").getAsString() + " " + q.get("details").getAsString();
                if (words.stream().anyMatch(text::contains)) {
                    found.add(q);
                }
            }
            return b.page(found, call.param("offset"), 3);
        });

        List<Integer> shareIds = new ArrayList<>();
        Map<String, JsonObject> shareLogs = new LinkedHashMap<>();
        b.register("share/getShareId", call -> {
            shareIds.add(shareIds.size() + 1);
            JsonObject id = new JsonObject();
            id.addProperty("id", shareIds.size());
            return id;
        });
        b.register("share/uploadShareLog", call -> {
            String id = call.param("id");
            if (id == null || !id.matches("\\d+") || !shareIds.contains(Integer.parseInt(id))) {
                throw new BackendStandIn.ApiError(1001, "分享不存在");
            }
            if (shareLogs.containsKey(id)) {
                throw new BackendStandIn.ApiError(1002, "分享已记录");
            }
            shareLogs.put(id, call.params.deepCopy());
            return null;
        });
    }

    /** A notice as the marquee reads it: its template and the user, counsellor and business it names, each with a colour. */
    private static JsonObject notice(BackendStandIn b, JsonObject home, JsonObject seeded) {
        JsonObject colors = home.getAsJsonObject("noticeColors");
        JsonElement consultantId = seeded.get("consultantUserId");
        String contact = consultantId.isJsonNull() ? seeded.get("contact").getAsString()
                : b.consultant(consultantId.getAsString()).get("name").getAsString();
        String type = seeded.get("businessType").getAsString();
        JsonObject fill = new JsonObject();
        fill.add("user", item(colors, "user", seeded.get("user").getAsString()));
        fill.add("contact", item(colors, "contact", contact));
        fill.add("business", item(colors, "business", home.getAsJsonObject("businessNames").get(type).getAsString()));
        JsonObject n = new JsonObject();
        n.addProperty("businessType", type);
        n.add("consultantUserId", consultantId);
        n.add("template", seeded.get("template"));
        n.add("fillContentMap", fill);
        return n;
    }

    private static JsonObject item(JsonObject colors, String key, String content) {
        JsonObject i = new JsonObject();
        i.add("color", colors.get(key));
        i.addProperty("content", content);
        return i;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items.deepCopy());
        return data;
    }

    private static JsonObject words(List<String> words) {
        JsonArray items = new JsonArray();
        words.forEach(items::add);
        return list(items);
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        if (e != null) {
            a.add(e);
        }
        return a;
    }
}
