/*
 * Sends the shown share to other apps through the system chooser, as "@user:text" plus the phone
 * link when one is set and the detail URL. If the share's image is already in the cache directory,
 * it is attached as a JPEG stream. Nothing happens when isShowNotify returns true.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;

import java.io.File;

class ShareToClickListener implements View.OnClickListener {
	final ShareDetail detail;

	ShareToClickListener( ShareDetail detail) {
		this.detail = detail;
	}
	@Override
	
	public void onClick(View v) {
		if(!detail.isShowNotify()){
			Intent intent=new Intent(android.content.Intent.ACTION_SEND); 
		    intent.setType("text/plain");
		    intent.putExtra(android.content.Intent.EXTRA_TEXT,
		    			"@"+detail.share.getUsername()+":"+detail.shareText.getText().toString()
		    			 + (StringUtils.isNotEmpty(detail.share.link_phone) ? " "+detail.share.link_phone : "")
		    			 + " 详情:"+detail.url_detail+" (发自:#示例应用#For Android)");
		    if(null!=detail.share && null!=detail.imageCacheDir && StringUtils.hasText(detail.share.imageUrl, true)){
				// The cache name is the URL's hashCode plus ".jpg"; a negative hash gives a name
				// such as "-1234.jpg".
				int imgPathHash = detail.share.imageUrl.hashCode();
				File cacheFile = new File(detail.imageCacheDir, imgPathHash+".jpg");
				if(cacheFile.exists()){
					// Only a cached file that exists changes the type from plain text to an image
					// stream.
					intent.setType("image/jpeg");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cacheFile));
				}
			}
		    
		    detail.startActivity(Intent.createChooser(intent, "分享"));
		}
	}
}
