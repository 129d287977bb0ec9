package com.zalnelix.phone.android.usercenter;

/**
 * @description Drawable资源索引
 * 
 */
public final class R$drawable 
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

	public R$drawable()
	{
	}
}
