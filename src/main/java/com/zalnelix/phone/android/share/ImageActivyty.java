/*
 * Shows one image full screen without a title bar. It reads the url extra, tags the ImageView with
 * it and loads it asynchronously through ImageViewCallback. It then shows a hint toast and closes
 * on tap.
 */
package com.zalnelix.phone.android.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalnelix.phone.android.share.model.AsyncImageListViewLoader;
import com.zalnelix.phone.android.zhufu.R;

public class ImageActivyty extends Activity {
	private AsyncImageListViewLoader imageLoader;
	public ImageActivyty(){
		imageLoader = new AsyncImageListViewLoader();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail);
		String url = this.getIntent().getStringExtra("url"); 
		ImageView imageView = (ImageView) findViewById(R.id.large_image);
		// Tags the view with its url before loading, the same key that image callbacks such as
		// ShareAvatarImageCallback compare results against.
		imageView.setTag(url);
		imageLoader.loadDrawable(url, new ImageViewCallback(this, imageView));
		Toast t = Toast.makeText(this, "点击图片即可返回", Toast.LENGTH_SHORT);
		t.setGravity(Gravity.BOTTOM, 0, 0);
		t.show();
		imageView.setOnClickListener(new CloseClickListener(this));
	}
}
