/*
 * Makes an @mention clickable: tapping it opens the user-info screen with the mentioned name, and
 * the span draws in the link colour without underline.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalnelix.phone.android.zhufu.UserInfoActivity;

/**
 * 处理点击@用户
 */
public class AtSpan extends ClickableSpan {

	private String text = null;

	public AtSpan(String text) {
		this.text = text;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(widget.getContext(), UserInfoActivity.class);
		// Drops the leading '@', so "@bob" is passed as "bob".
		intent.putExtra("username", text.substring(1));
		widget.getContext().startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}

}
