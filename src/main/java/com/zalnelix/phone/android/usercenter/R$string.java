package com.zalnelix.phone.android.usercenter;

/**
 * @description 字符串资源索引
 * 
 */
public final class R$string {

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
