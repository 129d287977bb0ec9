/*
 * Builds a GET query from the health-profile form of an Add_Profile screen when save is clicked,
 * then sends it on a background thread. The server's reply is used as the new profile's id, and
 * one surgery-history request is sent for each entry in the screen's arr list. The listener writes
 * its query into the screen's shared url field. It hops back to the UI thread for toasts and
 * navigation, and a reply of "0" is reported as an existing profile for that relationship.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.net.URLEncoder;

//保存监听器
class AddProfileSaveListener implements OnClickListener{
	
	/**
	 * The activity whose views, user_id, request helper and surgery list are read; its url field
	 * is overwritten on every click.
	 */
	final Add_Profile profile ;
	
	AddProfileSaveListener(Add_Profile profile){
		this.profile = profile ;
	}
	
	@Override
	public  void onClick(View v) {
		profile.url = "http://service.example/user_center.php?mod=index&action=add_health_profile";
		profile.url += "&user_id="+profile.user_id;
		// Empty fields are sent as a bare key with no value; the one-argument URLEncoder.encode
		// uses the platform default charset.
		profile.url += "&uname=" + (profile.name_TextView.getText().toString().equals("") ? "" :
			URLEncoder.encode(profile.name_TextView.getText().toString()));
		profile.url += "&height=" + URLEncoder.encode(profile.shengao_TextView.getText().toString());
		profile.url += "&body_weight=" + URLEncoder.encode(profile.tizhong_TextView.getText().toString());
		profile.url += "&waistline=" + URLEncoder.encode(profile.yaowei_TextView.getText().toString());
		
		//紧急联系人
		profile.url += "&urgent_name=" + (profile.urgent_name.getText().toString().equals("") ? "" :
			URLEncoder.encode(profile.urgent_name.getText().toString()));
		//紧急联系电话
		profile.url += "&urgent_phone=" + (profile.urgent_phone.getText().toString().equals("") ? "" :
				URLEncoder.encode(profile.urgent_phone.getText().toString()));
		//所在城市
		profile.url += "&my_city=" + URLEncoder.encode(profile.city_TextView.getText().toString());
		profile.url += "&disability=" + URLEncoder.encode(profile.canji_TextView.getText().toString());
		profile.url += "&exposure_history=" + URLEncoder.encode(profile.baolu_TextView.getText().toString());
		profile.url += "&medical_care=" + URLEncoder.encode(profile.yiliao_TextView.getText().toString());
		
		profile.url += "&phone=" + (profile.dianhua_TextView.getText().toString().equals("") ? "" :
			URLEncoder.encode(profile.dianhua_TextView.getText().toString()));

		profile.url += "&blood=" + URLEncoder.encode(profile.xuexing_TextView.getText().toString());
		profile.url += "&sex=" + URLEncoder.encode(profile.xingbie_TextView.getText().toString());
		profile.url += "&birthday=" + URLEncoder.encode(profile.date_TextView.getText().toString());
		profile.url += "&allergy=" + URLEncoder.encode(profile.guomin_TextView.getText().toString());
		profile.url += "&relationship=" + (profile.relationship_TextView.getText().toString().equals("")?"":URLEncoder.encode(profile.relationship_TextView.getText().toString()));
		
		// Relationship is required: without it nothing is sent, and the url built above is simply
		// left in the field.
		if (profile.relationship_TextView.getText().toString().equals("") || profile.relationship_TextView.getText().toString()==""){
			Toast.makeText(profile, "请选择您的关心人", Toast.LENGTH_SHORT).show();
		}else{
			new Thread() {
				@Override
				public void run() {
					// Blocking network call, so it must stay off the UI thread; the returned text
					// is the id for the surgery requests.
					String docid = profile.centerRequset.http(profile.url);
					
					if(!docid.equals("0")){
						// Entries are sent one by one, in list order, each tagged type shoushu;
						// their replies are ignored.
						for(int i=0;i<profile.arr.size();i++){
							//手术史
							String url3 = "http://service.example/user_center.php?mod=index&action=add_surgery&id=";
							url3 += docid;
							url3 += "&content="+ URLEncoder.encode(profile.arr.get(i).toString());
							url3 += "&type=shoushu";
							profile.centerRequset.http(url3);
							Log.i("手术史URL",url3);
						}
						// Toast, navigation and finish must run on the UI thread; finish closes
						// the form so back does not return to it.
						profile.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(profile, "添加完成", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent(profile,Health_Profile.class);
								profile.startActivity(intent);
								profile.finish();
							}
						});
					}else{
						// The form stays open so another relationship can be chosen.
						profile.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(profile, "已经有此关心人的档案", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}.start();
		}	
	}	
}
