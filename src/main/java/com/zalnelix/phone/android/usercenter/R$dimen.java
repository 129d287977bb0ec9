package com.zalnelix.phone.android.usercenter;

/**
 * @description app规范的尺寸常量
 * 
 */
public final class R$dimen 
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
