/*
 * Clickable span that keeps the matched mention text with its leading "@". Clicking it does
 * nothing.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.text.style.ClickableSpan;
import android.view.View;

public class MentionSpan extends ClickableSpan
{
      private String   mention;

      public MentionSpan(final String text)
      {
            this.mention = null;
            this.mention = text;
      }

      public void onClick(final View widget)
      {
      }
}
