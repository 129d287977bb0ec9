/*
 * Opens the detail screen for a tapped online list item, passing the item map as data with flag
 * online, so playing there streams instead of using a local file. A null item is ignored.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class OnlineItemClickListener implements AdapterView.OnItemClickListener{
    final VideoOnlineActivity activity;
    OnlineItemClickListener(VideoOnlineActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position,long id){
        HashMap<String,Object> item = (HashMap)parent.getItemAtPosition(position);
        if (item == null)
            return ;
        Intent intent = new Intent(this.activity,VideoOnlineDetailActivity.class);
        intent.putExtra("data",item);
        intent.putExtra("flag","online");
        this.activity.startActivity(intent);
    }
}
