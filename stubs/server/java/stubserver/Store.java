// Stand-in for the app's REST server, for tests and local runs only; it is not the real service.
// This file holds the whole server state in public collections so tests can read (and, for
// payment status only, change) what the server holds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    // ---- state -------------------------------------------------------------------------------

    /** userId -> user (pending and active). */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** bearer token -> userId. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** OTP transaction id -> transaction. */
    public final Map<String, OtpTransaction> otpTransactions = new ConcurrentHashMap<>();
    /** provider + ":" + providerId -> social identity. */
    public final Map<String, SocialIdentity> socialIdentities = new ConcurrentHashMap<>();
    /** userId -> FCM registrations. */
    public final Map<String, List<FcmRegistration>> fcmRegistrations = new ConcurrentHashMap<>();
    /** product id -> product (each product names its owner in userId). */
    public final Map<Integer, Product> products = new ConcurrentHashMap<>();
    /** ticket number -> service ticket. */
    public final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
    public final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    /** userId -> last feedback reminder choice ("NEVER" or "LATER"). */
    public final Map<String, String> feedbackReminders = new ConcurrentHashMap<>();
    public final List<Impression> impressions = new CopyOnWriteArrayList<>();
    /** extended-warranty (AMC) service requests. */
    public final List<AmcRequest> amcRequests = new CopyOnWriteArrayList<>();
    /** requestId -> AMC price quote / purchase. */
    public final Map<String, AmcPurchase> amcPurchases = new ConcurrentHashMap<>();
    /**
     * Payment status per transaction (the AMC requestId), "UNPAID" when the purchase is made. The
     * server never changes an entry by itself; only test code may set one to "PAID".
     */
    public final Map<String, String> paymentStatus = new ConcurrentHashMap<>();
    public final List<Enquiry> enquiries = new CopyOnWriteArrayList<>();
    public final List<ContactRequest> contactRequests = new CopyOnWriteArrayList<>();
    /** userId -> notifications made from that user's own events. */
    public final Map<String, List<Notification>> notifications = new ConcurrentHashMap<>();
    /** userId -> loyalty point entries. */
    public final Map<String, List<LoyaltyEntry>> loyaltyPoints = new ConcurrentHashMap<>();
    /** "files/<productId>/<name>" -> uploaded invoice image bytes. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** "documents/<name>" -> generated text document (receipts, certificates). */
    public final Map<String, String> documents = new ConcurrentHashMap<>();
    /** master data as loaded from master-data.json ({root} already replaced). */
    public final JsonObject master;

    final AtomicInteger seq = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject master) {
        this.master = master;
    }

    // ---- entities (public fields named as the app's JSON where they are sent as-is) -----------

    public static final class User {
        public String userId, loginId, password, status = "PENDING"; // PENDING or ACTIVE
        public String authority = "CUSTOMER", email, phoneNo, countryCode, firstName, lastName, address,
                city, pincode, postalCode, state, stateCode, region, regionCode, shareCode, referredBy;
        public boolean enabled, social;
    }

    public static final class OtpTransaction {
        public String txnId, userId, userName, purpose, code; // purpose: SIGNUP or FORGOT
        public LocalDateTime expires;
        public boolean verified, used, superseded;
    }

    public static final class SocialIdentity {
        public String provider, providerId, fullName, userName, token, userId; // userId null until signed up
    }

    public record FcmRegistration(String deviceId, String fcmToken, String platform, String userIMEI) {}

    public record FileRef(String fileName, String fileExtension, String filePath) {}

    public static final class Product {
        public Integer id;
        public String productCategoryCode, productCategoryName, productIconLink, productModel, serialNo,
                purchaseDate, userId, userRole, productUserManualUrl;
        public List<FileRef> fileUpload = new ArrayList<>();
        public String amcDesc, amcEndDate, amcInvoiceNo, amcRefNo, amcStartDate, amcStatus, amcType, status;
    }

    public static final class Ticket {
        public String productCategoryCode, productCategoryName, productModel, remarks, rnaNo, serialNo, status,
                ticketNumber, warrantyStatus, productIconLink;
        public Boolean isFeedbackDone = false;
        public transient String userId, serviceTypeName, symptomName, prefferVisitDate, createdAt;
        public transient Integer productId;
    }

    public record Feedback(String userId, String ticketNumber, JsonArray answers) {}

    public record Impression(String userId, String module, String isliked, String remarks) {}

    public record AmcRequest(int id, String userId, Integer productId, Integer warrantyExtensionId, String warrantyExtensionName,
                             Integer warrantyStatusId, String warrantyStatusName) {}

    public static final class AmcPurchase {
        public Double countLine, amcDiscount, amcPrice, baseAmt, baseAmtWithTax, cessAmt, cessRate,
                discountPercentage, netPayAmt, taxAmt, taxRate;
        public String amcEndDate, amcGroupId, amcStartDate, amcType, createdBy, creationDate, lastUpdatedBy,
                lastUpdatedDate, lgTransactionId, mfgDate, modelCode, productCode, purchaseDate, requestId,
                serialNo, state, technicalGrade, userId;
        public Integer productReffId;
        /** QUOTED, PAYMENT_PENDING or ACTIVE. */
        public transient String status = "QUOTED";
        public transient String gatewayTxnId, warrantyExtension;
    }

    public record Enquiry(int id, String userId, String productCategoryCode, String productCategoryName, String productSubCategoryCode,
                          String productSubCategoryName, String stateCode, String stateName, String moreInformation, boolean isCallback) {}

    public record ContactRequest(int id, String userId, String esclationMessage) {}

    public static final class Notification {
        public String dateFrom, dateTo;
        public Integer id;
        public String msg, notificationType, subject, urlLink;
    }

    public static final class LoyaltyEntry {
        public String activityName, description, earnPoints, recordDate, redeemPoints, sr, transactionId, userId;
    }

    // ---- helpers -----------------------------------------------------------------------------

    int nextId() {
        return seq.incrementAndGet();
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomOtp() {
        return String.format("%04d", random.nextInt(10000));
    }

    String newShareCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
            String code = sb.toString();
            if (users.values().stream().noneMatch(u -> code.equals(u.shareCode))) return code;
        }
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(ISO);
    }

    /** Reads the date part of "yyyy-MM-dd..." or returns null. */
    static LocalDate date(String s) {
        try {
            return s == null || s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user signed up or registered under this e-mail or mobile number (an active one first), or null. */
    User userByLogin(String name) {
        if (name == null || name.isBlank()) return null;
        User pending = null;
        for (User u : users.values()) {
            if (!name.equalsIgnoreCase(u.email) && !name.equals(u.phoneNo) && !name.equalsIgnoreCase(u.loginId)) continue;
            if ("ACTIVE".equals(u.status)) return u;
            pending = u;
        }
        return pending;
    }

    /** Another active user already holding this e-mail or phone number (case-insensitive), or null. */
    User activeHolder(String emailOrPhone, String exceptUserId) {
        if (emailOrPhone == null || emailOrPhone.isBlank()) return null;
        for (User u : users.values()) {
            if (!"ACTIVE".equals(u.status) || u.userId.equals(exceptUserId)) continue;
            if (emailOrPhone.equalsIgnoreCase(u.email) || emailOrPhone.equals(u.phoneNo)) return u;
        }
        return null;
    }

    void notify(String userId, String type, String subject, String msg, String urlLink) {
        Notification n = new Notification();
        n.id = nextId();
        n.notificationType = type;
        n.subject = subject;
        n.msg = msg;
        n.urlLink = urlLink;
        n.dateFrom = now();
        n.dateTo = LocalDateTime.now().withNano(0).plusDays(30).format(ISO);
        notifications.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(n);
    }

    /** Notifications of the user whose validity period includes now. */
    List<Notification> currentNotifications(String userId) {
        String now = now();
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications.getOrDefault(userId, List.of())) {
            if (n.dateFrom.compareTo(now) <= 0 && n.dateTo.compareTo(now) >= 0) out.add(n);
        }
        return out;
    }

    void earnPoints(String userId, String activity, String description, String transactionId) {
        JsonElement pts = master.getAsJsonObject("loyalty").get(activity);
        if (pts == null) return;
        List<LoyaltyEntry> list = loyaltyPoints.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        LoyaltyEntry e = new LoyaltyEntry();
        e.activityName = activity;
        e.description = description;
        e.earnPoints = String.valueOf(pts.getAsInt());
        e.redeemPoints = "0";
        e.recordDate = now();
        e.sr = String.valueOf(list.size() + 1);
        e.transactionId = transactionId;
        e.userId = userId;
        list.add(e);
    }

    int points(String userId) {
        int sum = 0;
        for (LoyaltyEntry e : loyaltyPoints.getOrDefault(userId, List.of())) {
            sum += Integer.parseInt(e.earnPoints) - Integer.parseInt(e.redeemPoints);
        }
        return sum;
    }

    // ---- master data -------------------------------------------------------------------------

    JsonArray list(String name) {
        JsonArray a = master.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    /** The product category whose code, MD code or name is the given value, or null. */
    JsonObject category(String codeOrName) {
        if (codeOrName == null) return null;
        for (JsonElement e : list("productCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (codeOrName.equalsIgnoreCase(s(c, "producgCategoryCode")) || codeOrName.equalsIgnoreCase(s(c, "productCategoryCodeMd"))
                    || codeOrName.equalsIgnoreCase(s(c, "productCategoryName"))) return c;
        }
        return null;
    }

    /** True when both values name the same product category. */
    boolean sameCategory(String a, String b) {
        JsonObject ca = category(a);
        return ca != null && ca == category(b);
    }

    JsonObject byId(String listName, Integer id) {
        if (id == null) return null;
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
