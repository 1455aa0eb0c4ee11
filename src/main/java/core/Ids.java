package core;

import com.telbenor.serviceindia.R;

/** View and menu ids of the payment screen. */
public final class Ids {
    private Ids() {
    }

    public static final int webView = R.id.pinePGWebView;
    public static final int webViewContainer = R.id.pinePGWebViewContainer;
    public static final int cancelTransaction = R.id.pinePGCancelTransaction;
}
