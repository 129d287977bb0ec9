/*
 * Shows a paged list of hospitals for the map in the intent extra "data", also reading "pull_flag"
 * and the stored login user id. onCreate picks a title prefix from the map's "type", builds the
 * list and its three-child footer in initViews, then starts HospitalLoadMoreTask. The footer's
 * progress bar is handed to both the item click listener and the scroll listener. showLoading and
 * showLoadMore switch the footer between its spinner and load-more states. Rows come from items
 * through a plain SimpleAdapter.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.ArrayList;
import java.util.HashMap;

public class HospitalListResult extends BaseActivity {

    private TextView titleView;

    SimpleAdapter adapter = null;

    ListView listView = null;

    private LinearLayout footerView;

    /**
     * Backing list of the SimpleAdapter; rows added here show once the adapter is notified.
     */
    ArrayList items = new ArrayList();

    ViewGroup errorLayout;

    LinearLayout loadingLayout = null;

    YaodianApi loadingDialog;

    HashMap data;

    String userId = null;

    /**
     * Holds the intent extra "pull_flag"; getStringExtra gives null when the extra was not sent.
     */
    String pullFlag = null;

    /**
     * The lookups below search the hospital_search_result layout, which onCreate sets before
     * calling this.
     */
    private void initViews() {
        this.initLoadingAnim();

        this.errorLayout = (ViewGroup) findViewById(R.id.request_error_layout);

        this.listView = (ListView) findViewById(R.id.hospital_search_list);
        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);

        // A transparent cache hint stops a solid background being drawn behind rows during
        // scrolling.
        this.listView.setCacheColorHint(0);

        this.titleView = (TextView) findViewById(R.id.title_txt);
        this.titleView.setText(getTitle());

        this.setupExitButton(this);
        this.setupReloadButton();

        this.loadingDialog = YaodianApi.getInstance(this);

        // The three footer children are located later only by the tags "loadingbar", "loadmore"
        // and "loading".
        footerView = new LinearLayout(this);
        footerView.setBackgroundResource(R.drawable.loadmore_selector);
        footerView.setTag("footer");
        footerView.setLayoutParams(new ListView.LayoutParams(
                ListView.LayoutParams.FILL_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        footerView.setGravity(Gravity.CENTER);

        TextView loadMoreView = new TextView(this);
        loadMoreView.setVisibility(TextView.VISIBLE);
        loadMoreView.setTag("loadmore");
        loadMoreView.setText("加载更多");
        loadMoreView.setGravity(Gravity.CENTER);
        loadMoreView.setTextColor(Color.BLACK);
        loadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadMoreView.setPadding(10, 20, 10, 20);

        TextView loadingView = new TextView(this);
        loadingView.setTag("loading");
        loadingView.setText(R.string.data_loading_tip);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setTextColor(Color.BLACK);
        loadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingView.setPadding(10, 20, 10, 20);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setTag("loadingbar");
        progressBar.setLayoutParams(new ListView.LayoutParams(36, 36));

        footerView.addView(progressBar);
        footerView.addView(loadMoreView);
        footerView.addView(loadingView);

        // A selectable footer passes its taps to the item click listener; adding it before
        // setAdapter keeps older Android versions working.
        this.listView.addFooterView(footerView, null, true);

        this.listView.setOnItemClickListener(new HospitalItemClickListener(this, progressBar));

        this.listView.setOnScrollListener(new HospitalScrollListener(this, progressBar));

        // Paired by index: "name" to coupon_title, "show1" to coupon_dateline, "show2" to
        // coupon_address; SimpleAdapter shows empty text when a row map lacks a key.
        String[] from = {
                "name", "show1", "show2"
        };

        int[] to = {
                R.id.coupon_title, R.id.coupon_dateline,
                R.id.coupon_address
        };

        adapter = new SimpleAdapter(this, items, R.layout.coupon_info, from, to);

        listView.setAdapter(this.adapter);

    }

    /**
     * Idle footer state with only the load-more text visible; needs footerView from initViews.
     */
    protected void showLoadMore() {
        View loading = footerView.findViewWithTag("loading");
        loading.setVisibility(TextView.GONE);

        View loadingbar = footerView.findViewWithTag("loadingbar");
        loadingbar.setVisibility(TextView.GONE);

        View loadmore = footerView.findViewWithTag("loadmore");
        loadmore.setVisibility(TextView.VISIBLE);

    }

    /**
     * Loading state: spinner and loading text shown, load-more text hidden.
     */
    protected void showLoading() {
        View loading = footerView.findViewWithTag("loading");
        loading.setVisibility(TextView.VISIBLE);

        View loadingbar = footerView.findViewWithTag("loadingbar");
        loadingbar.setVisibility(TextView.VISIBLE);

        View loadmore = footerView.findViewWithTag("loadmore");
        loadmore.setVisibility(TextView.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hospital_search_result);

        com.b.a.a.c(this);

        ActivityRegistry.getInstance().addActivity(this);

        pullFlag = getIntent().getStringExtra("pull_flag");

        // Precondition: "data" must be a HashMap holding a String "type", otherwise type.equals
        // throws NullPointerException.
        this.data = (HashMap) getIntent().getSerializableExtra("data");

        this.userId = PreferenceUtil2.getString(this, "login_userid", "");

        String type = (String) data.get("type");
        // Only "city" and "search" call setTitleText, each prefixing the name; any other type
        // skips both branches.
        if (type.equals("city")) {
            this.setTitleText("地域 ：" + (String) data.get("name"));
        }
        else if (type.equals("search")) {
            this.setTitleText("搜索 ：" + (String) data.get("name"));
        }

        // Runs after setTitleText; initViews itself writes getTitle() into title_txt.
        this.initViews();

        // The first page load starts only after the list, adapter and footer are in place.
        new HospitalLoadMoreTask(this).execute(new Void[0]);
    }
}
