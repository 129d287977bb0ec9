/*
 * Full-screen image viewer. onCreate reads a url extra and either loads it through
 * AsyncImageLoader or, when the flag extra is "fav", decodes a copy saved in the favorites folder
 * on external storage. getFavoriteDir gives that folder, and loadFavoriteBitmap reads one file
 * from it. A click on the image is handled by ImageActivityCloseListener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.adapters.AsyncImageLoader;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import com.zalnelix.phone.android.tumor.R;

public class ImageActivyty extends Activity {
	
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	
	/**
	  * 载入收藏目录中保存的图片
	  */
	 public Bitmap loadFavoriteBitmap(String urlStr) {
	  // Returns null when the file is missing (the exception is caught and printed) or when
	  // BitmapFactory cannot decode it. Decoding is at full size in ARGB_8888.
	  File file = new File(getFavoriteDir(), urlStr);

	  FileInputStream fis;
	  Bitmap bitmap = null;

	  try {
	   fis = new FileInputStream(file);

	   
	   BitmapFactory.Options opts = new BitmapFactory.Options();
	   opts.inSampleSize = 1;
	   opts.inJustDecodeBounds = false;
	   opts.inDither = false;
	   opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

	   bitmap = BitmapFactory.decodeStream(fis, null, opts);
	   ShareUtil.closeQuietly(fis);
	  } catch (FileNotFoundException e) {
	   e.printStackTrace();
	  }
	  

	  return bitmap;
	 }

	 public File getFavoriteDir() {
	  File f = new File(Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/favpicture");
	  // Creates the folder on every call. The result of mkdirs is ignored, so an existing folder
	  // is fine.
	  f.mkdirs();
	  return f;
	 }
	
	
	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail);
		String url = this.getIntent().getStringExtra("url");
		String flag = this.getIntent().getStringExtra("flag");
		ImageView view = (ImageView) this.findViewById(2131362593);
		view.setTag(url);
		if(flag == null){
			imageLoader.loadImage(url, new ImageLoadCallback(this,view));
		}
		
		if(flag != null && flag.equals("fav")){
			Bitmap bitmap = loadFavoriteBitmap(url.replace("/", "").replace(":", ""));
			view.setImageBitmap(bitmap);
			Log.e("6545","123");
		}
		Toast toast = Toast.makeText(this, "点击图片即可返回", Toast.LENGTH_SHORT);  
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
		view.setOnClickListener(new ImageActivityCloseListener(this));
	}
}
