package com.zalnelix.phone.android.usercenter;

/**
 * @description app的全局样式定义
 * 
 */
public final class R$style {

    public static final int NormalTextStyle = 2131492869;
    public static final int comm_btn = 2131492892;
    public static final int comm_edittext = 2131492893;

    public static final int comm_ac_textview = 2131492899;
    /**
     * AppTheme is numbered before comm_ac_textview despite its position in this list. Declaration
     * order here has no effect; only the values matter.
     */
    public static final int AppTheme = 2131492898;
	public static final int YdList = 2131492900;
    public static final int YaoDianDialog = 2131492901;

}
