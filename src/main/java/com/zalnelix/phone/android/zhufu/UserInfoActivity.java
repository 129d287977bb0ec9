/*
 * Shows one user's profile. onCreate reads username and uid from the launching Intent, closes with
 * a toast when both are empty, and otherwise starts UserInfoLoadTask with this activity. setup
 * runs after super.onCreate, binds each view by resource name and sends every click to one shared
 * UserInfoClickListener. updateIconGender and the DIALOG_TAGS dialog both read userInfo, and the
 * dialog needs it set before it is shown.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserInfo;

public class UserInfoActivity extends BaseActivity {

	/**
	 * Dialog id that onCreateDialog handles by listing the user's tags.
	 */
	public static final int DIALOG_TAGS = 1;

	UserInfo userInfo = null;

	// 账户
	String username = null, uid = null;

	boolean dataLoading = false;

	// 用户头像图片
	ImageView ivUserAvatar = null;

	// 用户昵称,性别
	TextView tvNickname = null;
	private ImageView ivGender = null;

	// 编辑个人信息
	Button btnEdit = null;

	// 用户所在地
	TextView tvUserAddress = null;

	// 用户个性签名
	TextView tvUserSignature = null;

	// 个人简介
	TextView tvIntro = null;

	// 关注的人
	RelativeLayout rlAttention = null;
	TextView tvUserAttentionCount = null;

	// 分享
	LinearLayout llShare = null;
	TextView tvShareCount = null;

	// 粉丝
	LinearLayout llFan = null;
	TextView tvFanCount = null;

	// 标签
	LinearLayout llTag = null;
	TextView tvTagCount = null;

	// 刷新、拉黑名单和发私信按钮
	Button btnRefresh = null, btnBlcklist = null, btnSendpm = null;

	// 用户头像
	Bitmap userAvatar = null;
	/**
	 * One listener instance is shared by every clickable view that setup binds.
	 */
	private View.OnClickListener listener = new UserInfoClickListener(this);

	/**
	 * 1.ResourceUtils.findViewByName etc 2.set onClick listener
	 */
	private void setup() {
		// Views are found by resource name rather than by R ids, so renaming a view in the
		// user_info layout means changing the string here too.
		ivUserAvatar = (ImageView) ResourceUtils.findViewByName(this,
				"ivPortrait");
		tvNickname = (TextView) ResourceUtils
				.findViewByName(this, "tvNick");
		ivGender = (ImageView) ResourceUtils
				.findViewByName(this, "ivGental");
		btnEdit = (Button) ResourceUtils.findViewByName(this,
				"bnEdit");
		tvUserAddress = (TextView) ResourceUtils
				.findViewByName(this, "tvAddress1_content");
		tvUserSignature = (TextView) ResourceUtils
				.findViewByName(this, "tvAccount_introduce_content");
		tvIntro = (TextView) ResourceUtils.findViewByName(this,
				"tvSignature_info_content");
		rlAttention = (RelativeLayout) ResourceUtils
				.findViewByName(this, "llAttention");
		tvUserAttentionCount = (TextView) ResourceUtils
				.findViewByName(this, "tvAttention_count");
		llShare = (LinearLayout) ResourceUtils
				.findViewByName(this, "rlWeibo");
		tvShareCount = (TextView) ResourceUtils
				.findViewByName(this, "tvWeibo_count");
		llFan = (LinearLayout) ResourceUtils
				.findViewByName(this, "llFans");
		tvFanCount = (TextView) ResourceUtils
				.findViewByName(this, "tvFans_count");
		llTag = (LinearLayout) ResourceUtils
				.findViewByName(this, "llTopic");
		tvTagCount = (TextView) ResourceUtils
				.findViewByName(this, "tvTopic_count");
		// 刷新、拉黑名单和发私信
		btnRefresh = (Button) ResourceUtils.findViewByName(this,
				"btnReload");
		btnBlcklist = (Button) ResourceUtils.findViewByName(this,
				"btnBlacklist");
		btnSendpm = (Button) ResourceUtils.findViewByName(this,
				"btnMessage");

		// 设置
		btnEdit.setOnClickListener(listener);
		rlAttention.setOnClickListener(listener);
		llShare.setOnClickListener(listener);
		llFan.setOnClickListener(listener);
		llTag.setOnClickListener(listener);
		btnRefresh.setOnClickListener(listener);
		// 拉黑名单和发私信
		btnBlcklist.setOnClickListener(listener);
		btnSendpm.setOnClickListener(listener);
	}

	/**
	 * Updates sex's icon.
	 */
	final void updateIconGender() {
		// A null userInfo, or any gender other than 2 such as 0 or 1, shows the male icon; only 2
		// selects the female icon.
		if (userInfo == null || userInfo.gender != 2) {
			ivGender.setImageResource(ResourceUtils
					.getIdentifier(this, "drawable",
							"icon_male"));
			return;
		}

		ivGender.setImageResource(ResourceUtils
				.getIdentifier(this, "drawable",
						"icon_female"));// 性别值2为女
	}

	/**
	 * Creates main content view.
	 */
	@Override
	public View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(ResourceUtils.getIdentifier(
				this, "layout", "user_info"), null);
		return view;
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("用户资料");

		// 初始化
		enableLeftButton(ResourceUtils.getIdentifier(this,
				"drawable", "share_back"), null);
		// 控件初始化
		setup();

		// 从Intent获取数据username,uid
		Intent intent = getIntent();
		// Either extra may be absent, because the check below needs only one of them.
		username = intent.getStringExtra("username");
		uid = intent.getStringExtra("uid");

		// The activity closes when neither a username nor a uid is given; otherwise loading starts.
		if (StringUtils.isEmpty(username, true)
				&& StringUtils.isEmpty(uid, true)) {
			// 非法参数
			showToast(ResourceUtils.getString(this,
					"userinfo_invalid_username"));
			// finish sits in the if-branch, so no load task starts for invalid input.
			finish();
		} else {
			// The title is the username when one is given.
			if (!StringUtils.isEmpty(username, true)) {
				setTitle(username);
			}

			// 加载用户数据
			new UserInfoLoadTask(this, true).execute(new Void[0]);
		}
	}

	/**
	 * 创建标签对话框
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DIALOG_TAGS:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// userInfo must be non-null here, since both the title and the item list read it.
			// String.valueOf turns a null username into the text null, and username abc gives the
			// title abc的标签.
			builder.setTitle(new StringBuilder(String.valueOf(userInfo.getUsername()))
					.append("的标签").toString()).setItems(userInfo.tags,
					new TagDialogClickListener(this, UserInfoActivity.this));

			// Create the dialog
			dialog = builder.create();

			break;
		default:
			// Any other id goes to the superclass.
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
