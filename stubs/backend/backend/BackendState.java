// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// The in-memory state every route reads and changes, seeded from seed.json. Entities are kept as Gson
// JsonObjects shaped like the app's models (their @SerializedName keys), plus a few server-side keys.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendState {
    static final String SEED_PATH = "stubs/backend/backend/seed.json";
    private static final Pattern RELATIVE_TIME = Pattern.compile("^now(?:([+-])(\\d+)([dhm]))?$");

    final JsonObject root;
    /** Session token (the SESSION cookie's value) to username. */
    final Map<String, String> sessions = new LinkedHashMap<>();
    /** Uploaded bytes and their content type, by attachment / image / thumbnail id. */
    final Map<Long, byte[]> files = new LinkedHashMap<>();
    final Map<Long, String> fileTypes = new LinkedHashMap<>();
    /** SMS messages the server "sent": {phoneNumber, code, purpose, requestId}. */
    final List<JsonObject> sentSms = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;
    /**
     * The oldest app version served ("1.27.0"; null: any): a call whose MOBILE-VERSION header names an
     * older one, or one that can't be read, is refused with errorCode MobileVersionRejected.
     */
    public volatile String minimumMobileVersion;

    BackendState(JsonObject seed) {
        this.root = seed;
        resolveTimes(root, System.currentTimeMillis());
        JsonObject seededAccounts = root.has("accounts") ? root.getAsJsonObject("accounts") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seededAccounts.entrySet()) {
            accounts.put(e.getKey(), new Account(e.getValue().getAsJsonObject()));
        }
    }

    static BackendState fromSeed() {
        return new BackendState(J.parse(readSeed()).getAsJsonObject());
    }

    /** The seed comes from the class path (backend/seed.json) or the file next to the sources. */
    static String readSeed() {
        try (InputStream in = BackendState.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        List<Path> candidates = new ArrayList<>();
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) candidates.add(p.resolve(SEED_PATH));
        try {
            Path code = Paths.get(BackendState.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p = code; p != null; p = p.getParent()) candidates.add(p.resolve(SEED_PATH));
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                try {
                    return Files.readString(p);
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + p, e);
                }
            }
        }
        throw new IllegalStateException("seed.json not found (class path backend/seed.json or " + SEED_PATH + ")");
    }

    /** Strings "now", "now+3d", "now-5h", "now+30m" in the seed become epoch milliseconds. */
    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                Long t = time(x.getValue(), now);
                if (t != null) x.setValue(new JsonPrimitive(t));
                else resolveTimes(x.getValue(), now);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Long t = time(a.get(i), now);
                if (t != null) a.set(i, new JsonPrimitive(t));
                else resolveTimes(a.get(i), now);
            }
        }
    }

    private static Long time(JsonElement v, long now) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = RELATIVE_TIME.matcher(v.getAsString());
        if (!m.matches()) return null;
        if (m.group(1) == null) return now;
        long n = Long.parseLong(m.group(2));
        long unit = m.group(3).equals("d") ? 86_400_000L : m.group(3).equals("h") ? 3_600_000L : 60_000L;
        return m.group(1).equals("+") ? now + n * unit : now - n * unit;
    }

    /** "Sends" an SMS: records it (tests read the code from sentSms / lastSmsCode). */
    JsonObject sendSms(String phoneNumber, String code, String purpose, long requestId) {
        JsonObject sms = J.obj("phoneNumber", phoneNumber, "code", code, "purpose", purpose, "requestId", requestId,
                "sentDate", System.currentTimeMillis());
        sentSms.add(sms);
        return sms;
    }

    synchronized long nextId() {
        return nextId++;
    }

    /** Six digits with no leading zero: the app reads the forgot-password code back as an Int. */
    String newCode() {
        return String.valueOf(100_000 + random.nextInt(900_000));
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- getters for tests ----

    /** Stored users: {username, password, phoneNumber, userData{...UserData...}}. */
    public List<JsonObject> users() {
        return J.list(root, "users");
    }

    public JsonObject user(String username) {
        for (JsonObject u : users()) {
            if (username != null && username.equalsIgnoreCase(J.s(u, "username"))) return u;
        }
        return null;
    }

    public Map<String, String> sessions() {
        return sessions;
    }

    public JsonObject env() {
        return root.getAsJsonObject("env");
    }

    /** The NMLS registry registrations check against: {nmlsId, firstName, lastName, driverLicenseNumber, dateOfBirth, postalCode}. */
    public List<JsonObject> nmlsRegistry() {
        return J.list(root, "nmlsRegistry");
    }

    /** Registrations: {id, identityVerificationResult, tpoAction, code, data{RegistrationData}}. */
    public List<JsonObject> registrations() {
        return J.list(root, "registrations");
    }

    /** Forgot password/username requests: {id, kind, username, code, verified}. */
    public List<JsonObject> forgotRequests() {
        return J.list(root, "forgotRequests");
    }

    /** Push tokens registered through PUT session/push: {username, token, platform}. */
    public List<JsonObject> pushTokens() {
        return J.list(root, "pushTokens");
    }

    public List<JsonObject> sentSms() {
        return sentSms;
    }

    /** Code of the last SMS sent to a phone number, or null. */
    public String lastSmsCode(String phoneNumber) {
        for (int i = sentSms.size() - 1; i >= 0; i--) {
            if (digits(phoneNumber).equals(digits(J.s(sentSms.get(i), "phoneNumber")))) return J.s(sentSms.get(i), "code");
        }
        return null;
    }

    /** The outside services the stand-in also plays: facebookPages, googleBusiness, youtubeChannel, webAccounts. */
    public JsonObject outside() {
        return root.getAsJsonObject("outside");
    }

    public List<JsonObject> defaultRssFeeds() {
        return J.list(root, "defaultRssFeeds");
    }

    /** Items of every known feed: RssFeedDetails {id, title, description, link, date, feedUrl}. */
    public List<JsonObject> rssItems() {
        return J.list(root, "rssItems");
    }

    public byte[] file(long id) {
        return files.get(id);
    }

    /** The data of one loan officer, by the NMLS id the paths carry (a new user starts from the seed's newAccount). */
    public synchronized Account account(String nmlsId) {
        return accounts.computeIfAbsent(nmlsId, k -> new Account(root.has("newAccount")
                ? root.getAsJsonObject("newAccount").deepCopy() : new JsonObject()));
    }

    /** Marks a registration as passed and verified (what the company's review does) and creates its user. */
    public synchronized void approveRegistration(long id) {
        JsonObject r = J.byKey(registrations(), "id", id);
        if (r == null) throw new IllegalArgumentException("No registration " + id);
        r.addProperty("identityVerificationResult", "PASSED");
        r.addProperty("tpoAction", "VERIFIED");
        createUserFrom(r.getAsJsonObject("data"));
    }

    JsonObject createUserFrom(JsonObject d) {
        JsonObject existing = user(J.s(d, "username"));
        if (existing != null) return existing;
        long id = nextId();
        JsonObject org = J.obj("id", id, "organizationId", id, "name", J.s(d, "firstName") + " " + J.s(d, "lastName"),
                "nmlsId", J.s(d, "individualNmlsId"), "type", "LO", "appliedForChannelId", 0, "ownershipVerificationRequired", false);
        JsonObject userData = J.obj("id", id, "username", J.s(d, "username"), "firstName", J.s(d, "firstName"),
                "lastName", J.s(d, "lastName"), "email", J.s(d, "email"), "organization", org, "permissions", new JsonArray(),
                "assignedToTerritory", false, "campaignsStatus", null, "crmEnabled", false, "hasInProgressQuestionnaires", false,
                "hasOutstandingRequiredDocuments", false, "hasPendingMcrFilings", false, "hasSocialComplianceIssue", false,
                "nextRequiredScreen", null, "ownershipVerificationRequired", false, "rosterEnabled", false, "saraEnabled", false,
                "wizardCompletionRequired", true);
        JsonObject user = J.obj("username", J.s(d, "username"), "password", J.s(d, "password"),
                "phoneNumber", J.s(d, "phoneNumber"), "userData", userData);
        J.array(root, "users").add(user);
        return user;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** One loan officer's social-media data. Lists are live: the JsonObjects returned are the stored ones. */
    public static final class Account {
        final JsonObject data;

        Account(JsonObject data) {
            this.data = data;
        }

        public List<JsonObject> list(String name) {
            return J.list(data, name);
        }

        public JsonArray array(String name) {
            return J.array(data, name);
        }

        public JsonObject object(String name) {
            if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
            return data.getAsJsonObject(name);
        }

        /** SocialLink objects. */
        public List<JsonObject> links() {
            return list("links");
        }

        /** PostResponse objects (+ changedDate). */
        public List<JsonObject> posts() {
            return list("posts");
        }

        /** Uploaded post attachments (Attachment + thumbnails). */
        public List<JsonObject> attachments() {
            return list("attachments");
        }

        public List<JsonObject> campaignCompanies() {
            return list("campaignCompanies");
        }

        /** Campaign objects (+ tpoId). */
        public List<JsonObject> campaigns() {
            return list("campaigns");
        }

        public List<JsonObject> templateCompanies() {
            return list("templateCompanies");
        }

        /** TemplateTpoDetails objects (+ tpoId, folderId, tagIds). */
        public List<JsonObject> templates() {
            return list("templates");
        }

        /** IdName objects (+ tpoId). */
        public List<JsonObject> templateTags() {
            return list("templateTags");
        }

        /** The user's RSS feeds: RssFeed {title, url, description}. */
        public List<JsonObject> rssFeeds() {
            return list("rssFeeds");
        }

        /** Review objects (+ read, customerId). */
        public List<JsonObject> reviews() {
            return list("reviews");
        }

        public List<JsonObject> reviewSources() {
            return list("reviewSources");
        }

        /** Images reviews can be posted with: {id, deletable, reviewId (null = any review)}. */
        public List<JsonObject> reviewImages() {
            return list("reviewImages");
        }

        /** LoExternalReviewsSettings. */
        public JsonObject reviewSettings() {
            return object("reviewSettings");
        }

        /** Review conversations with companies: {companyNmlsId, reviewId, companyName, linkId, findingId, messages[ReviewMessage + read]}. */
        public List<JsonObject> threads() {
            return list("threads");
        }

        /** Remediations: Task fields + observations, issues, messages[MessageResponse + read]. */
        public List<JsonObject> tasks() {
            return list("tasks");
        }

        /** FindingDetailsResponse objects (+ linkId). */
        public List<JsonObject> findings() {
            return list("findings");
        }

        /** Archived posts: ReviewPost objects (+ commentList). */
        public List<JsonObject> archive() {
            return list("archive");
        }

        /** Companies whose users may publish to the LO's links: {tpoId, companyName, users[{userId, fullName}]}. */
        public List<JsonObject> publisherCompanies() {
            return list("publisherCompanies");
        }

        /** Publishers granted on a link: {linkId, userId, tpoId}. */
        public List<JsonObject> linkUsers() {
            return list("linkUsers");
        }

        /** PublisherRequest objects (+ tpoId). */
        public List<JsonObject> publisherRequests() {
            return list("publisherRequests");
        }

        /** SocialDiscovery objects still to act on. */
        public List<JsonObject> discoveries() {
            return list("discoveries");
        }

        /** {attested, text}. */
        public JsonObject attestation() {
            return object("attestation");
        }

        /** Google Business locations connected to GMB links: {linkId, name}. */
        public List<JsonObject> connectedLocations() {
            return list("connectedLocations");
        }

        /** The ask-for-reviews SMS template: {text, defaultText}. */
        public JsonObject smsReview() {
            return object("smsReview");
        }
    }
}
