package core;

/** What the payment screen reports back to the app that launched it. */
public interface PaymentCallback {
    void onError(int code, String message);

    void onCancelled(int code, String message);

    void onSuccess();

    void onNetworkError(int code, String message);
}
