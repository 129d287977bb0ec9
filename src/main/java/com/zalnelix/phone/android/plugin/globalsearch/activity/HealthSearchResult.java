/*
 * Shows a paged list of health search results for the map passed in the intent extra "data".
 * onCreate reads that map and the stored login user id, then builds the list and its footer in
 * initViews and loads the cached config. It then decodes two placeholder bitmaps, sets the title
 * from the map and starts HealthSearchTask. The footer is shared state: showLoading and
 * showLoadMore switch it between a spinner and a load-more prompt, and the click and scroll
 * listeners both receive its progress bar. The items list is the adapter's backing data.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.DataCache;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoader;
import com.zalnelix.phone.android.plugin.globalsearch.util.NetworkUtil2;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthSearchResult extends BaseActivity {

    private Intent intent;
    private static final String TAG = "HealthSearchResult";

    private TextView titleView;

    SimpleAdapter adapter = null;

    ListView listView = null;

    private LinearLayout footerView;

    /**
     * Backing rows for the adapter, which is built over this same list instance; rows added here
     * appear once the adapter is told its data changed.
     */
    ArrayList items = new ArrayList();

    LinearLayout errorLayout;

    LinearLayout loadingLayout = null;

    YaodianApi loadingDialog = null;

    ImageLoader helper;

    Bitmap loadingBitmap;

    Bitmap placeholderBitmap;

    HashMap data;

    String type;

    boolean hasMore = true;

    /**
     * Read in onCreate from the preference key login_userid, with an empty-string default passed
     * to PreferenceUtil2.
     */
    String userId = null;

    private HashMap config;

    /**
     * Takes the map held by the DataCache singleton; onCreate calls this only after initViews.
     */
    private void loadConfig() {
        DataCache cache = DataCache.getInstance();
        this.config = cache.getCacheMap();
    }

    /**
     * Every findViewById here searches the symptom_search_result layout, so setContentView must
     * have run first; a missing id gives null and the next call on that view throws.
     */
    private void initViews() {
        this.initLoadingAnim();
        this.listView = (ListView) findViewById(R.id.symptom_search_list);
        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        this.errorLayout = (LinearLayout) findViewById(R.id.request_error_layout);
        // A cache hint of 0 (transparent) keeps the list from painting a solid colour behind rows
        // while scrolling.
        this.listView.setCacheColorHint(0);

        this.titleView = (TextView) findViewById(R.id.title_txt);
        this.titleView.setText(getTitle());

        this.setupExitButton(this);
        this.setupReloadButton();

        this.loadingDialog = YaodianApi.getInstance(this);

        // The footer gets three children that are later found only by their tags "loadingbar",
        // "loadmore" and "loading"; showLoading and showLoadMore depend on these exact tag
        // strings.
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
        // The ListView.LayoutParams sizes are raw pixels, not dp.
        progressBar.setLayoutParams(new ListView.LayoutParams(36, 36));

        ((ImageButton) findViewById(R.id.main_exit)).setOnClickListener(new BackClickListener(this));

        footerView.addView(progressBar);
        footerView.addView(loadMoreView);
        footerView.addView(loadingView);

        // Passing true makes the footer selectable, so taps on it reach the item click listener
        // set below; on older Android versions a footer must be added before setAdapter, so this
        // order matters.
        this.listView.addFooterView(footerView, null, true);

        this.listView.setOnItemClickListener(new ResultItemClickListener(this, progressBar));

        this.listView.setOnScrollListener(new ResultScrollListener(this, progressBar));

        // from and to pair by index: "name" fills coupon_title, "type" fills coupon_dateline and
        // "effict" fills coupon_address; keys are looked up exactly as spelled.
        String[] from = {
                "name", "type", "effict"
        };

        int[] to = {
                R.id.coupon_title, R.id.coupon_dateline,
                R.id.coupon_address
        };

        adapter = new ResultImageAdapter(this, this, items, R.layout.coupon_info, from, to);

        listView.setAdapter(this.adapter);

    }

    /**
     * Idle footer state: hides the spinner and loading text and shows only the load-more text. It
     * throws if initViews has not yet created footerView.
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
     * The reverse of showLoadMore, so exactly one footer state is visible after either call.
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
        this.setContentView(R.layout.symptom_search_result);

        // No network only produces a toast; the activity still builds its views and starts the
        // task.
        if (!NetworkUtil2.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.nonetword_tip, Toast.LENGTH_SHORT).show();
        }

        com.b.a.a.c(this);

        this.intent = getIntent();

        // Precondition: the intent must carry a HashMap under "data" with a String "type"; if
        // either is missing, the get or the equals below throws NullPointerException.
        this.data = (HashMap) intent.getSerializableExtra("data");
        this.userId = PreferenceUtil2.getString(this, "login_userid", "");
        this.type = (String) this.data.get("type");
        DebugLog.debug("type:" + this.type);

        // initViews must run before the title branch below because it assigns titleView; it first
        // writes getTitle(), which that branch then replaces.
        this.initViews();

        this.loadConfig();

        ActivityRegistry.getInstance().addActivity(this);
        this.helper = new ImageLoader();
        // Both bitmaps are decoded once per activity and kept in fields rather than decoded per
        // row.
        this.placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.placeholder_default);
        this.loadingBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.placeholder_loading);

        // For "search" the two map values are joined with no separator, so title_type "A: " and
        // name "cold" give "A: cold"; any other type gets the category prefix before the name.
        if (this.type.equals("search")) {
            this.titleView.setText(((String) this.data.get("title_type")) + ((String) data.get("name")));
        }
        else {
            this.titleView.setText("类别 ：" + (String) data.get("name"));
        }

        // Started last, once the adapter, footer and title all exist.
        new HealthSearchTask(this).execute(new Void[0]);
    }
}
