package app.common;

/**
 * The payment page settings CCAvenueActivity fills in (encrypted request, redirect and cancel URLs,
 * order id). Only the setters the activity calls.
 */
public class m_2 {
    private String encRequest;
    private String redirectUrl;
    private String cancelUrl;
    private String orderId;

    public void b(String encRequest) {
        this.encRequest = encRequest;
    }

    public void d(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void a(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void c(String orderId) {
        this.orderId = orderId;
    }
}
