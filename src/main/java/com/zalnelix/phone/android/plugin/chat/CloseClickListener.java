/*
 * Finishes its ViewImage activity when clicked. ViewImage.setupBackButton attaches it to the back
 * button.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
      final ViewImage   viewImage;

      CloseClickListener(final ViewImage viewImage)
      {
            this.viewImage = viewImage;
      }

      public void onClick(final View v)
      {
            this.viewImage.finish();
      }
}
