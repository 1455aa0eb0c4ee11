// Stand-in for the app's REST server, for tests and local runs only; it is not the real service.
// This file answers the REST calls under <root>ServiceAPI/api/: every path is one route below.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;
import stubserver.Store.*;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {

    /** A business failure: answered with HTTP 200, messageCode 400 and the message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    private record Route(boolean auth, Function<Req, Object> handler) {}

    private final StubServer server;
    private final Store st;
    private final Map<String, Route> routes = new HashMap<>();

    Api(StubServer server) {
        this.server = server;
        this.st = server.store;
        // sign-in, sign-up and profile (no bearer token)
        add("POST getToken", false, this::getToken);
        add("POST UserManagement/SignUpCustomer", false, this::signUp);
        add("POST UserManagement/ValidateOTP", false, this::validateOtp);
        add("POST UserManagement/ResendOTP", false, this::resendOtp);
        add("POST UserManagement/ForgetPasswordRequest", false, this::forgotRequest);
        add("POST UserManagement/ForgetPassword", false, this::forgotSubmit);
        add("GET UserManagement/CheckMobile", false, r -> available(r.q("mobileNumber"), "Mobile number"));
        add("GET UserManagement/CheckEmail", false, r -> available(r.q("userEmail"), "E-mail"));
        add("POST UserManagement/ValidateCustomerBySocial", false, this::validateSocial);
        add("POST UserManagement/updateSignUpCustomerProfile", false, this::completeSignUp);
        add("POST UserManagement/updateSocialCustomerProfile", false, this::socialSignUp);
        add("GET UserManagement/GetCustomerProfile", false, this::getProfile);
        add("POST UserManagement/updateCustomerProfile", false, this::updateProfile);
        add("POST UserManagement/ChangePassword", false, this::changePassword);
        add("POST UserManagement/Logout", false, this::logout);
        // location masters and static data (no bearer token)
        add("GET APPMaster/GetAllStates", false, r -> ok(st.list("states"), ""));
        add("GET APPMaster/GetAllCitiesByState", false, r -> ok(filter("cities", o -> eq(o, "stateCode", r.q("stateCode"))), ""));
        add("GET APPMaster/GetAllLocationsByCity", false, r -> ok(filter("locations",
                o -> eq(o, "cityName", r.q("cityName")) && eq(o, "stateCode", r.q("stateCode"))), ""));
        add("GET APPMaster/GetAllPincodesByLocation", false, r -> ok(filter("pincodes", o -> eq(o, "cityName", r.q("cityName"))
                && eq(o, "stateCode", r.q("stateCode")) && (eq(o, "regionCode", r.q("regionCode")) || r.q("regionCode").equalsIgnoreCase(
                lookup("locations", "regionCode", Store.s(o, "regionCode"), "region")))), ""));
        add("GET APPMaster/GetStaticCommonData", false, r -> ok(st.master.get("staticCommonData"), ""));
        // authorised calls
        add("POST UserManagement/SubmitUserFCM", true, this::submitFcm);
        add("GET UserManagement/GetUserShareCode", true, this::shareCode);
        add("GET UserManagement/GetUserNotification", true, r -> ok(st.currentNotifications(own(r).userId), ""));
        add("GET UserManagement/GetUserNotificationCount", true, r -> {
            return ok(obj("notiCount", String.valueOf(st.currentNotifications(own(r).userId).size())), "");
        });
        add("GET LoyaltyPoint/GetUserCurrentLoyaltyPoints", true, this::loyaltyPoints);
        add("GET LoyaltyPoint/GetUserLoyaltyPointReport", true, this::loyaltyReport);
        add("GET APPMaster/GetAllActiveServiceTypes", true, r -> ok(filter("serviceTypes", o -> true), ""));
        add("GET APPMaster/GetAllProductCategories", true, r -> ok(filter("productCategories", o -> usedFor(o, r.q("categoryFor"))), ""));
        add("GET APPMaster/GetAllSubCatByCategory", true, r -> ok(filter("productSubCategories",
                o -> inCategory(o, "producgCategoryCode", r.q("categoryCode"), r.q("categoryName"))), ""));
        add("GET APPMaster/GetAllModelsByCategory", true, r -> ok(filter("models",
                o -> inCategory(o, "productCategoryCode", r.q("categoryCode"), null)), ""));
        add("GET APPMaster/GetAllActiveSymptomsByProduct", true, r -> ok(filter("symptoms",
                o -> inCategory(o, "productCategoryCode", r.q("categoryCode"), r.q("categoryName"))), ""));
        add("GET APPMaster/GetAllActiveWarrantyStatus", true, r -> ok(filter("warrantyStatus", o -> true), ""));
        add("GET APPMaster/GetAllActiveWarrantyExtensions", true, r -> ok(filter("warrantyExtensions", o -> true), ""));
        add("GET APPMaster/GetAllActiveFAQ", true, r -> ok(filter("faq", o -> true), ""));
        add("GET APPMaster/GetAllActiveFAQByCategory", true, r -> ok(filter("faq",
                o -> inCategory(o, "productCategoryCode", r.q("categoryCode"), null)), ""));
        add("GET APPMaster/GetAllActiveTroubleshoot", true, r -> ok(filter("troubleshoot", o -> true), ""));
        add("GET APPMaster/GetAllActiveTroubleshootByCategory", true, r -> ok(filter("troubleshoot",
                o -> inCategory(o, "productCategoryCode", r.q("categoryCode"), null)), ""));
        add("GET APPMaster/GetAllActiveFeedbackQues", true, r -> ok(filter("feedbackQuestions", o -> true), ""));
        add("GET APPMaster/GetAllActiveContactUsDetails", true, r -> ok(filter("contactUs", o -> true), ""));
        add("POST ServiceManagment/SubmitMyProduct", true, this::submitProduct);
        add("GET ServiceManagment/GetUserProducts", true, r -> {
            String uid = own(r).userId;
            return ok(st.products.values().stream().filter(p -> p.userId.equals(uid))
                    .sorted(Comparator.comparing(p -> p.id)).toList(), "");
        });
        add("POST ServiceManagment/DeleteUserProduct", true, this::deleteProduct);
        add("POST ServiceManagment/CheckServiceRequest", true, this::checkServiceRequest);
        add("POST ServiceManagment/GetServiceCharge", true, this::serviceCharge);
        add("POST ServiceManagment/SubmitServiceRequest", true, this::submitServiceRequest);
        add("GET ServiceManagment/GetTrackServiceRequest", true, r -> {
            String uid = own(r).userId;
            return ok(st.tickets.values().stream().filter(t -> t.userId.equals(uid))
                    .sorted(Comparator.comparing((Ticket t) -> t.createdAt).reversed()).toList(), "");
        });
        add("POST ServiceManagment/CancelServiceRequest", true, this::cancelServiceRequest);
        add("POST ServiceManagment/SubmitUserFeedback", true, this::submitFeedback);
        add("POST ServiceManagment/SubmitFeedbackReminderAction", true, this::feedbackReminder);
        add("POST ServiceManagment/SubmitUserFeedbackImpression", true, this::impression);
        add("POST ServiceManagment/SubmitUserContactRequest", true, this::contactRequest);
        add("POST ServiceManagment/SubmitProductEnquiry", true, this::enquiry);
        add("POST ServiceManagment/SubmitServiceAMCRequest", true, this::amcRequest);
        add("POST ServiceManagment/GetAMCDatePrice", true, this::amcPrice);
        add("POST ServiceManagment/AMCPurchaseRequest", true, this::amcPurchase);
        add("POST ServiceManagment/AMCPineStatusUpdate", true, this::amcPaymentUpdate);
    }

    private void add(String key, boolean auth, Function<Req, Object> h) {
        routes.put(key, new Route(auth, h));
    }

    Resp handle(Req r, String path, String authorization) {
        Route route = routes.get(r.method + " " + path);
        if (route == null) return Resp.json(404, envelope(null, "Not found: " + r.method + " " + path, 404), server.gson);
        if (route.auth) {
            String token = authorization == null ? null : authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
            String uid = token == null ? null : st.tokens.get(token);
            r.user = uid == null ? null : st.users.get(uid);
            if (r.user == null) return Resp.json(401, envelope(null, "Unauthorized: missing or unknown bearer token", 401), server.gson);
        }
        if (r.method.equals("POST") && !path.equals("getToken") && r.data == null) {
            return Resp.json(200, envelope(null, "Request body must carry a \"data\" object", 400), server.gson);
        }
        try {
            Object out = route.handler.apply(r);
            return out instanceof Resp resp ? resp : Resp.json(200, (JsonElement) out, server.gson);
        } catch (Fail f) {
            return Resp.json(200, envelope(null, f.getMessage(), 400), server.gson);
        }
    }

    // ---- envelope and field helpers -------------------------------------------------------------

    static JsonObject envelope(JsonElement data, String message, int code) {
        JsonObject o = new JsonObject();
        if (data != null) o.add("data", data);
        o.addProperty("message", message);
        o.addProperty("messageCode", code);
        return o;
    }

    private JsonObject ok(Object data, String message) {
        return envelope(data instanceof JsonElement e ? e : server.gson.toJsonTree(data), message, 202);
    }

    /** A JSON object from key/value pairs (null values are left out). */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], server.gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Fail fail(String message) {
        return new Fail(message);
    }

    /** The first of the keys holding a non-blank value, as a trimmed string. */
    private static String str(JsonObject d, String... keys) {
        for (String k : keys) {
            JsonElement e = d.get(k);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString().trim();
        }
        return null;
    }

    private static Integer integer(JsonObject d, String... keys) {
        Double n = number(d, keys);
        return n == null ? null : n.intValue();
    }

    private static Double number(JsonObject d, String... keys) {
        String s = str(d, keys);
        try {
            return s == null ? null : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw fail("Not a number: " + s);
        }
    }

    private static boolean bool(JsonObject d, String key) {
        return "true".equalsIgnoreCase(str(d, key));
    }

    private static boolean isEmail(String s) {
        return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("\\d{10}");
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static boolean eq(JsonObject o, String field, String value) {
        return value == null || value.equalsIgnoreCase(Store.s(o, field));
    }

    private JsonArray filter(String list, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if ((!o.has("isActive") || o.get("isActive").getAsBoolean()) && p.test(o)) out.add(o);
        }
        return out;
    }

    /** Entry belongs to the category named by code (or, without a code, by name); no filter given = all. */
    private boolean inCategory(JsonObject o, String field, String code, String name) {
        String wanted = code != null ? code : name;
        return wanted == null || st.sameCategory(Store.s(o, field), wanted);
    }

    /** A category is listed for "ALL", for no value, and for each screen named in its categoryFor list. */
    private static boolean usedFor(JsonObject category, String screen) {
        if (screen == null || screen.equalsIgnoreCase("ALL") || !category.has("categoryFor")) return true;
        for (JsonElement e : category.getAsJsonArray("categoryFor")) if (screen.equalsIgnoreCase(e.getAsString())) return true;
        return false;
    }

    /** returnField of the first entry of a master list whose matchField equals value (ignoring case), or null. */
    private String lookup(String list, String matchField, String value, String returnField) {
        for (JsonElement e : st.list(list)) {
            if (value != null && value.equalsIgnoreCase(Store.s(e.getAsJsonObject(), matchField))) return Store.s(e.getAsJsonObject(), returnField);
        }
        return null;
    }

    /** The signed-in user, after checking that a userId sent with the call (query or body) names that same user. */
    private User own(Req r) {
        String uid = r.data != null ? str(r.data, "userId") : r.q("userId");
        if (uid != null && !uid.equals(r.user.userId)) throw fail("userId does not match the signed-in user");
        return r.user;
    }

    private Product ownProduct(User u, Integer id) {
        Product p = id == null ? null : st.products.get(id);
        if (p == null || !p.userId.equals(u.userId)) throw fail("Product not found");
        return p;
    }

    private Ticket openTicket(Product p) {
        return st.tickets.values().stream().filter(t -> p.id.equals(t.productId) && "Open".equals(t.status)).findFirst().orElse(null);
    }

    // ---- users, OTP and sign-in ---------------------------------------------------------------------

    /** The profile fields of a user, as GetCustomerProfile and getToken send them. */
    private JsonObject profile(User u) {
        JsonObject o = server.gson.toJsonTree(u).getAsJsonObject();
        for (String internal : new String[]{"loginId", "password", "status", "shareCode", "referredBy", "social"}) o.remove(internal);
        return o;
    }

    private OtpTransaction newOtp(User u, String userName, String purpose) {
        for (OtpTransaction old : st.otpTransactions.values()) {
            if (old.userId.equals(u.userId) && old.purpose.equals(purpose) && !old.used) old.superseded = true;
        }
        OtpTransaction t = new OtpTransaction();
        t.txnId = String.valueOf(st.nextId());
        t.userId = u.userId;
        t.userName = userName;
        t.purpose = purpose;
        t.code = st.randomOtp();
        t.expires = java.time.LocalDateTime.now().plusMinutes(10);
        st.otpTransactions.put(t.txnId, t);
        server.sms.println("SMS to " + userName + ": OTP " + t.code + " for transaction " + t.txnId);
        server.sms.flush();
        return t;
    }

    private JsonObject otpData(OtpTransaction t) {
        return obj("userName", t.userName, "userId", t.userId, "otpTranscationId", t.txnId);
    }

    private Object getToken(Req r) {
        Map<String, String> f = r.form;
        if (!"password".equals(f.get("grant_type"))) return grantError("Unsupported grant_type");
        User u;
        if ("true".equalsIgnoreCase(f.get("social_login"))) {
            String token = f.get("social_login_token");
            SocialIdentity id = st.socialIdentities.values().stream().filter(i -> i.token != null && i.token.equals(token))
                    .findFirst().orElse(null);
            if (id == null || id.userId == null || !id.userId.equals(f.get("userid"))) return grantError("Social login could not be verified");
            u = st.users.get(id.userId);
        } else {
            u = st.userByLogin(f.get("username"));
            if (u == null || u.password == null || !u.password.equals(f.get("password"))) return grantError("Invalid username or password");
        }
        if (!"ACTIVE".equals(u.status)) return grantError("Account is not active yet; complete the sign-up first");
        String token = st.randomToken();
        st.tokens.put(token, u.userId);
        JsonObject o = profile(u);
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("loginId", u.loginId);
        o.addProperty("version", "1");
        boolean pendingFeedback = st.tickets.values().stream()
                .anyMatch(t -> t.userId.equals(u.userId) && !t.isFeedbackDone && !"Repair Cancelled".equals(t.status));
        o.addProperty("isFeedbackReminder", pendingFeedback && !"NEVER".equals(st.feedbackReminders.get(u.userId)));
        o.addProperty("message", "Login successful");
        o.addProperty("messageCode", 202);
        return o;
    }

    private Resp grantError(String description) {
        return Resp.json(400, obj("error", "invalid_grant", "error_description", description), server.gson);
    }

    private Object signUp(Req r) {
        String name = str(r.data, "userName"), pw = str(r.data, "newPassword");
        if (!isEmail(name) && !isMobile(name)) throw fail("User name must be an e-mail address or a 10-digit mobile number");
        if (pw == null) throw fail("Enter a password");
        if (!pw.equals(str(r.data, "confirmPassword"))) throw fail("Passwords do not match");
        User u = st.userByLogin(name);
        if (u != null && "ACTIVE".equals(u.status)) throw fail("An account already exists for " + name);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(st.nextId());
            u.loginId = name;
            if (isEmail(name)) u.email = name; else u.phoneNo = name;
            st.users.put(u.userId, u);
        }
        u.password = pw;
        return ok(otpData(newOtp(u, name, "SIGNUP")), "OTP sent to " + name);
    }

    private OtpTransaction transaction(JsonObject d, String userIdKey) {
        OtpTransaction t = st.otpTransactions.get(String.valueOf(str(d, "otpTranscationId", "oldTransactionReffId")));
        if (t == null) throw fail("Unknown OTP transaction");
        String uid = str(d, userIdKey);
        if (uid != null && !uid.equals(t.userId)) throw fail("The OTP transaction belongs to another user");
        if (t.used) throw fail("This OTP transaction is already completed");
        return t;
    }

    private Object validateOtp(Req r) {
        OtpTransaction t = transaction(r.data, "userId");
        if (t.superseded) throw fail("This OTP was replaced by a newer one");
        if (t.expires.isBefore(java.time.LocalDateTime.now())) throw fail("The OTP has expired; request a new one");
        if (!t.code.equals(str(r.data, "otp"))) throw fail("Incorrect OTP");
        t.verified = true;
        return ok(otpData(t), "OTP verified");
    }

    private Object resendOtp(Req r) {
        OtpTransaction old = transaction(r.data, "userId");
        return ok(otpData(newOtp(st.users.get(old.userId), old.userName, old.purpose)), "OTP sent again to " + old.userName);
    }

    private Object forgotRequest(Req r) {
        String name = str(r.data, "userName");
        User u = st.userByLogin(name);
        if (u == null || !"ACTIVE".equals(u.status)) throw fail("No account found for " + name);
        return ok(otpData(newOtp(u, name, "FORGOT")), "OTP sent to " + name);
    }

    private Object forgotSubmit(Req r) {
        OtpTransaction t = transaction(r.data, "userId");
        if (!t.purpose.equals("FORGOT") || t.superseded) throw fail("Not a current password-reset transaction");
        if (!t.verified) throw fail("Verify the OTP first");
        String pw = str(r.data, "newPassword");
        if (pw == null) throw fail("Enter a new password");
        if (!pw.equals(str(r.data, "confirmPassword"))) throw fail("Passwords do not match");
        User u = st.users.get(t.userId);
        u.password = pw;
        t.used = true;
        st.tokens.values().removeIf(u.userId::equals);
        return ok(true, "Password changed; sign in with the new password");
    }

    private Object available(String value, String what) {
        if (value == null) throw fail(what + " is required");
        boolean free = st.activeHolder(value, null) == null;
        return ok(free, free ? what + " is available" : what + " is already registered");
    }

    private Object validateSocial(Req r) {
        String provider = str(r.data, "provider"), providerId = str(r.data, "providerId"), name = str(r.data, "userName");
        if (provider == null || providerId == null) throw fail("provider and providerId are required");
        SocialIdentity id = st.socialIdentities.computeIfAbsent(provider + ":" + providerId, k -> new SocialIdentity());
        id.provider = provider;
        id.providerId = providerId;
        id.fullName = str(r.data, "fullname");
        if (name != null) id.userName = name;
        id.token = st.randomToken();
        User u = id.userId == null ? null : st.users.get(id.userId);
        String phone = u != null ? u.phoneNo : isMobile(id.userName) ? id.userName : null;
        String email = u != null ? u.email : isEmail(id.userName) ? id.userName : null;
        return ok(obj("userId", u == null ? "" : u.userId, "phone", phone == null ? "" : phone, "email", email == null ? "" : email,
                "socialLoginToken", id.token), u == null ? "New account: complete your profile" : "Account found");
    }

    /** Copies the plain profile fields that are present; e-mail and phone are handled by the callers. */
    private void applyProfile(User u, JsonObject d) {
        try {
            for (String k : new String[]{"firstName", "lastName", "address", "city", "pincode", "postalCode", "state", "stateCode",
                    "region", "regionCode", "countryCode"}) {
                if (str(d, k) != null) User.class.getField(k).set(u, str(d, k));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (u.stateCode == null) u.stateCode = lookup("states", "stateName", u.state, "stateCode");
        if (u.regionCode == null) u.regionCode = lookup("locations", "region", u.region, "regionCode");
    }

    private void setContact(User u, String email, String phone) {
        if (email != null && !isEmail(email)) throw fail("Invalid e-mail address");
        if (phone != null && !isMobile(phone)) throw fail("Mobile number must have 10 digits");
        if (st.activeHolder(email, u.userId) != null) throw fail("E-mail " + email + " is already registered");
        if (st.activeHolder(phone, u.userId) != null) throw fail("Mobile number " + phone + " is already registered");
        if (email != null) u.email = email;
        if (phone != null) u.phoneNo = phone;
    }

    /** Checks the terms flag and the referral code before anything changes; returns the referrer or null. */
    private User referrer(JsonObject d) {
        if (!bool(d, "isCheckTermCondition")) throw fail("Accept the terms and conditions");
        String code = str(d, "userShareCode");
        User referrer = code == null ? null : st.users.values().stream().filter(x -> code.equalsIgnoreCase(x.shareCode)).findFirst().orElse(null);
        if (code != null && referrer == null) throw fail("Unknown referral code " + code);
        return referrer;
    }

    private void activate(User u, JsonObject d, User referrer) {
        applyProfile(u, d);
        u.status = "ACTIVE";
        u.enabled = true;
        u.shareCode = st.newShareCode();
        if (referrer != null) {
            u.referredBy = referrer.userId;
            st.earnPoints(referrer.userId, "REFERRAL", "Referral of a new customer", u.userId);
        }
    }

    private Object completeSignUp(Req r) {
        User u = st.users.get(String.valueOf(str(r.data, "userId")));
        if (u == null) throw fail("Unknown user");
        if ("ACTIVE".equals(u.status)) throw fail("The profile of this user is already complete");
        boolean verified = st.otpTransactions.values().stream()
                .anyMatch(t -> t.userId.equals(u.userId) && t.purpose.equals("SIGNUP") && t.verified && !t.superseded);
        if (!verified) throw fail("Verify the OTP first");
        String email = str(r.data, "email"), phone = str(r.data, "phoneNo");
        if (isEmail(u.loginId) && email != null && !email.equalsIgnoreCase(u.loginId)) throw fail("E-mail must be the one signed up with");
        if (isMobile(u.loginId) && phone != null && !phone.equals(u.loginId)) throw fail("Mobile number must be the one signed up with");
        User referrer = referrer(r.data);
        setContact(u, email, phone);
        activate(u, r.data, referrer);
        st.otpTransactions.values().stream().filter(t -> t.userId.equals(u.userId) && t.purpose.equals("SIGNUP")).forEach(t -> t.used = true);
        return ok(true, "Registration complete; you can sign in now");
    }

    private Object socialSignUp(Req r) {
        String token = str(r.data, "socialToken");
        SocialIdentity id = st.socialIdentities.values().stream().filter(i -> i.token != null && i.token.equals(token)).findFirst().orElse(null);
        if (id == null) throw fail("Social sign-in not found; sign in with the provider again");
        if (id.userId != null) throw fail("This social account is already registered");
        User referrer = referrer(r.data);
        User u = new User();
        u.social = true;
        setContact(u, str(r.data, "email"), str(r.data, "phoneNo"));
        if (u.email == null && u.phoneNo == null) throw fail("Enter an e-mail address or a mobile number");
        u.userId = String.valueOf(st.nextId());
        u.loginId = u.email != null ? u.email : u.phoneNo;
        activate(u, r.data, referrer);
        st.users.put(u.userId, u);
        id.userId = u.userId;
        return ok(obj("email", u.email == null ? "" : u.email, "phone", u.phoneNo == null ? "" : u.phoneNo,
                "socialLoginToken", id.token, "userId", u.userId), "Registration complete");
    }

    private User activeUser(String userId) {
        User u = userId == null ? null : st.users.get(userId);
        if (u == null || !"ACTIVE".equals(u.status)) throw fail("User not found");
        return u;
    }

    private Object getProfile(Req r) {
        return ok(profile(activeUser(r.q("userId"))), "");
    }

    private Object updateProfile(Req r) {
        User u = activeUser(str(r.data, "userId"));
        setContact(u, str(r.data, "email"), str(r.data, "phoneNo"));
        applyProfile(u, r.data);
        return ok(true, "Profile updated");
    }

    private Object changePassword(Req r) {
        User u = activeUser(str(r.data, "userId"));
        if (u.password == null || !u.password.equals(str(r.data, "oldPassword"))) throw fail("The old password is wrong");
        String pw = str(r.data, "newPassword");
        if (pw == null) throw fail("Enter a new password");
        if (!pw.equals(str(r.data, "confirmPassword"))) throw fail("Passwords do not match");
        u.password = pw;
        return ok(true, "Password changed");
    }

    private Object logout(Req r) {
        // The app may send the userId under userRole, so either field may name the user.
        User u = st.users.get(String.valueOf(str(r.data, "userId")));
        if (u == null) u = st.users.get(String.valueOf(str(r.data, "userRole")));
        if (u == null) throw fail("Unknown user");
        String login = str(r.data, "loginId");
        if (login != null && !login.equalsIgnoreCase(u.loginId) && !login.equalsIgnoreCase(u.email) && !login.equals(u.phoneNo)) {
            throw fail("loginId does not match the user");
        }
        String uid = u.userId;
        st.tokens.values().removeIf(uid::equals);
        return ok(true, "Logged out");
    }

    private Object submitFcm(Req r) {
        User u = own(r);
        String token = str(r.data, "fcmToken");
        if (token == null) token = ""; // the app registers the device even when no push token could be had
        FcmRegistration f = new FcmRegistration(str(r.data, "deviceId"), token, str(r.data, "platform"), str(r.data, "userIMEI"));
        List<FcmRegistration> list = st.fcmRegistrations.computeIfAbsent(u.userId, k -> new CopyOnWriteArrayList<>());
        list.removeIf(x -> x.deviceId() != null && x.deviceId().equals(f.deviceId()));
        list.add(f);
        return ok(true, "Device registered");
    }

    private Object shareCode(Req r) {
        User u = own(r);
        return ok(obj("id", Integer.parseInt(u.userId), "userId", u.userId, "userShareCode", u.shareCode), "");
    }

    private Object loyaltyPoints(Req r) {
        int points = st.points(own(r).userId);
        double value = st.master.getAsJsonObject("loyalty").get("pointValue").getAsDouble();
        return ok(obj("points", points, "pointTotalVal", round2(points * value)), "");
    }

    /**
     * The user's point entries between an opening and a closing balance entry: the app shows the
     * first entry's earnPoints as the opening balance, the last one's as the closing balance and
     * the entries between as the history rows. No entries, no report.
     */
    private Object loyaltyReport(Req r) {
        String uid = own(r).userId;
        List<LoyaltyEntry> entries = st.loyaltyPoints.getOrDefault(uid, List.of());
        if (entries.isEmpty()) return ok(entries, "");
        List<LoyaltyEntry> report = new ArrayList<>();
        report.add(balance(uid, "Opening balance", 0, entries.get(0).recordDate));
        report.addAll(entries);
        report.add(balance(uid, "Closing balance", st.points(uid), Store.now()));
        return ok(report, "");
    }

    private static LoyaltyEntry balance(String userId, String name, int points, String date) {
        LoyaltyEntry e = new LoyaltyEntry();
        e.activityName = name;
        e.description = name;
        e.earnPoints = String.valueOf(points);
        e.redeemPoints = "0";
        e.recordDate = date;
        e.userId = userId;
        return e;
    }

    // ---- products and service requests ----------------------------------------------------------

    private Object submitProduct(Req r) {
        User u = own(r);
        JsonObject cat = st.category(str(r.data, "productCategoryCode", "productCategoryName"));
        if (cat == null) throw fail("Unknown product category");
        String modelValue = str(r.data, "productModel");
        JsonObject model = null;
        for (JsonElement e : filter("models", o -> inCategory(o, "productCategoryCode", Store.s(cat, "producgCategoryCode"), null))) {
            JsonObject m = e.getAsJsonObject();
            if (modelValue != null && (modelValue.equalsIgnoreCase(Store.s(m, "modelCode")) || modelValue.equalsIgnoreCase(Store.s(m, "modelName")))) model = m;
        }
        if (model == null) throw fail("Unknown model for " + Store.s(cat, "productCategoryName"));
        String serial = str(r.data, "serialNo");
        if (serial == null) throw fail("Enter the serial number");
        LocalDate bought = Store.date(str(r.data, "purchaseDate"));
        if (bought == null || bought.isAfter(LocalDate.now())) throw fail("Enter a valid purchase date");
        String code = Store.s(cat, "producgCategoryCode");
        if (st.products.values().stream().anyMatch(p -> p.userId.equals(u.userId) && p.productCategoryCode.equals(code) && serial.equalsIgnoreCase(p.serialNo))) {
            throw fail("This product is already registered");
        }
        Product p = new Product();
        p.id = st.nextId();
        p.productCategoryCode = code;
        p.productCategoryName = Store.s(cat, "productCategoryName");
        p.productIconLink = Store.s(cat, "productIconLink");
        p.productUserManualUrl = Store.s(cat, "productUserManualUrl");
        p.productModel = Store.s(model, "modelCode");
        p.serialNo = serial;
        p.purchaseDate = bought + "T00:00:00";
        p.userId = u.userId;
        p.userRole = u.authority;
        JsonArray files = r.data.has("fileUpload") && r.data.get("fileUpload").isJsonArray() ? r.data.getAsJsonArray("fileUpload") : new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            String b64 = str(f, "fileBase64");
            if (b64 == null) continue; // the app sends "" when no picture was taken
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64);
            } catch (IllegalArgumentException ex) {
                throw fail("Invoice image is not valid base64");
            }
            String ext = String.valueOf(str(f, "fileExtension") == null ? "png" : str(f, "fileExtension")).replaceAll("[^A-Za-z0-9]", "");
            String name = String.valueOf(str(f, "fileName")).replaceAll("[^A-Za-z0-9._-]", "_");
            if (name.equals("null") || p.fileUpload.stream().anyMatch(x -> x.fileName().equals(name))) {
                throw fail("Each invoice image needs its own file name");
            }
            FileRef ref = new FileRef(name, ext, server.root() + "files/" + p.id + "/" + name);
            st.files.put("files/" + p.id + "/" + name, bytes);
            p.fileUpload.add(ref);
        }
        st.products.put(p.id, p);
        st.earnPoints(u.userId, "PRODUCT_REGISTRATION", "Registered " + p.productCategoryName + " " + p.productModel, String.valueOf(p.id));
        String msg = p.productCategoryName + " " + p.productModel + " (serial " + serial + ") was added to your products.";
        if (p.fileUpload.isEmpty()) st.notify(u.userId, "TEXT", "Product registered", msg, null);
        else st.notify(u.userId, "IMAGE", "Product registered", msg + " Tap to see the invoice.", p.fileUpload.get(0).filePath());
        return ok(true, "Product registered");
    }

    private Object deleteProduct(Req r) {
        User u = own(r);
        Product p = ownProduct(u, integer(r.data, "productReffId"));
        if (openTicket(p) != null) throw fail("The product has an open service request");
        st.products.remove(p.id);
        st.files.keySet().removeIf(k -> k.startsWith("files/" + p.id + "/"));
        return ok(true, "Product deleted");
    }

    private Object checkServiceRequest(Req r) {
        Product p = ownProduct(own(r), integer(r.data, "myProductReffId"));
        Ticket open = openTicket(p);
        return ok(open == null, open == null ? "You can raise a service request"
                : "Service request " + open.ticketNumber + " is already open for this product");
    }

    private Object serviceCharge(Req r) {
        Product p = ownProduct(own(r), integer(r.data, "myProductReffId"));
        JsonObject cat = st.category(p.productCategoryCode);
        LocalDate today = LocalDate.now();
        LocalDate warrantyEnd = Store.date(p.purchaseDate).plusYears(cat.get("warrantyYears").getAsInt());
        LocalDate amcEnd = Store.date(p.amcEndDate);
        boolean amc = amcEnd != null && !amcEnd.isBefore(today), warranty = !warrantyEnd.isBefore(today);
        String charge = amc || warranty ? "0" : cat.get("serviceCharge").getAsString();
        String msg = amc ? "No service charge: covered by extended warranty until " + amcEnd
                : warranty ? "No service charge: in warranty until " + warrantyEnd
                : "Service charge Rs. " + charge + " (warranty ended on " + warrantyEnd + ")";
        return ok(charge, msg);
    }

    private Object submitServiceRequest(Req r) {
        User u = own(r);
        Product p = ownProduct(u, integer(r.data, "myProductReffId"));
        Ticket open = openTicket(p);
        if (open != null) throw fail("Service request " + open.ticketNumber + " is already open for this product");
        JsonObject type = st.byId("serviceTypes", integer(r.data, "serviceTypeId"));
        if (type == null) throw fail("Choose a service type");
        JsonObject symptom = st.byId("symptoms", integer(r.data, "symptomId"));
        if (symptom == null || !st.sameCategory(Store.s(symptom, "productCategoryCode"), p.productCategoryCode)) {
            throw fail("Choose a symptom of this product");
        }
        String description = str(r.data, "requestDescription", "symptomDescription");
        if ("OTHER".equalsIgnoreCase(Store.s(symptom, "symptom")) && description == null) throw fail("Describe the problem");
        String visit = str(r.data, "prefferVisitDate");
        if (visit != null && (Store.date(visit) == null || Store.date(visit).isBefore(LocalDate.now()))) {
            throw fail("The preferred visit date must be today or later");
        }
        JsonObject warranty = st.byId("warrantyStatus", integer(r.data, "warrantyStatusId"));
        Ticket t = new Ticket();
        t.ticketNumber = "SR" + st.nextId();
        t.userId = u.userId;
        t.productId = p.id;
        t.productCategoryCode = p.productCategoryCode;
        t.productCategoryName = p.productCategoryName;
        t.productModel = p.productModel;
        t.serialNo = p.serialNo;
        t.productIconLink = p.productIconLink;
        t.status = "Open";
        t.remarks = description != null ? description : Store.s(symptom, "symptom");
        t.warrantyStatus = warranty != null ? Store.s(warranty, "warrantyStatus") : str(r.data, "warrantyStatusName");
        t.serviceTypeName = Store.s(type, "serviceType");
        t.symptomName = Store.s(symptom, "symptom");
        t.prefferVisitDate = visit;
        t.createdAt = Store.now();
        st.tickets.put(t.ticketNumber, t);
        String doc = "documents/" + t.ticketNumber + ".txt";
        st.documents.put(doc, "Service request " + t.ticketNumber + "\nDate: " + t.createdAt + "\nProduct: " + p.productCategoryName + " "
                + p.productModel + " (serial " + p.serialNo + ")\nService type: " + t.serviceTypeName + "\nSymptom: " + t.symptomName
                + "\nRemarks: " + t.remarks + "\nPreferred visit: " + (visit == null ? "-" : visit) + "\nStatus: " + t.status + "\n");
        st.notify(u.userId, "PDF/DOC", "Service request " + t.ticketNumber, "Your service request receipt.", server.root() + doc);
        for (JsonElement e : filter("troubleshoot", o -> inCategory(o, "productCategoryCode", p.productCategoryCode, null))) {
            JsonObject v = e.getAsJsonObject();
            if ("VIDEO".equalsIgnoreCase(Store.s(v, "contentType"))) {
                st.notify(u.userId, "VIDEO LINK", Store.s(v, "heading"), "While you wait: " + Store.s(v, "description"), Store.s(v, "linkUrl"));
            }
        }
        return ok(true, "Service request " + t.ticketNumber + " registered");
    }

    private Ticket ownTicket(User u, String number) {
        Ticket t = number == null ? null : st.tickets.get(number);
        if (t == null || !t.userId.equals(u.userId)) throw fail("Service request not found");
        return t;
    }

    private Object cancelServiceRequest(Req r) {
        User u = own(r);
        Ticket t = ownTicket(u, str(r.data, "ticketNumber"));
        if (!"Open".equals(t.status)) throw fail("Only open service requests can be cancelled");
        t.status = "Repair Cancelled";
        st.notify(u.userId, "TEXT", "Service request " + t.ticketNumber, "Your service request was cancelled.", null);
        return ok(true, "Service request " + t.ticketNumber + " cancelled");
    }

    private Object submitFeedback(Req r) {
        User u = own(r);
        Ticket t = ownTicket(u, str(r.data, "serviceTicketNo"));
        if (t.isFeedbackDone) throw fail("Feedback for " + t.ticketNumber + " was already given");
        JsonElement answers = r.data.get("serviceFeedbackList");
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().isEmpty()) throw fail("Answer the feedback questions");
        for (JsonElement e : answers.getAsJsonArray()) {
            Integer q = integer(e.getAsJsonObject(), "feedbackId", "id");
            if (st.byId("feedbackQuestions", q) == null) throw fail("Unknown feedback question " + q);
        }
        st.feedback.add(new Feedback(u.userId, t.ticketNumber, answers.getAsJsonArray()));
        t.isFeedbackDone = true;
        st.earnPoints(u.userId, "SERVICE_FEEDBACK", "Feedback for " + t.ticketNumber, t.ticketNumber);
        return ok(true, "Thank you for your feedback");
    }

    private Object feedbackReminder(Req r) {
        User u = own(r);
        String op = String.valueOf(str(r.data, "reminderOperation")).toUpperCase(Locale.ROOT);
        if (!op.equals("NEVER") && !op.equals("LATER")) throw fail("reminderOperation must be NEVER or LATER");
        st.feedbackReminders.put(u.userId, op);
        return ok(true, op.equals("NEVER") ? "Feedback reminders turned off" : "We will remind you later");
    }

    private Object impression(Req r) {
        User u = own(r);
        String module = str(r.data, "module"), liked = str(r.data, "isliked");
        if (module == null || liked == null) throw fail("module and isliked are required");
        st.impressions.add(new Impression(u.userId, module, liked, str(r.data, "remarks")));
        return ok(true, "Thank you for your response");
    }

    private Object contactRequest(Req r) {
        User u = own(r);
        String message = str(r.data, "esclationMessage");
        if (message == null) throw fail("Enter your message");
        ContactRequest c = new ContactRequest(st.nextId(), u.userId, message);
        st.contactRequests.add(c);
        return ok(true, "Your request was registered (reference " + c.id() + ")");
    }

    private Object enquiry(Req r) {
        User u = own(r);
        JsonObject cat = st.category(str(r.data, "productCategoryCode", "productCategoryName"));
        if (cat == null) throw fail("Unknown product category");
        String subCode = str(r.data, "productSubCategoryCode");
        JsonObject sub = null;
        for (JsonElement e : filter("productSubCategories", o -> inCategory(o, "producgCategoryCode", Store.s(cat, "producgCategoryCode"), null))) {
            if (subCode != null && subCode.equalsIgnoreCase(Store.s(e.getAsJsonObject(), "productCategoryCodeMd"))) sub = e.getAsJsonObject();
        }
        if (subCode != null && sub == null) throw fail("Unknown sub-category " + subCode);
        String stateCode = str(r.data, "stateCode");
        if (stateCode != null && filter("states", o -> eq(o, "stateCode", stateCode)).isEmpty()) throw fail("Unknown state " + stateCode);
        Enquiry q = new Enquiry(st.nextId(), u.userId, Store.s(cat, "producgCategoryCode"), Store.s(cat, "productCategoryName"),
                sub == null ? null : Store.s(sub, "productCategoryCodeMd"), sub == null ? null : Store.s(sub, "subCategoryName"),
                stateCode, str(r.data, "stateName"), str(r.data, "moreInformation"), bool(r.data, "isCallback"));
        st.enquiries.add(q);
        JsonObject o = obj("id", q.id(), "model", q.productSubCategoryName(), "modelId", q.productSubCategoryCode(),
                "productCategoryCode", q.productCategoryCode(), "productId", sub == null ? null : Store.s(sub, "id"),
                "productLink", Store.s(cat, "productUserManualUrl"), "userId", u.userId, "userRole", u.authority);
        return ok(o, q.isCallback() ? "Thank you; we will call you back (enquiry " + q.id() + ")" : "Enquiry " + q.id() + " registered");
    }

    // ---- extended warranty (AMC) ------------------------------------------------------------------

    private Object amcRequest(Req r) {
        User u = own(r);
        Product p = ownProduct(u, integer(r.data, "myProductReffId"));
        JsonObject ext = st.byId("warrantyExtensions", integer(r.data, "warrantyExtensionId"));
        if (ext == null) throw fail("Choose an extended warranty plan");
        AmcRequest a = new AmcRequest(st.nextId(), u.userId, p.id, ext.get("id").getAsInt(), Store.s(ext, "warrantyExtension"),
                integer(r.data, "warrantyStatusId"), str(r.data, "warrantyStatusName"));
        st.amcRequests.add(a);
        return ok(true, "Extended warranty request registered (reference " + a.id() + ")");
    }

    /** A new price quote for the product and plan, or null when the model has no such plan. */
    private AmcPurchase quote(User u, Product p, String amcType, String modelCode) {
        String model = modelCode != null ? modelCode : p.productModel;
        JsonObject price = null;
        for (JsonElement e : st.list("amcPrices")) {
            JsonObject o = e.getAsJsonObject();
            if (model.equalsIgnoreCase(Store.s(o, "modelCode")) && amcType != null && amcType.equalsIgnoreCase(Store.s(o, "amcType"))) price = o;
        }
        if (price == null) return null;
        AmcPurchase q = new AmcPurchase();
        q.requestId = "AMC" + st.nextId();
        q.userId = u.userId;
        q.createdBy = u.userId;
        q.creationDate = Store.now();
        q.productReffId = p.id;
        q.productCode = p.productCategoryCode;
        q.modelCode = Store.s(price, "modelCode");
        q.serialNo = p.serialNo;
        q.purchaseDate = p.purchaseDate;
        q.state = u.state;
        q.amcType = Store.s(price, "amcType");
        q.amcGroupId = Store.s(price, "amcGroupId");
        q.technicalGrade = Store.s(price, "technicalGrade");
        q.mfgDate = p.purchaseDate;
        q.lgTransactionId = "LG" + st.nextId();
        q.countLine = 1.0;
        q.amcPrice = price.get("amcPrice").getAsDouble();
        q.discountPercentage = price.get("discountPercentage").getAsDouble();
        q.amcDiscount = round2(q.amcPrice * q.discountPercentage / 100);
        q.baseAmt = round2(q.amcPrice - q.amcDiscount);
        q.taxRate = price.get("taxRate").getAsDouble();
        q.taxAmt = round2(q.baseAmt * q.taxRate / 100);
        q.cessRate = 0.0;
        q.cessAmt = 0.0;
        q.baseAmtWithTax = round2(q.baseAmt + q.taxAmt);
        q.netPayAmt = round2(q.baseAmtWithTax + q.cessAmt);
        LocalDate covered = Store.date(p.purchaseDate).plusYears(st.category(p.productCategoryCode).get("warrantyYears").getAsInt());
        LocalDate amcEnd = Store.date(p.amcEndDate);
        if (amcEnd != null && amcEnd.plusDays(1).isAfter(covered)) covered = amcEnd.plusDays(1);
        LocalDate start = covered.isAfter(LocalDate.now()) ? covered : LocalDate.now();
        q.amcStartDate = start + "T00:00:00";
        q.amcEndDate = start.plusYears(price.get("years").getAsInt()).minusDays(1) + "T00:00:00";
        for (JsonElement e : st.list("warrantyExtensions")) {
            if (q.amcType.equalsIgnoreCase(Store.s(e.getAsJsonObject(), "amcType"))) q.warrantyExtension = Store.s(e.getAsJsonObject(), "warrantyExtension");
        }
        st.amcPurchases.put(q.requestId, q);
        return q;
    }

    private Object amcPrice(Req r) {
        User u = own(r);
        Product p = ownProduct(u, integer(r.data, "productReffId"));
        AmcPurchase q = quote(u, p, str(r.data, "amcType"), str(r.data, "modelCode"));
        if (q == null) return envelope(null, "No extended warranty plan of this type for model " + p.productModel, 404);
        return ok(q, "");
    }

    private Object amcPurchase(Req r) {
        User u = own(r);
        String requestId = str(r.data, "requestId", "reqNo");
        Integer productId = integer(r.data, "productReffId", "productRefId");
        AmcPurchase q;
        if (requestId != null) {
            q = st.amcPurchases.get(requestId);
            if (q == null || !q.userId.equals(u.userId)) throw fail("Unknown price quote " + requestId);
            if (productId != null && !productId.equals(q.productReffId)) throw fail("The product does not match the quote");
            String type = str(r.data, "amcType");
            if (type != null && !type.equalsIgnoreCase(q.amcType)) throw fail("The plan does not match the quote");
        } else {
            q = quote(u, ownProduct(u, productId), str(r.data, "amcType"), str(r.data, "modelCode"));
            if (q == null) throw fail("No extended warranty plan of this type for this product");
        }
        Double pay = number(r.data, "finalPayAmount");
        if (pay != null && Math.abs(pay - q.netPayAmt) > 0.005) throw fail("The amount does not match the price of Rs. " + q.netPayAmt);
        if ("ACTIVE".equals(q.status)) throw fail("This extended warranty is already paid for");
        if ("QUOTED".equals(q.status)) {
            q.status = "PAYMENT_PENDING";
            q.gatewayTxnId = String.valueOf(st.nextId());
            q.lastUpdatedBy = u.userId;
            q.lastUpdatedDate = Store.now();
            st.paymentStatus.put(q.requestId, "UNPAID");
        }
        return ok(q, "Purchase request " + q.requestId + " created; pay Rs. " + q.netPayAmt + " to activate the plan");
    }

    private Object amcPaymentUpdate(Req r) {
        User u = own(r);
        String txn = str(r.data, "uniqueMerchantTxnId");
        AmcPurchase q = txn == null ? null : st.amcPurchases.get(txn);
        if (q == null || !q.userId.equals(u.userId) || "QUOTED".equals(q.status)) throw fail("Unknown payment transaction " + txn);
        if ("ACTIVE".equals(q.status)) return ok(true, "Extended warranty is already active until " + q.amcEndDate.substring(0, 10));
        String status = st.paymentStatus.get(txn);
        if (!"PAID".equalsIgnoreCase(status)) throw fail("Payment for " + txn + " has not been received (status " + status + ")");
        Product p = st.products.get(q.productReffId);
        if (p == null) throw fail("The product of this purchase no longer exists");
        q.status = "ACTIVE";
        q.lastUpdatedDate = Store.now();
        p.amcType = q.amcType;
        p.amcDesc = q.warrantyExtension;
        p.amcStartDate = q.amcStartDate;
        p.amcEndDate = q.amcEndDate;
        p.amcRefNo = q.requestId;
        p.amcInvoiceNo = "INV-" + q.requestId;
        p.amcStatus = "Active";
        p.status = "A"; // the app reads "A" as an active plan ("P" as one in process)
        st.earnPoints(u.userId, "AMC_PURCHASE", "Extended warranty " + q.requestId, q.requestId);
        String doc = "documents/" + q.requestId + ".txt";
        st.documents.put(doc, "Extended warranty certificate " + q.requestId + "\nInvoice: " + p.amcInvoiceNo + "\nPlan: " + q.warrantyExtension
                + "\nProduct: " + p.productCategoryName + " " + p.productModel + " (serial " + p.serialNo + ")\nValid: "
                + q.amcStartDate.substring(0, 10) + " to " + q.amcEndDate.substring(0, 10) + "\nAmount paid: Rs. " + q.netPayAmt + "\n");
        st.notify(u.userId, "PDF/DOC", "Extended warranty active", "Your extended warranty certificate.", server.root() + doc);
        return ok(true, "Extended warranty active until " + q.amcEndDate.substring(0, 10));
    }
}
