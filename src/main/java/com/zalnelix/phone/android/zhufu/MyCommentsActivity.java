/*
 * Holds the comment list and paging state in package fields that its helpers read and change,
 * since each helper is given this activity. createContentView builds the list and attaches the
 * adapter and the scroll, click and refresh listeners. onCreate decides between a title and a
 * cancelled notification, and onResume starts CommentsLoadTask.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.zhufu.booter.ZhongliuService;

import java.util.ArrayList;
import java.util.List;

/**
 * My comments: the comments on the logged-in user's shares, paged on scroll, with a refresh button.
 */
public class MyCommentsActivity extends BaseActivity {

	List<ShareComment> comments = new ArrayList<ShareComment>();
	boolean hasMore = false;
	/**
	 * onResume starts a load whenever this is still false, so a screen that never sets it reloads
	 * on every resume.
	 */
	boolean inited = false;
	int numFound = 0;
	MyCommentsAdapter mAdapter = null;
	private TextView mAbs = null;

	@Override
	public View createContentView() {
		View view = getLayoutInflater().inflate(R.layout.mycomments, null);
		mAbs = (TextView) view.findViewById(R.id.mycomments_abs);
		view.findViewById(R.id.mycomments_refresh_image).setOnClickListener(new CommentsRefreshClickListener(this));
		ListView list = (ListView) view.findViewById(android.R.id.list);
		// The adapter is given the same comments list object that the rest of the activity uses.
		mAdapter = new MyCommentsAdapter(this, this, R.layout.mycomments_item, comments);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new CommentItemClickListener(this));
		list.setOnScrollListener(new MyCommentsScrollListener(this));
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened from a notification, it shows its title and cancels the notification; as a tab it
		// shows none.
		if (!getIntent().getBooleanExtra("notify", false)) {
			hideTitle();
		} else {
			NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nManager.cancel(ZhongliuService.NOTIFICATION_COMMENTS);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!inited) {
			new CommentsLoadTask(this).execute();
		}
	}

	final void updateAbs() {
		// For example, numFound 12 shows "共12条评论".
		mAbs.setText("共" + numFound + "条评论");
	}
}
