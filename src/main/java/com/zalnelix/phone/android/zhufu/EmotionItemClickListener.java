/*
 * Returns the emotion tapped in the list to the activity that opened the Emotions screen. The
 * row's "image" and "text" values are copied into a result Intent, and the screen then closes with
 * RESULT_OK.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

class EmotionItemClickListener implements OnItemClickListener {

    final Emotions emotions;

    /**
     * Constructor.
     *
     * @param emotions
     */
    EmotionItemClickListener(Emotions emotions) {
        this.emotions = emotions;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Each adapter row must be a HashMap whose "image" value is an Integer and whose "text"
        // value is a String. Any other type throws ClassCastException here or on the next lines.
        @SuppressWarnings("unchecked")
        HashMap<String, Object> item = (HashMap<String, Object>) parent
                .getItemAtPosition(position);
        if (item != null) {
            Log.i("ZalnelixShare", "选择表情：" + item);
            // A row with no "image" entry fails when the value is unboxed to int.
            int imageId = (Integer) item.get("image");
            String imageText = (String) item.get("text");
            Intent intent = new Intent();
            intent.putExtra("image", imageId);
            intent.putExtra("text", imageText);
            // The result has to be set before finish() so that the calling activity receives it in
            // onActivityResult.
            emotions.setResult(Activity.RESULT_OK, intent);
            emotions.finish();
        }
    }

}
