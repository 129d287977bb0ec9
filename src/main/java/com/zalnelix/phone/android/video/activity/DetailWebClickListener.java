/*
 * Opens the video's pdf_url in WebViewActivity by URL-encoding it and appending the result to the
 * activity's proxyUrlPrefix.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalnelix.phone.android.tumor.activitys.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class DetailWebClickListener implements View.OnClickListener{
	final VideoOnlineDetailActivity activity;
	DetailWebClickListener(VideoOnlineDetailActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View view){
      Intent intent = new Intent(this.activity,WebViewActivity.class);
      String str = null;
      try{
        // Encoding turns the whole address into one query value, so "a b/c" becomes "a+b%2Fc".
        // Every Java platform must support UTF-8, so the catch is not expected to run.
        str = activity.proxyUrlPrefix + URLEncoder.encode((String)activity.videoInfo.get("pdf_url"), "UTF-8");
      }catch (UnsupportedEncodingException e){
        e.printStackTrace();
      }
      intent.putExtra("url",str);
      Log.e("gggg",str);
      this.activity.startActivity(intent);
    }
}
