/*
 * Background page load for the patient comments list. onPreExecute stamps the bar with the current
 * time and shows loading. doInBackground fetches the records that follow those already held, and
 * onPostExecute hands the result to showAll, which appends it and updates the footer and bar.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

class CommentLoadAllTask extends AsyncTask   {

final Comment comment;
	CommentLoadAllTask(Comment commentActivity)   {
		this.comment = commentActivity;
	}
	protected ArrayList loadAll(Void... aVoid)   {
	// The offset is the count already shown, so with 20 patient comments the request starts at 20.
	return comment.apiClient.getPatientComments(comment.patientData.size(), comment.patientUrl);
	}
	protected void showAll(ArrayList arrayList)   {
		super.onPostExecute(arrayList);
		Log.i("vvvvv", "vvvvvvvvv");
	 	comment.hidePatientLoading();  //隐藏加载条
	    // Non-empty result: hide the footer, append, reset doctorPage and close the bar. Empty or
	    // null with rows already shown: toast that everything is loaded. Empty with no rows: only
	    // the loading indicator is hidden.
	    if(arrayList != null && arrayList.size() != 0)   {
	    	comment.hiddenBar.setVisibility(View.GONE);  //全部加载之后尾部消失
	    	comment.allListLayout.setVisibility(View.GONE);
	    	if(arrayList != null && arrayList.size() != 0)   {
	    		comment.patientData.addAll(arrayList);  //往旧数据里面添加新的数据
	    		comment.patientAdapter.notifyDataSetChanged();  //通知adapter更新
	    		comment.doctorPage = 0;
	    		comment.allListLayout.setVisibility(View.GONE);  //隐藏添加的布局
	    	}
	    comment.patientUpdateBar.moveToClose();  //加载完成关闭条
	    } else if(comment.patientData.size() != 0)   {
	    	Toast.makeText(comment, "全部加载完成", Toast.LENGTH_SHORT).show();
	    comment.hiddenBar.setVisibility(View.GONE);
	      }
	}
	
	
	protected Object doInBackground(Object... objects)   {
	return loadAll();
	}
	
	
	protected void onPostExecute(Object objects)   {
		showAll((ArrayList)objects);   //页面显示
	}
	
	
	protected void onPreExecute()   {
	super.onPreExecute();
	String date = new Date().toLocaleString();  //时间加载
	comment.patientUpdateBar.setDate(date);  //加载条显示时间
	comment.showPatientLoading();  //显示加载条
	}
}
