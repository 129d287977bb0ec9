/*
 * Routes page navigation for a ListView activity's WebView and keeps its loading dialog in step.
 * shouldOverrideUrlLoading sends URLs ending in index.php back to Home. It handles goback.php by
 * stepping history back, or by leaving for Home when there is no history. It steps back when the
 * activity reports no network, and otherwise loads the URL itself, tagging non-apk URLs with os
 * and version parameters. onLoadResource opens a progress dialog that onPageFinished dismisses.
 * The activity's webGoingBack flag, set before each goBack and cleared when a page finishes, keeps
 * that dialog hidden during back navigation. Load errors show a toast and an alert whose button
 * goes back.
 */
package com.zalnelix.phone.android.tumor.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.activitys.Home;

class ActivityWebClient extends WebViewClient {
    final ListView activity;

    ActivityWebClient(ListView activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean result = true;
        // Matches when the first "index.php" is the URL's tail: for "a/index.php", 2 + 9 = 11,
        // which is the length.
        if (url.indexOf("index.php") + 9 == url.length()) {
            Intent intent = new Intent(this.activity, (Class<?>) Home.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (url.indexOf("goback.php") != -1) {
            if (this.activity.webView.canGoBack()) {
                this.activity.webGoingBack = true;
                this.activity.webView.goBack();
            } else {
                Intent intent2 = new Intent(this.activity, (Class<?>) Home.class);
                this.activity.startActivity(intent2);
                this.activity.finish();
            }
        } else if (!this.activity.isNetworkAvailable()) {
            this.activity.webGoingBack = true;
            // Only this branch returns false, handing the URL back to the WebView; every other
            // branch has consumed it.
            result = false;
            this.activity.webView.goBack();
        } else {
            if (url.indexOf(".apk") != -1) {
                // The listener is registered here and the unchanged apk URL is still loaded below,
                // so it is in place when the WebView loads that URL.
                view.setDownloadListener(new ApkDownloadListener(this));
            } else {
                // Non-apk URLs get extra query parameters appended with "&", or with "?" when
                // no query string is present.
                url = String.valueOf(url) + (url.indexOf('?') == -1 ? "?" : "&") + "os=android&version=" + this.activity.versionName;
                Log.i("444444444444", url);
            }
            view.loadUrl(url);
        }
        return result;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
            // Cleared so the next onLoadResource can open a fresh dialog.
            this.activity.loadingDialog = null;
        }
        this.activity.webGoingBack = false;
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        // Show the loading dialog except for ajax requests, apk downloads and back navigation.
        if (this.activity.loadingDialog == null && !this.activity.webGoingBack && url.indexOf("index.php?type=ajax") == -1 && url.indexOf(".apk") == -1) {
            this.activity.loadingDialog = ProgressDialog.show(this.activity, null, "正在加载，请稍后…");
            this.activity.loadingDialog.show();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, "网页加载出错！", Toast.LENGTH_LONG).show();
        this.activity.alertDialog.setTitle("加载出错");
        this.activity.alertDialog.setMessage(description);
        this.activity.alertDialog.setButton("确定", new BackClickListener(this));
        this.activity.alertDialog.show();
    }
}
