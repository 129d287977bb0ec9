/*
 * Clickable span for a parsed gotoAct tag: tapping it opens the activity named by the map's
 * "class" entry and passes its "id" along.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.HashMap;

public class GotoActSpan extends ClickableSpan {

	private HashMap map = null;

	public GotoActSpan(HashMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View widget) {
		Class clazz = null;
		try {
			// The class name is a fixed package prefix plus the "class" value; if no such class
			// loads, the stack trace is printed and nothing opens.
			clazz = Class.forName("com.zalnelix.phone.android.yaodian.activity." + (String) map.get("class"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// The class lookup succeeded, so clazz is the target component of the intent.
		Intent intent = new Intent(widget.getContext(), clazz);
		intent.putExtra("id", (String) map.get("id"));
		widget.getContext().startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}

}
