/*
 * Holds a table of named int constants that the rest of the package uses as drawable identifiers,
 * in the shape of the Android R class. Each field is public static final and set from an integer
 * literal, so it is a compile-time constant: javac copies the number into every class that reads
 * it rather than loading it from here at run time. No field is mutable and no method reads the
 * table. The private constructor means callers only ever touch the class through its field names.
 * Going down the list, the values rise strictly and are all distinct, but they are not contiguous,
 * so identifiers must be picked by name and not by arithmetic.
 */
package com.jalrotro.richway;

/**
 * Declared final with a single private constructor, so it can be neither subclassed nor
 * instantiated from outside. Every member is static, so callers reach each value as
 * R$drawable.name with no object in between.
 */
public final class R$drawable
{
    /**
     * Lowest value in the table. Every field below is larger than the one above it, so all values
     * are pairwise distinct, and a reverse map from value to field name built by scanning the
     * class gets no collisions. Every value is positive, so none equals 0, and a caller may keep 0
     * to mean no image without clashing with any entry.
     */
    public static final int about_us_icon = 2131230839;
    /**
     * As a static final int with a literal initializer, this value is inlined by javac into each
     * class that reads it. If the number here is edited, callers compiled earlier keep the old
     * number until they are recompiled as well.
     */
    public static final int add_friend_icon = 2131230840;
    public static final int add_icon = 2131230841;
    public static final int animation_gift_box = 2131230842;
    /**
     * The step from the line above is 2131231017 - 2131230842 = 175, the first of several gaps.
     * Neighbouring fields often differ by exactly 1 but not always, so no code should derive one
     * identifier from another by adding an offset.
     */
    public static final int app_logo = 2131231017;
    /**
     * Names are ordered by character code, and '_' (0x5F) sorts before lowercase letters, which is
     * why app_logo precedes appskin_list_bg. A new field placed out of that order still compiles
     * but breaks the order readers rely on to find entries.
     */
    public static final int appskin_list_bg = 2131231018;
    /**
     * The back_icon numbering here starts at 2 and runs 2131231021 to 2131231024 in steps of 1. A
     * loop that indexes these by number would have to start at 2, and it is safer to list the four
     * fields in an array than to add 1 to the first.
     */
    public static final int back_icon2 = 2131231021;
    public static final int back_icon3 = 2131231022;
    public static final int back_icon4 = 2131231023;
    public static final int back_icon5 = 2131231024;
    public static final int banner_leaderboard = 2131231025;
    public static final int bar_icon = 2131231026;
    public static final int bg_calendar_today = 2131231027;
    public static final int bg_dialog_white = 2131231028;
    public static final int bg_edit = 2131231029;
    public static final int bg_gift_dialog = 2131231030;
    public static final int bg_go_setting_tv = 2131231031;
    public static final int bg_icon_head = 2131231032;
    /**
     * Fields with a shared stem and a trailing digit sort with the bare stem first, e.g.
     * bg_lin_my_green then bg_login, so related names are not always adjacent and a search for a
     * stem should scan the whole block.
     */
    public static final int bg_lin_my_green = 2131231033;
    public static final int bg_login = 2131231034;
    public static final int bg_mine_collect = 2131231035;
    public static final int bg_my_font_item = 2131231036;
    public static final int bg_my_font_item2 = 2131231037;
    public static final int bg_my_widget_img = 2131231038;
    public static final int bg_permissions_button = 2131231039;
    public static final int bg_placeholder = 2131231040;
    public static final int bg_post_wallpaper_tv = 2131231041;
    /**
     * This entry and the one above differ only by the _sel suffix and by 1 in value (2131231042 -
     * 2131231041). The pairing exists only in the names, so code toggling between the two states
     * should name both fields rather than add 1 to one of them.
     */
    public static final int bg_post_wallpaper_tv_sel = 2131231042;
    public static final int bg_purple1 = 2131231043;
    public static final int bg_rank_list = 2131231044;
    /**
     * Three suffixed variants sit at 2131231045, 2131231046 and 2131231047, in the character order
     * of their suffixes. Choosing among them should use an explicit switch or lookup over the
     * three fields, since a different suffix order would reorder the values.
     */
    public static final int bg_rank_sel_hot = 2131231045;
    public static final int bg_rank_sel_new = 2131231046;
    public static final int bg_rank_sel_ra = 2131231047;
    public static final int bg_ranking_list = 2131231048;
    public static final int bg_ranking_list2 = 2131231049;
    public static final int bg_save_font_tv = 2131231050;
    public static final int bg_save_my_widget = 2131231051;
    public static final int bg_sel_dia = 2131231052;
    public static final int bg_sel_skip = 2131231053;
    public static final int bg_set_widget_bg = 2131231054;
    public static final int bg_status_head = 2131231055;
    public static final int bg_stroke = 2131231056;
    public static final int bg_tag_gray = 2131231057;
    public static final int bg_tag_normal = 2131231058;
    public static final int bg_tag_sel1 = 2131231059;
    public static final int bg_tag_sel2 = 2131231060;
    public static final int bg_tag_sel3 = 2131231061;
    public static final int bg_tag_sel4 = 2131231062;
    public static final int bg_tag_uncheck = 2131231063;
    public static final int bg_the_charts = 2131231064;
    public static final int bg_topview = 2131231065;
    public static final int bg_tv_install_font = 2131231066;
    /**
     * The nor/sel pair here runs nor first because 'n' sorts before 's', so the selected value is
     * the higher one (2131231068 against 2131231067). In other pairs in this table the order of
     * states depends on the suffix letters used, not on which state is the default.
     */
    public static final int bg_tv_login_nor = 2131231067;
    public static final int bg_tv_login_sel = 2131231068;
    public static final int bg_tv_permission = 2131231069;
    public static final int bg_tv_permission_1 = 2131231070;
    public static final int bg_version_tv = 2131231071;
    public static final int bg_wallpaper_lover_head = 2131231072;
    public static final int bg_wallpaper_lover_list = 2131231073;
    public static final int bg_wallpaper_lover_list2 = 2131231074;
    public static final int bg_wallpaper_ranking = 2131231075;
    public static final int bg_wallpaper_ranking1 = 2131231076;
    public static final int bg_wallpaper_title = 2131231077;
    public static final int bg_wallpaper_title_home = 2131231078;
    public static final int bg_wallpaper_title_nol2 = 2131231079;
    public static final int bg_wallpaper_title_sel2 = 2131231080;
    public static final int bg_widget_bg_sel = 2131231081;
    public static final int bg_widget_hour = 2131231082;
    public static final int bg_widget_pre = 2131231083;
    public static final int bg_widget_setting = 2131231084;
    public static final int bg_widget_size_sel = 2131231085;
    public static final int bg_wx_check = 2131231086;
    public static final int bg_wx_uncheck = 2131231087;
    /**
     * Another gap: 2131231096 - 2131231087 = 9 separates this from the last bg_ entry, so fields
     * that are adjacent in this list are not necessarily adjacent in value.
     */
    public static final int call_list_bg = 2131231096;
    /**
     * A base name followed by three suffixed variants holds 2131231097 through 2131231100. The
     * base sorts first because it is a prefix of the others, so a fallback from a variant to the
     * base is a lookup by name, never a subtraction.
     */
    public static final int charge_fixed = 2131231097;
    public static final int charge_fixed_oppo = 2131231098;
    public static final int charge_fixed_vivo = 2131231099;
    public static final int charge_fixed_xmi = 2131231100;
    public static final int charge_hot_icon = 2131231101;
    public static final int charge_list_bg = 2131231102;
    public static final int checkout_update_icon = 2131231103;
    public static final int col_def_icon = 2131231104;
    public static final int collect_green_icon = 2131231105;
    public static final int collect_icon = 2131231106;
    public static final int collect_icon2 = 2131231107;
    public static final int collect_toast_icon = 2131231108;
    /**
     * Being constant expressions, any two fields from this class can serve together as case labels
     * in a switch on an int; equal labels would fail to compile, and the strictly rising values
     * mean no pair here ever collides.
     */
    public static final int collected_icon = 2131231109;
    public static final int collected_icon_1 = 2131231110;
    public static final int copyright_icon = 2131231111;
    public static final int custom_indeterminate_progress = 2131231112;
    public static final int del_user = 2131231113;
    public static final int del_verify_icon = 2131231114;
    public static final int delete_icon = 2131231115;
    public static final int delete_remark_icon = 2131231116;
    /**
     * Six above the previous entry (2131231122 - 2131231116), another break in the sequence.
     */
    public static final int dia_close_icon = 2131231122;
    /**
     * The five font guide entries hold 2131231123 through 2131231127, so step i from 1 to 5 equals
     * 2131231122 + i for the values as written. An int array of the five named fields gives the
     * same lookup and stays correct if any value is edited.
     */
    public static final int dialog_font_guide1 = 2131231123;
    public static final int dialog_font_guide2 = 2131231124;
    public static final int dialog_font_guide3 = 2131231125;
    public static final int dialog_font_guide4 = 2131231126;
    public static final int dialog_font_guide5 = 2131231127;
    /**
     * This install run has four entries, 2131231128 to 2131231131, against five guide entries
     * above, so a page counter shared with the guide series would reach past the last install
     * field into an unrelated value.
     */
    public static final int dialog_font_install1 = 2131231128;
    public static final int dialog_font_install2 = 2131231129;
    public static final int dialog_font_install3 = 2131231130;
    public static final int dialog_font_install4 = 2131231131;
    /**
     * Six guide entries, 2131231132 to 2131231137, are followed directly by five install entries,
     * 2131231138 to 2131231142, eleven consecutive values. Pairing guide n with install n only
     * works for n from 1 to 5; guide 6 has no install partner.
     */
    public static final int dialog_icon_huawei_guide1 = 2131231132;
    public static final int dialog_icon_huawei_guide2 = 2131231133;
    public static final int dialog_icon_huawei_guide3 = 2131231134;
    public static final int dialog_icon_huawei_guide4 = 2131231135;
    public static final int dialog_icon_huawei_guide5 = 2131231136;
    public static final int dialog_icon_huawei_guide6 = 2131231137;
    public static final int dialog_icon_huawei_install1 = 2131231138;
    public static final int dialog_icon_huawei_install2 = 2131231139;
    public static final int dialog_icon_huawei_install3 = 2131231140;
    public static final int dialog_icon_huawei_install4 = 2131231141;
    public static final int dialog_icon_huawei_install5 = 2131231142;
    /**
     * Same six-then-five layout as the run above, over the eleven consecutive values 2131231143 to
     * 2131231153.
     */
    public static final int dialog_icon_oppo_guide1 = 2131231143;
    public static final int dialog_icon_oppo_guide2 = 2131231144;
    public static final int dialog_icon_oppo_guide3 = 2131231145;
    public static final int dialog_icon_oppo_guide4 = 2131231146;
    public static final int dialog_icon_oppo_guide5 = 2131231147;
    public static final int dialog_icon_oppo_guide6 = 2131231148;
    public static final int dialog_icon_oppo_install1 = 2131231149;
    public static final int dialog_icon_oppo_install2 = 2131231150;
    public static final int dialog_icon_oppo_install3 = 2131231151;
    public static final int dialog_icon_oppo_install4 = 2131231152;
    public static final int dialog_icon_oppo_install5 = 2131231153;
    public static final int dialog_member_arrow = 2131231154;
    public static final int dialog_member_decorate = 2131231155;
    public static final int dialog_member_delete = 2131231156;
    public static final int dialog_member_pop = 2131231157;
    public static final int dialog_member_pop1 = 2131231158;
    public static final int dialog_member_price = 2131231159;
    public static final int dialog_member_vip = 2131231160;
    /**
     * Again six guide entries and five install entries, 2131231161 to 2131231171, so the earlier
     * rule holds here too: guide 6 has no install counterpart.
     */
    public static final int dialog_statusbar_guide1 = 2131231161;
    public static final int dialog_statusbar_guide2 = 2131231162;
    public static final int dialog_statusbar_guide3 = 2131231163;
    public static final int dialog_statusbar_guide4 = 2131231164;
    public static final int dialog_statusbar_guide5 = 2131231165;
    public static final int dialog_statusbar_guide6 = 2131231166;
    public static final int dialog_statusbar_install1 = 2131231167;
    public static final int dialog_statusbar_install2 = 2131231168;
    public static final int dialog_statusbar_install3 = 2131231169;
    public static final int dialog_statusbar_install4 = 2131231170;
    public static final int dialog_statusbar_install5 = 2131231171;
    /**
     * The four widget guide series from here have lengths 5, 5, 4 and 4, covering 2131231172 to
     * 2131231189, which is eighteen values. No single page count fits all four, so each series
     * needs its own field list or length.
     */
    public static final int dialog_widget_huawei_guide1 = 2131231172;
    public static final int dialog_widget_huawei_guide2 = 2131231173;
    public static final int dialog_widget_huawei_guide3 = 2131231174;
    public static final int dialog_widget_huawei_guide4 = 2131231175;
    public static final int dialog_widget_huawei_guide5 = 2131231176;
    public static final int dialog_widget_oppo_guide1 = 2131231177;
    public static final int dialog_widget_oppo_guide2 = 2131231178;
    public static final int dialog_widget_oppo_guide3 = 2131231179;
    public static final int dialog_widget_oppo_guide4 = 2131231180;
    public static final int dialog_widget_oppo_guide5 = 2131231181;
    public static final int dialog_widget_vivo_guide1 = 2131231182;
    public static final int dialog_widget_vivo_guide2 = 2131231183;
    public static final int dialog_widget_vivo_guide3 = 2131231184;
    public static final int dialog_widget_vivo_guide4 = 2131231185;
    public static final int dialog_widget_xiaomi_guide1 = 2131231186;
    public static final int dialog_widget_xiaomi_guide2 = 2131231187;
    public static final int dialog_widget_xiaomi_guide3 = 2131231188;
    public static final int dialog_widget_xiaomi_guide4 = 2131231189;
    public static final int divider_progress = 2131231190;
    public static final int double_wallpaper_guide = 2131231191;
    public static final int download_icon = 2131231192;
    public static final int download_num_icon = 2131231193;
    public static final int edit_icon = 2131231194;
    public static final int font_collect_icon = 2131231195;
    public static final int font_collected_icon = 2131231196;
    public static final int font_more_icon = 2131231197;
    public static final int font_placeholder = 2131231198;
    public static final int font_search_is_empty = 2131231199;
    /**
     * Two three-entry series, 2131231200 to 2131231202 and 2131231203 to 2131231205. Icon n sits
     * exactly 3 above bottom line n, e.g. 2131231203 - 2131231200 = 3, but that offset only
     * reflects where the names fall in the sort order; it is not a rule of this class.
     */
    public static final int font_type_bottom_line1 = 2131231200;
    public static final int font_type_bottom_line2 = 2131231201;
    public static final int font_type_bottom_line3 = 2131231202;
    public static final int font_type_icon1 = 2131231203;
    public static final int font_type_icon2 = 2131231204;
    public static final int font_type_icon3 = 2131231205;
    public static final int four_four_pre = 2131231206;
    public static final int four_two_pre_img = 2131231207;
    public static final int friend_go_icon = 2131231208;
    /**
     * A gap of 26 (2131231234 - 2131231208) follows friend_go_icon.
     */
    public static final int go_icon = 2131231234;
    public static final int go_icon2 = 2131231235;
    public static final int good_icon = 2131231236;
    public static final int guide_icon = 2131231237;
    public static final int head_img_edit_icon = 2131231238;
    public static final int hint_bg = 2131231239;
    public static final int hot_3d_icon = 2131231240;
    public static final int hot_double_screen_icon = 2131231241;
    public static final int hot_icon = 2131231242;
    public static final int hot_icon_red = 2131231243;
    public static final int hot_icon_yellow = 2131231244;
    public static final int hot_recommend_icon = 2131231245;
    /**
     * The ic_ group starts here and runs until icon_call; since '_' sorts before 'o', every ic_
     * name precedes every icon_ name even where the words after the prefix would sort the other
     * way.
     */
    public static final int ic_back = 2131231247;
    public static final int ic_charge_alert = 2131231248;
    public static final int ic_charge_background = 2131231249;
    public static final int ic_charge_clock = 2131231250;
    public static final int ic_charge_fixed = 2131231251;
    public static final int ic_charge_notify = 2131231252;
    public static final int ic_charge_power = 2131231253;
    public static final int ic_charge_record = 2131231254;
    public static final int ic_charge_satrt = 2131231255;
    /**
     * The gap of 3 here (2131231258 - 2131231255) separates the charge block from the rest of the
     * ic_ group.
     */
    public static final int ic_complete = 2131231258;
    public static final int ic_course_font = 2131231259;
    public static final int ic_course_font1 = 2131231260;
    public static final int ic_course_icon = 2131231261;
    public static final int ic_course_statusbar = 2131231262;
    public static final int ic_detail_download = 2131231263;
    public static final int ic_detail_download_finish = 2131231264;
    public static final int ic_down = 2131231265;
    public static final int ic_download = 2131231266;
    public static final int ic_empty = 2131231267;
    public static final int ic_fire = 2131231268;
    public static final int ic_font_download = 2131231269;
    public static final int ic_font_share = 2131231270;
    public static final int ic_gift_num = 2131231271;
    /**
     * Five checked/normal tab pairs are spread through this block, each with checked one below
     * normal, e.g. 2131231272 and 2131231273, because 'c' sorts before 'n'. Other ic_home_ entries
     * sit between some pairs, so a selector needing both states should name each field.
     */
    public static final int ic_home_font_checked = 2131231272;
    public static final int ic_home_font_normal = 2131231273;
    public static final int ic_home_guide = 2131231274;
    public static final int ic_home_mine_checked = 2131231275;
    public static final int ic_home_mine_normal = 2131231276;
    public static final int ic_home_paper_checked = 2131231277;
    public static final int ic_home_paper_normal = 2131231278;
    public static final int ic_home_search = 2131231279;
    public static final int ic_home_search2 = 2131231280;
    public static final int ic_home_status_bar_checked = 2131231281;
    public static final int ic_home_status_bar_normal = 2131231282;
    public static final int ic_home_widget_checked = 2131231283;
    public static final int ic_home_widget_normal = 2131231284;
    public static final int ic_hot = 2131231285;
    public static final int ic_hot_bg = 2131231286;
    public static final int ic_important = 2131231287;
    /**
     * The order here is checked, checked2, normal, normal2, so checked and normal differ by 2
     * (2131231290 - 2131231288), unlike the ic_home_ pairs above where they differ by 1. The
     * distance between two states depends on which neighbouring names exist.
     */
    public static final int ic_indicator_checked = 2131231288;
    public static final int ic_indicator_checked2 = 2131231289;
    public static final int ic_indicator_normal = 2131231290;
    public static final int ic_indicator_normal2 = 2131231291;
    public static final int ic_line = 2131231293;
    public static final int ic_logo_round = 2131231294;
    public static final int ic_logout = 2131231295;
    /**
     * The checked and uncheck entries of this group are 6 apart (2131231305 - 2131231299), with
     * five other names sorted between them.
     */
    public static final int ic_member_checked = 2131231299;
    public static final int ic_member_crown = 2131231300;
    public static final int ic_member_figure = 2131231301;
    public static final int ic_member_start = 2131231302;
    public static final int ic_member_time_bg = 2131231303;
    public static final int ic_member_time_frame = 2131231304;
    public static final int ic_member_uncheck = 2131231305;
    public static final int ic_mine_clear = 2131231306;
    public static final int ic_mine_friends = 2131231307;
    public static final int ic_mine_gold = 2131231308;
    public static final int ic_mine_logo = 2131231309;
    public static final int ic_mine_message = 2131231310;
    public static final int ic_mine_right = 2131231311;
    public static final int ic_mine_use = 2131231312;
    public static final int ic_mine_version = 2131231313;
    public static final int ic_mine_wish = 2131231314;
    /**
     * A gap of 5 (2131231319 - 2131231314) precedes this entry, and the two numbered net-fail
     * entries that follow are consecutive.
     */
    public static final int ic_net_fail = 2131231319;
    public static final int ic_net_fail2 = 2131231320;
    public static final int ic_other = 2131231321;
    public static final int ic_permission_check = 2131231322;
    public static final int ic_permission_open = 2131231323;
    public static final int ic_permission_un = 2131231324;
    public static final int ic_privacy = 2131231325;
    /**
     * The checked value is one below unchecked here (2131231326 and 2131231327), matching the
     * c-before-u order of the suffixes.
     */
    public static final int ic_privacy_checked = 2131231326;
    public static final int ic_privacy_unchecked = 2131231327;
    public static final int ic_quit = 2131231328;
    public static final int ic_return = 2131231329;
    public static final int ic_reward_video = 2131231330;
    public static final int ic_right = 2131231331;
    public static final int ic_search_banner_bg = 2131231332;
    public static final int ic_setting = 2131231334;
    public static final int ic_share_bg = 2131231335;
    public static final int ic_shop = 2131231336;
    public static final int ic_shut = 2131231337;
    public static final int ic_successful = 2131231338;
    public static final int ic_tip_long = 2131231339;
    public static final int ic_tip_short = 2131231340;
    public static final int ic_video = 2131231341;
    public static final int ic_welcome = 2131231342;
    public static final int icon_call = 2131231343;
    public static final int icon_call_contact = 2131231344;
    public static final int icon_call_detail = 2131231345;
    public static final int icon_call_user = 2131231346;
    public static final int icon_charge = 2131231347;
    public static final int icon_check = 2131231348;
    public static final int icon_clear = 2131231349;
    public static final int icon_del_diy = 2131231350;
    public static final int icon_delete = 2131231351;
    public static final int icon_detail_charge = 2131231352;
    public static final int icon_detail_qq = 2131231353;
    public static final int icon_drop_down = 2131231354;
    public static final int icon_hang_on = 2131231355;
    public static final int icon_hang_up = 2131231356;
    public static final int icon_hot = 2131231357;
    public static final int icon_kuaishou_hot = 2131231358;
    public static final int icon_kuaishou_promotions = 2131231359;
    public static final int icon_kuaishou_promotions_bg = 2131231360;
    public static final int icon_kuaishou_promotions_coupon = 2131231361;
    public static final int icon_kuaishou_welface_bg1 = 2131231362;
    public static final int icon_kuaishou_welface_face1 = 2131231363;
    public static final int icon_kuaishou_welface_face2 = 2131231364;
    /**
     * Seven entries sharing the icon_member_ stem run 2131231365 to 2131231371 with no gaps; they
     * are ordered by the word after the stem, not by any rank or display order.
     */
    public static final int icon_member_ad = 2131231365;
    public static final int icon_member_components = 2131231366;
    public static final int icon_member_discount = 2131231367;
    public static final int icon_member_more = 2131231368;
    public static final int icon_member_status_bar = 2131231369;
    public static final int icon_member_text = 2131231370;
    public static final int icon_member_transparent = 2131231371;
    public static final int icon_mine_collect = 2131231372;
    public static final int icon_mine_kuaishou = 2131231373;
    public static final int icon_mine_post = 2131231374;
    public static final int icon_music = 2131231375;
    public static final int icon_new = 2131231376;
    public static final int icon_no_font = 2131231377;
    public static final int icon_notify = 2131231378;
    public static final int icon_num_bg = 2131231379;
    public static final int icon_permission = 2131231380;
    public static final int icon_permission1 = 2131231381;
    public static final int icon_phone_state = 2131231382;
    public static final int icon_promotions_kuaishou = 2131231383;
    public static final int icon_promotions_kuaishou1 = 2131231384;
    public static final int icon_qq = 2131231385;
    public static final int icon_qq_checked = 2131231386;
    public static final int icon_qq_uncheck = 2131231387;
    public static final int icon_send_icon = 2131231388;
    public static final int icon_set = 2131231389;
    public static final int icon_set_call = 2131231390;
    public static final int icon_set_charge = 2131231391;
    public static final int icon_set_skin = 2131231392;
    public static final int icon_set_transparent = 2131231393;
    public static final int icon_suggest = 2131231394;
    public static final int icon_tab_new = 2131231395;
    public static final int icon_tag_man = 2131231396;
    public static final int icon_tag_woman = 2131231397;
    public static final int icon_transparent = 2131231398;
    public static final int icon_tv_bg = 2131231399;
    public static final int icon_vip = 2131231400;
    public static final int icon_vip1 = 2131231401;
    public static final int icon_vip_detail = 2131231402;
    public static final int icon_wallpaper_desktop = 2131231403;
    public static final int icon_wallpaper_lock_screen = 2131231404;
    public static final int icon_watch_ad = 2131231405;
    public static final int icon_watch_ad1 = 2131231406;
    public static final int icon_wx_checked = 2131231407;
    public static final int icon_wx_uncheck = 2131231408;
    public static final int illus_notify = 2131231409;
    public static final int illus_setup_successful = 2131231410;
    public static final int img = 2131231411;
    public static final int img_dialog_member = 2131231412;
    public static final int img_dialog_member1 = 2131231413;
    public static final int img_dialog_member_box = 2131231414;
    public static final int img_dialog_member_time = 2131231415;
    public static final int img_dynamic_wallpaper = 2131231416;
    public static final int img_guide_lover = 2131231417;
    public static final int img_guide_video = 2131231418;
    public static final int img_instrucyion_top = 2131231419;
    public static final int img_login_head = 2131231420;
    public static final int img_login_head2 = 2131231421;
    /**
     * Four placeholder-named entries, at 2131231422 through 2131231425, are four distinct
     * identifiers, so swapping one for another changes which image is referenced even though the
     * names look interchangeable.
     */
    public static final int img_place_holder = 2131231422;
    public static final int img_place_holder_1 = 2131231423;
    public static final int img_place_holder_ad = 2131231424;
    public static final int img_placeholder = 2131231425;
    /**
     * Rank n maps to 2131231425 + n for n from 1 to 3. The value 2131231425 itself is
     * img_placeholder on the line above, so an index of 0 would silently give the placeholder
     * instead of failing, and index 4 would give img_selector_icon.
     */
    public static final int img_ranking1 = 2131231426;
    public static final int img_ranking2 = 2131231427;
    public static final int img_ranking3 = 2131231428;
    public static final int img_selector_icon = 2131231429;
    public static final int instruction_close = 2131231430;
    public static final int instruction_img = 2131231431;
    public static final int leaderboard_bg_transparent = 2131231432;
    public static final int levitate_gif = 2131231433;
    public static final int lock_screen_w = 2131231434;
    public static final int lover_hot_icon = 2131231435;
    public static final int lover_icon = 2131231436;
    public static final int lovers_w_icon = 2131231437;
    /**
     * A gap of 22 (2131231459 - 2131231437) opens the member banner block.
     */
    public static final int member_gradient_banner_green = 2131231459;
    public static final int member_gradient_banner_green1 = 2131231460;
    public static final int member_gradient_banner_purple = 2131231461;
    public static final int member_gradient_banner_red = 2131231462;
    public static final int member_gradient_banner_yellow = 2131231463;
    public static final int message_friend = 2131231464;
    public static final int mine_jump_icon = 2131231465;
    public static final int mine_tab_heag_img = 2131231466;
    public static final int modify_line = 2131231467;
    public static final int modify_status_line = 2131231468;
    /**
     * A gap of 38 (2131231506 - 2131231468) precedes this entry. Within each nor/sel pair that
     * follows, nor is one below sel.
     */
    public static final int my_message_icon_nor = 2131231506;
    public static final int my_message_icon_sel = 2131231507;
    public static final int myfriend_icon_nor = 2131231508;
    public static final int myfriend_icon_sel = 2131231509;
    public static final int normal_tv_line = 2131231511;
    /**
     * num_n_icon equals 2131231523 + n for n from 1 to 5. An index of 6 gives 2131231529, which is
     * one_one_pre on the next line rather than an error, so any arithmetic lookup must keep n
     * within 1 to 5.
     */
    public static final int num_1_icon = 2131231524;
    public static final int num_2_icon = 2131231525;
    public static final int num_3_icon = 2131231526;
    public static final int num_4_icon = 2131231527;
    public static final int num_5_icon = 2131231528;
    public static final int one_one_pre = 2131231529;
    public static final int other_icon = 2131231530;
    public static final int permission_icon = 2131231531;
    public static final int pop_promotions_background = 2131231532;
    public static final int post_icon = 2131231533;
    public static final int progressbar_download = 2131231534;
    public static final int progressbar_transparent = 2131231535;
    public static final int promotions_coupon = 2131231536;
    /**
     * The largest gap so far, 63 (2131231599 - 2131231536), follows promotions_coupon.
     */
    public static final int qq_hot_icon = 2131231599;
    public static final int qq_icon = 2131231600;
    public static final int riends_list_qq = 2131231601;
    public static final int riends_list_wx = 2131231602;
    public static final int save_logo_img = 2131231603;
    public static final int search_is_empty = 2131231604;
    public static final int search_results_selected = 2131231605;
    public static final int search_results_selected2 = 2131231606;
    public static final int sel_bg_icon = 2131231607;
    public static final int sel_bg_img_delete = 2131231608;
    public static final int sel_my_font_tv_background = 2131231609;
    public static final int sel_my_widget_tv_background = 2131231610;
    public static final int sel_tv_background = 2131231611;
    public static final int select_tv_line = 2131231612;
    public static final int selected_dual_screen = 2131231613;
    public static final int selected_popular_universal = 2131231614;
    public static final int selected_three_dimensional = 2131231615;
    public static final int selector_privacy = 2131231616;
    /**
     * The close value is one below open (2131231617 and 2131231618) only because 'c' sorts before
     * 'o'.
     */
    public static final int set_up_close = 2131231617;
    public static final int set_up_open = 2131231618;
    public static final int setting_icon = 2131231619;
    public static final int shape_cursor = 2131231620;
    public static final int shape_cursor2 = 2131231621;
    public static final int shape_cursor3 = 2131231622;
    /**
     * Five tabs each with check then uncheck, 2131231623 to 2131231632. Tab n's check value is
     * 2131231621 + 2n, e.g. n = 3 gives 2131231627, and its uncheck value is one more. The
     * shape_member_type pair right after breaks that stride.
     */
    public static final int shape_member_tab1_check = 2131231623;
    public static final int shape_member_tab1_uncheck = 2131231624;
    public static final int shape_member_tab2_check = 2131231625;
    public static final int shape_member_tab2_uncheck = 2131231626;
    public static final int shape_member_tab3_check = 2131231627;
    public static final int shape_member_tab3_uncheck = 2131231628;
    public static final int shape_member_tab4_check = 2131231629;
    public static final int shape_member_tab4_uncheck = 2131231630;
    public static final int shape_member_tab5_check = 2131231631;
    public static final int shape_member_tab5_uncheck = 2131231632;
    public static final int shape_member_type_check = 2131231633;
    public static final int shape_member_type_uncheck = 2131231634;
    public static final int shape_nomember_title_bg = 2131231635;
    public static final int shape_progress = 2131231636;
    public static final int shape_seekbar_bg = 2131231637;
    public static final int shape_seekbar_thumb = 2131231638;
    public static final int shape_tag = 2131231639;
    public static final int share_icon = 2131231640;
    public static final int skin_setting_icon = 2131231641;
    public static final int tag_sel_bg = 2131231642;
    public static final int text_place_holder = 2131231644;
    public static final int three_d_wallpaper_guide = 2131231645;
    /**
     * A gap of 3 (2131231648 - 2131231645) follows three_d_wallpaper_guide.
     */
    public static final int tran_hot_icon = 2131231648;
    public static final int translate_b1 = 2131231649;
    public static final int transparent_w_icon = 2131231650;
    /**
     * A gap of 19 (2131231669 - 2131231650) separates the transparent entries from the two_
     * preview entries.
     */
    public static final int two_one_pre = 2131231669;
    public static final int two_two_pre_img = 2131231670;
    /**
     * A gap of 22 (2131231692 - 2131231670) precedes the two notification icon entries.
     */
    public static final int umeng_push_notification_default_large_icon = 2131231692;
    public static final int umeng_push_notification_default_small_icon = 2131231693;
    public static final int un_use_img = 2131231694;
    public static final int update_img = 2131231695;
    public static final int version_explanation_icon = 2131231697;
    public static final int w_c_5_bl_bg = 2131231698;
    public static final int w_c_5_br_bg = 2131231699;
    public static final int w_c_5_m_bg = 2131231700;
    public static final int w_c_5_tl_bg = 2131231701;
    public static final int w_c_5_tr_bg = 2131231702;
    /**
     * The col2_ series has 25 fields, and the col_ series below has the same 25 suffixes in the
     * same order. Since '2' (0x32) sorts before '_' (0x5F), the col2_ entries come first, and each
     * col_ value is exactly 25 above its col2_ partner, e.g. 2131231703 + 25 = 2131231728 for the
     * 000000 suffix.
     */
    public static final int w_c_bg_col2_000000 = 2131231703;
    public static final int w_c_bg_col2_1c1d1f = 2131231704;
    public static final int w_c_bg_col2_231b13 = 2131231705;
    public static final int w_c_bg_col2_42b591 = 2131231706;
    public static final int w_c_bg_col2_4667bc = 2131231707;
    public static final int w_c_bg_col2_4ad9c1 = 2131231708;
    public static final int w_c_bg_col2_61758f = 2131231709;
    public static final int w_c_bg_col2_61bff6 = 2131231710;
    public static final int w_c_bg_col2_62a272 = 2131231711;
    public static final int w_c_bg_col2_7388ff = 2131231712;
    public static final int w_c_bg_col2_7b60fd = 2131231713;
    public static final int w_c_bg_col2_a1de9c = 2131231714;
    public static final int w_c_bg_col2_a972c5 = 2131231715;
    public static final int w_c_bg_col2_d0d8e2 = 2131231716;
    public static final int w_c_bg_col2_e8f5fd = 2131231717;
    public static final int w_c_bg_col2_eaebed = 2131231718;
    public static final int w_c_bg_col2_f0f0f0 = 2131231719;
    public static final int w_c_bg_col2_fd9dbf = 2131231720;
    public static final int w_c_bg_col2_ff8446 = 2131231721;
    public static final int w_c_bg_col2_ff8485 = 2131231722;
    public static final int w_c_bg_col2_ff9946 = 2131231723;
    public static final int w_c_bg_col2_ffa976 = 2131231724;
    public static final int w_c_bg_col2_ffdc6a = 2131231725;
    public static final int w_c_bg_col2_ffeec5 = 2131231726;
    public static final int w_c_bg_col2_ffffff = 2131231727;
    /**
     * Second series of the pair. Its last entry is 2131231752 = 2131231727 + 25, the same offset
     * as its first entry, so the two series stay aligned over all 25 suffixes.
     */
    public static final int w_c_bg_col_000000 = 2131231728;
    public static final int w_c_bg_col_1c1d1f = 2131231729;
    public static final int w_c_bg_col_231b13 = 2131231730;
    public static final int w_c_bg_col_42b591 = 2131231731;
    public static final int w_c_bg_col_4667bc = 2131231732;
    public static final int w_c_bg_col_4ad9c1 = 2131231733;
    public static final int w_c_bg_col_61758f = 2131231734;
    public static final int w_c_bg_col_61bff6 = 2131231735;
    public static final int w_c_bg_col_62a272 = 2131231736;
    public static final int w_c_bg_col_7388ff = 2131231737;
    public static final int w_c_bg_col_7b60fd = 2131231738;
    public static final int w_c_bg_col_a1de9c = 2131231739;
    public static final int w_c_bg_col_a972c5 = 2131231740;
    public static final int w_c_bg_col_d0d8e2 = 2131231741;
    public static final int w_c_bg_col_e8f5fd = 2131231742;
    public static final int w_c_bg_col_eaebed = 2131231743;
    public static final int w_c_bg_col_f0f0f0 = 2131231744;
    public static final int w_c_bg_col_fd9dbf = 2131231745;
    public static final int w_c_bg_col_ff8446 = 2131231746;
    public static final int w_c_bg_col_ff8485 = 2131231747;
    public static final int w_c_bg_col_ff9946 = 2131231748;
    public static final int w_c_bg_col_ffa976 = 2131231749;
    public static final int w_c_bg_col_ffdc6a = 2131231750;
    public static final int w_c_bg_col_ffeec5 = 2131231751;
    public static final int w_c_bg_col_ffffff = 2131231752;
    /**
     * Stems ending _l, _m and _s sort in that order, so within a full triple the values rise l, m,
     * s, e.g. 2131231753, 2131231754, 2131231755. Some stems below have only part of the triple,
     * so picking a size by suffix must use a field that exists rather than an offset.
     */
    public static final int w_clock1_1_l = 2131231753;
    public static final int w_clock1_1_m = 2131231754;
    public static final int w_clock1_1_s = 2131231755;
    public static final int w_clock1_2_l = 2131231756;
    public static final int w_clock1_2_m = 2131231757;
    public static final int w_clock1_2_s = 2131231758;
    public static final int w_clock1_bg_l = 2131231759;
    public static final int w_clock1_bg_m = 2131231760;
    public static final int w_clock1_bg_s = 2131231761;
    /**
     * Only two sizes of the w_clock2 stem have a numbered middle part. The plain l and s entries
     * that follow have none, so this stem does not follow the triple layout above.
     */
    public static final int w_clock2_1_m = 2131231762;
    public static final int w_clock2_3_m = 2131231763;
    public static final int w_clock2_l = 2131231764;
    public static final int w_clock2_s = 2131231765;
    public static final int w_clock3_3_m = 2131231766;
    public static final int w_clock3_4_1_l = 2131231767;
    public static final int w_clock3_4_1_m = 2131231768;
    public static final int w_clock3_4_1_s = 2131231769;
    public static final int w_clock3_4_m = 2131231770;
    public static final int w_clock5_1_l = 2131231771;
    public static final int w_clock5_1_m = 2131231772;
    public static final int w_clock5_1_s = 2131231773;
    public static final int w_clock5_2_l = 2131231774;
    public static final int w_clock5_2_m = 2131231775;
    public static final int w_clock5_2_s = 2131231776;
    public static final int w_clock5_3_l = 2131231777;
    public static final int w_clock5_3_m = 2131231778;
    public static final int w_clock5_3_s = 2131231779;
    /**
     * The picture series mixes _bg, plain and _s_44 endings, and not every number has every
     * ending, so each combination must be named directly.
     */
    public static final int w_picture1_bg = 2131231780;
    public static final int w_picture1_m = 2131231781;
    public static final int w_picture1_s = 2131231782;
    public static final int w_picture1_s_44 = 2131231783;
    public static final int w_picture2_bg_m = 2131231784;
    public static final int w_picture2_bg_s = 2131231785;
    public static final int w_picture2_m = 2131231786;
    public static final int w_picture2_s = 2131231787;
    public static final int w_picture3_bg_m = 2131231788;
    public static final int w_picture3_bg_s = 2131231789;
    public static final int w_picture4_bg = 2131231790;
    public static final int w_picture4_m = 2131231791;
    public static final int w_picture4_s = 2131231792;
    public static final int w_picture5_bg_l = 2131231793;
    public static final int w_picture5_bg_m = 2131231794;
    public static final int w_picture5_bg_s = 2131231795;
    public static final int w_picture5_l = 2131231796;
    public static final int w_picture5_m = 2131231797;
    public static final int w_picture5_s = 2131231798;
    public static final int widget_cal_title_icon = 2131231799;
    public static final int widget_clock_title_icon = 2131231800;
    public static final int widget_install_success_bg = 2131231801;
    public static final int widget_no_sel = 2131231802;
    public static final int widget_picture_title_icon = 2131231803;
    /**
     * Highest value in the table. It leaves 2147483647 - 2131231804 = 16251843 below
     * Integer.MAX_VALUE, so every value here is a positive signed int with no wraparound.
     */
    public static final int widget_sel = 2131231804;
    
    /**
     * Private, so no code outside the class can create an instance. The class holds no instance
     * state, and the explicit super() only runs Object's constructor.
     */
    private R$drawable() {
        super();
    }
}
