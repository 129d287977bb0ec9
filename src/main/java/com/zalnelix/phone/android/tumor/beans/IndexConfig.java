/*
 * Keeps home screen settings in static fields that the whole process shares. init reads the
 * display metrics once, resets the page counters and rebuilds menuNameImgid. That map links each
 * of the nine menuNames strings to a drawable resource id, and it stays null until init first
 * runs. ret is an ascending bubble sort that works in place.
 */
package com.zalnelix.phone.android.tumor.beans;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.HashMap;
import com.zalnelix.phone.android.tumor.R;

/** 
 *功能描述：首页配置类
 *  比如 屏幕大小 ，各个项目的menu数量，等与首页有关的配置。
 */
public class IndexConfig {
    
    /**
     * No method in this class reads or writes this flag.
     */
    public static boolean isMove = false;
    
    public static boolean isChangingPage = false;
    
    public static boolean isDelDark = false;
    
    /**
     * Zero means not yet measured; init reads the display again while any of the three metrics is
     * still zero.
     */
    public static int screenHeight = 0;
    
    public static int screenWidth = 0;
    
    public static float screenDensity = 0f;
    
    /**
     * Nine labels, each also a key in menuNameImgid; a new label needs a matching put in initData.
     */
    public static String[] menuNames = { "\u533b\u5b66\u65b0\u95fb", "\u6cbb\u7597\u65b9\u6848",
                                        "\u5e38\u7528\u836f\u54c1", "\u5e38\u7528\u8d44\u6599",
                                        "\u533b\u751f\u533b\u9662", "\u610f\u89c1\u53cd\u9988",
                                        "\u6211\u7684\u6536\u85cf", "\u89c6\u9891",
                                        "\u66f4\u591a" };
    
    // 菜单名字 -> 图标资源id
    public static HashMap menuNameImgid;
    
    public static int curentPage = 0;
    
    public static int countPages = 0;
    
    public static int removeItem = 0;
                                      
    /**
     * Empties the map but keeps the object; does nothing before the first init, while the map is
     * null.
     */
    public static void clearData() {
        if (menuNameImgid != null) {
            menuNameImgid.clear();
        }
    }
    
    public static void init(Activity ac) {
        // ac is used only on this branch, so once all three metrics are set it is never touched.
        if (screenDensity == 0.0f || screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ac.getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            screenDensity = dm.density;
            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;
        }
        // The counters and the map are reset on every call, even when the metrics are kept.
        curentPage = 0;
        countPages = 0;
        initData();
    }
    
    private static void initData() {
        // A new map replaces the old one instead of reusing it.
        menuNameImgid = new HashMap();
        menuNameImgid.put("\u533b\u5b66\u65b0\u95fb", R.drawable.medical_news);
        menuNameImgid.put("\u6cbb\u7597\u65b9\u6848", R.drawable.therapeutic_schedule);
        menuNameImgid.put("\u5e38\u7528\u836f\u54c1", R.drawable.common_medicines);
        menuNameImgid.put("\u5e38\u7528\u8d44\u6599", R.drawable.common_data);
        menuNameImgid.put("\u533b\u751f\u533b\u9662", R.drawable.hospital_doctor);
        menuNameImgid.put("\u610f\u89c1\u53cd\u9988", R.drawable.common_fankui);
        menuNameImgid.put("\u6211\u7684\u6536\u85cf", R.drawable.my_index_selector);
        menuNameImgid.put("\u89c6\u9891", R.drawable.video_selector);
        menuNameImgid.put("\u66f4\u591a", R.drawable.more_selector);
    }
    
    // 冒泡排序，升序
    public int[] ret(int[] array) {
        int n = array.length;
        // Each pass moves the largest remaining value to index pass; for example {3,1,2} becomes
        // {1,2,3} on the first pass.
        for (int pass = n - 1; pass >= 0; pass--) {
            for (int i = 0; i <= pass - 1; i++) {
                if (array[i] > array[i + 1]) {
                    // SWAP THE ELEMENTS IN ARRAY
                    int temp = array[i];
                    array[i] = array[i + 1];
                    array[i + 1] = temp;
                }
            }
        }
        // The same array comes back, now sorted; an empty array skips both loops.
        return array;
    }
}
