package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Color resource IDs in the 0x7f07 type range; gaps in the numbering are IDs used by entries not
 * listed in this class.
 */
public final class R$color {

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
