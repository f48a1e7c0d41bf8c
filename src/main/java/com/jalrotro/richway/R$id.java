/*
 * Declares 705 public static final int constants, each with its own value in the Android resource
 * ID form 0xPPTTEEEE, so other code can use a name instead of writing out the number. Every value
 * here starts with 0x7f0a. The package byte 0x7f and the type byte 0x0a are shared, and only the
 * low 16-bit entry index changes. The class has no methods, no mutable state and no call order to
 * follow. Each field is a compile-time constant, so javac copies its number into every class that
 * reads it, and a changed value only reaches callers that are recompiled.
 */
package com.jalrotro.richway;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside. Down the listing the values rise with no repeats, and the names
 * follow ASCII order, where digits come before uppercase, uppercase before the underscore, and the
 * underscore before lowercase. That is why bottomView precedes bottom_view. Because the values are
 * distinct constant expressions, any group of them can serve as case labels in one switch without
 * a duplicate-label error. Adding a field that reuses an existing value would break that.
 */
public final class R$id {
  /**
   * Split by the 0xPPTTEEEE layout, 0x7f0a004f has package byte 0x7f, type byte 0x0a and entry
   * index 0x004f, which is 79. As a decimal int it is 2130706432 + 655360 + 79 = 2131361871. The
   * top bit is clear in every value here, so all of them are positive ints below Integer.MAX_VALUE
   * (2147483647). They order the same whether they are compared as signed or unsigned.
   */
  public static final int adContainer = 0x7f0a004f;

  /**
   * anima, anima_layout, anima_off and anima_ring hold the four consecutive entries 0x56 to 0x59.
   * The shared prefix links them only by spelling, and each is a separate, unrelated constant
   * value.
   */
  public static final int anima = 0x7f0a0056;

  public static final int anima_layout = 0x7f0a0057;

  public static final int anima_off = 0x7f0a0058;

  public static final int anima_ring = 0x7f0a0059;

  /**
   * animationView (entry 0x5c) sorts after anima_ring (0x59) because at the sixth character '_'
   * (0x5f) comes before 't' (0x74).
   */
  public static final int animationView = 0x7f0a005c;

  /**
   * animation_guide1, animation_guide2 and animation_guide3 take entries 0x5d, 0x5e and 0x5f.
   * animation_guide_member follows at 0x60 because the digit '1' (0x31) sorts before '_' (0x5f).
   */
  public static final int animation_guide1 = 0x7f0a005d;

  public static final int animation_guide2 = 0x7f0a005e;

  public static final int animation_guide3 = 0x7f0a005f;

  public static final int animation_guide_member = 0x7f0a0060;

  public static final int bannerView = 0x7f0a019f;

  public static final int banner_image = 0x7f0a01a0;

  public static final int bg = 0x7f0a01a7;

  /**
   * bg (0x1a7), bg1 (0x1a8) and bg2 (0x1a9) are adjacent. A shorter name always sorts before any
   * longer name it prefixes, so bg comes first.
   */
  public static final int bg1 = 0x7f0a01a8;

  public static final int bg2 = 0x7f0a01a9;

  public static final int bg_coupon = 0x7f0a01aa;

  public static final int bg_desc = 0x7f0a01ab;

  public static final int bg_img = 0x7f0a01ac;

  public static final int bg_rank = 0x7f0a01ad;

  public static final int bg_top = 0x7f0a01ae;

  /**
   * bottomView (entry 0x1b1) and bottom_view (0x1b4) differ only in case and one underscore, yet
   * they hold different values. Using one in place of the other still compiles, but it yields a
   * different identifier. The pairs indicatorView/indicator_view, scrollView/scroll_view and
   * viewPager/viewpager behave the same way.
   */
  public static final int bottomView = 0x7f0a01b1;

  public static final int bottom_view = 0x7f0a01b4;

  public static final int bt_down = 0x7f0a01b9;

  public static final int bt_open = 0x7f0a01ba;

  public static final int btn_back = 0x7f0a01bd;

  public static final int btn_cancel = 0x7f0a01be;

  public static final int buy = 0x7f0a01c1;

  public static final int c_screen = 0x7f0a01c3;

  public static final int c_voice = 0x7f0a01c4;

  /**
   * call_user_icon and call_user_icon_un sit side by side at 0x1c7 and 0x1c8. A name and its _un
   * form are also adjacent for con_call_head (0x1eb, 0x1ec), tv_call_name (0x55b, 0x55c) and
   * tv_call_num (0x55d, 0x55e).
   */
  public static final int call_user_icon = 0x7f0a01c7;

  public static final int call_user_icon_un = 0x7f0a01c8;

  public static final int cancel = 0x7f0a01c9;

  public static final int center = 0x7f0a01ce;

  public static final int checked = 0x7f0a01d7;

  public static final int cl_charge = 0x7f0a01db;

  public static final int cl_time = 0x7f0a01dc;

  public static final int clearView = 0x7f0a01dd;

  public static final int col_img = 0x7f0a01e3;

  public static final int con_3d_guide = 0x7f0a01e7;

  public static final int con_app_skip = 0x7f0a01e8;

  public static final int con_bottom = 0x7f0a01e9;

  public static final int con_call = 0x7f0a01ea;

  public static final int con_call_head = 0x7f0a01eb;

  public static final int con_call_head_un = 0x7f0a01ec;

  public static final int con_call_ring = 0x7f0a01ed;

  public static final int con_charge = 0x7f0a01ee;

  public static final int con_collect = 0x7f0a01ef;

  public static final int con_content = 0x7f0a01f0;

  public static final int con_day = 0x7f0a01f1;

  public static final int con_diy = 0x7f0a01f2;

  public static final int con_double_guide = 0x7f0a01f3;

  public static final int con_download = 0x7f0a01f4;

  public static final int con_empty = 0x7f0a01f5;

  /**
   * con_guide, con_guide2 and con_guide2_group run 0x1f6, 0x1f7, 0x1f8. Each name prefixes the
   * next, which keeps con_guide2 between the base name and its _group form.
   */
  public static final int con_guide = 0x7f0a01f6;

  public static final int con_guide2 = 0x7f0a01f7;

  public static final int con_guide2_group = 0x7f0a01f8;

