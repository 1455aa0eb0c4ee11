package core;

import com.telbenor.serviceindia.R;

/** The payment screen's status bar colour. */
public final class Colors {
    private Colors() {
    }

    public static final int statusBarColor = R.color.pine_pg_status_bar;
}
