package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Dimension resource IDs in the 0x7f08 type range; the pixel size comes from the resources at run
 * time and varies with screen density.
 */
public final class R$dimen {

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
