/*
 * A clickable text span that opens WebViewActivity with its URL passed as the "url" extra, started
 * from the ShareDetail screen.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnelix.phone.android.zhufu.WebViewActivity;

class UrlSpan extends ClickableSpan {
    final ShareDetail detail;
    private String url;

    UrlSpan(ShareDetail shareDetail, String url) {
        this.detail = shareDetail;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.detail, WebViewActivity.class);
        intent.putExtra("url", this.url);
        this.detail.startActivity(intent);
    }
}
