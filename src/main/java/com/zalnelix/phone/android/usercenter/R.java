package com.zalnelix.phone.android.usercenter;

public final class R {
	public R() {
	}
    /**
     * Animation resource ids. Each id packs package, type and entry as 0xPPTTEEEE. For example,
     * 2130968588 is 0x7F04000C: package 0x7F, type 0x04, entry 0x0C. Every value here must match the
     * packaged resource table, or lookups return the wrong resource or throw
     * Resources.NotFoundException.
     */
    public static final class anim
    {

      /**
       * Entries of one type must stay distinct. A duplicated value would make two names resolve to the
       * same animation.
       */
      public static final int rotate_down = 2130968588;
      public static final int rotate_story_add_button_in = 2130968589;
      public static final int rotate_story_add_button_out = 2130968590;
      public static final int rotate_up = 2130968591;

      /**
       * The constructor holds no state and only static constants are read, so there is never a reason
       * to create an instance.
       */
      public anim()
      {
      }
    }
    /**
     * Array resource ids use type byte 0x09. For example, 2131296259 is 0x7F090003, entry 3.
     */
    public static final class array
    {

      /**
       * Because this is a literal constant, javac copies it into every caller. Changing it without
       * recompiling those callers leaves them holding the old id.
       */
      public static final int chat_emos = 2131296259;

      public array()
      {
      }
    }
    /**
     * Color resource ids use type byte 0x07. For example, BgColor 2131165267 is 0x7F070053.
     */
    public static final class color
    {

      public static final int BgColor = 2131165267;
      public static final int CommonDescribe_DescTextColor = 2131165294;
      public static final int CommonDescribe_TipTextColor = 2131165293;
      public static final int TextColorBlack = 2131165262;
      public static final int blue = 2131165309;
      public static final int bottom_divider_color = 2131165311;
      public static final int bottom_tab_color = 2131165312;
      public static final int center_share_selector = 2131165321;
      public static final int comment_date_color = 2131165300;
      public static final int comment_man_color = 2131165301;
      public static final int comment_txt_color = 2131165302;
      public static final int contents_text = 2131165270;
      public static final int default_dialog_title_content_color = 2131165305;
      public static final int default_dialog_title_font_color = 2131165304;
      public static final int encode_view = 2131165271;
      public static final int exlist_child_color = 2131165303;
      /**
       * This is a blank final assigned in the static block below, so it is not a compile-time
       * constant. Callers read it at run time, after this class is initialised, and it cannot be used
       * as a switch case label.
       */
      public static final int health_profile_color;
      public static final int help_button_view = 2131165272;
      public static final int help_view = 2131165273;
      public static final int img_bg_color = 2131165299;
      public static final int item_info_font_color = 2131165298;
      public static final int item_name_font_color = 2131165297;
      public static final int list_left_color = 2131165296;
      public static final int possible_result_points = 2131165274;
      public static final int result_image_border = 2131165275;
      public static final int result_minor_text = 2131165276;
      public static final int result_points = 2131165277;
      public static final int result_text = 2131165278;
      public static final int result_view = 2131165279;
      public static final int sbc_header_text = 2131165280;
      public static final int sbc_header_view = 2131165281;
      public static final int sbc_layout_view = 2131165283;
      public static final int sbc_list_item = 2131165282;
      public static final int sbc_page_number_text = 2131165284;
      public static final int sbc_snippet_text = 2131165285;
      public static final int share_text = 2131165286;
      public static final int status_text = 2131165288;
      public static final int status_view = 2131165287;
      public static final int symptom_color = 2131165295;
      public static final int tab_font_focus = 2131165308;
      public static final int tab_font_normal = 2131165307;
      public static final int title_text_color = 2131165310;
      public static final int top_prompt_bgcolor = 2131165306;
      public static final int transparent = 2131165289;
      public static final int tumor_tab_font_focus = 2131165314;
      public static final int viewfinder_frame = 2131165290;
      public static final int viewfinder_laser = 2131165291;
      public static final int viewfinder_mask = 2131165292;

      public color()
      {
      }

      /**
       * The static block must assign each blank final exactly once. Leaving one out or assigning it
       * twice is a compile error.
       */
      static 
      {
        // This id must not clash with any other color id. 2131165313 falls after status_view and
        // before blue in this type's entry range.
        health_profile_color = 2131165313;
      }
    }
    /**
     * @description app规范的尺寸常量
     * 
     */
    public static final class dimen 
    {

    	/**
    	 * All values in this class are literals and are inlined into callers at compile time. Any
    	 * change needs every user recompiled.
    	 */
    	public static final int updatebar_height = 2131230748;
    	public static final int updatebar_content_height = 2131230749;
    	/**
    	 * 标题高度
    	 */
    	public static final int title_height = 2131230732;
    	public static final int padding_small = 2131230765;
    	public static final int padding_medium = 2131230766;
    	public static final int padding_large = 2131230767;
    	public static final int welcome_v_btm = 2131230768;
    	public static final int welcome_v_l = 2131230769;
    	public static final int widget_height = 2131230725;

