/*
 * Routes taps on the shares list. A row with a Share item opens its detail screen with that Share
 * in the intent, and a row without one starts ShareLoadTask on the list activity.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.share.model.Share;

class SharesItemClickListener implements AdapterView.OnItemClickListener {

    SharesItemClickListener(ZalnelixShares shares) {
        this.shares = shares;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A null item means the footer or loading row was tapped, which triggers loading the next
        // page instead of opening a detail.
        Share share = (Share) parent.getItemAtPosition(position);
        if (share != null) {
            Intent i = new Intent(view.getContext(), ShareDetail.class);
            // This overload compiles only because Share is Serializable or Parcelable, and the
            // detail screen reads it back under the key share.
            i.putExtra("share", share);
            shares.startActivity(i);
        } else {
            new ShareLoadTask(shares).execute(new Void[0]);
        }
    }

    final ZalnelixShares shares;
}
