/*
 * An activity without a title bar that shows the emotion grid from the chat_emos layout and passes
 * item taps to EmotionClickListener. Resource ids are resolved by name through ResourceHelper.
 * Back finishes it with RESULT_CANCELED, which tells the caller that no emotion was picked.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

public class Emotions extends Activity {

    private EmotionView emotionView;
    private ResourceHelper chatUtil = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        chatUtil = ResourceHelper.getInstance(this);
        
        setContentView(chatUtil.getResourceId("layout", "chat_emos"));
                
        // The emo_faces view in chat_emos must be an EmotionView, or this cast throws
        // ClassCastException.
        emotionView = (EmotionView)findViewById(chatUtil.getResourceId("id", "emo_faces"));        
        emotionView.setOnItemClickListener(new EmotionClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean retValue = false;

        switch( keyCode ) {
            case KeyEvent.KEYCODE_BACK: {
                setResult(RESULT_CANCELED);
                finish();
                retValue = true;
            } break;
            

            default: {
                // Every key other than back keeps the default activity handling.
                retValue = super.onKeyDown(keyCode, event);
            } break;
        }
        return retValue;
    }
    
    
	
}
