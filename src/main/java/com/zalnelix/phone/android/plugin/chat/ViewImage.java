/*
 * Full-screen viewer for a chat image. The image key arrives in the "imgUrl" intent extra,
 * LoadImageTask fetches the bitmap while a progress bar shows, and the back button finishes the
 * activity. The message store is opened in onCreate and closed in onDestroy.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.plugin.chat.data.AsyncImageLoader;
import com.zalnelix.phone.android.plugin.chat.data.ChatMessageDao;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;

import java.util.HashMap;

public class ViewImage extends Activity
{
      ImageView               imageView;
      String                  imageUrl   = null;
      /**
       * Soft-reference map from AsyncImageLoader.getCache. LoadImageTask falls back to it when a
       * fetch returns nothing.
       */
      HashMap                 imageCache = null;
      private Button          backButton;
      private ResourceHelper  resourceHelper;
      private AsyncImageLoader cache;
      ChatMessageDao          messageStore;
      ProgressBar             progressBar;

      public ViewImage() {
            this.resourceHelper = null;
            this.cache = null;
            this.messageStore = null;
            this.progressBar = null;
      }

      @Override
      public void onCreate(final Bundle savedInstanceState)
      {
            super.onCreate(savedInstanceState);
            this.resourceHelper = ResourceHelper.getInstance(this);
            // Layout and view ids are looked up by name through ResourceHelper, so the helper must
            // exist before setContentView.
            this.setContentView(this.resourceHelper.getResourceId("layout", "chat_activity_view_image"));
            this.messageStore = new ChatMessageDao(this);
            this.cache = new AsyncImageLoader();
            this.imageCache = this.cache.getCache();
            this.readIntentUrl();
            this.bindViews();
            this.setupBackButton();
            // This runs last because execute calls onPreExecute at once on this thread, and
            // onPreExecute needs progressBar and imageView. The task also reads imageUrl,
            // messageStore and imageCache.
            new LoadImageTask(this).execute(new String[] { this.imageUrl });
      }

      @Override
      protected void onDestroy()
      {
            super.onDestroy();
            if (this.messageStore != null) {
                  this.messageStore.close();
            }
      }

      private void bindViews()
      {
            this.imageView = (ImageView) this.findViewById(this.resourceHelper.getResourceId("id", "view_imageView"));
            this.progressBar = (ProgressBar) this.findViewById(this.resourceHelper.getResourceId("id", "load_progress"));
      }

      public void setupBackButton()
      {
            this.backButton = (Button) this.findViewById(this.resourceHelper.getResourceId("id", "back_imageView"));
            this.backButton.setOnClickListener(new CloseClickListener(this));
      }

      public void readIntentUrl()
      {
            final Intent getIntent = this.getIntent();
            // A missing extra leaves imageUrl null, and that null is passed on to LoadImageTask.
            this.imageUrl = getIntent.getStringExtra("imgUrl");
      }
}
