// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// Compliance tasks (remediations, findings, archived posts and their comments, task messages) and the
// review conversations with companies (message threads).
package backend;

import backend.BackendState.Account;
import backend.Router.Call;
import backend.Router.Fail;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(Router r) {
        // ---- remediations ----
        r.add("GET", "SM/remediations", c -> {
            List<JsonObject> tasks = new ArrayList<>(c.acct.tasks());
            tasks.sort(Comparator.comparing((JsonObject t) -> "C".equals(J.s(t, "statusCode"))).thenComparingLong(t -> J.l(t, "dueDate")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tasks) out.add(taskOut(c.acct, t));
            return Router.page(c, out, 20);
        });
        r.add("GET", "SM/remediations/badge", c -> {
            boolean unread = false, open = false;
            for (JsonObject t : c.acct.tasks()) {
                unread |= unread(J.list(t, "messages"));
                open |= isOpen(t);
            }
            return Reply.json(J.obj("hasNewMessages", unread, "hasOpen", open));
        });
        r.add("GET", "SM/remediations/{remediationId}", c -> Reply.json(taskOut(c.acct, task(c))));
        r.add("GET", "SM/remediations/{remediationId}/badge", c -> {
            JsonObject t = task(c);
            return Reply.json(J.obj("observationsCount", J.list(t, "observations").size(), "remediationStatusCode", J.s(t, "statusCode")));
        });
        r.add("GET", "SM/remediations/{remediationId}/observations", c -> Reply.json(J.array(task(c), "observations")));
        r.add("GET", "SM/remediations/{remediationId}/issues", c -> Reply.json(J.array(task(c), "issues")));
        r.add("PUT", "SM/remediations/{remediationId}/complete", c -> {
            JsonObject t = task(c);
            if (!isOpen(t)) throw new Fail(400, "RemediationClosed", "The task is already complete");
            t.addProperty("statusCode", "C");
            t.addProperty("completedDate", System.currentTimeMillis());
            return Reply.ok();
        });
        r.add("GET", "SM/messages/remediations/{remediationId}", c -> {
            List<JsonObject> msgs = J.list(task(c), "messages");
            msgs.sort(Comparator.comparingLong(m -> J.l(m, "createdDate")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : msgs) {
                out.add(J.obj("messageId", J.l(m, "messageId"), "senderName", J.s(m, "senderName"), "createdDate", J.l(m, "createdDate"),
                        "message", J.s(m, "message"), "myMessage", J.b(m, "myMessage")));
            }
            return Reply.json(J.arr(out));
        });
        r.add("POST", "SM/messages/remediations/{remediationId}", c -> {
            JsonObject t = task(c);
            String text = message(c);
            J.array(t, "messages").add(J.obj("messageId", c.state().nextId(), "senderName", c.fullName(),
                    "createdDate", System.currentTimeMillis(), "message", text, "myMessage", true, "read", true));
            return Reply.ok();
        });
        r.add("PUT", "SM/messages/remediations/{remediationId}/read", c -> {
            for (JsonObject m : J.list(task(c), "messages")) m.addProperty("read", true);
            return Reply.ok();
        });
        r.add("GET", "SM/findings/{findingId}", c -> {
            JsonObject f = finding(c);
            JsonObject o = f.deepCopy();
            JsonObject link = J.byKey(c.acct.links(), "linkId", J.l(f, "linkId"));
            o.add("mediaLink", link == null ? null : SocialRoutes.linkOut(c.acct, link));
            return Reply.json(o);
        });
        // The screenshot of the task's finding, where ImageUrlBuilder.screenshotUrl points (by remediation id).
        r.add("GET", "SM/remediations/{remediationId}/screenshot", c -> {
            JsonObject f = J.byKey(c.acct.findings(), "id", J.l(task(c), "findingId"));
            if (f == null || !J.b(f, "hasScreenshot")) throw Router.notFound("Screenshot");
            return PostRoutes.file(c, J.l(f, "id"), 800, 600);
        });

        // ---- archived posts and their comments ----
        String archive = "SM/archive/{smAccountId}/{contentType}/{contentId}/{version}";
        r.add("GET", archive, c -> {
            JsonObject p = archived(c);
            JsonObject o = p.deepCopy();
            o.remove("commentList");
            List<JsonObject> comments = J.list(p, "commentList");
            o.add("comments", J.obj("totalElements", comments.size(), "content", J.arr(comments)));
            return Reply.json(media(c, o));
        });
        r.add("GET", archive + "/comments", c -> Router.page(c, J.list(media(c, archived(c).deepCopy()), "commentList"), 20));
        r.add("GET", archive + "/sub-content/{subContentId}/comments", c -> {
            JsonObject comment = findComment(J.list(archived(c), "commentList"), c.p("subContentId"));
            if (comment == null) throw Router.notFound("Comment");
            List<JsonObject> replies = J.has(comment, "comments") ? J.list(comment.getAsJsonObject("comments"), "content") : new ArrayList<>();
            return Router.page(c, J.list(media(c, J.obj("content", J.arr(replies)).deepCopy()), "content"), 20);
        });
        // The archived media itself (sourceUrl "/archive-media/<name>" in the state): a placeholder image per name.
        r.add("GET", "/archive-media/{name}", Router.Auth.PUBLIC,
                c -> Reply.bytes(BackendServer.placeholderPng(640, 400, Math.abs(c.p("name").hashCode())), "image/png"));

        // ---- review conversations with companies ----
        r.add("GET", "SM/messages/threads", c -> {
            List<JsonObject> threads = new ArrayList<>(c.acct.threads());
            threads.sort(Comparator.comparingLong((JsonObject t) -> lastMessageDate(t)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : threads) {
                JsonObject link = J.byKey(c.acct.links(), "linkId", J.l(t, "linkId"));
                out.add(J.obj("socialLink", link == null ? null : SocialRoutes.linkOut(c.acct, link), "hasNewMessages", threadUnread(t),
                        "companyName", J.s(t, "companyName"), "linkId", J.l(t, "linkId"), "companyNmlsId", J.l(t, "companyNmlsId"),
                        "findingId", J.l(t, "findingId"), "reviewId", J.l(t, "reviewId")));
            }
            return Router.page(c, out, 20);
        });
        r.add("GET", "SM/messages/threads/badge", c -> {
            boolean unread = false;
            for (JsonObject t : c.acct.threads()) unread |= threadUnread(t);
            return Reply.json(J.obj("hasNewMessages", unread, "hasOpen", false));
        });
        String thread = "L/communications/{companyNmlsId}/reviews/{reviewId}/messages";
        r.add("GET", thread, c -> {
            List<JsonObject> msgs = J.list(thread(c), "messages");
            msgs.sort(Comparator.comparingLong(m -> J.l(m, "createdDate")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : msgs) {
                out.add(J.obj("createdDate", J.l(m, "createdDate"), "createdBy", m.get("createdBy").deepCopy(), "message", J.s(m, "message")));
            }
            return Reply.json(J.arr(out));
        });
        r.add("PUT", thread + "/read", c -> {
            for (JsonObject m : J.list(thread(c), "messages")) m.addProperty("read", true);
            return Reply.ok();
        });
        r.add("POST", thread, c -> {
            JsonObject t = thread(c);
            String text = message(c);
            JsonObject by = J.obj("id", J.l(c.userData(), "id"), "personalName", c.fullName(), "userName", J.s(c.user, "username"));
            J.array(t, "messages").add(J.obj("createdDate", System.currentTimeMillis(), "createdBy", by, "message", text, "read", true));
            return Reply.ok();
        });
    }

    static boolean threadUnread(JsonObject thread) {
        return unread(J.list(thread, "messages"));
    }

    private static boolean unread(List<JsonObject> messages) {
        for (JsonObject m : messages) if (m.has("read") && !J.b(m, "read")) return true;
        return false;
    }

    private static boolean isOpen(JsonObject t) {
        String s = J.s(t, "statusCode");
        return "O".equals(s) || "R".equals(s);
    }

    private static long lastMessageDate(JsonObject t) {
        long last = 0;
        for (JsonObject m : J.list(t, "messages")) last = Math.max(last, J.l(m, "createdDate"));
        return last;
    }

    private static String message(Call c) throws java.io.IOException {
        String text = J.s(c.obj(), "message");
        if (text == null || text.isEmpty()) throw Router.invalid("message", "must not be empty");
        return text;
    }

    private static JsonObject task(Call c) {
        JsonObject t = J.byKey(c.acct.tasks(), "remediationId", c.pl("remediationId"));
        if (t == null) throw Router.notFound("Task");
        return t;
    }

    private static JsonObject taskOut(Account a, JsonObject t) {
        JsonObject link = J.byKey(a.links(), "linkId", J.l(t, "linkId"));
        return J.obj("remediationId", J.l(t, "remediationId"), "findingId", J.l(t, "findingId"), "linkId", J.l(t, "linkId"),
                "reviewLinkId", J.l(t, "reviewLinkId"), "dueDate", J.l(t, "dueDate"), "statusCode", J.s(t, "statusCode"),
                "hasNewMessages", unread(J.list(t, "messages")), "link", link == null ? null : SocialRoutes.linkOut(a, link));
    }

    private static JsonObject finding(Call c) {
        JsonObject f = J.byKey(c.acct.findings(), "id", c.pl("findingId"));
        if (f == null) throw Router.notFound("Finding");
        return f;
    }

    private static JsonObject archived(Call c) {
        for (JsonObject p : c.acct.archive()) {
            if (c.p("smAccountId").equals(J.s(p, "smAccountId")) && c.p("contentType").equalsIgnoreCase(J.s(p, "contentType"))
                    && c.p("contentId").equals(J.s(p, "id"))
                    && (c.p("version").equals(J.s(p, "version")) || "current".equals(c.p("version")) && J.b(p, "current"))) {
                return p;
            }
        }
        throw Router.notFound("Archived post");
    }

    /** The archive's media URLs kept as "/archive-media/..." become absolute URLs of this server (changes o, a copy). */
    private static JsonObject media(Call c, JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            com.google.gson.JsonElement v = o.get(k);
            if (v.isJsonObject()) {
                media(c, v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) media(c, x.getAsJsonObject());
            } else if (("sourceUrl".equals(k) || "videoImageUrl".equals(k)) && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                o.addProperty(k, c.origin() + v.getAsString());
            }
        }
        return o;
    }

    private static JsonObject findComment(List<JsonObject> comments, String id) {
        for (JsonObject cm : comments) {
            if (id.equals(J.s(cm, "id"))) return cm;
            if (J.has(cm, "comments")) {
                JsonObject inner = findComment(J.list(cm.getAsJsonObject("comments"), "content"), id);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static JsonObject thread(Call c) {
        for (JsonObject t : c.acct.threads()) {
            if (J.l(t, "companyNmlsId") == c.pl("companyNmlsId") && J.l(t, "reviewId") == c.pl("reviewId")) return t;
        }
        throw Router.notFound("Conversation");
    }
}
