/*
 * Publishes the editor's share. It builds a form map of source, ids, cleaned content, the optional
 * image file and optional coordinates, and posts it over HTTP. It then mirrors the content and
 * image bytes to each enabled SNS target and, when pref_sync_kaix_enabled is on, to one more
 * service. The send button is disabled while this runs; on success the task counts the post,
 * deletes the upload file, clears the text, location and preview, and finishes.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;

import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.LocationUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;
import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SharePostTask extends AsyncTask<Void, Void, Boolean> {
	final ShareEditor editor;

	SharePostTask(ShareEditor editor) {
		this.editor = editor;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		boolean succ = false;
		final HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("from", "Android");
		data.put("appid", editor.appid);
		data.put("uid", editor.uid);
		data.put("username", editor.username);
		
		// The regex removes bare <p>, </p> and <p/> tags before convertHtml; the resulting string
		// is both posted and synced.
		String content = StringUtils.convertHtml(Html.toHtml(editor.shareContent.getText()).replaceAll("</?p/?>", ""));
		data.put("content", content);
		
		byte[] image_file = null;
		if(null!=editor.imageUpload && editor.imageUpload.exists()){
			// The file object itself goes into the form; the PNG bytes built below are used only
			// for syncing.
			data.put("file", editor.imageUpload);
			Bitmap imageBmp = null;
			try {
				imageBmp = BitmapFactory.decodeFile(editor.imageUpload.getAbsolutePath());
			} catch (OutOfMemoryError e) {
				editor.error("发布分享时读取图片时出错", e);
			}
			
			if(null!=imageBmp){
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 75 has no effect.
				imageBmp.compress(Bitmap.CompressFormat.PNG, 75, baos);
				image_file = baos.toByteArray();
				imageBmp.recycle();
			}
		}
		
		String coords = null;
		// A tag of "true" means location sharing is on; the geocoded address is used before the
		// raw fix, so latitude 31.2 and longitude 121.5 give "31.2,121.5".
		if("true".equals(editor.shareLocation.getTag())){
			if(editor.mAddress!=null){
				coords = editor.mAddress.getLatitude()+","+editor.mAddress.getLongitude();
			} else if(editor.mLocation!=null) {
				coords = editor.mLocation.getLatitude()+","+editor.mLocation.getLongitude();
			}
			if(null!=coords){
				data.put("coords", coords);
				// addr always comes from mAddress, which is null when the coordinates came from
				// mLocation.
				data.put("addr", LocationUtils.formatAddress(editor.mAddress));
			}
		}
		
		// 发布
		String response = HttpUtils2.post(editor.getString(R.string.config_share_post), data, true);
        // The server answers with a number; any value above 0 counts as success, and non-numeric
        // text counts as failure.
        try {
            if (StringUtils.isNotEmpty(response) && Integer.valueOf(response.trim()) > 0) {
			    succ = true;
            }
        } catch (NumberFormatException e) {
            editor.error("发布分享时服务器返回无效结果", e);
        }
        /*
         * 发布完毕, 同步到其它站点
         */
        // sns分享
        try {
        	// Syncing runs whether or not the post succeeded. A target is added only when its
        	// preference is on and the service's c check returns true; a UMSNSException skips any
        	// remaining targets and is not logged.
        	ArrayList<UMSnsService.SHARE_TO> targets = new ArrayList<UMSnsService.SHARE_TO>();
        	if (PrefUtils.getBoolean(editor, "pref_sync_sina_enabled", false)
        			&& UMSnsService.c(editor, UMSnsService.SHARE_TO.SINA)) {
        		targets.add(UMSnsService.SHARE_TO.SINA);
        	}
        	if (PrefUtils.getBoolean(editor, "pref_sync_tenc_enabled", false)
        			&& UMSnsService.c(editor, UMSnsService.SHARE_TO.TENC)) {
        		targets.add(UMSnsService.SHARE_TO.TENC);
        	}
        	if (PrefUtils.getBoolean(editor, "pref_sync_renr_enabled", false)
        			&& UMSnsService.c(editor, UMSnsService.SHARE_TO.RENR)) {
        		targets.add(UMSnsService.SHARE_TO.RENR);
        	}
        	for (UMSnsService.SHARE_TO to : targets) {
        		// The PNG bytes are passed only when the upload image decoded; otherwise the
        		// shorter call with content alone is used.
        		if (image_file != null) {
        			UMSnsService.a(editor, to, content, image_file, null);
        		} else {
        			UMSnsService.a(editor, to, content, null);
        		}
        	}
        } catch (UMSNSException e) {
        	// 同步失败时忽略
        }
        // 同步到开心
    	com.lanterel.connect.d kx = com.lanterel.connect.d.a();
    	kx.a(editor);
    	if (PrefUtils.getBoolean(editor, "pref_sync_kaix_enabled", false) && kx.b()) {
    		Bundle bundle = new Bundle();
    		bundle.putString("content", content);
    		Map<String, Object> files = new HashMap<String, Object>();
    		if (image_file != null) {
    			files.put("filename", image_file);
    		}
    		// Errors here are logged and never change the result, which depends only on the main
    		// post.
    		try {
    			kx.a(editor, "/records/add.json", bundle, files);
    		} catch (Exception e) {
    			editor.error("同步到开心网时出错", e);
    		}
    	}
        return succ;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		editor.showProgressNotification(editor.getString(R.string.share_tip_data_sendding));
		// Keeps a second tap from starting another post while this one is running.
		editor.btnRight.setEnabled(false);// 发布中
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		editor.hideNotification();
		editor.btnRight.setEnabled(true);// 发布完毕
		if(result){ // 更新成功
			// Counts successful posts made through this editor instance.
			editor.posted += 1;
			// 清空资源
			if(null!=editor.imageUpload && editor.imageUpload.exists()){
				FileUtils.delete(editor.imageUpload);
			}
			editor.shareContent.setText("");
			if("true".equals(editor.shareLocation.getTag())){
				// The location button's own click handler is reused here instead of resetting its
				// tag directly.
				editor.btnLocation.performClick();
			}
			
			editor.imagePreview.setImageResource(R.drawable.share_placeholder);
			editor.showNotification("发表成功");
			editor.finish();
		} else {
			editor.showNotification("发表失败，请检查是否打开网络连接或稍后再试");
		}
	}

}
