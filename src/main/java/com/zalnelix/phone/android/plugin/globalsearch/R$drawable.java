package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Holds the integer IDs of the drawable resources that code in this package refers to as
 * R$drawable.name. Each value follows the Android resource ID layout 0xPPTTEEEE: package byte,
 * type byte, then entry index. For example, 2130837504 is 0x7F020000, which is package 0x7F, type
 * 0x02 and entry 0. The value has to match the ID that the packaged resource table gives the same
 * name. If it is edited by hand, lookups silently load a different image or throw
 * Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, 0x7F020000 or entry 0. Every other entry here is this
   * base plus an index, so an ID below 2130837504 would not belong to this type.
   */
  public static final int about_us_selector = 2130837504;
  public static final int aboutus_icon = 2130837505;
  public static final int account_manage_icon = 2130837506;
  public static final int account_manage_selector = 2130837507;
  /**
   * This is blank final, with no initializer, so its value comes from the static block below. Such
   * a field is not a compile-time constant. Other classes read it at run time instead of having it
   * inlined, and it cannot appear as a case label in a switch.
   */
  public static final int add_favor_btn_selector;
  public static final int app_setting_focus = 2130837514;
  public static final int app_setting_icon = 2130837515;
  public static final int app_setting_selector = 2130837516;
  public static final int appointment_reminders = 2130837517;
  public static final int around_doctor = 2130837518;
  public static final int around_doctor_focus = 2130837519;
  public static final int around_hospital = 2130837520;
  public static final int around_hospital_focus = 2130837521;
  public static final int around_yaodian = 2130837527;
  /**
   * Set in the static block to 2130837528, one above around_yaodian at 2130837527. The pair stays
   * adjacent even though the value is not written here.
   */
  public static final int around_yaodian_focus;
  public static final int assay_item = 2130837530;
  public static final int assay_item_focus = 2130837531;
  public static final int back_button = 2130837534;
  public static final int bg_edittext = 2130837539;
  public static final int bg_menu = 2130837546;
  public static final int bg_panel_above_left_nor = 2130837550;
  public static final int bg_panel_above_right_nor = 2130837553;
  public static final int bg_panel_above_right_nor_focus = 2130837554;
  public static final int bg_panel_below_mid_have_left_nor = 2130837559;
  public static final int bg_panel_below_mid_nor = 2130837560;
  public static final int bg_panel_below_mid_nor_focus = 2130837561;
  public static final int bg_titlebar = 2130837577;
  public static final int bg_titlebar_shadow = 2130837578;
  /**
   * The bg_widget fields are set in the static block to 2130837579 through 2130837583. There is no
   * bg_widget3, so the five values are consecutive even though the names skip a number.
   */
  public static final int bg_widget;
  public static final int bg_widget1;
  public static final int bg_widget2;
  public static final int bg_widget4;
  public static final int bg_widget5;
  public static final int bk_favor_focus = 2130837584;
  public static final int block = 2130837585;
  public static final int blue = 2130837586;
  /**
   * This value sits far above its alphabetical neighbours, near the end of the range with the
   * other *_color and solid_* entries. IDs are not assigned in name order, so no code should
   * derive one ID from another by arithmetic.
   */
  public static final int blue_text_color = 2130838598;
  public static final int bluebg = 2130837587;
  public static final int body_belly = 2130837588;
  public static final int body_bg = 2130837589;
  public static final int body_chest = 2130837590;
  public static final int body_genital = 2130837592;
  public static final int body_head = 2130837593;
  public static final int body_left_lowerlimbs = 2130837594;
  public static final int body_left_upperlimb = 2130837595;
  public static final int body_right_lowerlimbs = 2130837597;
  public static final int body_right_upperlimb = 2130837598;
  public static final int body_skin = 2130837600;
  public static final int btn_back_focus = 2130837608;
  public static final int btn_back_nor = 2130837609;
  public static final int btn_back_normal = 2130837610;
  public static final int btn_back_sel = 2130837611;
  public static final int btn_back_selector = 2130837612;
  public static final int btn_barcode_selector = 2130837613;
  public static final int btn_date_focus = 2130837619;
  public static final int btn_date_normal = 2130837620;
  public static final int btn_date_selector = 2130837621;
  public static final int btn_focus = 2130837632;
  public static final int btn_home_nor = 2130837636;
  public static final int btn_home_sel = 2130837637;
  public static final int btn_home_selector = 2130837638;
  public static final int btn_normal = 2130837660;
  public static final int btn_profile_right_selector = 2130837662;
  public static final int btn_profile_selector = 2130837663;
  public static final int btn_recommend_selector = 2130837675;
  public static final int btn_recomment_nor = 2130837676;
  public static final int btn_recomment_sel = 2130837677;
  public static final int btn_search_selector = 2130837684;
  public static final int btn_selector = 2130837685;
  public static final int btnimg_refresh_selector = 2130837691;
  public static final int button_selector = 2130837692;
  public static final int buynow_selector = 2130837693;
  public static final int cancel_favor_btn_selector = 2130837697;
  public static final int cart_add_dw = 2130837701;
  public static final int cart_add_nm = 2130837702;
  public static final int cart_delete_dw = 2130837703;
  public static final int cart_delete_nm = 2130837704;
  public static final int cart_empty = 2130837705;
  public static final int cart_modify_add = 2130837706;
  public static final int cart_modify_del = 2130837707;
  public static final int cart_modify_reduce = 2130837708;
  public static final int cart_reduce_dw = 2130837709;
  public static final int cart_reduce_nm = 2130837710;
  public static final int ceshi = 2130837731;
  public static final int character = 2130837732;
  public static final int chart = 2130837733;
  public static final int chart_color = 2130837734;
  /**
   * Like blue_text_color, this is outside the run of its neighbours (0x7F020852). It should not be
   * treated as lying between character and comment_btn_selector.
   */
  public static final int clear = 2130838594;
  public static final int comment_btn_selector = 2130837799;
  public static final int conversation = 2130837807;
  public static final int cur_dot = 2130837808;
  public static final int da_marker_red = 2130837817;
  public static final int default_homebg = 2130837820;
  public static final int detail_content_line = 2130837821;
  public static final int df_favor = 2130837823;
  public static final int df_favor_focus = 2130837824;
  public static final int dialog_bg = 2130837825;
  public static final int dialog_close = 2130837826;
  public static final int dialog_title_bg = 2130837827;
  public static final int doctor_phone = 2130837830;
  public static final int doctor_phone_focus = 2130837831;
  public static final int doctor_phone_selector = 2130837832;
  public static final int down_rect_round = 2130837834;
  public static final int down_round_selector = 2130837835;
  public static final int drawer_menu_bg = 2130837837;
  public static final int dysphoria = 2130837838;
  public static final int edittext_default_bg = 2130837843;
  public static final int edittext_focus_bg = 2130837844;
  public static final int edittext_normal_bg = 2130837845;
  public static final int edittext_selected_bg = 2130837846;
  public static final int edittext_selector = 2130837847;
  public static final int exam_comp = 2130837849;
  public static final int exam_comp_focus = 2130837850;
  public static final int exam_item = 2130837851;
  public static final int exam_item_focus = 2130837852;
  public static final int exam_mean = 2130837853;
  public static final int exam_mean_focus = 2130837854;
  public static final int eyesight = 2130837855;
  public static final int favor_icon = 2130837941;
  public static final int feedback_background_color = 2130838595;
  public static final int feedback_icon = 2130837943;
  public static final int go_on_button = 2130837944;
  public static final int google_voice_btn_selector = 2130837945;
  public static final int google_voice_iv = 2130837946;
  public static final int google_voice_iv_foucus = 2130837947;
  public static final int gray_text_color = 2130838597;
  public static final int greenlight = 2130837948;
  public static final int grid_itembg_focus = 2130837949;
  public static final int grid_itembg_nomal = 2130837950;
  public static final int grid_itembg_selector = 2130837951;
  public static final int health_class = 2130837955;
  public static final int health_class_focus = 2130837956;
  public static final int health_effect = 2130837957;
  public static final int health_effect_focus = 2130837958;
  public static final int health_hairdressing = 2130837959;
  public static final int health_hairdressing_focus = 2130837960;
  public static final int health_nutrition = 2130837962;
  public static final int health_nutrition_focus = 2130837963;
  public static final int healthinfor_front = 2130837968;
  public static final int healthinfor_front_focus = 2130837969;
  public static final int healthinfor_place = 2130837970;
  public static final int healthinfor_place_focus = 2130837971;
  public static final int healthinfor_safe = 2130837972;
  public static final int healthinfor_safe_focus = 2130837973;
  public static final int healthinfor_social = 2130837974;
  public static final int healthinfor_social_focus = 2130837975;
  public static final int home = 2130837977;
  /**
   * This is a blank final, set to 2130837978 in the static block. That is exactly between home
   * (2130837977) and home_item_selector (2130837979).
   */
  public static final int home_btn_bg_s;
  public static final int home_item_selector = 2130837979;
  public static final int hospital_jibing = 2130837984;
  public static final int hospital_jibing_focus = 2130837985;
  public static final int hospital_keshi = 2130837986;
  public static final int hospital_keshi_focus = 2130837987;
  public static final int hospital_yiyuan = 2130837988;
  public static final int hospital_yiyuan_focus = 2130837989;
  public static final int ic_barcode = 2130837991;
  public static final int ic_barcode_pressed = 2130837992;
  public static final int ic_launcher = 2130837994;
  public static final int ic_menu_share = 2130837997;
  public static final int ic_menu_share_kaixin = 2130837998;
  public static final int ic_menu_share_renren = 2130837999;
  public static final int ic_menu_share_sina = 2130838000;
  public static final int ic_menu_share_tenc = 2130838001;
  public static final int ic_search = 2130838002;
  public static final int ic_search_pressed = 2130838003;
  /**
   * These three run in descending order, from 2130838606 down to 2130838604, opposite to the order
   * of their names. Do not assume default, pressed and selected states hold increasing IDs.
   */
  public static final int icon_bar_default = 2130838606;
  public static final int icon_bar_pressed = 2130838605;
  public static final int icon_bar_selected = 2130838604;
  public static final int index_bottom = 2130838036;
  public static final int index_bottom_open = 2130838037;
  public static final int index_slide_menu1 = 2130838038;
  public static final int index_slide_menu2 = 2130838039;
  public static final int index_slide_menu3 = 2130838040;
  public static final int index_slide_menu4 = 2130838041;
  public static final int index_slide_menu5 = 2130838042;
  public static final int index_slide_menu6 = 2130838043;
  public static final int index_slide_menu7 = 2130838044;
  public static final int index_slide_menu8 = 2130838045;
  public static final int index_slide_menus1 = 2130838046;
  public static final int index_slide_menus2 = 2130838047;
  public static final int index_slide_menus3 = 2130838048;
  public static final int index_slide_menus4 = 2130838049;
  public static final int index_slide_menus5 = 2130838050;
  public static final int index_slide_menus6 = 2130838051;
  public static final int index_slide_menus8 = 2130838052;
  public static final int index_tuijian = 2130838053;
  public static final int index_tuijian_focus = 2130838054;
  public static final int index_tuijian_selector = 2130838055;
  public static final int info = 2130838056;
  public static final int input = 2130838058;
  public static final int input_pressed = 2130838059;
  public static final int introduction = 2130838060;
  public static final int iq = 2130838061;
  /**
   * This is a blank final, set to 2130838071 in the static block. It is directly below
   * item_arrow_down at 2130838072.
   */
  public static final int item_arrow;
  public static final int item_arrow_down = 2130838072;
  public static final int item_shape = 2130838073;
  public static final int jar_icon_auditiontest = 2130838074;
  public static final int jar_icon_bmitest = 2130838075;
  public static final int jar_icon_colorblind = 2130838076;
  public static final int jj_favor = 2130838080;
  public static final int jj_favor_focus = 2130838081;
  public static final int jx_default = 2130838085;
  public static final int jx_joliexie = 2130838086;
  public static final int label = 2130838087;
  public static final int law_state_selector = 2130838088;
  public static final int legal_notices_icon = 2130838089;
  public static final int line = 2130838092;
  public static final int list_divider_banner = 2130838099;
  /**
   * The blank finals list_down_arrow and list_left_arrow get 2130838100 and 2130838107 in the
   * static block. They are not compile-time constants, unlike list_divider_banner and
   * list_indicator_selector around them.
   */
  public static final int list_down_arrow;
  public static final int list_indicator_selector = 2130838101;
  public static final int list_item_bg = 2130838102;
  public static final int list_item_bg_focus = 2130838105;
  public static final int list_item_selector = 2130838106;
  public static final int list_left_arrow;
  public static final int list_mode = 2130838111;
  public static final int loadmore_bg = 2130838112;
  public static final int loadmore_bg_focus = 2130838113;
  /**
   * This is a blank final, set to 2130838114 in the static block, right after loadmore_bg_focus at
   * 2130838113.
   */
  public static final int loadmore_selector;
  public static final int location_bg = 2130838115;
  public static final int location_icon = 2130838116;
  public static final int login_background = 2130838117;
  public static final int login_font_color = 2130838600;
  public static final int login_n = 2130838123;
  public static final int login_s = 2130838125;
  public static final int logo_qq = 2130838127;
  public static final int logo_sina = 2130838129;
  public static final int ltgray = 2130838581;
  public static final int ltyellow = 2130838582;
  public static final int map_layers = 2130838136;
  public static final int map_list_alone = 2130838137;
  public static final int map_list_na_alone = 2130838138;
  public static final int map_switch_icon = 2130838139;
  public static final int marker_gpsvalid = 2130838140;
  public static final int med_add = 2130838143;
  public static final int med_add_focus = 2130838144;
  public static final int med_alarm_dialog = 2130838146;
  public static final int med_bg = 2130838147;
  public static final int med_btn_add_selector = 2130838148;
  public static final int med_btn_back_focus = 2130838149;
  public static final int med_btn_back_normal = 2130838150;
  public static final int med_btn_back_selector = 2130838151;
  public static final int med_btn_focus = 2130838152;
  public static final int med_btn_normal = 2130838153;
  public static final int med_btn_selector = 2130838154;
  public static final int med_clock = 2130838155;
  public static final int med_divider = 2130838156;
  public static final int med_title_bg = 2130838157;
  public static final int medication_remind = 2130838161;
  public static final int memory = 2130838164;
  public static final int menu_exit = 2130838165;
  public static final int menu_mellitus = 2130838166;
  public static final int menu_share = 2130838168;
  public static final int modifler_passwd_icon = 2130838170;
  public static final int my_favor_selector = 2130838188;
  public static final int mymed_icon = 2130838190;
  public static final int no = 2130838192;
  public static final int nocur_dot = 2130838193;
  public static final int nodata_img = 2130838194;
  public static final int nonauto_update_icon = 2130838195;
  /**
   * The num_* fields are blank finals. The static block assigns them in name order: five
   * 2130838196, four 2130838197, one 2130838198, three 2130838199, two 2130838200. They are in
   * alphabetical order, not numeric order, so the numeral in a name does not map to an offset.
   */
  public static final int num_five;
  public static final int num_four;
  public static final int num_one;
  public static final int num_three;
  public static final int num_two;
  public static final int obsession = 2130838201;
  public static final int old_umeng_analyse_write_feedback_normal = 2130838202;
  public static final int old_umeng_analyse_write_feedback_pressed = 2130838203;
  public static final int order_confirm = 2130838204;
  public static final int order_confirm_btn_normal = 2130838205;
  public static final int order_confirm_btn_press = 2130838206;
  public static final int page_black = 2130838207;
  public static final int page_dot_selector = 2130838208;
  public static final int pageid = 2130838209;
  public static final int pedometer = 2130838211;
  /**
   * The placeholder pair gets 2130838221 and 2130838222 in the static block, one apart, default
   * before loading.
   */
  public static final int placeholder_default;
  public static final int placeholder_loading;
  public static final int popup = 2130838223;
  public static final int post_date_color = 2130838596;
  public static final int profile_background_color = 2130838602;
  public static final int profile_photo_background_color = 2130838603;
  public static final int progress_custom = 2130838227;
  public static final int pull_bg = 2130838229;
  public static final int pull_cell_bg = 2130838230;
  public static final int pull_cell_bg_focus = 2130838231;
  public static final int pull_cell_selector = 2130838232;
  public static final int pull_default_image = 2130838233;
  public static final int pull_item_arrow = 2130838234;
  public static final int pull_small_btn_green_selector = 2130838235;
  public static final int pull_small_button_green = 2130838236;
  public static final int pull_small_button_green_pressed = 2130838237;
  public static final int pull_top_bg = 2130838238;
  public static final int push_setting_icon = 2130838239;
  public static final int putsave_selector = 2130838242;
  public static final int quit_button = 2130838243;
  public static final int re_register_icon = 2130838252;
  public static final int re_test_button = 2130838253;
  public static final int recommed_icon = 2130838254;
  public static final int rect_round = 2130838256;
  public static final int rect_round_sel = 2130838257;
  public static final int regist_n = 2130838261;
  public static final int regist_s = 2130838262;
  public static final int res_add = 2130838265;
  public static final int res_add_focus = 2130838266;
  public static final int res_alarm_dialog = 2130838267;
  public static final int res_btn_add_selector = 2130838269;
  public static final int res_btn_back_focus = 2130838270;
  public static final int res_btn_back_normal = 2130838271;
  public static final int res_btn_back_selector = 2130838272;
  public static final int res_btn_focus = 2130838273;
  public static final int res_btn_normal = 2130838274;
  public static final int res_btn_selector = 2130838275;
  public static final int res_clock = 2130838277;
  public static final int res_divider = 2130838280;
  public static final int res_title_bg = 2130838285;
  public static final int score_line = 2130838293;
  public static final int search_bg = 2130838294;
  public static final int search_bg_selector = 2130838295;
  public static final int search_text_bg_focus = 2130838305;
  public static final int search_text_bg_normal = 2130838306;
  public static final int seekbar_background = 2130838309;
  public static final int seekbar_bg = 2130838310;
  public static final int seekbar_progress_bg = 2130838311;
  public static final int seekbar_thumb = 2130838312;
  public static final int select_button_normal = 2130838313;
  public static final int select_button_pressed = 2130838314;
  public static final int selector_btn_selector = 2130838315;
  public static final int setting_icon = 2130838323;
  public static final int shape_background_state_center = 2130838324;
  public static final int share_btn_selector = 2130838331;
  public static final int share_health_setting_icon = 2130838338;
  public static final int share_menu_bg = 2130838340;
  public static final int share_sel = 2130838345;
  public static final int shopcar_icon = 2130838350;
  public static final int shopper_icon = 2130838351;
  public static final int sliding_drawer_down = 2130838356;
  public static final int sliding_drawer_up = 2130838357;
  public static final int small_popup_bg = 2130838358;
  /**
   * solid_white (2130838592) is one below solid_black (2130838593), although black is listed
   * first. Each name must keep its own value.
   */
  public static final int solid_black = 2130838593;
  public static final int solid_white = 2130838592;
  public static final int spinner_1 = 2130838359;
  public static final int spinner_2 = 2130838360;
  public static final int spinner_3 = 2130838361;
  public static final int spinner_4 = 2130838362;
  public static final int spinner_5 = 2130838363;
  public static final int spinner_6 = 2130838364;
  public static final int spinner_7 = 2130838365;
  public static final int spinner_8 = 2130838366;
  public static final int ss_favor_focus = 2130838368;
  public static final int star_nor = 2130838369;
  public static final int star_rating_bar = 2130838370;
  public static final int star_sel = 2130838371;
  public static final int status_background_color = 2130838601;
  public static final int symptom_chart = 2130838381;
  public static final int symptom_chart_focus = 2130838382;
  public static final int symptom_common = 2130838383;
  public static final int symptom_common_focus = 2130838384;
  public static final int symptom_letter = 2130838385;
  public static final int symptom_letter_focus = 2130838386;
  public static final int symptom_part = 2130838387;
  public static final int symptom_part_focus = 2130838388;
  public static final int tabwidget_add_favor = 2130838391;
  public static final int tabwidget_add_favor_focus = 2130838392;
  public static final int tabwidget_area = 2130838393;
  public static final int tabwidget_area_focus = 2130838394;
  public static final int tabwidget_cancel_favor = 2130838395;
  public static final int tabwidget_cancel_favor_focus = 2130838396;
  public static final int tabwidget_class = 2130838397;
  public static final int tabwidget_class_focus = 2130838398;
  public static final int tabwidget_comment = 2130838399;
  public static final int tabwidget_comment_focus = 2130838400;
  public static final int tabwidget_effect = 2130838401;
  public static final int tabwidget_effect_focus = 2130838402;
  public static final int tabwidget_from = 2130838403;
  public static final int tabwidget_from_focus = 2130838404;
  public static final int tabwidget_share = 2130838405;
  public static final int tabwidget_share_focus = 2130838406;
  public static final int tabwidget_spell = 2130838407;
  public static final int tabwidget_spell_focus = 2130838408;
  public static final int text_color = 2130838599;
  public static final int tip_pointer_button = 2130838423;
  public static final int tip_pointer_button_normal = 2130838424;
  public static final int tip_pointer_button_selected = 2130838425;
  public static final int title_bg = 2130838426;
  public static final int title_reload_normal = 2130838430;
  public static final int title_reload_selected = 2130838431;
  public static final int title_reload_selector = 2130838432;
  public static final int tj_favor_focus = 2130838437;
  public static final int tools = 2130838451;
  public static final int top_search_bg = 2130838452;
  public static final int umeng_analyse_blank_selector = 2130838460;
  public static final int umeng_analyse_bottom_banner = 2130838461;
  public static final int umeng_analyse_dev_bubble = 2130838462;
  public static final int umeng_analyse_feedback_bar_bg = 2130838463;
  public static final int umeng_analyse_feedback_list_item = 2130838464;
  public static final int umeng_analyse_feedback_list_item_pressed = 2130838465;
  public static final int umeng_analyse_feedback_list_item_selector = 2130838466;
  public static final int umeng_analyse_gradient_green = 2130838467;
  public static final int umeng_analyse_gradient_orange = 2130838468;
  public static final int umeng_analyse_gray_frame = 2130838469;
  public static final int umeng_analyse_point_new = 2130838470;
  public static final int umeng_analyse_point_normal = 2130838471;
  public static final int umeng_analyse_see_list_normal = 2130838472;
  public static final int umeng_analyse_see_list_pressed = 2130838473;
  public static final int umeng_analyse_see_list_selector = 2130838474;
  public static final int umeng_analyse_submit_selector = 2130838475;
  public static final int umeng_analyse_top_banner = 2130838476;
  public static final int umeng_analyse_user_bubble = 2130838477;
  public static final int umeng_analyse_write_feedback_normal = 2130838478;
  public static final int umeng_analyse_write_feedback_pressed = 2130838479;
  public static final int umeng_analyse_write_feedback_selector = 2130838480;
  public static final int umeng_share_bg_gridview = 2130838481;
  public static final int umeng_share_bg_shareitem = 2130838482;
  public static final int umeng_share_bg_shareitem_nor = 2130838483;
  public static final int umeng_share_bg_shareitem_sel = 2130838484;
  public static final int umeng_share_bg_shareto = 2130838485;
  public static final int umeng_share_face_01 = 2130838486;
  public static final int umeng_share_face_02 = 2130838487;
  public static final int umeng_share_face_03 = 2130838488;
  public static final int umeng_share_face_04 = 2130838489;
  public static final int umeng_share_face_05 = 2130838490;
  public static final int umeng_share_face_06 = 2130838491;
  public static final int umeng_share_face_07 = 2130838492;
  public static final int umeng_share_face_08 = 2130838493;
  public static final int umeng_share_face_09 = 2130838494;
  public static final int umeng_share_face_10 = 2130838495;
  public static final int umeng_share_face_11 = 2130838496;
  public static final int umeng_share_face_12 = 2130838497;
  public static final int umeng_share_gridview_item = 2130838498;
  public static final int umeng_share_gridview_item_sel = 2130838499;
  public static final int umeng_share_locate = 2130838500;
  public static final int umeng_share_logo_doub = 2130838501;
  public static final int umeng_share_logo_renren = 2130838502;
  public static final int umeng_share_logo_sina = 2130838503;
  public static final int umeng_share_logo_tenc = 2130838504;
  public static final int umeng_share_send = 2130838505;
  public static final int umeng_share_send_button_nor = 2130838506;
  public static final int umeng_share_send_button_sel = 2130838507;
  public static final int umeng_share_shareitem = 2130838508;
  public static final int umeng_share_shareto = 2130838509;
  public static final int umeng_share_shareto_stroke = 2130838510;
  public static final int umeng_share_shareto_title = 2130838511;
  public static final int umeng_share_update = 2130838512;
  public static final int umeng_share_update_bottom = 2130838513;
  public static final int umeng_share_update_button = 2130838514;
  public static final int umeng_share_update_button_nor = 2130838515;
  public static final int umeng_share_update_button_sel = 2130838516;
  public static final int umeng_share_update_main = 2130838517;
  public static final int up_rect_round = 2130838518;
  public static final int up_round_selector = 2130838519;
  public static final int weibo_logo_48x48 = 2130838530;
  public static final int welcome = 2130838531;
  /**
   * This is a blank final, set to 2130838537 in the static block. It is not adjacent to welcome at
   * 2130838531.
   */
  public static final int welcome_loading;
  public static final int yangsheng_diet = 2130838548;
  public static final int yangsheng_diet_focus = 2130838549;
  public static final int yangsheng_recipe = 2130838550;
  public static final int yangsheng_recipe_focus = 2130838551;
  public static final int yb_favor = 2130838552;
  public static final int yb_favor_focus = 2130838553;
  public static final int yc_favor = 2130838554;
  public static final int yc_favor_focus = 2130838555;
  public static final int yd_favor_focus = 2130838556;
  public static final int yj_favor = 2130838561;
  public static final int yj_favor_focus = 2130838562;
  public static final int yp_favor = 2130838565;
  public static final int yp_favor_focus = 2130838566;
  public static final int ys_favor = 2130838568;
  public static final int ys_favor_focus = 2130838569;
  public static final int yy_favor = 2130838572;
  public static final int yy_favor_focus = 2130838573;
  public static final int zhizhen = 2130838576;
  public static final int zz_favor = 2130838579;
  /**
   * This is the highest entry in the main run, 0x7F020434, which is index 1076 from the 0x7F020000
   * base. Only the color-like entries near 2130838592 to 2130838606 lie above it.
   */
  public static final int zz_favor_focus = 2130838580;

  /**
   * Gives values to every blank final declared above. It runs once, when the class is initialized,
   * before any read of those fields from another class can finish. Each blank final must be
   * assigned exactly once here or the class does not compile. The assignment order does not
   * matter, because no line reads another field.
   */
  static
  {
    // Only fields without an initializer may be assigned here. Giving one of these a declaration
    // initializer as well would fail to compile. Moving a value from here to its declaration makes
    // the field a constant that other classes inline, so they would then need recompiling whenever
    // the value changes.
    home_btn_bg_s = 2130837978;
    welcome_loading = 2130838537;
    bg_widget = 2130837579;
    bg_widget1 = 2130837580;
    bg_widget2 = 2130837581;
    bg_widget4 = 2130837582;
    bg_widget5 = 2130837583;
    item_arrow = 2130838071;
    list_down_arrow = 2130838100;
    list_left_arrow = 2130838107;
    placeholder_default = 2130838221;
    placeholder_loading = 2130838222;
    // These are not in declaration order: four, three, five, one, two. Each line stands alone, so
    // reordering them changes nothing.
    num_four = 2130838197;
    num_three = 2130838199;
    num_five = 2130838196;
    num_one = 2130838198;
    num_two = 2130838200;
    loadmore_selector = 2130838114;
    // add_favor_btn_selector gets 2130837508. That is right after account_manage_selector at
    // 2130837507, so the entries through 0x7F020004 stay in name order.
    add_favor_btn_selector = 2130837508;
    // 2130837528 keeps around_yaodian_focus adjacent to around_yaodian. Both IDs must change
    // together if the resources are renumbered.
    around_yaodian_focus = 2130837528;
  }
}