    	public static final int index_grid_col_height = 2131230774;
    	public static final int index_grid_col_hsp = 2131230775;
    	public static final int index_grid_col_vsp = 2131230776;
    	public static final int index_grid_col_width = 2131230773;
    	public static final int index_grid_height = 2131230771;
    	public static final int index_grid_top = 2131230772;
    	public static final int index_grid_width = 2131230770;
    	public static final int tuijian_top = 2131230777;
    	public static final int tuijian_right = 2131230778;
    	public static final int pageind_top = 2131230779;
    	public static final int right_btn_rmargin = 2131230780;
    	public static final int drawer_menu_itemw = 2131230781;
    	public static final int drawer_menu_itemh = 2131230782;

    	public static final int content_top_margin = 2131230783;
    	public static final int select_distance_bg_height = 2131230784;
    	public static final int select_distance_btn_width = 2131230785;
    	public static final int select_distance_btn_height = 2131230786;

    	public static final int around_page_lr_margin = 2131230787;
    	public static final int top_search_btn_width = 2131230790;
    	public static final int top_search_btn_height = 2131230791;
    	public static final int location_tip_bmargin = 2131230789;
    	public static final int tab_widget_tb_padding = 2131230788;
    	public static final int custom_tab_menu_height = 2131230792;
    	public static final int custom_tab_menu_font_size = 2131230795;
    	public static final int item_name_font_size = 2131230793;
    	public static final int item_info_font_size = 2131230794;
    	public static final int comment_layout_padding = 2131230801;
    	public static final int exlist_height = 2131230797;
    	public static final int exlist_font_size = 2131230798;
    	public static final int comment_item_inner_margin = 2131230796;
    	public static final int list_item_arrow_width = 2131230799;
    	public static final int list_item_arrow_height = 2131230800;
    	public static final int bottom_tab_height = 2131230821;
    	public static final int list_item_height = 2131230802;
    	/**
    	 * The trailing comments on these three lines describe the resource; the value is still only an
    	 * id. Read the actual size with getResources().getDimension... on this id.
    	 */
    	public static final int default_dialog_content_margin = 2131230803;// 自定义弹出对话框的内容区边距
    	public static final int default_dialog_content_font_size = 2131230804;// 自定义弹出对话框的内容字体大小
    	public static final int default_dialog_title_font_size = 2131230805;// 自定义弹出对话框的标题字体大小

    	public static final int yd_dialog_btn_width = 2131230814;

    	public static final int detail_operate_btn_height = 2131230807;
    	public static final int more_item_height = 2131230806;
    	public static final int detail_operate_menu_padding = 2131230808;
    	public static final int share_menu_rmargin = 2131230809;
    	public static final int share_menu_item_width = 2131230810;
    	public static final int detail_page_padding = 2131230811;
    	public static final int skip_upperlimb_margin = 2131230812;
    	public static final int upperlimb_genital_margin = 2131230813;
    	public static final int loading_anim_txt_margin = 2131230815;
    	public static final int request_error_img_txt_margin = 2131230816;
    	public static final int line_height = 2131230817;
    	public static final int setting_item_height = 2131230818;
    	public static final int text_size = 2131230819;
    	public static final int title_text_size = 2131230820;
    }
    /**
     * @description Drawable资源索引
     * 
     */
    public static final class drawable 
    {

