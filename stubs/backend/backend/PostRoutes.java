// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// Publisher: posts, attachments and their files, campaigns, link previews, text validation, templates
// and RSS feeds.
package backend;

import backend.BackendState.Account;
import backend.Router.Call;
import backend.Router.Fail;
import backend.Router.Part;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PostRoutes {
    private PostRoutes() {
    }

    static void register(Router r) {
        // ---- posts (literal paths before SM/posts/{postId}) ----
        r.add("GET", "SM/posts", PostRoutes::listPosts);
        r.add("POST", "SM/posts", c -> {
            JsonObject post = J.obj("id", c.state().nextId());
            applyBody(c, post, c.obj(), false);
            c.acct.array("posts").add(post);
            return Reply.json(post);
        });
        r.add("GET", "SM/posts/status-counts", c -> {
            publishDue(c.acct);
            JsonArray out = new JsonArray();
            for (String status : new String[]{"SCHEDULED", "DRAFT", "SENT"}) {
                int n = 0;
                for (JsonObject p : c.acct.posts()) if (status.equals(J.s(p, "status")) && !J.b(p, "pendingApproval")) n++;
                out.add(J.obj("status", status, "count", n));
            }
            return Reply.json(out);
        });
        r.add("GET", "SM/posts/badge", c -> {
            boolean pending = false;
            for (JsonObject p : c.acct.posts()) pending |= J.b(p, "pendingApproval");
            return Reply.json(J.obj("hasPendingApproval", pending));
        });
        r.add("GET", "SM/posts/link-preview", c -> {
            String url = c.q("url");
            if (url == null || url.isBlank()) throw Router.invalid("url", "must not be empty");
            return Reply.json(J.arr(List.of(linkPreview(c, url.trim()))));
        });
        r.add("POST", "SM/posts/text/validation", PostRoutes::validateText);
        r.add("GET", "SM/posts/campaigns", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : c.qs("id")) {
                JsonObject camp = J.byKey(c.acct.campaigns(), "id", Long.parseLong(id));
                if (camp != null) out.add(campaignOut(camp));
            }
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/campaigns/companies", c -> {
            List<JsonObject> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject co : c.acct.campaignCompanies()) {
                int open = 0;
                for (JsonObject camp : c.acct.campaigns()) {
                    if (J.l(camp, "tpoId") == J.l(co, "tpoId") && J.l(camp, "endDate") > now) open++;
                }
                out.add(J.obj("tpoId", J.l(co, "tpoId"), "companyName", J.s(co, "companyName"), "notEndedCampaignsCount", open));
            }
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/companies/{tpoId}/campaigns", c -> {
            campaignCompany(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject camp : c.acct.campaigns()) if (J.l(camp, "tpoId") == c.pl("tpoId")) out.add(campaignOut(camp));
            return Reply.json(J.arr(out));
        });
        r.add("PUT", "SM/posts/companies/{tpoId}/campaigns/{campaignId}/enroll", PostRoutes::enroll);
        r.add("GET", "SM/posts/{postId}", c -> Reply.json(post(c)));
        r.add("PUT", "SM/posts/{postId}", c -> {
            JsonObject post = post(c);
            String status = J.s(post, "status");
            if (!"DRAFT".equals(status) && !"SCHEDULED".equals(status)) {
                throw new Fail(400, "PostNotEditable", "Only drafts and scheduled posts can be changed");
            }
            applyBody(c, post, c.obj(), false);
            return Reply.json(post);
        });
        r.add("DELETE", "SM/posts/{postId}", c -> {
            post(c);
            J.removeByKey(c.acct.array("posts"), "id", c.pl("postId"));
            return Reply.ok();
        });
        r.add("POST", "SM/posts/{postId}/sent", c -> {
            JsonObject post = post(c);
            if ("SENT".equals(J.s(post, "status"))) throw new Fail(400, "PostAlreadySent", "The post was already sent");
            publish(c.acct, post, System.currentTimeMillis());
            return Reply.json(post);
        });
        r.add("POST", "SM/posts/{postId}/approval", c -> {
            JsonObject post = post(c);
            String action = J.s(c.obj(), "action");
            if (!"APPROVE".equals(action) && !"REJECT".equals(action)) throw Router.invalid("action", "must be APPROVE or REJECT");
            if (!J.b(post, "pendingApproval")) throw new Fail(400, "NotPendingApproval", "The post is not waiting for approval");
            post.addProperty("pendingApproval", false);
            JsonArray approvals = new JsonArray();
            for (long linkId : J.longs(post, "linkIds")) approvals.add(J.obj("linkId", linkId, "status", action.equals("APPROVE") ? "APPROVED" : "REJECTED"));
            post.add("linkApprovalStatus", approvals);
            if (action.equals("APPROVE")) {
                publish(c.acct, post, System.currentTimeMillis());
            } else {
                for (JsonObject s : J.list(post, "linkPublishStatus")) {
                    s.addProperty("status", "REJECTED");
                }
            }
            for (JsonObject s : J.list(post, "linkPublishStatus")) s.addProperty("approval", action.equals("APPROVE") ? "AP" : "RJ");
            return Reply.ok();
        });

        // ---- attachments and their files ----
        r.add("POST", "SM/posts/attachments/{attachmentType}/files", PostRoutes::upload);
        r.add("POST", "SM/posts/attachments/{attachmentId}/video-thumbnails/generated/files", c -> {
            JsonObject att = attachment(c.acct, c.pl("attachmentId"));
            if (!"VIDEO".equals(J.s(att, "type"))) throw new Fail(400, "NotAVideo", "Thumbnails are made for videos only");
            JsonArray ids = new JsonArray();
            for (Part p : c.parts()) {
                if (p.data.length == 0) continue;
                long id = c.state().nextId();
                c.state().files.put(id, p.data);
                c.state().fileTypes.put(id, p.contentType != null ? p.contentType : "image/jpeg");
                ids.add(id);
            }
            if (ids.size() == 0) throw Router.invalid("files", "no thumbnail images were sent");
            JsonObject th = att.getAsJsonObject("thumbnails");
            th.add("thumbnailIds", ids);
            th.addProperty("selectedThumbnailId", ids.get(0).getAsLong());
            return Reply.json(th);
        });
        r.add("GET", "SM/posts/attachments/{attachmentId}/video-thumbnails", c -> {
            JsonObject att = attachment(c.acct, c.pl("attachmentId"));
            if (!J.has(att, "thumbnails")) throw new Fail(400, "NotAVideo", "Only videos have thumbnails");
            return Reply.json(att.getAsJsonObject("thumbnails"));
        });
        r.add("GET", "SM/posts/attachments/video-thumbnails/{thumbnailId}", c -> file(c, c.pl("thumbnailId"), 640, 400));
        r.add("GET", "SM/posts/attachments/{attachmentId}/file", c -> {
            JsonObject att = attachment(c.acct, c.pl("attachmentId"));
            return file(c, J.l(att, "id"), 640, 400);
        });
        r.add("GET", "SM/posts/attachments/{attachmentId}/thumbnails/{size}", c -> {
            JsonObject att = attachment(c.acct, c.pl("attachmentId"));
            long id = J.l(att, "id");
            if ("VIDEO".equals(J.s(att, "type"))) id = J.l(att.getAsJsonObject("thumbnails"), "selectedThumbnailId");
            return file(c, id, 640, 400);
        });

        // ---- templates ----
        r.add("GET", "SM/posts/templates/companies", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject co : c.acct.templateCompanies()) {
                JsonObject o = co.deepCopy();
                int n = 0;
                for (JsonObject t : c.acct.templates()) if (J.l(t, "tpoId") == J.l(co, "tpoId") && "template".equals(J.s(t, "type"))) n++;
                o.addProperty("postTemplatesCount", n);
                out.add(o);
            }
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/tpos/{tpoId}/templates", PostRoutes::listTemplates);
        r.add("GET", "SM/posts/tpos/{tpoId}/templates/tags", c -> {
            templateCompany(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : c.acct.templateTags()) {
                if (J.l(t, "tpoId") == c.pl("tpoId")) out.add(J.obj("id", J.l(t, "id"), "name", J.s(t, "name")));
            }
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/tpos/{tpoId}/templates/attachments/{attachmentId}/thumbnails/{size}", c -> {
            Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(c.p("size"));
            return m.find() ? file(c, c.pl("attachmentId"), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)))
                    : file(c, c.pl("attachmentId"), 640, 400);
        });
        r.add("GET", "SM/posts/tpos/{tpoId}/templates/{templateId}", c -> Reply.json(templateOut(c.acct, template(c), true)));
        r.add("POST", "SM/posts/tpos/{tpoId}/templates/{templateId}/sent", c -> {
            JsonObject t = template(c);
            JsonObject b = c.obj();
            if (!J.has(b, "text") || J.s(b, "text").isBlank()) b.addProperty("text", J.s(t, "text"));
            b.add("attachments", J.array(t, "attachments").deepCopy());
            JsonObject post = J.obj("id", c.state().nextId(), "templated", true,
                    "templateTargetNetworkCodes", J.array(t, "targetNetworkCodes").deepCopy());
            applyBody(c, post, b, true);
            c.acct.array("posts").add(post);
            return Reply.json(post);
        });

        // ---- RSS ----
        r.add("GET", "SM/posts/rss/feeds", c -> Reply.json(J.arr(c.acct.rssFeeds())));
        r.add("POST", "SM/posts/rss/feeds", c -> {
            for (JsonElement e : c.array()) {
                JsonObject f = e.getAsJsonObject();
                String url = J.s(f, "url");
                if (url == null || !url.matches("(?i)https?://[^\\s/]+\\.[^\\s]+")) throw Router.invalid("url", "is not a valid feed URL");
                if (J.byKey(c.acct.rssFeeds(), "url", url) != null) continue;
                JsonObject known = J.byKey(c.state().defaultRssFeeds(), "url", url);
                String title = J.has(f, "title") ? J.s(f, "title") : known != null ? J.s(known, "title") : URI.create(url).getHost();
                String description = J.has(f, "description") ? J.s(f, "description") : known != null ? J.s(known, "description") : "";
                c.acct.array("rssFeeds").add(J.obj("title", title, "url", url, "description", description));
            }
            return Reply.ok();
        });
        r.add("DELETE", "SM/posts/rss/feeds", c -> {
            if (!J.removeByKeyString(c.acct.array("rssFeeds"), "url", c.q("url"))) throw Router.notFound("Feed");
            return Reply.ok();
        });
        r.add("GET", "SM/posts/rss/feeds/default", c -> Reply.json(J.arr(c.state().defaultRssFeeds())));
        r.add("GET", "SM/posts/rss/feeds/icon", c -> {
            // the icon of a feed the user has or is offered (ImageUrlBuilder.rssIconUrl)
            String url = c.q("url");
            if (J.byKey(c.acct.rssFeeds(), "url", url) == null && J.byKey(c.state().defaultRssFeeds(), "url", url) == null) throw Router.notFound("Feed");
            return Reply.bytes(BackendServer.placeholderPng(64, 64, url.hashCode() & 0xffff), "image/png");
        });
        r.add("GET", "SM/posts/rss/feeds/badge", c -> Reply.json(J.obj("count", c.acct.rssFeeds().size())));
        r.add("GET", "SM/posts/rss/feeds/content", c -> {
            Set<String> feeds = new LinkedHashSet<>();
            for (JsonObject f : c.acct.rssFeeds()) feeds.add(J.s(f, "url"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject i : c.state().rssItems()) if (feeds.contains(J.s(i, "feedUrl"))) items.add(i);
            Comparator<JsonObject> byDate = Comparator.comparingLong(i -> J.l(i, "date"));
            String sort = c.q("sort");
            items.sort(sort != null && sort.endsWith(",asc") ? byDate : byDate.reversed());
            return Router.page(c, items, 50);
        });
        r.add("GET", "SM/posts/rss/feeds/content/items/{id}", c -> {
            JsonObject item = J.byKey(c.state().rssItems(), "id", c.pl("id"));
            if (item == null) throw Router.notFound("Feed item");
            return Reply.json(item);
        });
    }

    // ---- posts ----

    private static Reply listPosts(Call c) {
        publishDue(c.acct);
        String status = c.q("status");
        Boolean pending = c.qb("pendingApproval");
        Boolean sentToSome = c.qb("sentToSomeLinkIds");
        Set<Long> myLinks = new LinkedHashSet<>();
        for (JsonObject l : c.acct.links()) myLinks.add(J.l(l, "linkId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : c.acct.posts()) {
            if (status != null && !status.equals(J.s(p, "status"))) continue;
            if (pending != null && pending != J.b(p, "pendingApproval")) continue;
            if (Boolean.TRUE.equals(sentToSome) && J.longs(p, "linkIds").stream().noneMatch(myLinks::contains)) continue;
            out.add(p);
        }
        String sort = c.q("sort");
        if (sort != null && !sort.isBlank()) {
            String[] s = sort.split(",");
            String field = s[0];
            Comparator<JsonObject> cmp = Comparator.comparing(p -> J.has(p, field) ? J.l(p, field) : null,
                    Comparator.nullsLast(Comparator.naturalOrder()));
            if (s.length > 1 && s[1].equalsIgnoreCase("desc")) {
                cmp = Comparator.comparing(p -> J.has(p, field) ? J.l(p, field) : null, Comparator.nullsLast(Comparator.<Long>reverseOrder()));
            }
            out.sort(cmp);
        }
        return Router.page(c, out, 20);
    }

    private static JsonObject post(Call c) {
        publishDue(c.acct);
        JsonObject p = J.byKey(c.acct.posts(), "id", c.pl("postId"));
        if (p == null) throw Router.notFound("Post");
        return p;
    }

    /** Fills a post from a NewPostBody; a scheduledDate makes it SCHEDULED, none a DRAFT (or, when sendNow, SENT). */
    static void applyBody(Call c, JsonObject post, JsonObject b, boolean sendNow) {
        Account a = c.acct;
        String text = J.s(b, "text");
        JsonArray attachments = new JsonArray();
        JsonObject selected = J.has(b, "selectedThumbnails") && b.get("selectedThumbnails").isJsonObject()
                ? b.getAsJsonObject("selectedThumbnails") : new JsonObject();
        for (JsonObject given : J.list(b.get("attachments"))) {
            JsonObject stored = J.byKey(a.attachments(), "id", J.l(given, "id"));
            JsonObject att = (stored != null ? stored : given).deepCopy();
            if (J.has(att, "thumbnails") && selected.has(String.valueOf(J.l(att, "id")))) {
                att.getAsJsonObject("thumbnails").addProperty("selectedThumbnailId", selected.get(String.valueOf(J.l(att, "id"))).getAsLong());
            }
            attachments.add(att);
        }
        if ((text == null || text.isBlank()) && attachments.size() == 0) throw Router.invalid("text", "Add text or attachment to continue.");
        List<Long> linkIds = J.longs(b, "linkIds");
        JsonArray nativeShares = J.has(b, "nativeShares") ? b.getAsJsonArray("nativeShares") : new JsonArray();
        if (linkIds.isEmpty() && nativeShares.size() == 0) throw Router.invalid("linkIds", "Please select social accounts");
        for (long id : linkIds) {
            JsonObject link = J.byKey(a.links(), "linkId", id);
            if (link == null || J.b(link, "isRemoval")) throw Router.invalid("linkIds", "unknown account " + id);
        }
        Long scheduled = J.lOrNull(b, "scheduledDate");
        long now = System.currentTimeMillis();
        if (scheduled != null && scheduled < now - 60_000) throw Router.invalid("scheduledDate", "must be in the future");
        post.addProperty("text", text);
        post.add("linkIds", J.el(linkIds));
        post.add("linkSettings", J.has(b, "linkSettings") ? b.get("linkSettings") : new JsonArray());
        post.add("attachments", attachments);
        post.add("nativeShares", nativeShares);
        if (J.has(b, "externalReviewId")) post.addProperty("externalReviewId", J.l(b, "externalReviewId"));
        else if (!post.has("externalReviewId")) post.addProperty("externalReviewId", 0);
        if (J.has(b, "rssItemId")) post.addProperty("rssItemId", J.l(b, "rssItemId"));
        else if (!post.has("rssItemId")) post.add("rssItemId", null);
        if (J.has(b, "resentPostId")) post.addProperty("resentPostId", J.l(b, "resentPostId"));
        for (String k : new String[]{"templated", "pendingApproval", "isFromBusiness", "enrolledCampaignPost"}) {
            if (!post.has(k)) post.addProperty(k, false);
        }
        for (String k : new String[]{"campaigns", "templateTargetNetworkCodes", "linkApprovalStatus"}) J.array(post, k);
        post.addProperty("changedDate", now);
        post.add("scheduledDate", J.el(scheduled));
        post.add("sentDate", null);
        post.add("linkPublishStatus", new JsonArray());
        if (scheduled != null) {
            post.addProperty("status", "SCHEDULED");
        } else if (sendNow) {
            publish(a, post, now);
        } else {
            post.addProperty("status", "DRAFT");
        }
    }

    /** Sends a post to each of its links: SUCCESS where the account is connected, FAILED where it is not. */
    static void publish(Account a, JsonObject post, long when) {
        post.addProperty("status", "SENT");
        post.addProperty("sentDate", when);
        post.addProperty("changedDate", when);
        JsonArray statuses = new JsonArray();
        for (long linkId : J.longs(post, "linkIds")) {
            JsonObject link = J.byKey(a.links(), "linkId", linkId);
            boolean ok = link != null && !J.b(link, "isRemoval") && "CONNECTED".equals(J.s(link, "lastConnectionStatus"));
            statuses.add(J.obj("linkId", linkId, "approval", null, "status", ok ? "SUCCESS" : "FAILED"));
        }
        post.add("linkPublishStatus", statuses);
    }

    /** Scheduled posts whose time has come are sent. */
    static void publishDue(Account a) {
        long now = System.currentTimeMillis();
        for (JsonObject p : a.posts()) {
            if ("SCHEDULED".equals(J.s(p, "status")) && J.has(p, "scheduledDate") && J.l(p, "scheduledDate") <= now) {
                publish(a, p, J.l(p, "scheduledDate"));
            }
        }
    }

    private static Reply validateText(Call c) throws IOException {
        String text = J.s(c.obj(), "text");
        if (text == null) throw Router.invalid("text", "must not be empty");
        String marked = text;
        boolean found = false;
        for (JsonElement t : J.array(c.state().root, "textTriggers")) {
            Matcher m = Pattern.compile("(?i)" + Pattern.quote(t.getAsString())).matcher(marked);
            if (m.find()) {
                found = true;
                marked = m.replaceAll(x -> Matcher.quoteReplacement("<mark>" + x.group() + "</mark>"));
            }
        }
        return Reply.json(J.obj("hasTriggers", found, "text", marked));
    }

    /** A preview from what the server knows of the URL: an RSS item, a review being shared, or the page's host. */
    static JsonObject linkPreview(Call c, String url) {
        for (JsonObject item : c.state().rssItems()) {
            if (url.equalsIgnoreCase(J.s(item, "link"))) {
                return J.obj("title", J.s(item, "title"), "description", J.s(item, "description"), "image", J.s(item, "mediaContentImageUrl"),
                        "domain", host(url), "network", null, "url", url, "type", "ARTICLE");
            }
        }
        Matcher m = Pattern.compile("/external-reviews/(\\d+)/share").matcher(url);
        if (m.find()) {
            JsonObject review = J.byKey(c.acct.reviews(), "reviewId", Long.parseLong(m.group(1)));
            if (review != null) {
                return J.obj("title", "Review from " + J.s(review, "reviewerName"), "description", J.s(review, "text"),
                        "image", null, "domain", host(url), "network", J.s(review, "providerCode"), "url", url, "type", "REVIEW");
            }
        }
        String host = host(url);
        return J.obj("title", host, "description", "", "image", null, "domain", host, "network", SocialRoutes.networkOf(url),
                "url", url, "type", "LINK");
    }

    static String host(String url) {
        try {
            String h = URI.create(url.matches("(?i)^https?://.*") ? url : "https://" + url).getHost();
            return h == null ? url : h.toLowerCase(Locale.ROOT).replaceFirst("^www\\.", "");
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    // ---- attachments ----

    private static Reply upload(Call c) throws IOException {
        String type = c.p("attachmentType").toUpperCase(Locale.ROOT);
        if (!type.equals("IMAGE") && !type.equals("VIDEO")) throw Router.invalid("attachmentType", "must be IMAGE or VIDEO");
        Part file = null;
        for (Part p : c.parts()) if ("file".equals(p.name)) file = p;
        if (file == null || file.data.length == 0) throw Router.invalid("file", "no file was sent");
        long id = c.state().nextId();
        c.state().files.put(id, file.data);
        c.state().fileTypes.put(id, file.contentType != null ? file.contentType : type.equals("IMAGE") ? "image/jpeg" : "video/mp4");
        JsonObject att = J.obj("id", id, "type", type, "contentLength", file.data.length, "uuid", UUID.randomUUID().toString(),
                "durationSec", 0, "date_added", System.currentTimeMillis());
        if (type.equals("VIDEO")) {
            att.add("thumbnails", J.obj("thumbnailIds", new JsonArray(), "selectedThumbnailId", 0, "uploadedManuallyThumbnailId", 0));
        }
        c.acct.array("attachments").add(att);
        return Reply.json(att);
    }

    static JsonObject attachment(Account a, long id) {
        JsonObject att = J.byKey(a.attachments(), "id", id);
        if (att == null) throw Router.notFound("Attachment");
        return att;
    }

    /** Uploaded bytes under this id, else a placeholder image of the asked size. */
    static Reply file(Call c, long id, int w, int h) {
        byte[] data = c.state().files.get(id);
        if (data != null) return Reply.bytes(data, c.state().fileTypes.getOrDefault(id, "application/octet-stream"));
        return Reply.bytes(BackendServer.placeholderPng(Math.min(w, 1024), Math.min(h, 1024), id), "image/png");
    }

    // ---- campaigns ----

    private static JsonObject campaignCompany(Call c) {
        JsonObject co = J.byKey(c.acct.campaignCompanies(), "tpoId", c.pl("tpoId"));
        if (co == null) throw Router.notFound("Company");
        return co;
    }

    private static JsonObject campaignOut(JsonObject camp) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "autoPost", "enrolledLinkIds", "startDate", "endDate", "status", "updatedBy"}) {
            o.add(k, camp.has(k) ? camp.get(k).deepCopy() : null);
        }
        return o;
    }

    /** Enrolling links in a campaign schedules the campaign's posts on them; enrolling none takes the unsent ones back. */
    private static Reply enroll(Call c) throws IOException {
        campaignCompany(c);
        JsonObject camp = J.byKey(c.acct.campaigns(), "id", c.pl("campaignId"));
        if (camp == null || J.l(camp, "tpoId") != c.pl("tpoId")) throw Router.notFound("Campaign");
        if (J.l(camp, "endDate") <= System.currentTimeMillis()) throw new Fail(400, "CampaignEnded", "The campaign has ended");
        JsonObject b = c.obj();
        List<Long> linkIds = J.longs(b, "enrolledLinkIds");
        for (long id : linkIds) {
            if (J.byKey(c.acct.links(), "linkId", id) == null) throw Router.invalid("enrolledLinkIds", "unknown account " + id);
        }
        camp.addProperty("autoPost", J.b(b, "autoPost"));
        camp.add("enrolledLinkIds", J.el(linkIds));
        long now = System.currentTimeMillis();
        JsonArray posts = c.acct.array("posts");
        for (JsonObject cp : J.list(camp, "posts")) {
            JsonObject existing = null;
            for (JsonObject p : c.acct.posts()) {
                if (J.longs(p, "campaigns").contains(J.l(camp, "id")) && J.l(cp, "id") == J.l(p, "campaignPostId")) existing = p;
            }
            if (existing != null && !"SCHEDULED".equals(J.s(existing, "status"))) continue;
            if (linkIds.isEmpty() || J.l(cp, "scheduledDate") <= now) {
                if (existing != null) J.removeByKey(posts, "id", J.l(existing, "id"));
                continue;
            }
            if (existing == null) {
                existing = J.obj("id", c.state().nextId(), "campaignPostId", J.l(cp, "id"), "status", "SCHEDULED",
                        "text", J.s(cp, "text"), "scheduledDate", J.l(cp, "scheduledDate"), "sentDate", null,
                        "attachments", J.array(cp, "attachments").deepCopy(), "campaigns", J.el(List.of(J.l(camp, "id"))),
                        "enrolledCampaignPost", true, "templated", false, "pendingApproval", false, "isFromBusiness", true,
                        "externalReviewId", 0, "rssItemId", null, "nativeShares", new JsonArray(), "linkSettings", new JsonArray(),
                        "linkApprovalStatus", new JsonArray(), "linkPublishStatus", new JsonArray(),
                        "templateTargetNetworkCodes", new JsonArray(), "resentPostId", null);
                posts.add(existing);
            }
            existing.add("linkIds", J.el(linkIds));
            existing.addProperty("changedDate", now);
        }
        return Reply.ok();
    }

    // ---- templates ----

    private static JsonObject templateCompany(Call c) {
        JsonObject co = J.byKey(c.acct.templateCompanies(), "tpoId", c.pl("tpoId"));
        if (co == null) throw Router.notFound("Company");
        return co;
    }

    private static JsonObject template(Call c) {
        templateCompany(c);
        JsonObject t = J.byKey(c.acct.templates(), "id", c.pl("templateId"));
        if (t == null || J.l(t, "tpoId") != c.pl("tpoId") || !"template".equals(J.s(t, "type"))) throw Router.notFound("Template");
        return t;
    }

    private static Reply listTemplates(Call c) {
        templateCompany(c);
        long tpoId = c.pl("tpoId");
        String q = c.q("q");
        Long folderId = c.q("folderId") == null || c.q("folderId").isEmpty() ? null : Long.valueOf(c.q("folderId"));
        List<Long> tagIds = new ArrayList<>();
        for (String t : c.qs("tagId")) tagIds.add(Long.valueOf(t));
        boolean searching = (q != null && !q.isBlank()) || !tagIds.isEmpty();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.acct.templates()) {
            if (J.l(t, "tpoId") != tpoId) continue;
            boolean folder = "folder".equals(J.s(t, "type"));
            if (searching) {
                // a search looks through every folder and lists templates only
                if (folder) continue;
                if (folderId != null && !folderId.equals(J.lOrNull(t, "folderId"))) continue;
                if (q != null && !q.isBlank()) {
                    String needle = q.toLowerCase(Locale.ROOT);
                    String hay = (J.s(t, "name") + " " + J.s(t, "text") + " " + J.s(t, "summary")).toLowerCase(Locale.ROOT);
                    if (!hay.contains(needle)) continue;
                }
                if (!tagIds.isEmpty() && J.longs(t, "tagIds").stream().noneMatch(tagIds::contains)) continue;
            } else if (!java.util.Objects.equals(folderId, J.lOrNull(t, "folderId"))) {
                continue;
            }
            out.add(templateOut(c.acct, t, false));
        }
        out.sort(Comparator.comparing((JsonObject t) -> !"folder".equals(J.s(t, "type"))).thenComparing(t -> J.s(t, "name")));
        return Router.page(c, out, 20);
    }

    private static JsonObject templateOut(Account a, JsonObject t, boolean details) {
        JsonObject o = t.deepCopy();
        JsonArray tags = new JsonArray();
        for (long tagId : J.longs(t, "tagIds")) {
            JsonObject tag = J.byKey(a.templateTags(), "id", tagId);
            if (tag != null) tags.add(J.s(tag, "name"));
        }
        o.add("tags", tags);
        List<JsonObject> atts = J.list(t, "attachments");
        o.addProperty("hasImageAttachment", atts.stream().anyMatch(x -> "IMAGE".equals(J.s(x, "type"))));
        o.addProperty("previewAttachmentId", atts.isEmpty() ? 0 : J.l(atts.get(0), "id"));
        o.addProperty("isVideoThumbnail", !atts.isEmpty() && "VIDEO".equals(J.s(atts.get(0), "type")));
        if ("folder".equals(J.s(t, "type"))) {
            o.addProperty("folderName", J.s(t, "name"));
            int n = 0;
            for (JsonObject x : a.templates()) if (J.l(t, "id") == J.l(x, "folderId")) n++;
            o.addProperty("templateCount", n);
        }
        if (!details) o.remove("attachments");
        return o;
    }
}
