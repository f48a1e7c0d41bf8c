/*
 * Holds the int IDs of style resources, applied through calls such as Activity.setTheme, Dialog
 * constructors or Window.setWindowAnimations.
 */
package com.jalrotro.richway;

public final class R$style {
    public static final int CustomProgressBar = 2132017443;
    public static final int IOSAnimStyle = 2132017458;
    public static final int ScaleAnimStyle = 2132017519;
    public static final int Theme_FontMaster = 2132017730;
    public static final int TranslucentStyle = 2132017916;

    private R$style() {
    }
}
