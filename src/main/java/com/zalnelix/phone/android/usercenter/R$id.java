package com.zalnelix.phone.android.usercenter;

/**
 * View id resources use type byte 0x0A. For example, camera_button 2131361796 is 0x7F0A0004.
 * findViewById with an id absent from the inflated layout returns null.
 */
public final class R$id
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

  public R$id()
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
