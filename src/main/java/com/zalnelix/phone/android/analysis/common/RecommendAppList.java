/*
 * Activity that shows a paged list of recommended apps. onCreate sets the layout, resolves view
 * and layout ids by name through GlobalUtil, builds the list with its adapter, and then starts
 * LoadAppListTask. The list has a loading footer, and its click and scroll listeners each receive
 * this activity. The lifecycle overrides after onCreate only log and defer to Activity.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalnelix.phone.android.analysis.utils.AsyncImageLoaderAdapter;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.util.ArrayList;

public class RecommendAppList extends Activity {
    public static final String TAG="RecommendAppList";
    /**
     * These keys are passed to the adapter together with rids in the same order: app_img goes to
     * the image view, app_name to the title and app_des to the description.
     */
    private final String[] fields  ={"app_img","app_name","app_des"};
    private int [] rids;
    /**
     * Paging offset and page size, starting at 0 with 10 rows. Like the other unmodified fields
     * here, they are visible across the package.
     */
    int start=0,rows=10;
    QueryUtil queryutil = null;
    AsyncImageLoaderAdapter adapter = null;
    /**
     * contents is handed to the adapter as its data list, and init creates both lists empty.
     */
    ArrayList contents=null,applist=null;
    private  ListView listview = null;
    View loadingview=null;
    boolean loading=true;

    GlobalUtil globalutil=GlobalUtil.getInstance();
    Uri uri;


    /** Init variables. */
    private void init() {
        applist=new ArrayList();
        contents=new ArrayList();

    }

    /**
     * Init the list view with its adapter, footer and listeners.
     */
    private void initListView() {
        adapter = new AsyncImageLoaderAdapter(
                this,
                contents,
                globalutil.getResid(this,"layout","pull_recommend_app_list_item"),
                fields,
                rids);

        listview=(ListView)findViewById(globalutil.getResid(this,"id","recommend_app_list"));

        loadingview=LayoutInflater.from(this).inflate(globalutil.getResid(this,"layout","pull_loading"),null);

        // The footer is added before setAdapter, which older Android versions require for a footer
        // to appear.
        listview.addFooterView(loadingview);
        // A cache colour hint of 0 is transparent, which keeps the list background from being
        // painted over in solid colour while scrolling.
        listview.setCacheColorHint(0);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AppItemClickListener(this));
        listview.setOnScrollListener(new AppListScrollListener(this));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initListView, which looks up the list view in it.
        setContentView(globalutil.getResid(this,"layout","pull_recommend_app_list"));
        // Views that show the three fields of each item
        rids = new int[]{
                globalutil.getResid(this,"id","recommend_image_app"),
                globalutil.getResid(this,"id","app_title"),
                globalutil.getResid(this,"id","app_desc")
        };

        // init must run before initListView, because the adapter is built over contents. rids must
        // also be filled first, just above.
        init();
        initListView();
        queryutil = QueryUtil.getInstance(this);
        // The task is started last, once the list, the adapter and queryutil are all set.
        new LoadAppListTask (this).execute(new String[0]);

    }
    @Override
    protected void onDestroy() {
        Log.i(TAG,"onDestroy()");
        super.onDestroy();
    }
    @Override
    public void onPause() {
        Log.i(TAG,"onPause()");
        super.onPause();
    }
    @Override
    public void onResume() {
        Log.i(TAG,"onResume()");
        super.onResume();
    }
    @Override
    public void onStart() {
        Log.i(TAG,"onStart()");
        super.onStart();
    }
    @Override
    public void onStop() {
        Log.i(TAG,"onStop()");
        super.onStop();
    }

}
