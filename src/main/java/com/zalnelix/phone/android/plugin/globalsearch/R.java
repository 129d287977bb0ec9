package com.zalnelix.phone.android.plugin.globalsearch;

public final class R {
    /**
     * Animation resource IDs; each value is a constant in the 0x7f04 type range and must match the
     * packaged resource table, so values are not edited by hand.
     */
    public static final class anim {

    	public static final int alpha = 0x7f040002;
    	public static final int del_done = 0x7f040005;
    	public static final int del_down = 0x7f040006;
    	public static final int del_up = 0x7f040007;
    	public static final int grid_light = 0x7f040008;
    	public static final int out = 0x7f040009;
    	public static final int popwindowin = 0x7f04000a;
    	public static final int popwindowout = 0x7f04000b;
    	public static final int scale_in = 0x7f040010;
    	public static final int scale_out = 0x7f040011;
    	public static final int slide_left_in = 0x7f040012;
    	public static final int slide_left_out = 0x7f040013;
    	public static final int slide_right_in = 0x7f040014;
    	public static final int slide_right_out = 0x7f040015;
    	/**
    	 * These two IDs serve as the enter and exit animations of the share popup; renaming them
    	 * breaks lookups by name as well as by ID.
    	 */
    	public static final int umeng_share_popup_enter = 0x7f040016;
    	public static final int umeng_share_popup_exit = 0x7f040017;
    }
    /**
     * Array resource IDs; the order of fields is alphabetical, not by value, so the IDs here do not
     * follow field order.
     */
    public static final class array {

    	public static final int favor_type = 0x7f090007;
    	public static final int favor_type_flag = 0x7f090008;
    	public static final int share_menu = 0x7f090005;
    	public static final int spinner_distance = 0x7f090006;
    	public static final int welcome_menu = 0x7f090004;

    }
    /**
     * Attribute IDs share the 0x7f01 type byte; styleable index arrays refer to these values, so a
     * mismatch with the packaged resources makes attribute lookups read the wrong slot.
     */
    public static final class attr {

    	public static final int activeDot = 0x7f01002b;
    	public static final int defaultPage = 0x7f010038;
    	public static final int dotCount = 0x7f01002a;
    	public static final int dotDrawable = 0x7f01002c;
    	public static final int dotSpacing = 0x7f01002d;
    	public static final int dotType = 0x7f01002f;
    	/**
    	 * This is an app-local attribute with its own ID, distinct from the platform gravity
    	 * attribute.
    	 */
    	public static final int gravity = 0x7f01002e;
    	public static final int inAnimation = 0x7f010031;
    	public static final int indicatorGap = 0x7f01003c;
    	public static final int indicatorLeft = 0x7f010035;
    	public static final int indicatorNor = 0x7f01003a;
    	public static final int indicatorRight = 0x7f010036;
    	public static final int indicatorSel = 0x7f010039;
    	public static final int indicatorSize = 0x7f01003b;
    	public static final int outAnimation = 0x7f010032;
    	public static final int pageCount = 0x7f010037;
    	public static final int sidebuffer = 0x7f010030;
    	public static final int subtitleColor = 0x7f010034;
    	/**
    	 * A local textColor, distinct from the platform attribute of the same name; layouts must use
    	 * the app namespace to reach it.
    	 */
    	public static final int textColor = 0x7f01003e;
    	public static final int textSize = 0x7f01003f;
    	public static final int titleColor = 0x7f010033;
    	public static final int userAgent = 0x7f01003d;
    	public static final int ydDescriptionItemViewStyle = 0x7f010017;
    	public static final int ydDrawableHeight = 0x7f01000c;
    	public static final int ydDrawableItemViewStyle = 0x7f01001c;
    	public static final int ydDrawableItemViewStyleDrawable = 0x7f01001e;
    	public static final int ydDrawableItemViewStyleText = 0x7f01001d;
    	public static final int ydDrawableMargin = 0x7f01000d;
    	public static final int ydDrawableWidth = 0x7f01000b;
    	public static final int ydItemViewPreferredHalfHeight = 0x7f010012;
    	public static final int ydItemViewPreferredHeight = 0x7f010011;
    	public static final int ydItemViewPreferredPaddingLeft = 0x7f010013;
    	public static final int ydLongTextItemViewStyle = 0x7f010016;
    	public static final int ydPageIndicatorStyle = 0x7f010029;
    	public static final int ydProgressBarHeight = 0x7f01000f;
    	public static final int ydProgressBarMargin = 0x7f010010;
    	public static final int ydProgressBarWidth = 0x7f01000e;
    	public static final int ydProgressItemViewStyle = 0x7f010019;
    	public static final int ydProgressItemViewStyleProgressBar = 0x7f01001b;
    	public static final int ydProgressItemViewStyleText = 0x7f01001a;
    	public static final int ydSeparatorItemViewPreferredHeight = 0x7f010014;
    	public static final int ydSeparatorItemViewStyle = 0x7f010018;
    	public static final int ydSubtextItemViewStyle = 0x7f010022;
    	public static final int ydSubtextItemViewStyleSubtext = 0x7f010024;
    	public static final int ydSubtextItemViewStyleText = 0x7f010023;
    	public static final int ydSubtitleItemViewStyle = 0x7f01001f;
    	public static final int ydSubtitleItemViewStyleSubtitle = 0x7f010021;
    	public static final int ydSubtitleItemViewStyleText = 0x7f010020;
    	public static final int ydTextAppearance = 0x7f010006;
    	public static final int ydTextAppearanceLarge = 0x7f010007;
    	public static final int ydTextAppearanceMedium = 0x7f010008;
    	public static final int ydTextAppearanceSeparator = 0x7f01000a;
    	public static final int ydTextAppearanceSmall = 0x7f010009;
    	public static final int ydTextItemViewStyle = 0x7f010015;
    	public static final int ydThumbnailItemViewStyle = 0x7f010025;
    	public static final int ydThumbnailItemViewStyleSubtitle = 0x7f010027;
    	public static final int ydThumbnailItemViewStyleText = 0x7f010026;
    	public static final int ydThumbnailItemViewStyleThumbnail = 0x7f010028;
    }
    /**
     * Color resource IDs in the 0x7f07 type range; gaps in the numbering are IDs used by entries not
     * listed in this class.
     */
    public static final class color {

    	public static final int AppBackgroundColor = 0x7f07004d;
    	public static final int BgColor = 0x7f070053;
    	public static final int BgColorNotify = 0x7f070054;
    	public static final int CommonDescribe_DescTextColor = 0x7f07006e;
    	public static final int CommonDescribe_TipTextColor = 0x7f07006d;
    	public static final int SelectedColor = 0x7f070083;
    	public static final int TextColorBlack = 0x7f07004e;
    	public static final int TextColorBlue = 0x7f070050;
    	public static final int TextColorGray = 0x7f070051;
    	public static final int TextColorRed = 0x7f070052;
    	public static final int TextColorWhite = 0x7f07004f;
    	public static final int comment_date_color = 0x7f070074;
    	public static final int comment_man_color = 0x7f070075;
    	public static final int comment_txt_color = 0x7f070076;
    	public static final int contents_text = 0x7f070056;
    	public static final int default_dialog_title_content_color = 0x7f070079;
    	public static final int default_dialog_title_font_color = 0x7f070078;
    	/**
    	 * This ID is used like a color but may resolve to a color state list, so code should load it
    	 * as a state list rather than a single color.
    	 */
    	public static final int detail_operate_menu_txt_selector = 0x7f07008a;
    	public static final int encode_view = 0x7f070057;
    	public static final int exlist_child_color = 0x7f070077;
    	public static final int help_button_view = 0x7f070058;
    	public static final int help_view = 0x7f070059;
    	public static final int img_bg_color = 0x7f070073;
    	public static final int item_info_font_color = 0x7f070072;
    	public static final int item_name_font_color = 0x7f070071;
    	public static final int list_left_color = 0x7f070070;
    	public static final int possible_result_points = 0x7f07005a;
    	public static final int result_image_border = 0x7f07005b;
    	public static final int result_minor_text = 0x7f07005c;
    	public static final int result_points = 0x7f07005d;
    	public static final int result_text = 0x7f07005e;
    	public static final int result_view = 0x7f07005f;
    	public static final int sbc_header_text = 0x7f070060;
    	public static final int sbc_header_view = 0x7f070061;
    	public static final int sbc_layout_view = 0x7f070063;
    	public static final int sbc_list_item = 0x7f070062;
    	public static final int sbc_page_number_text = 0x7f070064;
    	public static final int sbc_snippet_text = 0x7f070065;
    	/**
    	 * Like the entry above, this may be a state list; reading it as a plain color yields only the
    	 * default state.
    	 */
    	public static final int selector_color = 0x7f07008b;
    	public static final int share_text = 0x7f070066;
    	public static final int status_text = 0x7f070068;
    	public static final int status_view = 0x7f070067;
    	public static final int symptom_color = 0x7f07006f;
    	public static final int tab_font_focus = 0x7f07007c;
    	public static final int tab_font_normal = 0x7f07007b;
    	public static final int top_prompt_bgcolor = 0x7f07007a;
    	public static final int transparent = 0x7f070069;
    	public static final int viewfinder_frame = 0x7f07006a;
    	public static final int viewfinder_laser = 0x7f07006b;
    	public static final int viewfinder_mask = 0x7f07006c;

    }
    /**
     * Dimension resource IDs in the 0x7f08 type range; the pixel size comes from the resources at run
     * time and varies with screen density.
     */
    public static final class dimen {

