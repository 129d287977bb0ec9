/*
 * Shows the logged-in user's list of health-profile entries. onCreate picks a context for resource
 * lookups, inflates the layout by name through GlobalUtil.getResid, and builds the list URL from a
 * string resource plus the stored user id. It then calls initView before initData, because
 * initData attaches listeners to the views that initView looks up. Finally it launches
 * LoadHealthListTask. The SimpleAdapter shows each entry in typedata by its "relationship" key.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.CenterRequset;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.PreferenceUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

public class Health_Profile extends Activity
{
  private ImageButton back;
  private Button btn_add;
  CenterRequset centerRequset;
  public Context context = null;
  public GlobalUtil globautil;
  LinearLayout linearlayout;
  LinearLayout loading;
  ListView list;
  private HashMap map;
  SimpleAdapter adapter;
  String url;
  private String user_id;
  /**
   * Handed to the SimpleAdapter in initData, which reads the "relationship" key of each item to
   * fill one row.
   */
  ArrayList typedata = new ArrayList();

  public void initData()
  {
    this.back.setOnClickListener(new HealthProfileBackListener(this));
    // Each row is inflated from the user_list layout, with the item's "relationship" value placed
    // in the view whose id is relationship.
    this.adapter = new SimpleAdapter(this, this.typedata, this.globautil.getResid(this.context, "layout", "user_list"), new String[] { "relationship" }, new int[] { this.globautil.getResid(this.context, "id", "relationship") });
    // A cache colour hint of 0 is transparent, so the list background stays visible while
    // scrolling.
    this.list.setCacheColorHint(0);
    this.list.setAdapter(this.adapter);
    this.list.setOnItemClickListener(new HealthProfileItemClickListener(this));
    this.list.setOnItemLongClickListener(new HealthProfileItemLongClickListener(this));
    this.btn_add.setOnClickListener(new HealthProfileAddListener(this));
  }

  public void initView()
  {
    this.back = ((ImageButton)findViewById(this.globautil.getResid(this.context, "id", "main_reload")));
    this.linearlayout = ((LinearLayout)findViewById(this.globautil.getResid(this.context, "id", "linearlayout")));
    this.linearlayout.setVisibility(View.GONE);
    this.list = ((ListView)findViewById(this.globautil.getResid(this.context, "id", "list")));
    this.btn_add = ((Button)findViewById(this.globautil.getResid(this.context, "id", "btn_add")));
    this.loading = ((LinearLayout)findViewById(this.globautil.getResid(this.context, "id", "loading_layout")));
    // The loading panel is shown and linearlayout hidden before LoadHealthListTask is started at
    // the end of onCreate.
    this.loading.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The shared UserContext.context is used for resource lookups when set; otherwise the activity
    // itself is used.
    if (UserContext.context != null)
      this.context = UserContext.context;
    else
      this.context = this;
    this.globautil = GlobalUtil.getInstance();
    setContentView(this.globautil.getResid(this.context, "layout", "health_profile"));
    this.centerRequset = CenterRequset.getAgency(this);
    this.user_id = PreferenceUtil.getShared(this, "login_userid", "");
    // When no id is stored, the login screen is started but onCreate keeps running, so the URL
    // below ends with an empty user_id.
    if ((this.user_id.equals("")) || (this.user_id == null))
    {
      Toast.makeText(this, "您尚未登录请先登录", Toast.LENGTH_LONG).show();
      startActivity(new Intent(this, UserLogin.class));
    }
    this.url = getString(this.globautil.getResid(this.context, "string", "health_profile_list"));
    // For example, id "42" appends "&user_id=42" to the resource string.
    this.url = (this.url + "&user_id=" + this.user_id);
    initView();
    initData();
    new LoadHealthListTask(this).execute(new String[0]);
  }
}
