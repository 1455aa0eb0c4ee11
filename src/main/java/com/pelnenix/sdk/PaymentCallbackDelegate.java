/*
 * Forwards each payment outcome to the callback held by the current SdkSession. For error, cancel
 * and success, it then finishes the running PinePGPaymentActivity, so the merchant receives the
 * result before the payment screen closes.
 */
package com.pelnenix.sdk;

import core.PaymentCallback;

public class PaymentCallbackDelegate implements PaymentCallback {
    private PaymentCallback getDelegate() {
        return SdkSession.getInstance().getCallback();
    }

    @Override
    public void onError(int code, String message) {
        getDelegate().onError(code, message);
        PinePGPaymentActivity.getInstance().finish();
    }

    @Override
    public void onCancelled(int code, String message) {
        getDelegate().onCancelled(code, message);
        PinePGPaymentActivity.getInstance().finish();
    }

    @Override
    public void onSuccess() {
        getDelegate().onSuccess();
        PinePGPaymentActivity.getInstance().finish();
    }

    @Override
    public void onNetworkError(int code, String message) {


    }
}
