/*
 * Shows a dialog holding a full-size WebView with JavaScript enabled, loads the given URL in it,
 * and sizes the window to a fixed portrait or landscape box in density-independent units. Page
 * events go to AuthWebViewClient, which reads the package-visible progressDialog and listener
 * fields to show progress and hand each URL to the SettingsStore.
 */
package com.lanterel.connect;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanterel.connect.listener.SettingsStore;

/**
 * 对话框窗体
 * @see Dialog
 */
public class AuthDialog extends Dialog {
	
	/**
	 * 访问URL
	 */
	private String url;
	/**
	 * 布局
	 */
	private LinearLayout layout;
	/**
	 * 请求正在加载
	 */
	private static final String LOADING_MESSAGE = "\u6b63\u5728\u8f7d\u5165...";

    /**
     * 请求Web控件
     * @see android.webkit.WebView
     */
	 private WebView webView;
     /**
      * 等待条
      * @see ProgressDialog
      */
 	 ProgressDialog progressDialog;
     /**
      * 对URL动作处理
      * @see SettingsStore
      */
 	 SettingsStore listener;
 	 
 	 /**
 	  * Width then height in density-independent pixels; onCreate multiplies them by screen
 	  * density.
 	  */
 	 private static final float landscapeSize[] = { 460, 260 };
 	 private static final float portraitSize[] = {  280, 420 };

 	 public AuthDialog(final Context context,
                       final String url,
                       final SettingsStore listener) {
         super(context);
         this.url = url;
         this.listener = listener;
     }

     /**
      * 初始化WebView控件
      */
     private void initWebView() {
         webView = new WebView(getContext());
         webView.setVerticalScrollBarEnabled(false);
         webView.setHorizontalScrollBarEnabled(false);
         // The client gets this dialog so page callbacks can dismiss it and reach progressDialog
         // and listener.
         webView.setWebViewClient(new AuthWebViewClient(this));
         webView.getSettings().setJavaScriptEnabled(true);
         webView.loadUrl(url);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
         webView.setLayoutParams(params);
         layout.addView(webView);
     }

     
     /* (non-Javadoc)
      * @see android.app.Dialog#onCreate(android.os.Bundle)
      */
     @Override
     protected void onCreate(final Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         progressDialog = new ProgressDialog(getContext());
         progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         progressDialog.setMessage(LOADING_MESSAGE);
         layout = new LinearLayout(getContext());
         layout.setOrientation(LinearLayout.VERTICAL);
         // Requested before addContentView below, since Android only accepts window features
         // before content is added.
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         // Needs layout from above, and must follow progressDialog's creation because loading
         // starts inside it and the page callbacks show and dismiss that dialog.
         initWebView();
         Display display = getWindow().getWindowManager().getDefaultDisplay();
         DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
         float scale = dm.density;
         // Portrait only when width is strictly less than height; a square screen gets the
         // landscape size.
         float[] dimensions = display.getWidth() < display.getHeight() ? portraitSize
                 : landscapeSize;
         // Adding 0.5 rounds to the nearest pixel: at density 2.0 in portrait, 280*2+0.5 = 560.5
         // becomes 560 and 420*2+0.5 becomes 840.
         addContentView(layout, new FrameLayout.LayoutParams((int) (dimensions[0] * scale + 0.5f),
                 (int) (dimensions[1] * scale + 0.5f)));
     }

 	 

}
