/*
 * Finishes the activity it was built with when the view is clicked.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class FinishClickListener
	implements android.view.View.OnClickListener
{
	final BaseActivity activity;

	FinishClickListener(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