    	public static final int da_ico = 2130837816;
    	public static final int bg = 2130837536;
    	public static final int tx_ico = 2130838456;
    	public static final int ys_ico = 2130838570;
    	public static final int no = 2130838192;
    	public static final int add_ico = 2130837510;
    	public static final int z_arrow_down = 2130838574;
    	public static final int z_arrow_up = 2130838575;
    	public static final int add_sel_btn = 2130837512;
    	public static final int yjs_ico = 2130838563;
    	public static final int personal_info = 2130838212;
    	public static final int ah_ico = 2130837513;
    	public static final int zl_ico = 2130838578;
    	public static final int login_ett = 2130838121;
    	public static final int ic_launcher = 2130837994;
    	public static final int clear = 2130838594;
    	public static final int icon = 2130838008;
    	public static final int yp_ico = 2130838567;
    	public static final int zj_ico = 2130838577;
    	public static final int bg_info_focuds = 2130837542;
    	public static final int bg_info_nomal = 2130837543;
    	public static final int add_ico_sel = 2130837511;
    	public static final int download = 2130837836;
    	public static final int chat_bottom = 2130837735;
    	public static final int chat_title_bar = 2130837777;
    	public static final int chat_please_talk = 2130837767;
    	public static final int chat_keboard = 2130837757;
    	public static final int chat_location = 2130837760;
    	public static final int chat_camera_button = 2130837747;
    	public static final int chat_camera_btn = 2130837746;
    	public static final int chat_editor = 2130837750;
    	public static final int push_to_talk_button = 2130838240;
    	public static final int progress_load = 2130838228;
    	/**
    	 * chat_loading has no initialiser and is set in the static block. It is read at run time and
    	 * cannot serve as a switch case label, unlike its literal neighbours.
    	 */
    	public static final int chat_loading;
    	public static final int profile_photo_background_color = 2130838603;
    	public static final int profile_background_color = 2130838602;
    	public static final int center_down_round_selector = 2130837718;
    	public static final int blue_text_color = 2130838598;
    	public static final int edit_text_holo_dark = 2130837839;
    	public static final int chat_keboard_focus = 2130837758;
    	public static final int btn_back_selector = 2130837612;
    	public static final int push_to_talk_button_focus = 2130838241;
    	public static final int ltgray = 2130838581;
    	public static final int btn_normal = 2130837660;
    	public static final int btn_focus = 2130837632;
    	public static final int ic_action_search = 2130837990;
    	public static final int center_foot_bar = 2130837720;
    	public static final int radius_10 = 2130838247;
    	public static final int health_item_selector = 2130837961;
    	public static final int icon_male = 2130838015;
    	public static final int icon_female = 2130838010;
    	public static final int btn_profile_selector = 2130837663;
    	public static final int center_edittext_selector = 2130837719;
    	public static final int center_no_care = 2130837724;
    	public static final int portrait_round = 2130838226;
    	public static final int tab_chat_history_focus = 2130838390;
    	public static final int med_btn_focus = 2130838152;
    	public static final int login_font_color = 2130838600;
    	public static final int dialog_close = 2130837826;
    	public static final int arrow_right_red = 2130837529;
    	public static final int badge_ifaux = 2130837535;
    	public static final int bg_panel_below_mid_have_left_nor = 2130837559;
    	public static final int bg_panel_below_mid_nor = 2130837560;
    	public static final int bg_panel_below_mid_nor_focus = 2130837561;
    	public static final int btn_add = 2130837604;
    	public static final int btn_radio_holo_light = 2130837664;
    	public static final int btn_radio_off_disabled_focused_holo_light = 2130837665;
    	public static final int btn_radio_off_disabled_holo_light = 2130837666;
    	public static final int btn_radio_off_focused_holo_light = 2130837667;
    	public static final int btn_radio_off_holo_light = 2130837668;
    	public static final int btn_radio_off_pressed_holo_light = 2130837669;
    	public static final int btn_radio_on_disabled_focused_holo_light = 2130837670;
    	public static final int btn_radio_on_disabled_holo_light = 2130837671;
    	public static final int btn_radio_on_focused_holo_light = 2130837672;
    	public static final int btn_radio_on_holo_light = 2130837673;
    	public static final int btn_radio_on_pressed_holo_light = 2130837674;
    	public static final int button_selector = 2130837692;
    	public static final int center_btn_selector = 2130837711;
    	public static final int center_care_bottom = 2130837712;
    	public static final int center_care_middle = 2130837713;
    	public static final int center_care_top = 2130837714;
    	public static final int center_doctor_tab = 2130837715;
    	public static final int center_doctor_tab_focus = 2130837716;
    	public static final int center_down_rect_round = 2130837717;
    	public static final int center_item = 2130837721;
    	public static final int center_item_focus = 2130837722;
    	public static final int center_item_selector = 2130837723;
    	public static final int center_null = 2130837725;
    	public static final int center_share_sel = 2130837726;
    	public static final int center_title = 2130837727;
    	public static final int center_top_bg = 2130837728;
    	public static final int center_up_rect_round = 2130837729;
    	public static final int center_up_round_selector = 2130837730;
    	public static final int chat_btn = 2130837736;
    	public static final int chat_btn_expression_send = 2130837737;
    	public static final int chat_btn_friend = 2130837738;
    	public static final int chat_btn_key_board = 2130837739;
    	public static final int chat_btn_location = 2130837740;
    	public static final int chat_btn_nor = 2130837741;
    	public static final int chat_btn_press = 2130837742;
    	public static final int chat_btn_send_img = 2130837743;
    	public static final int chat_btn_show_more = 2130837744;
    	public static final int chat_btn_talk_send = 2130837745;
    	public static final int chat_camera_button_focus = 2130837748;
    	public static final int chat_default_img = 2130837749;
    	public static final int chat_editor_nor = 2130837751;
    	public static final int chat_editor_sel = 2130837752;
    	public static final int chat_expression_send = 2130837753;
    	public static final int chat_expression_send_focus = 2130837754;
    	public static final int chat_img_send = 2130837755;
    	public static final int chat_img_send_focus = 2130837756;
    	public static final int chat_location_focus = 2130837761;
    	public static final int chat_msg_sendfrom_done_bg_sel = 2130837762;
    	public static final int chat_msg_sendto_done_bg_sel = 2130837763;
    	public static final int chat_panel_friendcard_icon = 2130837764;
    	public static final int chat_panel_pic_icon2_focus = 2130837765;
    	public static final int chat_push_to_talk_btn = 2130837769;
    	public static final int chat_share_sel = 2130837770;
    	public static final int chat_share_selector = 2130837771;
    	public static final int chat_talk_icon = 2130837772;
    	public static final int chat_talk_icon_focus = 2130837773;
    	public static final int chat_title_back = 2130837774;
    	public static final int chat_title_back_normal = 2130837775;
    	public static final int chat_title_back_selected = 2130837776;
    	public static final int chat_voice_from = 2130837778;
    	public static final int chat_voice_from_focus = 2130837779;
    	public static final int chat_voice_to = 2130837780;
    	public static final int chat_voice_to_focus = 2130837781;
    	public static final int composer_button = 2130837804;
    	public static final int composer_icn_plus = 2130837805;
    	public static final int content_line = 2130837806;
    	public static final int dialog_bg = 2130837825;
    	public static final int dialog_title_bg = 2130837827;
    	public static final int divider_horizontal_timeline = 2130837828;
    	public static final int edittext_focus_bg = 2130837844;
    	public static final int edittext_normal_bg = 2130837845;
    	/**
    	 * The f1..f78 ids are not in numeric order by name. f10 follows f1 directly (2130837856,
    	 * 2130837857), so code that derives an id by adding an index to f1 gets the wrong drawable.
    	 */
    	public static final int f1 = 2130837856;
    	public static final int f10 = 2130837857;
    	public static final int f11 = 2130837858;
    	public static final int f12 = 2130837859;
    	public static final int f13 = 2130837860;
    	public static final int f14 = 2130837861;
    	public static final int f15 = 2130837862;
    	public static final int f16 = 2130837863;
    	public static final int f17 = 2130837864;
    	public static final int f18 = 2130837865;
    	public static final int f19 = 2130837866;
    	public static final int f2 = 2130837867;
    	public static final int f20 = 2130837868;
    	public static final int f21 = 2130837869;
    	public static final int f22 = 2130837870;
    	public static final int f23 = 2130837871;
    	public static final int f24 = 2130837872;
    	public static final int f25 = 2130837873;
    	public static final int f26 = 2130837874;
    	public static final int f27 = 2130837875;
    	public static final int f28 = 2130837876;
    	public static final int f29 = 2130837877;
    	public static final int f3 = 2130837878;
    	public static final int f30 = 2130837879;
    	public static final int f31 = 2130837880;
    	public static final int f32 = 2130837881;
    	public static final int f33 = 2130837882;
    	public static final int f34 = 2130837883;
    	public static final int f35 = 2130837884;
    	public static final int f36 = 2130837885;
    	public static final int f37 = 2130837886;
    	public static final int f38 = 2130837887;
    	public static final int f39 = 2130837888;
    	public static final int f4 = 2130837889;
    	public static final int f40 = 2130837890;
    	public static final int f41 = 2130837891;
    	public static final int f42 = 2130837892;
    	public static final int f43 = 2130837893;
    	public static final int f44 = 2130837894;
    	public static final int f45 = 2130837895;
    	public static final int f46 = 2130837896;
    	public static final int f47 = 2130837897;
    	public static final int f48 = 2130837898;
    	public static final int f49 = 2130837899;
    	public static final int f5 = 2130837900;
    	public static final int f50 = 2130837901;
    	public static final int f51 = 2130837902;
    	public static final int f52 = 2130837903;
    	public static final int f53 = 2130837904;
    	public static final int f54 = 2130837905;
    	public static final int f55 = 2130837906;
    	public static final int f56 = 2130837907;
    	public static final int f57 = 2130837908;
    	public static final int f58 = 2130837909;
    	public static final int f59 = 2130837910;
    	public static final int f6 = 2130837911;
    	public static final int f60 = 2130837912;
    	public static final int f61 = 2130837913;
    	public static final int f62 = 2130837914;
    	public static final int f63 = 2130837915;
    	public static final int f64 = 2130837916;
    	public static final int f65 = 2130837917;
    	public static final int f66 = 2130837918;
    	public static final int f67 = 2130837919;
    	public static final int f68 = 2130837920;
    	public static final int f69 = 2130837921;
    	public static final int f7 = 2130837922;
    	public static final int f70 = 2130837923;
    	public static final int f71 = 2130837924;
    	public static final int f72 = 2130837925;
    	public static final int f73 = 2130837926;
    	public static final int f74 = 2130837927;
    	public static final int f75 = 2130837928;
    	public static final int f76 = 2130837929;
    	public static final int f77 = 2130837930;
    	public static final int f78 = 2130837931;
    	public static final int f8 = 2130837932;
    	public static final int f9 = 2130837933;
    	/**
    	 * Ids in the 2130838592..2130838606 range sit at the end of the drawable entries. Each one
    	 * still needs a matching entry in the resource table.
    	 */
    	public static final int feedback_background_color = 2130838595;
    	public static final int gray_text_color = 2130838597;
    	public static final int header = 2130837954;
    	public static final int health_profile_item_selector = 2130837964;
    	public static final int icon_bar_default = 2130838606;
    	public static final int icon_bar_pressed = 2130838605;
    	public static final int icon_bar_selected = 2130838604;
    	public static final int info_btn_selector = 2130838057;
    	public static final int item_arrow = 2130838071;
    	public static final int line = 2130838092;
    	public static final int list_above_nor = 2130838094;
    	public static final int list_above_sel = 2130838095;
    	public static final int list_below_nor = 2130838097;
    	public static final int list_below_sel = 2130838098;
    	public static final int list_item_bg = 2130838102;
    	public static final int list_item_bg_focus = 2130838105;
    	public static final int list_item_selector = 2130838106;
    	public static final int logo_qq = 2130838127;
    	public static final int logo_sina = 2130838129;
    	public static final int ltyellow = 2130838582;
    	public static final int med_add = 2130838143;
    	public static final int med_add_focus = 2130838144;
    	public static final int med_btn_normal = 2130838153;
    	public static final int nodata_img = 2130838194;
    	public static final int panel_bg = 2130838210;
    	public static final int portrait = 2130838224;
    	public static final int portrait_normal = 2130838225;
    	public static final int post_date_color = 2130838596;
    	public static final int radius_state_bottom = 2130838248;
    	public static final int radius_state_center = 2130838249;
    	public static final int radius_state_middle = 2130838250;
    	public static final int radius_state_top = 2130838251;
    	public static final int seekbar_background = 2130838309;
    	public static final int seekbar_bg = 2130838310;
    	public static final int seekbar_progress_bg = 2130838311;
    	public static final int seekbar_thumb = 2130838312;
    	public static final int shape_background_state_center = 2130838324;
    	public static final int show_more = 2130838352;
    	public static final int show_more_press = 2130838353;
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
    	public static final int split_line = 2130838367;
    	public static final int status_background_color = 2130838601;
    	public static final int tab_chat_history = 2130838389;
    	public static final int text_color = 2130838599;
    	public static final int textfield_activated_holo_dark = 2130838411;
    	public static final int textfield_default_holo_dark = 2130838412;
    	public static final int textfield_disabled_focused_holo_dark = 2130838413;
    	public static final int textfield_disabled_holo_dark = 2130838414;
    	public static final int textfield_focused_holo_dark = 2130838415;
    	public static final int textfield_multiline_activated_holo_dark = 2130838416;
    	public static final int textfield_multiline_default_holo_dark = 2130838417;
    	public static final int textfield_multiline_disabled_focused_holo_dark = 2130838418;
    	public static final int textfield_multiline_disabled_holo_dark = 2130838419;
    	public static final int textfield_multiline_focused_holo_dark = 2130838420;
    	public static final int title_clear_normal = 2130838427;
    	public static final int title_clear_selected = 2130838428;
    	public static final int title_clear_selector = 2130838429;
    	public static final int title_reload_normal = 2130838430;
    	public static final int title_reload_selected = 2130838431;
    	public static final int title_reload_selector = 2130838432;
    	public static final int title_shop_right_btn_bg = 2130838434;
    	public static final int title_shop_right_btn_bg_f = 2130838435;
    	public static final int tran = 2130838453;

