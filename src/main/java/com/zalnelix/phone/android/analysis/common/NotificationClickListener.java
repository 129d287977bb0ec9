/*
 * Handles a tap on the notification detail screen. It opens the message's URL with a VIEW intent
 * when one is present, and otherwise starts the configured callback activity with the message's
 * moudle extra. The click is counted through queryutil.addNum at most once per activity instance,
 * then the screen closes.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final NotificationDetailsActivity activity;

    NotificationClickListener(NotificationDetailsActivity notificationDetailsActivity) {
        this.activity = notificationDetailsActivity;
    }

    public void onClick(View view) {
        Intent intent;
        // Only a non-null, non-empty msg_url can take the VIEW path.
        if(this.activity.msg.msg_url != null && this.activity.msg.msg_url.length() > 0 && (this.activity.msg.msg_url.startsWith("http:") || this.activity.msg.msg_url.startsWith("https:") || this.activity.msg.msg_url.startsWith("") || this.activity.msg.msg_url.startsWith(""))) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.msg.msg_url));
        }
        else {
            // The target is named by package and class strings held on the activity, so it is not
            // limited to classes in this package.
            intent = new Intent().setClassName(this.activity.callbackActivityPackageName, this.activity.callbackActivityClassName);
            intent.putExtra("moudle", this.activity.msg.moudle);
            intent.setFlags(268435456);
            intent.addFlags(536870912);
            intent.addFlags(67108864);
        }

        this.activity.startActivity(intent);
        // isClicked keeps the url_num counter from being incremented more than once, even if
        // onClick fires again before finish takes effect.
        if(!this.activity.isClicked) {
            this.activity.queryutil.addNum("url_num", this.activity.appId, this.activity.msgId);
            this.activity.isClicked = true;
        }

        this.activity.finish();
    }
}
