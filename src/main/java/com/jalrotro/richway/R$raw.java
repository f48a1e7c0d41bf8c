/*
 * Holds the int IDs of raw resources. Resources.openRawResource returns their bytes as an
 * InputStream, and MediaPlayer.create also accepts them; the resource system hands the content
 * over as stored, without parsing it.
 */
package com.jalrotro.richway;

public final class R$raw {
    /**
     * IDs climb by one from anim_gift 2131886080 to projection_vertex_shader 2131886110, giving 31
     * IDs for 31 fields.
     */
    public static final int anim_gift = 2131886080;
    public static final int anim_loading = 2131886081;
    public static final int anim_pull = 2131886082;
    public static final int anim_splash = 2131886083;
    public static final int charge = 2131886084;
    public static final int d3_guide = 2131886085;
    public static final int double_guide = 2131886086;
    public static final int hang_on = 2131886087;
    public static final int hang_up = 2131886088;
    public static final int home_guide1 = 2131886089;
    public static final int home_guide2 = 2131886090;
    public static final int home_guide3 = 2131886091;
    public static final int home_guide_member = 2131886092;
    public static final int home_guide_member1 = 2131886093;
    public static final int home_tab_font = 2131886094;
    public static final int home_tab_mine = 2131886095;
    public static final int home_tab_status_bar = 2131886096;
    public static final int home_tab_wallpaper = 2131886097;
    public static final int home_tab_widget = 2131886098;
    public static final int kuaishou_welface_bg = 2131886099;
    public static final int loading = 2131886100;
    public static final int lover_guide = 2131886101;
    public static final int member_ad = 2131886102;
    public static final int member_bar = 2131886103;
    public static final int member_component = 2131886104;
    public static final int member_font = 2131886105;
    public static final int member_marketing = 2131886106;
    public static final int member_other = 2131886107;
    public static final int member_wallpaper = 2131886108;
    public static final int projection_fragment_shader = 2131886109;
    public static final int projection_vertex_shader = 2131886110;
    /**
     * transparent is 2131886112, two past projection_vertex_shader. It is a different ID from
     * R$color.transparent 2131100579, so each must be used with the lookup for its own type.
     */
    public static final int transparent = 2131886112;
    public static final int transparent_wallpaper_pre = 2131886113;
    public static final int umeng_push_notification_default_sound = 2131886114;
    /**
     * video_guide at 2131886115 is the highest raw ID in this class.
     */
    public static final int video_guide = 2131886115;

    private R$raw() {
    }
}
