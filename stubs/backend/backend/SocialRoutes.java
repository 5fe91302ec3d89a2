// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// Social accounts: links and their badge, connecting Facebook / Google Business / YouTube / Twitter /
// LinkedIn / manual links, publishers and publisher requests, social discoveries, attestation, Google
// Business locations, and the Google Business Information API the app calls directly.
package backend;

import backend.BackendState.Account;
import backend.Router.Auth;
import backend.Router.Call;
import backend.Router.Fail;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class SocialRoutes {
    static final List<String> CONNECTABLE = Arrays.asList("GMB", "FB", "LI", "TW", "YT", "IG");

    private SocialRoutes() {
    }

    static void register(Router r) {
        // ---- links ----
        r.add("GET", "SM/links", SocialRoutes::links);
        r.add("GET", "SM/links/badge", c -> {
            boolean connected = false, disconnected = false;
            for (JsonObject l : c.acct.links()) {
                if (J.b(l, "isRemoval") || !CONNECTABLE.contains(J.s(l, "networkCode")) || J.b(l, "isManual")) continue;
                String s = J.s(l, "lastConnectionStatus");
                if ("CONNECTED".equals(s) && (!l.has("lastPermissionsSufficient") || J.b(l, "lastPermissionsSufficient"))) connected = true;
                else disconnected = true;
            }
            return Reply.json(J.obj("hasConnected", connected, "hasDisconnected", disconnected));
        });
        r.add("PUT", "SM/links/mortgage-related", c -> {
            JsonArray items = c.array();
            for (JsonElement e : items) link(c.acct, J.l(e.getAsJsonObject(), "linkId"));
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                link(c.acct, J.l(o, "linkId")).addProperty("isMortgageRelated", J.b(o, "isMortgageRelated"));
            }
            return Reply.ok();
        });
        r.add("POST", "SM/link", SocialRoutes::addManualLink);
        r.add("PUT", "SM/link/{linkId}", c -> {
            // removing asks the company to remove the account (pending removal); false takes the request back
            JsonObject link = link(c.acct, c.pl("linkId"));
            if (J.b(link, "isRemoval")) throw new Fail(400, "LinkRemoved", "The account was already removed");
            link.addProperty("isRemovalRequested", J.b(c.obj(), "isRemoval"));
            return Reply.json(linkOut(c.acct, link));
        });
        r.add("POST", "SM/connect/partner", c -> {
            Boolean active = c.qb("active");
            if (active == null) throw Router.invalid("active", "must be true or false");
            int n = 0;
            for (JsonObject l : c.acct.links()) {
                if (J.has(l, "partner")) {
                    l.getAsJsonObject("partner").addProperty("active", active);
                    n++;
                }
            }
            if (n == 0) throw new Fail(400, "NoPartner", "No account is shared with a partner");
            return Reply.ok();
        });

        // ---- connecting accounts ----
        r.add("POST", "SM/connect/facebook", c -> {
            String token = J.s(c.obj(), "token");
            if (token == null || token.isBlank()) throw Router.invalid("token", "must not be empty");
            List<Long> ids = new ArrayList<>();
            for (JsonObject page : J.list(c.state().outside(), "facebookPages")) {
                ids.add(J.l(upsertLink(c, "FB", J.s(page, "name"), J.s(page, "link")), "linkId"));
            }
            return Reply.json(J.obj("errorOccured", false, "shouldLogout", false, "socialMediaLinkIds", ids));
        });
        r.add("GET", "SM/connect/youtube-direct", c -> {
            if (c.q("code") == null || c.q("code").isBlank()) throw Router.invalid("code", "must not be empty");
            return Reply.json(connectResponse(List.of(J.l(connectYoutube(c), "linkId"))));
        });
        r.add("POST", "SM/googlemb/locations", c -> {
            if (c.q("code") == null || c.q("code").isBlank()) throw Router.invalid("code", "must not be empty");
            return Reply.json(connectResponse(connectLocations(c, c.obj())));
        });
        r.add("POST", "SM/connect/googlemb/finish", c -> Reply.json(connectResponse(connectLocations(c, c.obj()))));
        r.add("POST", "SM/reconnect/googlemb/finish", c -> {
            JsonObject link = link(c.acct, J.l(c.obj(), "linkId"));
            link.addProperty("lastConnectionStatus", "CONNECTED");
            link.addProperty("lastPermissionsSufficient", true);
            return Reply.ok();
        });
        r.add("GET", "SM/googlemb/connected-locations-cached", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cl : c.acct.connectedLocations()) {
                JsonObject link = J.byKey(c.acct.links(), "linkId", J.l(cl, "linkId"));
                JsonObject loc = googleLocation(c, J.s(cl, "name"));
                if (link == null || J.b(link, "isRemoval") || loc == null) continue;
                out.add(myBusinessLocation(J.l(cl, "linkId"), loc, true));
            }
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/googlemb/locations", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject loc : J.list(c.state().outside().getAsJsonObject("googleBusiness"), "locations")) {
                JsonObject cl = J.byKey(c.acct.connectedLocations(), "name", J.s(loc, "name"));
                out.add(myBusinessLocation(cl == null ? 0 : J.l(cl, "linkId"), loc, cl != null));
            }
            return Reply.json(J.arr(out));
        });
        // Google Business Profile Business Information API (its own host, Bearer token, no cookies)
        r.add("GET", "/v1/accounts/{googleId}/locations", Auth.BEARER, SocialRoutes::googleAccountLocations);
        // web connect pages the app opens in a WebView (session cookies copied into it)
        r.add("GET", "/connect/twitter", c -> webConnect(c, "TW", "oauth_token", "oauth_verifier"));
        r.add("GET", "/connect/linkedin", c -> webConnect(c, "LI", "code", "state"));
        r.add("GET", "SM/connect/youtube", c -> webConnect(c, "YT", "code", "state"));
        r.add("GET", "SM/connect/googlemb", c -> webConnect(c, "GMB", "code", "state"));

        // ---- publishers and publisher requests ----
        r.add("GET", "SM/posts/publishers/requests", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject req : c.acct.publisherRequests()) out.add(requestOut(c.acct, req));
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/publishers/requests/badge", c -> Reply.json(J.obj("count", c.acct.publisherRequests().size())));
        r.add("PUT", "SM/posts/publishers/requests/{id}/accept", c -> {
            JsonObject req = request(c);
            long userId = J.l(req, "requestorTpoIndividualContactId");
            long tpoId = J.l(req, "tpoId");
            JsonObject company = J.byKey(c.acct.publisherCompanies(), "tpoId", tpoId);
            if (company == null) {
                company = J.obj("tpoId", tpoId, "companyName", J.s(req, "requestorCompanyName"), "users", new JsonArray());
                c.acct.array("publisherCompanies").add(company);
            }
            if (J.byKey(J.list(company, "users"), "userId", userId) == null) {
                J.array(company, "users").add(J.obj("userId", userId, "fullName", J.s(req, "requestorName")));
            }
            grant(c.acct, J.l(req, "linkId"), userId, tpoId);
            J.removeByKey(c.acct.array("publisherRequests"), "id", J.l(req, "id"));
            return Reply.ok();
        });
        r.add("PUT", "SM/posts/publishers/requests/{id}/decline", c -> {
            JsonObject req = request(c);
            J.removeByKey(c.acct.array("publisherRequests"), "id", J.l(req, "id"));
            return Reply.ok();
        });
        r.add("GET", "SM/posts/publishers/links/{linkId}/users", c -> {
            link(c.acct, c.pl("linkId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject lu : c.acct.linkUsers()) {
                if (J.l(lu, "linkId") != c.pl("linkId")) continue;
                JsonObject company = J.byKey(c.acct.publisherCompanies(), "tpoId", J.l(lu, "tpoId"));
                JsonObject user = company == null ? null : J.byKey(J.list(company, "users"), "userId", J.l(lu, "userId"));
                out.add(J.obj("postPublisherCompany", J.obj("companyName", company == null ? null : J.s(company, "companyName"),
                        "tpoId", J.l(lu, "tpoId")), "fullName", user == null ? null : J.s(user, "fullName"), "userId", J.l(lu, "userId")));
            }
            return Reply.json(J.arr(out));
        });
        r.add("POST", "SM/posts/publishers/links/{linkId}/users", c -> {
            link(c.acct, c.pl("linkId"));
            List<Long> userIds = J.longs(c.obj(), "userIds");
            if (userIds.isEmpty()) throw Router.invalid("userIds", "must not be empty");
            for (long userId : userIds) {
                if (companyOf(c.acct, userId) == null) throw Router.invalid("userIds", "unknown user " + userId);
            }
            for (long userId : userIds) grant(c.acct, c.pl("linkId"), userId, J.l(companyOf(c.acct, userId), "tpoId"));
            return Reply.ok();
        });
        r.add("DELETE", "SM/posts/publishers/links/{linkId}/users/{userId}", c -> {
            JsonArray a = c.acct.array("linkUsers");
            for (int i = 0; i < a.size(); i++) {
                JsonObject lu = a.get(i).getAsJsonObject();
                if (J.l(lu, "linkId") == c.pl("linkId") && J.l(lu, "userId") == c.pl("userId")) {
                    a.remove(i);
                    return Reply.ok();
                }
            }
            throw Router.notFound("Publisher");
        });
        r.add("GET", "SM/posts/publishers/links/{linkId}/count", c -> {
            link(c.acct, c.pl("linkId"));
            return Reply.json(J.obj("count", publishers(c.acct, c.pl("linkId"))));
        });
        r.add("GET", "SM/posts/publishers/links/{linkId}/companies", c -> {
            link(c.acct, c.pl("linkId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject co : c.acct.publisherCompanies()) out.add(J.obj("companyName", J.s(co, "companyName"), "tpoId", J.l(co, "tpoId")));
            return Reply.json(J.arr(out));
        });
        r.add("GET", "SM/posts/publishers/links/{linkId}/companies/{tpoId}/available-users", c -> {
            link(c.acct, c.pl("linkId"));
            JsonObject company = J.byKey(c.acct.publisherCompanies(), "tpoId", c.pl("tpoId"));
            if (company == null) throw Router.notFound("Company");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : J.list(company, "users")) {
                if (!granted(c.acct, c.pl("linkId"), J.l(u, "userId"))) {
                    out.add(J.obj("fullName", J.s(u, "fullName"), "userId", J.l(u, "userId")));
                }
            }
            return Reply.json(J.arr(out));
        });

        // ---- social discoveries and attestation ----
        r.add("GET", "L/social-discoveries/actionable", c -> Router.list(c.acct.discoveries()));
        r.add("PUT", "L/social-discoveries/{discoveryId}/confirmation", c -> {
            JsonObject d = discovery(c);
            String network = J.s(d, "networkId");
            JsonObject link = newLink(c, network != null && !network.isBlank() ? network : networkOf(J.s(d, "webLink")),
                    J.s(d, "title"), J.s(d, "webLink"));
            link.addProperty("isManual", true);
            link.addProperty("lastConnectionStatus", "NOT_CONNECTED");
            J.removeByKeyString(c.acct.array("discoveries"), "id", J.s(d, "id"));
            return Reply.ok();
        });
        r.add("PUT", "L/social-discoveries/{discoveryId}/dismissal", c -> {
            JsonObject d = discovery(c);
            J.removeByKeyString(c.acct.array("discoveries"), "id", J.s(d, "id"));
            return Reply.ok();
        });
        r.add("GET", "L/social-discoveries/discoveryattestationstatus", c -> Reply.json(J.obj("value", J.b(c.acct.attestation(), "attested"))));
        r.add("POST", "L/social-discoveries/discoveryattestationstatus", c -> {
            c.acct.attestation().addProperty("attested", true);
            c.acct.attestation().addProperty("attestedDate", System.currentTimeMillis());
            return Reply.ok();
        });
        r.add("GET", "L/social-discoveries/attestation/text", c -> Reply.json(J.obj("value", J.s(c.acct.attestation(), "text"))));
    }

    // ---- links ----

    private static Reply links(Call c) {
        Boolean includeRemoved = c.qb("includeRemoved");
        Boolean publishable = c.qb("publishable");
        Boolean publishableTypes = c.qb("publishableTypes");
        Boolean mortgageRelated = c.qb("mortgageRelated");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : c.acct.links()) {
            String network = J.s(l, "networkCode");
            if (!Boolean.TRUE.equals(includeRemoved) && J.b(l, "isRemoval")) continue;
            if (Boolean.TRUE.equals(publishable) && (!CONNECTABLE.contains(network) || J.b(l, "isManual"))) continue;
            if (Boolean.TRUE.equals(publishableTypes) && !CONNECTABLE.contains(network)) continue;
            if (Boolean.TRUE.equals(mortgageRelated) && "FB".equals(network) && !J.b(l, "isMortgageRelated")) continue;
            out.add(linkOut(c.acct, l));
        }
        out.sort(Comparator.comparing((JsonObject l) -> CONNECTABLE.contains(J.s(l, "networkCode"))
                ? CONNECTABLE.indexOf(J.s(l, "networkCode")) : 99).thenComparing(l -> String.valueOf(J.s(l, "name"))));
        return Reply.json(J.arr(out));
    }

    static JsonObject link(Account a, long linkId) {
        JsonObject l = J.byKey(a.links(), "linkId", linkId);
        if (l == null) throw Router.notFound("Account " + linkId);
        return l;
    }

    /** A link as SocialLink, with every key filled and the counts computed. */
    static JsonObject linkOut(Account a, JsonObject l) {
        JsonObject o = l.deepCopy();
        long id = J.l(l, "linkId");
        Object[] defaults = {"name", null, "link", null, "networkCode", "OT", "lastConnectionStatus", "NOT_CONNECTED",
                "lastPermissionsSufficient", true, "isManual", false, "isRemoval", false, "isRemovalRequested", false,
                "isRemovedFromSourceSystem", false, "isMortgageRelated", null, "isNmlsLink", false, "isEditable", true,
                "monitoringStatus", "ACTIVE", "isMonitoringActive", true, "publisherStatus", null,
                "sourceSystemCode", J.s(l, "networkCode"), "profilePictureUrl", null, "reviewLinkId", 0, "externalReference", null,
                "referenceId", null, "partner", null, "uiId", "link-" + id, "isBase", false, "rssLink", null};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!o.has((String) defaults[i])) o.add((String) defaults[i], J.el(defaults[i + 1]));
        }
        o.addProperty("publishersCount", publishers(a, id));
        boolean unread = false;
        for (JsonObject t : a.threads()) {
            if (J.l(t, "linkId") == id) unread |= TaskRoutes.threadUnread(t);
        }
        o.addProperty("hasNewMessages", unread);
        return o;
    }

    static JsonObject newLink(Call c, String network, String name, String url) {
        JsonObject l = J.obj("linkId", c.state().nextId(), "name", name, "link", url, "networkCode", network,
                "lastConnectionStatus", "CONNECTED", "lastPermissionsSufficient", true, "isManual", false, "isRemoval", false,
                "isRemovalRequested", false, "isMortgageRelated", null, "createdDate", System.currentTimeMillis());
        c.acct.array("links").add(l);
        return l;
    }

    /** Connecting an account the LO already has reconnects it; otherwise a new connected link is made. */
    static JsonObject upsertLink(Call c, String network, String name, String url) {
        for (JsonObject l : c.acct.links()) {
            if (network.equals(J.s(l, "networkCode")) && url != null && sameUrl(url, J.s(l, "link"))) {
                l.addProperty("lastConnectionStatus", "CONNECTED");
                l.addProperty("lastPermissionsSufficient", true);
                l.addProperty("isRemoval", false);
                l.addProperty("isManual", false);
                l.addProperty("name", name);
                return l;
            }
        }
        return newLink(c, network, name, url);
    }

    static boolean sameUrl(String a, String b) {
        if (a == null || b == null) return false;
        return norm(a).equals(norm(b));
    }

    private static String norm(String u) {
        return u.toLowerCase(Locale.ROOT).replaceFirst("^https?://", "").replaceFirst("^www\\.", "").replaceAll("/+$", "");
    }

    static String networkOf(String url) {
        String h = url == null ? "" : PostRoutes.host(url);
        if (h.endsWith("facebook.com") || h.endsWith("fb.com")) return "FB";
        if (h.endsWith("linkedin.com")) return "LI";
        if (h.endsWith("twitter.com") || h.equals("x.com")) return "TW";
        if (h.endsWith("youtube.com") || h.equals("youtu.be")) return "YT";
        if (h.endsWith("instagram.com")) return "IG";
        if (h.equals("g.page") || h.startsWith("maps.google.") || h.startsWith("business.google.") || h.equals("goo.gl")) return "GMB";
        if (h.endsWith("zillow.com")) return "ZLW";
        if (h.endsWith("yelp.com")) return "YLP";
        return "OT";
    }

    private static Reply addManualLink(Call c) throws IOException {
        String url = J.s(c.obj(), "link");
        if (url == null || url.isBlank()) throw Router.invalid("link", "Please enter a link");
        url = url.trim();
        if (!url.matches("(?i)^https?://.*")) url = "https://" + url;
        if (!url.matches("(?i)^https?://[^\\s/]+\\.[^\\s]+$")) throw Router.invalid("link", "is not a valid link");
        for (JsonObject l : c.acct.links()) {
            if (sameUrl(url, J.s(l, "link")) && !J.b(l, "isRemoval")) throw Router.invalid("link", "is already added");
        }
        String name = url.replaceFirst("(?i)^https?://(www\\.)?", "").replaceAll("/+$", "");
        JsonObject l = newLink(c, networkOf(url), name, url);
        l.addProperty("isManual", true);
        l.addProperty("lastConnectionStatus", "NOT_CONNECTED");
        return Reply.json(linkOut(c.acct, l));
    }

    private static JsonObject connectResponse(List<Long> ids) {
        return J.obj("shouldLogout", false, "errorOccured", false, "mortgageRelated", false,
                "socialMediaLinkId", ids.isEmpty() ? null : ids.get(0), "socialMediaLinkIds", ids, "relatedMediaLinks", new JsonArray());
    }

    private static JsonObject connectYoutube(Call c) {
        JsonObject ch = c.state().outside().getAsJsonObject("youtubeChannel");
        return upsertLink(c, "YT", J.s(ch, "name"), J.s(ch, "link"));
    }

    private static JsonObject googleLocation(Call c, String name) {
        return J.byKey(J.list(c.state().outside().getAsJsonObject("googleBusiness"), "locations"), "name", name);
    }

    /** Connects Google Business locations by name (all not yet connected when names is null): one GMB link each. */
    private static List<Long> connectLocations(Call c, JsonObject body) {
        List<String> names = new ArrayList<>();
        if (body != null && J.has(body, "names")) for (JsonElement e : body.getAsJsonArray("names")) names.add(e.getAsString());
        if (body != null && names.isEmpty()) throw Router.invalid("names", "select at least one location");
        if (body == null) {
            for (JsonObject loc : J.list(c.state().outside().getAsJsonObject("googleBusiness"), "locations")) {
                if (J.byKey(c.acct.connectedLocations(), "name", J.s(loc, "name")) == null) names.add(J.s(loc, "name"));
            }
        }
        List<Long> ids = new ArrayList<>();
        for (String name : names) {
            JsonObject loc = googleLocation(c, name);
            if (loc == null) throw Router.invalid("names", "unknown location " + name);
        }
        for (String name : names) {
            JsonObject loc = googleLocation(c, name);
            JsonObject cl = J.byKey(c.acct.connectedLocations(), "name", name);
            String url = J.has(loc, "metadata") ? J.s(loc.getAsJsonObject("metadata"), "mapsUrl") : null;
            JsonObject link;
            if (cl != null && J.byKey(c.acct.links(), "linkId", J.l(cl, "linkId")) != null) {
                link = link(c.acct, J.l(cl, "linkId"));
                link.addProperty("lastConnectionStatus", "CONNECTED");
                link.addProperty("lastPermissionsSufficient", true);
                link.addProperty("isRemoval", false);
            } else {
                link = newLink(c, "GMB", J.s(loc, "title"), url);
                J.removeByKeyString(c.acct.array("connectedLocations"), "name", name);
                c.acct.array("connectedLocations").add(J.obj("linkId", J.l(link, "linkId"), "name", name));
            }
            ids.add(J.l(link, "linkId"));
        }
        return ids;
    }

    private static JsonObject myBusinessLocation(long linkId, JsonObject loc, boolean added) {
        JsonObject location = loc.deepCopy();
        location.addProperty("locationName", J.s(loc, "title"));
        // the app's backend names a service area's place "name", where Google's API says "placeName"
        JsonObject area = J.has(location, "serviceArea") ? location.getAsJsonObject("serviceArea") : null;
        if (J.has(area, "places")) {
            for (JsonObject place : J.list(area.getAsJsonObject("places"), "placeInfos")) place.add("name", place.remove("placeName"));
        }
        return J.obj("linkId", linkId, "raw", J.obj("location", location, "attributes", new JsonArray(), "media", new JsonArray()),
                "alreadyAdded", added);
    }

    /** GET accounts/{googleId}/locations?readMask=a,b: the Google account's locations, only the fields asked for. */
    private static Reply googleAccountLocations(Call c) {
        JsonObject g = c.state().outside().getAsJsonObject("googleBusiness");
        String account = J.s(g, "accountId");
        if (account != null && !account.equals(c.p("googleId")) && !("accounts/" + c.p("googleId")).equals(account)) {
            return Reply.json(new JsonObject());
        }
        String mask = c.q("readMask");
        // When readMask is absent this stub falls back to a fixed list of fields, whereas Google's
        // Business Information API requires readMask on a locations list request and rejects a
        // request without it.
        List<String> fields = mask == null ? List.of("name", "title", "phoneNumbers", "serviceArea") : Arrays.asList(mask.split(","));
        JsonArray out = new JsonArray();
        // Every location is returned in one response and any pageSize or pageToken query parameter
        // is ignored, with no nextPageToken in the reply, unlike Google's API, which pages its
        // locations list.
        for (JsonObject loc : J.list(g, "locations")) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                // Each mask path is matched only as a top-level key of the stored location, so a
                // nested path such as one naming a field inside metadata is silently dropped,
                // while Google's API accepts subfield paths in a read mask and returns just that
                // subfield.
                f = f.trim();
                if (f.equals("phoneNumbers")) o.add(f, J.obj("primaryPhone", J.s(loc, "primaryPhone")));
                else if (loc.has(f)) o.add(f, loc.get(f).deepCopy());
            }
            out.add(o);
        }
        return Reply.json(J.obj("locations", out));
    }

    /** The provider's sign-in page: first visit redirects back with the provider's grant, the second connects the account. */
    private static Reply webConnect(Call c, String network, String grantKey, String secondKey) {
        if (c.q(grantKey) == null) {
            // the provider sends the user back to the fixed callback URL with its grant only
            String path = c.ex.getRequestURI().getRawPath();
            String grant = c.state().newToken();
            return Reply.html(302, "").header("Location", c.origin() + path + "?" + grantKey + "=" + grant + "&" + secondKey + "="
                    + URLEncoder.encode(c.state().newToken().substring(0, 8), StandardCharsets.UTF_8));
        }
        List<Long> ids = new ArrayList<>();
        if (network.equals("GMB")) {
            ids.addAll(connectLocations(c, null));
        } else if (network.equals("YT")) {
            ids.add(J.l(connectYoutube(c), "linkId"));
        } else {
            JsonObject acc = c.state().outside().getAsJsonObject("webAccounts").getAsJsonObject(network);
            ids.add(J.l(upsertLink(c, network, J.s(acc, "name"), J.s(acc, "link")), "linkId"));
        }
        return Reply.html(200, "<html><body><h1>Login Successful</h1><p>Connected account(s) " + ids + "</p></body></html>");
    }

    // ---- publishers ----

    static int publishers(Account a, long linkId) {
        int n = 0;
        for (JsonObject lu : a.linkUsers()) if (J.l(lu, "linkId") == linkId) n++;
        return n;
    }

    private static boolean granted(Account a, long linkId, long userId) {
        for (JsonObject lu : a.linkUsers()) if (J.l(lu, "linkId") == linkId && J.l(lu, "userId") == userId) return true;
        return false;
    }

    private static void grant(Account a, long linkId, long userId, long tpoId) {
        if (!granted(a, linkId, userId)) a.array("linkUsers").add(J.obj("linkId", linkId, "userId", userId, "tpoId", tpoId));
    }

    private static JsonObject companyOf(Account a, long userId) {
        for (JsonObject co : a.publisherCompanies()) if (J.byKey(J.list(co, "users"), "userId", userId) != null) return co;
        return null;
    }

    private static JsonObject request(Call c) {
        JsonObject req = J.byKey(c.acct.publisherRequests(), "id", c.pl("id"));
        if (req == null) throw Router.notFound("Request");
        return req;
    }

    private static JsonObject requestOut(Account a, JsonObject req) {
        JsonObject link = J.byKey(a.links(), "linkId", J.l(req, "linkId"));
        return J.obj("id", J.l(req, "id"), "linkId", J.l(req, "linkId"),
                "networkCode", link == null ? null : J.s(link, "networkCode"), "linkName", link == null ? null : J.s(link, "name"),
                "link", link == null ? null : J.s(link, "link"), "requestorName", J.s(req, "requestorName"),
                "requestorCompanyName", J.s(req, "requestorCompanyName"),
                "requestorTpoIndividualContactId", J.l(req, "requestorTpoIndividualContactId"),
                "profilePictureUrl", J.s(req, "profilePictureUrl"));
    }

    private static JsonObject discovery(Call c) {
        JsonObject d = J.byKey(c.acct.discoveries(), "id", c.p("discoveryId"));
        if (d == null) throw Router.notFound("Discovery");
        return d;
    }
}
