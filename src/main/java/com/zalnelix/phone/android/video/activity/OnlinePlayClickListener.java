/*
 * Thumbnail click handler for an online row. It streams the row's video_url in VideoViewActivity
 * straight away, without the network and WiFi checks that DetailPlayClickListener makes.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class OnlinePlayClickListener implements View.OnClickListener {
    final OnlineVideoAdapter adapter;
    private final HashMap<String,Object> item;
    OnlinePlayClickListener(OnlineVideoAdapter adapter,HashMap<String, Object> item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent(this.adapter.activity,VideoViewActivity.class);
        intent.putExtra("uri", (String)this.item.get("video_url"));
        this.adapter.activity.startActivity(intent);
    }
}
