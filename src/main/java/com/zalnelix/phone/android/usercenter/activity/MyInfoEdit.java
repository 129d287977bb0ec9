/*
 * Profile editing screen. onCreate picks a context, loads the layout by name through GlobalUtil,
 * then initview binds views and listeners before getlastdata fills them from the launching
 * intent's extras; that order matters because getlastdata writes into the views initview found. An
 * avatar change goes from the choice dialog to the camera or the gallery, then through
 * onActivityResult into processImage, which measures the image and hands a fresh stream to
 * AvatarDecodeTask; saveImageCacheData writes a decoded bitmap to imageUpload. A region result
 * updates city, dist and circle, and submit checks the nickname before starting ProfileSubmitTask.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.chat.data.BitmapScaler;
import com.zalnelix.phone.android.plugin.chat.data.StreamUtil;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.StringUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.share.model.WebImageBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

/**
 * 我的资料可以编辑界面
 * 
 * 
 */
public class MyInfoEdit extends Activity {

	/** 选择头像 **/
	public static final int DIALOG_AVATAR = 1;
	/** 出生年月 **/
	public static final int DIALOG_DATA = 2;
	/** 用户资料修改url **/
	public String updateurl = "http://service.example/user_center.php?mod=index&action=update_my_info";

	/** 用户上传头像url **/
	public String avatarupdateurl = "http://service.example/user_center.php?mod=index&action=update_avatar";

	/**
	 * Request codes that tell camera and gallery results apart in onActivityResult and
	 * getImageInputStream.
	 */
	private static final int CAMERA_WITH_DATA = 3023;
	private static final int PHOTO_PICKED_WITH_DATA = 3021;

	public GlobalUtil globautil;

	/**
	 * Set in initview: the public DCIM/Camera folder when external storage is mounted, otherwise
	 * the app cache directory.
	 */
	private File imageDir = null;
	/**
	 * Replaced each time a camera intent is built; read back after the camera returns.
	 */
	private File imageFile = null;
	/**
	 * Always cache/upload.jpg, overwritten by every saveImageCacheData call.
	 */
	File imageUpload = null;

	/**
	 * 对外的接口，此字段不能为空
	 */
	public Context context = null;
	/**
	 * 修改所在地
	 */
	public TextView edSelectRegion = null;
	public TextView addressinfo = null;
	public TextView dataedit = null;

	/** 出生年 **/
	public TextView edityear = null;
	/** 出生月 **/
	public TextView editmonth = null;
	/** 出生日 **/

	public TextView editday = null;
	/** 用户昵称 **/

	public EditText username = null;

	/** 用户个性签名 **/

	public EditText editsignature = null;

	/** 用户头像 **/

	public ImageView avatar = null;

	private String uname = null;
	/**
	 * Region parts; dist and circle become null when the chosen region has fewer levels.
	 */
	String city = null, dist = null, circle = null;
	/**
	 * Birth date as strings from the intent, also used to seed the date picker.
	 */
	private String year = null, month = null, day = null;
	private String gender = null, signature = null;

	private RadioGroup etGender = null;

	// 返回按钮
	private ImageButton backbtn = null;
	// 修改资料里面确定按钮
	private Button sure = null;
	// 更换头像按钮
	private Button chageAVATAR = null;

	

	/**
	 * Item 0 opens the camera and item 1 the gallery, matching the order of the items in the
	 * DIALOG_AVATAR list; any other value does nothing.
	 */
	final void chooseAvatar(int item) {
		switch (item) {
		case 0:
			startCamera();
			break;
		case 1:
			startPick();
			break;

		}
	}

	/**
	 * Opens a new stream on every call. For the camera it reads imageFile, which the camera app
	 * wrote through EXTRA_OUTPUT. For the gallery it opens the Uri carried by the result intent.
	 * It returns null if the file cannot be opened or the request code matches neither case.
	 */
	private InputStream getImageInputStream(int requestCode, Intent intent) {
		InputStream imgStream = null;

		if (requestCode == CAMERA_WITH_DATA) {
			if (imageFile != null) {
				try {
					imgStream = new FileInputStream(imageFile);
				} catch (FileNotFoundException e) {
				}
			}
		}

		if (requestCode == PHOTO_PICKED_WITH_DATA) {
			Uri originalUri = intent.getData();
			ContentResolver resolver = getContentResolver();
			try {
				imgStream = resolver.openInputStream(originalUri);
			} catch (FileNotFoundException e) {
			}
		}

		return imgStream;
	}

	/**
	 * For example, a clock of 1234 millis gives IMG_1234.jpg, so successive shots do not overwrite
	 * each other.
	 */
	private String getPhotoFileName() {
		return "IMG_" + System.currentTimeMillis() + ".jpg";
	}