    	public static final int around_page_lr_margin = 0x7f080043;
    	public static final int comment_item_inner_margin = 0x7f08004c;
    	public static final int comment_layout_padding = 0x7f080051;
    	public static final int content_top_margin = 0x7f08003f;
    	public static final int custom_tab_menu_font_size = 0x7f08004b;
    	public static final int custom_tab_menu_height = 0x7f080048;
    	public static final int default_dialog_content_font_size = 0x7f080054;
    	public static final int default_dialog_content_margin = 0x7f080053;
    	public static final int default_dialog_title_font_size = 0x7f080055;
    	public static final int detail_operate_btn_height = 0x7f080057;
    	public static final int detail_operate_menu_padding = 0x7f080058;
    	public static final int detail_page_padding = 0x7f08005b;
    	public static final int drawer_menu_itemh = 0x7f08003e;
    	public static final int drawer_menu_itemw = 0x7f08003d;
    	public static final int exlist_font_size = 0x7f08004e;
    	public static final int exlist_height = 0x7f08004d;
    	public static final int index_grid_col_height = 0x7f080036;
    	public static final int index_grid_col_hsp = 0x7f080037;
    	public static final int index_grid_col_vsp = 0x7f080038;
    	public static final int index_grid_col_width = 0x7f080035;
    	public static final int index_grid_height = 0x7f080033;
    	public static final int index_grid_top = 0x7f080034;
    	public static final int index_grid_width = 0x7f080032;
    	public static final int item_info_font_size = 0x7f08004a;
    	public static final int item_name_font_size = 0x7f080049;
    	public static final int line_height = 0x7f080061;
    	public static final int list_item_arrow_height = 0x7f080050;
    	public static final int list_item_arrow_width = 0x7f08004f;
    	public static final int list_item_height = 0x7f080052;
    	public static final int list_lrpadding = 0x7f080068;
    	public static final int loading_anim_txt_margin = 0x7f08005f;
    	public static final int location_tip_bmargin = 0x7f080045;
    	public static final int more_item_height = 0x7f080056;
    	public static final int pageind_top = 0x7f08003b;
    	public static final int request_error_img_txt_margin = 0x7f080060;
    	public static final int right_btn_rmargin = 0x7f08003c;
    	public static final int select_distance_btn_height = 0x7f080042;
    	public static final int select_distance_btn_width = 0x7f080041;
    	public static final int select_distance_bg_height = 0x7f080040;
    	public static final int setting_item_height = 0x7f080062;
    	public static final int share_menu_item_width = 0x7f08005a;
    	public static final int share_menu_rmargin = 0x7f080059;
    	public static final int skip_upperlimb_margin = 0x7f08005c;
    	public static final int tab_widget_tb_padding = 0x7f080044;
    	public static final int title_content_bottom_padding = 0x7f080069;
    	/**
    	 * Its value sits far below the others in this range, so field order says nothing about ID
    	 * order.
    	 */
    	public static final int title_height = 0x7f08000c;
    	public static final int title_main_height = 0x7f080066;
    	public static final int title_padding_top = 0x7f080067;
    	public static final int top_search_btn_height = 0x7f080047;
    	public static final int top_search_btn_width = 0x7f080046;
    	public static final int tuijian_right = 0x7f08003a;
    	public static final int tuijian_top = 0x7f080039;
    	public static final int upperlimb_genital_margin = 0x7f08005d;
    	public static final int welcome_v_btm = 0x7f080030;
    	public static final int welcome_v_l = 0x7f080031;
    	/**
    	 * This is the lowest ID in the range; IDs are never reused between entries, so none may
    	 * repeat.
    	 */
    	public static final int widget_height = 0x7f080005;
    	public static final int yd_dialog_btn_width = 0x7f08005e;
    }
    /**
     * Holds the integer IDs of the drawable resources that code in this package refers to as
     * R$drawable.name. Each value follows the Android resource ID layout 0xPPTTEEEE: package byte,
     * type byte, then entry index. For example, 2130837504 is 0x7F020000, which is package 0x7F, type
     * 0x02 and entry 0. The value has to match the ID that the packaged resource table gives the same
     * name. If it is edited by hand, lookups silently load a different image or throw
     * Resources.NotFoundException.
     */
    public static final class drawable {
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
    /**
     * Table of view id constants for this package. Every field is a compile-time constant, so javac
     * copies the number into each class that reads it. Editing a value here changes nothing in those
     * callers until they are recompiled. Every value must also equal the id that the packaged
     * resources give the same name, or a lookup by that id finds a different view or none at all.
     */
    public static final class id {
        public static final int C = 2131362141;
        public static final int Cardiovascular_false = 2131362457;
        public static final int Cardiovascular_true = 2131362456;
        public static final int D = 2131362138;
        public static final int Depression_false = 2131362464;
        public static final int Depression_true = 2131362463;
        /**
         * Dpass_textView (2131363003) falls between login_pass_editText (2131363002) and
         * lFogin_pass_editText (2131363004).
         */
        public static final int Dpass_textView = 2131363003;
        public static final int Dyslipidemia_false = 2131362455;
        public static final int Dyslipidemia_true = 2131362454;
        public static final int Hypertension_treating_false = 2131362453;
        public static final int Hypertension_treating_true = 2131362452;
        public static final int I = 2131362139;
        public static final int ImageButtonRight = 2131363019;
        public static final int LinearLayoutPoi = 2131363016;
        public static final int LinearLayoutPopup = 2131363015;
        /**
         * NB (2131362132) and nb (2131362137) are separate ids whose names differ only in case. Java
         * names are case-sensitive, so a reference must match the case exactly.
         */
        public static final int NB = 2131362132;
        public static final int PCOS = 2131362460;
        public static final int PCOS_false = 2131362462;
        public static final int PCOS_true = 2131362461;
        public static final int PoiAddress = 2131363018;
        public static final int PoiName = 2131363017;
        public static final int S = 2131362140;
        public static final int ScrollView = 2131363359;
        public static final int TableLayout01 = 2131362516;
        public static final int TextView01 = 2131361892;
        /**
         * The trailing underscore in ab_, inf_, na_ and ty_ is part of each name.
         */
        public static final int ab_ = 2131363484;
        public static final int about_list = 2131363236;
        public static final int about_list_content = 2131363235;
        public static final int about_us = 2131362573;
        public static final int account_manage = 2131362572;
        public static final int action_layout = 2131362406;
        public static final int add_jibing_linearLayout = 2131361926;
        public static final int add_shoushu_linearLayout = 2131361923;
        public static final int add_time = 2131362945;
        public static final int add_time_layout = 2131362944;
        public static final int add_yichuan_linearLayout = 2131361928;
        public static final int address = 2131362089;
        public static final int address_add = 2131363444;
        public static final int address_del = 2131363445;
        public static final int address_edit = 2131363443;
        public static final int admassistant_web = 2131361930;
        public static final int adv_img = 2131363477;
        public static final int adv_url = 2131363476;
        public static final int alarm_image = 2131362699;
        public static final int alarm_listview = 2131362704;
        public static final int alarm_repeat_time = 2131362701;
        public static final int alarm_time = 2131362700;
        public static final int alarm_title = 2131362698;
        public static final int app = 2131363354;
        public static final int appIcon = 2131363355;
        public static final int app_desc = 2131363045;
        public static final int app_desc_app_layout = 2131363043;
        public static final int app_title = 2131363044;
        public static final int around_distance_btn = 2131361964;
        public static final int around_distance_ll = 2131361962;
        public static final int around_keyword_ll = 2131361966;
        public static final int around_map = 2131361960;
        public static final int around_map_back = 2131361956;
        public static final int around_map_next = 2131361958;
        public static final int around_map_pre = 2131361957;
        public static final int around_map_route = 2131361959;
        public static final int around_map_top = 2131361955;
        public static final int around_type_btn = 2131362257;
        public static final int autocomplete = 2131362053;
        public static final int baby_huge = 2131362449;
        public static final int baby_huge_false = 2131362451;
        public static final int baby_huge_true = 2131362450;
        public static final int back_btn = 2131362019;
        public static final int back_button = 2131362539;
        public static final int background = 2131363379;
        public static final int ban = 2131361944;
        public static final int ban_layout = 2131361943;
        public static final int baolu_TextView = 2131361920;
        public static final int baolu_layout = 2131361919;
        public static final int barcode_image_view = 2131362004;
        public static final int base_notification = 2131361980;
        public static final int base_notify_icon = 2131361983;
        public static final int base_notify_layout = 2131361981;
        public static final int base_notify_message = 2131361984;
        public static final int base_notify_progressbar = 2131361982;
        public static final int basic_tab_image = 2131361985;
        public static final int basic_tab_text = 2131361986;
        public static final int body_belly = 2131363247;
        public static final int body_chest = 2131363246;
        public static final int body_genital = 2131363241;
        public static final int body_head = 2131363244;
        public static final int body_left_lowerlimbs = 2131363248;
        public static final int body_left_upperlimb = 2131363243;
        public static final int body_right_lowerlimbs = 2131363249;
        public static final int body_right_upperlimb = 2131363242;
        public static final int body_skin = 2131363245;
        public static final int bookmark_title = 2131361998;
        public static final int bookmark_url = 2131361999;
        /**
         * top, bottom, left, right, center_vertical, center_horizontal, center, single and multiple
         * take the lowest values here, 2131361804 to 2131361812. They are view ids in this table's
         * 0x7F0A range like every other field, not small flag values.
         */
        public static final int bottom = 2131361805;
        public static final int bp_no_zero = 2131362480;
        public static final int bp_zero = 2131362481;
        public static final int bt1 = 2131362128;
        public static final int bt2 = 2131362129;
        public static final int btm_menu_btn = 2131362534;
        public static final int btn = 2131363371;
        public static final int btnFaces = 2131363390;
        public static final int btnFrom = 2131363392;
        public static final int btnLocationSwitch = 2131363389;
        public static final int btnSend = 2131363393;
        public static final int btnToOthers = 2131363377;
        public static final int btnToRenR = 2131363375;
        public static final int btnToSina = 2131363373;
        public static final int btnToTenc = 2131363370;
        public static final int btnTopic = 2131363391;
        public static final int btn_add_imageView = 2131362703;
        public static final int btn_call = 2131362432;
        public static final int btn_cancel = 2131362330;
        public static final int btn_check_result = 2131362651;
        public static final int btn_compute = 2131362482;
        public static final int btn_hospital_all = 2131362586;
        public static final int btn_hospital_city_now = 2131362585;
        public static final int btn_login = 2131362070;
        public static final int btn_no_check_result = 2131362652;
        public static final int btn_ok = 2131361885;
        public static final int btn_register_submit = 2131362118;
        public static final int btn_save = 2131362569;
        public static final int btn_show_pic = 2131362344;
        public static final int btn_update_favor = 2131362835;
        public static final int btn_upload_favor = 2131362834;
        public static final int buliang = 2131362759;
        public static final int buliang_layout = 2131362758;
        public static final int canji_TextView = 2131361916;
        public static final int canji_layout = 2131361915;
        public static final int cart_arrow = 2131362037;
        public static final int cart_image = 2131362036;
        public static final int cart_info_layout = 2131362038;
        public static final int cart_item_content = 2131362035;
        public static final int cart_item_modify = 2131362043;
        public static final int cart_item_modify_add = 2131362046;
        public static final int cart_item_modify_del = 2131362048;
        public static final int cart_item_modify_fav = 2131362047;
        public static final int cart_item_modify_quantity = 2131362045;
        public static final int cart_item_modify_reduce = 2131362044;
        public static final int cart_item_store_name = 2131362049;
        public static final int cart_itemname = 2131362039;
        public static final int cart_itemprice = 2131362041;
        public static final int cart_itemquantity = 2131362042;
        public static final int cart_itemspec = 2131362040;
        public static final int cell_image = 2131362608;
        public static final int center = 2131361810;
        public static final int center_horizontal = 2131361809;
        public static final int center_vertical = 2131361808;
        public static final int check_list = 2131362502;
        public static final int check_text_content = 2131362501;
        public static final int chemistry = 2131362281;
        public static final int chemistry_layout = 2131362280;
        public static final int city_list_item_city_index = 2131362185;
        public static final int city_list_item_city_txt = 2131362184;
        public static final int classHospitalList = 2131362582;
        public static final int class_info_arrow = 2131362581;
        public static final int class_info_tip = 2131362580;
        public static final int classificaton = 2131362283;
        public static final int classificaton_layout = 2131362282;
        public static final int collect_btn = 2131362411;
        public static final int collect_layout = 2131362410;
        public static final int collect_txt = 2131362412;
        public static final int comment_arrow = 2131362219;
        public static final int comment_back = 2131363030;
        public static final int comment_btn = 2131362413;
        public static final int comment_city = 2131363027;
        public static final int comment_gongxiao_rating = 2131363022;
        public static final int comment_image = 2131362218;
        public static final int comment_info_layout = 2131362220;
        public static final int comment_itemname = 2131362221;
        public static final int comment_itemprice = 2131362223;
        public static final int comment_itemquantity = 2131362224;
        public static final int comment_itemspec = 2131362222;
        public static final int comment_jibing = 2131363024;
        public static final int comment_layout = 2131362235;
        public static final int comment_list = 2131362238;
        public static final int comment_neirong = 2131363028;
        public static final int comment_new_content = 2131362986;
        public static final int comment_new_impress = 2131362981;
        public static final int comment_new_price = 2131362982;
        public static final int comment_new_rating_env = 2131362983;
        public static final int comment_new_rating_service = 2131362984;
        public static final int comment_new_rating_total = 2131362985;
        public static final int comment_new_submit = 2131362987;
        public static final int comment_post_confirm = 2131362613;
        public static final int comment_post_content = 2131362612;
        public static final int comment_post_eval = 2131362611;
        public static final int comment_post_itemname = 2131362610;
        public static final int comment_post_viewdetail = 2131362614;
        public static final int comment_price = 2131363023;
        public static final int comment_province = 2131363026;
        public static final int comment_submit = 2131363029;
        public static final int comment_txt = 2131362414;
        public static final int comment_yaodian = 2131363025;
        /**
         * Most X_layout ids sit one below X, as with composition_layout 2131361933 and composition
         * 2131361934. This does not hold across the table: jiage_layout is 2131362769 while jiage is
         * 2131362737.
         */
        public static final int composition = 2131361934;
        public static final int composition_layout = 2131361933;
        public static final int contact = 2131362989;
        public static final int contacts_layout = 2131362526;
        public static final int content = 2131361864;
        /**
         * content1 to content3 and list1 to list3 alternate by value: content1 2131361971, list1
         * 2131361972, up to list3 2131361976. content4/list4 (2131362284/2131362285) and
         * content5/list5 (2131363238/2131363239) are adjacent pairs outside that run.
         */
        public static final int content1 = 2131361971;
        public static final int content2 = 2131361973;
        public static final int content3 = 2131361975;
        public static final int content4 = 2131362284;
        public static final int content5 = 2131363238;
        public static final int content_layout = 2131362339;
        public static final int contents_supplement_text_view = 2131362014;
        public static final int contents_text_view = 2131362013;
        public static final int count = 2131362033;
        public static final int coupon_address = 2131362252;
        public static final int coupon_dateline = 2131362251;
        public static final int coupon_detail_container = 2131361865;
        public static final int coupon_distance = 2131362255;
        public static final int coupon_image = 2131362246;
        public static final int coupon_info_layout = 2131362248;
        public static final int coupon_list_all = 2131362256;
        public static final int coupon_list_around = 2131362258;
        public static final int coupon_list_tip = 2131361969;
        public static final int coupon_price = 2131362250;
        public static final int coupon_search = 2131362259;
        public static final int coupon_search_list = 2131363114;
        public static final int coupon_show_image = 2131363478;
        public static final int coupon_show_text = 2131363479;
        public static final int coupon_tel = 2131362253;
        public static final int coupon_title = 2131362249;
        public static final int coupon_viewinfo = 2131362254;
        public static final int cursor = 2131363271;
        public static final int dClock = 2131362705;
        public static final int daifu_detail_root = 2131362318;
        public static final int daifu_yiyuan = 2131362993;
        public static final int daifu_zhicheng = 2131362994;
        public static final int date_TextView = 2131361901;
        public static final int date_btn = 2131363296;
        public static final int date_layout = 2131361900;
        public static final int default_dialog_content_txt = 2131362328;
        public static final int del_button = 2131362525;
        public static final int dels = 2131362571;
        public static final int depot = 2131361954;
        public static final int depot_layout = 2131361953;
        public static final int descibe_content = 2131362239;
        public static final int describe = 2131362991;
        public static final int description = 2131362316;
        public static final int description_layout = 2131362734;
        public static final int detail_info_relativeLayout = 2131363033;
        public static final int detail_info_txt = 2131363036;
        public static final int detail_info_txt_scrollView = 2131363034;
        public static final int detail_info_view_button = 2131363035;
        public static final int detail_operate_menu = 2131361862;
        public static final int detail_textView = 2131362499;
        public static final int detail_title = 2131363032;
        public static final int detail_title_LinearLayout = 2131363031;
        public static final int df_list_city_spinner = 2131362421;
        public static final int df_list_province_spinner = 2131362420;
        public static final int dialog_close = 2131363490;
        public static final int dialog_content = 2131363492;
        public static final int dialog_left_btn = 2131363489;
        public static final int dialog_title_txt = 2131363491;
        public static final int dianhua_TextView = 2131361895;
        public static final int dianhua_layout = 2131361894;
        public static final int diet_content_layout = 2131363487;
        public static final int dietlistid = 2131363488;
        public static final int diqu = 2131362740;
        public static final int discount = 2131362937;
        public static final int discount_layout = 2131362936;
        public static final int disease_search_list = 2131362430;
        public static final int dist_info_arrow = 2131362579;
        public static final int dist_info_tip = 2131362577;
        public static final int distribution = 2131362271;
        public static final int distribution_layout = 2131362270;
        public static final int done_button = 2131362540;
        public static final int edit = 2131363384;
        public static final int efficacy = 2131361938;
        public static final int efficacy_layout = 2131361937;
        public static final int elements = 2131362731;
        public static final int elements_layout = 2131362730;
        public static final int email_tableRow = 2131363007;
        public static final int email_textView = 2131363008;
        public static final int encode_view = 2131362438;
        public static final int ency_type1 = 2131362528;
        public static final int ency_type2 = 2131362529;
        public static final int ency_type3 = 2131362530;
        public static final int englishname = 2131362715;
        public static final int englishname_layout = 2131362714;
        public static final int et = 2131362216;
        public static final int et_age = 2131362030;
        public static final int et_heigh = 2131362443;
        public static final int et_waist = 2131362444;
        public static final int et_weight = 2131361853;
        public static final int evaluate_sex = 2131362468;
        public static final int fact_addr = 2131362495;
        public static final int fact_addr_layout = 2131362494;
        public static final int fact_fax = 2131362493;
        public static final int fact_fax_layout = 2131362492;
        public static final int fact_layout = 2131362711;
        public static final int fact_name = 2131362489;
        public static final int fact_name_layout = 2131362488;
        public static final int fact_tel = 2131362491;
        public static final int fact_tel_layout = 2131362490;
        public static final int factoryinfo = 2131362747;
        public static final int factoryinfo_layout = 2131362746;
        public static final int family_false = 2131362448;
        public static final int family_true = 2131362447;
        public static final int favor_image = 2131362496;
        public static final int favor_txt = 2131362497;
        public static final int feedback_age_spinner = 2131363365;
        public static final int feedback_content = 2131363364;
        public static final int feedback_gender_spinner = 2131363366;
        public static final int feedback_submit = 2131363367;
        public static final int feedback_title = 2131363363;
        public static final int feedback_umeng_title = 2131363362;
        public static final int finished_time = 2131362951;
        public static final int finished_time_layout = 2131362950;
        public static final int form = 2131362749;
        public static final int form_layout = 2131362748;
        public static final int format_text_view = 2131362006;
        public static final int format_text_view_label = 2131362005;
        public static final int frameLayout1 = 2131363270;
        public static final int glucocorticoid_false = 2131362459;
        public static final int glucocorticoid_true = 2131362458;
        public static final int glycoregulation_false = 2131362446;
        public static final int glycoregulation_true = 2131362445;
        public static final int gongxiao = 2131362736;
        public static final int goods_amount = 2131362939;
        public static final int goods_amount_layout = 2131362938;
        public static final int goods_list = 2131362956;
        public static final int gridView = 2131363388;
        public static final int guige = 2131362755;
        public static final int guige_layout = 2131362754;
        public static final int guomin_TextView = 2131361918;
        public static final int guomin_layout = 2131361917;
        public static final int handle = 2131362535;
        public static final int health_infor_web = 2131362507;
        public static final int healthency_detail = 2131362527;
        public static final int help_btn_go_on = 2131362541;
        public static final int help_contents = 2131362538;
        public static final int home_around_loading_tip = 2131361979;
        public static final int home_around_loadingbar = 2131361978;
        public static final int home_around_locating_ll = 2131361977;
        public static final int home_around_location = 2131361970;
        public static final int home_around_title_ll = 2131361961;
        public static final int home_tab_image = 2131363292;
        public static final int home_tab_text = 2131363293;
        public static final int hospital_btn_layout = 2131362584;
        public static final int hospital_content = 2131362576;
        public static final int hospital_search_list = 2131362034;
        public static final int hunyin_TextView = 2131362522;
        public static final int identify = 2131361946;
        public static final int identify_layout = 2131361945;
        public static final int ill_false = 2131362475;
        public static final int ill_true = 2131362474;
        public static final int image = 2131362919;
        public static final int imageView1 = 2131362072;
        public static final int image_view = 2131362439;
        public static final int index_search_left = 2131362599;
        public static final int index_search_more = 2131362601;
        public static final int index_search_title = 2131362600;
        public static final int index_tuijian = 2131362532;
        public static final int inf_ = 2131363486;
        public static final int isopen_check = 2131362706;
        public static final int isopen_text = 2131362707;
        public static final int item_arrow = 2131362247;
        public static final int jiage = 2131362737;
        public static final int jiage_layout = 2131362769;
        public static final int jiageinfo = 2131362770;
        public static final int jibing = 2131362738;
        public static final int jibing_TableLayout = 2131361927;
        public static final int jinji = 2131362761;
        public static final int jinji_layout = 2131362760;
        public static final int juzhu_TextView = 2131362519;
        public static final int juzhu_layout = 2131362518;
        public static final int key_search_btn = 2131361967;
        public static final int key_search_text = 2131361968;
        public static final int keshi = 2131362324;
        /**
         * lFogin_pass_editText (2131363004) and login_pass_editText (2131363002) are different ids, so
         * any reference must keep the exact spelling.
         */
        public static final int lFogin_pass_editText = 2131363004;
        public static final int left = 2131361806;
        public static final int linearLayout1 = 2131361887;
        public static final int linearLayout2 = 2131362148;
        public static final int linearLayout3 = 2131362064;
        public static final int list = 2131362183;
        public static final int list1 = 2131361972;
        public static final int list2 = 2131361974;
        public static final int list3 = 2131361976;
        public static final int list4 = 2131362285;
        public static final int list5 = 2131363239;
        public static final int listView1 = 2131362422;
        public static final int list_city_now = 2131362587;
        public static final int list_content = 2131362795;
        public static final int list_gs_address = 2131362620;
        public static final int list_gs_dateline = 2131362619;
        public static final int list_gs_image = 2131362617;
        public static final int list_gs_title = 2131362618;
        public static final int list_mode = 2131363240;
        public static final int list_searchdoctor = 2131361869;
        public static final int list_title = 2131362598;
        public static final int list_view = 2131362054;
        public static final int listitem_comm_arrow = 2131362032;
        public static final int listitem_comm_count = 2131362644;
        public static final int listitem_comm_image = 2131362642;
        public static final int listitem_comm_name = 2131362643;
        public static final int listitem_count = 2131362504;
        public static final int listitem_name = 2131362503;
        public static final int listrow_txt_RelativeLayout = 2131362433;
        public static final int ll = 2131362245;
        public static final int loading_anim = 2131362408;
        public static final int loading_layout = 2131362407;
        public static final int loading_linearLayout = 2131362063;
        public static final int loading_progressBar = 2131362065;
        public static final int loading_text = 2131362409;
        public static final int loading_textView = 2131362066;
        public static final int locating_progressbar = 2131363385;
        public static final int location_addr = 2131363386;
        public static final int login_logout_layout = 2131363436;
        public static final int login_pass_editText = 2131363002;
        public static final int login_password = 2131362067;
        public static final int login_save_username = 2131362068;
        public static final int login_signup = 2131362069;
        public static final int login_user_editText = 2131362999;
        public static final int login_username = 2131361878;
        public static final int lowest_current_price = 2131362057;
        public static final int lowest_hotel_price_layout = 2131362056;
        public static final int lowest_hotel_search_price_layout = 2131362055;
        public static final int lowest_max_price = 2131362062;
        public static final int lowest_min_price = 2131362061;
        public static final int lowest_seekbar = 2131362058;
        public static final int mButton = 2131362708;
        public static final int main = 2131363383;
        public static final int main_exit = 2131362127;
        public static final int main_reload = 2131361841;
        public static final int main_title = 2131363295;
        public static final int main_title_layout = 2131363294;
        public static final int manage_name = 2131362662;
        public static final int manage_name_clear = 2131363263;
        public static final int manage_name_exit_app = 2131363267;
        public static final int manage_name_image = 2131363259;
        public static final int manage_name_loadmore = 2131363255;
        public static final int manage_name_update = 2131363251;
        public static final int materials = 2131362279;
        public static final int materials_layout = 2131362278;
        /**
         * Each med_X1 id is one below its med_X partner. For example, med_aboutdis1 is 2131362779 and
         * med_aboutdis is 2131362780, and med_name1 is 2131362775 and med_name is 2131362776.
         */
        public static final int med_aboutdis = 2131362780;
        public static final int med_aboutdis1 = 2131362779;
        public static final int med_biaoz = 2131362778;
        public static final int med_biaoz1 = 2131362777;
        public static final int med_buwei = 2131362786;
        public static final int med_buwei1 = 2131362785;
        public static final int med_de = 2131362782;
        public static final int med_de1 = 2131362781;
        public static final int med_detail = 2131362774;
        public static final int med_detail1 = 2131362773;
        public static final int med_ks = 2131362784;
        public static final int med_ks1 = 2131362783;
        public static final int med_name = 2131362776;
        public static final int med_name1 = 2131362775;
        /**
         * med_name_ (2131362794) and med_name (2131362776) are distinct ids because the trailing
         * underscore is part of the name. med_name_1 is one below med_name_.
         */
        public static final int med_name_ = 2131362794;
        public static final int med_name_1 = 2131362793;
        public static final int med_ty = 2131362792;
        public static final int med_ty1 = 2131362791;
        public static final int med_type = 2131362772;
        public static final int med_type1 = 2131362771;
        public static final int med_xm = 2131362790;
        public static final int med_xm1 = 2131362789;
        public static final int med_yy = 2131362788;
        public static final int med_yy1 = 2131362787;
        public static final int medicinal_desc_image = 2131362578;
        public static final int medicinal_info_layout = 2131361931;
        public static final int merchname = 2131362713;
        public static final int merchname_layout = 2131362712;
        public static final int message_editText = 2131363021;
        public static final int meta_text_view = 2131362012;
        public static final int meta_text_view_label = 2131362011;
        public static final int minzu_TextView = 2131362521;
        public static final int modifler_passwd_image = 2131363440;
        public static final int modifler_passwd_layout = 2131363439;
        public static final int more_aboutthis_layout = 2131362653;
        public static final int more_aboutus_detail_layout = 2131362674;
        public static final int more_aboutus_image = 2131362673;
        public static final int more_aboutus_layout = 2131362672;
        public static final int more_appversion = 2131362654;
        public static final int more_favor_image = 2131362660;
        public static final int more_legal_notices = 2131362675;
        public static final int more_legal_notices_layout = 2131362676;
        public static final int more_list_layout = 2131362656;
        public static final int more_list_scroll = 2131362655;
        public static final int more_manage_layout = 2131362659;
        public static final int more_push_image = 2131362664;
        public static final int more_update = 2131362677;
        public static final int more_update_image = 2131362678;
        public static final int more_user_image = 2131362658;
        public static final int more_user_layout = 2131362657;
        public static final int multiple = 2131361812;
        public static final int my_favor = 2131362574;
        public static final int na_ = 2131363480;
        public static final int name = 2131361932;
        public static final int name_TextView = 2131361893;
        public static final int name_layout = 2131361891;
        public static final int nb = 2131362137;
        public static final int neirong = 2131362741;
        public static final int net_search_tip = 2131362912;
        public static final int net_search_tip_text = 2131362913;
        public static final int netsearch = 2131362911;
        public static final int next = 2131362607;
        public static final int nickName = 2131363382;
        public static final int no = 2131362823;
        public static final int no_checkout_compute = 2131362467;
        public static final int no_price_layout = 2131362768;
        public static final int nodata_img = 2131363065;
        public static final int nodata_text = 2131362917;
        public static final int note = 2131361942;
        public static final int note_layout = 2131361941;
        public static final int notification = 2131363357;
        public static final int ok_cancel_layout = 2131362329;
        public static final int opentime = 2131362990;
        public static final int operate_layout = 2131362971;
        public static final int order_amount = 2131362941;
        public static final int order_amount_layout = 2131362940;
        public static final int order_list_item_main_finishtime = 2131362969;
        public static final int order_list_item_main_items = 2131362963;
        public static final int order_list_item_main_ordersn = 2131362961;
        public static final int order_list_item_main_ordertime = 2131362966;
        public static final int order_list_item_main_payprice = 2131362970;
        public static final int order_list_item_main_paytime = 2131362967;
        public static final int order_list_item_main_shipaddr = 2131362965;
        public static final int order_list_item_main_shipname = 2131362964;
        public static final int order_list_item_main_shiptime = 2131362968;
        public static final int order_list_item_main_storename = 2131362962;
        public static final int order_list_item_main_title = 2131362960;
        public static final int order_payments = 2131362975;
        public static final int order_payments_cancel = 2131362974;
        public static final int order_payments_confirm = 2131362973;
        public static final int order_payments_menus = 2131362972;
        public static final int otc = 2131362753;
        public static final int otc_layout = 2131362752;
        public static final int other_login_button = 2131363005;
        public static final int other_login_webView = 2131362976;
        public static final int othername = 2131362263;
        public static final int othername_layout = 2131362262;
        public static final int page_indicator_other = 2131362533;
        public static final int page_number_view = 2131363112;
        public static final int pager = 2131362531;
        public static final int part = 2131362267;
        public static final int part_layout = 2131362266;
        public static final int pass_tableRow = 2131363000;
        public static final int pass_textView = 2131363001;
        public static final int pay_time = 2131362947;
        public static final int pay_time_layout = 2131362946;
        public static final int payment_name = 2131362943;
        public static final int payment_name_layout = 2131362942;
        public static final int pharmacy_address = 2131362995;
        public static final int pharmacy_distance = 2131362996;
        public static final int pharmacy_name = 2131362992;
        public static final int pharmjiayi = 2131362725;
        public static final int pharmjiayi_layout = 2131362724;
        public static final int picname = 2131362345;
        public static final int picname_layout = 2131362343;
        public static final int pizhun = 2131362743;
        public static final int pizhun_layout = 2131362742;
        public static final int point = 2131362234;
        public static final int post_author_textView = 2131362435;
        public static final int post_time_textView = 2131362436;
        public static final int post_title_textView = 2131362434;
        public static final int preparation = 2131361936;
        public static final int preparation_layout = 2131361935;
        public static final int prescription = 2131362273;
        public static final int prescription_layout = 2131362272;
        public static final int preview_view = 2131362001;
        public static final int price = 2131362717;
        public static final int price_layout = 2131362716;
        public static final int price_tab = 2131362718;
        public static final int pricelimit = 2131362720;
        public static final int pricelimit_layout = 2131362719;
        public static final int pricelimit_tab = 2131362721;
        public static final int progress_bar = 2131363358;
        public static final int progress_text = 2131363356;
        public static final int properties = 2131361950;
        public static final int properties_layout = 2131361949;
        public static final int protein_above = 2131362476;
        public static final int protein_blow = 2131362477;
        public static final int qq_login_layout = 2131362071;
        public static final int qt = 2131362244;
        public static final int query_button = 2131363110;
        public static final int query_loading = 2131362015;
        public static final int query_result = 2131362016;
        public static final int query_text_view = 2131363109;
        public static final int question = 2131362130;
        public static final int ratebar1 = 2131363020;
        public static final int re_register_image = 2131363438;
        public static final int re_register_layout = 2131363437;
        public static final int receipt_content = 2131362955;
        public static final int receipt_content_layout = 2131362954;
        public static final int receipt_header = 2131362953;
        public static final int receipt_header_layout = 2131362952;
        public static final int receive = 2131362332;
        public static final int receive_layout = 2131362331;
        public static final int recommend_app_detail_relativeLayout = 2131363039;
        public static final int recommend_app_layout = 2131363041;
        public static final int recommend_app_list = 2131363040;
        public static final int recommend_app_title = 2131363038;
        public static final int recommend_app_title_LinearLayout = 2131363037;
        public static final int recommend_image_app = 2131363042;
        public static final int reference = 2131362277;
        public static final int reference_layout = 2131362276;
        public static final int reg_address = 2131363056;
        public static final int reg_again = 2131363063;
        public static final int reg_age = 2131363052;
        public static final int reg_dai = 2131363060;
        public static final int reg_date = 2131363057;
        public static final int reg_detail = 2131363061;
        public static final int reg_email_editText = 2131363009;
        public static final int reg_name = 2131363050;
        public static final int reg_ok = 2131363062;
        public static final int reg_pass_editText = 2131363011;
        public static final int reg_pass_textView = 2131363010;
        public static final int reg_repeat_pass_editText = 2131363014;
        public static final int reg_sex = 2131363051;
        public static final int reg_sfnum = 2131363053;
        public static final int reg_tel = 2131363055;
        public static final int reg_time = 2131363058;
        public static final int reg_user_editText = 2131363006;
        public static final int reg_ybnum = 2131363054;
        public static final int reg_zj = 2131363059;
        public static final int register_email = 2131362117;
        public static final int register_password = 2131362116;
        public static final int register_username = 2131362115;
        public static final int relate = 2131362562;
        public static final int relevant_hospital = 2131362342;
        public static final int relevant_medicine = 2131362340;
        public static final int relevant_symptom = 2131362341;
        public static final int repeatButton = 2131362710;
        public static final int repeat_pass_tableRow = 2131363012;
        public static final int repeat_pass_textView = 2131363013;
        public static final int repeattext = 2131362709;
        public static final int reply_time_textView = 2131362437;
        public static final int request_error_layout = 2131362916;
        public static final int rescan_btn = 2131362018;
        public static final int research = 2131362265;
        public static final int research_layout = 2131362264;
        public static final int restart = 2131362131;
        public static final int result_button_view = 2131362017;
        public static final int result_list_view = 2131363111;
        public static final int result_view = 2131362003;
        public static final int right = 2131361807;
        public static final int rootId = 2131363360;
        public static final int run_image = 2131362563;
        public static final int scan_barcode = 2131363299;
        public static final int scan_input = 2131363089;
        public static final int scan_item1 = 2131363087;
        public static final int scan_saomiao = 2131363088;
        public static final int score_btn_leave = 2131363100;
        public static final int score_btn_retest = 2131363099;
        public static final int score_chart_color_left = 2131363092;
        public static final int score_chart_color_right = 2131363096;
        public static final int score_chart_left = 2131363091;
        public static final int score_chart_right = 2131363095;
        public static final int score_chart_zone = 2131363090;
        public static final int score_label_left = 2131363093;
        public static final int score_label_left_Lift = 2131363094;
        public static final int score_label_right = 2131363097;
        public static final int score_label_right_lift = 2131363098;
        public static final int scrollView1 = 2131361886;
        public static final int search_btn = 2131362243;
        public static final int search_class_list = 2131362261;
        public static final int search_layout = 2131362594;
        public static final int search_linearLayout_focus = 2131361965;
        public static final int search_list = 2131362796;
        public static final int search_loading_ll = 2131362583;
        public static final int search_loading_tip = 2131362510;
        public static final int search_loadingbar = 2131362509;
        public static final int search_progress = 2131362597;
        public static final int search_result_btn = 2131362428;
        public static final int search_result_layout = 2131362426;
        public static final int search_result_text = 2131362429;
        public static final int search_result_title = 2131363395;
        public static final int search_result_title_ll = 2131362427;
        public static final int search_text = 2131362242;
        public static final int search_types_list = 2131362260;
        public static final int search_voice = 2131362596;
        public static final int select_distance_txt = 2131361963;
        public static final int seller_name = 2131363116;
        public static final int seller_name_layout = 2131363115;
        /**
         * sex_true/sex_false (2131362441/2131362442) and sex_man/sex_women (2131362470/2131362471) are
         * separate pairs with no shared values. The same holds for sex_group (2131362469) and
         * sex_group_no_checkout (2131362440).
         */
        public static final int sex_false = 2131362442;
        public static final int sex_group = 2131362469;
        public static final int sex_group_no_checkout = 2131362440;
        public static final int sex_man = 2131362470;
        public static final int sex_true = 2131362441;
        public static final int sex_women = 2131362471;
        public static final int shanchang = 2131362327;
        public static final int share_btn = 2131362416;
        public static final int share_item = 2131363493;
        public static final int share_kaixin = 2131363498;
        public static final int share_layout = 2131362415;
        public static final int share_menu_layout = 2131361863;
        public static final int share_renren = 2131363497;
        public static final int share_sina = 2131363495;
        public static final int share_tel = 2131363494;
        public static final int share_tenc = 2131363496;
        public static final int share_txt = 2131362417;
        public static final int shareto = 2131363368;
        public static final int shareto_top = 2131363369;
        public static final int shenfen_TextView = 2131362520;
        public static final int shengao_TextView = 2131361907;
        public static final int shengao_layout = 2131361906;
        public static final int ship_time = 2131362949;
        public static final int ship_time_layout = 2131362948;
        public static final int shipping_fee = 2131362935;
        public static final int shipping_fee_layout = 2131362934;
        public static final int shipping_id = 2131362338;
        public static final int shipping_id_layout = 2131362337;
        public static final int shipping_name = 2131362334;
        public static final int shipping_name_layout = 2131362333;
        public static final int shipping_time = 2131362336;
        public static final int shipping_time_layout = 2131362335;
        /**
         * The double underscore belongs to the name. shop__address_layout (2131363125) is one below
         * shop_address (2131363126), and the two are not interchangeable.
         */
        public static final int shop__address_layout = 2131363125;
        public static final int shop_address = 2131363126;
        public static final int shop_list_title_LinearLayout = 2131362419;
        public static final int shop_qq = 2131363120;
        public static final int shop_qq_layout = 2131363119;
        public static final int shop_region = 2131363124;
        public static final int shop_region_layout = 2131363123;
        public static final int shop_tel = 2131363118;
        public static final int shop_tel_layout = 2131363117;
        public static final int shop_webbusim = 2131363122;
        public static final int shop_webbusim_layout = 2131363121;
        public static final int shopper_button = 2131362020;
        public static final int shoushu_TableLayout = 2131361925;
        public static final int show_open_close = 2131362702;
        public static final int sina_login_layout = 2131362073;
        public static final int single = 2131361811;
        public static final int sitLife_false = 2131362466;
        public static final int sitLife_true = 2131362465;
        public static final int sliding_drawer_dowm_tip = 2131362537;
        public static final int sliding_drawer_up_tip = 2131362536;
        public static final int snippet_view = 2131363113;
        public static final int source = 2131361948;
        public static final int source_layout = 2131361947;
        public static final int specification = 2131361952;
        public static final int specification_layout = 2131361951;
        public static final int spinner_linearLayout = 2131362418;
        public static final int statement = 2131362275;
        public static final int statement_layout = 2131362274;
        public static final int stature = 2131362472;
        public static final int status_view = 2131362021;
        public static final int store_loading = 2131362508;
        public static final int subform = 2131362723;
        public static final int subform_layout = 2131362722;
        public static final int symptom_search_list = 2131363237;
        public static final int sys_checkbox_clear = 2131363265;
        public static final int sys_checkbox_exit_app = 2131363269;
        public static final int sys_checkbox_image = 2131363261;
        public static final int sys_checkbox_loadmore = 2131363257;
        public static final int sys_checkbox_update = 2131363253;
        public static final int sys_setting_clear = 2131363262;
        public static final int sys_setting_exit_app = 2131363266;
        public static final int sys_setting_image = 2131363258;
        public static final int sys_setting_loadMore = 2131363254;
        public static final int sys_setting_update = 2131363250;
        public static final int sys_tv_clear = 2131363264;
        public static final int sys_tv_exit_app = 2131363268;
        public static final int sys_tv_image = 2131363260;
        public static final int sys_tv_loadmore = 2131363256;
        public static final int sys_tv_update = 2131363252;
        /**
         * For index N from 1 to 20, title_layoutN = 2131362346 + 3*(N-1), tab_detail_title_N is one
         * more, and tab_detail_content_N is two more. N = 20 gives 2131362403, 2131362404 and
         * 2131362405. The name sort puts 10 to 19 before 2, so the listing order here is not index
         * order.
         */
        public static final int tab_detail_content_1 = 2131362348;
        public static final int tab_detail_content_10 = 2131362375;
        public static final int tab_detail_content_11 = 2131362378;
        public static final int tab_detail_content_12 = 2131362381;
        public static final int tab_detail_content_13 = 2131362384;
        public static final int tab_detail_content_14 = 2131362387;
        public static final int tab_detail_content_15 = 2131362390;
        public static final int tab_detail_content_16 = 2131362393;
        public static final int tab_detail_content_17 = 2131362396;
        public static final int tab_detail_content_18 = 2131362399;
        public static final int tab_detail_content_19 = 2131362402;
        public static final int tab_detail_content_2 = 2131362351;
        public static final int tab_detail_content_20 = 2131362405;
        public static final int tab_detail_content_3 = 2131362354;
        public static final int tab_detail_content_4 = 2131362357;
        public static final int tab_detail_content_5 = 2131362360;
        public static final int tab_detail_content_6 = 2131362363;
        public static final int tab_detail_content_7 = 2131362366;
        public static final int tab_detail_content_8 = 2131362369;
        public static final int tab_detail_content_9 = 2131362372;
        public static final int tab_detail_title_1 = 2131362347;
        public static final int tab_detail_title_10 = 2131362374;
        public static final int tab_detail_title_11 = 2131362377;
        public static final int tab_detail_title_12 = 2131362380;
        public static final int tab_detail_title_13 = 2131362383;
        public static final int tab_detail_title_14 = 2131362386;
        public static final int tab_detail_title_15 = 2131362389;
        public static final int tab_detail_title_16 = 2131362392;
        public static final int tab_detail_title_17 = 2131362395;
        public static final int tab_detail_title_18 = 2131362398;
        public static final int tab_detail_title_19 = 2131362401;
        public static final int tab_detail_title_2 = 2131362350;
        public static final int tab_detail_title_20 = 2131362404;
        public static final int tab_detail_title_3 = 2131362353;
        public static final int tab_detail_title_4 = 2131362356;
        public static final int tab_detail_title_5 = 2131362359;
        public static final int tab_detail_title_6 = 2131362362;
        public static final int tab_detail_title_7 = 2131362365;
        public static final int tab_detail_title_8 = 2131362368;
        public static final int tab_detail_title_9 = 2131362371;
        public static final int tableRow1 = 2131362517;
        public static final int taste = 2131362269;
        public static final int taste_layout = 2131362268;
        public static final int te = 2131362661;
        public static final int test_btn_tooSmall_to_see_clear = 2131362487;
        public static final int test_girdView = 2131362486;
        public static final int test_to_answer_view = 2131362485;
        public static final int test_to_test_view = 2131362483;
        public static final int test_txt_letter = 2131362484;
        public static final int text = 2131362237;
        /**
         * text1 to text4 are consecutive, from 2131363272 to 2131363275. text (2131362237) is not part
         * of that run.
         */
        public static final int text1 = 2131363272;
        public static final int text2 = 2131363273;
        public static final int text3 = 2131363274;
        public static final int text4 = 2131363275;
        public static final int textView1 = 2131361924;
        public static final int textofname = 2131363046;
        public static final int textofresult = 2131363048;
        public static final int textoftime = 2131363047;
        public static final int tg_above = 2131362478;
        public static final int tg_blow = 2131362479;
        public static final int time = 2131362233;
        public static final int time_text_view = 2131362010;
        public static final int time_text_view_label = 2131362009;
        public static final int title = 2131362142;
        public static final int title_bar = 2131363380;
        public static final int title_layout = 2131361868;
        /**
         * title_layout1 to title_layout20 follow the stride of three shown for the tab_detail ids.
         * title_layout (2131361868) and title_layout1 are different ids.
         */
        public static final int title_layout1 = 2131362346;
        public static final int title_layout10 = 2131362373;
        public static final int title_layout11 = 2131362376;
        public static final int title_layout12 = 2131362379;
        public static final int title_layout13 = 2131362382;
        public static final int title_layout14 = 2131362385;
        public static final int title_layout15 = 2131362388;
        public static final int title_layout16 = 2131362391;
        public static final int title_layout17 = 2131362394;
        public static final int title_layout18 = 2131362397;
        public static final int title_layout19 = 2131362400;
        public static final int title_layout2 = 2131362349;
        public static final int title_layout20 = 2131362403;
        public static final int title_layout3 = 2131362352;
        public static final int title_layout4 = 2131362355;
        public static final int title_layout5 = 2131362358;
        public static final int title_layout6 = 2131362361;
        public static final int title_layout7 = 2131362364;
        public static final int title_layout8 = 2131362367;
        public static final int title_layout9 = 2131362370;
        public static final int title_right_btn = 2131362564;
        public static final int title_txt = 2131361842;
        public static final int titlebar_shadow = 2131362595;
        public static final int titledview_left_img = 2131363205;
        public static final int titledview_main_text = 2131363207;
        public static final int titledview_right_img = 2131363206;
        public static final int titledview_sub_text = 2131363208;
        public static final int tizhong_TextView = 2131361909;
        public static final int tizhong_layout = 2131361908;
        public static final int tname = 2131362988;
        public static final int tongyongming = 2131362745;
        public static final int tongyongming_layout = 2131362744;
        public static final int top = 2131361804;
        public static final int top_title = 2131362511;
        public static final int topic_listview = 2131363381;
        public static final int tv1 = 2131361991;
        public static final int tv2 = 2131361993;
        public static final int tv3 = 2131361996;
        public static final int tv4 = 2131362214;
        public static final int tv5 = 2131362606;
        public static final int tv_page = 2131362568;
        public static final int tv_page1 = 2131362570;
        public static final int tvc = 2131362136;
        public static final int tvd = 2131362133;
        public static final int tvi = 2131362134;
        public static final int tvothers = 2131363378;
        public static final int tvrenr = 2131363376;
        public static final int tvs = 2131362135;
        public static final int tvsina = 2131363374;
        public static final int tvtenc = 2131363372;
        public static final int txt1 = 2131362957;
        public static final int txt2 = 2131362958;
        public static final int txt3 = 2131362959;
        public static final int txt_desc = 2131362431;
        public static final int txt_grid_letter = 2131362500;
        public static final int txt_userAge = 2131362609;
        public static final int ty_ = 2131363482;
        public static final int type = 2131362799;
        public static final int type1 = 2131363485;
        public static final int type1_layout = 2131363483;
        public static final int type_layout = 2131363481;
        public static final int type_text_view = 2131362008;
        public static final int type_text_view_label = 2131362007;
        public static final int types = 2131362727;
        public static final int types_layout = 2131362726;
        public static final int umengBannerTop = 2131363361;
        /**
         * The umeng_analyse_* ids fill 2131363320 to 2131363353. The unprefixed feedback_* ids at
         * 2131363362 to 2131363367 are separate fields, so feedback_content (2131363364) differs from
         * umeng_analyse_feedback_content (2131363350).
         */
        public static final int umeng_analyse_app = 2131363320;
        public static final int umeng_analyse_appIcon = 2131363321;
        public static final int umeng_analyse_atomLinearLayout = 2131363327;
        public static final int umeng_analyse_atom_left_margin = 2131363328;
        public static final int umeng_analyse_atom_right_margin = 2131363332;
        public static final int umeng_analyse_atomtxt = 2131363330;
        public static final int umeng_analyse_bottom_sub = 2131363334;
        public static final int umeng_analyse_btnSendFb = 2131363336;
        public static final int umeng_analyse_bubble = 2131363329;
        public static final int umeng_analyse_description = 2131363325;
        public static final int umeng_analyse_dev_reply = 2131363341;
        public static final int umeng_analyse_editTxtFb = 2131363335;
        public static final int umeng_analyse_exitBtn = 2131363345;
        public static final int umeng_analyse_feedback_age_spinner = 2131363351;
        public static final int umeng_analyse_feedback_content = 2131363350;
        public static final int umeng_analyse_feedback_conversation_title = 2131363333;
        public static final int umeng_analyse_feedback_gender_spinner = 2131363352;
        public static final int umeng_analyse_feedback_see_list_btn = 2131363349;
        public static final int umeng_analyse_feedback_submit = 2131363353;
        public static final int umeng_analyse_feedback_umeng_title = 2131363348;
        public static final int umeng_analyse_feedbackpreview = 2131363340;
        public static final int umeng_analyse_imgBtn_submitFb = 2131363338;
        public static final int umeng_analyse_new_dev_reply_box = 2131363344;
        public static final int umeng_analyse_new_reply_alert_title = 2131363343;
        public static final int umeng_analyse_new_reply_notifier = 2131363339;
        public static final int umeng_analyse_notification = 2131363323;
        public static final int umeng_analyse_progress_bar = 2131363326;
        public static final int umeng_analyse_progress_text = 2131363322;
        public static final int umeng_analyse_rootId = 2131363347;
        public static final int umeng_analyse_see_detail_btn = 2131363346;
        public static final int umeng_analyse_stateOrTime = 2131363331;
        public static final int umeng_analyse_state_or_date = 2131363342;
        public static final int umeng_analyse_title = 2131363324;
        public static final int umeng_analyse_um_feedbacklist_title = 2131363337;
        public static final int update_cloud = 2131362498;
        public static final int urgent_name = 2131361903;
        public static final int urgent_name_layout = 2131361902;
        public static final int urgent_phone = 2131361905;
        public static final int urgent_phone_layout = 2131361904;
        public static final int usage = 2131361940;
        public static final int usage_layout = 2131361939;
        public static final int usageclass = 2131362729;
        public static final int usageclass_layout = 2131362728;
        public static final int usagedesc = 2131362733;
        public static final int usagedesc_layout = 2131362732;
        public static final int user_addr_content = 2131363394;
        public static final int user_addr_edit_cancel = 2131363404;
        public static final int user_addr_edit_confirm = 2131363403;
        public static final int user_address_edit_address = 2131363399;
        public static final int user_address_edit_city = 2131363397;
        public static final int user_address_edit_district = 2131363398;
        public static final int user_address_edit_phone = 2131363402;
        public static final int user_address_edit_province = 2131363396;
        public static final int user_address_edit_receiver = 2131363400;
        public static final int user_address_edit_zipcode = 2131363401;
        public static final int user_addresses = 2131363442;
        public static final int user_tableRow = 2131362997;
        public static final int user_textView = 2131362998;
        public static final int useraddress_content = 2131363441;
        public static final int username = 2131362087;
        public static final int vPager = 2131363277;
        public static final int viewfinder_view = 2131362002;
        public static final int viewpage_layout = 2131361819;
        public static final int views = 2131362567;
        public static final int wangyou = 2131362735;
        public static final int web_name = 2131362506;
        public static final int webofregis = 2131363064;
        public static final int weibo_content = 2131363469;
        public static final int weibo_login_ll = 2131363468;
        public static final int weibo_login_submit = 2131363470;
        public static final int weibo_logo = 2131363467;
        public static final int weibo_title_layout = 2131363466;
        public static final int weight = 2131362473;
        public static final int welcome_image = 2131363473;
        public static final int welcome_loading = 2131363475;
        public static final int wenhua_TextView = 2131362524;
        public static final int wordCount = 2131363387;
        public static final int xianghuzuoyong = 2131362767;
        public static final int xianghuzuoyong_layout = 2131362766;
        public static final int xingbie_TextView = 2131361899;
        public static final int xingbie_layout = 2131361898;
        public static final int xuexing_TextView = 2131361914;
        public static final int xuexing_layout = 2131361912;
        public static final int yaodian = 2131362739;
        public static final int yaoli = 2131362765;
        public static final int yaoli_layout = 2131362764;
        public static final int yaowei_TextView = 2131361911;
        public static final int yaowei_layout = 2131361910;
        public static final int yes = 2131362822;
        public static final int yibao = 2131362751;
        public static final int yibao_layout = 2131362750;
        public static final int yichuan_TableLayout = 2131361929;
        public static final int yiliao_TextView = 2131361922;
        public static final int yiliao_layout = 2131361921;
        public static final int zhicheng = 2131362322;
        public static final int zhiye_TextView = 2131362523;
        public static final int zhucang = 2131362757;
        public static final int zhucang_layout = 2131362756;
        public static final int zhuyi = 2131362763;
        public static final int zhuyi_layout = 2131362762;

