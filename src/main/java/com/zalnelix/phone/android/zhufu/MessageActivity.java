/*
 * Drives a TabHost of three child activities with three buttons. The tabs are ZalnelixShare in
 * type 5 as an embedded child marked as coming from MessageActivity, then MyCommentsActivity, then
 * UserPmsActivity. One MessageTabClickListener serves all three buttons, and selectBtn keeps the
 * buttons' selected state matched to the tab index.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TabHost;

import com.zalnelix.phone.android.share.ZalnelixShare;

/**
 * The messages tab: shares that mention me, my comments and private messages, switched by three
 * buttons.
 */
public class MessageActivity extends TabActivity {

	Button btnAtme = null, btnComments = null, btnMessages = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messages);
		btnAtme = (Button) findViewById(R.id.main_atme);
		btnComments = (Button) findViewById(R.id.main_comment);
		btnMessages = (Button) findViewById(R.id.main_message);
		MessageTabClickListener listener = new MessageTabClickListener(this);
		btnAtme.setOnClickListener(listener);
		btnComments.setOnClickListener(listener);
		btnMessages.setOnClickListener(listener);

		Intent atme = new Intent(this, ZalnelixShare.class);
		atme.putExtra("type", 5);
		atme.putExtra("isChild", true);
		atme.putExtra("from", "MessageActivity");
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("atme").setIndicator(getString(R.string.main_at)).setContent(atme));
		tabHost.addTab(tabHost.newTabSpec("comments").setIndicator(getString(R.string.main_comment))
				.setContent(new Intent(this, MyCommentsActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("messages").setIndicator(getString(R.string.main_message))
				.setContent(new Intent(this, UserPmsActivity.class)));
		// The first tab added is the one shown at start, so button 0 is marked to match it.
		selectBtn(0);
	}

	/**
	 * Marks the button of the shown tab (0 @me, 1 comments, 2 messages).
	 */
	void selectBtn(int index) {
		// The order must match the order the tabs were added in onCreate, since both use the same
		// index. An index outside 0 to 2 clears every button.
		Button[] buttons = { btnAtme, btnComments, btnMessages };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setSelected(i == index);
		}
	}
}
