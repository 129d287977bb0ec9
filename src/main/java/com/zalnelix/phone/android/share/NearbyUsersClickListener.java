/*
 * On click, unless a notification is showing, starts a refreshing NearbyUsersLoadTask, so results
 * replace the list from offset zero.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class NearbyUsersClickListener implements View.OnClickListener {

	final ZalnelixUsers users;
	
	NearbyUsersClickListener(ZalnelixUsers users) {
		this.users = users;
	}
	
	
	@Override
	public void onClick(View v) {
		if(!users.isShowNotify()) new NearbyUsersLoadTask(users,true).execute();
	}

}
