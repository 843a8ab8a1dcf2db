// Part of the backend stand-in (see BackendStandIn): questions (b.questions, shared with the home
// search), answers, comments on answers and their likes, and the lists made from them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Qa {

    /** Page sizes: question lists; answers and comments. */
    private static final int QUESTIONS = 4;
    private static final int ANSWERS = 10;

    private final BackendStandIn b;
    /** answers, oldest first: id, qaQuestionId, userId (or user for a seeded unknown), answer, createTimeStr, anonymous. */
    private final List<JsonObject> answers = new ArrayList<>();
    /** comments, oldest first: id, answerId, userId (or user), comment, createTimeStr, parentId, thumbsUpNum, likers. */
    private final List<JsonObject> comments = new ArrayList<>();

    private Qa(BackendStandIn b) {
        this.b = b;
    }

    static void register(BackendStandIn b) {
        Qa qa = new Qa(b);
        qa.seed();
        b.register("qa/listHotQuestion", c -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject q : b.questions) {
                if (num(q, "modular") == 1) {
                    hot.add(q);
                }
            }
            hot.sort((x, y) -> num(y, "seeNum") - num(x, "seeNum"));
            return b.page(hot, c.param("offset"), QUESTIONS);
        });
        b.register("qa/listAllQuestion", c -> b.page(reversed(b.questions), c.param("offset"), QUESTIONS));
        b.register("qa/listMyQuestion", c -> b.page(qa.asked(c.user == null ? null : id(c.user)), c.param("offset"), QUESTIONS));
        b.register("my/listQaQuestion", c -> b.page(qa.asked(id(c.requireUser())), c.param("offset"), QUESTIONS));
        b.register("qa/askQuestions", qa::ask);
        b.register("qa/listConsultant", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.seed.getAsJsonArray("consultants")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"userId", "name", "headImage", "tagList"}) {
                    o.add(k, s.get(k));
                }
                o.addProperty("isCheck", 0);
                JsonArray creds = new JsonArray();
                for (JsonElement cr : s.getAsJsonArray("consultantCredentialsList")) {
                    JsonObject one = new JsonObject();
                    one.add("credentialsStr", cr.getAsJsonObject().get("name"));
                    creds.add(one);
                }
                o.add("consultantCredentialsList", creds);
                list.add(o);
            }
            return b.page(list, c.param("offset"), list.size());
        });
        b.register("qa/listAnswerForQuestion", qa::answersOf);
        b.register("qa/listMyAnswerForQuestion", c -> {
            JsonObject q = qa.question(c.param("questionId"));
            JsonObject d = copy(q, "subject", "details", "answerNum", "modular", "createTimeStr");
            JsonArray list = new JsonArray();
            for (JsonObject a : qa.answers) {
                if (str(a, "id").equals(c.param("answerId")) && str(a, "qaQuestionId").equals(str(q, "id"))) {
                    list.add(qa.view(a));
                }
            }
            d.add("answerList", list);
            return d;
        });
        b.register("qa/answer", qa::answer);
        b.register("consultation/listConsultantAnswer", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : reversed(qa.answers)) {
                if (str(a, "userId").equals(c.param("consultantUserId"))) {
                    JsonObject q = qa.question(str(a, "qaQuestionId"));
                    JsonObject row = copy(a, "id", "answer", "createTimeStr");
                    row.addProperty("anonymous", "1".equals(str(q, "anonymous")) ? 1 : 2);
                    JsonObject qq = copy(q, "id", "subject", "modular");
                    qq.add("user", q.has("user") ? q.get("user") : named("匿名用户"));
                    row.add("qaQuestion", qq);
                    list.add(row);
                }
            }
            return b.page(list, c.param("offset"), QUESTIONS);
        });
        b.register("my/listQaAnswer", c -> {
            String owner = c.param("ownerUserId") == null ? id(c.requireUser()) : c.param("ownerUserId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : reversed(qa.answers)) {
                if (str(a, "userId").equals(owner)) {
                    JsonObject row = copy(a, "id", "qaQuestionId", "answer", "createTimeStr");
                    row.add("subject", qa.question(str(a, "qaQuestionId")).get("subject"));
                    list.add(row);
                }
            }
            return b.page(list, c.param("offset"), QUESTIONS);
        });
        b.register("qa/list1LevelCommentQAAnswer", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cm : reversed(qa.comments)) {
                if (str(cm, "answerId").equals(c.param("answerId"))) {
                    list.add(qa.view(cm, c.user));
                }
            }
            return b.page(list, c.param("offset"), ANSWERS);
        });
        b.register("qa/submitComment", qa::comment);
        b.register("qa/thumbsUp", c -> qa.like(c, true));
        b.register("qa/cancelThumbsUp", c -> qa.like(c, false));
    }

    private void seed() {
        for (JsonElement e : b.seed.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            b.questions.add(q);
            q.addProperty("answerNum", 0);
            if (q.has("answer") && q.get("answer").isJsonObject()) {
                JsonObject given = q.getAsJsonObject("answer");
                JsonObject u = given.getAsJsonObject("user");
                JsonObject a = new JsonObject();
                String uid = u.has("userId") ? str(u, "userId") : consultantNamed(str(u, "name"));
                if (uid == null) {
                    a.add("user", u);
                } else {
                    a.addProperty("userId", uid);
                }
                a.add("answer", given.get("answer"));
                a.addProperty("createTimeStr", given.has("createTimeStr") ? str(given, "createTimeStr") : str(q, "createTimeStr"));
                a.addProperty("anonymous", 2);
                add(q, a);
            }
        }
        for (JsonElement e : b.seed.getAsJsonObject("qa").getAsJsonArray("comments")) {
            JsonObject cm = e.getAsJsonObject().deepCopy();
            String questionId = str(cm, "questionId");
            cm.remove("questionId");
            for (JsonObject a : answers) {
                if (str(a, "qaQuestionId").equals(questionId)) {
                    cm.addProperty("id", comments.size() + 1);
                    cm.add("answerId", a.get("id"));
                    cm.add("likers", new JsonArray());
                    comments.add(cm);
                    break;
                }
            }
        }
    }

    private String consultantNamed(String name) {
        for (JsonElement c : b.seed.getAsJsonArray("consultants")) {
            if (str(c.getAsJsonObject(), "name").equals(name)) {
                return str(c.getAsJsonObject(), "userId");
            }
        }
        return null;
    }

    /** Stores an answer to q: counts it, and makes it the one the lists show if q had none. */
    private void add(JsonObject q, JsonObject a) {
        a.addProperty("id", answers.size() + 1);
        a.add("qaQuestionId", q.get("id"));
        answers.add(a);
        q.addProperty("answerNum", num(q, "answerNum") + 1);
        if (!q.has("answer") || !q.get("answer").isJsonObject()) {
            JsonObject shown = copy(a, "answer", "createTimeStr");
            shown.add("user", user(a));
            q.add("answer", shown);
        }
    }

    /** The questions a user asked, newest first (none for no user). */
    private List<JsonObject> asked(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : reversed(b.questions)) {
            if (userId != null && userId.equals(str(q, "userId"))) {
                list.add(q);
            }
        }
        return list;
    }

    private Object ask(BackendStandIn.Call c) throws BackendStandIn.ApiError {
        JsonObject u = c.requireUser();
        String subject = text(c, "subject");
        String details = text(c, "details");
        if (subject.isEmpty() || details.isEmpty()) {
            throw new BackendStandIn.ApiError(1001, subject.isEmpty() ? "请输入问题标题" : "请输入问题描述");
        }
        int id = 0;
        for (JsonObject q : b.questions) {
            id = Math.max(id, num(q, "id"));
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", id + 1);
        q.addProperty("modular", 2);
        q.addProperty("subject", subject);
        q.addProperty("details", details);
        q.addProperty("answerNum", 0);
        q.addProperty("createTimeStr", now());
        q.addProperty("anonymous", "1".equals(c.param("anonymous")) ? "1" : "2");
        q.addProperty("seeNum", 0);
        q.add("answer", JsonNull.INSTANCE);
        q.addProperty("userId", id(u));
        q.add("user", named(str(u, "username")));
        JsonArray invited = new JsonArray();
        JsonElement list = c.params.get("invitationConsultantList");
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            String cid = str(e.getAsJsonObject(), "userId");
            if (b.consultant(cid) != null && !invited.contains(e.getAsJsonObject().get("userId"))) {
                invited.add(cid);
            }
        }
        q.add("invitationConsultantList", invited);
        b.questions.add(q);
        return q;
    }

    private Object answersOf(BackendStandIn.Call c) throws BackendStandIn.ApiError {
        JsonObject q = question(c.param("questionId"));
        String offset = c.param("offset");
        if (offset == null || offset.isEmpty() || offset.equals("0")) {
            q.addProperty("seeNum", num(q, "seeNum") + 1);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : reversed(answers)) {
            if (str(a, "qaQuestionId").equals(str(q, "id"))) {
                list.add(view(a));
            }
        }
        JsonObject d = b.page(list, offset, ANSWERS);
        d.add("answerList", d.remove("list"));
        for (String k : new String[]{"id", "subject", "details", "answerNum", "createTimeStr", "modular"}) {
            d.add(k, q.get(k));
        }
        JsonObject share = copy(q, "subject");
        share.add("content", q.get("details"));
        share.addProperty("url", BackendStandIn.APP_HOST + BackendStandIn.BASE + "share/question?id=" + str(q, "id"));
        share.addProperty("image", "");
        d.add("share", share);
        return d;
    }

    /** An answer from the signed-in user, or from a counsellor (named by userId, from the counsellors' own app). */
    private Object answer(BackendStandIn.Call c) throws BackendStandIn.ApiError {
        JsonObject q = question(c.param("qaQuestionId"));
        String who = c.user != null ? id(c.user) : b.consultant(c.param("userId")) != null ? c.param("userId") : null;
        if (who == null) {
            throw new BackendStandIn.ApiError(-2016, "请先登录");
        }
        if (text(c, "answer").isEmpty()) {
            throw new BackendStandIn.ApiError(1001, "回答不能为空");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", who);
        a.addProperty("answer", c.param("answer"));
        a.addProperty("createTimeStr", now());
        a.addProperty("anonymous", "1".equals(c.param("anonymous")) ? 1 : 2);
        add(q, a);
        tell(str(q, "userId"), "question", 4, user(a), q, a, null);
        return view(a);
    }

    private Object comment(BackendStandIn.Call c) throws BackendStandIn.ApiError {
        JsonObject u = c.requireUser();
        JsonObject a = find(answers, c.param("answerId"), "回答不存在");
        if (text(c, "comment").isEmpty()) {
            throw new BackendStandIn.ApiError(1001, "评论内容不能为空");
        }
        String rid = c.param("replyCommentAnswerId");
        JsonObject parent = rid == null || rid.isEmpty() ? null : find(comments, rid, "评论不存在");
        JsonObject cm = new JsonObject();
        cm.addProperty("id", comments.size() + 1);
        cm.add("answerId", a.get("id"));
        cm.addProperty("userId", id(u));
        cm.addProperty("comment", c.param("comment"));
        cm.addProperty("createTimeStr", now());
        cm.addProperty("level", c.param("level"));
        if (parent != null) {
            cm.add("parentId", parent.get("id"));
        }
        cm.addProperty("thumbsUpNum", 0);
        cm.add("likers", new JsonArray());
        comments.add(cm);
        tell(str(parent != null ? parent : a, "userId"), "comment", 5, user(cm), question(str(a, "qaQuestionId")), a, cm);
        return view(cm, u);
    }

    private Object like(BackendStandIn.Call c, boolean like) throws BackendStandIn.ApiError {
        JsonObject u = c.requireUser();
        JsonObject cm = find(comments, c.param("praisedCommentId"), "评论不存在");
        JsonArray likers = cm.getAsJsonArray("likers");
        boolean liked = likers.contains(u.get("userId"));
        if (liked == like) {
            throw new BackendStandIn.ApiError(1001, like ? "已经点过赞了" : "还没有点赞");
        }
        if (like) {
            likers.add(u.get("userId"));
        } else {
            likers.remove(u.get("userId"));
        }
        cm.addProperty("thumbsUpNum", num(cm, "thumbsUpNum") + (like ? 1 : -1));
        if (like) {
            JsonObject a = find(answers, str(cm, "answerId"), "回答不存在");
            tell(str(cm, "userId"), "comment", 6, user(u), question(str(a, "qaQuestionId")), a, cm);
        }
        return view(cm, u);
    }

    /** A message to the owner of what was answered, commented on or liked (not to counsellors or oneself). */
    private void tell(String owner, String kind, int type, JsonObject actor, JsonObject q, JsonObject a, JsonObject cm) {
        if (owner.isEmpty() || owner.equals(str(actor, "userId")) || !b.users.containsKey(owner)) {
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("createTimeStr", now());
        f.add("operatorUser", copy(actor, "userId", "username", "headImage"));
        f.add("qaQuestion", copy(q, "id", "modular", "subject"));
        f.add("qaAnswer", copy(a, "id", "answer"));
        if (cm != null) {
            f.add("comment", copy(cm, "id", "comment"));
        }
        b.message(owner, kind, f);
    }

    /** An answer as the answer lists read it. */
    private JsonObject view(JsonObject a) {
        JsonObject v = copy(a, "id", "answer", "createTimeStr", "anonymous");
        v.add("user", user(a));
        return v;
    }

    /** A comment as the comment list reads it, liked or not by the viewer. */
    private JsonObject view(JsonObject cm, JsonObject viewer) {
        JsonObject v = copy(cm, "id", "comment", "createTimeStr", "thumbsUpNum");
        v.add("user", user(cm));
        JsonObject parent = cm.has("parentId") ? find(comments, str(cm, "parentId")) : null;
        v.add("parentCommentQAAnswerUser", parent == null ? JsonNull.INSTANCE : named(str(user(parent), "username")));
        v.addProperty("isThumbsUp", viewer != null && cm.getAsJsonArray("likers").contains(viewer.get("userId")) ? 1 : 0);
        return v;
    }

    /** Who wrote an answer or comment: a counsellor (userType 1), a user (2), or the seeded user. */
    private JsonObject user(JsonObject o) {
        if (!o.has("userId")) {
            return o.getAsJsonObject("user");
        }
        String uid = str(o, "userId");
        JsonObject c = b.consultant(uid);
        JsonObject u = b.users.get(uid);
        JsonObject v = new JsonObject();
        v.addProperty("userId", uid);
        v.add("username", c != null ? c.get("name") : u != null ? u.get("username") : null);
        v.add("name", v.get("username"));
        v.add("headImage", c != null ? c.get("headImage") : u != null ? u.get("headImage") : null);
        v.addProperty("userType", c != null ? 1 : 2);
        return v;
    }

    private JsonObject question(String id) throws BackendStandIn.ApiError {
        return find(b.questions, id, "问题不存在");
    }

    /** All of a counsellor's answers, every page of consultation/listConsultantAnswer, each with its asker as "user" (QinsuDetailsEntity). */
    static JsonArray consultantAnswers(BackendStandIn b, BackendStandIn.Call call, String consultantUserId) throws BackendStandIn.ApiError {
        JsonArray answers = new JsonArray();
        BackendStandIn.Call ask = new BackendStandIn.Call("consultation/listConsultantAnswer");
        ask.user = call.user;
        ask.params.addProperty("consultantUserId", consultantUserId);
        for (JsonElement page = null; page == null || page.getAsJsonObject().get("end").getAsInt() != 1; ) {
            ask.params.addProperty("offset", page == null ? "0" : page.getAsJsonObject().get("offset").getAsString());
            page = b.invoke(ask.path, ask);
            if (!page.isJsonObject()) {
                break;
            }
            for (JsonElement a : page.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject row = a.getAsJsonObject();
                row.add("user", row.getAsJsonObject("qaQuestion").get("user"));
                answers.add(row);
            }
        }
        return answers;
    }

    private static JsonObject find(List<JsonObject> list, String id, String missing) throws BackendStandIn.ApiError {
        JsonObject o = find(list, id);
        if (o == null) {
            throw new BackendStandIn.ApiError(1001, missing);
        }
        return o;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.has(k) ? from.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static String id(JsonObject user) {
        return str(user, "userId");
    }

    /** The value as a string, "" when absent or null. */
    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static String text(BackendStandIn.Call c, String k) {
        String s = c.param(k);
        return s == null ? "" : s.trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
