/*
 * Opens ShareDetail for the tapped list row, passing the Share item and the list screen's appid,
 * uid and username as extras. Rows whose adapter item is null are ignored.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.share.model.Share;

class ShareItemClickListener
	implements AdapterView.OnItemClickListener
{
	final ZalnelixShare share;

	ShareItemClickListener(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Share item = (Share)parent.getItemAtPosition(position);
		if (item != null)
		{
			Intent intent = new Intent(view.getContext(), ShareDetail.class);
			// Passing the Share as an extra requires it to be Serializable or Parcelable.
			intent.putExtra("share", item);
			intent.putExtra("appid", share.appid);
			intent.putExtra("uid", share.uid);
			intent.putExtra("username", share.username);

			share.startActivity(intent);
		}
	}
}
