/*
 * Shows a web page whose address comes from the "url" intent extra and offers a loading overlay
 * that can be shown and hidden over the page. onCreate must find parentLayout before
 * initLoadingView runs, because the overlay is added to it, and showLoadingDetailed and
 * hideLoading both need that overlay to exist. The Back key walks the WebView's history before
 * leaving the screen, and onStop clears all WebView cookies.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class WebViewActivity extends Activity {
    private WebView webView;
    
    //loadingView control
    private boolean isShowing = false;
    protected Animation fadeInAnimation = null;
    protected Animation fadeOutAnimation = null;
    protected LinearLayout loadingLayout = null;
    protected LinearLayout parentLayout = null;
    protected RelativeLayout rootLayout = null;

    /**
     * Created with the activity on the main thread, so its delayed posts run on the main thread.
     */
    protected Handler handler = new Handler();
    /**
     * Posted by showLoadingDetailed when a delay is given; any earlier pending post of it is
     * removed first.
     */
    private Runnable hideRunnable = new WebViewRefreshRunnable(this);
    
    /**
     * Passing NO_DELAY as the delay means showLoadingDetailed schedules nothing.
     */
    public static final int NO_DELAY = -1;
    /**
     * The MODE_ values arrive as imageId and pick the overlay style. DEFAULT and DIM_ONLY dim the
     * page and capture touches, DEFAULT and ICON_ONLY draw the boxed message background, and NONE
     * does neither.
     */
    public static final int MODE_DEFAULT = 0x1;//对话框样式 默认
    public static final int MODE_NONE = 0x1000;//无
    public static final int MODE_ICON_ONLY = 0x10;
    public static final int MODE_DIM_ONLY = 0x100;//全屏

    
    // Inflates the hidden loading overlay and attaches it to the parent layout
    protected void initLoadingView() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Inflated without a parent, then added at full width and height, centred. It starts GONE,
        // so nothing shows until showLoadingDetailed makes it visible.
        loadingLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.refresh, null);
        // Focusable and clickable, so while visible the overlay takes touches meant for the page
        // beneath it.
        loadingLayout.setFocusable(true);
        loadingLayout.setFocusableInTouchMode(true);
        loadingLayout.setClickable(true);
        RelativeLayout.LayoutParams lParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        lParm.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentLayout.addView(loadingLayout, lParm);
        loadingLayout.setVisibility(View.GONE);
    }
    
    /**
     * Shows the overlay with no logo, a spinner and no automatic hide.
     */
    public void showLoading(CharSequence msg, int imageId) {
        showLoadingDetailed(msg, 0, true, NO_DELAY, imageId);
    }
    
    /**
     * loadingId is a drawable for the logo and is shown only when positive; imageId is one of the
     * MODE_ constants. An unknown imageId such as 5 falls back to MODE_DEFAULT.
     */
    public void showLoadingDetailed(CharSequence msg, int loadingId, boolean indeterminate, int delay,  int imageId) {
        if (imageId != MODE_DEFAULT && imageId != MODE_ICON_ONLY && imageId != MODE_DIM_ONLY && imageId != MODE_NONE) {
            imageId = MODE_DEFAULT;
        }
        isShowing = true;
        LinearLayout ll = (LinearLayout)loadingLayout.findViewById(R.id.msgdialog);
        ProgressBar progressBar = (ProgressBar)loadingLayout.findViewById(R.id.progress);
        ImageView logo = (ImageView)loadingLayout.findViewById(R.id.logo);
        if (imageId == MODE_DEFAULT || imageId == MODE_DIM_ONLY) {
            loadingLayout.setFocusable(true);
            loadingLayout.setFocusableInTouchMode(true);
            loadingLayout.setClickable(true);
            // Color.argb(51, 51, 51, 51) is dark grey at alpha 51 of 255, about 20 percent opaque.
            loadingLayout.setBackgroundColor(Color.argb(51, 51, 51, 51));
        }
        else {
            loadingLayout.setFocusable(false);
            loadingLayout.setFocusableInTouchMode(false);
            loadingLayout.setClickable(false);
            // 0x000000 has zero alpha, so the overlay is fully transparent and, being unclickable,
            // lets touches reach the page.
            loadingLayout.setBackgroundColor(0x000000);
        }
        if (imageId == MODE_DEFAULT || imageId == MODE_ICON_ONLY) {
            ll.setBackgroundResource(R.drawable.progress_bg);
        }
        else {
            ll.setBackgroundColor(0);
        }
        
        if (loadingId > 0) {//logo
            logo.setImageResource(loadingId);
            logo.setVisibility(View.VISIBLE);
        } else {
            logo.setVisibility(View.GONE);
        }
        TextView tv = (TextView) loadingLayout.findViewById(R.id.msgid);
        tv.setText(msg);
        if (indeterminate) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        
        // The fade-in runs only on a change from hidden to visible. A repeat call while the
        // overlay is shown just updates its text and style.
        if (loadingLayout.getVisibility() != View.VISIBLE) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (fadeInAnimation != null) {
                loadingLayout.startAnimation(fadeInAnimation);
            }

        }
        // With a delay in milliseconds, e.g. 2000, the pending hideRunnable is removed and posted
        // again, so only the latest call's timer remains.
        if(delay != NO_DELAY){
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, delay);
        }
    }

    /**
     * Does nothing visible if the overlay is already GONE, and runs the fade-out only when it
     * actually hides it. A hideRunnable already posted is not removed here.
     */
    public void hideLoading() {
        if (loadingLayout.getVisibility() != View.GONE) {
            loadingLayout.setVisibility(View.GONE);
            if (fadeOutAnimation != null) {
                loadingLayout.startAnimation(fadeOutAnimation);
            }
        }
        isShowing = false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        
        webView = (WebView) findViewById(R.id.webview);
        Intent i = getIntent();
        // The "url" extra is read without a check and handed to loadUrl as it is.
        String url=i.getStringExtra("url");
        
        parentLayout = (LinearLayout)findViewById(R.id.webview_layout);
        
        initLoadingView();
        
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(14);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // The value is a percentage, so the page starts at a quarter of its size and the zoom
        // controls enabled above let the user enlarge it.
        webView.setInitialScale(25);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClientImpl(this));
        
        ImageButton btnWebviewClose = (ImageButton)this.findViewById(R.id.webviewClose);
        btnWebviewClose.setVisibility(View.VISIBLE);
        btnWebviewClose.setOnClickListener(new WebViewCloseClickListener(this));
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history goes one page back and consumes the key. Every other case, including
        // Back on the first page, defers to Activity's default key handling.
        boolean reported = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                    reported = true;
                } else {
                    reported = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                reported = super.onKeyDown(keyCode, event);
                break;
            }
        } else {
            reported = super.onKeyDown(keyCode, event);
        }
        return reported;
    }
    
    
    @Override
    protected void onStop() {
        // createInstance is called before CookieManager is used, as older platform versions
        // require. The app's WebView cookie store is then emptied each time the screen stops, so a
        // later visit starts without cookies.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();        
        super.onStop();
    }
}
