/*
 * Opens ShareEditor from the share list for a result, with request code 1001, so the list's
 * onActivityResult receives the editor's outcome under that code.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

class OpenEditorClickListener
	implements android.view.View.OnClickListener
{
	final ZalnelixShare share;

	OpenEditorClickListener(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
	}

	@Override
	public void onClick(View v)
	{
		Intent _intent = new Intent(v.getContext(), ShareEditor.class);
		share.startActivityForResult(_intent, 1001);
	}
}
