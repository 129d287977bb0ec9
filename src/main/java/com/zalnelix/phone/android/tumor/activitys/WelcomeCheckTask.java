/*
 * Splash-screen task. In the background it fetches the total tumor count, compares it with the
 * count saved at the last start, caches the increase and saves the new total, then waits one
 * second. Back on the UI thread it opens User_Identify_First on the first launch, marking that in
 * the tumor_first_start preferences, and opens Home on every later one.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zalnelix.phone.android.tumor.caches.CacheManager;

class WelcomeCheckTask extends AsyncTask<Void, Integer, String> {
	final Welcome welcome;
	
	WelcomeCheckTask(Welcome welcome) {
		this.welcome = welcome;
	}

	/**
	 * 比较获取到的数量与本地记录的数量，得出新增数量并缓存
	 */
	@Override
	protected String doInBackground(Void... params) {
		welcome.secondaryText = welcome.configManager.getTotalTumorCount();
		welcome.newsCount = welcome.loadNewsCount();
		// A missing, empty or "null" total sets both counts to "0", and that "0" is what
		// saveNewsCount then stores.
		if(welcome.secondaryText == null || "".equals(welcome.secondaryText) || "null".equals(welcome.secondaryText)){
			welcome.secondaryText = "0";
			welcome.tertiaryText = "0";
		}else{
			if(welcome.newsCount == null || "".equals(welcome.newsCount) || "null".equals(welcome.newsCount)){
				welcome.newsCount = "0";
				welcome.tertiaryText = "0";
			}else{
				// The increase is total minus saved, floored at zero: saved 120 and total 125 give
				// 5, while saved 130 and total 125 give 0.
				int news = Integer.parseInt(welcome.newsCount) - Integer.parseInt(welcome.secondaryText);
				if(news >= 0){
					welcome.tertiaryText = "0";
				}else{
					int tert = Integer.parseInt(welcome.secondaryText) - Integer.parseInt(welcome.newsCount);
					welcome.tertiaryText = Integer.toString(tert);
				}
			}
		}
		welcome.saveNewsCount(welcome.secondaryText);
		CacheManager.getInstance().setUpdateCount(welcome.tertiaryText);

		try { 
			// The one-second sleep keeps the welcome screen up at least that long even when the
			// count comes back fast.
			Thread.sleep(1 * 1000);
		} catch (InterruptedException e) { 
			e.printStackTrace();
		}
		return "";
	}

	@Override
	protected void onPostExecute(String result) {
		navigateNext(result);
	}

	/**
	 * 根据是否首次启动进入下一个页面
	 * 
	 */
	protected void navigateNext(String result) {
		super.onPostExecute(result);

		SharedPreferences preferences = welcome.getSharedPreferences("tumor_first_start", Context.MODE_PRIVATE);

		// Any stored non-empty value under first means the app has been started before.
		if (preferences == null
				|| preferences.getString("first", "") == null
				|| preferences.getString("first", "").equals("")) {
			//第一次打开客户端，跳到身份填写页面
			Intent intent = new Intent(welcome, User_Identify_First.class);
			welcome.startActivity(intent);
			welcome.finish();

			// The flag is written only after the identity screen is started, and commit stores it
			// before the method returns.
			SharedPreferences.Editor et = preferences.edit();
			et.putString("first", "false");
			et.commit();
		} else {
			Intent intent = new Intent(welcome, Home.class);
			welcome.startActivity(intent);
			welcome.finish();
		}
	}
}
