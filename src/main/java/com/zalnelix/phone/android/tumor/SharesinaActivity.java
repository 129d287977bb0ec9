/*
 * Lets the user edit a status, with emoji, topic and mention helpers and a 140-character limit,
 * and posts it through the Weibo SDK's StatusesAPI. onCreate reads the "status" intent extra and
 * builds the Weibo client before initViews wires the widgets and fills the editor. The stored
 * access token, kept in the static accessToken field, decides the account label and the authorized
 * flag. On send, onClick either posts with that token or starts authorization, and the options
 * menu clears the stored session. CharCountWatcher and EmojiItemClickListener read and update the
 * package-visible contentEdit, countView and emojiGrid directly.
 */
package com.zalnelix.phone.android.tumor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.tumor.activitys.BaseActivity;
import com.zalnelix.phone.android.tumor.utils.SessionManager;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.a;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.util.Utility;

public class SharesinaActivity extends BaseActivity implements View.OnClickListener {
    private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WEIBO_REDIRECT_URL = "http://share.example/otherlogin.php?mod=phone&type=weibo&appid=27";
    /**
     * This field is static and public, so the token read in initViews is shared by every instance
     * and can be seen by other classes.
     */
    public static Oauth2AccessToken accessToken;
    private String sharedText = null;
    private String pendingText = null;
    private String statusText = null;
    private byte[] pictureData = null;
    private boolean hasPicture = false;
    private TextView titleView = null;
    TextView countView = null;
    EditText contentEdit = null;
    TextView accountView = null;
    private ImageView pictureView = null;
    private Bitmap pictureBitmap = null;
    GridView emojiGrid = null;
    private Button emojiButton = null;
    private Button topicButton = null;
    private Button mentionButton = null;
    private Button sendButton = null;
    private Weibo weibo;
    /**
     * Set to true in initViews when the stored token is valid and set to false by the menu's
     * logout item; send only posts directly while it is true.
     */
    boolean authorized = false;
    
	private void initViews() {
		setContentView(R.layout.activity_prevent_detail);
    	this.titleView = (TextView)this.findViewById(R.id.pathology);
    	this.countView = (TextView)this.findViewById(R.id.share_count);
    	this.contentEdit = (EditText)this.findViewById(R.id.share_content);
    	this.accountView = (TextView)this.findViewById(R.id.account_name);
    	this.pictureView = (ImageView)this.findViewById(R.id.picture);
    	this.emojiGrid = (GridView)this.findViewById(R.id.emoji_grid);
    	this.emojiButton = (Button)this.findViewById(R.id.emoji_button);
    	this.topicButton = (Button)this.findViewById(R.id.topic_button);
    	this.mentionButton = (Button)this.findViewById(R.id.mention_button);
    	this.sendButton = (Button)this.findViewById(R.id.send_button);
        this.titleView.setText("分享到新浪微博");
        // Over 140, the label shows the full length in red (150 characters shows 150), unlike
        // CharCountWatcher, which shows the excess. Otherwise it shows what remains, so 100
        // characters leaves 40.
        if (this.statusText.length() > 140) {
        	this.countView.setText(new StringBuilder(String.valueOf(this.statusText.length())).toString());
        	this.countView.setTextColor(0xFFFF0000);
        } else {
        	int remains = 140 - this.statusText.length();
        	this.countView.setText(new StringBuilder(String.valueOf(remains)).toString());
        }
        accessToken = SessionManager.readAccessToken(this);
        if (accessToken.isSessionValid()) {
        	// Weibo.isWifi is a static SDK flag, refreshed here only when the session is valid.
        	Weibo.isWifi = Utility.isWifi(this);
        	accountView.setText("当前账号：已认证");
        	authorized = true;
        } else {
        	accountView.setText("当前账号：尚未认证");
        }
        // The grid and the click listener get the same adapter instance, so tap positions index
        // the items the grid is showing.
        final a shareAdapter = new a(SharesinaActivity.this, UMSnsService.SHARE_TO.RENR);
        emojiGrid.setAdapter(shareAdapter);
        emojiGrid.setOnItemClickListener(new EmojiItemClickListener(SharesinaActivity.this, shareAdapter));
        contentEdit.setText(StringUtils.formatForEdit(statusText));
        // The watcher is added after setText, so the initial text does not fire it and the first
        // label comes from the branch above.
        contentEdit.addTextChangedListener(new CharCountWatcher(SharesinaActivity.this));
        if (pictureData != null) {
	        // decodeByteArray returns null for bytes it cannot decode, and then the picture view
	        // is left untouched.
	        pictureBitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
	        if (pictureBitmap != null) {
	        	pictureView.setImageBitmap(pictureBitmap);
	        	pictureView.setVisibility(View.VISIBLE);
	        }
        }
        emojiButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        mentionButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
	}
	