  public static final int con_list = 0x7f0a01f9;

  public static final int con_login = 0x7f0a01fa;

  public static final int con_lovers_w = 0x7f0a01fb;

  public static final int con_msg = 0x7f0a01fc;

  public static final int con_my_collect = 0x7f0a01fd;

  /**
   * con_my_member and its _content, _inner, _iv and _title forms fill entries 0x1fe to 0x202 in
   * alphabetical order of suffix, with the bare name first at 0x1fe.
   */
  public static final int con_my_member = 0x7f0a01fe;

  public static final int con_my_member_content = 0x7f0a01ff;

  public static final int con_my_member_inner = 0x7f0a0200;

  public static final int con_my_member_iv = 0x7f0a0201;

  public static final int con_my_member_title = 0x7f0a0202;

  public static final int con_other = 0x7f0a0203;

  public static final int con_recent = 0x7f0a0204;

  public static final int con_scrollView = 0x7f0a0205;

  public static final int con_title = 0x7f0a0206;

  public static final int con_top = 0x7f0a0207;

  public static final int con_transparent_w = 0x7f0a0208;

  public static final int con_user = 0x7f0a0209;

  public static final int con_video_guide = 0x7f0a020a;

  public static final int con_wallpaper = 0x7f0a020b;

  public static final int container_view = 0x7f0a0210;

  public static final int content = 0x7f0a0211;

  public static final int content_logo = 0x7f0a0213;

  public static final int content_tv = 0x7f0a0214;

  public static final int detail_container = 0x7f0a0231;

  public static final int dialog_ad_btn = 0x7f0a0232;

  public static final int dialog_bg = 0x7f0a0233;

  public static final int dialog_cancel = 0x7f0a0235;

  public static final int dialog_iv = 0x7f0a0236;

  public static final int dialog_member_btn = 0x7f0a0237;

  public static final int dialog_member_limit_lay = 0x7f0a0238;

  public static final int dialog_member_name = 0x7f0a0239;

  public static final int dialog_member_organic_price = 0x7f0a023a;

  public static final int dialog_member_price = 0x7f0a023b;

  public static final int dialog_setting_desktop = 0x7f0a023c;

  public static final int dialog_setting_lock_screen = 0x7f0a023d;

  public static final int dialog_title = 0x7f0a023e;

  public static final int displayView = 0x7f0a0246;

  public static final int downloadView = 0x7f0a0247;

  public static final int edt_code = 0x7f0a0257;

  public static final int edt_message = 0x7f0a0258;

  public static final int edt_name = 0x7f0a0259;

  public static final int edt_phone = 0x7f0a025a;

  public static final int edt_phone_num = 0x7f0a025b;

  public static final int edt_remark = 0x7f0a025c;

  public static final int edt_search = 0x7f0a025d;

  public static final int edt_sign = 0x7f0a025e;

  public static final int empty = 0x7f0a0261;

  public static final int empty_group = 0x7f0a0262;

  public static final int empty_img = 0x7f0a0263;

  public static final int empty_tv = 0x7f0a0264;

  public static final int et_content = 0x7f0a026a;

  public static final int et_name = 0x7f0a026b;

  public static final int et_num = 0x7f0a026c;

  public static final int et_qq = 0x7f0a026d;

  public static final int f_indicator = 0x7f0a0271;

  public static final int failView = 0x7f0a0273;

  public static final int flow_layout_history = 0x7f0a0281;

  public static final int flow_layout_hot = 0x7f0a0282;

  public static final int flow_layout_tags = 0x7f0a0283;

  public static final int fontView = 0x7f0a0285;

  public static final int fra_big_pre = 0x7f0a0287;

  public static final int fra_bottom = 0x7f0a0288;

  public static final int fra_c = 0x7f0a0289;

  public static final int fra_cal = 0x7f0a028a;

  public static final int fra_container = 0x7f0a028b;

  public static final int fra_friend_msg = 0x7f0a028c;

  public static final int fra_img_del = 0x7f0a028d;

  public static final int fra_my_msg = 0x7f0a028e;

  public static final int fra_small_pre = 0x7f0a028f;

  public static final int frameLayout = 0x7f0a0292;

  public static final int get_code = 0x7f0a0295;

  public static final int guide_cancel_member = 0x7f0a029f;

  public static final int guide_go_member = 0x7f0a02a0;

  public static final int guideline = 0x7f0a02a1;

  public static final int home_container = 0x7f0a02a7;

  public static final int hot_list = 0x7f0a02ab;

  public static final int hot_search = 0x7f0a02ac;

  public static final int hot_select = 0x7f0a02ad;

  public static final int hot_title = 0x7f0a02ae;

  public static final int hour_and_min_lay = 0x7f0a02af;

  public static final int ic_home_search = 0x7f0a02b0;

  public static final int ic_mine_logo = 0x7f0a02b1;

  public static final int icon = 0x7f0a02b2;

  public static final int icon_kuai = 0x7f0a02b4;

  public static final int icon_qq = 0x7f0a02b5;

  public static final int icon_wx = 0x7f0a02b6;

  public static final int image = 0x7f0a02ba;

  /**
   * image, image1, image2, imageView and image_banner run 0x2ba to 0x2be. Their order follows the
   * ASCII codes of the character after "image": end of name, then '1' (0x31), '2' (0x32), 'V'
   * (0x56) and '_' (0x5f).
   */
  public static final int image1 = 0x7f0a02bb;

  public static final int image2 = 0x7f0a02bc;

  public static final int imageView = 0x7f0a02bd;

  public static final int image_banner = 0x7f0a02be;

  public static final int image_bot = 0x7f0a02bf;

  public static final int image_ranking = 0x7f0a02c0;

  public static final int imd_del = 0x7f0a02c6;

  public static final int img = 0x7f0a02c7;

  public static final int img_app_cover = 0x7f0a02c8;

  public static final int img_app_skin = 0x7f0a02c9;

  public static final int img_balloon = 0x7f0a02ca;

  public static final int img_bg = 0x7f0a02cb;

  public static final int img_bg_pre = 0x7f0a02cc;

  public static final int img_big_pre = 0x7f0a02cd;

  public static final int img_big_sel = 0x7f0a02ce;