    	/**
    	 * This assigns the only blank final in this class. Removing the line fails compilation because
    	 * the final field would stay unassigned.
    	 */
    	static 
    	{
    		chat_loading = 2130837759;
    	}

    	public drawable()
    	{
    	}
    }
    /**
     * View id resources use type byte 0x0A. For example, camera_button 2131361796 is 0x7F0A0004.
     * findViewById with an id absent from the inflated layout returns null.
     */
    public static final class id
    {

      /** 返回按钮 */
      public static final int back_imageView;
      /** 拍照按钮 */
      public static final int camera_button = 2131361796;
      public static final int address_name = 2131362090;
      public static final int address = 2131362089;
      public static final int age = 2131362097;
      public static final int LinearLayout01 = 2131362169;
      public static final int LinearLayout02 = 2131362168;
      /** 位置按钮 */
      public static final int location_button = 2131361798;
      public static final int login_save_username = 2131362068;
      public static final int login_signup = 2131362069;
      public static final int login_username = 2131361878;
      public static final int main_exit = 2131362127;
      public static final int main_reload = 2131361841;
      public static final int more_layout = 2131362167;
      /**
       * This is a blank final, assigned in the static block below.
       */
      public static final int no_TextView;
      public static final int push_to_talk_button = 2131362161;
      public static final int qq_login_layout = 2131362071;
      /** 相册按钮 */
      public static final int photo_Button = 2131361799;
      public static final int reload_imageView = 2131361815;
      /** 发送按钮 */
      public static final int sendbtn = 2131362978;
      /** 暂无相关数据提示 */
      public static final int nodata_text = 2131362917;
      public static final int tab_tableLayout = 2131362176;
      public static final int talk_button = 2131361797;
      public static final int linearLayout3 = 2131362064;
      public static final int tab_linearLayout1 = 2131362177;
      public static final int tab_near_text = 2131362182;
      public static final int tab_near_button = 2131362181;
      public static final int tab_history_button = 2131362178;
      public static final int load_LinearLayout = 2131362175;
      public static final int loading_progressBar = 2131362065;
      /**
       * This is a blank final, assigned in the static block below. It differs from loading_layout
       * (2131362407), which names a separate view.
       */
      public static final int loading_linearLayout;
      public static final int loading_textView = 2131362066;
      public static final int contacts_layout = 2131362526;
      /** 取消按钮 */
      public static final int btn_cancel = 2131362330;
      public static final int care_updata = 2131362119;
      public static final int TextView00 = 2131361889;
      public static final int TextView01 = 2131361892;
      public static final int add_care_img = 2131362099;
      public static final int add_jibing_linearLayout = 2131361926;
      public static final int add_shoushu_linearLayout = 2131361923;
      public static final int add_yichuan_linearLayout = 2131361928;
      public static final int attention_ListView = 2131361818;
      public static final int autocomplete = 2131362053;
      public static final int baolu_TextView = 2131361920;
      public static final int baolu_layout = 2131361919;
      public static final int bar_content = 2131363462;
      public static final int bar_iv_arrow = 2131363463;
      public static final int bar_pbbar = 2131363464;
      /** 名称文本 */
      public static final int bar_tv_title = 2131363461;
      public static final int base_notify_layout = 2131361981;
      public static final int base_notify_message = 2131361984;
      public static final int base_notify_progressbar = 2131361982;
      public static final int birthday = 2131362093;
      public static final int birthdayexample = 2131362126;
      public static final int birthdaytext = 2131362094;
      public static final int blood = 2131361913;
      public static final int bottom_layout = 2131362155;
      public static final int btn1 = 2131362514;
      public static final int btn2 = 2131362515;
      /** 添加按钮 */
      public static final int btn_add = 2131362512;
      public static final int btn_login = 2131362070;
      /** 确定按钮 */
      public static final int btn_ok = 2131361885;
      public static final int btn_register_submit = 2131362118;
      public static final int canji_TextView = 2131361916;
      public static final int canji_layout = 2131361915;
      public static final int care_people_layout = 2131362101;
      public static final int care_sure = 2131362120;
      /**
       * This is a blank final, assigned in the static block below.
       */
      public static final int careattentionlist;
      public static final int carebtn = 2131362979;
      public static final int carelist = 2131362980;
      public static final int center_set = 2131362083;
      public static final int chat_content_textView = 2131362172;
      public static final int chat_listView = 2131362157;
      public static final int city_TextView = 2131361897;
      public static final int city_layout = 2131361896;
      public static final int city_list_item_city_index = 2131362185;
      public static final int city_list_item_city_txt = 2131362184;
      public static final int clear_imageView = 2131361839;
      public static final int colonellist_title = 2131361814;
      public static final int colonellist_title_LinearLayout = 2131361813;
      public static final int composer = 2131361794;
      public static final int composer_button_sleep = 2131361801;
      public static final int composer_buttons_show_hide_button = 2131361802;
      public static final int composer_buttons_show_hide_button_icon = 2131361803;
      public static final int composer_buttons_wrapper = 2131361795;
      public static final int content = 2131361864;
      public static final int dataedit = 2131362113;
      public static final int date_TextView = 2131361901;
      public static final int date_layout = 2131361900;
      public static final int default_dialog_content_txt = 2131362328;
      public static final int del_all_imageView = 2131362153;
      public static final int del_button = 2131362525;
      public static final int dialog_close = 2131363490;
      public static final int dialog_content = 2131363492;
      public static final int dialog_left_btn = 2131363489;
      public static final int dialog_title_txt = 2131363491;
      public static final int dianhua_TextView = 2131361895;
      public static final int dianhua_layout = 2131361894;
      public static final int doc_imageView = 2131362081;
      public static final int emo_faces = 2131362145;
      public static final int emo_image = 2131361793;
      public static final int et_address_info = 2131362108;
      public static final int et_change_avatar = 2131362103;
      public static final int et_change_location = 2131362109;
      public static final int et_day = 2131362112;
      public static final int et_gender_info = 2131362105;
      public static final int et_gender_info_man = 2131362106;
      public static final int et_gender_info_woman = 2131362107;
      public static final int et_month = 2131362111;
      public static final int et_nickname_info = 2131362104;
      public static final int et_signature_info = 2131362114;
      public static final int et_year = 2131362110;
      public static final int expression_Button = 2131361800;
      public static final int friend_Button = 2131362170;
      public static final int gender = 2131362095;
      public static final int gender_img = 2131362088;
      public static final int gendertext = 2131362096;
      public static final int guomin_TextView = 2131361918;
      public static final int guomin_layout = 2131361917;
      public static final int head_imageView = 2131362171;
      public static final int healthinfo = 2131362075;
      public static final int history_ListView = 2131361840;
      public static final int imageView1 = 2131362072;
      public static final int imageView2 = 2131362080;
      public static final int include_tab = 2131362052;
      public static final int ivPortrait = 2131362102;
      public static final int ivPortrait_round = 2131362086;
      public static final int jibing_TableLayout = 2131361927;
      public static final int key_board_button = 2131362160;
      public static final int linearLayout1 = 2131361887;
      public static final int linearLayout2 = 2131362148;
      public static final int linearLayout5 = 2131362149;
      public static final int linearLayout8 = 2131362146;
      public static final int linearlayout = 2131362236;
      public static final int list = 2131362183;
      public static final int list_view = 2131362054;
      public static final int listitem_comm_arrow = 2131362032;
      public static final int load_progress = 2131362144;
      public static final int loading_anim = 2131362408;
      public static final int loading_layout = 2131362407;
      public static final int loading_text = 2131362409;
      public static final int login_password = 2131362067;
      public static final int lowest_current_price = 2131362057;
      public static final int lowest_hotel_price_layout = 2131362056;
      public static final int lowest_hotel_search_price_layout = 2131362055;
      public static final int lowest_max_price = 2131362062;
      public static final int lowest_maxprice = 2131362060;
      public static final int lowest_min_price = 2131362061;
      public static final int lowest_minprice = 2131362059;
      public static final int lowest_seekbar = 2131362058;
      public static final int lyPortrait = 2131362084;
      public static final int message_AutoCompleteTextView = 2131362165;
      public static final int message_editText = 2131363021;
      public static final int message_imageView = 2131362174;
      public static final int middle_layout = 2131362154;
      public static final int more_button = 2131362166;
      public static final int my_care_people = 2131362098;
      public static final int mydata = 2131362074;
      public static final int mydoctor = 2131362079;
      public static final int myfav = 2131362078;
      public static final int myfoot = 2131362077;
      public static final int mypharmacist = 2131362082;
      public static final int mytool = 2131362076;
      public static final int name_TextView = 2131361893;
      /**
       * name_imageView and name_textView are blank finals. They get their values only when the static
       * block runs.
       */
      public static final int name_imageView;
      public static final int name_layout = 2131361891;
      public static final int name_textView;
      public static final int no_care_img = 2131362100;
      public static final int nodata_img = 2131363065;
      public static final int ok_cancel_layout = 2131362329;
      public static final int portrait = 2131362085;
      public static final int register_email = 2131362117;
      public static final int register_password = 2131362116;
      public static final int register_username = 2131362115;
      public static final int relationbirthedit = 2131362125;
      public static final int relationbloodedit = 2131362124;
      public static final int relationedit = 2131362121;
      public static final int relationgenderedit = 2131362123;
      public static final int relationnameedit = 2131362122;
      public static final int relationship = 2131363435;
      public static final int relationship_TextView = 2131361890;
      public static final int relationship_layout = 2131361888;
      public static final int relativelayout = 2131362513;
      public static final int relatonshaptext = 2131363405;
      public static final int request_error_layout = 2131362916;
      public static final int rl = 2131362152;
      public static final int scrollView1 = 2131361886;
      public static final int send_RelativeLayout = 2131362163;
      public static final int send_button = 2131362164;
      public static final int shengao_TextView = 2131361907;
      public static final int shengao_layout = 2131361906;
      public static final int shoushu_TableLayout = 2131361925;
      public static final int sign = 2131362091;
      public static final int sign_name = 2131362092;
      public static final int sina_login_layout = 2131362073;
      public static final int tab_history_text = 2131362179;
      public static final int tab_linearLayout2 = 2131362180;
      public static final int talk_imageView = 2131362159;
      public static final int talk_layout = 2131362158;
      public static final int text = 2131362237;
      public static final int textView1 = 2131361924;
      public static final int time_textView = 2131362173;
      public static final int title = 2131362142;
      public static final int title_txt = 2131361842;
      public static final int tizhong_TextView = 2131361909;
      public static final int tizhong_layout = 2131361908;
      public static final int top_title = 2131362511;
      /**
       * This is a blank final, assigned in the static block below.
       */
      public static final int touid_tex;
      public static final int touxiang = 2131362977;
      public static final int updatebar = 2131362156;
      public static final int urgent_name = 2131361903;
      public static final int urgent_name_layout = 2131361902;
      public static final int urgent_phone = 2131361905;
      public static final int urgent_phone_layout = 2131361904;
      public static final int username = 2131362087;
      public static final int view_imageView = 2131362143;
      public static final int voice_more_button = 2131362162;
      public static final int vw_update_divider_id = 2131363465;
      public static final int xingbie_TextView = 2131361899;
      public static final int xingbie_layout = 2131361898;
      public static final int xuexing_TextView = 2131361914;
      public static final int xuexing_layout = 2131361912;
      public static final int yaowei_TextView = 2131361911;
      public static final int yaowei_layout = 2131361910;
      public static final int yichuan_TableLayout = 2131361929;
      public static final int yiliao_TextView = 2131361922;
      public static final int yiliao_layout = 2131361921;