        /**
         * Every member is static, so an instance created through this public no-argument constructor
         * carries no state.
         */
        public id() {
        }
    }
    /**
     * Resource IDs for layout files, as generated by the Android build tools. Each value is fixed by
     * the resource table of the package, so the numbers must not be edited by hand; renaming or
     * deleting a layout file changes this class on the next build. The values share the high byte 0x7f
     * of application resources and the type byte of layouts, and the low part is an index into the
     * layout table. For example, 2130903051 is 0x7f03000b, entry 11. The gaps between numbers belong
     * to layouts not listed in this class. Code that inflates views should always refer to these
     * fields and never to literal numbers, since the indices shift whenever a layout is added or
     * removed.
     */
    public static final class layout {
        /**
         * The fields are sorted by name, not by value.
         */
        public static final int activity_detail_tab = 2130903051;
        public static final int activity_globalsearch = 2130903052;
        public static final int activity_globalsearchindex = 2130903053;
        public static final int activity_no_tab_detail = 2130903056;
        public static final int activity_searchdoctorresult = 2130903058;
        public static final int admassistant = 2130903063;
        public static final int agentia_detail = 2130903064;
        public static final int around_mapmode = 2130903065;
        public static final int around_search = 2130903066;
        public static final int base_notification = 2130903067;
        public static final int basictabitem = 2130903068;
        public static final int bookmark_picker_list_item = 2130903070;
        public static final int capture = 2130903073;
        public static final int care_class_list = 2130903075;
        public static final int care_search_result = 2130903077;
        public static final int cart_item = 2130903078;
        public static final int cart_item_header = 2130903079;
        public static final int character = 2130903097;
        public static final int character_questions = 2130903098;
        public static final int character_result = 2130903099;
        public static final int childfaiddetail = 2130903113;
        public static final int childfaidsearch = 2130903114;
        public static final int city_list_item_city = 2130903115;
        public static final int city_list_item_city_index = 2130903116;
        public static final int city_select_layout = 2130903117;
        public static final int comment_item = 2130903123;
        public static final int comment_list = 2130903126;
        public static final int common_describe = 2130903128;
        public static final int common_describe_item = 2130903129;
        public static final int conversation = 2130903131;
        public static final int conversation_questions = 2130903132;
        public static final int conversation_result = 2130903133;
        public static final int coupon_info = 2130903134;
        public static final int coupon_list_all = 2130903135;
        public static final int coupon_list_around = 2130903136;
        public static final int coupon_search = 2130903137;
        public static final int crude_drugs_detail = 2130903138;
        public static final int crudedrugs_tabhost = 2130903139;
        public static final int daifu_detail = 2130903143;
        public static final int daifu_list_detail = 2130903144;
        public static final int default_dialog_layout = 2130903145;
        public static final int delivery_info = 2130903146;
        public static final int detail_common_tab = 2130903147;
        public static final int detail_operate_menu = 2130903149;
        public static final int df_list = 2130903150;
        public static final int disease_detail = 2130903153;
        public static final int disease_detail_tab_2 = 2130903154;
        public static final int disease_index = 2130903155;
        public static final int doctor_consult = 2130903157;
        public static final int dr_info = 2130903158;
        public static final int dysphoria = 2130903159;
        public static final int dysphoria_questions = 2130903160;
        public static final int dysphoria_result = 2130903161;
        public static final int encode = 2130903164;
        public static final int envaluate_no_checkout = 2130903165;
        public static final int evaluate = 2130903166;
        public static final int eye_sight_test_activity = 2130903167;
        public static final int factory_info = 2130903168;
        public static final int favorite_type_list = 2130903169;
        public static final int first_aid = 2130903170;
        public static final int first_aid_tabhost = 2130903171;
        public static final int grid_view_item = 2130903172;
        public static final int health_check_item = 2130903174;
        public static final int health_ency_tabhost = 2130903175;
        public static final int health_first_item = 2130903176;
        public static final int health_infor_detail = 2130903178;
        public static final int health_item_detail = 2130903179;
        public static final int health_popup_shengao_select = 2130903180;
        public static final int health_popup_tizhong_select = 2130903181;
        public static final int health_popup_yaowei_select = 2130903182;
        public static final int health_profile_index = 2130903185;
        public static final int health_profile_layout = 2130903186;
        public static final int health_profile_select_name = 2130903187;
        public static final int health_tabhost = 2130903188;
        public static final int health_xiangxi_describe = 2130903189;
        public static final int healthencydetail = 2130903190;
        public static final int healthencylist = 2130903191;
        public static final int healthencylist_item = 2130903192;
        public static final int healthinfor_tabhost = 2130903193;
        public static final int heathtest = 2130903195;
        public static final int help = 2130903196;
        public static final int help_activity = 2130903197;
        public static final int hospital_class_list = 2130903201;
        public static final int hospital_dist_list = 2130903202;
        public static final int hospital_search = 2130903204;
        public static final int hospital_search_result = 2130903205;
        public static final int hospital_tabhost = 2130903206;
        /**
         * Used by screens that embed the global search box through an include tag.
         */
        public static final int include_layout_global_search = 2130903210;
        public static final int index = 2130903211;
        public static final int index_search_list_first = 2130903212;
        public static final int iq_questions = 2130903215;
        public static final int iq_questions_second = 2130903216;
        public static final int iq_result = 2130903217;
        public static final int iqtest = 2130903218;
        public static final int item = 2130903219;
        public static final int item_comment_post = 2130903220;
        public static final int jb_list_item = 2130903221;
        public static final int ks_jb_tab = 2130903223;
        public static final int ks_list_item = 2130903224;
        public static final int ks_search_result = 2130903225;
        public static final int list_item_dropdown = 2130903228;
        /**
         * Row layout for one entry of the global search result list.
         */
        public static final int list_item_globalsearch = 2130903229;
        public static final int list_position = 2130903231;
        public static final int listitem_collapse = 2130903232;
        public static final int listitem_comm = 2130903233;
        public static final int listitem_expanded = 2130903234;
        public static final int loading = 2130903236;
        public static final int loading_layout = 2130903237;
        public static final int login = 2130903239;
        public static final int main = 2130903241;
        public static final int main_more = 2130903242;
        public static final int med_alarm_clock = 2130903247;
        public static final int med_alarm_index = 2130903248;
        public static final int med_time_repeat_dialog = 2130903249;
        public static final int medical_care = 2130903250;
        public static final int medical_care_fact = 2130903251;
        public static final int medical_care_infor = 2130903252;
        public static final int medical_care_tabhost = 2130903253;
        public static final int medical_check_tabhost = 2130903254;
        public static final int medical_comment = 2130903255;
        public static final int medical_comment_item = 2130903256;
        public static final int medical_comment_price = 2130903257;
        public static final int medical_desc = 2130903258;
        public static final int medical_price = 2130903259;
        public static final int medical_summarize = 2130903260;
        public static final int medicalcheck_detail = 2130903261;
        public static final int medicalcheck_search = 2130903262;
        public static final int memory = 2130903267;
        public static final int memory_result = 2130903268;
        public static final int memoryquestions = 2130903269;
        public static final int menu_cell = 2130903270;
        public static final int my_favorite = 2130903274;
        public static final int netsearch_tip = 2130903286;
        public static final int obsession = 2130903289;
        public static final int obsession_questions = 2130903290;
        public static final int obsession_result = 2130903291;
        public static final int order_detail = 2130903293;
        public static final int order_goods = 2130903294;
        public static final int order_goods_item = 2130903295;
        public static final int order_list_item_main = 2130903296;
        public static final int order_payments_main = 2130903297;
        public static final int other_login = 2130903298;
        public static final int paged_view_item = 2130903300;
        public static final int pharmacy_comment = 2130903301;
        public static final int pharmacy_detail = 2130903302;
        public static final int pharmacy_info = 2130903303;
        public static final int pop_login = 2130903304;
        public static final int pop_reg = 2130903305;
        public static final int popup = 2130903306;
        public static final int post_message = 2130903307;
        public static final int public_medical_comment = 2130903308;
        public static final int pull_loading = 2130903309;
        public static final int pull_notification_details = 2130903310;
        public static final int pull_recommend_app_list = 2130903311;
        public static final int pull_recommend_app_list_item = 2130903312;
        public static final int questions = 2130903313;
        public static final int regist_item = 2130903316;
        public static final int register = 2130903317;
        public static final int registration_tabhost = 2130903318;
        public static final int request_error_layout = 2130903319;
        public static final int request_error_layout2 = 2130903320;
        public static final int res_alarm_clock = 2130903321;
        public static final int res_time_repeat_dialog = 2130903325;
        public static final int scan_item = 2130903327;
        public static final int score_activity = 2130903328;
        public static final int search_book_contents = 2130903330;
        public static final int search_book_contents_header = 2130903331;
        public static final int search_book_contents_list_item = 2130903332;
        public static final int search_result = 2130903333;
        public static final int seller_info = 2130903334;
        public static final int shoushu_add_edit = 2130903351;
        public static final int symptom_about_item = 2130903355;
        public static final int symptom_check_item = 2130903356;
        public static final int symptom_describe_item = 2130903357;
        public static final int symptom_describe_item_list = 2130903358;
        public static final int symptom_item = 2130903359;
        public static final int symptom_item_detail = 2130903360;
        public static final int symptom_search_result = 2130903361;
        public static final int symptom_tabhost = 2130903362;
        public static final int symptom_xiangxi_describe = 2130903363;
        public static final int sys_setting = 2130903364;
        public static final int tab_viewpage = 2130903366;
        public static final int tabitem = 2130903368;
        public static final int tabmain = 2130903369;
        public static final int tabmain_healthinfor = 2130903370;
        public static final int testresult = 2130903371;
        public static final int title_welcome = 2130903373;
        public static final int titledview = 2130903374;
        public static final int top_search = 2130903382;
        /**
         * The umeng_ entries are layouts used by the Umeng analytics, feedback and share libraries.
         * They must stay in the project for those libraries to find their views.
         */
        public static final int umeng_analyse_download_notification = 2130903396;
        public static final int umeng_analyse_feedback_atom = 2130903397;
        public static final int umeng_analyse_feedback_conversation = 2130903398;
        public static final int umeng_analyse_feedback_conversation_item = 2130903399;
        public static final int umeng_analyse_feedback_conversations = 2130903400;
        public static final int umeng_analyse_feedback_conversations_item = 2130903401;
        public static final int umeng_analyse_feedback_list_item = 2130903402;
        public static final int umeng_analyse_new_reply_alert_dialog = 2130903403;
        public static final int umeng_analyse_send_feedback = 2130903404;
        public static final int umeng_download_notification = 2130903405;
        public static final int umeng_feedback = 2130903406;
        public static final int umeng_share_shareto = 2130903407;
        public static final int umeng_share_topics = 2130903408;
        public static final int umeng_share_update = 2130903409;
        public static final int user_address = 2130903410;
        public static final int user_address_edit = 2130903411;
        public static final int user_manage = 2130903418;
        public static final int useraddress = 2130903419;
        public static final int weibo_share = 2130903429;
        public static final int welcome = 2130903430;
        public static final int welcome_loading = 2130903431;
        public static final int welcoupon_show = 2130903432;
        public static final int yangsheng_detail = 2130903433;
        public static final int yangsheng_first_item = 2130903434;
        public static final int yangsheng_item = 2130903435;
        public static final int yangsheng_second_item = 2130903436;
        public static final int yangsheng_tabhost = 2130903437;
        public static final int yaodian_dialog = 2130903438;
        public static final int yaodian_item_detail = 2130903439;
        public static final int yaodian_list_around = 2130903440;
        public static final int yaodian_share_item = 2130903441;
        public static final int yaodian_title = 2130903442;
        public static final int yiyuan_list_around = 2130903443;
    }
    /**
     * Each field is an Android string resource ID, passed to calls such as Context.getString or
     * Resources.getString to fetch the text for the current locale. The values only mean something
     * against the resource table packaged with the same build, so they must never be edited by hand or
     * copied to another build. Because they are static final int constants, Java inlines them into any
     * class that uses them. A class compiled against one set of values keeps those numbers even if
     * this class changes, so every user must be rebuilt together with it.
     */
    public static final class string {
        /**
         * IDs follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. All values here share the prefix 0x7F0B, so the package byte is 0x7F and every entry
         * has the same type. Only the low 16 bits tell entries apart.
         */
        public static final int Cancel = 2131427845;
        public static final int Ensure = 2131427844;
        public static final int JxYdHelp1 = 2131427848;
        public static final int JxYdHelp2 = 2131427849;
        public static final int JxYdHelp3 = 2131427850;
        public static final int JxYdHelp4 = 2131427851;
        public static final int JxYdHelp5 = 2131427852;
        public static final int JxYdHelp6 = 2131427853;
        public static final int Pull_Do_not_receive_push_messages = 2131427331;
        public static final int Pull_Notifications_Disabled = 2131427329;
        /**
         * Worked example: 2131427328 is 0x7F0B0000, which is entry index 0, the lowest ID in this
         * class. The next one, 2131427329, is entry 1. Fields are listed by name, not by ID, so
         * neighbouring lines do not hold neighbouring IDs.
         */
        public static final int Pull_Notifications_Enabled = 2131427328;
        public static final int Pull_Play_a_sound_for_notifications = 2131427334;
        public static final int Pull_Receive_push_messages = 2131427330;
        public static final int Pull_Sound = 2131427332;
        public static final int Pull_Vibrate = 2131427333;
        public static final int Pull_Vibrate_the_phone_for_notifications = 2131427335;
        /**
         * Some entries are named as settings or endpoints rather than UI text, such as ids, URLs,
         * sizes and keys. They are still string resources, so code must read them as text and convert
         * them itself where a number is needed.
         */
        public static final int Pull_app_id = 2131427338;
        public static final int Pull_push_setting_title = 2131427336;
        public static final int Pull_query_period = 2131427339;
        public static final int Pull_server_analysis_url = 2131427559;
        public static final int Pull_server_base_url = 2131427337;
        public static final int Pull_server_get_ip_url = 2131427558;
        public static final int aboutus = 2131427628;
        public static final int aboutus_qq = 2131427630;
        public static final int aboutus_tel = 2131427629;
        public static final int add_favor = 2131427805;
        public static final int add_favor_fail = 2131427612;
        public static final int add_favor_sucess = 2131427611;
        public static final int add_favor_wait = 2131427621;
        public static final int agentia_html5 = 2131428041;
        public static final int agentia_one = 2131427927;
        public static final int agentia_search = 2131427930;
        public static final int agentia_share_desc = 2131427873;
        public static final int agentia_share_html5 = 2131427872;
        public static final int agentia_two = 2131427928;
        public static final int app_id = 2131427954;
        public static final int app_name = 2131427368;
        public static final int app_picker_name = 2131427680;
        public static final int app_recommed_android_link = 2131427648;
        public static final int app_recommed_college_link = 2131427646;
        public static final int app_recommed_coupon_link = 2131427644;
        public static final int app_recommed_festival_link = 2131427647;
        public static final int app_recommed_huazhuang_link = 2131427649;
        public static final int app_recommed_link_fail = 2131427640;
        public static final int app_recommed_luyou_link = 2131427650;
        public static final int app_recommed_shop_link = 2131427645;
        public static final int app_recommed_waimai_desc = 2131427642;
        public static final int app_recommed_waimai_link = 2131427643;
        public static final int app_recommed_waimai_title = 2131427641;
        public static final int app_recommed_youyi_link = 2131427651;
        public static final int at = 2131427520;
        public static final int bookmark_picker_name = 2131427681;
        public static final int btn_cancel = 2131427609;
        public static final int btn_ok = 2131427608;
        public static final int button_add_calendar = 2131427682;
        public static final int button_add_contact = 2131427683;
        public static final int button_back = 2131427684;
        public static final int button_book_search = 2131427685;
        public static final int button_cancel = 2131427686;
        public static final int button_clipboard_empty = 2131427687;
        public static final int button_custom_product_search = 2131427688;
        public static final int button_dial = 2131427689;
        public static final int button_done = 2131427690;
        public static final int button_email = 2131427691;
        public static final int button_get_directions = 2131427692;
        public static final int button_google_shopper = 2131427693;
        public static final int button_mms = 2131427694;
        public static final int button_ok = 2131427695;
        public static final int button_open_browser = 2131427696;
        public static final int button_product_search = 2131427697;
        public static final int button_read_book = 2131427698;
        public static final int button_search_book_contents = 2131427699;
        public static final int button_share_app = 2131427700;
        public static final int button_share_bookmark = 2131427701;
        public static final int button_share_by_email = 2131427702;
        public static final int button_share_by_sms = 2131427703;
        public static final int button_share_clipboard = 2131427704;
        public static final int button_share_contact = 2131427705;
        public static final int button_show_map = 2131427706;
        public static final int button_sms = 2131427707;
        public static final int button_web_search = 2131427708;
        public static final int button_wifi = 2131427709;
        public static final int buy_medicine_class_url = 2131427966;
        public static final int buy_medicine_encode_userpw = 2131427971;
        public static final int buy_medicine_home_url = 2131427965;
        public static final int buy_medicine_login = 2131427969;
        public static final int buy_medicine_mymed_url = 2131427968;
        public static final int buy_medicine_province = 2131427970;
        public static final int buy_medicine_shopcar_url = 2131427967;
        public static final int buymed_care = 2131427836;
        public static final int buymed_detial = 2131428013;
        public static final int buymed_one = 2131428010;
        public static final int buymed_seath = 2131428012;
        public static final int buymed_two = 2131428011;
        public static final int cancel_favor = 2131427806;
        public static final int check_content = 2131427894;
        public static final int check_result = 2131427891;
        public static final int check_sign_failed = 2131427846;
        public static final int child_share_desc = 2131427871;
        public static final int child_share_html5 = 2131427870;
        public static final int childaid_detail = 2131428059;
        public static final int childaid_first = 2131428057;
        public static final int childaid_search = 2131428058;
        public static final int city_hospital = 2131427917;
        public static final int city_prompt = 2131427816;
        public static final int city_search = 2131427886;
        public static final int class_hospital = 2131427919;
        public static final int clearcache_tip = 2131427569;
        public static final int comment_low = 2131427895;
        public static final int comment_mid_heigh = 2131427896;
        public static final int config_add_cart = 2131428020;
        public static final int config_address_url = 2131428015;
        public static final int config_cart_info_url = 2131428022;
        public static final int config_healthency_detail = 2131428032;
        public static final int config_healthency_list = 2131428031;
        public static final int config_healthency_one = 2131428029;
        public static final int config_healthency_search = 2131428033;
        public static final int config_healthency_two = 2131428030;
        public static final int config_order_ship_url = 2131428021;
        /**
         * config_poolsize and poolsize are separate resources with different IDs. Reading one does not
         * give the other's value.
         */
        public static final int config_poolsize = 2131427838;
        public static final int config_store_search_url = 2131427953;
        public static final int config_user_url = 2131428014;
        public static final int confirm_install = 2131427843;
        public static final int confirm_install_hint = 2131427842;
        public static final int contents_contact = 2131427710;
        public static final int contents_email = 2131427711;
        public static final int contents_location = 2131427712;
        public static final int contents_phone = 2131427713;
        public static final int contents_sms = 2131427714;
        public static final int contents_text = 2131427715;
        public static final int coupon_desc_url = 2131427904;
        public static final int coupon_detail_title = 2131427627;
        public static final int coupon_hot = 2131427901;
        public static final int coupon_query = 2131427900;
        public static final int coupon_web_url = 2131427903;
        public static final int crude_detail = 2131427831;
        public static final int crude_html5 = 2131428040;
        public static final int crude_share_desc = 2131427865;
        public static final int crude_share_html5 = 2131427864;
        public static final int crudedrugs_one = 2131427925;
        public static final int crudedrugs_search = 2131427929;
        public static final int crudedrugs_two = 2131427926;
        public static final int daifu_share_desc = 2131427876;
        public static final int daifu_share_html5 = 2131427877;
        public static final int data_invalid = 2131427610;
        public static final int data_loading_tip = 2131427605;
        public static final int data_sending_tip = 2131427606;
        public static final int debug_version = 2131427957;
        public static final int default_coupon_desc = 2131427615;
        public static final int del_cart = 2131428023;
        public static final int del_favor_fail = 2131427614;
        public static final int del_favor_sucess = 2131427613;
        public static final int delivery_info = 2131427827;
        public static final int delivery_time = 2131428018;
        public static final int diet_one = 2131427932;
        public static final int diet_one1 = 2131427933;
        public static final int diet_search = 2131427938;
        public static final int diet_search1 = 2131427937;
        public static final int diet_three = 2131427936;
        public static final int diet_two = 2131427934;
        public static final int diet_two1 = 2131427935;
        public static final int doctor_consult_desc = 2131427835;
        public static final int emoticon = 2131427522;
        public static final int evaluation_notice = 2131427898;
        public static final int evaluation_title = 2131427890;
        public static final int exit_tip = 2131427564;
        public static final int eyesight_left_eye = 2131427888;
        public static final int eyesight_right_eye = 2131427889;
        public static final int eyesight_title = 2131427887;
        public static final int favor_state = 2131427600;
        public static final int favor_sync = 2131428060;
        public static final int feedback = 2131427570;
        public static final int feedback_advice_tip = 2131427656;
        public static final int feedback_email = 2131427956;
        public static final int feedback_tip = 2131427652;
        public static final int feedback_tip_fail = 2131427654;
        public static final int feedback_tip_suceess = 2131427653;
        public static final int feedback_url = 2131427955;
        public static final int feedback_user_tip = 2131427655;
        public static final int firstaid_result_tip = 2131427625;
        public static final int get_detail_by_id = 2131428062;
        public static final int get_health_profile = 2131428053;
        public static final int get_medical_comment_url = 2131427941;
        public static final int get_surgery = 2131428054;
        public static final int get_sync_favor = 2131428061;
        public static final int google_voice_download_url = 2131428065;
        public static final int hdf_by_yyid_df = 2131427946;
        public static final int hdf_df_by_coords = 2131427949;
        public static final int hdf_df_dq_list_by_jb = 2131427989;
        public static final int hdf_df_dq_list_by_ks = 2131427984;
        public static final int hdf_df_list_by_jb = 2131427978;
        public static final int hdf_df_list_by_ks = 2131427983;
        public static final int hdf_df_list_by_ksid = 2131427985;
        public static final int hdf_jb_desc_url = 2131427952;
        public static final int hdf_jb_first = 2131427974;
        public static final int hdf_jb_list = 2131427977;
        public static final int hdf_jb_search = 2131427979;
        public static final int hdf_jb_second = 2131427975;
        public static final int hdf_jb_third = 2131427976;
        public static final int hdf_ks_desc_url = 2131427951;
        public static final int hdf_ks_first = 2131427980;
        public static final int hdf_ks_first_by_yyid = 2131427986;
        public static final int hdf_ks_search_by_q = 2131427982;
        public static final int hdf_ks_second = 2131427981;
        public static final int hdf_ks_second_by_yyid = 2131427987;
        public static final int hdf_rc_ks = 2131427988;
        public static final int hdf_rc_ks_by_dq = 2131427990;
        public static final int hdf_yy_by_coords = 2131427948;
        public static final int hdf_yy_city = 2131427943;
        public static final int hdf_yy_desc_url = 2131427950;
        public static final int hdf_yy_list = 2131427944;
        public static final int hdf_yy_list_by_city = 2131427945;
        public static final int hdf_yy_province = 2131427942;
        public static final int hdf_yy_search = 2131427947;
        public static final int hdfhospital_share_desc = 2131427884;
        public static final int hdfhospital_share_html5 = 2131427885;
        public static final int health_by_id = 2131428009;
        public static final int health_care = 2131427834;
        public static final int health_detail = 2131427832;
        public static final int health_evaluate = 2131427833;
        public static final int health_one = 2131428006;
        public static final int health_seath = 2131428008;
        public static final int health_share_desc = 2131427879;
        public static final int health_share_html5 = 2131427878;
        public static final int health_two = 2131428007;
        public static final int healthEncy_share_desc = 2131427881;
        public static final int healthEncy_share_html5 = 2131427880;
        public static final int healthinfor_detail = 2131428052;
        public static final int healthinfor_first = 2131428050;
        public static final int healthinfor_search = 2131428051;
        public static final int hello = 2131427563;
        public static final int history_clear_text = 2131427716;
        public static final int history_email_title = 2131427717;
        public static final int history_send = 2131427718;
        public static final int history_title = 2131427719;
        public static final int home_menu_exit = 2131427572;
        public static final int home_menu_setting = 2131427571;
        public static final int home_tab1 = 2131427602;
        public static final int home_tab2 = 2131427603;
        public static final int hosption_doctor_html5 = 2131428038;
        public static final int hosption_html5 = 2131428037;
        public static final int hospital_city = 2131427916;
        public static final int hospital_class = 2131427918;
        public static final int hospital_province = 2131427915;
        public static final int hospital_search = 2131427920;
        public static final int hospital_search_tip = 2131427622;
        public static final int index_search_url = 2131428063;
        public static final int jijiu_html5 = 2131428042;
        public static final int jijiu_list = 2131427909;
        public static final int jijiu_one_class = 2131427906;
        public static final int jijiu_search = 2131427910;
        public static final int jijiu_share_desc = 2131427867;
        public static final int jijiu_share_html5 = 2131427866;
        public static final int jijiu_two_class = 2131427908;
        public static final int law_state = 2131427631;
        public static final int locating = 2131427524;
        public static final int location_notfound = 2131427604;
        public static final int locationsetting_open_tip = 2131427591;
        public static final int locationsetting_tip1 = 2131427592;
        public static final int locationsetting_tip2 = 2131427593;
        public static final int locationsetting_tip3 = 2131427594;
        public static final int sydedex_apikey = 2131427958;
        public static final int medical_care_class = 2131427922;
        public static final int medical_care_group = 2131427923;
        public static final int medical_care_search = 2131427924;
        public static final int medical_check = 2131428044;
        public static final int medical_check_search = 2131428045;
        public static final int medical_make_med = 2131427830;
        public static final int medical_pic_url = 2131427939;
        public static final int medical_share_desc = 2131427863;
        public static final int medical_share_html5 = 2131427862;
        public static final int medical_user_infor = 2131427829;
        public static final int medicalcheck_share_desc = 2131427883;
        public static final int medicalcheck_share_html5 = 2131427882;
        public static final int medicinal_detail_html5 = 2131428035;
        public static final int menu_about = 2131427720;
        public static final int menu_back = 2131427553;
        public static final int menu_class = 2131427818;
        public static final int menu_help = 2131427721;
        public static final int menu_history = 2131427722;
        public static final int menu_home = 2131427817;
        public static final int menu_hospital_daifu = 2131427814;
        public static final int menu_hospital_desc = 2131427812;
        public static final int menu_hospital_keshi = 2131427813;
        public static final int menu_hospital_summarize = 2131427811;
        public static final int menu_medical_comments = 2131427810;
        public static final int menu_medical_desc = 2131427808;
        public static final int menu_medical_price = 2131427809;
        public static final int menu_medical_summarize = 2131427807;
        public static final int menu_mymed = 2131427820;
        public static final int menu_next = 2131427555;
        public static final int menu_order_payments = 2131427557;
        public static final int menu_previous = 2131427554;
        public static final int menu_route = 2131427556;
        public static final int menu_settings = 2131427399;
        public static final int menu_share = 2131427377;
        public static final int menu_shopcar = 2131427819;
        public static final int modify_cart_quantity = 2131428024;
        public static final int msg_about = 2131427723;
        public static final int msg_buggy = 2131427724;
        public static final int msg_bulk_mode_scanned = 2131427725;
        public static final int msg_camera_framework_bug = 2131427726;
        public static final int msg_default_contents = 2131427727;
        public static final int msg_default_format = 2131427728;
        public static final int msg_default_meta = 2131427729;
        public static final int msg_default_mms_subject = 2131427730;
        public static final int msg_default_status = 2131427731;
        public static final int msg_default_time = 2131427732;
        public static final int msg_default_type = 2131427733;
        public static final int msg_encode_barcode_failed = 2131427734;
        public static final int msg_encode_contents_failed = 2131427735;
        public static final int msg_google_books = 2131427736;
        public static final int msg_google_product = 2131427737;
        public static final int msg_google_shopper_missing = 2131427738;
        public static final int msg_install_google_shopper = 2131427739;
        public static final int msg_intent_failed = 2131427740;
        public static final int msg_loading_apps = 2131427741;
        public static final int msg_not_our_results = 2131427742;
        public static final int msg_redirect = 2131427743;
        public static final int msg_sbc_book_not_searchable = 2131427744;
        public static final int msg_sbc_failed = 2131427745;
        public static final int msg_sbc_no_page_returned = 2131427746;
        public static final int msg_sbc_page = 2131427747;
        public static final int msg_sbc_searching_book = 2131427748;
        public static final int msg_sbc_snippet_unavailable = 2131427749;
        public static final int msg_sbc_unknown_page = 2131427750;
        public static final int msg_share_explanation = 2131427751;
        public static final int msg_share_subject_line = 2131427752;
        public static final int msg_share_text = 2131427753;
        public static final int msg_sure = 2131427754;
        public static final int msg_unmount_usb = 2131427755;
        public static final int neednotprint_tip = 2131427633;
        public static final int needprint_tip = 2131427632;
        public static final int no_check_result = 2131427892;
        public static final int no_favor_tip = 2131427616;
        public static final int no_jjfavor_tip = 2131427620;
        public static final int no_ybfavor_tip = 2131427619;
        public static final int no_ycfavor_tip = 2131427617;
        public static final int no_yjfavor_tip = 2131427618;
        public static final int noappfound_tip = 2131427636;
        public static final int nocoordinfo_tip = 2131427635;
        public static final int nofavor_state = 2131427601;
        public static final int nonetupdate_tip = 2131427596;
        public static final int nonetword_around_tip = 2131427597;
        public static final int nonetword_tip = 2131427595;
        public static final int norequestdata_tip = 2131427854;
        public static final int nosearchdata_tip = 2131427855;
        public static final int notelinfo_tip = 2131427634;
        public static final int order_add = 2131428026;
        public static final int order_cancel = 2131428017;
        public static final int order_count = 2131428028;
        public static final int order_detail = 2131427826;
        public static final int order_goods = 2131427825;
        public static final int order_info = 2131428016;
        public static final int order_query = 2131428027;
        public static final int order_ship_stone_id = 2131428025;
        public static final int other_login = 2131427963;
        public static final int permission_share = 2131427756;
        public static final int permission_share_desc = 2131427757;
        public static final int permission_wifi = 2131427758;
        public static final int permission_wifi_desc = 2131427759;
        public static final int pharmacy_html5_url = 2131427860;
        public static final int pharmacy_share_desc = 2131427859;
        public static final int physicaltest_result_tip = 2131427626;
        public static final int poolsize = 2131427899;
        public static final int post_message_url = 2131427962;
        public static final int preferences_actions_title = 2131427760;
        public static final int preferences_bulk_mode_summary = 2131427761;
        public static final int preferences_bulk_mode_title = 2131427762;
        public static final int preferences_copy_to_clipboard_title = 2131427763;
        public static final int preferences_custom_product_search_summary = 2131427764;
        public static final int preferences_custom_product_search_title = 2131427765;
        public static final int preferences_decode_1D_title = 2131427766;
        public static final int preferences_decode_Data_Matrix_title = 2131427767;
        public static final int preferences_decode_QR_title = 2131427768;
        public static final int preferences_front_light_summary = 2131427769;
        public static final int preferences_front_light_title = 2131427770;
        public static final int preferences_general_title = 2131427771;
        public static final int preferences_name = 2131427772;
        public static final int preferences_play_beep_title = 2131427773;
        public static final int preferences_remember_duplicates_summary = 2131427774;
        public static final int preferences_remember_duplicates_title = 2131427775;
        public static final int preferences_result_title = 2131427776;
        public static final int preferences_reverse_image_summary = 2131427777;
        public static final int preferences_reverse_image_title = 2131427778;
        public static final int preferences_scanning_title = 2131427779;
        public static final int preferences_search_country = 2131427780;
        public static final int preferences_supplemental_summary = 2131427781;
        public static final int preferences_supplemental_title = 2131427782;
        public static final int preferences_vibrate_title = 2131427783;
        public static final int province_prompt = 2131427815;
        public static final int pull_phone_rule_url = 2131427561;
        public static final int pull_splashscreen_image_url = 2131427562;
        public static final int pull_version_check_url = 2131427560;
        public static final int public_medical_comment_url = 2131427940;
        public static final int query_barcode = 2131427931;
        public static final int recommed_android_des = 2131427658;
        public static final int recommed_android_title = 2131427657;
        public static final int recommed_college_des = 2131427664;
        public static final int recommed_college_title = 2131427663;
        public static final int recommed_coupon_des = 2131427662;
        public static final int recommed_coupon_title = 2131427661;
        public static final int recommed_festival_des = 2131427666;
        public static final int recommed_festival_title = 2131427665;
        public static final int recommed_huazhuang_des = 2131427670;
        public static final int recommed_huazhuang_title = 2131427669;
        public static final int recommed_luyou_des = 2131427672;
        public static final int recommed_luyou_title = 2131427671;
        public static final int recommed_shop_des = 2131427660;
        public static final int recommed_shop_title = 2131427659;
        public static final int recommed_youyi_des = 2131427668;
        public static final int recommed_youyi_title = 2131427667;
        public static final int reg_baseurl = 2131427961;
        public static final int registration_daif = 2131428047;
        public static final int registration_ks = 2131428046;
        public static final int registration_need = 2131428048;
        public static final int registration_search = 2131428049;
        public static final int relative_keyword = 2131428066;
        public static final int remote_call_failed = 2131427847;
        public static final int result_address_book = 2131427784;
        public static final int result_calendar = 2131427785;
        public static final int result_email_address = 2131427786;
        public static final int result_geo = 2131427787;
        public static final int result_isbn = 2131427788;
        public static final int result_product = 2131427789;
        public static final int result_sms = 2131427790;
        public static final int result_tel = 2131427791;
        public static final int result_text = 2131427792;
        public static final int result_uri = 2131427793;
        public static final int result_wifi = 2131427794;
        public static final int rule_list = 2131428034;
        public static final int sbc_name = 2131427795;
        public static final int search_result_tip = 2131427624;
        public static final int search_tip = 2131427623;
        public static final int search_url_doctor = 2131428064;
        public static final int select_item = 2131427837;
        public static final int selfcheck_detail_html5 = 2131428036;
        public static final int seller_info = 2131427828;
        public static final int setting_auto_loadmore = 2131427576;
        public static final int setting_auto_loadmore_tip_off = 2131427578;
        public static final int setting_auto_loadmore_tip_on = 2131427577;
        public static final int setting_auto_version_check = 2131427573;
        public static final int setting_auto_version_check_tip_off = 2131427575;
        public static final int setting_auto_version_check_tip_on = 2131427574;
        public static final int setting_clean_search_history = 2131427587;
        public static final int setting_clean_search_history_tip_off = 2131427586;
        public static final int setting_clean_search_history_tip_on = 2131427585;
        public static final int setting_double_click_exit_app = 2131427588;
        public static final int setting_double_click_exit_app_tip_off = 2131427590;
        public static final int setting_double_click_exit_app_tip_on = 2131427589;
        public static final int setting_list_pic = 2131427579;
        public static final int setting_list_pic_tip_off = 2131427581;
        public static final int setting_list_pic_tip_on = 2131427580;
        public static final int setting_load_detail_image = 2131427582;
        public static final int setting_load_detail_image_tip_off = 2131427584;
        public static final int setting_load_detail_image_tip_on = 2131427583;
        public static final int share_fail_tip = 2131427857;
        public static final int share_name = 2131427358;
        public static final int share_repeat_tip = 2131427858;
        public static final int share_success_tip = 2131427856;
        public static final int share_to = 2131427523;
        public static final int shop_comment_post_url = 2131427964;
        public static final int spinner_prompt = 2131427607;
        public static final int store_invoice = 2131428019;
        public static final int suggest_content = 2131427893;
        public static final int symptom_about = 2131427822;
        public static final int symptom_bw_one = 2131427994;
        public static final int symptom_bw_three = 2131427996;
        public static final int symptom_bw_two = 2131427995;
        public static final int symptom_by_id = 2131428004;
        public static final int symptom_check = 2131427823;
        public static final int symptom_common_id = 2131427999;
        public static final int symptom_common_one = 2131427997;
        public static final int symptom_common_two = 2131427998;
        public static final int symptom_evaluate = 2131427824;
        public static final int symptom_gaishu = 2131427821;
        public static final int symptom_html5 = 2131428039;
        public static final int symptom_img = 2131428005;
        public static final int symptom_ks_one = 2131427992;
        public static final int symptom_ks_three = 2131428001;
        public static final int symptom_ks_two = 2131427993;
        public static final int symptom_search = 2131428002;
        public static final int symptom_search_chart = 2131428003;
        public static final int symptom_share_desc = 2131427861;
        public static final int symptom_zm_one = 2131427991;
        public static final int symptom_zm_two = 2131428000;
        public static final int tip_cartadd_fail = 2131427841;
        public static final int tip_cartadd_success = 2131427840;
        public static final int tip_comment_post_fail = 2131427678;
        public static final int tip_comment_post_login = 2131427673;
        public static final int tip_comment_post_something = 2131427675;
        public static final int tip_comment_post_success = 2131427677;
        public static final int tip_data_load_fail = 2131427804;
        public static final int tip_data_loading = 2131427802;
        public static final int tip_data_loadmore = 2131427839;
        public static final int tip_data_nomore = 2131427801;
        public static final int tip_data_sending = 2131427676;
        public static final int tip_image_load_fail = 2131427803;
        public static final int tip_invalid_shopid = 2131427679;
        public static final int tip_notice = 2131427485;
        public static final int tip_wait = 2131427674;
        public static final int title_about = 2131427796;
        public static final int title_weiboshare = 2131427637;
        public static final int topic = 2131427521;
        public static final int umeng_share_locating_error = 2131427526;
        public static final int umeng_share_nickname_uninit = 2131427525;
        public static final int umeng_share_oauth_linkserver = 2131427515;
        public static final int umeng_share_others = 2131427532;
        public static final int umeng_share_renr = 2131427529;
        public static final int umeng_share_send_failure_alert = 2131427527;
        public static final int umeng_share_shareto_others = 2131427528;
        public static final int umeng_share_shareto_renr = 2131427498;
        public static final int umeng_share_shareto_sina = 2131427499;
        public static final int umeng_share_shareto_tenc = 2131427500;
        public static final int umeng_share_shareto_top = 2131427497;
        public static final int umeng_share_sina = 2131427530;
        public static final int umeng_share_snsservice_linkServer = 2131427516;
        public static final int umeng_share_snsservice_noNetwork = 2131427519;
        public static final int umeng_share_snsservice_oauthFailed = 2131427518;
        public static final int umeng_share_snsservice_oauthSuccessed = 2131427517;
        public static final int umeng_share_tenc = 2131427531;
        public static final int umeng_share_update_appBlocked = 2131427514;
        public static final int umeng_share_update_contentEmpty = 2131427504;
        public static final int umeng_share_update_edittext_hint = 2131427501;
        public static final int umeng_share_update_extendsSendLimit = 2131427512;
        public static final int umeng_share_update_fileNotExist = 2131427509;
        public static final int umeng_share_update_fileToLarge = 2131427508;
        public static final int umeng_share_update_imgLoadFailed = 2131427503;
        public static final int umeng_share_update_msgLengthExtendsLimit = 2131427510;
        public static final int umeng_share_update_networkUnavailable = 2131427511;
        public static final int umeng_share_update_repeated = 2131427507;
        public static final int umeng_share_update_send = 2131427502;
        public static final int umeng_share_update_uidNotExist = 2131427513;
        public static final int umeng_share_update_uneditTopic = 2131427505;
        public static final int umeng_share_update_updated = 2131427506;
        public static final int update_health_profile = 2131428055;
        public static final int update_surgery = 2131428056;
        public static final int user_login_url = 2131427959;
        public static final int user_opt = 2131427568;
        public static final int user_opt_login = 2131427567;
        public static final int user_opt_logout = 2131427566;
        public static final int user_opt_logout_tip = 2131427565;
        public static final int user_register_url = 2131427960;
        public static final int username_input_tip = 2131427598;
        public static final int userpass_input_tip = 2131427599;
        public static final int version_check = 2131427902;
        public static final int waring_content = 2131427897;
        public static final int weibo_key = 2131427972;
        public static final int weibo_secret = 2131427973;
        public static final int weiboshare_fail_tip = 2131427639;
        public static final int weiboshare_success_tip = 2131427638;
        public static final int wifi_changing_network = 2131427797;
        public static final int wifi_ssid_label = 2131427798;
        public static final int wifi_type_label = 2131427799;
        public static final int yangsheng_html5 = 2131428043;
        public static final int yangsheng_share_desc = 2131427869;
        public static final int yangsheng_share_html5 = 2131427868;
        public static final int yaodian_around = 2131427913;
        public static final int yaodian_class_medicinal = 2131427911;
        public static final int yaodian_comments = 2131427921;
        public static final int yaodian_one_class = 2131427905;
        public static final int yaodian_pharmacy = 2131427914;
        public static final int yaodian_search = 2131427912;
        public static final int yaodian_two_class = 2131427907;
        public static final int yaoping_share_desc = 2131427874;
        public static final int yaoping_share_html5 = 2131427875;
        /**
         * Every value is unique within this class, and the highest is 2131428066, which is 0x7F0B02E2,
         * entry 738. If code compares or switches on these IDs, it must use the field names and not
         * the literal numbers, since the numbers are only fixed for this build.
         */
        public static final int zxing_url = 2131427800;
    }
    /**
     * Style resource IDs generated by the Android build tools. The values are assigned by the resource
     * table and must not be edited by hand. The fields are sorted by name, not by ID, so the order
     * here says nothing about the order of the styles in the resource files.
     */
    public static final class style {
        public static final int CartInfoTextStyle = 2131492912;
        /**
         * Animation style for a popup window, passed as a style resource rather than an animation
         * resource.
         */
        public static final int InfoPopAnimation = 2131492895;
        public static final int NormalTextStyle = 2131492869;
        public static final int NormalTextStyleRed = 2131492873;
        public static final int NormalTextStyleWhite = 2131492868;
        public static final int PriceTextStyleRed = 2131492867;
        public static final int SmallTextStyle = 2131492872;
        public static final int TabTextStyle = 2131492870;
        public static final int TabTextStyleBlack = 2131492871;
        /**
         * Names with an underscore come from dotted style names in XML, for example
         * TextAppearance.Large, which inherit from the parent style TextAppearance.
         */
        public static final int TextAppearance = 2131492902;
        public static final int TextAppearance_Large = 2131492903;
        public static final int TextAppearance_Medium = 2131492904;
        public static final int TextAppearance_Separator = 2131492906;
        public static final int TextAppearance_Small = 2131492905;
        public static final int Theme_IOSched = 2131492896;
        public static final int TitleStyle = 2131492865;
        public static final int TitleStyleRed = 2131492866;
        public static final int YaoDianDialog = 2131492901;
        public static final int YdExList = 2131492914;
        public static final int YdList = 2131492900;
        public static final int comm_ac_textview = 2131492899;
        public static final int comm_btn = 2131492892;
        public static final int comm_edittext = 2131492893;
        public static final int commentRatingBar = 2131492864;
        public static final int detail_item_content_txt = 2131492908;
        public static final int detail_item_title_txt = 2131492907;
        public static final int detail_tab_item_content_txt = 2131492910;
        public static final int detail_tab_item_line_set = 2131492911;
        public static final int detail_tab_item_title_txt = 2131492909;
        public static final int mypopwindow_anim_style = 2131492913;
        public static final int select_btn = 2131492915;
        public static final int umeng_share_update_bottom_btn_style = 2131492897;
    }
    /**
     * Attribute indices for custom views, generated by the Android build tools. Each int array lists
     * the attribute resource IDs that a view passes to obtainStyledAttributes. Each index constant is
     * a position in that array, not an attribute ID. So PageIndicator_gravity = 4 reads element 4 of
     * the returned TypedArray.
     */
    public static final class styleable {
        public static final int PageIndicator_activeDot = 1;
        public static final int PageIndicator_defaultPage = 7;
        public static final int PageIndicator_dotCount = 0;
        public static final int PageIndicator_dotDrawable = 2;
        public static final int PageIndicator_dotSpacing = 3;
        public static final int PageIndicator_dotType = 5;
        public static final int PageIndicator_gravity = 4;
        public static final int PageIndicator_indicatorGap = 11;
        public static final int PageIndicator_indicatorNor = 9;
        public static final int PageIndicator_indicatorSel = 8;
        public static final int PageIndicator_indicatorSize = 10;
        public static final int[] PageIndicator;
        public static final int PageIndicator_pageCount = 6;
        public static final int TabLayout_inAnimation = 0;
        public static final int TabLayout_outAnimation = 1;
        public static final int[] TabLayout;
        public static final int TitledView_indicatorLeft = 2;
        public static final int TitledView_indicatorRight = 3;
        public static final int TitledView_subtitleColor = 1;
        public static final int TitledView_titleColor = 0;
        public static final int[] TitledView;
        /**
         * The index constants range from 0 to the array length minus one. An index past the array
         * length would make a TypedArray lookup fail.
         */
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] ViewFlow;
        /**
         * This array is empty, so reading styled attributes for it returns no values.
         */
        public static final int ViewfinderView[];
        public static final int autonavimapview_userAgent = 0;
        public static final int[] autonavimapview;
        public static final int[] gridview;
        public static final int gridview_textColor = 0;
        public static final int gridview_textSize = 1;

        static {
            ViewFlow = new int[]{2130772016, 2130772074};
            TabLayout = new int[]{2130772017, 2130772018, 2130772075, 2130772076};
            TitledView = new int[]{2130772019, 2130772020, 2130772021, 2130772022, 2130772077, 2130772078, 2130772079, 2130772080};
            gridview = new int[]{2130772030, 2130772031, 2130772088, 2130772089};
            autonavimapview = new int[]{2130772029, 2130772087};
            ViewfinderView = new int[0];
            PageIndicator = new int[]{2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086};
        }
    }
}
