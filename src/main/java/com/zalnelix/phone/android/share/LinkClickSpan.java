/*
 * Handles a tap on a link in a share's detail text. A URL containing ".jpg" opens in ImageActivyty
 * with custom transition animations; any other URL opens in WebViewActivity. Both cases pass the
 * URL as the "url" extra and start the screen from the detail activity reached through the owning
 * HtmlLoadTask.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.WebViewActivity;

class LinkClickSpan extends ClickableSpan
{
	private final URLSpan span;
	final HtmlLoadTask task;

	LinkClickSpan(HtmlLoadTask htmlLoadTask, URLSpan urlSpan)
	{
		task = htmlLoadTask;
		this.span = urlSpan;
	}

	public void onClick(View widget)
	{
		// This is a substring match anywhere in the URL, so a URL such as a.jpg.html also opens as
		// an image.
		if (this.span.getURL().contains(".jpg"))
		{
			Intent intent = new Intent(task.detail, ImageActivyty.class);
			intent.putExtra("url", this.span.getURL());
			task.detail.startActivity(intent);
			task.detail.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);

		}
		else
		{

			Intent intent = new Intent(task.detail, WebViewActivity.class);
			intent.putExtra("url", this.span.getURL());

			task.detail.startActivity(intent);
		}
	}
}
