/*
 * Fills each user-list row beyond SimpleAdapter's default binding. It sets the portrait from the
 * image cache or a default, the last share rendered from HTML with emotion images, and a gender
 * icon. Each row is a HashMap keyed by the c_ fields, username and last_share that
 * UserListLoadTask builds.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserListAdapter extends SimpleAdapter {
	final UserListActivity activity;

	UserListAdapter(UserListActivity userListActivity, Context context,
			List<? extends Map<String, ?>> data, int resource, String[] from,
			int[] to) {
		super(context, data, resource, from, to);
		activity = userListActivity;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = super.getView(position, convertView, parent);
		HashMap<String, String> mapData = (HashMap<String, String>) getItem(position);
		if (mapData != null) {
			ImageView image = (ImageView) rowView.findViewById(R.id.ivPortrait);
			// The tag carries c_uid, the same key UserListLoadTask gives each avatar
			// ImageLoadTask.
			image.setTag(mapData.get("c_uid"));
			// The default portrait is set first because convertView may be a recycled row still
			// showing another user's image.
			image.setImageResource(R.drawable.portrait);
			String userPortraiturl = mapData.get("c_avatar");
			// Only the cache is consulted here, so a row whose avatar is not yet cached keeps the
			// default portrait.
			if (StringUtils.hasText(userPortraiturl, true)) {
				// 尝试从缓存中读取图片
				Bitmap bitmap = HttpClient2.getInstance().getCachedBitmap(userPortraiturl, false);
				if (bitmap != null) {
					// 如果找到缓存图片则加载至界面
					image.setImageBitmap(bitmap);
				} else {
					image.setImageResource(R.drawable.portrait);
				}
			}
			// 显示分享内容
			TextView shareTextView = (TextView) rowView
					.findViewById(R.id.tvShare);
			shareTextView
					.setText(EmotionResource.parse(parent.getContext(), Html
							.fromHtml(mapData.get("last_share"))));
			ImageView genderImageView = (ImageView) rowView
					.findViewById(R.id.ivGender);
			// Only the value "2" selects the female icon; any other or missing value shows the
			// male one.
			if ("2".equals(mapData.get("c_gender"))) {
				genderImageView.setImageResource(R.drawable.icon_female);
			} else {
				genderImageView.setImageResource(R.drawable.icon_male);
			}
		}
		return rowView;
	}
}
