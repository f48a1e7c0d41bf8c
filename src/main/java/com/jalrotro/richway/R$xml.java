/*
 * Holds the int IDs of XML resources, which Resources.getXml opens as an XmlResourceParser. IDs
 * follow name order with gaps, such as file_paths 2132148227 after anythink_bk_tt_file_path
 * 2132148225.
 */
package com.jalrotro.richway;

public final class R$xml {
    public static final int anythink_bk_gdt_file_path = 2132148224;
    public static final int anythink_bk_tt_file_path = 2132148225;
    public static final int file_paths = 2132148227;
    public static final int four_four_info = 2132148228;
    public static final int four_two_info = 2132148229;
    public static final int two_two_info = 2132148232;
    public static final int videowallpaper = 2132148234;

    private R$xml() {
    }
}
