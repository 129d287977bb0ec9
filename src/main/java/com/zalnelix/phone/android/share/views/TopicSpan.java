/*
 * Clickable topic span that opens the search screen with the topic as keyword, drawn in the link
 * colour without underline.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnelix.phone.android.zhufu.SearchAcitivty;

public class TopicSpan extends ClickableSpan {

	private String text = null;

	public TopicSpan(String text) {
		this.text = text;
		// Strips the surrounding hashes only when both are present, e.g. "#news#" becomes "news";
		// the value is passed with type 1.
		if (this.text.startsWith("#") && this.text.endsWith("#")) {
			this.text = text.substring(1, text.length() - 1);
		}
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(widget.getContext(), SearchAcitivty.class);
		intent.putExtra("type", 1);
		intent.putExtra("keyword", text);
		widget.getContext().startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}

}
