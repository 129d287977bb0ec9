/*
 * Html.ImageGetter for emotion markup on the chat screen. Each img source goes to
 * EmotionParser.loadEmoji, and the bitmap that comes back is wrapped as a drawable at its own
 * pixel size.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Resolves the emotion code of an inserted img tag, e.g. "[f1]", to its picture, so the input
 * shows the emotion; an unknown code gives null.
 */
class EmotionImageGetter implements Html.ImageGetter
{
      final ChatList   chatList;

      EmotionImageGetter(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public Drawable getDrawable(final String source)
      {
            final Bitmap bitmap = EmotionParser.loadEmoji(this.chatList, source);
            if (bitmap == null) {
                  return null;
            }
            final Drawable drawable = new BitmapDrawable(this.chatList.getResources(), bitmap);
            // Without bounds the drawable keeps empty bounds and takes no space in the text. The
            // bitmap's width and height are used unscaled, whatever the text size.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            return drawable;
      }
}
