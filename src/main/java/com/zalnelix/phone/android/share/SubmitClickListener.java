/*
 * Forwards any click on its view to the share editor's submit method, which does the work.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class SubmitClickListener
	implements android.view.View.OnClickListener
{
	final ShareEditor editor;

	SubmitClickListener(ShareEditor shareEditor)
	{
		editor = shareEditor;
	}

	@Override
	public void onClick(View v)
	{
		editor.submit();
	}
}
