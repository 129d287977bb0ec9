/*
 * Lists the user's feedback threads. onCreate sets the layout, then init opens a PullServerDb and
 * builds an empty contents list plus four view ids, initButton wires the submit button to
 * OpenSendFeedbackListener, initListView binds contents to MySimpleAdapter, and a
 * LoadConversationsTask is started. Returning from a child screen reloads the list under the
 * conditions in onActivityResult. Each row map supplies four values, and whether a developer reply
 * is present decides if its view is shown. The database is closed in onDestroy.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FeedbackConversations extends BaseActivity {
	/**
	 * Keys bound by index to rids: the notifier, preview, developer reply and state-or-date values
	 * each go to the view with the same name.
	 */
	private final String[] fields = new String[] { "umeng_fb_new_reply_notifier",
			"umeng_fb_feedbackpreview", "umeng_fb_dev_reply","umeng_fb_state_or_date" };

	private int[] rids;
	HashMap map;

	ArrayList contents;
	SimpleAdapter adapter;
	PullServerDb db;
    private ListView listView;

	private static final String LOGTAG = LogUtil.makeLogTag(FeedbackConversations.class);
	GlobalUtil globalutil = GlobalUtil.getInstance();
	/**
	 * Gates the reload on returning with request code 0: the list reloads only while this is true.
	 */
	boolean needRefresh = false;

	private void init() {

		db = new PullServerDb(this);
		contents = new ArrayList();

        rids = new int[] { globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_new_reply_notifier"),
                globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_feedbackpreview"),
                globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_dev_reply"),
                globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_state_or_date") };

    }

    /** 绑定发送反馈按钮的点击事件。 */
    private void initButton() {

        // Looked up after setContentView; if the layout lacks this id, findViewById returns null
        // and setOnClickListener throws.
        ImageButton submitFb = (ImageButton) findViewById(globalutil
                .getResid(FeedbackConversations.this, "id", "umeng_fb_imgBtn_submitFb"));
        submitFb.setOnClickListener(new OpenSendFeedbackListener(
                FeedbackConversations.this));
    }
    private void initListView() {
        listView = (ListView) findViewById(globalutil.getResid(FeedbackConversations.this,"id","listview"));
		adapter = new MySimpleAdapter(
                this,
                contents,
                globalutil.getResid(FeedbackConversations.this, "layout", "zalnelix_fb_conversations_item"),
                this.fields,
                this.rids);
		listView.setCacheColorHint(0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ConversationItemClickListener(
				FeedbackConversations.this));

    }


    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 reloads only when needRefresh is true and clears it first, so a later
		// return does not reload again unless it is set anew; request code 1 reloads only on
		// RESULT_OK, and any other code or result leaves the list untouched.
		switch (requestCode) {
		case 0:
            if (needRefresh){
			    needRefresh = false;
                new LoadConversationsTask(
                        FeedbackConversations.this).execute(new String[0]);
            }
			break;
		case 1:
            switch (resultCode) {
            case Activity.RESULT_OK: {
                new LoadConversationsTask(this).execute(new String[0]);
                break;
            }
            }
            break;
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( globalutil.getResid(FeedbackConversations.this, "layout", "zalnelix_fb_conversations")
				);
        // init must precede initListView, which passes contents and rids to the adapter, and all
        // view lookups need the content view set above.
        init();
        initButton();
        initListView();
		// The dialog is created before the load task starts.
		creatProgressDialog("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd...");
        new LoadConversationsTask(
                FeedbackConversations.this).execute(new String[0]);
		}

    /** 回收资源。 */
    protected void onDestroy() {
        Log.i(LOGTAG ,"onDestroy()");

        super.onDestroy();
        db.closeDB();

    }
    protected void onResume() {
        Log.i(LOGTAG,"onResume()");

        // Resuming neither reloads nor touches the database; after onCreate, refreshes come only
        // from onActivityResult.
        super.onResume();

    }
    /** Binds conversation rows and hides the developer reply view when there is none. */
    public class MySimpleAdapter extends  SimpleAdapter  {
        /**
         * Child views found for each id in mTo, stored per inflated row and keyed weakly by the
         * row view.
         */
        private WeakHashMap mHolders = new WeakHashMap();
        private int mResource;
        private int mTo[];
        private String mFrom[];
        private LayoutInflater mInflater;
        private List mData;

        private android.widget.SimpleAdapter.ViewBinder mViewBinder;


        public MySimpleAdapter (Context context, List data, int resource, String from[], int to[]) {
            super(context, data, resource,from,to);
            mData = data;
            mResource = resource;
            mFrom = from;
            mTo = to;
            mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        }
        /**
         * Writes each map value into the matching cached child; a null map at this position leaves
         * the row untouched, and a null child view is skipped.
         */
        private void bindView(int position, View view) {
            Map dataSet = (Map)mData.get(position);
            if(dataSet == null)
                return;
            android.widget.SimpleAdapter.ViewBinder binder = mViewBinder;
            View holders[] = (View[])mHolders.get(view);
            String from[] = mFrom;
            int to[] = mTo;
            int count = to.length;
            for(int i = 0; i < count; i++) {
                View v = holders[i];
                if(v != null) {
                    Object data = dataSet.get(from[i]);
                    // Absent values bind as "", which also wipes text left over on a recycled row.
                    String text = data != null ? data.toString() : "";
                    if(text == null)
                        text = "";
                    boolean bound = false;
                    if(binder != null)
                        bound = binder.setViewValue(v, data, text);
                    // Checkable is tested before TextView, so check boxes get a Boolean state; a
                    // non-Boolean value for one throws, as does a child that is neither Checkable,
                    // TextView nor ImageView.
                    if(!bound)
                        if(v instanceof Checkable) {
                            if(data instanceof Boolean)
                                ((Checkable)v).setChecked(((Boolean)data).booleanValue());
                            else
                                throw new IllegalStateException(v.getClass().getName() + " should be bound to a Boolean, not a " + data.getClass());
                        } else
                            if(v instanceof TextView)
                                setViewText((TextView)v, text);
                            else
                                if(v instanceof ImageView) {
                                    // Integer values are drawable resource ids; other values go
                                    // through setViewImage(ImageView, String).
                                    if(data instanceof Integer)
                                        setViewImage((ImageView)v, ((Integer)data).intValue());
                                    else
                                        setViewImage((ImageView)v, text);
                                } else
                                    {
                                    throw new IllegalStateException(v.getClass().getName() + " is not a " + " view that can be bounds by this SimpleAdapter");
                            }
                }
            }

        }
        private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
            View view;
            // New rows are inflated and their children looked up once; a recycled convertView must
            // come from this adapter so that mHolders holds its array.
            if(convertView == null) {
                view = mInflater.inflate(resource, parent, false);
                int to[] = mTo;
                int count = to.length;
                View holders[] = new View[count];
                for(int i = 0; i < count; i++) {

                    holders[i] = view.findViewById(to[i]);
                }
                mHolders.put(view, holders);
            } else {
                view = convertView;
            }
            bindView(position, view);
            return view;
        }
        public int getCount() {
            return mData.size();
        }
        public Object getItem(int position) {
            return mData.get(position);
        }

        /**
         * The position doubles as the row id.
         */
        public long getItemId(int position) {
            return (long)position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v  = createViewFromResource(position, convertView, parent, mResource);
            Map m = (Map) mData.get(position);
            // The value under umeng_fb_dev_reply must be a String or absent; any other type fails
            // the cast.
            String sms  =  (String) m.get("umeng_fb_dev_reply");
            // No reply hides the view entirely rather than leaving an empty line; the else branch
            // restores visibility because a recycled row may have been hidden for an earlier
            // conversation.
            if (sms == null ) {
                v.findViewById(globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_dev_reply")).setVisibility(View.GONE);
            }else {
                v.findViewById(globalutil.getResid(FeedbackConversations.this, "id", "umeng_fb_dev_reply")).setVisibility(View.VISIBLE);
            }
            return v;
        }

    }

 }
