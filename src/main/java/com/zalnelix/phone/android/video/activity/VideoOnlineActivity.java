/*
 * Lists videos from the server in pages. onCreate binds the list and its scroll and item-click
 * listeners, then a SimpleAdapter over the shared items list. It then starts an OnlineLoadMoreTask
 * for the first page. Unlike the native list it loads only in onCreate, so coming back to the
 * screen keeps the rows already loaded.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.activitys.BaseActivity;
import com.zalnelix.phone.android.tumor.adapters.AsyncImageLoader;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;

import java.util.ArrayList;

public class VideoOnlineActivity extends BaseActivity {

	LayoutInflater inflater;
	SimpleAdapter adapter;
	private ListView listView;
	TumorApiClient dataLoader;
	LinearLayout loadingLayout;
	LinearLayout emptyLayout;
	ArrayList items = new ArrayList();
    AsyncImageLoader imageLoader = new AsyncImageLoader();
    /**
     * Starts false and is held on the activity, where helpers built with this instance can reach
     * it.
     */
    Boolean loading = Boolean.valueOf(false);

	private void initViews()
    {
        listView = (ListView)findViewById(R.id.default_listview);
        loadingLayout = (LinearLayout)findViewById(R.id.loading_layout);
        // The loading view starts visible and the empty view hidden.
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout = (LinearLayout)findViewById(R.id.empty_layout);
        emptyLayout.setVisibility(View.GONE);
        listView.setCacheColorHint(0);
        listView.setOnScrollListener(new OnlineScrollListener(this));
        listView.setOnItemClickListener(new OnlineItemClickListener(this));
    }
	
    private void setupAdapter()
    {
        // Each row map's video_name, author and size fill the name, author and size views of
        // video_item.
        String s[] = {
            "video_name", "author", "size"
        };
        int ids[] = {
            R.id.video_name, R.id.video_author, R.id.video_size
        };
        adapter = new OnlineVideoAdapter(this, this, items, R.layout.video_item, s, ids);
        listView.setAdapter(adapter);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_online_view);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dataLoader = TumorApiClient.getInstance(this);
        initViews();
        setupAdapter();
        new OnlineLoadMoreTask(this).execute(new String[0]);
    }
}