  public static final int img_cal = 0x7f0a02cf;

  public static final int img_call = 0x7f0a02d0;

  public static final int img_calling = 0x7f0a02d1;

  public static final int img_charge = 0x7f0a02d2;

  public static final int img_checkout_update = 0x7f0a02d3;

  public static final int img_checkout_update_go = 0x7f0a02d4;

  public static final int img_clear = 0x7f0a02d5;

  public static final int img_clear_cache__go = 0x7f0a02d6;

  public static final int img_close = 0x7f0a02d7;

  public static final int img_collect = 0x7f0a02d8;

  public static final int img_common_toast = 0x7f0a02d9;

  public static final int img_copyright = 0x7f0a02da;

  public static final int img_del = 0x7f0a02db;

  public static final int img_del_verify = 0x7f0a02dc;

  public static final int img_flo = 0x7f0a02dd;

  public static final int img_friend_logo = 0x7f0a02de;

  public static final int img_go = 0x7f0a02df;

  public static final int img_guide = 0x7f0a02e0;

  public static final int img_hot = 0x7f0a02e1;

  public static final int img_img_selector = 0x7f0a02e2;

  public static final int img_index = 0x7f0a02e3;

  public static final int img_instruction = 0x7f0a02e4;

  public static final int img_login_head = 0x7f0a02e5;

  public static final int img_logo = 0x7f0a02e6;

  public static final int img_logon = 0x7f0a02e7;

  public static final int img_lovers = 0x7f0a02e8;

  public static final int img_my_logo = 0x7f0a02e9;

  public static final int img_permission = 0x7f0a02ea;

  public static final int img_pre = 0x7f0a02eb;

  public static final int img_qq = 0x7f0a02ec;

  public static final int img_rabbit = 0x7f0a02ed;

  public static final int img_sel = 0x7f0a02ee;

  public static final int img_sel_dynamic = 0x7f0a02ef;

  public static final int img_sel_static = 0x7f0a02f0;

  public static final int img_send = 0x7f0a02f1;

  public static final int img_setting = 0x7f0a02f2;

  public static final int img_share = 0x7f0a02f3;

  public static final int img_small_pre = 0x7f0a02f4;

  public static final int img_small_sel = 0x7f0a02f5;

  public static final int img_thumb = 0x7f0a02f6;

  public static final int img_title = 0x7f0a02f7;

  public static final int img_transparent = 0x7f0a02f8;

  public static final int img_user_logo = 0x7f0a02f9;

  public static final int img_waiting = 0x7f0a02fa;

  /**
   * img_week0 through img_week6 are seven consecutive values, 0x7f0a02fb to 0x7f0a0301. The entry
   * index crosses from 0x2ff to 0x300 inside the run, so img_week4 is 0x2ff and img_week5 is
   * 0x300. Any comparison must use the full int, not the low byte.
   */
  public static final int img_week0 = 0x7f0a02fb;

  public static final int img_week1 = 0x7f0a02fc;

  public static final int img_week2 = 0x7f0a02fd;

  public static final int img_week3 = 0x7f0a02fe;

  public static final int img_week4 = 0x7f0a02ff;

  public static final int img_week5 = 0x7f0a0300;

  public static final int img_week6 = 0x7f0a0301;

  public static final int img_widget_pre = 0x7f0a0302;

  /**
   * indicatorView is entry 0x309 and indicator_view is 0x30b. These are two distinct identifiers
   * that only the spelling tells apart.
   */
  public static final int indicatorView = 0x7f0a0309;

  public static final int indicator_view = 0x7f0a030b;

  public static final int info1_lay = 0x7f0a030d;

  public static final int item_banner_iv = 0x7f0a0313;

  public static final int item_fra = 0x7f0a0314;

  public static final int item_image = 0x7f0a0315;

  public static final int item_iv = 0x7f0a0316;

  public static final int item_member_flexbox = 0x7f0a0317;

  public static final int item_member_iv = 0x7f0a0318;

  public static final int item_member_title = 0x7f0a0319;

  public static final int item_member_title_lay = 0x7f0a031a;

  public static final int item_title = 0x7f0a031b;

  public static final int item_tv = 0x7f0a031d;

  public static final int item_video = 0x7f0a031e;

  /**
   * iv_1 and iv_2 are entries 0x323 and 0x324. Both come before iv_agree (0x325) because digits
   * sort before lowercase letters.
   */
  public static final int iv_1 = 0x7f0a0323;

  public static final int iv_2 = 0x7f0a0324;

  public static final int iv_agree = 0x7f0a0325;

  public static final int iv_back = 0x7f0a0327;

  public static final int iv_bg = 0x7f0a0328;

  public static final int iv_bg_pre = 0x7f0a0329;

  public static final int iv_close = 0x7f0a032a;

  public static final int iv_content = 0x7f0a032b;

  public static final int iv_edit = 0x7f0a032d;

  public static final int iv_font = 0x7f0a032e;

  public static final int iv_font_g = 0x7f0a032f;

  public static final int iv_font_img = 0x7f0a0330;

  public static final int iv_gift = 0x7f0a0331;

  public static final int iv_go_collect = 0x7f0a0332;

  public static final int iv_icon = 0x7f0a0333;

  public static final int iv_logo = 0x7f0a0334;

  public static final int iv_lover = 0x7f0a0335;

  public static final int iv_mine = 0x7f0a0336;

  public static final int iv_mine_img = 0x7f0a0337;

  public static final int iv_or = 0x7f0a0338;

  public static final int iv_price = 0x7f0a033d;

  public static final int iv_shut = 0x7f0a033f;

  public static final int iv_tip = 0x7f0a0340;

  public static final int iv_user = 0x7f0a0341;

  public static final int iv_vip = 0x7f0a0342;

  public static final int iv_voice = 0x7f0a0343;

  public static final int iv_voice2 = 0x7f0a0344;

  public static final int iv_wallpaper = 0x7f0a0345;

  public static final int iv_wallpaper_img = 0x7f0a0346;

  public static final int iv_widget = 0x7f0a0347;

  public static final int iv_widget_g = 0x7f0a0348;

  public static final int iv_widget_img = 0x7f0a0349;

