/*
 * Binds Share items to list rows. It reuses or inflates the row layout, fills the counts, time and
 * author text, and loads the avatar asynchronously. A thumbnail from HttpClient2 is shown only
 * when the item has an image url. Body text is HTML passed through EmotionResource, limited to two
 * lines beside a picture and six without one.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.model.AsyncImageDiskLoader;
import com.zalnelix.phone.android.share.model.AsyncImageListViewLoader;
import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.util.List;
import java.util.Random;

class ShareItemAdapter extends ArrayAdapter<Share>{
	private AsyncImageListViewLoader imageLoader;
	private AsyncImageDiskLoader diskImageLoader;
	
	public ShareItemAdapter(Context context, List<Share> object) {
		super(context, 0, object);
		imageLoader = new AsyncImageListViewLoader();
		diskImageLoader = new AsyncImageDiskLoader();
	}
	
	private void setRandomTextColor(TextView text){
		Random random=new Random(System.currentTimeMillis());  
		text.setTextColor((int)(random.nextDouble()*16711425)-16776961);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// convertView is null when no row can be recycled; otherwise the previous row's views are
		// reused, so every field below must be reset.
		if (v == null) {
			v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_weibo, null);
		}		
		Share item = getItem(position);

		ImageView userImageView = (ImageView) v.findViewById(R.id.user_image);
		ImageView picture = (ImageView) v.findViewById(R.id.share_main_item_image);
		TextView body = (TextView) v.findViewById(R.id.share_main_item_text);
		TextView field1 = (TextView) v.findViewById(R.id.share_main_item_author);
		TextView field2 = (TextView) v.findViewById(R.id.share_main_item_datesub);
		TextView field3 = (TextView) v.findViewById(R.id.zalnelix_shares_item_comments);
		TextView field4 = (TextView) v.findViewById(R.id.zalnelix_shares_item_likes);
		TextView field5 = (TextView) v.findViewById(R.id.zalnelix_shares_item_platform);

		field3.setText("" + item.commentsCount);
		field4.setText("" + item.likesCount);
		field5.setText("来自:" + item.getPlatformShort());
		// The platform text is filled in, but the view stays hidden.
		field5.setVisibility(View.GONE);
		field2.setText(item.shareSubTime);	
		field1.setText(item.news);// 用户名
		// The tag is set before loading so ShareAvatarImageCallback can reject a bitmap that
		// arrives for a url this recycled row no longer shows.
		userImageView.setTag(item.avatar);
		imageLoader.loadDrawable(item.avatar, new ShareAvatarImageCallback(this, userImageView));
		
		picture.setTag(item.imageThumbUrl);
		String content = "";
		if(StringUtils.isNotEmpty(item.imageUrl, true)){
				picture.setVisibility(View.VISIBLE);
				// A null bitmap hides the picture view rather than leaving an earlier row's image
				// visible.
				Bitmap bm = HttpClient2.getInstance().getBitmap(item.imageThumbUrl,false);
				if(null!=bm){
					picture.setImageBitmap(bm);
					// Fixed 200x120 layout size taken from IMAGE_MAX_WIDTH and IMAGE_MAX_HEIGHT.
					picture.setLayoutParams(new FrameLayout.LayoutParams(Constants.IMAGE_MAX_WIDTH,Constants.IMAGE_MAX_HEIGHT));
				}else{
					picture.setVisibility(View.GONE);
				}
				// With an image, a non-blank title replaces the content as the body text.
				content = StringUtils.isNotEmpty(item.title, true)?item.title:item.content.trim();
				body.setMaxLines(2);
		}else{
			Log.e("123","no1");
			picture.setImageResource(R.drawable.share_placeholder);//无图，不显示
			picture.setVisibility(View.GONE);		
			content = item.content.trim();
			body.setMaxLines(6);
		}
		// fromHtml renders the tags in the content first, then EmotionResource.parse processes the
		// spanned text for emotions.
		body.setText(EmotionResource.parse(parent.getContext(),Html.fromHtml(content)));	
		return v;
	}
}
