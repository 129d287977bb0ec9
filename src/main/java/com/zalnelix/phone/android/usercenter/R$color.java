package com.zalnelix.phone.android.usercenter;

/**
 * Color resource ids use type byte 0x07. For example, BgColor 2131165267 is 0x7F070053.
 */
public final class R$color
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

  public R$color()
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
