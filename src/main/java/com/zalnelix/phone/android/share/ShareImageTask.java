/*
 * Loads a share's image in stages and shows it on ShareDetail. A thumbnail from the disk cache is
 * shown first through publishProgress and onProgressUpdate. The full image is then read from a
 * file in imageCacheDir named by the image URL's hash, downloaded if missing, and decoded with
 * sampling. If that fails, the thumbnail URL is used instead. onPostExecute sets imageInit, hides
 * the shared notification once comments are in, and makes the image open in a viewer.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import android.view.View;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
    final ShareDetail detail;

    ShareImageTask(ShareDetail shareDetail) {
        this.detail = shareDetail;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Only the full image (not the thumbnail fallback) is written back to the cache file
        boolean shouldCache = false;
        // With no full image URL, nothing loads and onPostExecute leaves the view visible.
        if (!StringUtils.hasText(this.detail.share.imageUrl, true)) {
            return null;
        }
        int hashCode = this.detail.share.imageThumbUrl.hashCode();
        // The disk cache is keyed by the thumbnail URL's hashCode.
        byte[] cached = HttpClient2.getInstance().getDiskCache().get(hashCode, 0L);
        if (cached != null) {
            try {
                this.detail.preImage = BitmapFactory.decodeByteArray(cached, 0, cached.length);
                // publishProgress makes onProgressUpdate show the cached preview on the UI thread
                // while the full image is still loading.
                publishProgress(new Void[0]);
            } catch (OutOfMemoryError e) {
                this.detail.error("解析缓存的图片数据出错", e);
            }
        }
        int hashCode2 = this.detail.share.imageUrl.hashCode();
        // The file is named from the URL's hashCode, which can be negative, for example
        // "-12345.jpg".
        File imageFile = new File(this.detail.imageCacheDir, hashCode2 + ".jpg");
        try {
            if (imageFile.exists()) {
                this.detail.image = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            } else {
                try {
                    FileUtils.saveToFile(HttpUtils2.openStream(this.detail.share.imageUrl), imageFile);
                } catch (IOException e) {
                    this.detail.error("下载详细图片数据出错", e);
                }
            }
            // This covers both a fresh download and a cached file that decodeFile could not read.
            if (this.detail.image == null && imageFile.exists()) {
                FileInputStream fileInputStream = new FileInputStream(imageFile);
                int sampleSize = BitmapSampler.computeSampleSize(fileInputStream, 800, 600);
                // The first stream is read to compute the sample size, so a new stream is opened
                // for the real decode.
                IoUtils.closeQuietly(fileInputStream);
                fileInputStream = new FileInputStream(imageFile);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                this.detail.image = BitmapFactory.decodeStream(fileInputStream, null, options);
                IoUtils.closeQuietly(fileInputStream);
            }
        } catch (OutOfMemoryError e) {
            this.detail.error("解析图片出错", e);
        } catch (FileNotFoundException e) {
            this.detail.error("找到缓存图片", e);
        }
        // If the thumbnail is used, shouldCache stays false, so it is never written over the
        // full-image file.
        if (this.detail.image == null) {
            InputStream stream = HttpUtils2.openStream(this.detail.share.imageThumbUrl);
            this.detail.image = BitmapFactory.decodeStream(stream);
            IoUtils.closeQuietly(stream);
        } else {
            shouldCache = true;
        }
        if (this.detail.image == null || !shouldCache) {
            return null;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Any full image, even one just read from this file, is rewritten here as a quality
            // 100 JPEG.
            fileOutputStream = new FileOutputStream(imageFile);
            this.detail.image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (FileNotFoundException e) {
            this.detail.error("缓存图片文件出错", e);
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        this.detail.imageInit = true;
        if (this.detail.commentInit) {
            this.detail.hideNotification();
        }
        if (this.detail.image != null) {
            // The preview is recycled only once the full image replaces it; with only the preview,
            // it stays on screen.
            if (this.detail.preImage != null) {
                this.detail.preImage.recycle();
                this.detail.preImage = null;
            }
            this.detail.shareImage.setImageBitmap(this.detail.image);
            this.detail.setImageSize(this.detail.image.getWidth(), this.detail.image.getHeight());
            // The click handler is attached only when the cache file exists, since the viewer
            // opens that file.
            if (!(this.detail.share == null || this.detail.imageCacheDir == null || !StringUtils.hasText(this.detail.share.imageUrl, true))) {
                File file = new File(this.detail.imageCacheDir, this.detail.share.imageUrl.hashCode() + ".jpg");
                if (file.exists()) {
                    this.detail.shareImage.setOnClickListener(new ImageViewClickListener(this, file));
                }
            }
        } else if (StringUtils.hasText(this.detail.share.imageUrl, true)) {
            // The view is hidden only when a full image URL was given but nothing
            // loaded.
            this.detail.shareImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.detail.showProgressNotification(this.detail.getString(R.string.share_tip_data_loading));
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        // A cached preview that failed to decode is null, and is then not shown.
        if (this.detail.preImage != null) {
            this.detail.shareImage.setImageBitmap(this.detail.preImage);
            this.detail.setImageSize(this.detail.preImage.getWidth(), this.detail.preImage.getHeight());
        }
    }
}
