package com.zalnelix.phone.android.tumor;

/**
 * Style IDs use type 0x0c. The fields here are listed by name, but their entry indices are not in
 * that order. AppTheme is 0x22, while commentRatingBar holds 0x00. Each ID must still be unique
 * across the 54 styles, with indices 0x00 to 0x35.
 */
public final class R$style {
    public static final int AppTheme=0x7f0c0022;
    public static final int CartInfoTextStyle=0x7f0c0030;
    public static final int FULL_SCREEN=0x7f0c0035;
    public static final int InfoPopAnimation=0x7f0c001f;
    public static final int NormalTextStyle=0x7f0c0005;
    public static final int NormalTextStyleRed=0x7f0c0009;
    public static final int NormalTextStyleWhite=0x7f0c0004;
    public static final int PriceTextStyleRed=0x7f0c0003;
    public static final int SmallTextStyle=0x7f0c0008;
    public static final int TabTextStyle=0x7f0c0006;
    public static final int TabTextStyleBlack=0x7f0c0007;
    public static final int TextAppearance=0x7f0c0026;
    /**
     * A dotted style name such as TextAppearance.Large becomes an underscore in the field name.
     * This field refers to that resource, not to a separate one.
     */
    public static final int TextAppearance_Large=0x7f0c0027;
    public static final int TextAppearance_Medium=0x7f0c0028;
    public static final int TextAppearance_Separator=0x7f0c002a;
    public static final int TextAppearance_Small=0x7f0c0029;
    public static final int TextViewCardUserNameStyle=0x7f0c001e;
    public static final int Theme_CustomDialog=0x7f0c000a;
    public static final int Theme_IOSched=0x7f0c0020;
    public static final int TitleStyle=0x7f0c0001;
    public static final int TitleStyleRed=0x7f0c0002;
    public static final int YaoDianDialog=0x7f0c0025;
    public static final int YdExList=0x7f0c0032;
    public static final int YdList=0x7f0c0024;
    public static final int bottom_toolbar_style=0x7f0c0014;
    public static final int chat_content=0x7f0c0012;
    public static final int chat_portrait_mask=0x7f0c000f;
    public static final int chat_time=0x7f0c0013;
    public static final int comm_ac_textview=0x7f0c0023;
    public static final int comm_btn=0x7f0c001c;
    public static final int comm_btn_share=0x7f0c001b;
    public static final int comm_edittext=0x7f0c001d;
    public static final int commentRatingBar=0x7f0c0000;
    public static final int detail_btn_left=0x7f0c0015;
    public static final int detail_btn_middle=0x7f0c0016;
    public static final int detail_btn_right=0x7f0c0017;
    public static final int detail_item_content_txt=0x7f0c002c;
    public static final int detail_item_title_txt=0x7f0c002b;
    public static final int detail_tab_item_content_txt=0x7f0c002e;
    public static final int detail_tab_item_line_set=0x7f0c002f;
    public static final int detail_tab_item_title_txt=0x7f0c002d;
    /**
     * The same name also exists in R$layout with a different type byte. The two IDs differ, and
     * passing one where the other type is expected resolves to the wrong resource.
     */
    public static final int dialog_voice_recording=0x7f0c001a;
    public static final int main_tab_bottom=0x7f0c000b;
    public static final int mypopwindow_anim_style=0x7f0c0031;
    public static final int search_radiobutton_share=0x7f0c0018;
    public static final int search_radiobutton_user=0x7f0c0019;
    public static final int select_btn=0x7f0c0033;
    public static final int small_portrait=0x7f0c0010;
    public static final int small_portrait_mask=0x7f0c0011;
    public static final int sys_set_preacitivity=0x7f0c0034;
    public static final int umeng_share_update_bottom_btn_style=0x7f0c0021;
    public static final int userinfo_panel_textview_count=0x7f0c000d;
    public static final int userinfo_panel_textview_title=0x7f0c000c;
    public static final int userinfo_square_cell=0x7f0c000e;
}
