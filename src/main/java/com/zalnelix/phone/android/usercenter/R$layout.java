package com.zalnelix.phone.android.usercenter;

/**
 * @description Layout资源索引
 * 
 */
public final class R$layout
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

    public R$layout()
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
