/*
 * Loads the all-comments list in the background from offset allData.size() and appends the result.
 * CommentHeaderTouchListener clears allData before starting it, so a pull refresh requests from
 * offset 0.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class CommentRefreshTask extends AsyncTask   {
final Comment comment;
	CommentRefreshTask(Comment commentActivity)   {
		this.comment = commentActivity;
	}
	
	
	protected ArrayList loadComments(Void... arg0)   {
	return comment.apiClient.getAllComments(comment.allData.size(), comment.allUrl);
	}
	
	
	protected void showComments(ArrayList arrayList)   {
	super.onPostExecute(arrayList);
	comment.hideAllLoading();  //隐藏加载条
	comment.allListLayout.setVisibility(View.GONE);  //隐藏添加的布局
	if (arrayList != null && arrayList.size() != 0)   {
		comment.allData.addAll(arrayList);  //往旧数据里面添加新的数据
		comment.allAdapter.notifyDataSetChanged();  //通知adapter更新
		comment.allPage = 0;
	        }
	// Checked after appending, so the empty view shows and the update bar is hidden only when
	// neither old nor new comments exist.
	if (comment.allData.size() == 0)   {
		comment.allEmptyView.setVisibility(View.VISIBLE);  //显示－－没有相关的数据提示
	      comment.allUpdateBar.setVisibility(View.GONE);
	    }
		comment.allUpdateBar.moveToClose();  //加载完成关闭条
	}
	
	
	protected Object doInBackground(Object... arg0)   {
		return loadComments();
	}


	protected void onPostExecute(Object obj)   {
		showComments((ArrayList)obj);
	}
	
	
	protected void onPreExecute()   {
		super.onPreExecute();
		comment.showAllLoading();
	}
}
