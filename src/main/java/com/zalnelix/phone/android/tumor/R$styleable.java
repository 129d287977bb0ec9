package com.zalnelix.phone.android.tumor;

/**
 * Attribute id arrays handed to obtainStyledAttributes; each companion constant below is an index
 * into its array, so reordering an array breaks every index that points into it.
 */
public final class R$styleable {
    /**
     * Unprefixed and "tn" prefixed attributes share this one array; for example tnpageCount is
     * index 12 and reads the thirteenth id.
     */
    public static final int[] PageIndicator = { 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086 };
    public static final int[] TabLayout = { 2130772017, 2130772018, 2130772075, 2130772076 };
    public static final int[] TitledView = { 2130772019, 2130772020, 2130772021, 2130772022, 2130772077, 2130772078, 2130772079, 2130772080 };
    public static final int[] ViewFlow = { 2130772016, 2130772074 };
    /**
     * An empty array, so obtaining attributes with it yields nothing to read.
     */
    public static final int[] ViewfinderView = new int[0];
    public static final int[] ZhufuTitledView = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973 };
    public static final int[] autonavimapview = { 2130772029, 2130772087 };
    public static final int[] gridview = { 2130772030, 2130772031, 2130772088, 2130772089 };
    public static final int[] tnPageIndicator = { 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073 };
    /**
     * Indexes are not in declaration order; activeDot is 1 while dotCount is 0, so go by the
     * value, not the position of the line.
     */
    public static final int PageIndicator_activeDot = 1;
    public static final int PageIndicator_defaultPage = 7;
    public static final int PageIndicator_dotCount = 0;
    public static final int PageIndicator_dotDrawable = 2;
    public static final int PageIndicator_dotSpacing = 3;
    public static final int PageIndicator_dotType = 5;
    public static final int PageIndicator_gravity = 4;
    public static final int PageIndicator_indicatorGap = 11;
    public static final int PageIndicator_indicatorNor = 9;
    public static final int PageIndicator_indicatorSel = 8;
    public static final int PageIndicator_indicatorSize = 10;
    public static final int PageIndicator_pageCount = 6;
    public static final int PageIndicator_tndefaultPage = 13;
    public static final int PageIndicator_tnindicatorGap = 17;
    public static final int PageIndicator_tnindicatorNor = 15;
    public static final int PageIndicator_tnindicatorSel = 14;
    public static final int PageIndicator_tnindicatorSize = 16;
    public static final int PageIndicator_tnpageCount = 12;
    public static final int TabLayout_inAnimation = 0;
    public static final int TabLayout_outAnimation = 1;
    public static final int TabLayout_tninAnimation = 2;
    public static final int TabLayout_tnoutAnimation = 3;
    public static final int TitledView_indicatorLeft = 2;
    public static final int TitledView_indicatorRight = 3;
    public static final int TitledView_subtitleColor = 1;
    public static final int TitledView_titleColor = 0;
    public static final int TitledView_tnindicatorLeft = 6;
    public static final int TitledView_tnindicatorRight = 7;
    public static final int TitledView_tnsubtitleColor = 5;
    public static final int TitledView_tntitleColor = 4;
    /**
     * The tn variant sits at index 1, right after the plain one at 0.
     */
    public static final int ViewFlow_sidebuffer = 0;
    public static final int ViewFlow_tnsidebuffer = 1;
    public static final int ZhufuTitledView_zhufu_indicatorLeft = 4;
    public static final int ZhufuTitledView_zhufu_indicatorRight = 5;
    public static final int ZhufuTitledView_zhufu_subtitle = 2;
    public static final int ZhufuTitledView_zhufu_subtitleColor = 3;
    public static final int ZhufuTitledView_zhufu_title = 0;
    public static final int ZhufuTitledView_zhufu_titleColor = 1;
    public static final int autonavimapview_tnuserAgent = 1;
    public static final int autonavimapview_userAgent = 0;
    public static final int gridview_textColor = 0;
    public static final int gridview_textSize = 1;
    public static final int gridview_tntextColor = 2;
    public static final int gridview_tntextSize = 3;
    public static final int tnPageIndicator_tnactiveDot = 1;
    public static final int tnPageIndicator_tndotCount = 0;
    public static final int tnPageIndicator_tndotDrawable = 2;
    public static final int tnPageIndicator_tndotSpacing = 3;
    public static final int tnPageIndicator_tndotType = 5;
    public static final int tnPageIndicator_tngravity = 4;
}
