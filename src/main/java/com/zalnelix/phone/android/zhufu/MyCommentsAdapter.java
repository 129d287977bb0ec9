/*
 * Binds ShareComment items to rows of the comment list through a TextViewHolder kept in each row's
 * tag. A recycled row therefore reuses its TextViews instead of looking them up again.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.share.views.EmotionResource;

import java.util.List;

class MyCommentsAdapter extends ArrayAdapter {
	final MyCommentsActivity activity;
	
	MyCommentsAdapter(MyCommentsActivity activity , Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is none to recycle. Both paths then read the holder
		// back from the tag, so every row must carry one.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycomments_item, null);
			TextViewHolder holder = new TextViewHolder();
			holder.primaryText = (TextView)convertView.findViewById(R.id.comment_author);
			holder.secondaryText = (TextView)convertView.findViewById(R.id.comment_time);
			// Holder names do not follow the row order: quaternaryText shows the comment text and
			// tertiaryText the quoted share.
			holder.quaternaryText = (TextView)convertView.findViewById(R.id.comment_content);
			holder.tertiaryText = (TextView)convertView.findViewById(R.id.comment_sharecontent);
			convertView.setTag(holder);
		}
		
		TextViewHolder holder = (TextViewHolder)convertView.getTag();
		ShareComment comment = (ShareComment)getItem(position);
		holder.primaryText.setText(comment.getUsername());
		holder.secondaryText.setText(comment.addTime);
		// The comment is converted from HTML first, and the resulting styled text is then passed
		// through EmotionResource.parse.
		holder.quaternaryText.setText(EmotionResource.parse(parent.getContext(), Html.fromHtml(comment.comment)));
		// The shared content is wrapped in full-width quotes after a prefix meaning "replied to my
		// share".
		holder.tertiaryText.setText("回复我的分享：“" + comment.shareContent + "”");
		
		return convertView;
	}
}
