/*
 * Private-message screen for one UserPm passed as the "fromUserPm" extra. onCreate finishes when
 * it is missing, else runs setup, which builds the message list and the send and emotion buttons,
 * then initComponent, which needs the etPmContent that setup found, and starts a PmLoadTask.
 * Camera or gallery photos return through onActivityResult and are opened twice, once to pick a
 * sample size and once for PmImageDecodeTask; emotion picks are inserted at the cursor. Location
 * toggling adds mLocationListener and a repeating LocationCheckTask on mHandler, both cancelled by
 * removeLocationListeners. VoiceRecordTouchListener sets audioFile before calling
 * startRecordVioce.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.FileUtils;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * onClick matches the clicked view by reference against the toolbar and preview buttons.
 * CAMERA_WITH_DATA and PHOTO_PICKED_WITH_DATA tell image results apart, while 1002 marks an
 * Emotions result.
 */
public class PmConversation extends BaseActivity implements View.OnClickListener {

    // 照相
    private static final int CAMERA_WITH_DATA = 3023;
    // 从数据中选择
    private static final int PHOTO_PICKED_WITH_DATA = 3021;

    private ImageButton btnEmos = null;
    private Button btnSend = null;
    EditText etPmContent = null;
    ListView pmConversation = null;
    /**
     * Backing list for adapter; setup creates both together, so this LinkedList is what the list
     * view shows.
     */
    LinkedList conversations = null;
    ArrayAdapter adapter = null;

    int lastServerTime = 0;
    boolean hasMore = false;

    UserPm fromUser = null;
    Bitmap fromAvatar = null;
    Bitmap myAvatar = null;

    private ImageButton private_message_editor_location;
    private ImageButton private_message_editor_camera;
    private ImageButton private_message_editor_pic;
    private ImageButton private_message_editor_face;
    private ImageButton private_message_editor_topic;

    private LinearLayout private_message_panel;
    private LinearLayout private_message_text_layout;
    private Button btn_pm_voice;

    private boolean isPanelShow = false;
    /**
     * False while the text editor is shown; each topic-button click flips it and swaps the voice
     * button with the text layout.
     */
    private boolean isVoiceRecord = false;

    // 拍照所得图片保存到本地的缓存目录
    private File imageDir = null;
    // 拍照所得文件
    private File imageFile = null;
    // 预览图片最终是解码显示到界面上的
    Bitmap imagePre = null;
    // 上传图片的临时文件
    File imageUpload = null;

    // 语言文件目录
    File audioDir = null;
    // 本地录制的语音文件(.amr)
    File audioFile = null;
    // 录音对象实例
    private MediaRecorder mr = null;
    // 录音中对话框
    Dialog dialogRecording;
    // 录制完成确认对话框
    Dialog dialogRecordOk;

    /**
     * Its tag holds "true" while locating is on; startLocationListener reads it to decide whether
     * to start or stop.
     */
    TextView shareLocation = null;
    TextView shareWordCount = null;
    ImageView imagePreview = null;
    ImageButton preRotateLeft = null;
    ImageButton preRotateRight = null;
    ImageButton preCancel = null;

    // 地理相关
    private com.amap.mapapi.b.a locationManager = null;
    /**
     * Null until LocationUpdateListener accepts a fix; LocationCheckTask keeps rescheduling itself
     * while it stays null.
     */
    Location mLocation = null;
    Address mAddress = null;
    private Runnable locationChecker = null;
    /**
     * One listener instance, so the object removed in removeLocationListeners is the one passed in
     * addLocationListeners.
     */
    private LocationListener mLocationListener = new LocationUpdateListener(this);

    Handler mHandler = new ConversationHandler(this);

