// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// Session, environment, forgotten password/username, registration and user settings.
package backend;

import backend.Router.Auth;
import backend.Router.Call;
import backend.Router.Fail;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.regex.Pattern;

final class SessionRoutes {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private SessionRoutes() {
    }

    static void register(Router r) {
        // ---- session ----
        r.add("POST", "session/login", Auth.PUBLIC, SessionRoutes::login);
        r.add("POST", "session/logout", Auth.PUBLIC, c -> {
            String token = sessionToken(c);
            if (token != null) c.state().sessions.remove(token);
            return Reply.ok();
        });
        r.add("PUT", "session/push", c -> {
            JsonObject b = c.obj();
            String token = J.s(b, "token");
            if (token == null || token.isBlank()) throw Router.invalid("token", "must not be empty");
            JsonArray tokens = J.array(c.state().root, "pushTokens");
            J.removeByKeyString(tokens, "token", token);
            tokens.add(J.obj("username", J.s(c.user, "username"), "token", token,
                    "platform", J.has(b, "platform") ? J.s(b, "platform") : "ANDROID", "date", System.currentTimeMillis()));
            return Reply.ok();
        });
        r.add("GET", "env", c -> Reply.json(c.state().env()));
        r.add("GET", "env/public", Auth.PUBLIC, c -> Reply.ok());

        // ---- forgotten password / username ----
        r.add("POST", "forgot/password", Auth.PUBLIC, c -> forgotStart(c, "password"));
        r.add("POST", "forgot/password/{id}/codes/{code}", Auth.PUBLIC, c -> {
            JsonObject req = forgotRequest(c, "password");
            checkCode(req, c.p("code"));
            req.addProperty("verified", true);
            return Reply.ok();
        });
        r.add("POST", "forgot/password/{id}", Auth.PUBLIC, c -> {
            JsonObject req = forgotRequest(c, "password");
            JsonObject b = c.obj();
            if (!J.b(req, "verified") || !J.s(req, "code").equals(J.s(b, "secureCode"))) {
                throw new Fail(422, "InvalidCode", "The verification code is invalid");
            }
            String password = J.s(b, "password");
            if (password == null || password.length() < 6) throw Router.invalid("password", "must be at least 6 characters");
            c.state().user(J.s(req, "username")).addProperty("password", password);
            J.removeByKey(J.array(c.state().root, "forgotRequests"), "id", J.l(req, "id"));
            return Reply.ok();
        });
        r.add("POST", "forgot/username", Auth.PUBLIC, c -> forgotStart(c, "username"));
        r.add("POST", "forgot/username/{id}/codes/{code}", Auth.PUBLIC, c -> {
            JsonObject req = forgotRequest(c, "username");
            checkCode(req, c.p("code"));
            J.removeByKey(J.array(c.state().root, "forgotRequests"), "id", J.l(req, "id"));
            return Reply.json(J.obj("value", J.s(req, "username")));
        });

        // ---- registration ----
        r.add("POST", "los/registrations/validation", Auth.PUBLIC, c -> {
            JsonObject b = c.obj();
            checkFree(c.state(), b);
            if (J.has(b, "password") && J.s(b, "password").length() < 6) throw Router.invalid("password", "must be at least 6 characters");
            return Reply.ok();
        });
        r.add("GET", "los/registrations/individual/validation/{nmlsId}", Auth.PUBLIC, c -> {
            JsonObject person = J.byKey(c.state().nmlsRegistry(), "nmlsId", c.p("nmlsId"));
            if (person == null) throw new Fail(404, "NotFound", "NMLS ID not found");
            return Reply.json(J.obj("firstName", J.s(person, "firstName"), "lastName", J.s(person, "lastName")));
        });
        r.add("POST", "los/registrations", Auth.PUBLIC, SessionRoutes::createRegistration);
        r.add("GET", "los/registrations/{id}", Auth.PUBLIC, c -> Reply.json(registrationResponse(registration(c))));
        r.add("POST", "los/registrations/{id}/codes", Auth.PUBLIC, c -> {
            JsonObject reg = registration(c);
            String code = c.state().newCode();
            reg.addProperty("code", code);
            c.state().sendSms(J.s(reg.getAsJsonObject("data"), "phoneNumber"), code, "registration", J.l(reg, "id"));
            return Reply.ok();
        });
        r.add("POST", "los/registrations/{id}/codes/{code}", Auth.PUBLIC, SessionRoutes::verifyRegistration);

        // ---- user settings; the app sends the new value as a plain text body ----
        r.add("GET", "L/settings/phone", c -> Reply.json(J.obj("value", J.s(c.user, "phoneNumber"))));
        r.add("GET", "L/settings/email", c -> Reply.json(J.obj("value", J.s(c.userData(), "email"))));
        r.add("PUT", "L/settings/email", c -> {
            String email = plain(c);
            if (!EMAIL.matcher(email).matches()) throw Router.invalid("email", "is not a valid email address");
            for (JsonObject u : c.state().users()) {
                if (u != c.user && email.equalsIgnoreCase(J.s(u.getAsJsonObject("userData"), "email"))) {
                    throw Router.invalid("email", "is already in use");
                }
            }
            c.userData().addProperty("email", email);
            return Reply.ok();
        });
        r.add("PUT", "L/settings/phone", c -> {
            String phone = BackendState.digits(plain(c));
            if (phone.length() != 10) throw Router.invalid("phoneNumber", "must have 10 digits");
            c.user.addProperty("phoneNumber", phone);
            return Reply.ok();
        });
        r.add("PUT", "L/settings/password", c -> {
            String password = plain(c);
            if (password.length() < 6) throw Router.invalid("password", "must be at least 6 characters");
            c.user.addProperty("password", password);
            return Reply.ok();
        });
    }

