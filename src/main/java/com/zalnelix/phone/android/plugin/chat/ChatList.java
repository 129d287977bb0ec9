/*
 * Runs a one-to-one chat screen between the two user ids read from the launching intent, and looks
 * up every layout, view and animation by name through resHelper. onCreate builds the store, the
 * message service, the list and the buttons. onResume starts LoopMessageService with both ids,
 * clears messageList and loads a first page through LoadMessagesTask. Pictures come back through
 * onActivityResult, are opened as a stream twice (once to measure, once to decode) and handed to
 * ImageLoadTask, while voice clips are recorded into imageFile. The listener and task classes take
 * this activity and read or change its package-private fields directly, above all messageList,
 * imageFile and timestamp.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.enjoysay.views.ComposerLayout;
import com.enjoysay.views.anim.ComposerAnimator;
import com.zalnelix.phone.android.plugin.chat.data.AsyncImageLoader;
import com.zalnelix.phone.android.plugin.chat.data.BitmapScaler;
import com.zalnelix.phone.android.plugin.chat.data.ChatMessageDao;
import com.zalnelix.phone.android.plugin.chat.data.MessageService;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;
import com.zalnelix.phone.android.plugin.chat.data.StreamUtil;
import com.zalnelix.phone.android.plugin.chat.bean.AppConstants;
import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;
import com.zalnelix.phone.android.plugin.chat.view.UpdateBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChatList extends Activity implements AppConstants {
	/**
	 * Set in onCreate before any lookup; being static, it holds the helper from the most recent
	 * onCreate.
	 */
	public static ResourceHelper resHelper = null;
	

	/**
	 * Rows fetched per LoadMessagesTask run; the current messageList size serves as the offset.
	 */
	int pageSize = 10;
	
	ListView chatListView = null;
	LayoutInflater inflater;
	ChatListAdapter chatAdapter = null;
	ChatMessageDao messageStore = null;

	String fromUid = null;
	String toUid = null;
	/**
	 * Rows shown by chatAdapter; each is a HashMap whose "class" key holds a ChatMessage.
	 * loadMessages appends new rows at the end and LoadMessagesTask inserts older pages at the
	 * front.
	 */
	ArrayList messageList = null;

	private Button sendButton = null;
	EditText messageInput = null;
	AsyncImageLoader imageLoader = null;
	HashMap userMap;

	String messageText = null;

	MessageService messageService = null;
	SimpleDateFormat dateFormat = null;
	Handler refreshHandler = null;
	HandlerThread handlerThread = null;
	private int pollInterval = 5000;

	RelativeLayout sendLayout = null;
	LinearLayout moreLayout = null;

	LinearLayout loadLayout = null;

	private Button backButton = null;
	private Button expressionButton = null;

	/**
	 * TEXT_REQUEST results carry a "text" extra that onActivityResult inserts as an inline image;
	 * cameraRequest and imageRequest results both go to handleActivityImage.
	 */
	private static final int TEXT_REQUEST = 1000;
	private final int photoRequest = 1000;
	private final int cameraRequest = 1001;
	private final int imageRequest = 1002;

	private Button photoButton = null;
	private Button cameraButton = null;
	private Button keyboardButton = null;
	private Button voiceMoreButton = null;
	View composerToggle = null;
	private View talkView;
	private View photoView;
	private View cameraView;
	private View locationView;
	private View expressionView;
	private View composerIcon;
	private ViewGroup composerButtons;
	private Animation showAnimation;
	private Animation hideAnimation;
	private boolean composerShown;
	private ComposerLayout composerLayout;

	private AlertDialog dialog;

	/**
	 * Clock value in ms from the latest imageFileName or voiceFileName call; the save methods
	 * store it as the attachment name, so it must still match the file being sent.
	 */
	Long timestamp = null;
	LinearLayout talkLayout = null;

	private Button talkButton = null;
	private Button moreButton = null;
	private Button friendButton = null;

	ImageView talkImageView = null;

	private Button pushToTalkButton = null;

	Long pendingImageTime = null;
	Long pendingVoiceTime = null;

	private Button locationButton = null;

	View loadingView = null;

	/**
	 * True while a LoadMessagesTask runs; that task sets and clears it.
	 */
	Boolean loading = true;

	private String appId = null;

	private File cacheDir = null;
	private File captureFile = null;

	private Bitmap thumbnail = null;

	/**
	 * Destination of the current attachment, whether a picked or captured image or a recorded
	 * voice clip; the send methods upload it only when it exists.
	 */
	File imageFile = null;
	/**
	 * Bounds given to BitmapScaler so that large pictures are decoded with a sample size.
	 */
	int maxWidth = 600;
	int maxHeight = 800;
	private View headerView;


	MediaPlayer player = null;

	private com.amap.mapapi.b.a locationManager = null;
	Location lastLocation = null;
	Address lastAddress = null;
	
	TextView noMessagesView = null;
	
	private ImageView deleteAllButton = null;
	
	ProgressDialog progressDialog = null;
	private RelativeLayout contentLayout;

	boolean fromCamera = false;
	
	UpdateBar dateBar = null;
	
	float zoom = 10;
	
	private MediaRecorder recorder;
	int contactRequest = 1111;
	
	/**
	 * LoadMessagesTask scrolls the list to lastIndex - 1 after each load.
	 */
	int lastIndex = 0;
	
	/**
	 * Must run after composerToggle is set, since bindComposerToggle attaches the click listener
	 * to it.
	 */
	private void initAnimations() {
		showAnimation = AnimationUtils.loadAnimation(this, resHelper
				.getResourceId("anim", "rotate_story_add_button_in"));
		hideAnimation = AnimationUtils.loadAnimation(this, resHelper
				.getResourceId("anim", "rotate_story_add_button_out"));

		composerButtons = (ViewGroup) findViewById(resHelper.getResourceId("id",
				"composer_buttons_wrapper"));
		composerIcon = findViewById(resHelper.getResourceId("id",
				"composer_buttons_show_hide_button_icon"));

		bindComposerToggle();
	}

	private void bindComposerToggle() {
		composerToggle.setOnClickListener(new SwitchModeClickListener(this));
	}
	
	/**
	 * composerShown records the buttons' current state and is flipped only after the animations
	 * start, so the next call takes the other branch and the show and hide icon animations
	 * alternate.
	 */
	final void toggleComposer() {
		boolean wasShown = composerShown;

		if (wasShown == true) {
			ComposerAnimator.startAnimations(composerButtons, 1);
			composerIcon.startAnimation(hideAnimation);
		} else {
			ComposerAnimator.startAnimations(composerButtons, 0);
			composerIcon.startAnimation(showAnimation);
		}

		composerShown = !wasShown;
	}
	
	/**
	 * Returns without doing anything when no stream can be opened, such as when the capture file
	 * is missing or a pick result has no data.
	 */
	private void handleActivityImage(int requestCode, Intent data) {

		InputStream is = openImageStream(requestCode, data);
		if (is == null) return;

		// Only the image bounds are read here, to get a sample size for the 800 by 600 limits; the
		// decoding at that size happens in ImageLoadTask.
		int scale = BitmapScaler.calculateSampleSize(is, maxHeight, maxWidth);
		
		StreamUtil.closeQuietly(is);

		// the measured stream is consumed, so a fresh one is decoded
		new ImageLoadTask(this, scale).execute(new InputStream[] {openImageStream(requestCode, data)});
	}
	
	/**
	 * Sends a view intent with the type from mimeTypeOf, which has no subtype; for example,
	 * voice.amr goes out with type audio/.
	 */
	private void openFile(File f) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setAction(android.content.Intent.ACTION_VIEW);

        String type = mimeTypeOf(f);
            
        Uri uri = Uri.fromFile(f);
            
        intent.setDataAndType(uri, type);
        startActivity(intent);
	}
	
	/**
	 * Writes the referenced bitmap to imageFile as JPEG at quality 100. Returns false for a null
	 * reference or when the file cannot be opened, true otherwise; the stream is closed on both
	 * paths.
	 */
	boolean saveBitmap(SoftReference<Bitmap> in) {
		
		if (in == null) return false;
		
		Bitmap bm = in.get();
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imageFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			return false;
		} finally {
			StreamUtil.closeQuietly(fos);
		}
		
		return true;
	}
	
	/**
	 * cameraRequest reads the file that the camera wrote to captureFile, and imageRequest opens
	 * the picked content URI. Any other code, a missing file or a URI that cannot be opened yields
	 * null.
	 */
	private InputStream openImageStream(int requestCode, Intent data) {
		
		//convert file or uri to stream
		InputStream is = null;
		
		if (requestCode == cameraRequest && captureFile != null) {
			
			try {
				is = new FileInputStream(captureFile);
			} catch (FileNotFoundException e) {
			}
			
		}
		
		if (requestCode == imageRequest && data != null) {
			Uri u = data.getData();
			ContentResolver cr = getContentResolver();
			try {
				is = cr.openInputStream(u);
			} catch (FileNotFoundException e) {
			}
		}
		
		return is;
	}
	
	private String mimeTypeOf(File f) {
		
		String mimeType = "*";
		
		String filename = f.getName();
        String extension = filename.substring(filename.lastIndexOf(".") + 1, filename.length()).toLowerCase();
        
        if (extension.equals("mp3") || extension.equals("aac") || extension.equals("amr") || extension.equals("mpeg") || extension.equals("mp4")) {
            mimeType = "audio";
        } else if (extension.equals("jpg") || extension.equals("gif") || extension.equals("png") || extension.equals("jpeg")) {
            mimeType = "image";
        }
        
        mimeType += "/";
        return mimeType;
	}

	/**
	 * The positive button hands idString to ConfirmExecuteListener; the negative button has no
	 * listener and only closes the dialog.
	 */
	final void confirmDelete(final String idString) {

		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除吗？")
				.setPositiveButton("确定", new ConfirmExecuteListener(this, idString))
				.setNegativeButton("取消", null).show();

	}

	/**
	 * refreshHandler exists only after the first LoadMessagesTask has finished, so this must not
	 * be called before then; the empty message makes RefreshHandler redraw the list.
	 */
	final void requestRefresh() {
		Message refreshMessage = new Message();
		refreshMessage.setData(new Bundle());
		refreshHandler.sendMessage(refreshMessage);
	}

	/**
	 * Appends each unread message to the end of the list and then marks it read through
	 * deleteMessage. The result is a flag, not a count: 1 if any message arrived, 0 if there were
	 * none or the store returned null.
	 */
	final int loadMessages() {
		int count = 0;
		ArrayList messages = messageStore.getUnreadMessages(fromUid, toUid);

		if (messages != null) {

			for (int i = 0; i < messages.size(); i++) {
				HashMap messageMap = new HashMap();
				messageMap.put("class", messages.get(i));
				messageList.add(messageMap);
				this.deleteMessage(((ChatMessage) messages.get(i)).id);
				count = 1;
			}
		}
		return count;
	}


	private void initDateBar() {
		dateBar = (UpdateBar) findViewById(resHelper.getResourceId("id", "updatebar"));

		dateBar.setDate("2012-10-18");
	}
	
	/**
	 * Hides the more, talk, load, talk-image and empty-list views until an action shows them;
	 * ClearMessagesTask shows and dismisses the progress dialog made here.
	 */
	private void initViews() {

		moreLayout = (LinearLayout) findViewById(resHelper.getResourceId("id", "more_layout"));
		moreLayout.setVisibility(View.GONE);

		talkLayout = (LinearLayout) findViewById(resHelper.getResourceId("id", "talk_layout"));
		talkLayout.setVisibility(View.GONE);

		sendLayout = (RelativeLayout) findViewById(resHelper.getResourceId("id", "send_RelativeLayout"));
		loadLayout = (LinearLayout) findViewById(resHelper.getResourceId("id", "load_LinearLayout"));
		loadLayout.setVisibility(View.GONE);

		talkImageView = (ImageView) findViewById(resHelper.getResourceId("id", "talk_imageView"));
		talkImageView.setVisibility(View.GONE);

		noMessagesView = (TextView) findViewById(resHelper.getResourceId("id", "no_TextView"));
		noMessagesView.setVisibility(View.GONE);

		
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("正在删除");
		
	}

	/**
	 * Slides moreLayout from 2000 px below up to sendLayout's current vertical scroll offset over
	 * 600 ms, and makes it visible so that it is drawn while the animation runs.
	 */
	private void showMoreLayout() {

		int h = sendLayout.getScrollY();
		TranslateAnimation anim = new TranslateAnimation(0, 0, 2000, h);
		anim.setDuration(600);
		moreLayout.startAnimation(anim);
		moreLayout.setVisibility(View.VISIBLE);

	}

	private void resetPanels() {
	}

	/**
	 * The positive button runs ConfirmClickListener; cancel only closes the dialog.
	 */
	final void confirmDeleteAll() {

		new AlertDialog.Builder(this).setTitle("提示").setMessage("确定全部删除吗？")
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setNegativeButton("取消", null).show();

	}

	/**
	 * Restarts location updates and the one-minute poll.
	 */
	final void restartLocationUpdates() {
		startLocationUpdates();
	}

	/**
	 * imageFile is named from the clock before the picker opens, and the chosen picture comes back
	 * to onActivityResult under imageRequest.
	 */
	final void pickImage() {
		Intent i = new Intent(Intent.ACTION_PICK);
		imageFile = new File(getChatFileDir(), imageFileName());
		i.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(i, imageRequest);
	}
	
	/**
	 * Also records the ms value in timestamp, so a later saveImageMessage names the attachment
	 * after the most recent call; for example, at 1234 ms the name is 1234.jpg and timestamp is
	 * 1234.
	 */
	private String imageFileName() {

		timestamp = System.currentTimeMillis();

		return timestamp + ".jpg";
	}

	/**
	 * Same as imageFileName, with the .amr suffix used for recorded voice.
	 */
	private String voiceFileName() {
		timestamp = System.currentTimeMillis();
		return timestamp + ".amr";
	}


	private boolean isSdCardMounted() {
		String status = Environment.getExternalStorageState();
		boolean mounted = Environment.MEDIA_MOUNTED.equals(status);
		return mounted;
	}

	private LocationListener locationListener = new LocationChangeListener(this);
			

	Handler locationHandler = new ChatHandler(this);
	/**
	 * Created once and then reused, so removeCallbacks in stopLocationUpdates finds the same
	 * instance that was posted.
	 */
	private Runnable locationRunnable = null;
	
	/**
	 * Creates locationManager on first use, passes each name from its returned list back to it
	 * together with 3000, 10 and locationListener, then posts locationRunnable after 60000 ms.
	 */
	private void startLocationUpdates() {

		if (locationManager == null) {
			locationManager = com.amap.mapapi.b.a.a(this);
		}

		List<String> providerList = locationManager.a(true);
		
		Iterator<String> provider = providerList.iterator();
		
		for(; provider.hasNext();)
			locationManager.a(provider.next(), 3000, 10, locationListener);

		if (locationRunnable == null) {
			locationRunnable = new LocationPollTask(this);
		}
		locationHandler.postDelayed(locationRunnable, 60 * 1000);
	}
	
	/**
	 * Skips each half whose object was never created, so this can run in onDestroy even when
	 * updates never started.
	 */
	final void stopLocationUpdates() {
		if (locationManager != null) {
			locationManager.a(locationListener);
		}

		if (locationRunnable != null) {
			locationHandler.removeCallbacks(locationRunnable);
		}

	}

	/**
	 * Stores a row for a sent image with is_new "0" and message_img set to timestamp, so it must
	 * run before another file name is generated. A null message is returned unchanged and nothing
	 * is stored; otherwise the same object comes back with app set.
	 */
	public ChatMessage saveImageMessage (ChatMessage message) {

		if (message != null) {

			HashMap preMessage = new HashMap();
			preMessage.put("id", message.id);
			preMessage.put("from_uid", message.from_uid);
			preMessage.put("to_uid", message.to_uid);
			preMessage.put("app", appId);
			preMessage.put("time", message.time);
			preMessage.put("is_new", "0");
			preMessage.put("from_img", message.from_img);
			preMessage.put("to_img", message.to_img);
			preMessage.put("message_img", timestamp + "");

			message.app = appId;

			messageStore.saveMessage(preMessage);

		}

		return message;
	}

	/**
	 * Like saveImageMessage, but keeps messageBody both in the row and on the returned message.
	 */
	public ChatMessage saveTextMessage (ChatMessage message, String messageBody) {

		if (message != null) {

			HashMap preMessage = new HashMap();
			preMessage.put("id", message.id);
			preMessage.put("from_uid", message.from_uid);
			preMessage.put("to_uid", message.to_uid);
			preMessage.put("app", appId);
			preMessage.put("message", messageBody);
			preMessage.put("time", message.time);
			preMessage.put("is_new", "0");
			preMessage.put("from_img", message.from_img);
			preMessage.put("to_img", message.to_img);

			message.app = appId;
			message.message = messageBody;

			messageStore.saveMessage(preMessage);
		}

		return message;
	}

	/**
	 * Camera captures go to the external DCIM/Camera folder when storage is mounted, and to the
	 * app cache otherwise; buildCameraIntent relies on this having run.
	 */
	public void initCacheDir() {
		if (isSdCardMounted()) {
			cacheDir = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
		} else {
			cacheDir = getCacheDir();
		}
	}

	/**
	 * Marks the message read in the store rather than removing it; loadMessages calls this for
	 * each message it moves into the list.
	 */
	public void deleteMessage(String id) {
		messageStore.markAsRead(id);
	}

	/**
	 * Voice rows store timestamp under "voice", so this must follow the voiceFileName call that
	 * named the recording.
	 */
	public ChatMessage saveVoiceMessage(ChatMessage message) {
		if (message != null) {

			HashMap preMessage = new HashMap();
			preMessage.put("id", message.id);
			preMessage.put("from_uid", message.from_uid);
			preMessage.put("to_uid", message.to_uid);
			preMessage.put("app", appId);
			preMessage.put("time", message.time);
			preMessage.put("is_new", "0");
			preMessage.put("from_img", message.from_img);
			preMessage.put("to_img", message.to_img);
			
			preMessage.put("voice", timestamp + "");

			message.app = appId;

			messageStore.saveMessage(preMessage);
		}

		return message;
	}

	/**
	 * time is a decimal string in seconds and is multiplied by 1000 for Date; for example, "90"
	 * becomes 90000 ms. A non-numeric string throws NumberFormatException.
	 */
	public String formatTime(String time) {

		Long timetemp = Long.parseLong(time) * 1000;

		Date messageDate = new Date(timetemp);
		String dformat = dateFormat.format(messageDate);
		return dformat;
	}

	public void initStore() {
		imageLoader = new AsyncImageLoader();
		userMap = imageLoader.getCache();
	}

	/**
	 * Shows a long toast and finishes when either id is missing or both ids are equal; finish only
	 * schedules closing, so the caller keeps running. appId is read from AppGlobals on every call.
	 */
	public void readIntentExtras() {
		Intent intent = getIntent();
		fromUid = intent.getStringExtra("from_uid");
		toUid = intent.getStringExtra("to_uid");

		appId = AppGlobals.appName;

		if (fromUid == null) {
			Toast.makeText(this, "没有此用户", Toast.LENGTH_LONG).show();
			finish();
		} else if (toUid == null) {
			Toast.makeText(this, "请先登陆", Toast.LENGTH_LONG).show();
			finish();
		} else if (fromUid.equals(toUid)) {
			Toast.makeText(this, "不能与自己聊天", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Binds each control, looked up by resource name, to its listener class. messageText captures
	 * the input's text only as it stands at this point. The push-to-talk button uses one listener
	 * for both touch and click.
	 */
	public void initButtons() {
		PushToTalkListener pushToTalkListener = new PushToTalkListener(this);

		messageInput = (EditText) findViewById(resHelper.getResourceId("id",
				"message_AutoCompleteTextView"));
		messageText = messageInput.getText().toString();

		sendButton = (Button) findViewById(resHelper.getResourceId("id", "send_button"));
		sendButton.setOnClickListener(new ChatSendClickListener(this));

		backButton = (Button) findViewById(resHelper.getResourceId("id", "back_imageView"));
		backButton.setOnClickListener(new ChatCloseClickListener(this));

		keyboardButton = (Button) findViewById(resHelper.getResourceId("id", "key_board_button"));
		keyboardButton.setOnClickListener(new ShowButtonOnlyListener(this));

		voiceMoreButton = (Button) findViewById(resHelper.getResourceId("id",
				"voice_more_button"));
		voiceMoreButton.setOnClickListener(new ShowAltButtonListener(this));

		messageInput.setOnClickListener(new FocusInputListener(this));

		moreButton = (Button) findViewById(resHelper.getResourceId("id", "more_button"));
		moreButton.setOnClickListener(new ShowVoiceListener(this));

		friendButton = (Button) findViewById(resHelper.getResourceId("id", "friend_Button"));
		friendButton.setOnClickListener(new FriendClickListener (this));

		expressionButton = (Button) findViewById(resHelper.getResourceId("id", "expression_Button"));
		expressionButton.setOnClickListener(new OpenEmotionsListener(this));

		photoButton = (Button) findViewById(resHelper.getResourceId("id", "photo_Button"));
		photoButton.setOnClickListener(new ChatUpdateClickListener(this));

		cameraButton = (Button) findViewById(resHelper.getResourceId("id", "camera_button"));
		cameraButton.setOnClickListener(new PickImageClickListener(this));

		talkButton = (Button) findViewById(resHelper.getResourceId("id", "talk_button"));
		talkButton.setOnClickListener(new ToggleMenuClickListener(this));

		pushToTalkButton = (Button) findViewById(resHelper.getResourceId("id", "push_to_talk_button"));
		pushToTalkButton.setOnTouchListener(pushToTalkListener);
		pushToTalkButton.setOnClickListener(pushToTalkListener);

		locationButton = (Button) findViewById(resHelper.getResourceId("id", "location_button"));
		locationButton.setOnClickListener(new LocateClickListener(this));

		deleteAllButton = (ImageView) findViewById(resHelper.getResourceId("id", "del_all_imageView"));
		deleteAllButton.setOnClickListener(new DeleteAllClickListener(this));
	}
	
	/**
	 * The camera writes to captureFile in cacheDir through EXTRA_OUTPUT, and imageFile in the chat
	 * folder gets a second name. Each name reads the clock separately, so the two can differ, and
	 * timestamp ends up matching imageFile.
	 */
	public Intent buildCameraIntent() {
		captureFile = new File(cacheDir, imageFileName());
		imageFile = new File(getChatFileDir(), imageFileName());
		Intent cameraIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE, null);
        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        return cameraIntent;
	}

	/**
	 * Records from the microphone into imageFile under an .amr name. If prepare fails, the
	 * exception is printed and start is skipped, which leaves recorder set for stopRecording to
	 * release.
	 */
	public void startRecording() {
		imageFile = new File(getChatFileDir(), voiceFileName());
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
		recorder.setOutputFile(imageFile.getAbsolutePath());

		try {
			recorder.prepare();
			// start is called only when prepare has succeeded.
			recorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * recorder is released and cleared whether or not stop succeeds.
	 */
	public void stopRecording() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception re) {
				return;
			} finally {
				recorder.release();
				recorder = null;
			}
		}
	}

	/**
	 * Uses external storage/<package>/chatFile when storage is mounted, creating it if needed, and
	 * the app cache directory otherwise.
	 */
	public File getChatFileDir() {

		File dir;

		if (isSdCardMounted()) {
			dir = new File(Environment.getExternalStorageDirectory() + "/"
					+ this.getPackageName() + "/chatFile");
			dir.mkdirs();
		} else {
			dir = getCacheDir();
		}

		return dir;
	}

	/**
	 * The intent's to_uid is sent as from_uid and its from_uid as to_uid. The file is attached
	 * only if imageFile exists; otherwise the request goes without one.
	 */
	public ChatMessage sendImageMessage() {
		HashMap params = new HashMap();
		params.put("from_uid", toUid);
		params.put("to_uid", fromUid);
		params.put("app", appId);

		if ((imageFile != null) && (imageFile.exists())) {
			params.put("file", imageFile);
		}

		ChatMessage serviceMessage = messageService.sendMessage(params);
		return serviceMessage;
	}

	/**
	 * Same id mapping as sendImageMessage, with action post_voice, sent through the service's
	 * sendVoice.
	 */
	public ChatMessage sendVoiceMessage() {
		HashMap params = new HashMap();
		params.put("from_uid", toUid);
		params.put("to_uid", fromUid);
		params.put("action", "post_voice");
		params.put("app", appId);

		if ((imageFile != null) && (imageFile.exists())) {
			params.put("file", imageFile);
		}

		ChatMessage serviceMessage = messageService.sendVoice(params);
		return serviceMessage;
	}

	/**
	 * LoadMessagesTask shows and hides the loadingView footer while a page loads.
	 */
	public void initList() {

		inflater = (LayoutInflater)
		getSystemService( Context.LAYOUT_INFLATER_SERVICE );

		chatListView = (ListView) findViewById(resHelper.getResourceId("id", "chat_listView"));
		chatListView.setCacheColorHint(0);
		chatListView.setDivider(null);

		chatAdapter = new ChatListAdapter(this, this);
		chatListView.setAdapter(chatAdapter);

		loadingView = LayoutInflater.from(this).inflate(resHelper.getResourceId("layout", "chat_loading_layout"),
				null);
		chatListView.addFooterView(loadingView);

		chatListView.setOnItemLongClickListener(new MessageLongClickListener(this));
		chatListView.setOnScrollListener(new ListScrollListener(this));
		chatListView.setOnTouchListener(new PullRefreshTouchListener(this));
	}

	/**
	 * LoadMessagesTask posts this one second after each load; it is removed before each repost and
	 * in onDestroy.
	 */
	Runnable refreshRunnable = new PeriodicCheckRunnable(this);

	public void onEmptyHook() {
	}

	/**
	 * A TEXT_REQUEST result inserts an img span at the cursor, with EmotionImageGetter resolving
	 * the "text" extra as its source. Camera and picker results set fromCamera and go through
	 * handleActivityImage. A contact result uses the last URI path segment as the contact id and
	 * fills the input with "name : phone".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == TEXT_REQUEST) {
			if (data != null) {
				String textValue = data.getStringExtra("text");
				
				EmotionImageGetter imageRef = new EmotionImageGetter(this);
				
				messageInput.setFocusable(true);

				Spanned img = Html.fromHtml("<img src=\"" + textValue + "\"/>", imageRef, null);

				int index = messageInput.getSelectionStart();
				messageInput.getText().insert(index, img);
				messageInput.setFocusable(true);
			}
		} else if (requestCode == cameraRequest) {
			fromCamera = true;
			handleActivityImage(requestCode, data);
		} else if (requestCode == imageRequest) {
			fromCamera = false;
			handleActivityImage(requestCode, data);
		} else if (requestCode == contactRequest && data != null) {

			String contactId = data.getData().getLastPathSegment();
			
			String contactName = resHelper.getContactField(this, contactId, "name");
			String contactPhone = resHelper.getContactField(this, contactId, "phone");
			messageInput.setText(contactName + " : " + contactPhone);
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Must come before setContentView and every init step, since all ids are looked up through
		// resHelper.
		resHelper = ResourceHelper.getInstance(this);
		setContentView(resHelper.getResourceId("layout", "chat_list"));

		readIntentExtras();
		initStore();

		messageService = MessageService.getInstance(this);
		messageStore = new ChatMessageDao(this);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Must exist before onResume starts LoadMessagesTask, which reads its size as the offset.
		messageList = new ArrayList();

		initViews();
		initCacheDir();
		initList();
		initButtons();
		initDateBar();
	}

	/**
	 * Closes the store, drops any pending refresh run and stops location updates; refreshHandler
	 * is null if no load ever finished.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (messageStore != null) {
			messageStore.close();
		}

		if (refreshHandler != null) {
			refreshHandler.removeCallbacks(refreshRunnable);
		}

		stopLocationUpdates();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Runs on every return to the screen: re-reads the ids, starts LoopMessageService with them,
	 * empties the list and loads from offset 0.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		readIntentExtras();
		
		Intent serviceIntent = new Intent(ChatList.this, LoopMessageService.class);

		serviceIntent.putExtra("to_uid", toUid);
		serviceIntent.putExtra("from_uid", fromUid);
		serviceIntent.putExtra("appid", AppGlobals.appName);

		startService(serviceIntent);
		
		messageList.clear();
		chatAdapter.notifyDataSetChanged();
		
		// The two-argument form sets refreshDate true, so the footer is not shown and the date bar
		// gets the current time.
		new LoadMessagesTask(this, true).execute(new Void[0]);
	}

}
