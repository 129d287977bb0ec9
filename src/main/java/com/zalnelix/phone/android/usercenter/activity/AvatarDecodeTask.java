/*
 * Decodes an avatar image stream off the UI thread at the given sample size, crops it to a centred
 * square, and hands the result back to the editor screen. On the UI thread the square goes first
 * to the editor's saveImageCacheData; it is shown in the avatar view only when that save reports
 * success, otherwise its pixels are released at once.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.plugin.chat.data.StreamUtil;

import java.io.InputStream;

class AvatarDecodeTask extends AsyncTask<InputStream, Void, Bitmap> {

    final MyInfoEdit editor;
    private int sampleSize = 1;

    AvatarDecodeTask(MyInfoEdit editor, int sampleSize) {
        this.editor = editor;
        this.sampleSize = sampleSize;
    }

    @Override
    protected Bitmap doInBackground(InputStream... params) {
        Bitmap cropedBitmap = null;
        InputStream is = params[0];
        if (is == null) {
            return null;
        }

        BitmapFactory.Options op = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so a 2000x1500 source decodes to 1000x750 before
        // cropping.
        op.inSampleSize = sampleSize;
        op.inJustDecodeBounds = false;
        op.inDither = false;
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap rawdata = BitmapFactory.decodeStream(is, null, op);

        // When decoding returns null nothing is cropped and null is returned, so onPostExecute
        // takes no action.
        if (rawdata != null) {
            // 专用流关闭方法
            StreamUtil.closeStream(is);
            // 裁剪出居中的正方形
            int width = rawdata.getWidth();
            int height = rawdata.getHeight();
            Log.i("MyInfoEditor", "image.width=" + width + " height=" + height);
            if (width > height) {
                // For a 1000x750 bitmap the crop starts at x=(1000-750)/2=125 and takes a 750x750
                // square; an odd difference rounds down, so the extra pixel falls on the right or
                // bottom.
                cropedBitmap = Bitmap.createBitmap(rawdata, (width - height) / 2, 0, height, height);
            } else {
                cropedBitmap = Bitmap.createBitmap(rawdata, 0, (height - width) / 2, width, width);
            }
            // createBitmap can hand back the source itself when the crop covers the whole image,
            // as with a square input, so the raw bitmap is recycled only when a new one was made.
            if (rawdata != cropedBitmap) {
                rawdata.recycle();
            }
        }
        return cropedBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap cropedBitmap) {
        super.onPostExecute(cropedBitmap);
        if (cropedBitmap != null) {
            boolean saved = editor.saveImageCacheData(cropedBitmap);
            if (saved) {
                editor.avatar.setImageBitmap(cropedBitmap);
            } else {
                // 保存失败的话，不需要缓存，直接清除，免得占内存
                cropedBitmap.recycle();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
