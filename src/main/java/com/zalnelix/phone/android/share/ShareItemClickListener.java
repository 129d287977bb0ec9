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
		Share localShare = (Share)parent.getItemAtPosition(position);
		if (localShare != null)
		{
			Intent localIntent = new Intent(view.getContext(), ShareDetail.class);
			localIntent.putExtra("share", localShare);
			localIntent.putExtra("appid", share.appid);
			localIntent.putExtra("uid", share.uid);
			localIntent.putExtra("username", share.username);

			share.startActivity(localIntent);
		}
	}
}
