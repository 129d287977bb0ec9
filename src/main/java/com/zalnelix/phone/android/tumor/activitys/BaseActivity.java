/*
 * Abstract base for plain activities. onCreate sets self and builds an App from it, onPause pauses
 * that App and onDestroy releases it, so subclasses must call super.onCreate first. The remaining
 * methods are view helpers: find views by id or tag, show a back button that closes through
 * BaseCloseClickListener, set the header text, and hide an optional bottom layout or title bar.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.App;
import com.zalnelix.phone.android.tumor.R;

public abstract class BaseActivity extends Activity {
	
	protected Activity self;
	protected App app;
	protected  String title;
	protected  String subtitle;
	
	protected RelativeLayout titleBar = null;
	protected LinearLayout bottomLayout = null;
	private boolean menuVisible = false;
	protected Animation showAnimation = null;
	protected Animation hideAnimation = null;
	protected Handler handler = new Handler();
	private Runnable delayedTask = new BaseActivityRunnable(this);

	/*
	 * 返回adnroid id为 当前UI层级结构（或View树）中指定id的ui对象
	 */
	public  View getView(int viewId){
		return findViewById(viewId);
	}
	
	/*
	 * 父亲中那个 id为id的 儿子
	 */
	public  View findChildView(View parent , int viewId){
		return parent.findViewById(viewId);
	}
	
	/*
	 * 父亲中那个 Key为 key的 儿子
	 */
	public View findViewByTag(View parent , Object key){
		return parent.findViewWithTag(key);
	}
	
	
	protected  void showBackButton(){
		// The layout must contain button_back, otherwise btn is null and setVisibility throws.
		View btn = findViewById(R.id.button_back);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(new BaseCloseClickListener(this));
	}
	
	public void showToast(CharSequence message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	public void setTitleText(String text){
		// Only the empty string is skipped; null passes this check and reaches setText.
		if(!"".equals(text)){
			TextView title = (TextView) findViewById(R.id.header_text);
			title.setText(text);
		}
	}
	
	
	public void hideBottomLayout() {
		// Already-gone layouts are neither hidden again nor re-animated, but menuVisible is
		// cleared in every case. A subclass must assign bottomLayout first or this line throws.
		if (bottomLayout.getVisibility() != View.GONE) {
			bottomLayout.setVisibility(View.GONE);
			if (hideAnimation != null)
				bottomLayout.startAnimation(hideAnimation);
		}
		menuVisible = false;
	}	
	
	protected void setVisibilitySafely(View view, int visibility) {
		if (view != null)
			view.setVisibility(visibility);
	}
	
	public void hideTitleBar(){
		if(titleBar!=null){
			titleBar.setVisibility(View.GONE);
		}		
	}
	/*需要在设置内容之前做的事放在这个地方*/
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);			
		com.b.a.a.c(this);
		self = this;
		// self is assigned first so App is built from it.
		app = new App(self);		
	} 
	protected void onDestroy(){
		super.onDestroy();		
		app.release();
	}	
	protected void onPause(){
		super.onPause();		
		com.b.a.a.a(this);
		app.pause();		
	}	
}
