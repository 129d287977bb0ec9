/*
 * Builds the user center menu screen and links each row to its own listener class. onCreate
 * chooses the resource context, loads the stored login_userid, and records the login activity
 * class name and app id from the intent. With no stored id it toasts and starts the login activity
 * by name, then still builds this layout. After initview binds the rows, hiding some for
 * particular app ids, a NewsCountTask is started with this activity. saveNewsCount writes the
 * message_count preference, and getNewsCount reads it back through PreferenceUtil.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.QueryUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.usercenter.views.BadgeView;

public class UserCenterIndex extends Activity {
    /**
     * Context for resource lookups: UserContext.context when it is set, otherwise this activity.
     */
    public Context context = null;

    public GlobalUtil globautil;

    public ImageView back_imageView;

    public RelativeLayout myinfo;
    public RelativeLayout healthinfo;
    public RelativeLayout mytool;
    public RelativeLayout myfoot;
    public RelativeLayout myfav;
    public RelativeLayout mydoctor;
    public LinearLayout  main;
    public RelativeLayout mypharmacist;
    String uid = null;

    public ImageView doc_imageView = null;

    /**
     * Static, so the value set from the login_activity_name extra in onCreate outlives this
     * instance and is shared by all instances.
     */
    public static String LOGIN_ACTIVITY_NAME = "";

    QueryUtil queryUtil = null;

    String local_count = null; // 本地保存的未读条数
    String remote_count = null;

    /**
     * Checked in onResume, which builds the badge only when this equals "0".
     */
    String send_count = null;


    /**
     * Reads message_count through PreferenceUtil, caches it in local_count, and returns it.
     */
    public String getNewsCount(){
        local_count = PreferenceUtil.getShared(this, "message_count", "");
        return local_count;
    }
    BadgeView badge = null; // 新消息的红色提示条
    /**
     * 该方法用来初始化控件并对应初始化实例
     */

    public void initview(){
        back_imageView = (ImageView)findViewById(globautil.getResid(context, "id","back_imageView"));
        back_imageView.setOnClickListener(new FinishIndexClickListener(this));

        myinfo = (RelativeLayout)findViewById(globautil.getResid(context,"id","mydata"));
        myinfo.setOnClickListener(new MyInfoClickListener(this));

        healthinfo = (RelativeLayout)findViewById(globautil.getResid(context,"id","healthinfo"));
        // The app id comes from the appid extra stored in onCreate. App "27" hides the healthinfo
        // row, though its listener is still attached.
        if(UserCenterContext.app != null){
            if("27".equals(UserCenterContext.app)){
                healthinfo.setVisibility(View.GONE);
            }
        }
        healthinfo.setOnClickListener(new HealthProfileClickListener(this));

        mytool = (RelativeLayout)findViewById(globautil.getResid(context,"id","mytool"));
        mytool.setOnClickListener(new NoOpIndexClickListener(this));

        myfoot = (RelativeLayout)findViewById(globautil.getResid(context,"id","myfoot"));
        if(UserCenterContext.app != null){
            // App "25" hides the myfoot row in the same way, and its listener is still set.
            if("25".equals(UserCenterContext.app)){
                myfoot.setVisibility(View.GONE);
            }
        }
        myfoot.setOnClickListener(new FavoriteClickListener(this));


        myfav = (RelativeLayout)findViewById(globautil.getResid(context,"id","myfav"));
        myfav.setOnClickListener(new IndexBlankClickListener(this));

        mydoctor = (RelativeLayout)findViewById(globautil.getResid(context,"id","mydoctor"));
        // The mydoctor row is always hidden here, even though it still receives a
        // ChatClickListener.
        mydoctor.setVisibility(View.GONE);
        mydoctor.setOnClickListener(new ChatClickListener(this));

        mypharmacist = (RelativeLayout)findViewById(globautil.getResid(context,"id","mypharmacist"));
        mypharmacist.setOnClickListener(new IndexEmptyClickListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(UserContext.context != null){
            this.context = UserContext.context;
        }else{
            this.context = UserCenterIndex.this;
        }
        queryUtil = QueryUtil.getInstance(UserCenterIndex.this);
        globautil = GlobalUtil.getInstance();
        uid = PreferenceUtil.getShared(this, "login_userid", "");

        // Read again on every create, replacing the static value.
        LOGIN_ACTIVITY_NAME = this.getIntent().getStringExtra("login_activity_name");
        // Stored in UserCenterContext so that initview's row hiding and
        // ChatHistoryItemClickListener read the same app id.
        UserCenterContext.app  =  this.getIntent().getStringExtra("appid");
        // With no stored id, the login screen is started by class name, but this screen keeps
        // building underneath it. Only ClassNotFoundException is caught around the launch.
        if(uid.equals("") || uid == null){
            Toast toast = Toast.makeText(this, "您尚未登录请先登录",
                    Toast.LENGTH_LONG);
            toast.show();
            try {
                startActivity(new Intent(this,Class.forName(LOGIN_ACTIVITY_NAME)));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        setContentView(globautil.getResid(context,"layout","center_main"));
        // initview must follow setContentView because it looks up views in that layout. The count
        // task starts only after the views are bound.
        initview();
        // 调用异步进行
        new NewsCountTask(this).execute();
    }

    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    @Override
    protected void onResume(){

        super.onResume();
        // Builds the badge only when send_count is "0". It is anchored to doc_imageView at
        // position 5, given the badge_ifaux background and text size 16, then hidden.
        if("0".equals(send_count)){
            // 我的医生上的通知数量
            doc_imageView = (ImageView)findViewById(globautil.getResid(context, "id","doc_imageView"));
            badge = new BadgeView(context, doc_imageView);
            badge.setBadgePosition(5);
            badge.setText(send_count);
            badge.setBackgroundResource(globautil.getResid(context,"drawable","badge_ifaux")); // 设置红色背景
            badge.setTextSize(16);
            badge.hide();
        }
    }
    /**
     * Stores the count under message_count in the default shared preferences. commit writes
     * synchronously before returning.
     */
    public void saveNewsCount(String result){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UserCenterIndex.this);
        SharedPreferences.Editor prefsPrivateUids = prefs.edit();
        prefsPrivateUids.putString("message_count",result);
        prefsPrivateUids.commit();
    }
}
