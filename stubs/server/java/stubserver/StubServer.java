// Stand-in for the app's REST server, for tests and local runs only; it is not the real service.
// It serves the REST API under <root>ServiceAPI/api/ (see Api), a payment stand-in under
// <root>payment/, and the static pages, images, uploaded invoices and generated documents the
// API's answers link to.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds to loopback, loads the master-data JSON (path from the stubserver.data system property)
 * with each {root} replaced by the server's own base URL, and sends every path to one handler.
 * Each request is parsed into query, form fields or a JSON body with its "data" object; a
 * non-blank body that is not form-encoded and is not a JSON object gets a 400 before routing.
 * Routing runs while holding the Store's monitor, so requests are handled one at a time even
 * though the daemon thread pool can grow. A RuntimeException becomes a 500 JSON envelope, and an
 * unmatched path gets a 404 HTML page. The payment paths treat a transaction id as an order only
 * when it has an AMC purchase that is not QUOTED and has a stored payment status.
 */
public final class StubServer {

    /** Everything the server holds; tests read it (e.g. {@code server.store.users}). */
    public final Store store;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final PrintStream sms;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String root;
    private final Api api;

    /** Starts the server on 127.0.0.1:port (0 = any free port); OTP "SMS" lines go to sms. */
    public static StubServer start(int port, PrintStream sms) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer s = new StubServer(http, sms);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(HttpServer http, PrintStream sms) throws IOException {
        this.http = http;
        this.sms = sms;
        this.root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Path data = Path.of(System.getProperty("stubserver.data", "stubs/server/master-data.json"));
        String text = Files.readString(data, StandardCharsets.UTF_8).replace("{root}", root);
        this.store = new Store(JsonParser.parseString(text).getAsJsonObject());
        this.api = new Api(this);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String root() {
        return root;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9091;
        StubServer s = start(port, System.out);
        System.out.println("stand-in server on " + s.root());
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    /** One parsed request. */
    static final class Req {
        String method, path;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject body, data; // JSON body and its "data" object
        Store.User user;        // set for authorised calls

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isBlank() ? null : v.trim();
        }
    }

    /** A finished answer. */
    record Resp(int status, String type, byte[] body) {
        static Resp json(int status, JsonElement e, Gson gson) {
            return new Resp(status, "application/json; charset=utf-8", gson.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                    + esc(title) + "</h1>" + body + "</body></html>";
            return new Resp(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(text, r.form);
            } else if (!text.isBlank()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    r.body = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (JsonParseException e) {
                    r.body = null;
                }
                if (r.body == null) {
                    send(ex, Resp.json(400, Api.envelope(null, "Malformed JSON body", 400), gson));
                    return;
                }
                JsonElement d = r.body.get("data");
                r.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : null;
            }
            synchronized (store) {
                resp = route(r, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(500, Api.envelope(null, "Server error: " + e, 500), gson);
        }
        send(ex, resp);
    }

    private Resp route(Req r, String authorization) {
        String p = r.path;
        if (p.startsWith("/ServiceAPI/api/")) return api.handle(r, p.substring("/ServiceAPI/api/".length()), authorization);
        if (p.equals("/payment/inquiry") && r.method.equals("POST")) return Resp.json(200, paymentInquiry(r.form), gson);
        if (p.equals("/payment/PaymentRedirect")) return paymentPage(r);
        if (p.equals("/payment/mobileapp/index")) return returnPage(r);
        if (p.startsWith("/pages/") && p.endsWith(".html")) {
            String name = p.substring(7, p.length() - 5);
            JsonObject pages = store.master.getAsJsonObject("pages");
            if (pages != null && pages.has(name)) {
                return Resp.html(200, pages.get(name).getAsString(), "<p>Page served by the stand-in server.</p>");
            }
        }
        if (p.startsWith("/images/") && p.endsWith(".png")) {
            String name = p.substring(8, p.length() - 4);
            for (JsonElement e : store.list("images")) {
                if (e.getAsString().equals(name)) return new Resp(200, "image/png", image(name));
            }
        }
        if (p.startsWith("/files/") && store.files.containsKey(p.substring(1))) {
            String ext = p.substring(p.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream";
            return new Resp(200, type, store.files.get(p.substring(1)));
        }
        if (p.startsWith("/documents/") && store.documents.containsKey(p.substring(1))) {
            return new Resp(200, "text/plain; charset=utf-8", store.documents.get(p.substring(1)).getBytes(StandardCharsets.UTF_8));
        }
        return Resp.html(404, "Not found", "<p>" + esc(p) + "</p>");
    }

    private static void send(HttpExchange ex, Resp resp) throws IOException {
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain generated picture (two colour bands derived from the name). */
    private static byte[] image(String name) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 240; x++) img.setRGB(x, y, y < 110 ? c.getRGB() : c.brighter().getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- payment stand-in ----------------------------------------------------------------------

    /** The AMC purchase a payment transaction id belongs to, or null (quotes are not orders). */
    private Store.AmcPurchase order(String txnId) {
        Store.AmcPurchase q = txnId == null ? null : store.amcPurchases.get(txnId);
        return q == null || "QUOTED".equals(q.status) || !store.paymentStatus.containsKey(txnId) ? null : q;
    }

    private static boolean paid(String status) {
        return "PAID".equalsIgnoreCase(status);
    }

    /** Transaction inquiry: a flat answer with the stored payment status of the order. */
    private JsonObject paymentInquiry(Map<String, String> f) {
        String txn = f.get("ppc_UniqueMerchantTxnID");
        Store.AmcPurchase q = order(txn);
        String status = q == null ? null : store.paymentStatus.get(txn);
        JsonObject o = new JsonObject();
        String[] empty = {"ppc_AcquirerName", "ppc_AuthCode", "ppc_CardHolderName", "ppc_MaskedCardNumber", "ppc_PaymentMode",
                "ppc_RRN", "ppc_SaltedCardHash", "ppc_TransactionCompletionDateTime", "ppc_UdfField1", "ppc_UdfField2",
                "ppc_UdfField3", "ppc_UdfField4"};
        for (String k : empty) o.addProperty(k, "");
        for (String k : new String[]{"ppc_MerchantID", "ppc_DIA_SECRET", "ppc_DIA_SECRET_TYPE", "ppc_MerchantAccessCode"}) {
            o.addProperty(k, f.getOrDefault(k, ""));
        }
        o.addProperty("ppc_UniqueMerchantTxnID", txn == null ? "" : txn);
        long amount = q == null ? 0 : Math.round(q.netPayAmt * 100);
        o.addProperty("ppc_Amount", String.valueOf(amount));
        o.addProperty("ppc_PinePGTransactionID", q == null ? "" : q.gatewayTxnId);
        o.addProperty("ppc_CapturedAmount", paid(status) ? String.valueOf(amount) : "0");
        o.addProperty("ppc_RefundedAmount", "0");
        String pgStatus = q == null ? "-1" : paid(status) ? "4" : "1";
        String code = q == null ? "-1" : paid(status) ? "1" : "0";
        String msg = q == null ? "TRANSACTION NOT FOUND" : paid(status) ? "SUCCESS" : "UNPAID";
        o.addProperty("ppc_PinePGTxnStatus", pgStatus);
        o.addProperty("ppc_Parent_TxnStatus", pgStatus);
        o.addProperty("ppc_TxnResponseCode", code);
        o.addProperty("ppc_ParentTxnResponseCode", code);
        o.addProperty("ppc_TxnResponseMessage", msg);
        o.addProperty("ppc_ParentTxnResponseMessage", msg);
        return o;
    }

    /** The gateway page the payment screen posts its form to: shows the order, takes no money. */
    private Resp paymentPage(Req r) {
        Map<String, String> f = r.method.equals("POST") ? r.form : r.query;
        String txn = f.get("ppc_UniqueMerchantTxnID");
        Store.AmcPurchase q = order(txn);
        if (q == null) return Resp.html(404, "Payment", "<p>Unknown order: " + esc(txn) + "</p>");
        String status = store.paymentStatus.get(txn);
        String body = "<p>Order: " + esc(txn) + "</p><p>Plan: " + esc(q.warrantyExtension) + " (" + esc(q.amcType) + ")</p>"
                + "<p>Amount: Rs. " + String.format(Locale.ROOT, "%.2f", q.netPayAmt) + "</p>"
                + "<p>Status: " + esc(paid(status) ? "PAID" : "UNPAID") + "</p>"
                + "<p>This stand-in takes no payment.</p>"
                + "<form method=\"POST\" action=\"" + root + "payment/mobileapp/index\">"
                + "<input type=\"hidden\" name=\"ppc_UniqueMerchantTxnID\" value=\"" + esc(txn) + "\">"
                + "<button type=\"submit\">Return to the app</button></form>";
        return Resp.html(200, "Payment", body);
    }

    /** The merchant return page; the payment screen closes when it reaches this URL. */
    private Resp returnPage(Req r) {
        Map<String, String> f = r.method.equals("POST") ? r.form : r.query;
        String txn = f.get("ppc_UniqueMerchantTxnID");
        Store.AmcPurchase q = order(txn);
        String status = q == null ? "UNKNOWN ORDER" : paid(store.paymentStatus.get(txn)) ? "PAID" : "UNPAID";
        return Resp.html(200, "Payment finished", "<p>Order " + esc(txn) + ": " + status + "</p>");
    }
}
