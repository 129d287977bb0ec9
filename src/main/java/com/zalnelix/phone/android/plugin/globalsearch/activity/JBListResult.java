/*
 * Lists diseases matching the keyword from the intent extra "keyword", reusing the
 * hospital_search_result layout with the four-field jb_list_item row. onCreate sets a search title
 * from the keyword, builds the list and footer in initViews, then starts DiseaseLoadMoreTask. The
 * footer's progress bar goes to both the item click and scroll listeners. showLoading and
 * showLoadMore switch the footer between its spinner and load-more states.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.ActivityRegistry;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.YaodianApi;

import java.util.ArrayList;

public class JBListResult extends BaseActivity {

    private TextView titleView;

    SimpleAdapter adapter = null;

    ListView listView = null;

    private LinearLayout footerView;

    /**
     * Backing list the SimpleAdapter reads its rows from.
     */
    ArrayList items = new ArrayList();

    LinearLayout loadingLayout;

    LinearLayout errorLayout;

    YaodianApi loadingDialog;

    /**
     * Set from the intent extra "keyword"; null if the extra is absent.
     */
    String keyword;

    /**
     * The lookups run before initLoadingAnim here; all of them need the layout set in onCreate.
     */
    private void initViews() {

        this.listView = (ListView) findViewById(R.id.hospital_search_list);
        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        this.errorLayout = (LinearLayout) findViewById(R.id.request_error_layout);

        // A transparent cache hint avoids a solid fill behind rows while the list scrolls.
        this.listView.setCacheColorHint(0);

        this.initLoadingAnim();

        this.titleView = (TextView) findViewById(R.id.title_txt);
        this.titleView.setText(getTitle());

        this.setupExitButton(this);
        this.setupReloadButton();

        this.loadingDialog = YaodianApi.getInstance(this);

        // showLoading and showLoadMore find the footer children only through the tags set below.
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

        // Selectable footer, added before setAdapter as older Android versions require; its taps
        // go to DiseaseListItemClickListener.
        this.listView.addFooterView(footerView, null, true);

        this.listView.setOnItemClickListener(new DiseaseListItemClickListener(this, progressBar));

        this.listView.setOnScrollListener(new DiseaseScrollListener(this, progressBar));

        // Four keys map by index to the four row text views, e.g. "hdf_jb_lei1" to
        // post_time_textView; a key missing from a row map shows as empty text.
        String[] from = {
                "name", "hdf_jb_sublei", "hdf_jb_lei1", "hdf_jb_lei2"
        };

        int[] to = {
                R.id.post_title_textView, R.id.post_author_textView,
                R.id.post_time_textView, R.id.reply_time_textView
        };

        this.adapter = new SimpleAdapter(this, items, R.layout.jb_list_item, from, to);

        this.listView.setAdapter(this.adapter);

    }

    /**
     * Idle footer: only the load-more text stays visible.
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
     * Loading footer: spinner and loading text shown, load-more text hidden.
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
        // Shares the hospital layout, so the hospital_search_list, loading_layout and
        // request_error_layout ids used in initViews come from it.
        this.setContentView(R.layout.hospital_search_result);

        com.b.a.a.c(this);

        ActivityRegistry.getInstance().addActivity(this);

        this.keyword = getIntent().getStringExtra("keyword");

        // String concatenation turns a null keyword into the text "null" rather than throwing.
        this.setTitleText("搜索 ：" + this.keyword);

        this.initViews();

        // Started after initViews so the adapter and footer exist before the first page loads.
        new DiseaseLoadMoreTask(this).execute(new Void[0]);
    }
}
