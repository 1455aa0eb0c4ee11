package core;

import com.telbenor.serviceindia.R;

/** The payment screen's menu. */
public final class Menus {
    private Menus() {
    }

    public static final int paymentMenu = R.menu.pine_pg_payment_menu;
}
