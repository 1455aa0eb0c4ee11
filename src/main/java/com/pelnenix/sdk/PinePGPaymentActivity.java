/*
 * Hosts the payment page in a WebView. On creation it applies the theme from the launch intent,
 * builds a self-submitting form from the session parameters and loads it as HTML. PageViewClient
 * hides the page behind a spinner while each page loads. It reports success when a page on the
 * return path loads, and reports an error when a load fails. The static instance, set in onStart,
 * lets PaymentCallbackDelegate finish this activity after any result. Back press and the cancel
 * menu item both ask for confirmation before reporting cancellation. onDestroy tears down the
 * WebView, the receiver and the shared session.
 */
package com.pelnenix.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import core.Ids;
import core.Layouts;
import core.Menus;
import core.PaymentCallback;
import core.Strings;
import core.Themes;
import core.Tracker;
import core.Colors;

public class PinePGPaymentActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateListener {

    /**
     * Gates loadHtml: true loads the given HTML, false stops any load in progress instead.
     */
    boolean pageLoadEnabled = true;
    AlertDialog.Builder backDialog = null;
    AlertDialog.Builder cancelDialog = null;

    /**
     * The redirect-form HTML built in onCreate, kept so recreateWebView can load the same form
     * into a new WebView.
     */
    private String htmlData = "";
    /**
     * Set by onNetworkUnavailable when connectivity drops while the WebView is not INVISIBLE.
     */
    boolean loadFailed = false;

    /**
     * The most recently started activity, set in onStart. onDestroy clears it only if it still
     * points at this object, so an older instance's teardown cannot wipe a newer one.
     */
    private static PinePGPaymentActivity instance = null;
    private WebView webView = null;

    private NetworkStateReceiver networkReceiver;

    /**
     * Created in onStart. The dialog handlers use it to report cancellation, which through the
     * delegate also finishes this activity.
     */
    PaymentCallback paymentCallback = null;

    private int themeId;
    private boolean headerShown;
    private ProgressDialog progressDialog;

    ActionBar actionBar = null;

    /**
     * URL of the page whose load most recently started, updated in onPageStarted.
     */
    public String currentUrl;


