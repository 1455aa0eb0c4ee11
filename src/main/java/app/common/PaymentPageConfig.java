package app.common;

/**
 * The payment page settings CCAvenueActivity fills in (encrypted request, redirect and cancel URLs,
 * order id). Only the setters the activity calls.
 */
public class PaymentPageConfig {
    private String encRequest;
    private String redirectUrl;
    private String cancelUrl;
    private String orderId;

    public void setEncRequest(String encRequest) {
        this.encRequest = encRequest;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
