/*
 * Launch screen that shows a random background and the installed version name, and starts or stops
 * the push service according to GlobalUtil's notification setting. It also records a startup event
 * through StartupHook and then starts WelcomeCheckTask. Separately, it can store and read a
 * "news_count" string preference. The Back key is ignored while the screen is shown.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.StartupHook;
import com.zalnelix.phone.android.analysis.service.zhongliu.ServiceManager;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.Random;

public class Welcome extends Activity {
    /**
     * Opened in onCreate on the private "tumor_first_start" preferences file.
     */
    private SharedPreferences preferences;
    private RelativeLayout backgroundLayout = null;
    /**
     * Holds the value last read by loadNewsCount.
     */
    String newsCount = null;
    String secondaryText = null;
    String tertiaryText = null;
    TumorApiClient configManager = null;
    
    public void setRandomBackground(){
        backgroundLayout = (RelativeLayout)findViewById(R.id.welcome_layout);
        Random random=new Random();
        double value=0.0;
        // Math.random() is in [0, 1), so scaling by 5 and truncating gives 0 to 4. For example,
        // 0.73 × 5 = 3.65 becomes 3, which selects welcome_bg4.
        value=Math.random()*5; 
        int background_index = (int) value;
        if(background_index==0){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg1);
        }
        else if(background_index==1){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg2);
        }
        else if(background_index==2){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg3);
        }
        else if(background_index==3){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg4);
        }
        else if(background_index==4){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg5);
        }
        else if(background_index==5){
            backgroundLayout.setBackgroundResource(R.drawable.welcome_bg6);
        }
        
    }
    
    /**
     * Writes to the app's default shared preferences. commit() writes synchronously, so the value
     * is stored before the method returns.
     */
    public void saveNewsCount(String count) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("news_count", count);

        prefsEditor.commit();
    }
    
    public String loadNewsCount() {

        // Passes "" as the fallback when the key has no value, and caches the result in newsCount.
        newsCount = PreferenceUtil.getStringPref(this, "news_count", "");
        return newsCount;
    }
    
    /**
     * Left empty so the Back key cannot leave the welcome screen.
     */
    @Override
    public void onBackPressed(){
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.welcome);
        // Must follow setContentView, since it looks up welcome_layout in the inflated layout.
        setRandomBackground();
        
        configManager = TumorApiClient.getInstance(this);
        
        preferences = this.getSharedPreferences("tumor_first_start", Context.MODE_PRIVATE);
        PackageManager pm = this.getPackageManager();
        PackageInfo info;
        String program_version = "";
        // If the package lookup fails, program_version stays "" and the label reads just "v";
        // otherwise it is "v" followed by versionName.
        try {
            info = pm.getPackageInfo(this.getPackageName(), 0);
            program_version = info.versionName.toString();
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView version = (TextView)findViewById(R.id.welcome_version);
        version.setText("v"+program_version);
        
        //启动定时推送
        ServiceManager serviceManager = new ServiceManager(this);
        serviceManager.setNotificationIcon(R.drawable.icon);
        
        //自定义统计
        StartupHook mHook = StartupHook.getInstance(this);
        mHook.SendMsg();
        // The notification setting decides whether the push service is started or stopped on every
        // launch of this screen.
        if (!GlobalUtil.getInstance().isNotificationEnabled(this)) {
            serviceManager.stopService();
        } else {
        //启动定时推送
            serviceManager.startService();
        }
        
        // Started last, after the layout, version label, startup event and push service are set
        // up.
        WelcomeCheckTask ct = new WelcomeCheckTask(this);
        ct.execute(new Void[0]);     
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        //session down
        com.b.a.a.a(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //session up
        com.b.a.a.b(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
}
