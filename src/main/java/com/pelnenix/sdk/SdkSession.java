/*
 * Holds one process-wide session: the payment parameters and merchant callback stored by
 * PaymentLauncher. The form builder and the callback delegate read them, and the payment activity
 * wipes them when it is destroyed.
 */
package com.pelnenix.sdk;

import android.content.Context;

import java.util.Map;

import core.PaymentCallback;

class SdkSession {

    private static volatile SdkSession instance = null;

    private Map<String, String> params = null;
    private PaymentCallback callback = null;

    private SdkSession(){

    }

    public static SdkSession getInstance() {
        return instance;
    }

    /**
     * Reuses any existing instance and overwrites its fields, so a second launch replaces the
     * first launch's parameters and callback. Synchronized so that concurrent calls create only
     * one instance.
     */
    public static synchronized  void init(Map<String, String> params, Context context, PaymentCallback callback){
        if (instance == null) {
            instance = new SdkSession();
        }
        instance.setAppContext(context.getApplicationContext());
        instance.setParams(params);
        instance.setCallback(callback);
    }

    private void setAppContext(Context context) {

    }

    private void setParams(Map<String, String> params) {
        this.params = params;
    }

    private void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * After clear, getInstance returns null until init runs again.
     */
    public void clear() {
        instance.setAppContext(null);
        instance.setParams(null);
        instance.setCallback(null);
        instance = null;
    }

    public PaymentCallback getCallback(){
        return callback;
    }

    public Map<String,String> getParams(){
        return params;
    }
}
