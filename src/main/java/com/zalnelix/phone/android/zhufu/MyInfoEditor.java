/*
 * Lets the user edit their profile fields and pick a new avatar, starting from the values
 * MyInfoActivity passes as intent extras. setup fills the form and chooses a folder for camera
 * photos. The avatar dialog leads to the camera or the gallery, and onActivityResult sends the
 * result to processImage. processImage opens the image twice: once to compute a sample size toward
 * 300x300, and once more to hand it to AvatarImageTask. saveImageCacheData writes a given bitmap
 * as JPEG to upload.jpg in the cache directory, and onDestroy deletes that file. submit checks the
 * nickname and passes the fields to UserInfoUpdateTask, while sendData returns them to the caller
 * and, unless opened from registration, stores them in the preferences that MyInfoActivity reads.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.model.WebImageBuilder;
import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class MyInfoEditor extends BaseActivity {

	private static final String URL_UINFO_UPDATE = "http://share.example/share.php?mod=uinfo_update";

	// 此Activity依赖于以下Activity的返回结果
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	/**
	 * Request codes for the camera and gallery results. 3006, the region picker's code, is matched
	 * as a literal in onActivityResult.
	 */
	private static final int CAMERA_WITH_DATA = 3023;

	/**
	 * When this is "reg", sendData skips writing preferences.
	 */
	private String from = "";

	String introduce = null;
	String signature = null;
	String nickname = null;
	private String avatarUrl = null;
	String city = null;
	String dist = null;
	String circle = null;
	/**
	 * Id of the third region level. It is set only when the picker returns three names and is null
	 * otherwise.
	 */
	String cid = null;
	private int gender = 0;
	boolean locationChanged = false;

	// 图片
	private TextView edChangeAvatar = null;
	ImageView iconAvatar = null;

	// 个人介绍
	private EditText etIntro = null;

	// 个性签名
	private EditText etSign = null;

	// 用户昵称
	private EditText etNickname = null;

	// 用户性别
	private RadioGroup etGender = null;

	// 所在地
	private TextView etAddress = null;
	private TextView edSelectRegion = null;
	
	private static final int DIALOG_AVATAR = 1;
	
	/**
	 * imageDir holds camera photos, imageFile is the file the camera is told to write, and
	 * imageUpload is the re-encoded avatar kept in the cache directory.
	 */
	private File imageDir = null;
	private File imageFile = null;
	File imageUpload = null;

	/**
	 * 拍照或选择
	 * 
	 * @param which
	 */
	final void chooseAvatar(int which) {
		// which is the list index from the avatar dialog: 0 (拍摄照片) opens the camera and 1 (本地相册)
		// the gallery. Other values do nothing.
		if (which == 0) {
			startCamera();
		} else if (which == 1) {
			startPick();
		}
	}

	private InputStream getImageInputStream(int requestCode, Intent data) {
		InputStream is = null;
		// A camera result is read from imageFile, the file handed to the camera, rather than from
		// data. If that file is missing, the error is logged and null is returned.
		if (requestCode == CAMERA_WITH_DATA && imageFile != null) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(imageFile);
				verbose("读取新拍的照片");
			} catch (FileNotFoundException e) {
				error("找不到拍摄的照片", e);
			}
			is = fis;
		}

		// A gallery pick is read through the content resolver from the Uri in data. For any other
		// request code the method returns null.
		if (requestCode == PHOTO_PICKED_WITH_DATA) {
			Uri imgUri = data.getData();
			verbose("选择：" + imgUri);
			ContentResolver resolver = this.getContentResolver();

			InputStream fis = null;
			try {
				fis = resolver.openInputStream(imgUri);
				verbose("读取选择的照片");
			} catch (FileNotFoundException e) {
				error("找不到选择的照片", e);
			}
			is = fis;
		}
		return is;
	}

	private String getPhotoFileName() {
		// Millisecond time keeps names apart between shots, giving IMG_<millis>.jpg.
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	/**
	 * 处理图像数据： 1. 计算采样大小 2. 特定采样大小解析图像 3. 缩放至设定大小
	 * 
	 * @param requestCode
	 * @param data
	 */
	private void processImage(int requestCode, Intent data) {
		InputStream stream = getImageInputStream(requestCode, data);
		if (stream == null) {
			showAlert("读取图片数据出错，请重试");
			return;
		}
		// Measuring uses up the first stream, so it is closed and a fresh stream is opened for the
		// task.
		final int sampleSize = BitmapSampler.computeSampleSize(stream, 300, 300);
		Log.i("MyInfoEditor", "sampleSize=" +sampleSize);
		IoUtils.closeQuietly(stream);
		new AvatarImageTask(this, sampleSize).execute(getImageInputStream(requestCode, data));
	}

	/**
	 * Returns false for a null bitmap, or when upload.jpg cannot be opened for writing. Quality
	 * 100 keeps JPEG loss lowest.
	 */
	final boolean saveImageCacheData(Bitmap bitmap) {
		if (bitmap == null) {
			return false;
		}
		boolean succ = false;
		FileOutputStream stream = null;
		try {
			stream = new FileOutputStream(imageUpload);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			succ = true;
		} catch (FileNotFoundException e) {
			error("保存上传临时文件出错", e);
		} finally {
			//关闭Closeable对象
			IoUtils.closeQuietly(stream);
		}
		return succ;
	}
	
	private boolean sdCardLoaded() {
		// Only an exact MEDIA_MOUNTED state counts, so a read-only mount falls back to the cache
		// directory.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 初始化视图和数据
	 */
	private void setup() {
		// 用户头像
		iconAvatar = (ImageView) ResourceUtils.getResourceView(this, "ivPortrait");
		// Fetches the current avatar from avatarUrl. If the result is null, the layout's default
		// image stays.
		Bitmap bitmap = WebImageBuilder.returnBitMap(avatarUrl, 1);
		if (bitmap != null) {
			iconAvatar.setImageBitmap(bitmap);
		}

		// 个人头像（上传、修改）
		edChangeAvatar = (TextView) ResourceUtils.getResourceView(this, "et_change_avatar");
		edChangeAvatar.setOnClickListener(new ShowAvatarDialogListener(this));
		
		// 现居地
		etAddress = (TextView) ResourceUtils.getResourceView(this, "et_address_info");
		etAddress.setText(getLocation());
		edSelectRegion = (TextView) ResourceUtils.getResourceView(this, "et_change_location");
		edSelectRegion.setOnClickListener(new RegionPickListener(this));

		// 个人介绍
		etIntro = (EditText) ResourceUtils.getResourceView(this, "et_intro_info");
		etIntro.setText(introduce);

		// 个性签名
		etSign = (EditText) ResourceUtils.getResourceView(this, "et_signature_info");
		etSign.setText(signature);

		// 用户昵称
		etNickname = (EditText) ResourceUtils.getResourceView(this, "et_nickname_info");
		etNickname.setText(nickname);

		// 用户性别
		etGender = (RadioGroup) ResourceUtils.getResourceView(this, "et_gender_info");
		// Gender 2 checks the woman button. A gender of 0 (no extra) or any other value checks the
		// man button.
		if (gender == 2) {
			etGender.check(ResourceUtils.getResId(this, "id", "et_gender_info_woman"));
		} else {
			etGender.check(ResourceUtils.getResId(this, "id", "et_gender_info_man"));
		}
		// Camera photos go to DCIM/Camera on mounted external storage and to the app cache
		// otherwise. The upload copy always lives in the cache.
		if (sdCardLoaded()) {
			imageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
		} else {
			imageDir = this.getCacheDir();
		}
		imageUpload = new File(getCacheDir(), "upload.jpg");
	}
	
	private void startCamera() {
		startActivityForResult(getTakePickIntent(), CAMERA_WITH_DATA);
	}

	private void startPick() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
	}
	
	final void submit() {
		
		final String nickname = etNickname.getText().toString().trim();
		// The nickname must be non-blank and made only of \w characters (ASCII letters, digits,
		// underscore) and ideographs U+4E00 to U+9FA5. For example, "ab_1" passes, and "a b" fails
		// on its inner space, which trim does not remove.
		if (!StringUtils.isNotEmpty(nickname, true)) {
			this.showToast("用户昵称不能为空");
			return;
		} else if (!nickname.matches("[\\w[\\u4e00-\\u9fa5]]+")){
			this.showToast("用户昵称不符合规范");
			return;
		}
		
		String genderValue = "1";
		// 用户性别
		if (etGender.getCheckedRadioButtonId() == ResourceUtils.getResId(this, "id", "et_gender_info_woman")) {
			genderValue = "2";
		}
		// 个人介绍
		final String intro = etIntro.getText().toString().trim();

		// 个性签名
		final String sign =  etSign.getText().toString().trim();

		// The task receives its arguments in this order: gender ("1", or "2" for woman), nickname,
		// intro, sign.
		new UserInfoUpdateTask(this).execute(genderValue, nickname, intro, sign);
	}

	// --- 创建视图实例 ----------------------------------------
	@Override
	public View createContentView() {
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "myinfo_editor"), null);
	}

	public String getLocation(){
		// Joins city, district and circle with no separator, so "A", "B" and null give "AB". When
		// nothing is set, 未知位置 is shown.
		String location = StringUtils.nullToEmpty(city) + StringUtils.nullToEmpty(dist) + StringUtils.nullToEmpty(circle);
		if(!StringUtils.hasText(location)){
			location = "未知位置";
		}
		return location;
	}
	
	public Intent getTakePickIntent() {
		if (sdCardLoaded()) {
			// Each call sets a new target file. Without mounted storage it reuses temp.jpg in the
			// cache directory, overwriting the previous photo.
			imageFile = new File(imageDir, getPhotoFileName());
		} else {
			imageFile = new File(imageDir, "temp.jpg");
		}
		verbose("拍照：" + imageFile.getAbsolutePath());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		// The camera writes the photo to imageFile through EXTRA_OUTPUT, which getImageInputStream
		// later reads.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 3006) {
				// 3006 is the region picker. Names and ids arrive as parallel arrays with the city
				// first.
				String[] nameStrings = data.getStringArrayExtra("selectedRegions");
				String[] idStrings = data.getStringArrayExtra("selectedRegionIds");

				verbose("select_region:" + Arrays.toString(nameStrings) + " ids:" + Arrays.toString(idStrings));

				// Three names fill city, district and circle and take the circle's id from
				// idStrings[2]. Two or one names clear the lower levels. Any other length keeps
				// the old values but still marks the location changed.
				if (nameStrings.length == 3) {
					city = nameStrings[0];
					dist = nameStrings[1];
					circle = nameStrings[2];
					cid = idStrings[2]; // 小区id
				} else if (nameStrings.length == 2) {
					city = nameStrings[0];
					dist = nameStrings[1];
					circle = null;
					cid = null;
				} else if (nameStrings.length == 1) {
					city = nameStrings[0];
					dist = null;
					circle = null;
					cid = null;
				}

				etAddress.setText(getLocation());
				locationChanged = true;
			}
			
			// Camera and gallery results both go through processImage. Cancelled results never get
			// here because of the RESULT_OK check.
			if (requestCode == CAMERA_WITH_DATA || requestCode == PHOTO_PICKED_WITH_DATA) {
				processImage(requestCode, data);
			}

		}
	}

	/**
	 * 初始化视图和数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		// MyInfoActivity.modifyUserInfo sets no "from" extra, so from is null on that path and
		// sendData writes preferences. A missing gender reads as 0.
		from = intent.getStringExtra("from");
		introduce = intent.getStringExtra("introduce");
		signature = intent.getStringExtra("signature");
		nickname = intent.getStringExtra("nickname");
		avatarUrl = intent.getStringExtra("avatarUrl");
		this.city = intent.getStringExtra("city");
		this.dist = intent.getStringExtra("dist");
		this.circle = intent.getStringExtra("circle");
		this.gender = intent.getIntExtra("gender", 0);

		setTitle("个人资料");

		enableLeftButton(R.drawable.share_back, new MyInfoEditorCancelClickListener(this));
		enableRightButton(R.drawable.share_confirm, new MyInfoEditorSubmitClickListener(this) );

		setup();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == DIALOG_AVATAR) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(ResourceUtils.getString(this, "tip_choose"));
			// Item order must match chooseAvatar: index 0 is the camera and index 1 is the album.
			String[] items = new String[]{"拍摄照片", "本地相册"};
			builder.setItems(items, new AvatarChooseListener(this));
			dialog = builder.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Deleting upload.jpg here means a later editor session does not find an old file and
		// report an avatar change in sendData.
		if (imageUpload != null && imageUpload.exists()) {
			FileUtils.deleteFile(imageUpload);
		}
	}

	public void sendData() {
		String nickname = etNickname.getText().toString().trim();
		String intro = etIntro.getText().toString().trim();
		String sign = etSign.getText().toString().trim();
		int gender = 1;
		if (etGender.getCheckedRadioButtonId() == ResourceUtils.getResId(this, "id", "et_gender_info_woman")) {
			gender = 2;
		}

		// Returns the edited fields to the caller as extras. Here gender is an int (1 or 2), while
		// submit sends it as a string.
		Intent data = new Intent();
		data.putExtra("intro", intro);
		data.putExtra("sign", sign);
		data.putExtra("nickname", nickname);
		data.putExtra("gender", gender);
		setResult(RESULT_OK, data);
		// Registration callers get only the result extras. Other callers also get the fields saved
		// to preferences, which MyInfoActivity applies on its result or resume.
		if (!"reg".equalsIgnoreCase(from)) {
			// 个性信息
			PrefUtils.setPref(this, "login_user_intro", intro); // 保存到首选项
			PrefUtils.setPref(this, "login_user_sign", sign); // 保存到首选项
			// 昵称、性别
			PrefUtils.setPref(this, "login_user_nickname", nickname); // 保存到首选项
			PrefUtils.setPref(this, "login_user_gender", gender); // 保存到首选项
			// 头像
			PrefUtils.setPref(this, "login_user_avatar", imageUpload != null && imageUpload.exists());		// 保存到首选项
			PrefUtils.setPref(this, "login_useravatar", "another"); // 保存到首选项
			// 位置
			PrefUtils.setPref(this, "login_user_location", getLocation()); // 保存到首选项
			
			// MyInfoActivity checks this flag before reading any of the keys above, and clears it
			// once applied.
			PrefUtils.setPref(this, "login_userinfo_update", true);
		}
		finish();
	}
}
