/*
 * Shows another user's profile. onCreate reads the target user from the launching Intent, binds
 * the layout's views and starts loading the portrait. It then runs CheckAttentionTask and
 * CarePeopleInfoLoadTask, each of which is handed this activity. The layout, view ids and
 * drawables are all looked up by name through GlobalUtil.getResid against the chosen context. The
 * public fields are the state that those tasks and the click listeners share with the activity.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.adapter.AsyncImageListViewLoader;
import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.tumor.views.YdDialog;

import java.util.HashMap;
import java.util.Map;

public class CarePeoPleInfoActivity extends Activity
{
	/**
	 * Set to UserContext.context when that is non-null, otherwise to this activity; every resource
	 * lookup by name goes through it.
	 */
	public Context context = null;
	public String imageurl = null;
	public String name = null;
	public String touid = null;
	public String uid = null;
	public CenterRequset request = null ;
	public ImageView image = null;
	public TextView nametext = null;
	public TextView titlename = null;
	public ImageButton backimgbtn = null;
	public Button attentionbtn = null;
	public Button sendmsgbtn = null;
	private AsyncImageListViewLoader imageLoader = new AsyncImageListViewLoader();
	private RelativeLayout carelist = null;
	public Map<String, String> userinfo = new HashMap<String, String>();
	//个人信息
	public TextView address = null ; 
	public TextView sign_name = null ;
	public TextView birthdaytext = null;
	public TextView gendertext = null;
	public TextView age = null ;
	ProgressDialog rogressBar = null;
	//加载自定义等待框
	YdDialog yydDialog;
	ImageView genderimg = null;
	public GlobalUtil globautil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(UserContext.context != null){
			context = UserContext.context ;
		}else{
			context = this ;
		}
		this.request = CenterRequset.getAgency(context) ;
		//获取公用方法类实例
		globautil = GlobalUtil.getInstance();
		setContentView(globautil.getResid(context, "layout", "otherpeopleinfo"));
		// getdata must run before initview, because initview writes name into the title and passes
		// imageurl to the image loader.
		getdata();
		initview();
		// The waiting dialog is created before either task starts, so it already exists by the
		// time the tasks, which receive this activity, run.
		yydDialog = new YdDialog(this);
		yydDialog.setTitle("温馨提示");
		yydDialog.setMessage("正在加载···请稍后");
		CheckAttentionTask checkattention = new CheckAttentionTask(this);
		// The attention check is started with no arguments, while the info task is given touid as
		// its only parameter.
		checkattention.execute(new String[0]);
		CarePeopleInfoLoadTask infoloadtask = new CarePeopleInfoLoadTask(this);
		infoloadtask.execute(new String[]{touid});
	}
	/**
	 * 获取数据
	 */
	public void getdata()
	{
		//获取用户id
		uid = PreferenceUtil.getShared(this, "login_userid", "");
		//获取intent传入的数据
		Intent intent = getIntent();
		// getStringExtra returns null for any extra the caller did not put, so imageurl, name and
		// touid may each be null. The uid read just above is an empty string when no login id has
		// been saved.
		imageurl = intent.getStringExtra("imgurl");
		name = intent.getStringExtra("name");
		touid = intent.getStringExtra("to_uid");
	}
	
	//初始化界面
	public void initview()
	{
		titlename = (TextView) findViewById(globautil.getResid(context,"id", "title_txt"));
		titlename.setText(name);
		backimgbtn = (ImageButton) findViewById(globautil.getResid(context,"id", "main_reload"));
		backimgbtn.setOnClickListener(new CarePeopleCloseListener(this));
		
		genderimg = (ImageView) findViewById(globautil.getResid(context, "id", "gender_img"));
		image = (ImageView) findViewById(globautil.getResid(context, "id", "portrait"));
		//加载本地等待头像
		image.setImageResource(globautil.getResid(context, "drawable", "chat_loading"));
		// A local loading drawable is shown first and is replaced only when the asynchronous load
		// calls back. The tag is set to the URL before that load starts.
		image.setTag(imageurl);
		imageLoader.loadDrawable(imageurl, new CarePeopleImageCallback(this));
		nametext = (TextView)findViewById(globautil.getResid(context, "id", "username"));
		nametext.setText(name);
		attentionbtn = (Button)findViewById(globautil.getResid(context, "id", "carebtn"));
		attentionbtn.setOnClickListener(new CarePeopleAttentionClickListener(this));
		sendmsgbtn = (Button)findViewById(globautil.getResid(context, "id", "sendbtn"));
		sendmsgbtn.setOnClickListener(new CarePeopleChatClickListener(this));
		carelist = (RelativeLayout)findViewById(globautil.getResid(context, "id", "carelist"));
		carelist.setOnClickListener(new CarePeopleAttentionListClickListener(this));
		//获取个人信息
		address = (TextView) findViewById(globautil.getResid(context, "id", "address_name"));
		sign_name = (TextView) findViewById(globautil.getResid(context, "id", "sign_name"));
		birthdaytext = (TextView) findViewById(globautil.getResid(context, "id", "birthdaytext"));
		gendertext = (TextView) findViewById(globautil.getResid(context, "id", "gendertext"));
		age = (TextView) findViewById(globautil.getResid(context, "id", "age"));
	}
}
