package core;

import com.telbenor.serviceindia.R;

/** The payment screen's status bar colour. */
public final class Validators {
    private Validators() {
    }

    public static final int statusBarColor = R.color.pine_pg_status_bar;
}