  /**
   * Six constants, lay_week0 and lay_week2 through lay_week6, hold the consecutive values 0x34d to
   * 0x352. They cannot be paired with the seven img_week or tv_week constants by position or
   * offset. They must be matched by name.
   */
  public static final int lay_week0 = 0x7f0a034d;

  public static final int lay_week2 = 0x7f0a034e;

  public static final int lay_week3 = 0x7f0a034f;

  public static final int lay_week4 = 0x7f0a0350;

  public static final int lay_week5 = 0x7f0a0351;

  public static final int lay_week6 = 0x7f0a0352;

  public static final int layout_center = 0x7f0a0355;

  public static final int left = 0x7f0a0358;

  public static final int left_image_banner = 0x7f0a035a;

  public static final int left_tv_name = 0x7f0a035b;

  public static final int left_tv_numbers = 0x7f0a035c;

  public static final int lin_about_us = 0x7f0a035e;

  public static final int lin_app_skin = 0x7f0a035f;

  public static final int lin_apply_status = 0x7f0a0360;

  public static final int lin_bottom = 0x7f0a0361;

  public static final int lin_calling = 0x7f0a0362;

  public static final int lin_charge = 0x7f0a0363;

  public static final int lin_checkout_update = 0x7f0a0364;

  public static final int lin_date = 0x7f0a0365;

  public static final int lin_del_user = 0x7f0a0366;

  public static final int lin_font = 0x7f0a0367;

  public static final int lin_font_preview = 0x7f0a0368;

  public static final int lin_good_like = 0x7f0a0369;

  public static final int lin_icon = 0x7f0a036a;

  public static final int lin_img_selector = 0x7f0a036b;

  public static final int lin_menu = 0x7f0a036c;

  public static final int lin_my_friends = 0x7f0a036d;

  public static final int lin_my_message = 0x7f0a036e;

  public static final int lin_other = 0x7f0a036f;

  public static final int lin_permission = 0x7f0a0370;

  public static final int lin_phone_num = 0x7f0a0371;

  public static final int lin_post_suggest = 0x7f0a0372;

  public static final int lin_post_wallpaper = 0x7f0a0373;

  public static final int lin_qq = 0x7f0a0374;

  public static final int lin_search = 0x7f0a0375;

  public static final int lin_setting = 0x7f0a0376;

  public static final int lin_skin_sel = 0x7f0a0377;

  public static final int lin_statusbar = 0x7f0a0378;

  public static final int lin_time = 0x7f0a0379;

  public static final int lin_transparent = 0x7f0a037a;

  public static final int lin_type_sel = 0x7f0a037b;

  public static final int lin_verify = 0x7f0a037c;

  public static final int lin_wallpaper = 0x7f0a037d;

  public static final int lin_week = 0x7f0a037e;

  public static final int lin_widget = 0x7f0a037f;

  public static final int lin_widget_setting = 0x7f0a0380;

  public static final int line = 0x7f0a0381;

  public static final int line1 = 0x7f0a0382;

  /**
   * list_player_recyclerview, list_player_root, list_player_textureview and list_player_view
   * occupy 0x387 to 0x38a in that order, which is alphabetical by suffix.
   */
  public static final int list_player_recyclerview = 0x7f0a0387;

  public static final int list_player_root = 0x7f0a0388;

  public static final int list_player_textureview = 0x7f0a0389;

  public static final int list_player_view = 0x7f0a038a;

  public static final int loadingView = 0x7f0a0392;

  public static final int loading_icon = 0x7f0a0393;

  public static final int loading_layout = 0x7f0a0394;

  public static final int logoutView = 0x7f0a0397;

  public static final int magicIndicator = 0x7f0a039a;

  public static final int main_appbar = 0x7f0a039c;

  public static final int main_collapsing = 0x7f0a039d;

  public static final int member_bg = 0x7f0a03b7;

  public static final int member_discount_bg = 0x7f0a03b8;

  public static final int member_discount_content = 0x7f0a03b9;

  public static final int member_discount_end = 0x7f0a03ba;

  public static final int member_discount_end1 = 0x7f0a03bb;

  public static final int member_discount_group = 0x7f0a03bc;

  public static final int member_discount_group1 = 0x7f0a03bd;

  public static final int member_discount_group2 = 0x7f0a03be;

  public static final int member_discount_iv = 0x7f0a03bf;

  /**
   * member_discount_time and its _DD, _HH and _SS forms hold 0x3c0 through 0x3c3.
   * member_discount_title comes next at 0x3c4 because "time" sorts before "titl" at the third
   * letter.
   */
  public static final int member_discount_time = 0x7f0a03c0;

  public static final int member_discount_time_DD = 0x7f0a03c1;

  public static final int member_discount_time_HH = 0x7f0a03c2;

  public static final int member_discount_time_SS = 0x7f0a03c3;

  public static final int member_discount_title = 0x7f0a03c4;

  public static final int member_img = 0x7f0a03c5;

  public static final int member_info_lay = 0x7f0a03c6;

  /**
   * member_pay1 and member_pay2 are adjacent at 0x3c7 and 0x3c8. They come before
   * member_privacy_policy (0x3c9) because 'a' sorts before 'r'.
   */
  public static final int member_pay1 = 0x7f0a03c7;

  public static final int member_pay2 = 0x7f0a03c8;

  public static final int member_privacy_policy = 0x7f0a03c9;

  public static final int member_service_content = 0x7f0a03ca;

  public static final int member_service_title = 0x7f0a03cb;

  public static final int member_tab_recycler = 0x7f0a03cc;

  public static final int member_time_separator1 = 0x7f0a03cd;

  public static final int member_time_separator2 = 0x7f0a03ce;

  public static final int member_type = 0x7f0a03cf;

  /**
   * The member_type "1" and "2" constants are interleaved rather than grouped by suffix. iv1 and
   * iv2 are 0x3d0 and 0x3d1, lay1 and lay2 are 0x3d2 and 0x3d3, name1 and name2 are 0x3d4 and
   * 0x3d5. member_type_original_price sits at 0x3d6, before price1 and price2 at 0x3d7 and 0x3d8,
   * and unit1 and unit2 at 0x3d9 and 0x3da.
   */
  public static final int member_type_iv1 = 0x7f0a03d0;

