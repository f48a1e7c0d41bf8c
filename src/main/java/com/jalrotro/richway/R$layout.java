/*
 * Holds the int IDs of layout resources, which Activity.setContentView, LayoutInflater.inflate and
 * the RemoteViews constructor take to build views. Fields are listed by name, and IDs rise in that
 * same order but with gaps, so the dependable way to reach a layout is through its field name, not
 * arithmetic on another ID. The values are Java compile-time constants, so classes that read them
 * carry copies of the numbers and pick up a change only when compiled again.
 */
package com.jalrotro.richway;

/**
 * The private constructor keeps the class static-only. No field is 0, which leaves 0 free for
 * callers to mean no layout, as Resources.ID_NULL does.
 */
public final class R$layout {
    /**
     * The activity_ IDs start at 2131558428 and climb by one through activity_diy_skin at
     * 2131558434.
     */
    public static final int activity_about_us = 2131558428;
    public static final int activity_add_friend = 2131558429;
    public static final int activity_base_widget_setting = 2131558430;
    public static final int activity_calling = 2131558431;
    public static final int activity_copyright = 2131558432;
    public static final int activity_course = 2131558433;
    public static final int activity_diy_skin = 2131558434;
    /**
     * activity_font_detail is 2131558436, not 2131558435, so the step after activity_diy_skin is
     * two. Stepping by one from a known ID can land on a number that no field here names.
     */
    public static final int activity_font_detail = 2131558436;
    public static final int activity_guide = 2131558437;
    public static final int activity_home = 2131558438;
    public static final int activity_icon_detail = 2131558439;
    public static final int activity_list_charge = 2131558440;
    public static final int activity_login = 2131558441;
    public static final int activity_match_widget = 2131558442;
    public static final int activity_member_detail = 2131558443;
    public static final int activity_message = 2131558444;
    public static final int activity_msg_fri = 2131558445;
    public static final int activity_my_font_widget = 2131558446;
    public static final int activity_other = 2131558447;
    public static final int activity_permission = 2131558448;
    public static final int activity_post_wallpaper = 2131558449;
    public static final int activity_recommend_font = 2131558450;
    public static final int activity_recommend_icon = 2131558451;
    public static final int activity_recommend_statusbar = 2131558452;
    public static final int activity_screen = 2131558453;
    public static final int activity_search = 2131558454;
    public static final int activity_share = 2131558455;
    public static final int activity_skin_detail = 2131558456;
    public static final int activity_splash = 2131558457;
    public static final int activity_statusbar_detail = 2131558458;
    public static final int activity_suggest = 2131558459;
    public static final int activity_tag_recommens = 2131558460;
    public static final int activity_tag_sel = 2131558461;
    public static final int activity_transparent_use_wallpaper = 2131558462;
    public static final int activity_transparent_wallpaper = 2131558463;
    public static final int activity_uesr_setting = 2131558464;
    public static final int activity_wallpaper_detail = 2131558465;
    /**
     * activity_wallpaper_detail2 (2131558466) sits right after activity_wallpaper_detail
     * (2131558465) only because of text order; the trailing 2 carries no meaning in the ID.
     */
    public static final int activity_wallpaper_detail2 = 2131558466;
    public static final int activity_wallpaper_love_detail = 2131558467;
    public static final int activity_wallpaper_lover = 2131558468;
    public static final int activity_wallpaper_lover_detail = 2131558469;
    public static final int activity_wallpaper_preview = 2131558470;
    public static final int activity_wallpaper_ranking = 2131558471;
    public static final int activity_wallpaper_search = 2131558472;
    public static final int activity_web = 2131558473;
    /**
     * calendar_day_item at 2131558581 follows activity_web at 2131558473, a jump of 108, so the
     * activity_ range gives no bound on later IDs.
     */
    public static final int calendar_day_item = 2131558581;
    public static final int color_sel_item = 2131558582;
    /**
     * dialog_add_remark is 2131558599, which is seventeen past color_sel_item at 2131558582.
     */
    public static final int dialog_add_remark = 2131558599;
    public static final int dialog_app_skin_setting = 2131558600;
    public static final int dialog_call_setting = 2131558601;
    public static final int dialog_charge_set = 2131558602;
    public static final int dialog_charge_skin_setting = 2131558603;
    public static final int dialog_common = 2131558604;
    public static final int dialog_common2 = 2131558605;
    public static final int dialog_compensate = 2131558606;
    public static final int dialog_copyright = 2131558607;
    public static final int dialog_del_friend = 2131558608;
    public static final int dialog_del_msg_channel = 2131558609;
    public static final int dialog_font_un_use = 2131558610;
    public static final int dialog_gift = 2131558611;
    public static final int dialog_install_widget = 2131558612;
    public static final int dialog_instruction = 2131558613;
    public static final int dialog_instruction1 = 2131558614;
    public static final int dialog_kuaishou_welfare = 2131558615;
    public static final int dialog_logoff = 2131558616;
    public static final int dialog_member_and_ad = 2131558617;
    public static final int dialog_member_marketing = 2131558618;
    public static final int dialog_notify = 2131558619;
    public static final int dialog_open_gift = 2131558620;
    public static final int dialog_permission = 2131558621;
    public static final int dialog_permission_ac = 2131558622;
    public static final int dialog_permission_lock = 2131558623;
    public static final int dialog_privacy = 2131558624;
    public static final int dialog_save_widget = 2131558625;
    public static final int dialog_search_friend = 2131558626;
    public static final int dialog_sel_use_style = 2131558627;
    public static final int dialog_set_success = 2131558628;
    public static final int dialog_setting_static_wallpaper = 2131558629;
    public static final int dialog_to_qq = 2131558630;
    public static final int dialog_update_version = 2131558631;
    public static final int dialog_wallpaper_setting = 2131558632;
    public static final int dialog_widget_install_guide = 2131558633;
    public static final int dialog_widget_size_sel = 2131558634;
    /**
     * The fragment_ block continues straight on from dialog_widget_size_sel 2131558634 to
     * 2131558635, so a gap between groups is not guaranteed either.
     */
    public static final int fragment_collect_statusbar_list = 2131558635;
    public static final int fragment_font = 2131558636;
    public static final int fragment_font_recommend_list = 2131558637;
    public static final int fragment_fontlist = 2131558638;
    public static final int fragment_home_widget_list = 2131558639;
    public static final int fragment_icon = 2131558640;
    public static final int fragment_icon_collect_list = 2131558641;
    public static final int fragment_mine = 2131558642;
    public static final int fragment_my_widget = 2131558643;
    public static final int fragment_myfriends_list = 2131558644;
    public static final int fragment_mymessage_list = 2131558645;
    public static final int fragment_mywidget_list = 2131558646;
    public static final int fragment_status_bar_home = 2131558647;
    public static final int fragment_statusbar_list = 2131558648;
    public static final int fragment_tab_wallpaper = 2131558649;
    public static final int fragment_wallpaper_collect_list = 2131558650;
    public static final int fragment_wallpaper_detail = 2131558651;
    public static final int fragment_wallpaper_home = 2131558652;
    public static final int fragment_wallpaper_ranking = 2131558653;
    public static final int fragment_wallpaper_ranking_list = 2131558654;
    public static final int fragment_wallpaper_search_list = 2131558655;
    public static final int fragment_wallpaperlist = 2131558656;
    public static final int fragment_widget = 2131558657;
    /**
     * item_ad_banner is 2131558659 while fragment_widget is 2131558657, so one value between them
     * has no field here.
     */
    public static final int item_ad_banner = 2131558659;
    public static final int item_add_anim = 2131558660;
    public static final int item_apply_friend = 2131558661;
    public static final int item_appskin_head = 2131558662;
    public static final int item_charge = 2131558663;
    public static final int item_charge_head = 2131558664;
    public static final int item_charge_title = 2131558665;
    public static final int item_detail_banner = 2131558666;
    public static final int item_dialog_gift = 2131558667;
    /**
     * A name sorts before any longer name that starts with it, so item_font 2131558668 comes
     * first, then item_font_install_banner 2131558669, then item_font_install_banner1 2131558670.
     */
    public static final int item_font = 2131558668;
    public static final int item_font_install_banner = 2131558669;
    public static final int item_font_install_banner1 = 2131558670;
    public static final int item_font_placeholder = 2131558671;
    public static final int item_font_recommend_type = 2131558672;
    public static final int item_home_hot = 2131558673;
    public static final int item_homt_top = 2131558674;
    public static final int item_icon = 2131558675;
    public static final int item_icon_placeholder = 2131558676;
    public static final int item_install_step = 2131558677;
    public static final int item_kuaishou_welfare1 = 2131558678;
    public static final int item_kuaishou_welfare2 = 2131558679;
    public static final int item_lover_wallpaper = 2131558680;
    public static final int item_member_banner = 2131558681;
    public static final int item_member_flex = 2131558682;
    public static final int item_member_tab = 2131558683;
    public static final int item_member_tab1 = 2131558684;
    public static final int item_message = 2131558685;
    public static final int item_myfont = 2131558686;
    public static final int item_myfriends = 2131558687;
    public static final int item_mymessage_channel = 2131558688;
    public static final int item_mywidget = 2131558689;
    public static final int item_nav = 2131558690;
    public static final int item_nav2 = 2131558691;
    public static final int item_open_gift_1 = 2131558692;
    public static final int item_open_gift_2 = 2131558693;
    public static final int item_permission = 2131558694;
    public static final int item_ranking_wallpaper_banner = 2131558695;
    public static final int item_ranking_wallpaper_banner_pre = 2131558696;
    public static final int item_search_hot = 2131558697;
    public static final int item_skeleton_news = 2131558698;
    public static final int item_status_detail_banner = 2131558699;
    public static final int item_statusbar = 2131558700;
    public static final int item_statusbar_placeholder = 2131558701;
    /**
     * '2' sorts before '_', so item_wallpaper2 (2131558703) and item_wallpaper2_skeleton
     * (2131558704) come between item_wallpaper (2131558702) and item_wallpaper_collect
     * (2131558705).
     */
    public static final int item_wallpaper = 2131558702;
    public static final int item_wallpaper2 = 2131558703;
    public static final int item_wallpaper2_skeleton = 2131558704;
    public static final int item_wallpaper_collect = 2131558705;
    public static final int item_wallpaper_detail = 2131558706;
    public static final int item_wallpaper_preview = 2131558707;
    public static final int item_wallpaper_ranking = 2131558708;
    public static final int item_wallpaper_ranking_pre = 2131558709;
    public static final int item_wallpaper_skeleton = 2131558710;
    public static final int item_wallpaper_tag = 2131558711;
    public static final int item_widget = 2131558712;
    public static final int item_widget_pre_img = 2131558713;
    public static final int item_widget_title = 2131558714;
    public static final int layout_bg_setting = 2131558715;
    public static final int layout_calendar_book = 2131558716;
    public static final int layout_calendar_book2 = 2131558717;
    public static final int layout_calendar_month = 2131558718;
    public static final int layout_calendar_rabbit = 2131558719;
    public static final int layout_calendar_rabbit2 = 2131558720;
    public static final int layout_common_toast = 2131558721;
    public static final int layout_default_item_skeleton = 2131558722;
    public static final int layout_font_color = 2131558723;
    public static final int layout_list_player_recyclerview = 2131558724;
    public static final int layout_list_player_recyclerview_item = 2131558725;
    public static final int layout_list_player_view = 2131558726;
    public static final int layout_loading_dialog = 2131558727;
    public static final int layout_loading_search = 2131558728;
    public static final int layout_search_hot_item = 2131558729;
    public static final int layout_shimmer = 2131558730;
    public static final int layout_transparent_setting = 2131558731;
    public static final int layout_window_view = 2131558732;
    /**
     * mfr_message_layout at 2131558752 and toast_common at 2131558821 are 69 apart.
     */
    public static final int mfr_message_layout = 2131558752;
    /**
     * toast_common 2131558821 and layout_common_toast 2131558721 are separate layouts 100 IDs
     * apart, so a lookup must name the one it means.
     */
    public static final int toast_common = 2131558821;
    public static final int toast_downloaded = 2131558822;
    public static final int toast_to_store = 2131558823;
    /**
     * view_empty at 2131558842 is 19 past toast_to_store at 2131558823.
     */
    public static final int view_empty = 2131558842;
    public static final int view_empty_search = 2131558843;
    public static final int view_request_status = 2131558844;
    /**
     * The widget_ IDs run without a gap from 2131558845 to widget_two_two_layout at 2131558888.
     */
    public static final int widget_big_clock2 = 2131558845;
    /**
     * Here suffix and offset line up: widget_calendar1 is 2131558846 and widget_calendar1 plus 6
     * is widget_calendar7 at 2131558852. widget_calendar_book at 2131558853 comes next because '_'
     * sorts after the digits.
     */
    public static final int widget_calendar1 = 2131558846;
    public static final int widget_calendar2 = 2131558847;
    public static final int widget_calendar3 = 2131558848;
    public static final int widget_calendar4 = 2131558849;
    public static final int widget_calendar5 = 2131558850;
    public static final int widget_calendar6 = 2131558851;
    public static final int widget_calendar7 = 2131558852;
    public static final int widget_calendar_book = 2131558853;
    public static final int widget_calendar_book2 = 2131558854;
    public static final int widget_calendar_rabbit = 2131558855;
    public static final int widget_calendar_rabbit2 = 2131558856;
    /**
     * The ID after widget_clock3 (2131558860) is 2131558861, which belongs to widget_clock5.
     * Reaching a clock by widget_clock plus N therefore picks the right layout for N from 1 to 3
     * but lands on widget_clock5 for N = 4.
     */
    public static final int widget_clock = 2131558857;
    public static final int widget_clock1 = 2131558858;
    public static final int widget_clock2 = 2131558859;
    public static final int widget_clock3 = 2131558860;
    public static final int widget_clock5 = 2131558861;
    public static final int widget_four_four_layout = 2131558862;
    public static final int widget_four_two_layout = 2131558863;
    public static final int widget_picture1 = 2131558864;
    public static final int widget_picture2 = 2131558865;
    public static final int widget_picture3 = 2131558866;
    public static final int widget_picture4 = 2131558867;
    public static final int widget_picture5 = 2131558868;
    /**
     * widget_small_clock1 2131558869 and widget_small_clock1_44 2131558870 are adjacent, as are
     * the clock3, clock4 and clock5 pairs. widget_small_clock2 at 2131558871 has no _44 partner
     * here, so its base ID plus one reaches widget_small_clock3 instead.
     */
    public static final int widget_small_clock1 = 2131558869;
    public static final int widget_small_clock1_44 = 2131558870;
    public static final int widget_small_clock2 = 2131558871;
    public static final int widget_small_clock3 = 2131558872;
    public static final int widget_small_clock3_44 = 2131558873;
    public static final int widget_small_clock4 = 2131558874;
    public static final int widget_small_clock4_44 = 2131558875;
    public static final int widget_small_clock5 = 2131558876;
    public static final int widget_small_clock5_44 = 2131558877;
    /**
     * Each of widget_small_picture1 to 5 has a _44 partner one ID above it, from 2131558878 up to
     * 2131558887.
     */
    public static final int widget_small_picture1 = 2131558878;
    public static final int widget_small_picture1_44 = 2131558879;
    public static final int widget_small_picture2 = 2131558880;
    public static final int widget_small_picture2_44 = 2131558881;
    public static final int widget_small_picture3 = 2131558882;
    public static final int widget_small_picture3_44 = 2131558883;
    public static final int widget_small_picture4 = 2131558884;
    public static final int widget_small_picture4_44 = 2131558885;
    public static final int widget_small_picture5 = 2131558886;
    public static final int widget_small_picture5_44 = 2131558887;
    public static final int widget_two_two_layout = 2131558888;
    /**
     * window_permission at 2131558889 is the highest layout ID here.
     */
    public static final int window_permission = 2131558889;

    private R$layout() {
    }
}
