/*
 * Holds the int IDs of font resources, loaded with ResourcesCompat.getFont or Resources.getFont.
 */
package com.jalrotro.richway;

public final class R$font {
    public static final int ds_digit = 2131296256;
    public static final int font_ds_digit = 2131296257;
    public static final int shark = 2131296258;

    private R$font() {
    }
}
