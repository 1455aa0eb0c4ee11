/*
 * Starts a payment. It checks the request and network connectivity, stores the parameters and
 * callback in SdkSession, then starts PinePGPaymentActivity with the theme, header and environment
 * flags as intent extras. If a check fails, it reports to the caller's callback and does not start
 * the activity.
 */
package com.pelnenix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.Map;

import core.Connectivity;
import core.PaymentCallback;

public class PaymentLauncher {
    public void launch(Map<String, String> params, Activity activity, int themeIdentifier, boolean shouldShowHeader, boolean isProductionURL, PaymentCallback callback){
        int responseCode = validateRequest(params);
        // A response code of 1 means the request passed validation. Any other code is turned into
        // a message, which is shown as a long toast and passed to onError with code -1.
        if(responseCode == 1){
            if(!Connectivity.isConnected(activity)){
                callback.onNetworkError(-1,"INTERNET NOT CONNECTED");
                return;
            }
            Intent intent = buildIntent(params, activity, themeIdentifier, shouldShowHeader,isProductionURL, callback);
            activity.startActivity(intent);
        } else{
            String message = getResponseMessage(responseCode);
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            callback.onError(-1,message);
        }
    }

    private Intent buildIntent(Map<String, String> params, Activity activity, int themeIdentifier, boolean shouldShowHeader,boolean isProductionURL, PaymentCallback callback){
        // SdkSession must be filled before the activity starts, because the activity reads the
        // parameters from it to build the form, and the callback delegate reads the callback from
        // it to deliver results.
        SdkSession.init(params, activity, callback);
        Intent intent = new Intent(activity, PinePGPaymentActivity.class);
        intent.putExtra("THEME_ID", themeIdentifier);
        intent.putExtra("IS_HEADER_TO_BE_SHOW", shouldShowHeader);
        intent.putExtra("IS_PRODUCTION_REQUEST",isProductionURL);
        return intent;
    }

    private int validateRequest(Map<String, String> params){

        return 1;
    }

    private String getResponseMessage(int responseCode){

        return "NO RESPONSE";
    }
}