      public id()
      {
      }

      /**
       * Every field here without an initialiser must be assigned exactly once. Adding another such
       * field means adding its assignment here too, or compilation fails.
       */
      static
      {
        back_imageView = 2131361816;
        careattentionlist = 2131362051;
        loading_linearLayout = 2131362063;
        name_imageView = 2131362147;
        name_textView = 2131362150;
        no_TextView = 2131361817;
        touid_tex = 2131362151;
      }
    }
    /**
     * @description Layout资源索引
     * 
     */
    public static final class layout
    {

        public static final int activity_chat_history = 2130903047;
        /**
         * This is a blank final set in the static block, so setContentView or inflate calls read it at
         * run time rather than as an inlined constant.
         */
        public static final int chat_history_list_item;
        public static final int activity_chat_tab = 2130903048;
        public static final int activity_attention = 2130903041;
        public static final int activity_main = 2130903055;
        public static final int add_profile = 2130903062;
        public static final int center_attention_list = 2130903081;
        public static final int center_chat_tab = 2130903082;
        public static final int center_city_select_layout = 2130903083;
        public static final int center_health_popup_shengao_select = 2130903084;
        public static final int center_health_popup_tizhong_select = 2130903085;
        public static final int center_health_popup_yaowei_select = 2130903086;
        /**
         * This is a blank final, assigned in the static block below. It is distinct from
         * loading_layout and chat_loading_layout.
         */
        public static final int center_loading;
        public static final int center_login = 2130903088;
        public static final int center_main = 2130903089;
        public static final int center_my_info = 2130903090;
        public static final int center_myinfo_edit = 2130903091;
        public static final int center_region_item = 2130903092;
        public static final int center_regionlist = 2130903093;
        public static final int center_register = 2130903094;
        public static final int center_relation = 2130903095;
        public static final int center_title = 2130903096;
        public static final int chat_activity_view_image = 2130903100;
        public static final int chat_emo_item = 2130903101;
        public static final int chat_emos = 2130903102;
        public static final int chat_list = 2130903104;
        public static final int chat_list_item_from = 2130903105;
        public static final int chat_list_item_img_from = 2130903106;
        public static final int chat_list_item_img_to = 2130903107;
        public static final int chat_list_item_to = 2130903108;
        public static final int chat_list_item_voice_from = 2130903109;
        public static final int chat_list_item_voice_to = 2130903110;
        public static final int chat_loading_layout = 2130903111;
        public static final int chat_tab_item = 2130903112;
        public static final int city_list_item_city = 2130903115;
        public static final int city_list_item_city_index = 2130903116;
        /**
         * This is a blank final, assigned in the static block below.
         */
        public static final int default_dialog_layout;
        public static final int detail_loading_layout = 2130903148;
        public static final int health_profile = 2130903183;
        public static final int health_profile_detail = 2130903184;
        public static final int health_profile_layout = 2130903186;
        public static final int health_profile_select_name = 2130903187;
        public static final int list_position = 2130903231;
        public static final int loading_layout = 2130903237;
        public static final int otherpeopleinfo = 2130903299;
        public static final int request_error_layout = 2130903319;
        public static final int shoushu_add_edit = 2130903351;
        public static final int title = 2130903372;
        public static final int user_care_item = 2130903412;
        public static final int user_list = 2130903417;
        public static final int vw_update_bar = 2130903428;
        public static final int yaodian_dialog = 2130903438;

