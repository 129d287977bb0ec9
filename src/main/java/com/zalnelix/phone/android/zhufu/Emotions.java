/*
 * Picker screen without a title bar that shows an EmotionView and routes item clicks to
 * EmotionItemClickListener. Back reports RESULT_CANCELED to the caller before finishing.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.zalnelix.phone.android.share.views.EmotionView;

public class Emotions extends Activity {
	private EmotionView ev = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.emos);
		ev = (EmotionView) findViewById(R.id.emo_faces);
		ev.setOnItemClickListener(new EmotionItemClickListener(this));
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed here by returning true; other keys go to the default handling.
		boolean r = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				setResult(RESULT_CANCELED);
				finish();
				break;
			default:
				r = super.onKeyDown(keyCode, event);
				break;
		}
		return r;
    }
}