	/**
	 * Two passes: the first stream only sizes the image against a 300x300 target. A stream cannot
	 * be rewound, so it is closed and a second one is opened for the background decode.
	 */
	private void processImage(int requestCode, Intent intent) {
		InputStream imgStream = getImageInputStream(requestCode, intent);
		if (imgStream != null) {
			int sampleSize = BitmapScaler.calculateSampleSize(imgStream, 300,
					300);
			Log.i("MyInfoEditor", "sampleSize=" + sampleSize);
			StreamUtil.close(imgStream);
			// 采样率算出后重新打开流进行解码
			new AvatarDecodeTask(MyInfoEdit.this, sampleSize)
					.execute(new InputStream[] { getImageInputStream(
							requestCode, intent) });
		}
	}

	/**
	 * Compresses to JPEG at quality 100 and overwrites imageUpload. It returns false for a null
	 * bitmap or when the file cannot be opened; the stream is closed in every case.
	 */
	final boolean saveImageCacheData(Bitmap avatar) {
		boolean success = false;
		if (avatar != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(imageUpload);
				avatar.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				success = true;
			} catch (FileNotFoundException e) {
			} finally {
				StreamUtil.close(fos);
			}
		}
		return success;
	}

	/**
	 * Only the MEDIA_MOUNTED state counts, so a read-only mount also falls back to the cache
	 * directory.
	 */
	private boolean sdCardLoaded() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	private void startCamera() {
		startActivityForResult(getTakePickIntent(), CAMERA_WITH_DATA);
	}

	private void startPick() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
	}

	/**
	 * With external storage mounted, the target is a timestamped file in DCIM/Camera. Otherwise it
	 * is a fixed temp.jpg in the cache directory, reused by every shot. The chosen file is kept in
	 * imageFile for getImageInputStream.
	 */
	public Intent getTakePickIntent() {
		if (sdCardLoaded()) {
			imageFile = new File(imageDir, getPhotoFileName());
		} else {
			imageFile = new File(imageDir, "temp.jpg");
		}

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		return intent;
	}

	/**
	 * 上次编辑的资料
	 */
	public void getlastdata() {
		// The avatar download runs off the UI thread, and the bitmap is applied through
		// runOnUiThread because views may only be touched on the UI thread.
		Intent intent = this.getIntent();
		username.setText(intent.getStringExtra("username"));
		final String avatarUrl = intent.getStringExtra("avatar");
		new Thread() {
			@Override
			public void run() {
				final Bitmap photo = WebImageBuilder.returnThrowBitMap(
						avatarUrl, 0);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(avatar!=null){
							avatar.setImageBitmap(photo);
						}
					}
				});
			}
		}.start();
		
		/** 用户性别 **/

		if (intent.getStringExtra("gender") == null) {
			// A missing gender extra or "1" selects man, and any other value selects woman; this
			// mirrors submit, which sends "2" for woman and "1" otherwise.
			etGender.check(globautil.getResid(context,"id","et_gender_info_man"));
		} else if (intent.getStringExtra("gender").equals("1")) {
			etGender.check(globautil.getResid(context,"id","et_gender_info_man"));
		} else {
			etGender.check(globautil.getResid(context,"id","et_gender_info_woman"));
		}
		/** 用户居住地 **/
		city = intent.getStringExtra("residecity");

		dist = intent.getStringExtra("residedist");

		circle = intent.getStringExtra("residecommunity");

		// Empty, null or the literal "null" count as absent. For example, city A with an empty
		// circle and dist B shows "A-B".
		if (circle == null || circle.equals("null") || circle.equals("")) {
			if (dist == null || dist.equals("null") || dist.equals("")) {
				addressinfo.setText(city);
			} else {
				addressinfo.setText(city + "-" + dist);
			}
		} else {
			addressinfo.setText(city + "-" + dist + "-" + circle);
		}
		/** 用户出生年月 **/
		year = intent.getStringExtra("birthyear");
		month = intent.getStringExtra("birthmonth");
		day = intent.getStringExtra("birthday");
		edityear.setText(intent.getStringExtra("birthyear"));
		editmonth.setText(intent.getStringExtra("birthmonth"));
		editday.setText(intent.getStringExtra("birthday"));
		editsignature.setText(intent.getStringExtra("user_center_signature"));
	}

	/**
	 * Must run after setContentView, because every view is looked up by a resource name resolved
	 * through globautil.
	 */
	public void initview() {
		backbtn = (ImageButton) findViewById(globautil.getResid(context,"id","main_reload"));
		backbtn.setOnClickListener(new CancelEditListener(this));

		avatar = (ImageView) findViewById(globautil.getResid(context,"id","ivPortrait"));
		
		chageAVATAR = (Button) findViewById(globautil.getResid(context,"id","et_change_avatar"));
		username = (EditText) findViewById(globautil.getResid(context,"id","et_nickname_info"));
		edityear = (TextView) findViewById(globautil.getResid(context,"id","et_year"));
		editmonth = (TextView) findViewById(globautil.getResid(context,"id","et_month"));
		editday = (TextView) findViewById(globautil.getResid(context,"id","et_day"));
		editsignature = (EditText) findViewById(globautil.getResid(context,"id","et_signature_info"));
		etGender = (RadioGroup) findViewById(globautil.getResid(context,"id","et_gender_info"));
		// 更换头像
		 chageAVATAR.setOnClickListener(new ShowDialogOneClickListener(this));
		
		edSelectRegion = (TextView) findViewById(globautil.getResid(context,"id","et_change_location"));
		edSelectRegion.setOnClickListener(new RegionPickClickListener(this));
		addressinfo = (TextView) findViewById(globautil.getResid(context,"id","et_address_info"));

		if (sdCardLoaded()) {
			imageDir = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
		}else{
			imageDir= this.getCacheDir();
		}

		sure = (Button) findViewById(globautil.getResid(context,"id","center_set"));
		Log.e("789", "7890");
		sure.setOnClickListener(new SubmitEditClickListener(this));

		// Kept in the app cache directory whether or not external storage is mounted.
		imageUpload = new File(getCacheDir(), "upload.jpg");

		dataedit = (TextView) findViewById(globautil.getResid(context,"id","dataedit"));
		dataedit.setOnClickListener(new ShowDialogTwoClickListener(this));

	}

	/**
	 * Only RESULT_OK is handled. Request 3006 is the region picker, whose array holds city,
	 * district and community in that order; shorter arrays clear the missing levels, and a length
	 * outside 1 to 3 changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 选择地区返回
			if (requestCode == 3006) {
				String regions[] = data.getStringArrayExtra("selectedRegions");
				data.getStringArrayExtra("selectedRegionIds");
				if (regions.length == 3) {
					city = regions[0];
					dist = regions[1];
					circle = regions[2];
					addressinfo.setText(city + "-" + dist + "-" + circle);
				} else if (regions.length == 2) {
					city = regions[0];
					dist = regions[1];
					circle = null;
					addressinfo.setText(city + "-" + dist);
				} else if (regions.length == 1) {
					city = regions[0];
					dist = null;
					circle = null;
					addressinfo.setText(city);
				}

			}
			if (requestCode == CAMERA_WITH_DATA
					|| requestCode == PHOTO_PICKED_WITH_DATA) {
				processImage(requestCode, data);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to this activity when no shared context has been set.
		if (UserContext.context != null) {
			this.context = UserContext.context;
		} else {
			this.context = this;
		}

		globautil = GlobalUtil.getInstance();
		setContentView(globautil.getResid(context,"layout","center_myinfo_edit"));
		initview();
		getlastdata();

	}

	/**
	 * DIALOG_AVATAR returns a list dialog that showDialog can cache. For DIALOG_DATA the stored
	 * month is 1-based and DatePickerDialog is 0-based, so month "5" opens at index 4; today's
	 * month gets +1 and then -1. When year is non-empty, month and day must also parse as
	 * integers.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_AVATAR) {
			Dialog dialog = null;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("请选择");

			String[] items = new String[] { "拍摄照片", "本地相册" };

			builder.setItems(items, new AvatarChoiceListener(this));

			dialog = builder.create();
			return dialog;
		} else if (id == DIALOG_DATA) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			int mYear, mMonth, mDay;

			if (year != null && !(year.equals(""))) {
				mYear = Integer.parseInt(year);
				mMonth = Integer.parseInt(month);
				mDay = Integer.parseInt(day);

			} else {
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH) + 1;
				mDay = c.get(Calendar.DAY_OF_MONTH);
			}

			Log.e("qwerqwer", mYear + "-" + mMonth + "-" + mDay);

			// 日期对话框直接显示，不交给 showDialog 缓存
			new DatePickerDialog(context, new EditBirthdayDateListener(
					this, c), mYear, mMonth - 1, mDay).show();

		}

		return super.onCreateDialog(id);
	}

	/**
	 * 提交修改后的资料信息
	 */
	public void submit() {

		String ed_nickname = username.getText().toString().trim();

		if (!StringUtil.valid(ed_nickname, true)) {
			Toast.makeText(this, "用户昵称不能为空", Toast.LENGTH_LONG).show();
		} else if (!ed_nickname.matches("[\\w[\\u4e00-\\u9fa5]]+")) {
			Toast.makeText(this, "用户昵称不符合规范", Toast.LENGTH_LONG).show();
		} else {
			String ed_sex = etGender.getCheckedRadioButtonId() == globautil.getResid(context,"id","et_gender_info_woman") ? "2" : "1";
			String ed_day = editday.getText().toString().trim();
			String ed_year = edityear.getText().toString().trim();
			String ed_month = editmonth.getText().toString().trim();

			String ed_signature = editsignature.getText().toString().trim();

			// The values are passed in the order year, month, day, signature, sex.
			new ProfileSubmitTask(this)
					.execute(new String[] { ed_year, ed_month, ed_day,
							ed_signature, ed_sex });
		}
	}

}