    /** POST session/login {username, password, loginType} → UserData, and the session cookie. */
    private static Reply login(Call c) throws IOException {
        JsonObject b = c.obj();
        String username = J.s(b, "username");
        String password = J.s(b, "password");
        JsonObject user = c.state().user(username == null ? null : username.trim());
        if (user == null || !J.s(user, "password").equals(password)) {
            for (JsonObject reg : c.state().registrations()) {
                JsonObject d = reg.getAsJsonObject("data");
                if (username != null && username.equalsIgnoreCase(J.s(d, "username")) && J.s(d, "password").equals(password)) {
                    throw new Fail(401, "RegistrationPending", "Your registration is waiting for approval");
                }
            }
            throw new Fail(401, "InvalidCredentials", "Invalid username or password");
        }
        String token = c.state().newToken();
        c.state().sessions.put(token, J.s(user, "username"));
        return Reply.json(user.getAsJsonObject("userData"))
                .header("Set-Cookie", BackendServer.SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    static String sessionToken(Call c) {
        for (String h : c.ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(BackendServer.SESSION_COOKIE + "=")) return p.substring(BackendServer.SESSION_COOKIE.length() + 1);
            }
        }
        return null;
    }

    /** The body of a plain-text PUT; a JSON string literal is unwrapped too. */
    private static String plain(Call c) throws IOException {
        String t = c.text().trim();
        if (t.startsWith("\"")) {
            try {
                JsonElement e = J.parse(t);
                if (e.isJsonPrimitive()) t = e.getAsString();
            } catch (RuntimeException ignored) {
            }
        }
        return t.trim();
    }

    private static Reply forgotStart(Call c, String kind) throws IOException {
        String phone = BackendState.digits(J.s(c.obj(), "phoneNumber"));
        if (phone.isEmpty()) throw Router.invalid("phoneNumber", "must not be empty");
        JsonObject user = null;
        for (JsonObject u : c.state().users()) {
            if (phone.equals(BackendState.digits(J.s(u, "phoneNumber")))) user = u;
        }
        if (user == null) throw new Fail(404, "NotFound", "No account uses this phone number");
        long id = c.state().nextId();
        String code = c.state().newCode();
        J.array(c.state().root, "forgotRequests").add(J.obj("id", id, "kind", kind, "username", J.s(user, "username"),
                "code", code, "verified", false));
        c.state().sendSms(phone, code, "forgot-" + kind, id);
        return Reply.json(J.obj("id", id));
    }

    private static JsonObject forgotRequest(Call c, String kind) {
        JsonObject req = J.byKey(c.state().forgotRequests(), "id", c.pl("id"));
        if (req == null || !kind.equals(J.s(req, "kind"))) throw Router.notFound("Request");
        return req;
    }

