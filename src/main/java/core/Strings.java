/*
 * Collects the payment screen's string resource ids: the no-internet notice and the cancel
 * confirmation with its yes and no answers.
 */
package core;

import com.telbenor.serviceindia.R;

/** The payment screen's texts. */
public final class Strings {
    private Strings() {
    }

    public static final int noInternet = R.string.pine_pg_no_internet;
    public static final int cancelConfirmMessage = R.string.pine_pg_cancel_confirm_message;
    public static final int dialogYes = R.string.pine_pg_dialog_yes;
    public static final int dialogNo = R.string.pine_pg_dialog_no;
}
