/*
 * Shows one video, either from the online list or from a download record, and lets the user play,
 * download or delete it. onCreate reads the flag and data extras, looks the id up in VideoManager
 * and derives downloadState. bindViews then sets the progress bar, status icon and status text
 * from that state and wires the listeners. fillViews fills text and images from the server or from
 * local files, depending on the flag. CreateDownloadTask, the progress handlers and the delete
 * listener write the package-private fields while a download runs.
 */
package com.zalnelix.phone.android.video.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.activitys.BaseActivity;
import com.zalnelix.phone.android.tumor.activitys.BaseCloseClickListener;
import com.zalnelix.phone.android.tumor.adapters.AsyncImageLoader;
import com.zalnelix.phone.android.video.download.DownloadThread;
import com.zalnelix.phone.android.video.download.TaskManager;
import com.zalnelix.phone.android.video.download.VideoManager;
import com.zalnelix.phone.android.video.model.DownloadRequest;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

public class VideoOnlineDetailActivity extends BaseActivity {
	private TextView titleView;
	private TextView nameView;
	private TextView sizeView;
	ImageView thumbView;
	ImageView smallThumbView;
	ImageView statusIcon;
	private ImageView closeView;
	TextView statusView;
	ProgressBar progressBar;
	private Button actionButton;
    private AsyncImageLoader imageLoader = new AsyncImageLoader();
    private AsyncImageLoader smallImageLoader = new AsyncImageLoader();
    VideoManager downloadManager;
    HashMap videoInfo = new HashMap();
    DownloadThread downloadTask = null;
    DownloadRequest downloadRecord = null;
    /**
     * State codes: 203 running, 202 finished, 201 failed, 204 no record, matching what the
     * handlers and delete listener set.
     */
    String downloadState = "204";
    float progress = 0;
    Handler downloadHandler;
    Handler progressHandler;
    HashMap downloadRecordMap = new HashMap();
    NotificationManager notificationManager;
    Notification notification;
    int notificationId = 0;
    String flag;
    String proxyUrlPrefix = "http://pdf.video-proxy.example/ps.php?url=";

	
    public VideoOnlineDetailActivity(){
    	// Built in the constructor, so it exists before onCreate and is tied to the main thread;
    	// CreateDownloadTask hands it to the thread as its status handler.
    	progressHandler = new DetailNotificationHandler(this);
    }
    
    /**
     * File removal is tried only when the file exists and is readable, but the stored record is
     * deleted either way. The result is true only when both succeed, so a missing file reports
     * failure even if its record was removed.
     */
    final boolean deleteVideoFile(String path) {
    	File file = new File(path);
        boolean flag = false;
        boolean flag1 = false;
        boolean flag2 = false;
        if(file.canRead() && file.exists())
            flag = file.delete();
        flag1 = downloadManager.deleteVideo((String)downloadRecordMap.get("id"));
        flag2 = (flag && flag1);
        return flag2;
    }
    
    /**
     * Looks the name up in VideoManager's image directory; a missing or unreadable file returns
     * false.
     */
    final boolean deleteFileByName(String filename) {
        File file = new File(downloadManager.getImageDir(),filename);
        boolean flag = false;
        boolean flag1 = false;
        if(file.canRead() && file.exists())
            flag = file.delete();
        flag1 = flag;
        return flag1;
    }
    
