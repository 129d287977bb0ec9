/*
 * Screen for composing a status update with an optional picture and publishing it to the bound
 * account. onCreate reads the text and picture bytes from the intent, and setup then wires the
 * views found by name, shows the account, fills the editor and preview, and installs the face
 * grid. Send cleans the edited text and hands it to PublishTask with updateHandler when the
 * session check passes; otherwise it starts authorization through AuthCallback, whose results
 * arrive at mHandler. Back closes the face grid first and then asks before discarding unsent text.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.p;

public class UpdateStatus4KaixinActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "UpdateStatus4KaixinActivity";
	private static final int LOGINERROR = 1001;
	private String status = null;
	private byte[] picture = null;
	/**
	 * Read only in onKeyDown. While it is false, Back with the face grid hidden opens the discard
	 * prompt instead of leaving the screen.
	 */
	boolean updated=false;
	
	private TextView tvShareTitle=null,tvWordCount=null;

	EditText edShareContent = null;
	TextView tvNickname = null;
	private ImageView ivImage = null;
	private Bitmap image = null;
	String username;
	
	GridView gvFaces=null;
	private Button btnFaces=null,btnTopic=null,btnFrom=null,btnSend=null;

	/**
	 * Package-private so that AuthCallback can post to it and pass it to GetUserInfoTask. Because
	 * it is created during construction, it binds to the UI thread's looper.
	 */
	Handler mHandler = new UserInfoHandler(this);
	private Handler updateHandler = new PublishHandler(this);
	
	/**
	 * The null check allows this to run even if setup did not find the grid.
	 */
	private void hideFaces() {
		if (gvFaces!= null) {
			int visibility=gvFaces.getVisibility();
			if (visibility==View.VISIBLE) {
				gvFaces.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * One listener is shared by Send and the rebind menu item, so every authorization result
	 * follows the same path.
	 */
	private final com.lanterel.connect.listener.AuthListener authListener = new AuthCallback(this);

	/**
	 * Runs from onCreate after status and picture are read, because it fills the editor and
	 * preview from them.
	 */
	private void setup() {
		tvShareTitle = (TextView) ResourceUtils.findViewByName(this, "title");
		tvWordCount = (TextView) ResourceUtils.findViewByName(this, "wordCount");
		edShareContent = (EditText) ResourceUtils.findViewByName(this,"edit");
        tvNickname = (TextView) ResourceUtils.findViewByName(this,"nickName");
        
        ivImage = (ImageView) ResourceUtils.findViewByName(this,"image");
        
        gvFaces=(GridView) ResourceUtils.findViewByName(this,"gridView");

        btnFaces=(Button)ResourceUtils.findViewByName(this,"btnFaces");
		btnTopic=(Button)ResourceUtils.findViewByName(this,"btnTopic");
		btnFrom=(Button)ResourceUtils.findViewByName(this,"btnFrom");
        btnSend=(Button)ResourceUtils.findViewByName(this,"btnSend");
        
        tvShareTitle.setText("分享到开心网");
        tvWordCount.setVisibility(View.GONE);
		// 从act获取登录信息
		com.lanterel.connect.d session = com.lanterel.connect.d
				.a();
		session.a(this);
		boolean isSessionValid = session.b();
		if (isSessionValid) {
			// Three label states: a bound session with a name, a bound session without one
			// ("unknown"), and no binding.
			if (StringUtils.isNotEmpty(session.c())) {
				tvNickname.setText("当前账号："
						+ session.c());
			} else {
				tvNickname.setText("当前账号：未知");
			}
		} else {
			tvNickname.setText("当前账号：尚未绑定");
		}

		com.umeng.api.sns.a adapter=new com.umeng.api.sns.a(this,UMSnsService.SHARE_TO.RENR);
		gvFaces.setAdapter(adapter);
		// The listener keeps the same adapter so that a grid position maps back to that adapter's
		// entry.
		gvFaces.setOnItemClickListener(new FaceClickListener(this, adapter));

        // The editor starts with the status from the intent, after passing it through removeNull.
        edShareContent.setText(StringUtils.removeNull(status));
        if (picture != null) {
			// If the bytes cannot be decoded, image stays null and the preview remains hidden. A
			// decoded bitmap is kept so onDestroy can recycle it.
			image = BitmapFactory.decodeByteArray(picture, 0,
					picture.length);
			if (image != null) {
				ivImage.setImageBitmap(image);
				ivImage.setVisibility(View.VISIBLE);
			}
		}

        btnFaces.setOnClickListener(this);
        btnTopic.setOnClickListener(this);
        btnFrom.setOnClickListener(this);
        btnSend.setOnClickListener(this);
		
	}
	
	@Override
	public View createContentView() {
		View view=null;
		LayoutInflater inflater=getLayoutInflater();
		int layoutId=ResourceUtils.getResourceId(this, "layout", "umeng_share_update");
		view=inflater.inflate(layoutId, null);
		return view;
	}
	
	@Override
	public void onClick(View v) {
		if (v==btnFaces) {
			if (gvFaces.getVisibility()!=View.VISIBLE) {
				gvFaces.setVisibility(View.VISIBLE);
			} else {
				gvFaces.setVisibility(View.GONE);
			}
		} else if (v==btnTopic) {
			hideFaces();
			edShareContent.setFocusable(true);
			// Inserts "#请输入话题#" at the cursor and selects the five characters between the hashes
			// so that typing replaces them. For example, with pos=10 the selection is 11 to 16.
			int pos=this.edShareContent.getSelectionStart();
			this.edShareContent.getText().insert(pos, "#请输入话题#");
			Selection.setSelection(edShareContent.getText(), pos+1, pos+6);
		} else if (v==btnFrom) {
			hideFaces();
			edShareContent.setFocusable(true);
			int pos=this.edShareContent.getSelectionStart();
			// Same approach for a mention: pos+1 to pos+6 selects the five-character prompt after
			// "@", leaving the trailing space in place.
			this.edShareContent.getText().insert(pos, "@请输入昵称 ");
			Selection.setSelection(edShareContent.getText(), pos+1, pos+6);
		} else if (v==btnSend) {
			hideFaces();
			com.lanterel.connect.d kaixinConnect=com.lanterel.connect.d
					.a();
			kaixinConnect.a(this);
			if (kaixinConnect.b()) {
				PublishTask task=new PublishTask(this);
				// The styled text, including face image spans, is converted to HTML. Paragraph and
				// line-break tags are stripped, the result goes through p.c, and entities are then
				// unescaped into plain text.
				String message=Html.toHtml(edShareContent.getText());
				message=message.replaceAll("</?p/?>","");
				message=message.replaceAll("<br/?>","");
				message=StringUtils.unescapeHtml(p.c(message));
				task.execute(com.lanterel.connect.d.a(), updateHandler, message, picture, v.getContext());
			} else {
				// Without a valid session, authorization starts with the "basic" and
				// "create_records" scopes. AuthCallback does not resend the message, so the user
				// must tap Send again after logging in.
				kaixinConnect.a(this,
						new String[] { "basic", "create_records" },
						authListener);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Either extra may be absent; setup tolerates a null status and a null picture.
		status = intent.getStringExtra("status");
		picture = intent.getByteArrayExtra("picture");

		hideTitle();

		setup();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the one onOptionsItemSelected handles to rebind the account.
		menu.add(0, 0, 0, "重新绑定账户");
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the preview bitmap decoded in setup, if one was decoded.
		if (this.image != null) {
			this.image.recycle();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. It closes an open face grid first; otherwise it shows the
		// prompt while updated is false and does nothing when updated is true. Other keys go to
		// the superclass.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (gvFaces.getVisibility() == View.VISIBLE) {
				gvFaces.setVisibility(View.GONE);
			} else {
				if (!updated) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setTitle("提示");
					builder.setMessage("编辑内容尚未发送，确认返回？");
					builder.setNegativeButton("取消", new DismissDialogListener(this));
					builder.setPositiveButton("确定", new ExitDialogListener(this));
					builder.create().show();
				}
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case 0:

			// Calls c(this) and b(null), then starts the same authorization as Send, with the same
			// scopes and listener.
			com.lanterel.connect.d session = com.lanterel.connect.d.a();
			session.c(this);
			session.b((String) null);
			session.a(this,
					new String[] { "basic", "create_records" },
					authListener);
			break;
		default:
			result = false;
		}
		return result;
	}
}
