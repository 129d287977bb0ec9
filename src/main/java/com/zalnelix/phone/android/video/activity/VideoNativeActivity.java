/*
 * Lists the videos stored on the device. onCreate binds views and then the adapter, which needs
 * the list view. onResume clears the list and starts a NativeLoadTask, so the list is rebuilt each
 * time the screen comes back, for example after a delete in the detail screen.
 */
package com.zalnelix.phone.android.video.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.video.download.VideoManager;

import java.util.ArrayList;
import com.zalnelix.phone.android.tumor.R;
import android.view.View;

public class VideoNativeActivity extends Activity {
  LayoutInflater inflater;
  SimpleAdapter adapter;
  private ListView listView;
  VideoManager dataManager;
  LinearLayout progressLayout;
  LinearLayout emptyLayout;
  ArrayList items = new ArrayList();

  public VideoNativeActivity()
  {
  }

  /**
   * Same steps as onResume; clearing and notifying first empties the screen before the task
   * refills items.
   */
  public void reloadData()
  {
    this.items.clear();
    this.adapter.notifyDataSetChanged();
    new NativeLoadTask(this).execute(new String[0]);
  }

  public void initViews()
  {
    this.listView = ((ListView)findViewById(R.id.list1));
    // Color 0 makes the scroll cache hint transparent.
    this.listView.setCacheColorHint(0);
    this.progressLayout = ((LinearLayout)findViewById(R.id.loading_layout));
    // The loading view shows and the empty view hides until
    // data arrives.
    this.progressLayout.setVisibility(View.VISIBLE);
    this.emptyLayout = ((LinearLayout)findViewById(R.id.request_error_layout));
    this.emptyLayout.setVisibility(View.GONE);
    this.listView.setOnItemClickListener(new NativeItemClickListener(this));
  }

  public void setupAdapter()
  {
    // Each row map's video_name, author and size entries fill the title, author and size views, in
    // that order.
    String[] from = { "video_name", "author", "size" };
    int[] to = { R.id.title, R.id.native_author, R.id.native_size };
    this.adapter = new NativeVideoAdapter(this, this, this.items, 2130903425, from, to);
    this.listView.setAdapter(this.adapter);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903423);
    // Same as asking for Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)getSystemService("layout_inflater"));
    this.dataManager = VideoManager.getInstance(this);
    initViews();
    setupAdapter();
  }

  protected void onResume()
  {
    this.items.clear();
    this.adapter.notifyDataSetChanged();
    new NativeLoadTask(this).execute(new String[0]);
    super.onResume();
  }
}
