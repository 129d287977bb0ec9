/*
 * Applies an edited surgery text. The row's view takes the new text, and an update request URL is
 * queued in detail.update_arr. The URL is built from the record id at the stored index and the
 * text. Each confirm adds a new URL, so editing one row twice queues two requests.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;

class ItemEditConfirmListener implements DialogInterface.OnClickListener {
	final ItemEditClickListener parent;
	private final TextView view;
	private final EditText input;
	private final int index;

	ItemEditConfirmListener(ItemEditClickListener parent,
			TextView view, EditText input, int index) {
		this.parent = parent;
		this.view = view;
		this.input = input;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		view.setText(input.getText());
		// Empty text gives an empty content value; other text is URL-encoded with the default
		// charset before joining the query.
		parent.detail.shoushu_update_url = "http://phone.app.example/user_center.php?mod=index&action=update_surgery" +
				"&id=" + parent.detail.shoushu_bean[index].id + "&content=" +
				(input.getText().toString().equals("") ? "" : URLEncoder.encode(input.getText().toString()));
		parent.detail.update_arr.add(parent.detail.shoushu_update_url);
	}
}