  public static final int member_type_iv2 = 0x7f0a03d1;

  public static final int member_type_lay1 = 0x7f0a03d2;

  public static final int member_type_lay2 = 0x7f0a03d3;

  public static final int member_type_name1 = 0x7f0a03d4;

  public static final int member_type_name2 = 0x7f0a03d5;

  public static final int member_type_original_price = 0x7f0a03d6;

  public static final int member_type_price1 = 0x7f0a03d7;

  public static final int member_type_price2 = 0x7f0a03d8;

  public static final int member_type_unit1 = 0x7f0a03d9;

  public static final int member_type_unit2 = 0x7f0a03da;

  public static final int member_user_agreement = 0x7f0a03db;

  public static final int message = 0x7f0a03de;

  public static final int mineView = 0x7f0a03e1;

  public static final int name = 0x7f0a0406;

  public static final int name_bg = 0x7f0a0407;

  public static final int nested_scrollable_host = 0x7f0a040f;

  public static final int new_list = 0x7f0a0413;

  public static final int normalLayout = 0x7f0a0418;

  public static final int o_screen = 0x7f0a041d;

  public static final int o_voice = 0x7f0a041e;

  public static final int pay_tv = 0x7f0a0431;

  public static final int permission_list = 0x7f0a0434;

  public static final int permission_set = 0x7f0a0435;

  public static final int pre_view = 0x7f0a043a;

  public static final int progress = 0x7f0a043e;

  public static final int progress_load = 0x7f0a0441;

  public static final int progressbar = 0x7f0a0442;

  public static final int rec_apply = 0x7f0a0456;

  public static final int rec_col = 0x7f0a0457;

  public static final int rec_days = 0x7f0a0458;

  public static final int rec_tags = 0x7f0a0459;

  public static final int receive = 0x7f0a045a;

  /**
   * recyclerView (0x45e), recyclerView_rec (0x45f) and recycler_recommemd_view (0x461) are three
   * separate values. recyclerView_rec sorts before recycler_recommemd_view because 'V' (0x56)
   * comes before '_' (0x5f).
   */
  public static final int recyclerView = 0x7f0a045e;

  public static final int recyclerView_rec = 0x7f0a045f;

  public static final int recycler_recommemd_view = 0x7f0a0461;

  public static final int refreshLayout = 0x7f0a0462;

  public static final int rel_content = 0x7f0a0463;

  public static final int right = 0x7f0a0467;

  public static final int right_image_banner = 0x7f0a046a;

  public static final int right_tv_name = 0x7f0a046c;

  public static final int right_tv_numbers = 0x7f0a046d;

  public static final int rl_empty_view = 0x7f0a046f;

  public static final int root_lly = 0x7f0a0473;

  public static final int root_view = 0x7f0a0474;

  public static final int rv_list = 0x7f0a047b;

  public static final int screen_title = 0x7f0a0482;

  /**
   * scrollView (0x486), scroll_view (0x487) and scrollablehost (0x489) are distinct. They are also
   * distinct from nested_scrollable_host at 0x40f, which sorts far earlier under 'n'.
   */
  public static final int scrollView = 0x7f0a0486;

  public static final int scroll_view = 0x7f0a0487;

  public static final int scrollablehost = 0x7f0a0489;

  public static final int searchView = 0x7f0a048a;

  public static final int search_history = 0x7f0a0492;

  public static final int search_layout = 0x7f0a0493;

  /**
   * set_up_appskin, set_up_calling, set_up_charge and set_up_transparent take the consecutive
   * entries 0x4a9 to 0x4ac.
   */
  public static final int set_up_appskin = 0x7f0a04a9;

  public static final int set_up_calling = 0x7f0a04aa;

  public static final int set_up_charge = 0x7f0a04ab;

  public static final int set_up_transparent = 0x7f0a04ac;

  public static final int shapeView = 0x7f0a04ad;

  public static final int shapeView2 = 0x7f0a04ae;

  /**
   * showImage1 and showImage2 are adjacent at 0x4b4 and 0x4b5. They are unrelated to shapeView and
   * shapeView2 at 0x4ad and 0x4ae.
   */
  public static final int showImage1 = 0x7f0a04b4;

  public static final int showImage2 = 0x7f0a04b5;

  public static final int sign = 0x7f0a04b7;

  public static final int sign_bg = 0x7f0a04b8;

  public static final int statusView = 0x7f0a04df;

  public static final int surface_view = 0x7f0a04e6;

  public static final int tag_tv = 0x7f0a04f3;

  public static final int test = 0x7f0a04f8;

  public static final int text = 0x7f0a04f9;

  public static final int time_hour = 0x7f0a050e;

  public static final int time_week = 0x7f0a050f;

  public static final int time_year = 0x7f0a0510;

  public static final int tip_download = 0x7f0a0511;

  /**
   * title is 0x512, and title1 to title4 follow directly at 0x513 to 0x516. title_time (0x51c) and
   * title_tv (0x51d) come after the digit forms because '_' sorts after digits.
   */
  public static final int title = 0x7f0a0512;

  public static final int title1 = 0x7f0a0513;

  public static final int title2 = 0x7f0a0514;

  public static final int title3 = 0x7f0a0515;

  public static final int title4 = 0x7f0a0516;

  public static final int title_time = 0x7f0a051c;

  public static final int title_tv = 0x7f0a051d;

  public static final int toolbar = 0x7f0a051f;

  public static final int topView = 0x7f0a0523;

  public static final int topViewPager = 0x7f0a0524;

  public static final int top_lay = 0x7f0a0525;

  public static final int tv = 0x7f0a053d;

  public static final int tvTitle = 0x7f0a0540;

  public static final int tv_86 = 0x7f0a0541;

  public static final int tv_about_us = 0x7f0a0542;

  public static final int tv_add = 0x7f0a0543;

  public static final int tv_add_apply = 0x7f0a0544;

  public static final int tv_add_friend_tips = 0x7f0a0545;

  public static final int tv_add_friend_tips2 = 0x7f0a0546;

  public static final int tv_agree = 0x7f0a0547;

  public static final int tv_app_name = 0x7f0a054a;

