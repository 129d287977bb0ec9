/*
 * Shows the comments on one share, the replies to one comment, or the comments mentioning the
 * logged-in user, chosen by the type extra (0, 1 or 2), with a box for writing a new comment.
 * onCreate reads type, sid, cid and quote from the intent, creates a five-thread pool for avatar
 * downloads, builds the views and starts the first LoadCommentsTask. The list footer shows load
 * progress, and its progress bar's visibility is the only flag that startLoading and isLoading use
 * to keep page loads from overlapping. The comments list is shared with the adapter and with the
 * load and send tasks, which change it only in onPostExecute on the UI thread.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareCommentsActivity extends BaseActivity {
    private static final String COMMENTS_AT_URL = "http://api.example/share.php?mod=comments_at&uid={0}&start={1}&rows={2}";
    private static final String COMMENTS_URL = "http://api.example/share.php?mod=comments&type={0}&sid={1}&cid={2}&start={3}&rows={4}";

    /**
     * Type 2 lists the comments that mention the logged-in user. type picks the request URL, which
     * reply controls are shown, and whether a sent comment is added to the list.
     */
    int type = 0;
    String sid = null;
    String cid = null;
    //客户端本身的评论回复,type=0
    //直接回复别人对说的评论,type=1
    private String quote = null;
    private RelativeLayout rlQuoteLayout = null;
    private TextView tvQuote = null;

    /**
     * A LinkedList, so SendCommentTask can addFirst and LoadCommentsTask can append pages at the
     * end.
     */
    LinkedList comments = new LinkedList();
    ListView list = null;
    CommentListAdapter commentAdapter = null;

    private LinearLayout listFooter = null;
    private ProgressBar footBar = null;
    private TextView footTitle = null;
    private LinearLayout shareCommentReplyLayout = null;
    EditText shareCommentContent = null;
    Button shareCommentSubmit = null;
    private ImageButton shareEmos = null;
    ExecutorService executor = null;
    ZalnelixShare.ImageLoadCallback imageLoadCallback = new CommentImageLoadCallback(this);

    private void setup() {
        rlQuoteLayout = (RelativeLayout)getViewById(R.id.share_comment_list_quotelayout);
        tvQuote = (TextView)getViewById(R.id.share_comment_list_quote);
        // The quote is parsed as HTML with emotion images and made link-clickable. With no quote,
        // the band is hidden.
        if (StringUtils.isNotEmpty(quote, true))
        {
        	rlQuoteLayout.setVisibility(View.VISIBLE);
            Spanned spanned = Html.fromHtml(quote);
            tvQuote.setText(spanned);
            tvQuote.setText(EmotionResource.parse(this, spanned));
            tvQuote.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
        	rlQuoteLayout.setVisibility(View.GONE);
        }
        list = (ListView)getViewById(android.R.id.list);
        shareCommentReplyLayout = (LinearLayout)getViewById(R.id.share_commentlist_reply_layout);
        shareCommentContent = (EditText)getViewById(R.id.share_commentlist_comment);
        shareCommentSubmit = (Button)getViewById(R.id.share_commentlist_submit);
        shareEmos = (ImageButton)getViewById(R.id.share_commentlist_emos);
        shareEmos.setOnClickListener(new EmotionsOpenClickListener(this));

        shareCommentSubmit.setOnClickListener(new CommentSubmitClickListener(this));
        if (type == 2)//当是@我的评论时，不显示回复框
        {
        	shareCommentReplyLayout.setVisibility(View.GONE);
        }
        listFooter = (LinearLayout)getLayoutInflater().inflate(R.layout.loading_layout_zhufu, null);
        listFooter.setBackgroundResource(R.drawable.share_selector);

        footBar = (ProgressBar)listFooter.findViewById(R.id.loading_bar);
        footTitle = (TextView)listFooter.findViewById(R.id.loading_text);
        // finishLoading needs footBar and footTitle, so it runs only after both are found. It puts
        // the footer into its idle "load more" state before the first load.
        finishLoading();

        // The footer is added before setAdapter, which older ListView versions require.
        list.addFooterView(listFooter, null, true);
        commentAdapter = new CommentListAdapter(this, this);
        list.setAdapter(commentAdapter);
        list.setCacheColorHint(0);
        listFooter.setOnClickListener(new ShareLoadClickListener(this));
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.share_comment_list, null);
    }

    public void finishLoading() {
        footBar.setVisibility(View.GONE);
        footTitle.setText(getString(R.string.share_tip_data_loadmore));
    }

    /**
     * Loading state lives only in the footer bar's visibility, so startLoading and finishLoading
     * must stay paired. A load that never calls finishLoading would block all later loads.
     */
    public boolean isLoading() {
        return footBar.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int reqcode, int resultcode, Intent data)
	{
    	super.onActivityResult(reqcode, resultcode, data);
        // Request code 1002 returns the chosen emotion in the text extra. It is wrapped in an img
        // tag, rendered through EmotionImageGetter, and inserted at the cursor as an image span.
        if (resultcode == RESULT_OK && reqcode == 1002)
        {
        	// 得到emo图标
        	String text = data.getStringExtra("text");
        	// 创建一个EmotionImageGetter
   	    	EmotionImageGetter imageGetter = new EmotionImageGetter(this);
	    	shareCommentContent.setFocusable(true);
	    	// 创建html格式
	    	String html = "<img src=\"" + text + "\"/>";
	    	Spanned spanned = Html.fromHtml(html, imageGetter, null);
        	int cursorPos = shareCommentContent.getSelectionStart();
        	shareCommentContent.getText().insert(cursorPos, spanned);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        sid = intent.getStringExtra("sid");
        cid = intent.getStringExtra("cid");
        quote = intent.getStringExtra("quote");
        // The pool runs the avatar image loads handed to ImageAsyncLoadTask and is shut down in
        // onDestroy.
        executor = Executors.newFixedThreadPool(5);
        enableLeftButton(R.drawable.share_back, null);
        setTitle("评论");
        setup();
        // setup must run first, because the task's onPreExecute uses the footer and its
        // onPostExecute uses the adapter.
        new LoadCommentsTask(this).execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executor != null && !executor.isShutdown())
            executor.shutdown();
    }

    public boolean startLoading() {
        boolean started = false;
        // Returns false without changing anything when a load is already running, which
        // LoadCommentsTask treats as its cue to cancel itself.
        if (!isLoading()) {
            footBar.setVisibility(View.VISIBLE);
            footTitle.setText(getString(R.string.share_tip_data_loading));
            started = true;
        }
        return started;
    }
}