    /**
     * Creates the manager on first use, passes each string of the list from a(true) to a(s, 3000L,
     * 10F, mLocationListener), logs a(s) for it, then posts locationChecker.
     */
    private void addLocationListeners() {
        if(locationManager == null) {
            locationManager = com.amap.mapapi.b.a.a(this);
        }
        List providers = locationManager.a(true);
        Log.i("pm--->", (new StringBuilder()).append("providers=").
                append(providers).toString());
        for(String s : (List<String>) providers) {
            locationManager.a(s, 3000L,
                    10F, mLocationListener);
            Log.i("pm--->", (new StringBuilder()).append("LocationProvider=").
                    append(s).append(" added. lastKnownLocation=").
                    append(locationManager.a(s)).toString());
        }

        if(locationChecker == null) {
            locationChecker = new LocationCheckTask(this);
        }
        // From here LocationCheckTask repeats every 60 s until mLocation is set or
        // removeLocationListeners drops the pending run.
        mHandler.postDelayed(locationChecker, 60000L);
    }

    /**
     * Opens a fresh stream for the image named by requestCode: the camera case reads imageFile,
     * chosen by getTakePickIntent before the capture, and the gallery case opens the returned
     * content URI. Returns null for any other code, for a camera result with no imageFile, or when
     * the file cannot be found; the caller must close what it gets.
     */
    private InputStream getImageInputStream(int requestCode, Intent data) {
        InputStream is = null;
        if(requestCode == CAMERA_WITH_DATA && imageFile != null) {
            // 拍照所得文件
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(imageFile);
                is = fis;
                verbose("读取新拍的照片");
            } catch (FileNotFoundException e) {
                error("找不到拍摄的照片", e);
            }
        }
        if(requestCode == PHOTO_PICKED_WITH_DATA) {
            // 从相册选择的照片
            Uri uri = data.getData();
            verbose("选择：" + uri);
            ContentResolver cr = this.getContentResolver();
            try {
                is = cr.openInputStream(uri);
                verbose("读取选择的照片");
            } catch (FileNotFoundException e) {
                error("找不到选择的照片", e);
            }
        }
        return is;
    }

    private String getPhotoFileName() {
        return "IMG_"+ System.currentTimeMillis() + ".jpg";
    }

    /**
     * Runs after setup because it adds a watcher to etPmContent; it also creates both voice
     * dialogs that VoiceRecordTouchListener shows.
     */
    private void initComponent() {
        private_message_panel = (LinearLayout)findViewById(R.id.private_message_panel);
        private_message_text_layout = (LinearLayout)findViewById(R.id.private_message_text_layout);
        private_message_editor_location = (ImageButton)findViewById(R.id.private_message_editor_location);
        private_message_editor_camera = (ImageButton)findViewById(R.id.private_message_editor_camera);
        private_message_editor_pic = (ImageButton)findViewById(R.id.private_message_editor_pic);
        private_message_editor_face = (ImageButton)findViewById(R.id.private_message_editor_face);
        private_message_editor_topic = (ImageButton)findViewById(R.id.private_message_editor_topic);

        btn_pm_voice = (Button)findViewById(R.id.btn_pm_voice);

        private_message_editor_location.setOnClickListener(this);
        private_message_editor_camera.setOnClickListener(this);
        private_message_editor_pic.setOnClickListener(this);
        private_message_editor_face.setOnClickListener(this);
        private_message_editor_topic.setOnClickListener(this);

        dialogRecording = new Dialog(this, R.style.dialog_voice_recording);
        dialogRecordOk = new Dialog(this, R.style.dialog_voice_recording);

        // 语音按钮
        btn_pm_voice.setOnTouchListener(new VoiceRecordTouchListener(this));

        shareWordCount = (TextView)getViewById(R.id.share_editor_wordcount);
        etPmContent.addTextChangedListener(new WordCountWatcher(this));
        // Moves the cursor after any existing text, so emotion inserts, which use the selection
        // start, land at the end.
        Selection.setSelection(
                etPmContent.getText(), etPmContent.getText().length());

        shareLocation = (TextView)getViewById(R.id.share_editor_location);

        imagePreview = (ImageView)getViewById(R.id.share_editor_image);
        preRotateLeft = (ImageButton)getViewById(R.id.share_editor_image_rotateLeft);
        preRotateRight = (ImageButton)getViewById(R.id.share_editor_image_rotateRight);
        preCancel = (ImageButton)getViewById(R.id.share_editor_image_cancel);

        preRotateLeft.setOnClickListener(this);
        preRotateRight.setOnClickListener(this);
        preCancel.setOnClickListener(this);

        // 初始化图片上传目录，用以存储临时资源
        if(sdCardLoaded()) {
            imageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        } else {
            imageDir = this.getCacheDir();
        }
        imageUpload = new File(getCacheDir(), "upload.jpg");
    }

    /**
     * The first stream only feeds BitmapSampler with targets 800 and 600 and is closed, since
     * reading consumes it; a second fresh stream and the resulting sample size go to
     * PmImageDecodeTask.
     */
    private void processImage(int requestCode, Intent data) {
        InputStream isSize = getImageInputStream(requestCode, data);
        if(isSize == null) {
            showAlert("读取图片数据出错，请重试");
        } else {
            int targetSize = 800;
            int targetHeight = 600;
            int scale = BitmapSampler.computeSampleSize(
                    isSize, targetSize, targetHeight);
            verbose((new StringBuilder()).append("sampleSize=").append(scale).toString());
            IoUtils.closeQuietly(isSize);
            InputStream isDecode = getImageInputStream(requestCode, data);
            (new PmImageDecodeTask(this, scale)).execute(new InputStream[] {
                isDecode
            });
        }
    }

    /**
     * Both null checks let it run when nothing was ever added, as from onDestroy; removing the
     * pending check stops the 60 s repeat.
     */
    final void removeLocationListeners() {
        if(locationManager != null) {
            locationManager.a(mLocationListener);
        }
        if(locationChecker != null) {
            mHandler.removeCallbacks(locationChecker);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into imageUpload. Returns false for a null bitmap
     * or when the file cannot be opened, true otherwise; the stream is closed either way.
     */
    final boolean saveImageCacheData(Bitmap data) {
        boolean result = false;
        if(data == null) return result;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageUpload);
            data.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            result = true;
        } catch(FileNotFoundException e) {
            error("保存上传临时文件出错", e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
        return result;
    }

    /**
     * Any state other than MEDIA_MOUNTED, read-only included, counts as not loaded and sends files
     * to the app cache.
     */
    final boolean sdCardLoaded() {
        return Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
    }

    /**
     * Looks views up by resource name through ResourceUtils and binds the adapter to a new, empty
     * conversations list.
     */
    private void setup() {
        // UI相关
        conversations = new LinkedList();
        pmConversation = (ListView)ResourceUtils.findViewByName(this, "lv_pms_conversation");
        btnSend = (Button)ResourceUtils.findViewByName(this, "btn_pm_submit");
        btnEmos = (ImageButton)ResourceUtils.findViewByName(this, "et_pm_emos");
        etPmContent = (EditText)ResourceUtils.findViewByName(this, "et_pm_content");


        pmConversation.setItemsCanFocus(true);
        adapter = new PmConversationAdapter(this, this, 0, conversations);
        pmConversation.setAdapter(adapter);
        pmConversation.setOnScrollListener(new PmConversationScrollListener(this));
        btnEmos.setOnClickListener(new PmEmotionClickListener(this));
        btnSend.setOnClickListener(new PmSendClickListener(this));
    }

    /**
     * getTakePickIntent sets imageFile as a side effect, and the camera result is later read from
     * that file.
     */
    private void startCamera() {
        startActivityForResult(getTakePickIntent(), CAMERA_WITH_DATA);
    }

    /**
     * Toggle keyed on the label tag: it starts unset, so the first click shows the locating text,
     * sets "true" and adds listeners; the next click sees "true", hides the label and removes
     * them.
     */
    private void startLocationListener() {
        if("true".equals(shareLocation.getTag())) {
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
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
    }

    /**
     * MediaRecorder needs source, then output format, then encoder before prepare; recording stops
     * itself after 60000 ms. On either failure the recorder is released and mr cleared, so a later
     * stopRecordVoice does nothing.
     */
    final void startRecordVioce() {
        mr = new MediaRecorder();
        //默认的音频源
        mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        mr.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);//输出格式
        mr.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);//声音编码
        mr.setOutputFile(audioFile.getAbsolutePath());
        mr.setMaxDuration(60000);
        try {
            audioFile.createNewFile();
            mr.prepare();
            // Runs only when prepare succeeded.
            mr.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mr.release();
            mr = null;
        } catch (IOException e) {
            e.printStackTrace();
            mr.release();
            mr = null;
        }
    }

    /**
     * The null check covers a start that failed or never ran; clearing mr keeps a second call from
     * touching a released recorder.
     */
    final void stopRecordVoice() {
        if(mr != null) {
            mr.stop();
            mr.release();
            mr = null;
        }
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(ResourceUtils.getResourceId(this, "layout", "mypmconversation"), null);
    }

    /**
     * Sets imageFile to a timestamped name in the camera folder when storage is mounted, or to the
     * fixed "temp.jpg" in the cache, which each capture overwrites. EXTRA_OUTPUT asks the camera
     * app to write the picture to that file, which is why the result is read from imageFile.
     */
    public Intent getTakePickIntent() {
        if(sdCardLoaded()) {
            imageFile = new File(imageDir, getPhotoFileName());
        } else {
            imageFile = new File(imageDir, "temp.jpg");
        }
        verbose((new StringBuilder()).append("拍照：").append(imageFile.getAbsolutePath()).toString());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //仅处理成功返回的结果
        if (resultCode == RESULT_OK) {
            if(requestCode == 1002){
                String faceContent = data.getStringExtra("text");
                //将表情插入到输入框中
                Html.ImageGetter imgGetter = new PmImageGetter(this);
                CharSequence cs = Html.fromHtml("<img src=\""+faceContent+"\"/>", imgGetter, null);
                //获取当前光标的位置
                etPmContent.setFocusable(true);
                int index = etPmContent.getSelectionStart();
                Editable edit = etPmContent.getText();//获取EditText的文字
                edit.insert(index, cs);//光标所在位置插入文字
            }else{
                processImage(requestCode, data);
            }
        }
    }

    /**
     * The rotate buttons start a PmImageRotateTask with -90 or 90; cancel deletes the cached
     * upload file before resetting the preview to the placeholder.
     */
    @Override
    public void onClick(View v) {
        if(v == private_message_editor_location){
            startLocationListener();
        }else if(v == private_message_editor_camera){
            startCamera();
        }else if(v == private_message_editor_pic){
            startPick();
        }else if(v == private_message_editor_topic){
            if(isVoiceRecord){
                btn_pm_voice.setVisibility(View.GONE);
                private_message_text_layout.setVisibility(View.VISIBLE);
            }else{
                btn_pm_voice.setVisibility(View.VISIBLE);
                private_message_text_layout.setVisibility(View.GONE);
            }
            isVoiceRecord = !isVoiceRecord;
        }else if(v == private_message_editor_face){
            Intent intent = new Intent(PmConversation.this, Emotions.class);
            startActivityForResult(intent, 1002);
        }else if(preRotateLeft == v) {
            (new PmImageRotateTask(this, -90))
                    .execute(new Void[0]);
        } else if(preRotateRight == v) {
            (new PmImageRotateTask(this, 90))
                    .execute(new Void[0]);
        } else if(preCancel == v) {
            if(imageUpload != null && imageUpload.exists()) {
                FileUtils.delete(imageUpload);
            }
            imagePreview
                    .setImageResource(R.drawable.share_placeholder);
        }
    }

    /**
     * A missing "fromUserPm" extra shows a toast and finishes before setup, so no views or
     * listeners are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUser = (UserPm)getIntent().getSerializableExtra("fromUserPm");
        if(fromUser == null) {
            showToast("无效的用户");
            finish();
        } else {
            setTitle(fromUser.getUsername());
            enableLeftButton(ResourceUtils.getResourceId(this, "drawable", "share_back"), null);
            setup();
            initComponent();
            (new PmLoadTask(this)).execute(new Void[0]);
        }
    }

    /**
     * Removes listeners and the pending location check before base teardown, so no check keeps
     * reposting for a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        removeLocationListeners();
        super.onDestroy();
    }
}
