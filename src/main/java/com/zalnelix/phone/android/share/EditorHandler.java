/*
 * Handler bound to a share editor; handleMessage only passes each message to the base Handler and
 * reacts to none.
 */
package com.zalnelix.phone.android.share;

import android.os.Handler;
import android.os.Message;

class EditorHandler extends Handler
{
	final ShareEditor editor;

	EditorHandler(ShareEditor shareEditor)
	{
		this.editor = shareEditor;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
