/*
 * Shows one feedback thread as a chat-style list. onCreate sets the layout, then init opens a
 * PullServerDb and builds the empty contents list and view ids. initButton wires the send button,
 * initListView binds contents to a MySimpleAdapter, and finally a ConversationMessagesLoader task
 * is started. Every resource id is looked up by name through GlobalUtil.getResid, so views can
 * only be found after setContentView. Each row map carries text values plus a "type" key that
 * getView uses to place the bubble, and the database opened in init is closed in onDestroy.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FeedbackConversation extends Activity {
    ListView listView;
    ArrayList contents;
    SimpleAdapter adapter;
    PullServerDb db;
    ArrayList msgs;
    long feedbackId;
    EditText umeng_fb_editTxtFb;
    Button umeng_fb_btnSendFb;
    GlobalUtil globalutil = GlobalUtil.getInstance();
    FeedbackMessageRequest msg;
    /**
     * Row map keys, paired by index with rids: the value under fields[i] is written into the view
     * whose id is rids[i]; init resolves rids in this same order.
     */
    private final String[] fields = new String[] { "umeng_fb_atomtxt",
            "umeng_fb_stateOrTime" };

    private int[] rids;
    static final String LOGTAG = LogUtil.makeLogTag(FeedbackConversation.class);


    private void init() {
        db = new PullServerDb(this);
        contents = new ArrayList();
        rids= new int[] {
                globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_atomtxt"),
                globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_stateOrTime") };
        umeng_fb_editTxtFb = (EditText) findViewById(
                globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_editTxtFb"));
}

    private void initButton() {

        umeng_fb_btnSendFb = (Button) findViewById(
                globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_btnSendFb"));
        umeng_fb_btnSendFb.setOnClickListener(new FeedbackSendClickListener(
                FeedbackConversation.this));

   }

    private void initListView() {

        listView = (ListView) findViewById(
                globalutil.getResid(FeedbackConversation.this, "id", "listview"));
        // The adapter keeps a reference to contents itself, not a copy, so rows added to that list
        // appear once the adapter is notified.
        adapter = new MySimpleAdapter(
                this,
                contents,
                globalutil.getResid(FeedbackConversation.this, "layout", "zalnelix_fb_conversation_item"), fields, rids
                );

        // A cache color hint of 0 (transparent) keeps the list background from being painted over
        // while scrolling.
        listView.setCacheColorHint(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FeedbackItemClickListener(
                FeedbackConversation.this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( globalutil.getResid(FeedbackConversation.this, "layout", "zalnelix_fb_conversation")
                );
        // feedbackId is 0 when the launching intent carries none; msgs is null when no list was
        // passed.
        feedbackId = getIntent().getLongExtra("feedbackId", 0);
        msgs = (ArrayList) getIntent().getSerializableExtra("msgs");
        // Order matters: init creates contents and rids, which initListView hands to the adapter,
        // and both look views up by id, so they must follow setContentView.
        init();
        initButton();
        initListView();
        // Started last, once db, contents and the adapter all exist.
        new ConversationMessagesLoader(
                FeedbackConversation.this).execute(new String[0]);

     }

    /** 回收资源。 */
    protected void onDestroy() {
        Log.i(LOGTAG ,"onDestroy()");

        super.onDestroy();
        // db is created in init, so it is non-null for any activity whose onCreate completed.
        db.closeDB();

    }

    protected void onResume() {
        Log.i(LOGTAG,"onResume()");

        super.onResume();
        // Runs on every return to the screen, so the unread flag for this thread is cleared each
        // time it is shown, not only on creation.
        db.clearUnreadedFlag(feedbackId);

    }

    /** Binds message rows and puts developer replies and user messages on opposite sides. */
    public class MySimpleAdapter extends  SimpleAdapter  {
        /**
         * For each inflated row, the child views found for each id in mTo, in the same order; weak
         * keys let an entry go once its row view is no longer referenced.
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
         * Copies each value from this position's map into the cached child views; a null row map
         * leaves the view as it was.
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
            // Index i pairs mFrom[i] with holders[i]; a child the layout lacks (null) is skipped.
            for(int i = 0; i < count; i++) {
                View v = holders[i];
                if(v != null) {
                    Object data = dataSet.get(from[i]);
                    // A missing key binds as the empty string, e.g. no "umeng_fb_stateOrTime"
                    // entry clears that TextView instead of keeping a recycled row's text.
                    String text = data != null ? data.toString() : "";
                    if(text == null)
                        text = "";
                    boolean bound = false;
                    if(binder != null)
                        bound = binder.setViewValue(v, data, text);
                    // Checkable is tested first, so a view that is both Checkable and a TextView
                    // gets setChecked, not setText; a Checkable needs a Boolean, and a view of any
                    // other unhandled type throws.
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
                            // An Integer is taken as a drawable resource id; anything else goes to
                            // setViewImage(ImageView, String), which reads it as a resource number
                            // or a URI.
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
            // Only a fresh inflate looks up child views; a recycled convertView reuses the holders
            // stored for it, so it must be a view this adapter created.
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
         * Ids are plain positions, so a row's id changes when rows are inserted before it.
         */
        public long getItemId(int position) {
            return (long)position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v  = createViewFromResource(position, convertView, parent, mResource);
            Map m = (Map) mData.get(position);

            // Every row map must hold a non-null String under "type", or the equalsIgnoreCase call
            // throws.
            String type =(String) m.get("type");
            // A "devReply" row, in any letter case, shows the left margin and the developer
            // bubble; any other type shows the right margin and the user bubble. Both branches set
            // all three views because a recycled row keeps whatever settings the row it last
            // showed had.
            if (type.equalsIgnoreCase("devReply")) {
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_atom_right_margin")).setVisibility(View.GONE);
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_atom_left_margin")).setVisibility(View.VISIBLE);
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_bubble")).setBackgroundResource( globalutil.getResid(FeedbackConversation.this, "drawable", "zalnelix_fb_dev_bubble"));
            } else {
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_atom_right_margin")).setVisibility(View.VISIBLE);
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_atom_left_margin")).setVisibility(View.GONE);
                v.findViewById(globalutil.getResid(FeedbackConversation.this, "id", "umeng_fb_bubble")).setBackgroundResource( globalutil.getResid(FeedbackConversation.this, "drawable", "zalnelix_fb_user_bubble"));
            }
            return v;
        }

        }

  }
