/*
 * Clickable span for a #topic# that stores the topic without its surrounding hashes, so "#news#"
 * keeps "news". Clicking it does nothing.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.text.style.ClickableSpan;
import android.view.View;

public class HashTagSpan extends ClickableSpan
{
      private String   tag;

      public HashTagSpan(final String text)
      {
            this.tag = null;
            this.tag = text;
            if (this.tag.startsWith("#") && this.tag.endsWith("#")) {
                  this.tag = text.substring(1, text.length() - 1);
            }
      }

      public void onClick(final View widget)
      {
      }
}
