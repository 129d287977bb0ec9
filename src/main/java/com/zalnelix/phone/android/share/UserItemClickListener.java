/*
 * Opens the user detail screen for a tapped list row, or starts loading more nearby users when the
 * tapped position has no data item.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.zhufu.UserInfoActivity;

import java.util.HashMap;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final ZalnelixUsers users;

    UserItemClickListener(ZalnelixUsers activity) {
        this.users = activity;
    }

    @Override
    public void onItemClick(AdapterView adaptview, View view, int position, long id) {
        Object selection = adaptview.getItemAtPosition(position);
        if (selection != null) {
            // Rows are expected to be HashMap<String,String>; any other item type throws
            // ClassCastException here.
            HashMap<String, String> item = (HashMap<String, String>) selection;
            Intent userIntent = new Intent(this.users, UserInfoActivity.class);
            // The extras read the c_uid and username keys; a missing key puts null into the
            // Intent.
            userIntent.putExtra("uid", item.get("c_uid"));
            userIntent.putExtra("username", item.get("username"));

            this.users.startActivity(userIntent);
        } else {
            new NearbyUsersLoadTask(users).execute();
        }
    }
}
