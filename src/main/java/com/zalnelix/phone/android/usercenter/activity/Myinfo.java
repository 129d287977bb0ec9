/*
 * Shows the user's profile and their list of cared-for people. onCreate picks a context, creates
 * the request agency and loads the layout, then initview binds the views before LoadInfoTask and
 * LoadCareListTask start, since both need the views. When a child screen returns under MYINFO_CODE
 * or MYCARE_CODE, the matching task runs again whatever the result code was. initcarepeople
 * rebuilds the care rows from a list of maps.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;
import java.util.HashMap;

public class Myinfo extends Activity{

	/**
	 * Request codes for child screens; a return under either one triggers a reload in
	 * onActivityResult.
	 */
	public static final int MYINFO_CODE = 4600;
	public static final int MYCARE_CODE = 4601;
	
	public GlobalUtil globautil;
	/**对外的接口，此字段不能为空*/
	public Context context = null;

	public TextView username = null;
	public TextView address = null;
	public TextView sign_name=null;
	public TextView birthdaytext = null;
	public TextView gendertext = null;
	public TextView age = null;
	public ImageView gender_img=null;

	public ImageView portrait = null;
	public ImageView addcareimgview = null;
	public ImageView care_no = null;
	public CenterRequset request=null;
	public Bitmap useravatar=null;
	
	//保存获取的用户数据	
	public HashMap userinfo=new HashMap();

	public LinearLayout care_people_layout = null;

	private ImageButton backbtn = null;
	private Button set = null;

	private RelativeLayout my_care_people = null;

	/**
	 * Each entry is a HashMap whose "relationship" value is the row label.
	 */
	public ArrayList carepeopledata = new ArrayList();
	

	/**
	 * Clears the layout, then inflates one row per entry, so an empty list leaves it empty. Each
	 * row is tagged with its index as a string, for example "0", "1" and "2" for three entries,
	 * and only the last row, "2", gets the bottom background. Each element must be a HashMap whose
	 * "relationship" value is a CharSequence.
	 */
	public void initcarepeople(ArrayList carepeopledata) {
		care_people_layout.removeAllViews();
		for (int i = 0; i < carepeopledata.size(); i++) {
			RelativeLayout temp = (RelativeLayout) getLayoutInflater().inflate(
					globautil.getResid(context,"layout","user_care_item"), null);
			((TextView) temp.findViewWithTag("relatonshaptext"))
					.setText((CharSequence) ((HashMap) carepeopledata.get(i))
							.get("relationship"));
			if (i == carepeopledata.size() - 1) {
				temp.setBackgroundResource(globautil.getResid(context,"drawable","center_care_bottom"));
			}
			care_people_layout.addView(temp);
			temp.setTag(String.valueOf(i));
			temp.setOnClickListener(new CarePersonClickListener(this, carepeopledata));
			temp.setOnLongClickListener(new CarePersonLongClickListener(this, carepeopledata));
		}
	}

	

	/**
	 * Must run after setContentView; every id is resolved by name through globautil.
	 */
	public void initview() {
		backbtn = (ImageButton) findViewById(globautil.getResid(context,"id","main_reload"));
		gender_img=(ImageView)findViewById(globautil.getResid(context,"id","gender_img"));
		backbtn.setOnClickListener(new MyInfoBackListener(this));

		set = (Button) findViewById(globautil.getResid(context,"id","center_set"));
		set.setOnClickListener(new MyInfoSetClickListener(this));

		address = (TextView) findViewById(globautil.getResid(context,"id","address_name"));
		sign_name=(TextView)findViewById(globautil.getResid(context,"id","sign_name"));

		birthdaytext = (TextView) findViewById(globautil.getResid(context,"id","birthdaytext"));
		gendertext = (TextView) findViewById(globautil.getResid(context,"id","gendertext"));
		age = (TextView) findViewById(globautil.getResid(context,"id","age"));

		username = (TextView) findViewById(globautil.getResid(context,"id","username"));
		portrait = (ImageView) findViewById(globautil.getResid(context,"id","portrait"));

		addcareimgview = (ImageView) findViewById(globautil.getResid(context,"id","add_care_img"));
		addcareimgview.setOnClickListener(new AddCareClickListener(this));

		care_no = (ImageView) findViewById(globautil.getResid(context,"id","no_care_img"));
		care_people_layout = (LinearLayout) findViewById(globautil.getResid(context,"id",
				"care_people_layout"));

		

		my_care_people = (RelativeLayout) findViewById(globautil.getResid(context,"id",
				"my_care_people"));
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads without checking resultCode, so even a cancelled child screen refreshes the
		// data.
		if (requestCode == MYINFO_CODE) {
			new LoadInfoTask(this).execute();
		}
		if(requestCode==MYCARE_CODE){
			new LoadCareListTask(this).execute();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(UserContext.context!=null){
			this.context = UserContext.context;
		}else{
			this.context = this;
		}
		globautil = GlobalUtil.getInstance();
		
		// Created before the layout and the tasks that use it.
		request=CenterRequset.getAgency(context);
		setContentView(globautil.getResid(context,"layout","center_my_info"));
		initview();
		new LoadInfoTask(this).execute();
		new LoadCareListTask(this).execute();
	}

}
