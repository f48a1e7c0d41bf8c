/*
 * Holds the int IDs of the app's color resources, listed by name with IDs rising in that order. An
 * ID is not a color value: it must go through Resources.getColor or ContextCompat.getColor, and
 * passing the raw number where an ARGB int is expected paints an unrelated color. The fields are
 * Java compile-time constants, so every class that reads them holds its own copy of the number and
 * sees a change only after it is compiled again.
 */
package com.jalrotro.richway;

/**
 * No field is 0, so callers can keep 0, as Resources.ID_NULL does, to mean no color; the private
 * constructor below rules out instances.
 */
public final class R$color {
    /**
     * IDs are consecutive within the black group, from black 2131099731 to black8 2131099738, but
     * not across groups.
     */
    public static final int black = 2131099731;
    public static final int black2 = 2131099732;
    public static final int black3 = 2131099733;
    public static final int black4 = 2131099734;
    public static final int black5 = 2131099735;
    public static final int black6 = 2131099736;
    public static final int black7 = 2131099737;
    public static final int black8 = 2131099738;
    public static final int blue_color1 = 2131099739;
    public static final int blue_color2 = 2131099740;
    public static final int blue_color3 = 2131099741;
    public static final int blue_color4 = 2131099742;
    public static final int blue_color5 = 2131099743;
    public static final int blue_color6 = 2131099744;
    public static final int brown_rabbit = 2131099751;
    /**
     * The col_ block runs without a gap from 2131099758 to col_ffffff 2131099786, giving 29 IDs
     * for 29 names.
     */
    public static final int col_000000 = 2131099758;
    public static final int col_1c1d1f = 2131099759;
    public static final int col_231b13 = 2131099760;
    public static final int col_42b591 = 2131099761;
    public static final int col_4667bc = 2131099762;
    public static final int col_4ad9c1 = 2131099763;
    public static final int col_61758f = 2131099764;
    public static final int col_61bff6 = 2131099765;
    public static final int col_62a272 = 2131099766;
    public static final int col_7388ff = 2131099767;
    public static final int col_7b60fd = 2131099768;
    public static final int col_9e9e9e = 2131099769;
    /**
     * Names sort by character code, so the uppercase col_CCBE8502 falls after col_9e9e9e and
     * before col_a1de9c, since 'C' sorts after '9' and before 'a'.
     */
    public static final int col_CCBE8502 = 2131099770;
    public static final int col_a1de9c = 2131099771;
    public static final int col_a972c5 = 2131099772;
    public static final int col_d0d8e2 = 2131099773;
    public static final int col_d4d3e8 = 2131099774;
    public static final int col_e8f5fd = 2131099775;
    public static final int col_eaebed = 2131099776;
    public static final int col_f0f0f0 = 2131099777;
    public static final int col_f9f9f9 = 2131099778;
    public static final int col_fd9dbf = 2131099779;
    public static final int col_ff8446 = 2131099780;
    public static final int col_ff8485 = 2131099781;
    public static final int col_ff9946 = 2131099782;
    public static final int col_ffa976 = 2131099783;
    public static final int col_ffdc6a = 2131099784;
    public static final int col_ffeec5 = 2131099785;
    public static final int col_ffffff = 2131099786;
    /**
     * After col_ffffff at 2131099786 the next ID is 2131099790, so the numbers skip values that no
     * field here holds.
     */
    public static final int dark_transparent = 2131099790;
    /**
     * Order is textual, not numeric: green_color10 is 2131099842, right after green_color1 at
     * 2131099841, while green_color2 is 2131099845. Code that reached colour N as green_color1
     * plus N minus 1 would get green_color10 for N = 2, and grey_color1 to grey_color2 shows the
     * same jump, from 2131099854 to 2131099863.
     */
    public static final int green_color1 = 2131099841;
    public static final int green_color10 = 2131099842;
    public static final int green_color11 = 2131099843;
    public static final int green_color12 = 2131099844;
    public static final int green_color2 = 2131099845;
    public static final int green_color3 = 2131099846;
    public static final int green_color4 = 2131099847;
    public static final int green_color5 = 2131099848;
    public static final int green_color6 = 2131099849;
    public static final int green_color7 = 2131099850;
    public static final int green_color8 = 2131099851;
    public static final int green_color9 = 2131099852;
    public static final int grey_color = 2131099853;
    public static final int grey_color1 = 2131099854;
    public static final int grey_color10 = 2131099855;
    public static final int grey_color11 = 2131099856;
    public static final int grey_color12 = 2131099857;
    public static final int grey_color13 = 2131099858;
    public static final int grey_color14 = 2131099859;
    public static final int grey_color15 = 2131099860;
    public static final int grey_color16 = 2131099861;
    public static final int grey_color17 = 2131099862;
    public static final int grey_color2 = 2131099863;
    public static final int grey_color3 = 2131099864;
    public static final int grey_color4 = 2131099865;
    public static final int grey_color5 = 2131099866;
    public static final int grey_color6 = 2131099867;
    public static final int grey_color7 = 2131099868;
    public static final int grey_color8 = 2131099869;
    public static final int grey_color9 = 2131099870;
    public static final int light_transparent = 2131099873;
    /**
     * purple_color1 at 2131100550 follows light_transparent at 2131099873, a jump of 677, so no
     * offset from one group reliably reaches another.
     */
    public static final int purple_color1 = 2131100550;
    public static final int purple_color2 = 2131100551;
    public static final int purple_color3 = 2131100552;
    public static final int purple_color4 = 2131100553;
    public static final int purple_color5 = 2131100554;
    public static final int red_color1 = 2131100555;
    public static final int red_color2 = 2131100556;
    public static final int red_color3 = 2131100557;
    public static final int red_color4 = 2131100558;
    public static final int red_color5 = 2131100559;
    public static final int red_color6 = 2131100560;
    public static final int red_color7 = 2131100561;
    public static final int red_color8 = 2131100562;
    /**
     * This shimmer_color (2131100569) differs from R$attr.shimmer_color (2130969633). The two
     * share a name but belong to different resource types, and a lookup with the wrong one fails.
     */
    public static final int shimmer_color = 2131100569;
    public static final int theme_color = 2131100576;
    public static final int transparent = 2131100579;
    public static final int white = 2131100618;
    public static final int white2 = 2131100619;
    public static final int white3 = 2131100620;
    public static final int white4 = 2131100621;
    public static final int yellow_color1 = 2131100622;
    public static final int yellow_color2 = 2131100623;
    public static final int yellow_color3 = 2131100624;
    public static final int yellow_color4 = 2131100625;
    public static final int yellow_color5 = 2131100626;
    public static final int yellow_color6 = 2131100627;

    private R$color() {
    }
}
