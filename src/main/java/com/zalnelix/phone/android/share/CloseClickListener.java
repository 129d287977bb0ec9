/*
 * Closes the image activity it was built with, by calling finish on it when the view is clicked.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class CloseClickListener
	implements android.view.View.OnClickListener
{
	final ImageActivyty activity;

	CloseClickListener(ImageActivyty imageActivyty)
	{
		activity = imageActivyty;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
