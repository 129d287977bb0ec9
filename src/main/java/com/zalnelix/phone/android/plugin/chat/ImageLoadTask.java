/*
 * Sends a picked or captured image in the background. decodeImage decodes the stream at the
 * configured sample size as ARGB_8888 and rotates it 90 degrees when ChatList.fromCamera is set.
 * It then saves the bitmap through ChatList and sends and stores the image message. onPreExecute
 * and onImageSent switch between the loading and send layouts. onImageSent appends the message
 * with message_img set to ChatList.timestamp, or shows a failure toast.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;
import com.zalnelix.phone.android.plugin.chat.data.StreamUtil;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

class ImageLoadTask extends AsyncTask<InputStream, Void, ChatMessage> {

    final ChatList chatList;
    
    /**
     * Decoder inSampleSize: 1 keeps full size and 2 halves each side, so a 2000x1500 photo decodes
     * to 1000x750, a quarter of the pixel memory.
     */
    private int sampleSize = 1;

    ImageLoadTask(ChatList act, int sampleSize) {
        this.chatList = act;
        this.sampleSize = sampleSize;
    }

    @Override
    protected ChatMessage doInBackground(InputStream... params) {
        return decodeImage(params);
    }
    
    protected ChatMessage decodeImage( InputStream... params ){
        ChatMessage msg = null; 
        // Only the first stream is used; a null stream returns null without sending anything.
        InputStream stream = params[0];
        SoftReference<Bitmap> bitmap = null;
        if (stream != null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sampleSize;
            opts.inJustDecodeBounds = false;
            opts.inDither = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try {
                bitmap =new SoftReference<Bitmap>(BitmapFactory.decodeStream(stream, null, opts));
                if (chatList.fromCamera)
                    bitmap = StreamUtil.rotate(bitmap, 90);
                StreamUtil.close(stream);

            } catch (OutOfMemoryError e) {
                StreamUtil.close(stream);
                return null;
            }
            // The bitmap is recycled only after saving succeeds; an out-of-memory decode ends
            // the task without sending.
            if (chatList.saveBitmap(bitmap) && (bitmap.get() != null) )
                bitmap.get().recycle();
            // sendImageMessage takes no argument, so the image it sends comes from ChatList state.
            ChatMessage ret = chatList.sendImageMessage();
            msg = chatList.saveImageMessage(ret);
        }
        return msg;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        chatList.sendLayout.setVisibility(View.GONE);
        chatList.loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(ChatMessage result) {
        super.onPostExecute(result);
        onImageSent(result);
    }
    
    protected void onImageSent( ChatMessage result ){
        // Refresh Message
        if (result != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // message_img is replaced with the local timestamp as a string, so the adapter tags
            // and looks up the image by that key.
            result.message_img = chatList.timestamp + "";
            map.put("class", result);
            chatList.messageList.add(map);
            chatList.noMessagesView.setVisibility(View.GONE);
            chatList.chatAdapter.notifyDataSetChanged();
        } else {

            Toast.makeText(chatList, "发送失败", Toast.LENGTH_LONG).show();
        }

        chatList.messageInput.setText("");
        chatList.sendLayout.setVisibility(View.VISIBLE);
        chatList.loadLayout.setVisibility(View.GONE);
    }

}
