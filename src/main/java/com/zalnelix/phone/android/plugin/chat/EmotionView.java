/*
 * A grid that fills itself with emotion icons when constructed. Each item from
 * EmotionParser.getEmojiList is bound by a SimpleAdapter that puts its "image" value into the
 * emo_image view of the chat_emo_item layout, laid out in six columns. Layout and id numbers are
 * looked up by name through ResourceHelper.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

import java.util.List;
import java.util.Map;

public class EmotionView extends GridView {

    private ResourceHelper emotionLoader = null;
    
    private SimpleAdapter adapter = null;
    
    public EmotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init(){
        emotionLoader = ResourceHelper.getInstance(getContext());
        // init emotion
        List<? extends Map<String, ?>> dataList = EmotionParser.getEmojiList(getContext());

        // Both constructors call init, so the adapter is already in place once the view is
        // inflated.
        adapter = new SimpleAdapter( getContext(), dataList, emotionLoader.getResourceId("layout", "chat_emo_item"),   
                new String[] { "image" },
                new int[] { emotionLoader.getResourceId("id", "emo_image") });
        this.setNumColumns(6);
        this.setAdapter(adapter);        
    }
    
    
}