  public static final int tv_app_range = 0x7f0a054c;

  public static final int tv_app_skip = 0x7f0a054d;

  public static final int tv_apply = 0x7f0a054f;

  public static final int tv_apply_status = 0x7f0a0550;

  public static final int tv_apply_time = 0x7f0a0551;

  public static final int tv_apply_tips = 0x7f0a0552;

  public static final int tv_battery = 0x7f0a0554;

  public static final int tv_big_sel = 0x7f0a0555;

  public static final int tv_cache_size = 0x7f0a0556;

  public static final int tv_calendar = 0x7f0a0557;

  public static final int tv_calendar_lunar = 0x7f0a0558;

  public static final int tv_calendar_week = 0x7f0a0559;

  public static final int tv_call = 0x7f0a055a;

  public static final int tv_call_name = 0x7f0a055b;

  public static final int tv_call_name_un = 0x7f0a055c;

  public static final int tv_call_num = 0x7f0a055d;

  public static final int tv_call_num_un = 0x7f0a055e;

  public static final int tv_cancel = 0x7f0a055f;

  public static final int tv_ch_c = 0x7f0a0560;

  public static final int tv_ch_week = 0x7f0a0561;

  public static final int tv_charge = 0x7f0a0562;

  public static final int tv_charge_example = 0x7f0a0563;

  /**
   * tv_code1 to tv_code4 hold the four consecutive entries 0x564 to 0x567.
   */
  public static final int tv_code1 = 0x7f0a0564;

  public static final int tv_code2 = 0x7f0a0565;

  public static final int tv_code3 = 0x7f0a0566;

  public static final int tv_code4 = 0x7f0a0567;

  public static final int tv_col_sel = 0x7f0a0568;

  public static final int tv_collect = 0x7f0a0569;

  public static final int tv_colon = 0x7f0a056a;

  public static final int tv_common_toast = 0x7f0a056b;

  public static final int tv_confirm = 0x7f0a056c;

  public static final int tv_content = 0x7f0a056d;

  public static final int tv_copyright = 0x7f0a056e;

  public static final int tv_course = 0x7f0a056f;

  public static final int tv_date = 0x7f0a0573;

  public static final int tv_date_d = 0x7f0a0574;

  public static final int tv_date_y = 0x7f0a0575;

  public static final int tv_day = 0x7f0a0576;

  public static final int tv_day_ch = 0x7f0a0577;

  public static final int tv_day_ch2 = 0x7f0a0578;

  public static final int tv_day_ch_week = 0x7f0a0579;

  public static final int tv_del = 0x7f0a057a;

  public static final int tv_del_tpis = 0x7f0a057b;

  public static final int tv_del_tpis2 = 0x7f0a057c;

  /**
   * tv_desc1 and tv_desc2 are adjacent at 0x57d and 0x57e.
   */
  public static final int tv_desc1 = 0x7f0a057d;

  public static final int tv_desc2 = 0x7f0a057e;

  public static final int tv_disagree = 0x7f0a057f;

  public static final int tv_diy = 0x7f0a0580;

  public static final int tv_done = 0x7f0a0581;

  public static final int tv_download = 0x7f0a0582;

  public static final int tv_download_num = 0x7f0a0583;

  public static final int tv_dynamic_wallpaper = 0x7f0a0585;

  public static final int tv_empty = 0x7f0a0586;

  public static final int tv_en = 0x7f0a0587;

  public static final int tv_finish = 0x7f0a0588;

  public static final int tv_font = 0x7f0a058a;

  public static final int tv_font_g = 0x7f0a058b;

  public static final int tv_font_name = 0x7f0a058c;

  public static final int tv_font_num = 0x7f0a058d;

  public static final int tv_font_size = 0x7f0a058e;

  public static final int tv_friend = 0x7f0a058f;

  public static final int tv_friend_apply_title = 0x7f0a0590;

  public static final int tv_friend_msg = 0x7f0a0591;

  public static final int tv_friens_num = 0x7f0a0592;

  public static final int tv_go = 0x7f0a0594;

  public static final int tv_go_setting = 0x7f0a0595;

  public static final int tv_guide = 0x7f0a0596;

  public static final int tv_guide_3d1 = 0x7f0a0597;

  public static final int tv_guide_3d_txt = 0x7f0a0598;

  public static final int tv_guide_double1 = 0x7f0a0599;

  public static final int tv_guide_double1_txt = 0x7f0a059a;

  public static final int tv_guide_txt = 0x7f0a059b;

  public static final int tv_guide_video1 = 0x7f0a059c;

  public static final int tv_guide_video1_txt = 0x7f0a059d;

  public static final int tv_guide_video2 = 0x7f0a059e;

  public static final int tv_have_sound = 0x7f0a059f;

  /**
   * tv_hour and tv_hour_unit are adjacent (0x5a0, 0x5a1). The same bare-then-_unit pairing holds
   * for tv_min (0x5bb, 0x5bc) and tv_second (0x5eb, 0x5ec).
   */
  public static final int tv_hour = 0x7f0a05a0;

  public static final int tv_hour_unit = 0x7f0a05a1;

  public static final int tv_icon_name = 0x7f0a05a2;

  public static final int tv_icon_num = 0x7f0a05a3;

  public static final int tv_icon_size = 0x7f0a05a4;

  public static final int tv_img = 0x7f0a05a5;

  public static final int tv_img_lovers = 0x7f0a05a6;

  public static final int tv_img_sel = 0x7f0a05a7;

  public static final int tv_index = 0x7f0a05a8;

  public static final int tv_install_font = 0x7f0a05a9;

  public static final int tv_install_title = 0x7f0a05aa;

  public static final int tv_install_widget = 0x7f0a05ab;

  public static final int tv_introduction = 0x7f0a05ac;

  public static final int tv_introduction_title = 0x7f0a05ad;

  public static final int tv_item_use_num = 0x7f0a05ae;

  public static final int tv_jump = 0x7f0a05af;

  public static final int tv_know = 0x7f0a05b0;

  public static final int tv_leaderboard_date = 0x7f0a05b1;

  public static final int tv_location_permission_status = 0x7f0a05b2;

  public static final int tv_location_setting = 0x7f0a05b3;

