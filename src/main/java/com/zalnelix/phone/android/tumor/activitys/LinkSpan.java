/*
 * Makes a span of text clickable: a tap opens the span's URL in WebViewActivity from the
 * HospitalDetails screen, passed as the "url" extra.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
   final HospitalDetails details;
   private String url;

   LinkSpan(HospitalDetails details, String url) {
      this.details = details;
      this.url = url;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.details, WebViewActivity.class);
      intent.putExtra("url", this.url);
      this.details.startActivity(intent);
   }
}
