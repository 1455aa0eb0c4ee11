/*
 * Runs a payment in a WebView. onCreate reads the amount, order id and user id from the launching
 * intent and joins them into one string, which AesEncryption encrypts with a derived key and a
 * random IV. startPayment sends the encrypted string and the IV to the backend through
 * RetrofitClient, then posts the returned data value as encRequest to the payment gateway page
 * inside the WebView. PaymentWebViewClient watches finished page loads, passes response-handler
 * pages' HTML to a JavaScript bridge, and returns to HomeActivity after one known page. A shared
 * progress dialog spans the request and the first page load.
 */
package com.telbenor.serviceindia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telbenor.serviceindia.R;
import com.telbenor.serviceindia.ui.home.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.AesEncryption;
import app.common.PaymentPageConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CCAvenueActivity extends AppCompatActivity {
    Context context;
    WebView webView;
    /**
     * Filled from intent extras in onCreate; startPayment reads the orderId field directly instead
     * of taking it as an argument.
     */
    String amount, userId, orderId;
    ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue);

        context = this;


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        // The back button can dismiss the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);


        webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on because the bridge added below and the javascript: URLs loaded in
        // PaymentWebViewClient both depend on it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        // Exposes PaymentJsInterface to page scripts as window.HTMLOUT, the name used by the
        // scripts injected in onPageFinished.
        webView.addJavascriptInterface(new PaymentJsInterface(), "HTMLOUT");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PaymentWebViewClient());


        // getExtras returns null when the intent carries no extras, so the launcher must always
        // pass a bundle or this line throws before any request is made.
        amount = getIntent().getExtras().getString("amount");
        orderId = getIntent().getExtras().getString("orderid");
        userId = getIntent().getExtras().getString("userid");
        getIntent().getExtras().getString("Modelno");
        getIntent().getExtras().getString("reffid");
        getIntent().getExtras().getString("productCode");
        getIntent().getExtras().getString("transactionid");
        orderId = orderId;


        // startPayment calls showProgress again, which has no effect because showProgress skips a
        // dialog that is already showing.
        showProgress();

        try {

            AesEncryption encrpt = new AesEncryption();

            // The three values are joined with underscores, e.g. order "A1", user "7" and amount
            // "100" give "A1_7_100".
            String input_order_info = orderId + "_" + userId + "_" + amount;

            // The same generated value is used for encryption and sent along with the request
            String key = AesEncryption.sha256Hex("YOUR_ENCRYPTION_KEY", 32);
            // A new IV is made on each launch and goes to startPayment as its last argument, which
            // RetrofitClient sends as the chair query parameter.
            String iv = AesEncryption.randomIv(32);
            String encrypted_order_info = encrpt.encrypt(input_order_info, key, iv);


            startPayment(amount, userId, encrypted_order_info, iv);
            System.out.println("here is my order id" + orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Issues the backend GET asynchronously; d becomes the chair parameter and the callbacks run
     * on the main thread, where the WebView can be used directly.
     */
    private void startPayment(String amount, String userId, String encrypted_info, String d) {
        Call<String> call = RetrofitClient.getService().initiatePayment(amount, orderId, userId, encrypted_info, d);
        showProgress();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();
                if (response != null) {
                    try {
                        // A null body, such as on a non-2xx response whose content Retrofit keeps
                        // in errorBody, leaves the WebView empty after the dialog is dismissed.
                        if (response.body() == null) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getString throws JSONException when "data" is missing, which sends
                        // control to the catch block below.
                        if (jsonObject.getString("data") != null) {

                            Log.d("myTagISSUE", jsonObject.getString("data"));
                            PaymentPageConfig config = new PaymentPageConfig();

                            config.setEncRequest(jsonObject.getString("data"));
                            config.setRedirectUrl("https://www.google.com/");
                            config.setCancelUrl("https://www.google.com/");
                            config.setOrderId(orderId);
                            // The form body is encRequest set to the server's data value, followed
                            // by the access code, joined with an ampersand.
                            String vPostParams = "encRequest=" + jsonObject.getString("data") + "&access_code=" + "YOUR_ACCESS_CODE";

                            // postUrl loads the gateway page with a POST request; getBytes encodes
                            // the body with the platform default charset.
                            webView.postUrl("https://secure.ccavenue.com/transaction.do?command=initiateTransaction", vPostParams.getBytes());
                        } else {
                            showMessage(jsonObject.getString("status_message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage("Please try Again!!!");
                    }
                } else {
                    showMessage("Please try Again!!!");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgress();
                // On a network failure the error text is shown as a toast and the activity closes.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_LONG).show();

                finish();

            }
        });
    }

    /**
     * Skips the call when the activity is finishing, the dialog is missing or it is already
     * hidden, so repeated calls do nothing.
     */
    public void dismissProgress() {
        if (!((Activity) context).isFinishing() && progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Mirror of dismissProgress: shows the dialog only when the activity is live and the dialog is
     * not already up.
     */
    public void showProgress() {
        if (!((Activity) context).isFinishing() && progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Bridge object called by the injected page script with the page's HTML; JavascriptInterface
     * methods run on a WebView background thread, not the main thread.
     */
    class PaymentJsInterface {

        @JavascriptInterface
        public void processHTML(String html) {

            if (html.indexOf("Failure") == -1 && html.indexOf("Success") == -1) {
                html.indexOf("Aborted");
            }
        }
    }


    public class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // super receives the webView field instead of the view argument; these are the same
            // object because this client is only attached to that WebView.
            super.onPageFinished(webView, url);

            // Every finished page load closes the dialog, so it disappears once the first gateway
            // page has loaded.
            if (progressDialog.isShowing()) {
                dismissProgress();
            }
            // On the response handler pages, hand the page HTML to the JavaScript interface
            if (url.equalsIgnoreCase("http://192.168.0.89/MCPG.ASP.net.2.0.kit/ccavResponseHandler.aspx")) {
                // The script wraps the html element's inner HTML in head tags and hands that
                // string to processHTML through the HTMLOUT bridge.
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName" +
                        "('html')[0].innerHTML+'</head>');");
            }
            if (url.equalsIgnoreCase("http://192.168.0.96/mcpg_new/iframe/ccavResponseHandler.php")) {
                webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName" +
                        "('html')[0].innerHTML+'</head>');");
            }
            // Exact, case-sensitive match; when this page loads, a main-thread Handler waits 5000
            // milliseconds, then closes this activity and opens HomeActivity, even if the user has
            // already left the screen.
            if (url.equals("https://demo.example/consumer/Payment")) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent myIntent = new Intent(getApplicationContext(), HomeActivity.class);
                        finish();
                        startActivity(myIntent);
                    }
                },5000);
            }

        }

    }


    public void showMessage(String message) {

    }
}