    /**
     * Installs the page and chrome clients and wipes the cache and history so no earlier pages are
     * reused. It enables JavaScript, which the form's auto-submit script depends on, and enables
     * zoom with the on-screen controls hidden. Used for both the first WebView and any recreated
     * one.
     */
    private void configureWebView() {
        PageViewClient viewClient = new PageViewClient();
        PageChromeClient chromeClient = new PageChromeClient();
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.requestFocus();
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Any exception from registration is caught and ignored, so onCreate goes on to load the
     * payment page.
     */
    private void registerNetworkReceiverSafely() {
        try {
            registerNetworkReceiver();
        } catch (Exception e) {

        }
    }

    /**
     * loadData renders the string directly with no base URL; the form inside posts to an absolute
     * gateway URL.
     */
    private void loadHtml(String html) {
        if (pageLoadEnabled) {
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            webView.stopLoading();
        }
    }

    /**
     * Listens for the platform connectivity-change broadcast with this activity as its listener.
     * onDestroy removes the listener and unregisters the receiver.
     */
    private void registerNetworkReceiver() {

        networkReceiver = new NetworkStateReceiver();
        networkReceiver.addListener(this);
        registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Drives the loading UI and turns page events into payment results through its own
     * PaymentCallbackDelegate.
     */
    class PageViewClient extends WebViewClient {

        PaymentCallback callback = null;

        public PageViewClient() {
            new Tracker();
            // The delegate looks up SdkSession's callback on each call, so results go to whatever
            // callback the session holds when they fire.
            callback = new PaymentCallbackDelegate();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // The spinner is dismissed and cleared only while it is showing; clearing it lets
                // the next onPageStarted create a new one.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                    webView.setEnabled(true);
                }
                // onPageStarted hides the page during loading, so it is shown only once loading
                // finishes.
                webView.setVisibility(View.VISIBLE);

                // The merchant return page has been reached: the payment flow is over
                if (url != null && url.contains("mobileapp/index") && !url.contains("ppc_MerchantReturnURL")) {
                    // Example: a finished URL ending in mobileapp/index hides the page and reports
                    // success, which finishes the activity. A URL that also contains
                    // ppc_MerchantReturnURL is treated as an ordinary page.
                    webView.setVisibility(View.GONE);
                    callback.onSuccess();
                }
                super.onPageFinished(view, url);
            } catch (Exception e) {
                // Any exception while updating the UI is logged and reported as onError(-1, ...),
                // which also finishes the activity.
                Log.e("errorEx",String.valueOf(e));
                callback.onError(-1,"EXECPTION");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // Hides, disables and makes the WebView unclickable for the whole load;
                // onPageFinished shows and re-enables it.
                webView.setVisibility(View.GONE);
                webView.setEnabled(false);
                webView.setClickable(false);
                // An existing spinner is reused, so loads that start back to back show one dialog.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PinePGPaymentActivity.this);
                    progressDialog.setMessage("Processing payment ...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();

                }

                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            } catch (Exception e) {
                callback.onError(-1,"EXECPTION");
            }

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the failed page with a small static page and makes it INVISIBLE, unlike the
            // GONE used during loading. onNetworkUnavailable tests for INVISIBLE before setting
            // loadFailed.
            webView.loadDataWithBaseURL("", "<HTML><BODY><H3>Test</H3></BODY></HTML>", "text/html", "utf-8", "");
            webView.setVisibility(View.INVISIBLE);

            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // A load error on the return page still counts as success, since reaching that URL
            // ends the payment flow. Any other failing URL goes to showError, which maps the code
            // to a message and reports onError.
            if (failingUrl != null && failingUrl.contains("mobileapp/index") && !failingUrl.contains("ppc_MerchantReturnURL")) {
                callback.onSuccess();
            } else {
                showError(PinePGPaymentActivity.this, errorCode);
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView. Returning true marks the URL as
            // handled, so no external browser opens.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            try {
                // When the renderer process dies, the dead WebView is removed and a new one is
                // built that reloads htmlData. Returning true tells the system the app handled the
                // loss, so the app process is not killed. If rebuilding throws, false is returned.
                destroyWebView();
                recreateWebView();
                return true;
            } catch (Exception e) {

            }
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    class PageChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private void bindWebView() {
        webView = findViewById(Ids.webView);
    }

    public static PinePGPaymentActivity getInstance() {
        // Returns null before the first onStart and after the current instance's onDestroy.
        return instance;
    }

    @Override
    public void onNetworkConnected() {

    }

    private void applyThemeFromIntent(Intent intent) {
        // Reads the extras set by PaymentLauncher. THEME_ID defaults to 1, and the header is
        // hidden unless IS_HEADER_TO_BE_SHOW is true. Needs actionBar to be non-null.
        themeId = intent.getIntExtra("THEME_ID", 1);
        headerShown = intent.getBooleanExtra("IS_HEADER_TO_BE_SHOW", false);
        if (!headerShown) {
            actionBar.hide();
        }
        switch (themeId) {
            case 1:
                applyTheme(themeId);
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28a745")));
                break;
            case 2:
                applyTheme(themeId);
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2196F3")));
                break;
            // Any theme id other than 1 or 2 is reset to 1. For example, 5 becomes 1 and gets
            // theme 1's action bar colour.
            default:
                themeId = 1;
                applyTheme(themeId);
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28a745")));
                break;

        }
    }

    @Override
    public void onNetworkUnavailable() {
        // Dismisses a showing spinner and re-enables the WebView so the page is not left blocked.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
                if (webView != null) {
                    webView.setEnabled(true);
                }
            }
        }

        // Either way a no-internet toast appears. loadFailed is set only when the WebView is not
        // INVISIBLE, that is, not already showing the placeholder from onReceivedError.
        if (webView.getVisibility() == View.INVISIBLE) {
            Toast.makeText(this, Strings.noInternet, Toast.LENGTH_SHORT).show();

        } else {
            loadFailed = true;

            Toast.makeText(this, Strings.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    public void recreateWebView() {
        // Uses the current instance as context. It is called after destroyWebView so the old view
        // is gone from the container before this one is added full-size. Reloading htmlData
        // submits the payment form again.
        webView = new WebView(PinePGPaymentActivity.getInstance());
        configureWebView();
        ViewGroup container = findViewById(Ids.webViewContainer);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadHtml(htmlData);
    }

    @Override
    public void onBackPressed() {
        // Back never navigates inside the WebView; it always asks to confirm cancelling. Yes sends
        // onCancelled, which finishes the activity. No closes the dialog, and setCancelable(false)
        // stops back or an outside tap from dismissing it.
        backDialog = new AlertDialog.Builder(this);
        if (webView.canGoBack()) {
            backDialog.setMessage(Strings.cancelConfirmMessage);
            backDialog.setPositiveButton(Strings.dialogYes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    paymentCallback.onCancelled(-1, "Back Press Button");
                }
            });
            backDialog.setCancelable(false).setNegativeButton(Strings.dialogNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            backDialog.setMessage(Strings.cancelConfirmMessage);
            backDialog.setPositiveButton(Strings.dialogYes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    paymentCallback.onCancelled(-1, "Back Press Button");
                }
            });
            backDialog.setCancelable(false).setNegativeButton(Strings.dialogNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            themeId = getIntent().getIntExtra("THEME_ID", 1);
        }
        // The theme must be set before setContentView so the layout inflates with it. It is
        // applied again afterwards, and once more in applyThemeFromIntent.
        applyTheme(themeId);
        setContentView(Layouts.paymentActivity);
        clearState(0);
        applyTheme(themeId);
        // The action bar must be fetched before applyThemeFromIntent, which uses it.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The WebView must be bound before configureWebView and loadHtml touch it.
        bindWebView();
        registerNetworkReceiverSafely();
        Intent intent = getIntent();
        if (intent != null) {
            applyThemeFromIntent(intent);
            boolean isProductionRequest = intent.getBooleanExtra("IS_PRODUCTION_REQUEST", false);
            // Reads the parameters from SdkSession, so PaymentLauncher must have called
            // SdkSession.init before this activity starts.
            htmlData = PinePGRedirectForm.buildRedirectForm(isProductionRequest);
            configureWebView();
            loadHtml(htmlData);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.paymentMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases what this activity set up: dialogs, the WebView, the connectivity receiver and
        // the shared SdkSession. After this, a new launch must call SdkSession.init again.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (backDialog != null) {
            backDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog = null;
        }
        destroyWebView();
        if (networkReceiver != null) {
            networkReceiver.removeListener(this);
            this.unregisterReceiver(networkReceiver);
        }
        SdkSession.getInstance().clear();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the cancel-transaction item acts, with the same confirmation as back press. Every
        // item returns true, marking the selection as handled.
        if (id == Ids.cancelTransaction) {
            cancelDialog = new AlertDialog.Builder(this);
            cancelDialog.setMessage(Strings.cancelConfirmMessage);
            cancelDialog.setPositiveButton(Strings.dialogYes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    paymentCallback.onCancelled(-1, "Cancel Transaction");
                }
            });
            cancelDialog.setCancelable(false).setNegativeButton(Strings.dialogNo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here rather than in onCreate, so both are refreshed each time the activity starts
        // again.
        instance = this;
        paymentCallback = new PaymentCallbackDelegate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only dismisses the spinner. The field keeps its reference until onReceivedError or
        // onDestroy clears it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Maps a WebViewClient error code to a user message and reports it through a new delegate,
     * which calls the merchant's onError with code -1 and finishes the activity. A code not
     * listed, such as ERROR_UNSAFE_RESOURCE, leaves the message null and still reports onError(-1,
     * null).
     */
    void showError(Context context, int errorCode) {
        String message = null;


        switch (errorCode) {
            case WebViewClient.ERROR_AUTHENTICATION:
                message = "User authentication failed on server";
                break;

            case WebViewClient.ERROR_TIMEOUT:
                message = "The server is taking too much time to communicate. Try again later.";
                break;

            case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                message = "Too many requests during this load";
                break;

            case WebViewClient.ERROR_UNKNOWN:
                message = "Generic error";
                break;

            case WebViewClient.ERROR_BAD_URL:
                message = "Check entered URL..";
                break;

            case WebViewClient.ERROR_CONNECT:
                message = "Failed to connect to the server";
                break;

            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                message = "Failed to perform SSL handshake";
                break;

            case WebViewClient.ERROR_HOST_LOOKUP:
                message = "Server or proxy hostname lookup failed";
                break;

            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                message = "User authentication failed on proxy";
                break;

            case WebViewClient.ERROR_REDIRECT_LOOP:
                message = "Too many redirects";
                break;

            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                message = "Unsupported authentication scheme (not basic or digest)";
                break;

            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                message = "Unsupported URI scheme";
                break;

            case WebViewClient.ERROR_FILE:
                message = "Generic file error";
                break;

            case WebViewClient.ERROR_FILE_NOT_FOUND:
                message = "File not found";
                break;

            case WebViewClient.ERROR_IO:
                message = "The server failed to communicate. Try again later.";
                break;
            default:
                break;
        }

        new PaymentCallbackDelegate().onError(-1,message);
    }

    public void applyTheme(int themeId) {
        // Theme 2 selects blueTheme and theme 1 selects greenTheme; any other id changes nothing.
        // On Lollipop and later, the window also draws the status bar background in
        // Colors.statusBarColor. setTheme affects only views inflated afterwards.
        if (themeId == 2) {
            setTheme(Themes.blueTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(Colors.statusBarColor));
            }

        } else if (themeId == 1) {
            setTheme(Themes.greenTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(Colors.statusBarColor));
            }
        }

    }

    public void destroyWebView() {
        // Removes the WebView from its container before destroying it and sets the field to null.
        // A second call then does nothing, and recreateWebView can add a replacement.
        if (webView != null) {
            ViewGroup parent = findViewById(Ids.webViewContainer);
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private void clearState(int state){

    }
}
