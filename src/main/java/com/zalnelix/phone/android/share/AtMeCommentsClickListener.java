/*
 * Opens the comments screen from the share list activity when clicked, with the int extra type set
 * to 2.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

class AtMeCommentsClickListener
	implements android.view.View.OnClickListener
{
	final ZalnelixShare share;

	AtMeCommentsClickListener(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(share, ShareCommentsActivity.class);
		// This is an int extra, so the receiving screen has to read it as an int for the value to
		// match.
		intent.putExtra("type", 2);
		share.startActivity(intent);
	}
}
