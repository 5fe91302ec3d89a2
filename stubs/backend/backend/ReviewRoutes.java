// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// External reviews: list, badge, details, replies, review images, review → post, auto-post settings,
// and the ask-for-reviews SMS template.
package backend;

import backend.BackendState.Account;
import backend.Router.Call;
import backend.Router.Fail;
import backend.Router.Part;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class ReviewRoutes {
    private ReviewRoutes() {
    }

    static void register(Router r) {
        r.add("GET", "SM/external-reviews", ReviewRoutes::list);
        r.add("GET", "SM/external-reviews/badge", c -> {
            boolean unread = false;
            for (JsonObject rv : c.acct.reviews()) unread |= !J.b(rv, "read");
            return Reply.json(J.obj("hasNewReviews", unread));
        });
        r.add("GET", "SM/external-reviews/sources", c -> Reply.json(J.arr(c.acct.reviewSources())));
        r.add("GET", "SM/external-reviews/settings", c -> Reply.json(c.acct.reviewSettings()));
        r.add("PUT", "SM/external-reviews/settings", c -> {
            JsonObject b = c.obj();
            if (J.has(b, "autoPost")) {
                for (JsonObject acc : J.list(b.getAsJsonObject("autoPost"), "accounts")) {
                    if (J.byKey(c.acct.links(), "linkId", J.l(acc, "linkId")) == null) {
                        throw Router.invalid("accounts", "unknown account " + J.l(acc, "linkId"));
                    }
                }
            }
            c.acct.data.add("reviewSettings", b);
            return Reply.ok();
        });
        r.add("PUT", "SM/external-reviews/read", c -> {
            for (JsonObject rv : c.acct.reviews()) rv.addProperty("read", true);
            return Reply.ok();
        });
        r.add("POST", "SM/external-reviews/images", c -> {
            Part file = null;
            for (Part p : c.parts()) if (p.data.length > 0 && (file == null || "file".equals(p.name))) file = p;
            if (file == null) throw Router.invalid("file", "no image was sent");
            long id = c.state().nextId();
            c.state().files.put(id, file.data);
            c.state().fileTypes.put(id, file.contentType != null ? file.contentType : "image/jpeg");
            c.acct.array("reviewImages").add(J.obj("id", id, "deletable", true, "reviewId", null));
            return Reply.json(J.obj("id", id, "type", "IMAGE", "contentLength", file.data.length,
                    "uuid", UUID.randomUUID().toString(), "durationSec", 0, "date_added", System.currentTimeMillis()));
        });
        r.add("GET", "SM/external-reviews/images/{imageId}/image-file", c -> {
            if (J.byKey(c.acct.reviewImages(), "id", c.pl("imageId")) == null) throw Router.notFound("Image");
            return PostRoutes.file(c, c.pl("imageId"), 600, 600);
        });
        r.add("GET", "SM/external-reviews/{reviewId}", c -> Reply.json(reviewOut(c.acct, review(c))));
        r.add("GET", "SM/external-reviews/{reviewId}/available-images", c -> {
            long id = J.l(review(c), "reviewId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject img : c.acct.reviewImages()) {
                if (!J.has(img, "reviewId") || J.l(img, "reviewId") == id) out.add(J.obj("id", J.l(img, "id"), "deletable", J.b(img, "deletable")));
            }
            return Reply.json(J.arr(out));
        });
        r.add("DELETE", "SM/external-reviews/{reviewId}/available-images/{imageId}", c -> {
            review(c);
            JsonObject img = J.byKey(c.acct.reviewImages(), "id", c.pl("imageId"));
            if (img == null) throw Router.notFound("Image");
            if (!J.b(img, "deletable")) throw new Fail(400, "ImageNotDeletable", "This image cannot be deleted");
            J.removeByKey(c.acct.array("reviewImages"), "id", c.pl("imageId"));
            return Reply.ok();
        });
        r.add("GET", "SM/external-reviews/{reviewId}/data-provider-logo", c -> {
            JsonObject rv = review(c);
            return Reply.bytes(BackendServer.placeholderPng(64, 64, String.valueOf(J.s(rv, "providerCode")).hashCode() & 0xffff), "image/png");
        });
        r.add("POST", "SM/external-reviews/{reviewId}/post", ReviewRoutes::shareAsPost);
        r.add("GET", "SM/external-reviews/{reviewId}/share", c -> {
            JsonObject rv = review(c);
            return Reply.html(200, "<html><body><h1>" + J.s(rv, "reviewerName") + "</h1><p>" + J.s(rv, "text") + "</p></body></html>");
        });
        r.add("POST", "SM/external-reviews/{reviewId}/reply", c -> {
            JsonObject rv = review(c);
            JsonObject b = c.obj();
            String text = replyText(rv, b);
            JsonObject link = J.byKey(c.acct.links(), "linkId", J.l(rv, "linkId"));
            JsonObject reply = J.obj("id", c.state().nextId(), "date", System.currentTimeMillis(), "text", text,
                    "from", link != null ? J.s(link, "name") : c.fullName(), "fromPictureUrl", null,
                    "parentId", J.lOrNull(b, "parentId"), "repliedByListing", true, "replies", new JsonArray());
            if (J.has(b, "parentId")) {
                JsonObject parent = J.byKey(J.list(rv, "replies"), "id", J.l(b, "parentId"));
                if (parent == null) throw Router.notFound("Reply " + J.l(b, "parentId"));
                J.array(parent, "replies").add(reply);
            } else {
                J.array(rv, "replies").add(reply);
            }
            rv.addProperty("read", true);
            return Reply.ok();
        });
        r.add("PUT", "SM/external-reviews/{reviewId}/reply", c -> {
            JsonObject rv = review(c);
            JsonObject b = c.obj();
            String text = replyText(rv, b);
            JsonObject reply = findReply(J.list(rv, "replies"), J.l(b, "id"));
            if (reply == null) throw Router.notFound("Reply " + J.l(b, "id"));
            if (!J.b(reply, "repliedByListing")) throw new Fail(403, "Forbidden", "Only your own replies can be changed");
            reply.addProperty("text", text);
            reply.addProperty("date", System.currentTimeMillis());
            return Reply.ok();
        });

        // ---- ask for reviews: the paths of the app's AskForReviewsAPI ----
        r.add("GET", "SM/business-listing/sms-review", c -> Reply.json(c.acct.smsReview()));
        r.add("PUT", "SM/business-listing/sms-review", c -> {
            String text = J.s(c.obj(), "text");
            if (text == null || text.isBlank()) throw Router.invalid("text", "must not be empty");
            c.acct.smsReview().addProperty("text", text.trim());
            return Reply.ok();
        });
        r.add("POST", "SM/business-listing/sms-review/request", c -> {
            String url = J.s(c.obj(), "listingUrl");
            if (url == null || url.isBlank()) throw Router.invalid("listingUrl", "must not be empty");
            JsonObject sms = c.acct.smsReview();
            String template = J.has(sms, "text") ? J.s(sms, "text") : J.s(sms, "defaultText");
            String text = template.contains("{link}") ? template.replace("{link}", url) : template + " " + url;
            return Reply.json(J.obj("text", text));
        });
    }

    private static Reply list(Call c) {
        List<Long> customers = new ArrayList<>();
        for (String s : c.qs("customer")) customers.add(Long.valueOf(s));
        List<String> providers = c.qs("provider");
        Boolean replied = c.qb("isReplied");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rv : c.acct.reviews()) {
            if (!customers.isEmpty() || !providers.isEmpty()) {
                boolean bySource = J.has(rv, "customerId") && customers.contains(J.l(rv, "customerId"));
                boolean byProvider = providers.contains(J.s(rv, "providerCode"));
                if (!bySource && !byProvider) continue;
            }
            if (replied != null && replied == J.list(rv, "replies").isEmpty()) continue;
            out.add(rv);
        }
        out.sort(Comparator.comparingLong((JsonObject rv) -> J.l(rv, "reviewDate")).reversed());
        List<JsonObject> shaped = new ArrayList<>();
        for (JsonObject rv : out) shaped.add(reviewOut(c.acct, rv));
        return Router.page(c, shaped, 20);
    }

    private static JsonObject review(Call c) {
        JsonObject rv = J.byKey(c.acct.reviews(), "reviewId", c.pl("reviewId"));
        if (rv == null) throw Router.notFound("Review");
        return rv;
    }

    static JsonObject reviewOut(Account a, JsonObject rv) {
        JsonObject o = rv.deepCopy();
        JsonObject link = J.has(rv, "linkId") ? J.byKey(a.links(), "linkId", J.l(rv, "linkId")) : null;
        o.add("socialLink", link != null ? SocialRoutes.linkOut(a, link) : null);
        J.array(o, "replies");
        return o;
    }

    private static String replyText(JsonObject rv, JsonObject b) {
        String code = J.s(rv, "providerCode");
        if (!"FB".equals(code) && !"GMB".equals(code)) {
            throw new Fail(400, "ReplyNotSupported", "Replies can be sent to Facebook and Google reviews only");
        }
        String text = J.s(b, "text");
        if (text == null || text.isBlank()) throw Router.invalid("text", "must not be empty");
        int max = "FB".equals(code) ? 8000 : 1024;
        if (text.length() > max) throw Router.invalid("text", "must be at most " + max + " characters");
        return text;
    }

    private static JsonObject findReply(List<JsonObject> replies, long id) {
        for (JsonObject r : replies) {
            if (J.l(r, "id") == id) return r;
            JsonObject inner = findReply(J.list(r, "replies"), id);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Prepares a post sharing the review (score and image chosen): its text is the review's share page. */
    private static Reply shareAsPost(Call c) throws IOException {
        JsonObject rv = review(c);
        JsonObject b = c.obj();
        long imageId = J.l(b, "imageId");
        if (imageId != 0) {
            JsonObject img = J.byKey(c.acct.reviewImages(), "id", imageId);
            if (img == null || (J.has(img, "reviewId") && J.l(img, "reviewId") != J.l(rv, "reviewId"))) {
                throw Router.invalid("imageId", "is not an image of this review");
            }
        }
        JsonObject score = J.has(b, "chosenScore") ? b.getAsJsonObject("chosenScore") : null;
        rv.add("share", J.obj("imageId", imageId, "chosenScore", score, "date", System.currentTimeMillis()));
        String url = c.origin() + Router.PREFIX + "los/" + c.nmlsId() + "/social-media/external-reviews/" + J.l(rv, "reviewId") + "/share";
        JsonObject post = J.obj("id", null, "status", null, "text", url, "externalReviewId", J.l(rv, "reviewId"),
                "attachments", new JsonArray(), "linkIds", new JsonArray(), "linkSettings", new JsonArray(),
                "nativeShares", new JsonArray(), "campaigns", new JsonArray(), "linkPublishStatus", new JsonArray(),
                "linkApprovalStatus", new JsonArray(), "templateTargetNetworkCodes", new JsonArray(),
                "scheduledDate", null, "sentDate", null, "rssItemId", null, "resentPostId", null,
                "templated", false, "pendingApproval", false, "isFromBusiness", false, "enrolledCampaignPost", false);
        return Reply.json(post);
    }
}