	/**
	 * Collapses the grid before the topic, mention and send actions; the null check covers calls
	 * made before initViews.
	 */
	private void hideEmojiGrid() {
    	if (emojiGrid != null && emojiGrid.getVisibility() == View.VISIBLE) {
    		emojiGrid.setVisibility(View.GONE);
    	}
    }

    @Override
    public void onClick(View v) {
    	if (v == emojiButton) {
    		if (emojiGrid.getVisibility() != View.VISIBLE) {
    			emojiGrid.setVisibility(View.VISIBLE);
    		} else {
    			emojiGrid.setVisibility(View.GONE);
    		}
    	} else if (v == topicButton) {
    		hideEmojiGrid();
    		contentEdit.setFocusable(true);
 	        int cursorPos = contentEdit.getSelectionStart();
 	        // Inserts the placeholder at the cursor and then selects offsets +1 to +6, the five
 	        // characters between the two '#' marks, so typing replaces them. With the cursor at
 	        // 10, the selection spans 11 to 16.
 	        String insert = "#请输入话题#";
 	        contentEdit.getText().insert(cursorPos, insert);  
 	        Selection.setSelection(contentEdit.getText(), cursorPos+1, cursorPos+6);
    	} else if (v == mentionButton) {
    		hideEmojiGrid();
    		contentEdit.setFocusable(true);
 	        int cursorPos = contentEdit.getSelectionStart();
 	        // The same offsets work here because the placeholder is '@' followed by five
 	        // characters, so +1 to +6 covers all five of them.
 	        String insert = "@请输入昵称";
 	        contentEdit.getText().insert(cursorPos, insert);  
 	        Selection.setSelection(contentEdit.getText(), cursorPos+1, cursorPos+6);
    	} else if (v == sendButton) {
    		hideEmojiGrid();
    		// The length is checked before authorization, so text that is too long is rejected
    		// even when the user has not logged in.
    		if (contentEdit.getText().toString().length() > 140) {
    			Toast.makeText(this, "分享字数超过限制", Toast.LENGTH_SHORT).show();
    		} else {
	    		if (authorized) {
		    		StatusesAPI squareAPI = new StatusesAPI(accessToken);
					// Even with the authorized flag set, an empty token string stops here with a
					// login prompt.
					if (!TextUtils.isEmpty(accessToken.getToken())) {
						if (TextUtils.isEmpty(contentEdit.getText().toString())) {
							Toast.makeText(SharesinaActivity.this, "请输入内容!",
									Toast.LENGTH_LONG).show();
						} else {
							// SharesinaRequestListener receives the outcome of the update call.
							squareAPI.update(contentEdit.getText().toString(), null, null, new SharesinaRequestListener(this));
						}
					} else {
						Toast.makeText(SharesinaActivity.this, "请登录",Toast.LENGTH_LONG).show();
					}
	    		} else {
	    			// This tap makes no post; SharesinaAuthListener receives the authorization
	    			// result.
	    			weibo.authorize(this, new SharesinaAuthListener(this));
	    		}
    		}
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initViews, which reads the string's length and fills the editor
        // from it; a missing "status" extra leaves it null.
        this.statusText = getIntent().getStringExtra("status");
        weibo = Weibo.getInstance(WEIBO_APP_KEY, WEIBO_REDIRECT_URL);
        this.hideTitleBar();
        this.initViews();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one onOptionsItemSelected handles, and returning true makes the menu
        // show.
        menu.add(0, 0, 0, "注销账户");
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 0:
        	// After the session is cleared, authorized is false, so the next send tap goes to
        	// authorize instead of posting.
        	SessionManager.clear(SharesinaActivity.this);
        	accountView.setText("当前账号：尚未认证");
			authorized = false;
            return true;
        }
        return false;
    }
}
