/*
 * Activity for composing a share: text with inserted emoticons, @ mentions and # topics, an
 * optional photo and an optional location. onClick either edits the text in place or starts a
 * child activity, and onActivityResult routes each result by request code (1001 login, 1002
 * emoticon, 1004 mention, 3005 profile, otherwise image). Photos from the camera, the gallery or
 * an incoming ACTION_SEND are sampled, then decoded by EditorImageDecodeTask. The cache file
 * upload.jpg receives the prepared JPEG and is deleted on cancel and in onDestroy. Location
 * listeners and a 60-second LocationCheckRunnable are added and removed together.
 */
package com.zalnelix.phone.android.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.Emotions;
import com.zalnelix.phone.android.zhufu.MyInfoActivity;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.UserListActivity;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class ShareEditor extends BaseActivity implements View.OnClickListener {
    private static final int PHOTO_PICKED_WITH_DATA = 3021;// 调用系统相册的请求码
    private static final int CAMERA_WITH_DATA = 3023;// 调用系统相机的请求码

    /**
     * Set after the first prompt to complete the profile, so onResume redirects to MyInfoActivity
     * at most once per activity instance.
     */
    private boolean userInfoUpdate_notice = false;

    /**
     * uid and username are read from preferences in onCreate and read again after a successful
     * login result (1001); submit tests uid before posting.
     */
    String appid = null;
    String uid = null;
    String username = null;
    // 调用方传入的预设分享内容
    private String message = null;
    private InputMethodManager imm = null;

    private ImageButton btnCamera = null;
    private ImageButton btnPic = null;
    ImageButton btnLocation = null;

    private ImageButton btnTopic = null;
    private ImageButton btnAt = null;
    private ImageButton btnEmo = null;

    EditText shareContent = null;
    TextView shareLocation = null;
    TextView shareWordCount = null;
    ImageView imagePreview = null;
    ImageButton preRotateLeft = null;
    ImageButton preRotateRight = null;
    ImageButton preCancel = null;

    private File imageDir = null;
    private File imageFile = null;

    Bitmap imagePre = null;
    /**
     * Always upload.jpg in the cache dir (set in setup). saveImageCacheData writes it, and both
     * the cancel button and onDestroy delete it.
     */
    File imageUpload = null;

    int posted = 0;

    // 定位相关
    private com.amap.mapapi.b.a locationManager = null;
    /**
     * Stays null until a location is stored; LocationCheckRunnable keeps rescheduling itself while
     * it is null.
     */
    Location mLocation = null;
    Address mAddress = null;
    private LocationListener mLocationListener = new EditorLocationListener(
            this);
    /**
     * Handler that carries the 60-second location check, so removeCallbacks on it can cancel that
     * check.
     */
    Handler mHandler = new EditorHandler(this);
    /**
     * Built once and reused, so removeLocationListeners cancels the same instance that was posted.
     */
    private Runnable locationChecker = null;

    private void addLocationListeners() {
        // Created lazily on the first location toggle and kept for later toggles and for removal.
        if (locationManager == null) {
            locationManager = com.amap.mapapi.b.a.a(this);
        }

        List<String> providers = locationManager.a(true);
        Log.i("act.base", "providers=" + providers);
        // Each entry of the list returned by a(true) is passed, with 3000, 10 and
        // mLocationListener, to a(...); an empty list adds nothing but still starts the checker
        // below.
        for (String provider : providers) {
            locationManager.a(provider, 3000, 10, mLocationListener);
            Log.i("act.base", "LocationProvider=" + provider
                    + " added. lastKnownLocation="
                    + locationManager.a(provider));
        }

        if (locationChecker == null) {
            locationChecker = new LocationCheckRunnable(this);
        }
        // Starts the polling loop: the checker fires after 60 seconds and keeps reposting while
        // mLocation is null.
        mHandler.postDelayed(locationChecker, 60000);
    }

    /**
     * 获取待处理的图片数据
     */
    private InputStream getImageInputStream(int requestCode, Intent data) {
        // Returns null when no branch opens a stream: a camera result with no imageFile, a file
        // that cannot be found, or a request code other than 3021 or 3023. The caller owns and
        // must close the returned stream.
        InputStream is = null;

        if (requestCode == CAMERA_WITH_DATA && imageFile != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imageFile);
                verbose("读取新拍的照片");

                is = fis;
            } catch (FileNotFoundException e) {
                error("找不到拍摄的照片", e);
            }
        }
        if (requestCode == PHOTO_PICKED_WITH_DATA) {
            // A gallery result carries the picked content Uri in the result Intent's data; the
            // content resolver opens it.
            Uri originalUri = data.getData();
            verbose("选择：" + originalUri);
            ContentResolver resolver = getContentResolver();
            try {
                is = resolver.openInputStream(originalUri);
                verbose("读取选择的照片");
            } catch (FileNotFoundException e) {
                error("找不到选择的照片", e);
            }
        }

        return is;
    }

    private String getPhotoFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Reads the image twice: once to compute a sample size that fits 800x600, then through a newly
     * opened stream for the decode task, because the first stream is closed after sizing.
     */
    private void processImage(int requestCode, Intent data) {
        InputStream is = getImageInputStream(requestCode, data);
        if (is == null) {
            // Reached when the first open fails, so no decode task is started.
            showAlert("读取图片数据出错，请重试");
        } else {
            int sampleSize = BitmapSampler.computeSampleSize(is, 800, 600);
            verbose("sampleSize=" + sampleSize);

            IoUtils.closeQuietly(is);

            new EditorImageDecodeTask(this, sampleSize)
                    .execute(getImageInputStream(requestCode, data));
        }
    }

    /**
     * Each part has its own null check, so the call does nothing when location was never started.
     * onDestroy depends on this, since it always calls it.
     */
    final void removeLocationListeners() {
        if (locationManager != null) {
            locationManager.a(mLocationListener);
        }
        if (locationChecker != null) {
            mHandler.removeCallbacks(locationChecker);
        }
    }

    /**
     * Writes bitmap as a quality-100 JPEG over imageUpload and returns true once the file opened.
     * A null bitmap or an unopenable file returns false, and the stream is closed in finally on
     * every path.
     */
    final boolean saveImageCacheData(Bitmap bitmap) {
        boolean ok = false;
        if (bitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageUpload);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                ok = true;
            } catch (FileNotFoundException e) {
                error("保存上传临时文件出错", e);
            } finally {
                IoUtils.closeQuietly(fos);
            }
        }
        return ok;
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED; it decides between the camera
     * folder and the cache for photos.
     */
    private boolean sdCardLoaded() {
        return Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }

    /**
     * Must run after message is read in onCreate, because the prefilled text is applied here. It
     * also fixes imageDir and imageUpload, which the image code needs.
     */
    private void setup() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setTitle("分享");

        enableLeftButton(R.drawable.share_back, null);
        enableRightButton(R.drawable.share_add, new SubmitClickListener(this));

        shareWordCount = (TextView) getViewById(R.id.share_editor_wordcount);
        shareContent = (EditText) getViewById(R.id.share_editor_content);
        shareContent.addTextChangedListener(new WordCountWatcher(this));
        // Only non-blank prefilled text is set. The cursor is then moved to its end, so emoticons,
        // mentions and topics are inserted after it.
        if (StringUtils.hasText(message, true)) {
            shareContent.setText(message);
            Editable etext = shareContent.getText();
            Selection.setSelection(etext, shareContent.getText().length());
        }

        shareLocation = (TextView) getViewById(R.id.share_editor_location);

        imagePreview = (ImageView) getViewById(R.id.share_editor_image);
        preRotateLeft = (ImageButton) getViewById(R.id.share_editor_image_rotateLeft);
        preRotateRight = (ImageButton) getViewById(R.id.share_editor_image_rotateRight);
        preCancel = (ImageButton) getViewById(R.id.share_editor_image_cancel);

        btnCamera = (ImageButton) getViewById(R.id.share_editor_camera);
        btnPic = (ImageButton) getViewById(R.id.share_editor_pic);

        btnLocation = (ImageButton) getViewById(R.id.share_editor_point);
        btnTopic = (ImageButton) getViewById(R.id.share_editor_topic);
        btnAt = (ImageButton) getViewById(R.id.share_editor_at);
        btnEmo = (ImageButton) getViewById(R.id.share_editor_face);

        btnCamera.setOnClickListener(this);
        btnPic.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        btnTopic.setOnClickListener(this);
        btnAt.setOnClickListener(this);
        btnEmo.setOnClickListener(this);

        preRotateLeft.setOnClickListener(this);
        preRotateRight.setOnClickListener(this);
        preCancel.setOnClickListener(this);

        // New photos go to DCIM/Camera when external storage is mounted and to the app cache
        // otherwise. The upload file always lives in the cache.
        if (sdCardLoaded()) {
            imageDir = new File(Environment.getExternalStorageDirectory()
                    + "/DCIM/Camera");
        } else {
            imageDir = getCacheDir();
        }
        imageUpload = new File(getCacheDir(), "upload.jpg");
    }

    private void startCamera() {
        Intent i = getTakePickIntent();
        startActivityForResult(i, CAMERA_WITH_DATA);
    }

    /**
     * The location TextView's tag stores the on/off state, and "true" means locating. Each click
     * flips it, either showing the locating tip and adding listeners, or hiding the view and
     * removing them. A null initial tag counts as off.
     */
    private void startLocationListener() {
        if ("true".equals(shareLocation.getTag())) {
            shareLocation.setTag("false");
            shareLocation.setVisibility(View.GONE);
            removeLocationListeners();
        } else {
            shareLocation.setText(getString(R.string.share_tip_locating));
            shareLocation.setTag("true");
            shareLocation.setVisibility(View.VISIBLE);
            addLocationListeners();
        }
    }

    private void startPick() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, PHOTO_PICKED_WITH_DATA);
    }

    /**
     * Without a uid, the user is sent to log in with request 1001. Otherwise the keyboard is
     * hidden and the right button disabled; it is re-enabled here only when the content is empty,
     * and SharePostTask starts when there is text.
     */
    final void submit() {
        if (!StringUtils.isNotEmpty(uid)) {
            showToast("请先登录");
            Intent intent = new Intent(this, UserLogin.class);
            intent.putExtra("from", "UserInfoActivity");
            startActivityForResult(intent, 1001);
        } else {
            imm.hideSoftInputFromWindow(shareContent.getWindowToken(), 0);
            btnRight.setEnabled(false);

            if (!StringUtils.isNotEmpty(shareContent.getText().toString())) {
                showAlert(shareContent.getHint(), 16);
                shareContent.requestFocus();

                btnRight.setEnabled(true);
            } else {
                new SharePostTask(this).execute();
            }
        }
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.share_editor, null);
    }

    /**
     * 生成拍照Intent
     */
    public Intent getTakePickIntent() {
        if (sdCardLoaded()) {
            imageFile = new File(imageDir, getPhotoFileName());
        } else {
            imageFile = new File(imageDir, "temp.jpg");
        }
        verbose("拍照：" + imageFile.getAbsolutePath());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
        intent.putExtra("output", Uri.fromFile(imageFile));
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The profile screen's result (3005) is ignored whatever its resultCode. For other
        // requests, any non-OK result does nothing.
        if (3005 == requestCode) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                uid = PrefUtils.getString(this, "login_userid", "");
                username = PrefUtils.getString(this, "login_username", "");
            } else if (requestCode == 1002) {
                // Wrapping the emoticon string in an img tag makes Html.fromHtml ask
                // EditorImageGetter for its drawable; the resulting span is inserted at the
                // cursor.
                String emoStr = data.getStringExtra("text");
                Html.ImageGetter imageGetter = new EditorImageGetter(this);
                shareContent.setFocusable(true);
                Spanned cs = Html.fromHtml("<img src=\"" + emoStr + "\"/>",
                        imageGetter, null);

                int index = shareContent.getSelectionStart();
                Editable editable = shareContent.getText();
                editable.insert(index, cs);
            } else if (1004 == requestCode) {
                // The chosen username replaces the current selection, which the @ button left on
                // the nickname placeholder.
                String at = data.getStringExtra("username");
                shareContent.setFocusable(true);
                shareContent.getText().replace(
                        shareContent.getSelectionStart(),
                        shareContent.getSelectionEnd(), at);
            } else {
                // Every other OK result, including 3021 and 3023, is handled as an image result.
                processImage(requestCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Finds the clicked view by comparing references with the stored view fields; a view
        // matching none of them does nothing.
        if (btnCamera == v) {
            startCamera();
        } else if (btnPic == v) {
            startPick();
        } else if (btnLocation == v) {
            startLocationListener();
        } else if (preRotateLeft == v) {
            // Left passes -90 and right passes 90 to ImageRotateTask.
            new ImageRotateTask(this, -90).execute();
        } else if (preRotateRight == v) {
            new ImageRotateTask(this, 90).execute();
        } else if (preCancel == v) {
            // Cancel deletes the prepared upload file if present and puts the placeholder back in
            // the preview.
            if (imageUpload != null && imageUpload.exists()) {
                FileUtils.delete(imageUpload);
            }
            imagePreview.setImageResource(R.drawable.share_placeholder);
        } else if (btnAt == v) {
            // The mention flow needs a login; without a uid in preferences, the login screen opens
            // for request 1001 instead.
            String uid = PrefUtils.getString(this, "login_userid", "");
            if (!StringUtils.isNotEmpty(uid)) {
                showToast("请先登录");
                Intent intent = new Intent(this, UserLogin.class);
                intent.putExtra("from", "UserInfoActivity");
                startActivityForResult(intent, 1001);
            } else {
                shareContent.setFocusable(true);
                int index = shareContent.getSelectionStart();
                Editable editable = shareContent.getText();
                editable.insert(index, "@请输入昵称 ");

                // Selects the five placeholder characters after "@". For example, inserting at
                // index 0 gives "@请输入昵称 " and selects 1 to 6, so the name returned for 1004
                // replaces exactly the placeholder.
                Selection.setSelection(shareContent.getText(), index + 1,
                        index + 6);

                // 打开选择人的界面
                Intent intent = new Intent(this, UserListActivity.class);
                intent.putExtra("isChild", false);
                intent.putExtra("type", 1);
                intent.putExtra("tuid", uid);
                intent.putExtra("target", 2);
                startActivityForResult(intent, 1004);
            }
        } else if (btnTopic == v) {
            shareContent.setFocusable(true);

            int index = shareContent.getSelectionStart();
            Editable editable = shareContent.getText();
            editable.insert(index, "#请输入话题#");

            // Uses the same range for topics: inserting "#请输入话题#" at index 10 selects 11 to 16,
            // the text between the two # signs, ready to be typed over.
            Selection.setSelection(shareContent.getText(), index + 1,
                    index + 6);

        } else if (btnEmo == v) {
            startActivityForResult(new Intent(this, Emotions.class), 1002);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appid is fixed to "26". uid and username come from preferences; setup then runs so that
        // shareContent exists before shared text is set.
        appid = "26";
        uid = PrefUtils.getString(this, "login_userid", "");
        username = PrefUtils.getString(this, "login_username", "");
        Intent intent = getIntent();
        message = intent.getStringExtra("message");

        setup();

        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            String type = intent.getType();
            verbose(Intent.ACTION_SEND + ".mimeType=" + type);

            CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            if (text != null) {
                shareContent.setText(text);
            }

            if (type.startsWith("image/")) {
                Uri streamUri = (Uri) intent
                        .getParcelableExtra(Intent.EXTRA_STREAM);
                InputStream istream = null;
                try {
                    if (streamUri != null) {
                        istream = getContentResolver().openInputStream(
                                streamUri);
                    }
                    if (istream != null) {
                        int sampleSize = BitmapSampler.computeSampleSize(istream, 800, 600);
                        IoUtils.closeQuietly(istream);

                        istream = getContentResolver().openInputStream(
                                streamUri);

                        new EditorImageDecodeTask(this, sampleSize)
                                .execute(istream);
                    }
                } catch (FileNotFoundException e) {
                    error("解析发送的图片数据出错", e);
                }
            }
        }

    }

    /**
     * Deletes the upload file and stops location polling, so no posted check runs after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageUpload != null && imageUpload.exists()) {
            FileUtils.delete(imageUpload);
        }
        removeLocationListeners();
    }

    /**
     * Runs on every return to the screen. A logged-in user is checked for profile data; a
     * logged-out user is sent to login unless login_canceled is set. The early returns also skip
     * the SNS warning below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String uid = PrefUtils.getString(this, "login_userid", "");
        if (StringUtils.isNotEmpty(uid)) {
            String nick = PrefUtils.getString(this, "login_usernickname", "");
            String avatar = PrefUtils.getString(this, "login_useravatar", "");

            // Triggers when the nickname is blank, the avatar is blank, or the avatar equals the
            // default head image address.
            if (!(StringUtils.hasText(nick, true)
                    && StringUtils.hasText(avatar, true) && !"http://images.example/image/application/defaulthead/48px.jpg"
                        .equals(avatar))) {
                if (!userInfoUpdate_notice) {
                    showToast("您还没有设置昵称或头像，建议您立即完善用户资料，以便更好地与其他用户交流");
                    userInfoUpdate_notice = true;

                    Intent i = new Intent(this, MyInfoActivity.class);
                    i.putExtra("from", "ShareEditor");
                    startActivityForResult(i, 3005);
                    return;
                }
            }
        } else {
            // Lets the user back out of login once: the flag is reset here, so the next resume
            // without a login prompts again.
            boolean login_canceled = PrefUtils.getBoolean(this, "login_canceled", false);
            if (!login_canceled) {
                showToast("请先登录");
                Intent intent = new Intent(this, UserLogin.class);
                intent.putExtra("from", "UserInfoActivity");
                startActivityForResult(intent, 1001);
                return;
            } else {
                PrefUtils.putValue(this, "login_canceled", Boolean.valueOf(false));
                showNotification("您尚未登录");
            }
        }

        // Warns when any of the four SNS sync preferences is enabled.
        if (PrefUtils.getBoolean(this, "pref_sync_sina_enabled", false)
                || PrefUtils.getBoolean(this, "pref_sync_tenc_enabled", false)
                || PrefUtils.getBoolean(this, "pref_sync_renr_enabled", false)
                || PrefUtils.getBoolean(this, "pref_sync_kaix_enabled", false)) {
            showToast("您开启了SNS同步，请注意分享内容长度，超出长度可能同步失败");
        }
    }
}