        public layout()
        {
        }

        /**
         * These three assignments pair one to one with the fields declared without a value. A missing
         * or extra assignment does not compile.
         */
        static 
        {
        center_loading = 2130903087;
        chat_history_list_item = 2130903103;
        default_dialog_layout = 2130903145;
        }
    }
    /**
     * Raw resource ids use type byte 0x06. For example, elong 2131099649 is 0x7F060001, entry 1.
     */
    public static final class raw {
	
    	/**
    	 * The constructor has no state; only the static id is meant to be read.
    	 */
    	public raw() {
    	}
	
    	public static final int elong = 2131099649;

    }
    /**
     * @description 字符串资源索引
     * 
     */
    public static final class string {

        /**
         * 返回聊天记录的接口
         */
        public static final int chat_history;
        /**
         * del_all_history and del_one_history are blank finals with values given in the static block.
         */
        public static final int del_all_history;
        public static final int del_one_history;
        /**
         * 返回未读状态的接口
         */
        public static final int get_news_count;

        /**
         * This is a blank final, assigned in the static block below.
         */
        public static final int attention_list;

        public static final int chat_post_message = 2131427540;
        public static final int chat_get_message = 2131427541;
        public static final int chat_post_img = 2131427542;
        public static final int chat_post_voice = 2131427543;
        /**
         * This is only an id. The loop time is a string resource and must be parsed by the caller
         * after getString.
         */
        public static final int chat_loop_time = 2131427544;
        public static final int health_profile_list = 2131427534;
        public static final int health_profile_detail = 2131427535;
        /* health_profile string */
        public static final int health_profile1 = 2131427550;
        public static final int health_profile2 = 2131427551;

