/*
 * Parses an HTML string for a share detail screen off the UI thread, then shows it in the detail's
 * shareText view with links that open inside the app. doInBackground builds a Spanned, with
 * HtmlImageGetter resolving embedded images, and keeps it in the html field. onPostExecute copies
 * that into a SpannableStringBuilder, swaps each URLSpan for a LinkClickSpan and installs the
 * text. The fields carry state from the background phase to the UI phase.
 */
package com.zalnelix.phone.android.share;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;

class HtmlLoadTask extends AsyncTask
{
	final ShareDetail detail;
	Spanned html = null;
	Drawable image = null;
	SpannableStringBuilder text = null;

	HtmlLoadTask(ShareDetail shareDetail)
	{
		detail = shareDetail;
	}

	protected Void parseHtml(String[] params)
	{
		// Only the first parameter is read, so execute must be given at least one string.
		html = Html.fromHtml(params[0].toString(), new HtmlImageGetter(this), null);
		return null;
	}

	protected void applyLinks(Void result)
	{
		super.onPostExecute(result);

		text = new SpannableStringBuilder(html);
		URLSpan[] urls = text.getSpans(0, text.length(), URLSpan.class);
		for (URLSpan url : urls)
		{
			int start = text.getSpanStart(url);
			int end = text.getSpanEnd(url);
			// The replacement covers the same range with flags 33, which is
			// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Removing the original URLSpan leaves LinkClickSpan
			// as the only clickable span on that text.
			text.setSpan(new LinkClickSpan(this, url), start, end, 33);
			text.removeSpan(url);
		}

		detail.shareText.setText(text);
		// LinkMovementMethod routes taps on the text to the ClickableSpan under them. Without it,
		// the links do not respond.
		detail.shareText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return parseHtml((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		applyLinks((Void)result);
	}
}
