package core;

import com.telbenor.serviceindia.R;

/** The payment screen's two themes (theme identifiers 1 and 2). */
public final class Themes {
    private Themes() {
    }

    public static final int greenTheme = R.style.PinePGGreenTheme;
    public static final int blueTheme = R.style.PinePGBlueTheme;
}
