/*
 * Handles the load-error alert's button from ActivityWebClient by stepping the client's activity
 * WebView back one page.
 */
package com.zalnelix.phone.android.tumor.views;

import android.content.DialogInterface;

class BackClickListener implements DialogInterface.OnClickListener {
    final ActivityWebClient webClient;

    BackClickListener(ActivityWebClient webClient) {
        this.webClient = webClient;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.webClient.activity.webView.goBack();
    }
}