  public static final int tv_location_tips = 0x7f0a05b4;

  public static final int tv_login = 0x7f0a05b5;

  public static final int tv_lunar = 0x7f0a05b6;

  public static final int tv_man_tag = 0x7f0a05b7;

  public static final int tv_message_friend = 0x7f0a05b9;

  public static final int tv_message_tips = 0x7f0a05ba;

  public static final int tv_min = 0x7f0a05bb;

  public static final int tv_min_unit = 0x7f0a05bc;

  public static final int tv_mine = 0x7f0a05bd;

  public static final int tv_month = 0x7f0a05be;

  public static final int tv_month_e = 0x7f0a05bf;

  public static final int tv_more = 0x7f0a05c0;

  public static final int tv_msg = 0x7f0a05c1;

  public static final int tv_msg_count = 0x7f0a05c2;

  public static final int tv_msg_time = 0x7f0a05c3;

  public static final int tv_my_msg = 0x7f0a05c4;

  public static final int tv_name = 0x7f0a05c5;

  public static final int tv_no_sound = 0x7f0a05c6;

  public static final int tv_notes = 0x7f0a05c7;

  public static final int tv_notification_permission_status = 0x7f0a05c8;

  public static final int tv_notification_setting = 0x7f0a05c9;

  public static final int tv_notification_tips = 0x7f0a05ca;

  public static final int tv_num = 0x7f0a05cb;

  public static final int tv_num_charge = 0x7f0a05cc;

  public static final int tv_num_day = 0x7f0a05cd;

  public static final int tv_num_skin = 0x7f0a05ce;

  public static final int tv_num_user = 0x7f0a05cf;

  public static final int tv_numbers = 0x7f0a05d0;

  public static final int tv_nums = 0x7f0a05d1;

  public static final int tv_ok = 0x7f0a05d2;

  public static final int tv_or = 0x7f0a05d3;

  public static final int tv_origin_bg = 0x7f0a05d4;

  public static final int tv_origin_price_unit = 0x7f0a05d5;

  public static final int tv_origin_price_value = 0x7f0a05d6;

  public static final int tv_other = 0x7f0a05d7;

  public static final int tv_paste = 0x7f0a05d8;

  public static final int tv_phone_num = 0x7f0a05db;

  public static final int tv_post = 0x7f0a05dc;

  public static final int tv_post_2 = 0x7f0a05dd;

  public static final int tv_price_unit = 0x7f0a05de;

  public static final int tv_price_value = 0x7f0a05df;

  public static final int tv_privacy = 0x7f0a05e0;

  public static final int tv_progress = 0x7f0a05e1;

  public static final int tv_qq = 0x7f0a05e2;

  public static final int tv_real_price = 0x7f0a05e3;

  public static final int tv_recent_leaderboard = 0x7f0a05e4;

  public static final int tv_recommend = 0x7f0a05e5;

  public static final int tv_reject = 0x7f0a05e6;

  public static final int tv_reload = 0x7f0a05e7;

  public static final int tv_save_permission_status = 0x7f0a05e8;

  public static final int tv_save_tips = 0x7f0a05e9;

  public static final int tv_search = 0x7f0a05ea;

  public static final int tv_second = 0x7f0a05eb;

  public static final int tv_second_unit = 0x7f0a05ec;

  public static final int tv_setting = 0x7f0a05ee;

  public static final int tv_setting_bg_title = 0x7f0a05ef;

  public static final int tv_setting_both = 0x7f0a05f0;

  public static final int tv_setting_font_col_title = 0x7f0a05f1;

  public static final int tv_setting_home = 0x7f0a05f2;

  public static final int tv_setting_lock = 0x7f0a05f3;

  public static final int tv_setting_transparent_title = 0x7f0a05f4;

  public static final int tv_setup_skin = 0x7f0a05f5;

  public static final int tv_sign = 0x7f0a05f6;

  /**
   * tv_single_confirm and tv_single_confirm2 are adjacent at 0x5f7 and 0x5f8.
   */
  public static final int tv_single_confirm = 0x7f0a05f7;

  public static final int tv_single_confirm2 = 0x7f0a05f8;

  public static final int tv_small_sel = 0x7f0a05f9;

  public static final int tv_sound_setting = 0x7f0a05fa;

  public static final int tv_static_wallpaper = 0x7f0a05fb;

  public static final int tv_statusbar_name = 0x7f0a05fc;

  public static final int tv_statusbar_num = 0x7f0a05fd;

  public static final int tv_statusbar_size = 0x7f0a05fe;

  public static final int tv_step = 0x7f0a05ff;

  public static final int tv_sure = 0x7f0a0600;

  public static final int tv_tag = 0x7f0a0601;

  public static final int tv_tag_num = 0x7f0a0602;

  public static final int tv_tag_tpis = 0x7f0a0603;

  public static final int tv_tag_tpis2 = 0x7f0a0604;

  /**
   * tv_text1 and tv_text2 are adjacent at 0x605 and 0x606.
   */
  public static final int tv_text1 = 0x7f0a0605;

  public static final int tv_text2 = 0x7f0a0606;

  public static final int tv_theme = 0x7f0a0607;

  public static final int tv_time = 0x7f0a0608;

  public static final int tv_time_h_m = 0x7f0a0609;

  public static final int tv_tips = 0x7f0a060a;

  public static final int tv_title = 0x7f0a060b;

  public static final int tv_title2 = 0x7f0a060c;

  public static final int tv_title_sex = 0x7f0a060d;

  public static final int tv_to_home = 0x7f0a060e;

  public static final int tv_to_other = 0x7f0a060f;

  public static final int tv_to_permission = 0x7f0a0610;

  public static final int tv_to_setting_wal = 0x7f0a0611;

  public static final int tv_to_setting_wal_title = 0x7f0a0612;

  public static final int tv_to_setting_wal_vip = 0x7f0a0613;

  public static final int tv_to_theme = 0x7f0a0614;

  public static final int tv_to_using = 0x7f0a0615;

  public static final int tv_tosee = 0x7f0a0616;

  public static final int tv_toupdate = 0x7f0a0618;

  public static final int tv_transparency = 0x7f0a0619;

  public static final int tv_transparent = 0x7f0a061a;

