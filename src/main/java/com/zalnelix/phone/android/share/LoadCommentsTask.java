/*
 * Fetches one page of comments in the background, then on the UI thread appends it to the shared
 * list and queues avatar downloads. onPreExecute claims the footer loading state through
 * startLoading. doInBackground builds the request from the activity's type, sid, cid and current
 * list size, and onPostExecute releases the loading state and publishes the page. Parsed items
 * wait in loaded until onPostExecute, so the shared list only changes on the UI thread.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.share.model.CommentItem;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class LoadCommentsTask extends
		AsyncTask<Void, Void, Integer> {
	private List imageTasks;
	private final List<CommentItem> loaded = new ArrayList<CommentItem>();
	final ShareCommentsActivity activity;

	LoadCommentsTask(ShareCommentsActivity activity_)
	{
		this.imageTasks = new ArrayList();
		activity = activity_;
	}

	protected Integer loadComments(Void...params) {
	    // The start offset is the number of comments already held, so each call asks for the next
	    // 20. Type 2 instead queries the comments mentioning the logged-in user, keyed by the
	    // stored login_userid.
	    String url = MessageFormat.format("http://api.example/share.php?mod=comments&type={0}&sid={1}&cid={2}&start={3}&rows={4}", activity.type, activity.sid, activity.cid, String.valueOf(activity.comments.size()), 20);
	    if (activity.type == 2)
	        url = MessageFormat.format("http://api.example/share.php?mod=comments_at&uid={0}&start={1}&rows={2}", PrefUtils.getString(activity, "login_userid", ""), String.valueOf(activity.comments.size()), 20);
	    String s = HttpUtils2.get(url);
	    // Result codes are -1 for a missing or blank response or bad JSON, 0 for an empty array,
	    // and 1 when at least one comment arrived.
	    Integer result = -1;
	    if (s != null && StringUtils.isNotBlank(s)) {
	        int length;
	        try {
	            imageTasks.clear();
	            JSONArray array = new JSONArray(s);
	            loaded.clear();
	            for (int i = 0; i < array.length(); ++i) {
	                CommentItem item = CommentItem.makeComment(array.getJSONObject(i));
	                loaded.add(item);
	                if (StringUtils.isNotEmpty(item.avatar, true)) {
	                    // Avatar downloads are queued under the comment's cid, the same value the
	                    // adapter sets as the portrait's tag.
	                    imageTasks.add(new ZalnelixShare.ImageLoadTask(0, item.cid, item.avatar, 0, 0, 0, 0));
	                }
	            }
	            length = array.length() == 0 ? 0 : 1;
	        } catch (JSONException ex) {
	            activity.error("加载评论出错", ex);
	            length = -1;
	        }
	        result = length;
	    }
	    return result;
	}

	protected void onLoadComplete(Integer result) {
		super.onPostExecute(result);
		//关闭当前异步任务的加载框
		activity.finishLoading();
		// Only a non-empty page is appended. An empty or failed load leaves the list unchanged,
		// and in the type 2 list it also disables the submit button.
		if (result.intValue() > 0) {
			// Added here, on the UI thread that the list's adapter reads from.
			activity.comments.addAll(loaded);
			activity.commentAdapter.notifyDataSetChanged();
			if (imageTasks.size() > 0)
				(new ZalnelixShare.ImageAsyncLoadTask(activity.executor, imageTasks, activity.imageLoadCallback)).execute(new Void[0]);
		}
		else if (activity.type == 2) {
			activity.shareCommentSubmit.setEnabled(false);//是@我的话，禁用提交按钮
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return loadComments(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onLoadComplete(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//显示当前异步任务的加载框
		if (!activity.startLoading())
			cancel(true);
	}
}
