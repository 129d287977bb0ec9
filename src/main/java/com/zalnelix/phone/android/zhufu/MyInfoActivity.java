/*
 * Shows the signed-in user's profile screen. onCreate sets up the title bar buttons, then binds
 * the layout's views to one shared click listener. onResume either opens the login screen (request
 * 1001) or, while inited is false, starts MyInfoLoadTask. Profile edits happen in MyInfoEditor,
 * opened with request 3005. When it returns, the preference flags login_userinfo_update and
 * login_user_avatar decide whether to reload everything or only copy the edited fields from
 * preferences into the views.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserInfo;

public class MyInfoActivity extends BaseActivity {

	/**
	 * Id that onCreateDialog answers with the tag list dialog.
	 */
	public static final int DIALOG_TAGS = 1;
	
	//用户信息
	UserInfo userInfo = null;
	
	/**
	 * While false, a resume with a logged-in user starts MyInfoLoadTask, so the profile is not
	 * reloaded on every resume once this is set.
	 */
	boolean inited = false;
	
	/**
	 * The "from" intent extra. "MyInfoTabActivity" hides the title bar, and "ShareEditor" makes a
	 * return from the editor close this screen.
	 */
	String from = null;
	
	//我的关注
	View myAttention = null;
	TextView myAttentionCount = null;
	//我的日记
	View myShares = null;
	TextView mySharesCount = null;
	//我的粉丝
	View myFans =null;
	TextView myFansCount = null;
	//标签
	View myTags = null;
	TextView myTagsCount = null;
	//所在地
	TextView myAddress = null;
	//个性签名
	TextView mySignature = null;
	//个人介绍
	TextView myIntro = null;
	//用户名
	TextView myUsername = null;
	//编辑资料按钮
	Button btnEdit = null;
	//用户性别图标
	private ImageView iconGender = null;
	//用户头像图标
	ImageView iconAvatar = null;
	//我的好友
	View myFriendlist = null;
	TextView myFriendCount = null;
	//黑名单
	View myBlacklist = null;

	//头像
	Bitmap userAvatar = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		verbose("onActivityResult====" + requestCode + ";" + resultCode + ";" + data );

		//从编辑页面返回
		if ("ShareEditor".equalsIgnoreCase(from) && requestCode == 3005) {
			PrefUtils.setPref(this, "login_userinfo_update", false);
			this.setResult(RESULT_OK);
			this.finish();

		} else if (resultCode == RESULT_OK) {
			// 1001 is the login screen started in onResume, so a successful login loads the
			// profile.
			if (requestCode == 1001) {
				new MyInfoLoadTask(this).execute();
			}else if (requestCode == 3005 &&
					PrefUtils.getPref(this, "login_userinfo_update", false)) {
				PrefUtils.setPref(this, "login_userinfo_update", false);
				// A new avatar forces a full reload. Other fields are read straight from the
				// preferences that MyInfoEditor.sendData wrote.
				if (PrefUtils.getPref(this, "login_user_avatar", false)) {
					new MyInfoLoadTask(this).execute();
					PrefUtils.setPref(this, "login_user_avatar", false);
				} else {
					mySignature.setText(PrefUtils.getPref(this, "login_user_sign", userInfo.getSignature().toString()));
					String intro = StringUtils.nullToEmpty(PrefUtils.getPref(this, "login_user_intro", userInfo.introduce));
					myIntro.setText(EmotionResource.parse(this, intro));
					myUsername.setText(PrefUtils.getPref(this, "login_user_nickname", userInfo.getSignature().toString()));
					// Gender 2 shows the female icon in updateIconGender; any other value,
					// including the default 0, shows the male icon.
					userInfo.gender = PrefUtils.getPref(this, "login_user_gender", 0);
					updateIconGender();
					myAddress.setText(PrefUtils.getPref(this, "login_user_location", userInfo.getSignature().toString()));
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		from = getIntent().getStringExtra("from");

		setTitle("我的资料");

		// The refresh button is set on the left first. enableLeftButton is called again below with
		// a back button when the title bar stays visible.
		enableLeftButton(ResourceUtils.getResId(this, "drawable", "share_refresh"),
				new MyInfoRefreshClickListener(this));
		enableRightButton(ResourceUtils.getResId(this, "drawable", "share_add"),
				new ShareEditorClickListener(this) );

		// 如果父级是 MyInfoTabActivity, 则隐藏 Title Bar
		if ("MyInfoTabActivity".equalsIgnoreCase(from)) {
			this.hideTitle();
		} else {
			enableLeftButton(R.drawable.share_back, new FinishClickListener(this));
		}

		setup();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == DIALOG_TAGS) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The title is the username followed by 的标签, and the items come straight from
			// userInfo.tags, so userInfo must be loaded before this dialog is first shown.
			builder.setTitle(userInfo.getUsername() + "的标签").setItems(userInfo.tags,
					new MyInfoTagDialogClickListener(this, this));
			dialog = builder.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A login counts only when login_userid holds text.
		String userid = PrefUtils.getPref(this, "login_userid", "");
		boolean logined = StringUtils.isNotEmpty(userid, true);
		if (!logined) {
			// 如果取消登录，就不再弹出登录对话框
			if (PrefUtils.getPref(this, "login_canceled", false)) {
				PrefUtils.setPref(this, "login_canceled", false);
				showNotification("您尚未登录");
				return;
			}

			try {
				// The login activity is loaded by its class name from
				// MainTabActivity.USER_LOGIN_ACTIVITY. If that class cannot be found, only the
				// stack trace is printed.
				Class<?> c = Class.forName(MainTabActivity.USER_LOGIN_ACTIVITY);
				Intent i = new Intent(this, c).putExtra("from", "UserInfoActivity");
				startActivityForResult(i, 1001);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} else if (!inited) {
			new MyInfoLoadTask(this).execute();
		}
		// Repeats the 3005 handling of onActivityResult, so fields saved to preferences are
		// applied whenever this screen comes back to the foreground. Clearing the flag first keeps
		// the work from repeating.
		if (PrefUtils.getPref(this, "login_userinfo_update", false)) {
			PrefUtils.setPref(this, "login_userinfo_update", false);
			if (PrefUtils.getPref(this, "login_user_avatar", false)) {
				new MyInfoLoadTask(this).execute();
				PrefUtils.setPref(this, "login_user_avatar", false);
			} else {
				mySignature.setText(PrefUtils.getPref(this, "login_user_sign", userInfo.getSignature().toString()));
				String intro = StringUtils.nullToEmpty(PrefUtils.getPref(this, "login_user_intro", userInfo.introduce));
				myIntro.setText(EmotionResource.parse(this, intro));
				myUsername.setText(PrefUtils.getPref(this, "login_user_nickname", userInfo.getSignature().toString()));
				userInfo.gender = PrefUtils.getPref(this, "login_user_gender", 0);
				updateIconGender();
				myAddress.setText(PrefUtils.getPref(this, "login_user_location", userInfo.getSignature().toString()));
			}
		}
	}

	public void refreshInfo() {
		// Reload is skipped while isShowNotify() is true.
		if (!isShowNotify()) {
			new MyInfoLoadTask(this).execute();
		}
	}

	/**
	 * 初始化视图
	 */
	private void setup() {

		// 各个按钮
		myAttention = findViewById(ResourceUtils.getResId(this, "id", "llAttention"));
		myShares = findViewById(ResourceUtils.getResId(this, "id", "rlWeibo"));
		myFans = findViewById(ResourceUtils.getResId(this, "id", "llFans"));
		myTags = findViewById(ResourceUtils.getResId(this, "id", "llTag"));

		// 各数值
		myAttentionCount = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvAttention_count"));
		mySharesCount = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvWeibo_count"));
		myFansCount = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvFans_count"));
		myTagsCount = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvTag_count"));

		// 底部
		myAddress = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvAddress_content"));
		mySignature = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvSignature_info_content"));
		myIntro = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvIntro_info_content"));
		
		myUsername = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvNick"));
		// Some views are found through ResourceUtils.getResourceView and others through
		// findViewById with getResId; both take the id's name as a string.
		iconAvatar = (ImageView) ResourceUtils.getResourceView(this, "ivPortrait");
		
		btnEdit = (Button) ResourceUtils.getResourceView(this, "bnEdit");
		
		//用户性别
		iconGender = (ImageView) ResourceUtils.getResourceView(this, "ivGental");

		myFriendlist = findViewById(ResourceUtils.getResId(this, "id", "rlFriend"));
		myFriendCount = (TextView) findViewById(ResourceUtils.getResId(this, "id", "tvFriend_Count"));

		myBlacklist = findViewById(ResourceUtils.getResId(this, "id", "rlBlacklist"));

		// --- 点击事件监听器 -------------------------------------------------------------------
		myAttention.setOnClickListener(listener);
		// listener is a field initialised when the activity object is built, before onCreate runs,
		// so it is already set here. All these views share the one MyInfoClickListener.
		myShares.setOnClickListener(listener);
		myFans.setOnClickListener(listener);
		myTags.setOnClickListener(listener);
		btnEdit.setOnClickListener(listener);
		iconGender.setOnClickListener(listener);

		myFriendlist.setOnClickListener(listener);
		myBlacklist.setOnClickListener(listener);
	}

	/**
	 * 修改用户信息（进入编辑页面进行修改）
	 */
	final void modifyUserInfo() {
		// Passes the current profile to MyInfoEditor as extras. Request code 3005 is what
		// onActivityResult matches for the return.
		Intent intent = new Intent(this, MyInfoEditor.class);
		intent.putExtra("city", userInfo.city);
		intent.putExtra("dist", userInfo.dist);
		intent.putExtra("circle", userInfo.circle);
		intent.putExtra("introduce", userInfo.introduce);
		intent.putExtra("signature", userInfo.signature);
		intent.putExtra("nickname", userInfo.getUsername());
		intent.putExtra("avatarUrl", userInfo.avatarUrl);
		intent.putExtra("gender", userInfo.gender);
		startActivityForResult(intent, 3005);
	}

	/**
	 * 更新用户性别
	 */
	final void updateIconGender() {
		// Only gender 2 gets the female icon. Any other value, or no userInfo yet, falls back to
		// the male icon.
		if (userInfo != null) {
			if (userInfo.gender == 2) {
				iconGender.setImageResource(ResourceUtils.getResId(this, "drawable", "icon_female"));
			} else {
				iconGender.setImageResource(ResourceUtils.getResId(this, "drawable", "icon_male"));
			}
		} else {
			iconGender.setImageResource(ResourceUtils.getResId(this, "drawable", "icon_male"));
		}
	}

	// --- 按钮点击事件监听器 -------------------------------------------------------
	private View.OnClickListener listener = new MyInfoClickListener(this);

	@Override
	public View createContentView() {
		// Inflates the layout named "myinfo" with no parent view.
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "myinfo"), null);
	}
}