    private static void checkCode(JsonObject req, String code) {
        if (!J.s(req, "code").equals(code)) throw new Fail(422, "InvalidCode", "The verification code is invalid");
    }

    private static void checkFree(BackendState st, JsonObject b) {
        String email = J.s(b, "email");
        String username = J.s(b, "username");
        String nmls = J.s(b, "individualNmlsId");
        for (JsonObject u : st.users()) {
            JsonObject ud = u.getAsJsonObject("userData");
            if (email != null && email.equalsIgnoreCase(J.s(ud, "email"))) throw Router.invalid("email", "is already registered");
            if (username != null && username.equalsIgnoreCase(J.s(u, "username"))) throw Router.invalid("username", "is already taken");
            if (nmls != null && nmls.equals(J.s(ud.getAsJsonObject("organization"), "nmlsId"))) {
                throw Router.invalid("individualNmlsId", "is already registered");
            }
        }
        for (JsonObject reg : st.registrations()) {
            if (username != null && username.equalsIgnoreCase(J.s(reg.getAsJsonObject("data"), "username"))
                    && !"REJECTED".equals(J.s(reg, "tpoAction"))) {
                throw Router.invalid("username", "is already taken");
            }
        }
    }

    private static Reply createRegistration(Call c) throws IOException {
        JsonObject d = c.obj();
        for (String field : new String[]{"individualNmlsId", "driverLicenseNumber", "dateOfBirth", "postalCode", "phoneNumber",
                "email", "username", "password"}) {
            if (!J.has(d, field) || J.s(d, field).isBlank()) throw Router.invalid(field, "must not be empty");
        }
        if (J.byKey(c.state().nmlsRegistry(), "nmlsId", J.s(d, "individualNmlsId")) == null) {
            throw Router.invalid("individualNmlsId", "NMLS ID not found");
        }
        checkFree(c.state(), d);
        long id = c.state().nextId();
        d.addProperty("registrationId", id);
        String code = c.state().newCode();
        JsonObject reg = J.obj("id", id, "identityVerificationResult", "NEW", "tpoAction", null, "code", code,
                "createdDate", System.currentTimeMillis(), "data", d);
        J.array(c.state().root, "registrations").add(reg);
        c.state().sendSms(J.s(d, "phoneNumber"), code, "registration", id);
        return Reply.json(registrationResponse(reg));
    }

    /** The SMS code confirms the phone; the identity passes when license, birth date and ZIP match the NMLS registry. */
    private static Reply verifyRegistration(Call c) {
        JsonObject reg = registration(c);
        if (!J.s(reg, "code").equals(c.p("code"))) throw new Fail(422, "InvalidCode", "The verification code is invalid");
        JsonObject d = reg.getAsJsonObject("data");
        JsonObject person = J.byKey(c.state().nmlsRegistry(), "nmlsId", J.s(d, "individualNmlsId"));
        boolean matches = person != null
                && J.s(person, "driverLicenseNumber").equalsIgnoreCase(J.s(d, "driverLicenseNumber").trim())
                && J.s(d, "dateOfBirth").startsWith(J.s(person, "dateOfBirth"))
                && BackendState.digits(J.s(d, "postalCode")).startsWith(BackendState.digits(J.s(person, "postalCode")));
        if (matches) {
            reg.addProperty("identityVerificationResult", "PASSED");
            d.addProperty("firstName", J.s(person, "firstName"));
            d.addProperty("lastName", J.s(person, "lastName"));
            c.state().createUserFrom(d);
        } else {
            reg.addProperty("identityVerificationResult", "FAILED");
        }
        return Reply.json(registrationResponse(reg));
    }

    private static JsonObject registration(Call c) {
        JsonObject reg = J.byKey(c.state().registrations(), "id", c.pl("id"));
        if (reg == null) throw Router.notFound("Registration");
        return reg;
    }

    private static JsonObject registrationResponse(JsonObject reg) {
        return J.obj("id", J.l(reg, "id"), "identityVerificationResult", J.s(reg, "identityVerificationResult"),
                "tpoAction", J.s(reg, "tpoAction"));
    }
}