        /**
         * The key text itself lives in the string resource, not in this class. Read it with getString
         * on this id.
         */
        public static final int chat_config_sydedex_apikey = 2131427545;

        public static final int app_name = 2131427368;
        public static final int hello_world = 2131427546;

        public static final int menu_settings = 2131427399;

        /**
         * 标题名称
         */
        public static final int title_activity_main = 2131427547;

        public static final int title_activity_chat_tab = 2131427548;

        public static final int title_activity_chat_history = 2131427549;
        public static final int title_activity_attention = 2131427552;

        static {
            attention_list = 2131427538;
            chat_history = 2131427533;
            del_all_history = 2131427536;
            del_one_history = 2131427537;
            get_news_count = 2131427539;
        }
    }
    /**
     * @description app的全局样式定义
     * 
     */
    public static final class style {

        public static final int NormalTextStyle = 2131492869;
        public static final int comm_btn = 2131492892;
        public static final int comm_edittext = 2131492893;

        public static final int comm_ac_textview = 2131492899;
        /**
         * AppTheme is numbered before comm_ac_textview despite its position in this list. Declaration
         * order here has no effect; only the values matter.
         */
        public static final int AppTheme = 2131492898;
    	public static final int YdList = 2131492900;
        public static final int YaoDianDialog = 2131492901;

    }
}
