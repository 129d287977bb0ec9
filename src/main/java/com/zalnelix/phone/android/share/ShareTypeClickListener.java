/*
 * Opens the share list with a type code picked by which index view was clicked: latest 0, hotest
 * 1, commentest 2, mine 3, usest 4. The appid, uid and username extras are passed as well.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

class ShareTypeClickListener implements View.OnClickListener {

	final ShareIndex index;
	ShareTypeClickListener(ShareIndex index) {
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(index, ZalnelixShare.class);
		intent.putExtra("appid", index.appid);
		intent.putExtra("uid", index.uid);
		intent.putExtra("username", index.username);
		// Views are compared by identity; a view that matches none of them returns without
		// starting anything.
		if(index.latest == v){
			intent.putExtra("type", 0);
		} else if(index.hotest == v){
			intent.putExtra("type", 1);
		} else if(index.commentest == v) {
			intent.putExtra("type", 2);
		} else if(index.mine == v) {
			intent.putExtra("type", 3);
		} else if(index.usest == v) {
			intent.putExtra("type", 4);
		} else return; // else wrong type
		
		index.startActivity(intent);
	}
}
