/*
 * Gives payment code the payment screen's layout id as one constant.
 */
package core;

import com.telbenor.serviceindia.R;

/** The payment screen's layout. */
public final class Layouts {
    private Layouts() {
    }

    public static final int paymentActivity = R.layout.pine_pg_payment_activity;
}