	private void bindViews(){
		titleView = (TextView)findViewById(R.id.video_name);
		nameView = (TextView)findViewById(R.id.file_name);
		sizeView = (TextView)findViewById(R.id.file_size);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		smallThumbView = (ImageView)findViewById(R.id.small_thumbnail);
		statusIcon = (ImageView)findViewById(R.id.status_icon);
		thumbView = (ImageView)findViewById(R.id.video_thumbnail);
		statusView = (TextView)findViewById(R.id.status_text);
		// In state 203 onCreate has already set downloadTask from TaskManager, so it is non-null
		// here and gets a handler tied to this screen.
		if(downloadState.equals("203")){
			downloadHandler = new DetailDownloadHandler(this);
			downloadTask.setProgressHandler(downloadHandler);		
			progressBar.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.circle_stop);			
		} else if(downloadState.equals("201")) {
			progressBar.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.circle_start);
            statusView.setVisibility(View.VISIBLE);
		} else if (downloadState.equals("202") || downloadState.equals("204")) {
			progressBar.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.circle_start);
            statusView.setVisibility(View.GONE);
		}
		
		// 202 is hidden with 204 above and then shown here, so finished downloads show the delete
		// text like failed ones, while 204 hides it.
		if(downloadState.equals("202"))
			statusView.setVisibility(View.VISIBLE);
		
		actionButton = (Button)findViewById(R.id.action_button);
		actionButton.setOnClickListener(new DetailPlayClickListener(this));
		closeView = (ImageView)findViewById(R.id.close_button);
		closeView.setOnClickListener(new BaseCloseClickListener(this));
		
		statusIcon.setOnClickListener(new DetailDownloadClickListener(this));
		statusView.setOnClickListener(new DetailDeleteClickListener(this));
	}
	
	private void fillViews(){
		titleView.setText((String)videoInfo.get("chat_name"));
		nameView.setText((String)videoInfo.get("author"));
		// The flag extra is required; only online takes this branch, and any other value is
		// treated as a downloaded video with local images.
		if(flag.equals("online")){
			sizeView.setText(String.valueOf((String)videoInfo.get("size")) + "M");
			String thumbnail = (String)videoInfo.get("img_url");
            thumbView.setTag(thumbnail);
            imageLoader.loadImage(thumbnail, new ThumbnailLoadCallback(this));
            // The small image URL is the large one with .jpg replaced, e.g. pics/a.jpg becomes
            // pics/a_small.jpg; tags are set before loading so the callbacks can match results.
            String smallThumbnail = thumbnail.replace(".jpg", "_small.jpg");
            smallThumbView.setTag(smallThumbnail);
            smallImageLoader.loadImage(smallThumbnail, new SmallThumbnailLoadCallback(this));			
		} else {
			// Stored image addresses become file names by dropping colons and slashes, the same
			// rule DeleteConfirmListener uses when deleting them.
			String thumbnail = ((String)videoInfo.get("smallimgadd")).replace(":", "").replace("/", "");
			String imgadd = ((String)videoInfo.get("imgadd")).replace(":", "").replace("/", "");
			thumbView.setImageBitmap(downloadManager.loadImage(imgadd));
			smallThumbView.setImageBitmap(downloadManager.loadImage(thumbnail));
			// size is a byte count here. 512000 gives 500, under 1024, so it shows 500Kb. 2097152
			// gives 2048, past the first cut, and then shows as 2.00M.
			int i = Integer.parseInt((String)videoInfo.get("size"));
            if(i / 1024 < 1024)
                sizeView.setText(String.valueOf(String.valueOf(i / 1024)) + "Kb");
            else
            if(i / 1024 / 1024 < 1024)
                sizeView.setText(String.valueOf(String.valueOf((new DecimalFormat("#.00")).format((double)i / 1024D / 1024D))) + "M");
            else
            if(i / 1024 / 1024 / 1024 < 1024)
            	sizeView.setText(String.valueOf(String.valueOf((new DecimalFormat("#.00")).format((double)i / 1024D / 1024D / 1024D))) + "G");
		}
	}
	
	final boolean isExternalStorageMounted() {
        // mounted is the state Environment reports when external storage is available for reading
        // and writing.
        return Environment.getExternalStorageState().equals("mounted");
    }
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_online_detail_view);
		downloadManager = VideoManager.getInstance(this);
		flag = getIntent().getStringExtra("flag");
		showBackButton();
        videoInfo = (HashMap)getIntent().getSerializableExtra("data");
        // Without an id the screen stays in state 204 and keeps the empty record map.
        if(videoInfo.get("id") != null && !((String)videoInfo.get("id")).equals(""))
        {
        	// A null result means no local record, which maps to 204.
        	downloadRecordMap = downloadManager.getVideo((String)videoInfo.get("id"));
        	if(downloadRecordMap != null)
        	{
        		// is_completed holds the same state codes; any value other than 203, 201 or 202
        		// leaves the default 204.
        		if(((String)downloadRecordMap.get("is_completed")).equals("203"))
        		{
                    downloadState = "203";
                    // A "203" record whose task the task manager no longer holds is shown as failed.
                    downloadRecord = TaskManager.getInstance().findTask((String)videoInfo.get("id"));
                    if(downloadRecord != null)
                        downloadTask = downloadRecord.downloadTask;
                    else
                        downloadState = "201";
        		} else if(((String)downloadRecordMap.get("is_completed")).equals("201"))
        		{
        			downloadState = "201";
        		} else if(((String)downloadRecordMap.get("is_completed")).equals("202"))
        		{
        			downloadState = "202";
        		}
        	}
        	else
        	{
        		downloadState = "204";
        	}
        }
		// bindViews must follow the state checks, since it branches on downloadState and may use
		// downloadTask.
		bindViews();
		fillViews();
	}
}