  public static final int tv_type = 0x7f0a061b;

  public static final int tv_type_title = 0x7f0a061c;

  public static final int tv_u_desc = 0x7f0a061d;

  public static final int tv_u_name = 0x7f0a061e;

  public static final int tv_update_time = 0x7f0a061f;

  public static final int tv_use = 0x7f0a0620;

  public static final int tv_user_num = 0x7f0a0621;

  public static final int tv_user_private = 0x7f0a0622;

  public static final int tv_user_s = 0x7f0a0623;

  public static final int tv_user_x = 0x7f0a0624;

  public static final int tv_username = 0x7f0a0625;

  public static final int tv_version = 0x7f0a0626;

  public static final int tv_vip = 0x7f0a0627;

  public static final int tv_voice = 0x7f0a0628;

  public static final int tv_voice2 = 0x7f0a0629;

  public static final int tv_waiting = 0x7f0a062a;

  public static final int tv_wallpaper = 0x7f0a062b;

  public static final int tv_wallpaper_num = 0x7f0a062c;

  public static final int tv_week = 0x7f0a062d;

  /**
   * tv_week0 to tv_week6 are seven consecutive values, 0x62e to 0x634. They differ from tv_week_0
   * onward only by the underscore, so tv_week0 (0x62e) and tv_week_0 (0x635) are not
   * interchangeable.
   */
  public static final int tv_week0 = 0x7f0a062e;

  public static final int tv_week1 = 0x7f0a062f;

  public static final int tv_week2 = 0x7f0a0630;

  public static final int tv_week3 = 0x7f0a0631;

  public static final int tv_week4 = 0x7f0a0632;

  public static final int tv_week5 = 0x7f0a0633;

  public static final int tv_week6 = 0x7f0a0634;

  /**
   * tv_week_0 through tv_week_7 are eight consecutive values, 0x635 to 0x63c. This run is one
   * longer than the tv_week0 to tv_week6 run above, so index arithmetic written for one run does
   * not fit the other.
   */
  public static final int tv_week_0 = 0x7f0a0635;

  public static final int tv_week_1 = 0x7f0a0636;

  public static final int tv_week_2 = 0x7f0a0637;

  public static final int tv_week_3 = 0x7f0a0638;

  public static final int tv_week_4 = 0x7f0a0639;

  public static final int tv_week_5 = 0x7f0a063a;

  public static final int tv_week_6 = 0x7f0a063b;

  public static final int tv_week_7 = 0x7f0a063c;

  /**
   * tv_week_date0 (0x63d) has no underscore before its digit, and tv_week_date_1 to tv_week_date_6
   * follow at 0x63e to 0x643. Code that builds these names from a number has to treat the zero
   * case's spelling separately.
   */
  public static final int tv_week_date0 = 0x7f0a063d;

  public static final int tv_week_date_1 = 0x7f0a063e;

  public static final int tv_week_date_2 = 0x7f0a063f;

  public static final int tv_week_date_3 = 0x7f0a0640;

  public static final int tv_week_date_4 = 0x7f0a0641;

  public static final int tv_week_date_5 = 0x7f0a0642;

  public static final int tv_week_date_6 = 0x7f0a0643;

  public static final int tv_week_lay = 0x7f0a0644;

  public static final int tv_widget = 0x7f0a0645;

  public static final int tv_widget_g = 0x7f0a0646;

  public static final int tv_widget_num = 0x7f0a0647;

  public static final int tv_woman_tag = 0x7f0a0648;

  public static final int tv_wx = 0x7f0a0649;

  public static final int txt = 0x7f0a064a;

  public static final int txt_notify = 0x7f0a064b;

  /**
   * v_calenda_month (0x663) and v_calendarmonth (0x668) are two distinct values whose names differ
   * by only a few letters.
   */
  public static final int v_calenda_month = 0x7f0a0663;

  public static final int v_calendar_book = 0x7f0a0664;

  public static final int v_calendar_book2 = 0x7f0a0665;

  public static final int v_calendar_rabbit = 0x7f0a0666;

  public static final int v_calendar_rabbit2 = 0x7f0a0667;

  public static final int v_calendarmonth = 0x7f0a0668;

  public static final int v_d = 0x7f0a0669;

  public static final int v_d_line = 0x7f0a066a;

  public static final int v_head = 0x7f0a066b;

  /**
   * v_hour_left, v_hour_line and v_hour_right are 0x66c to 0x66e. The matching v_min_left,
   * v_min_line and v_min_right are 0x672 to 0x674.
   */
  public static final int v_hour_left = 0x7f0a066c;

  public static final int v_hour_line = 0x7f0a066d;

  public static final int v_hour_right = 0x7f0a066e;

  public static final int v_lin = 0x7f0a066f;

  public static final int v_line = 0x7f0a0670;

  public static final int v_mid = 0x7f0a0671;

  public static final int v_min_left = 0x7f0a0672;

  public static final int v_min_line = 0x7f0a0673;

  public static final int v_min_right = 0x7f0a0674;

  public static final int v_progress = 0x7f0a0675;

  public static final int v_recycler = 0x7f0a0676;

  public static final int v_uesr_info = 0x7f0a0677;

  public static final int video = 0x7f0a067a;

  /**
   * viewPager (0x67d) and viewpager (0x688) differ only in the case of one letter. view_banner
   * (0x67e) sorts between them because '_' falls between 'P' and 'p' in ASCII. topViewPager
   * (0x524) is a separate value again.
   */
  public static final int viewPager = 0x7f0a067d;

  public static final int view_banner = 0x7f0a067e;

  public static final int viewpager = 0x7f0a0688;

  public static final int voice_title = 0x7f0a068b;

  public static final int wallpaperView = 0x7f0a068d;

  public static final int webview = 0x7f0a068e;

  /**
   * widgetView has the largest value in the class, entry 0x0690, which is 1680. Entries therefore
   * range from 79 (adContainer) to 1680, and every full value fits under 0x7f0a0690.
   */
  public static final int widgetView = 0x7f0a0690;

  /**
   * The empty private constructor replaces the default public one. This blocks new R$id() from
   * other classes, so the class is used only through its static fields.
   */
  private R$id() {
  }
}
