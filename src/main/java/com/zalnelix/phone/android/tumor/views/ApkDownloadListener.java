package com.zalnelix.phone.android.tumor.views;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the page starts (an .apk) to the system's viewer for its URL.
 */
class ApkDownloadListener implements DownloadListener {
    final ActivityWebClient client;

    ApkDownloadListener(ActivityWebClient client) {
        this.client = client;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        this.client.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
