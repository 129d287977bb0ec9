/*
 * Shares edited text and an optional picture through the com.lanterel.connect client, with the
 * same emoji, topic and mention helpers as SharesinaActivity but no length check and a hidden
 * count label. onCreate reads the "status" and "picture" intent extras, and then initViews fills
 * the editor, decodes the picture and sets the account label from the com.lanterel.connect.d
 * singleton. On send, the branch taken on its b() either turns the editor's styled text into HTML
 * and hands it with the picture to PublishTask, which reports through resultHandler, or requests
 * authorization through authListener. The menu's only item requests authorization again, and
 * onDestroy recycles the decoded bitmap.
 */
package com.zalnelix.phone.android.tumor;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;
import com.zalnelix.phone.android.tumor.activitys.BaseActivity;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.a;

/**
 * 分享使用的Activity
 * 
 */
public class UpdateStatus4KaixinActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UpdateStatus4KaixinActivity";
    
    private static final int REQUEST_CODE = 1001;
    String extraText;
    // 外部需要分享的文字
    private String statusText = null;
    // 外部需要分享的图片字节数组
    private byte[] pictureData = null;
    /**
     * onKeyDown reads this flag: while it is false, back asks for confirmation before leaving.
     */
    boolean edited = false;
    // 标题文字视图
    private TextView titleView = null;
    // 字数显示视图
    private TextView countView = null;
    // 编辑框
    EditText contentEdit = null;
    // 用户名显示视图，表示认证前/后的状态
    TextView accountView = null;
    // 图片显示视图
    private ImageView pictureView = null;
    // 图片的Bitmap以便后续回收操作
    private Bitmap pictureBitmap = null;
    // 表情选择视图
    GridView emojiGrid = null;
    // 添加表情按钮
    private Button emojiButton = null;
    // 添加话题按钮
    private Button topicButton = null;
    // 添加昵称按钮
    private Button mentionButton = null;
    // 确定分享按钮
    Button sendButton = null;
    /**
     * Both handlers are created for each instance with a reference to this activity; only
     * resultHandler is passed to PublishTask.
     */
    Handler uiHandler = new KaixinUserInfoHandler(this);
    private Handler resultHandler = new KaixinPublishHandler(this);
    // 开心服务OAuth授权回调
    private com.lanterel.connect.listener.AuthListener authListener = new KaixinAuthListener(this);
    
    private void initViews() {
        this.setContentView(R.layout.activity_prevent_detail);
    	this.titleView = (TextView)this.findViewById(R.id.pathology);
    	this.countView = (TextView)this.findViewById(R.id.share_count);
    	// The label stays hidden because this screen adds no watcher and sends without checking
    	// length.
    	this.countView.setVisibility(View.GONE);
    	this.contentEdit = (EditText)this.findViewById(R.id.share_content);
    	this.accountView = (TextView)this.findViewById(R.id.account_name);
    	this.pictureView = (ImageView)this.findViewById(R.id.picture);
    	this.emojiGrid = (GridView)this.findViewById(R.id.emoji_grid);
    	this.emojiButton = (Button)this.findViewById(R.id.emoji_button);
    	this.topicButton = (Button)this.findViewById(R.id.topic_button);
    	this.mentionButton = (Button)this.findViewById(R.id.mention_button);
    	this.sendButton = (Button)this.findViewById(R.id.send_button);
        this.titleView.setText("分享到开心网");
        // The singleton is given this activity through a(this) before b() or c() is read, both
        // here and in the send branch.
        com.lanterel.connect.d mTools = com.lanterel.connect.d.a();
        mTools.a(this);
        if (mTools.b()) {
	        // An empty c() result falls back to the fixed unknown-name label.
	        if (StringUtils.isNotEmpty(mTools.c())) {
	        	this.accountView.setText("当前账号：" + mTools.c());
	        } else {
	        	this.accountView.setText("当前账号：" + "未知");
	        }
        } else {
        	this.accountView.setText("当前账号：尚未绑定");
        }
        final a shareAdapter = new a(UpdateStatus4KaixinActivity.this, UMSnsService.SHARE_TO.RENR);
        emojiGrid.setAdapter(shareAdapter);
        // Unlike SharesinaActivity, taps here go to ImageItemClickListener, which gets the same
        // adapter instance the grid shows.
        emojiGrid.setOnItemClickListener(new ImageItemClickListener(UpdateStatus4KaixinActivity.this, shareAdapter));
        // 外部传入分享的内容
        this.contentEdit.setText(StringUtils.formatForEdit(statusText));
        // 外部传入分享的图片
        if (pictureData != null) {
	        // Bytes that cannot be decoded give null, and the picture view is then left as it is.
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
 	        // Selecting +1 to +6 highlights the five characters between the '#' marks so typing
 	        // replaces them.
 	        String insert = "#请输入话题#";
 	        contentEdit.getText().insert(cursorPos, insert);  
 	        Selection.setSelection(contentEdit.getText(), cursorPos+1, cursorPos+6);
    	} else if (v == mentionButton) {
    		hideEmojiGrid();
    		contentEdit.setFocusable(true);
 	        int cursorPos = contentEdit.getSelectionStart();
 	        // '@' plus five characters means the same +1 to +6 selection covers the whole nickname
 	        // placeholder.
 	        String insert = "@请输入昵称";
 	        contentEdit.getText().insert(cursorPos, insert);  
 	        Selection.setSelection(contentEdit.getText(), cursorPos+1, cursorPos+6);
    	} else if (v == sendButton) {
    		// 关闭表情浮层
    		hideEmojiGrid();
    		com.lanterel.connect.d mTools = com.lanterel.connect.d.a();
        	mTools.a(this);
    		if(mTools.b()) {// 如果已经授权，直接发表
    			com.zalnelix.phone.android.zhufu.kaixin.PublishTask task = new com.zalnelix.phone.android.zhufu.kaixin.PublishTask(UpdateStatus4KaixinActivity.this);
    			// 转为HTML后去掉<p>和<br>标签
    			String contentAfter5 = Html.toHtml(contentEdit.getText()).replaceAll("</?p/?>", "").replaceAll("<br/?>", "");
    			// For example, Html.toHtml of two lines may give "<p>ab<br>cd</p>", which the two
    			// replaceAll calls reduce to "abcd" before the next conversions.
    			String contentAfter6 = com.umeng.api.sns.p.c(contentAfter5);
    			final String content = StringUtils.formatForPublish(contentAfter6);
    			// Passes the singleton, resultHandler, the converted text, the raw picture bytes
    			// (null when no "picture" extra was sent) and the clicked view's context.
    			task.execute(com.lanterel.connect.d.a(), resultHandler, content, pictureData, v.getContext());
    		} else {
    			// 授权请求
    			mTools.a(this, 
                        new String[]{"basic", "create_records"}, 
                        authListener);
    		}
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.statusText = intent.getStringExtra("status");
        // Missing extras leave statusText and pictureData null, and initViews only decodes a
        // picture when pictureData is not null.
        this.pictureData = intent.getByteArrayExtra("picture");
        this.hideTitleBar();
        initViews();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 matches the case handled in onOptionsItemSelected.
        menu.add(0, 0, 0, "重新绑定账户");
        return true;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// 回收资源
        if (pictureBitmap != null) {
        	// pictureBitmap is only non-null when initViews decoded the picture, and it is
        	// recycled after super.onDestroy.
        	pictureBitmap.recycle();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and never reaches the superclass. It first closes an open emoji
        // grid; otherwise, while edited is false, it shows a dialog whose buttons use
        // DismissDialogListener and DismissAndFinishListener. Other keys go to the superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if (emojiGrid.getVisibility() == View.VISIBLE) {
        		emojiGrid.setVisibility(View.GONE);
        	} else {
	        	if (!edited) {
		    	    AlertDialog.Builder builder = new AlertDialog.Builder(UpdateStatus4KaixinActivity.this);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setTitle("提示");
					builder.setMessage("编辑内容尚未发送，确认返回？");
					builder.setNegativeButton("取消", new DismissDialogListener(UpdateStatus4KaixinActivity.this));
					builder.setPositiveButton("确定", new DismissAndFinishListener(UpdateStatus4KaixinActivity.this));
					AlertDialog backAlert = builder.create();
					backAlert.show();
	        	}
        	}
        } else {
        	result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 0:
        	com.lanterel.connect.d mTools = com.lanterel.connect.d.a();
        	// Calls c(this) and b(null) on the singleton, then makes the same request as the send
        	// branch with the same two scope strings, so both paths report to authListener.
        	mTools.c(this);
        	mTools.b((String)null);
        	// 重新请求授权
        	mTools.a(this, 
                    new String[]{"basic", "create_records"}, 
                    authListener);
            return true;
        }
        return false;
    }
}
