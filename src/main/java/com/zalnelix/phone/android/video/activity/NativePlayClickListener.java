/*
 * Thumbnail click handler for a stored video row. It plays the file at the row's address in
 * VideoViewActivity, using the adapter's activity to start it.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

class NativePlayClickListener implements View.OnClickListener {
    final NativeVideoAdapter adapter;
    /**
     * Captured when the adapter binds the row, so each thumbnail plays its own item.
     */
    private final HashMap<String,Object> item;

    NativePlayClickListener(NativeVideoAdapter adapter,HashMap<String, Object> item){
        this.adapter = adapter;
        this.item =item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity,VideoViewActivity.class);
        intent.putExtra("uri", (String)this.item.get("address"));
        this.adapter.activity.startActivity(intent);
    }
}
