/*
 * Returns the chosen emotion from the Emotions activity to its caller. The clicked item's image
 * resource id and text are copied into the result intent, RESULT_OK is set, and the activity
 * finishes.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;
import android.app.Activity;

class EmotionClickListener implements AdapterView.OnItemClickListener
{
      final Emotions   emotions;

      EmotionClickListener(final Emotions emotions)
      {
            this.emotions = emotions;
      }

      @Override
      public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
      {
            final Object obj = parent.getItemAtPosition(position);
            if (obj != null) {
                  // Items must be maps with an Integer under "image" and a String under "text",
                  // the shape EmotionParser.getEmojiList builds. A missing "image" value fails
                  // when it is unboxed.
                  @SuppressWarnings("unchecked") final HashMap<String, Object> map = (HashMap<String, Object>) obj;
                  final int image = (Integer) map.get("image");
                  final String text = (String) map.get("text");
                  final Intent result = new Intent();
                  result.putExtra("image", image);
                  result.putExtra("text", text);
                  this.emotions.setResult(Activity.RESULT_OK, result);
                  this.emotions.finish();
            }
      }
}
