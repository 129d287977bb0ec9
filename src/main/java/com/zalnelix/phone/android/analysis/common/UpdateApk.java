/*
 * Singleton that checks for and downloads an application update, showing progress in an ongoing
 * notification. run starts VersionCheckTask on a new thread when autoupdate is true, which it is
 * from construction. downloadApk streams the file at a URL to a per-package file on external
 * storage. Along the way it sends STARTDOWNLOAD, then UPDATEPROGRESS every time progress advances
 * by 5 percent, then FINISHDOWNLOAD to UpdateHandler. UpdateHandler holds this object and can read
 * progress, fileSize and the notification fields. The notification is built once, in the
 * constructor.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateApk {
    static final String LOGTAG = LogUtil.makeLogTag(UpdateApk.class);

    /**
     * getInstance creates this lazily, and later calls keep the first context.
     */
    static UpdateApk instance;
    QueryUtil queryutil = null;

    GlobalUtil globalutils=null;

    Context mContext, mApplicationContext;

    private int downLoadFileSize;
    /**
     * This is the content length reported by the server. It is set before the size check and
     * serves as the divisor for percentages.
     */
    int fileSize;
    /**
     * Percent reached so far. It starts at 0 and advances only in steps of 5.
     */
    int progress = 0;

    String path, filename;

    Notification mNotification;

    NotificationManager mNotificationManager;

    private static final int NOTIFY_ID = 0;

    Message msg;
    Handler mHandler;

    /**
     * These are the what codes read by the handler. downloadApk sends the last three (1, 2 and 3).
     */
    final private int NEWVERSION = 0, STARTDOWNLOAD = 1, UPDATEPROGRESS = 2, FINISHDOWNLOAD = 3;

    private boolean autoupdate = true;

    private UpdateApk(Context context) {
        mContext = context;
        mApplicationContext = mContext.getApplicationContext();
        queryutil = QueryUtil.getInstance(mApplicationContext);
        globalutils = GlobalUtil.getInstance();

        // The path ends with a separator. With filename set to the package name, the APK is saved
        // as <package dir>/<package name>.
        path = Environment.getExternalStorageDirectory() + "/Zalnelix/" + "Update/"
                + mApplicationContext.getPackageName() + "/";

        File directory = new File(path);
        if (directory.exists() == false || directory.isFile())
            directory.mkdirs();

        filename = mApplicationContext.getPackageName();

        initNotification();
        mHandler = new UpdateHandler(this);
    }

    private void initNotification() {
        long when = System.currentTimeMillis();
        // This uses the older Notification constructor, with the system download icon and an empty
        // ticker text.
        mNotification = new Notification(android.R.drawable.stat_sys_download, "",when);
        mNotificationManager = (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // 放置在"正在运行"栏目中
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(mApplicationContext.getPackageName(),  globalutils.getResid(mContext,"layout","umeng_analyse_download_notification"));
        // The bar runs from 0 to 100 and starts at 0, with its text at 0%, matching the percentage
        // scale of progress.
        contentView.setProgressBar(globalutils.getResid(mApplicationContext,"id","umeng_analyse_progress_bar"), 100, 0, false);
        contentView.setTextViewText(globalutils.getResid(mApplicationContext,"id","umeng_analyse_progress_text"),"0%");
        contentView.setTextViewText(globalutils.getResid(mApplicationContext,"id","umeng_analyse_title"),"");
        contentView.setTextViewText(globalutils.getResid(mApplicationContext,"id","umeng_analyse_description"),"");
        contentView.setImageViewResource(globalutils.getResid(mApplicationContext,"id","umeng_analyse_appIcon"),android.R.drawable.stat_sys_download);
        mNotification.contentView = contentView;
        // 设置点击后的操作
        Intent  updateIntent = new Intent();
        // The empty Intent carries no target. FLAG_UPDATE_CURRENT makes a later call with request
        // code 0 update this same pending intent instead of creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(mApplicationContext, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mNotification.contentIntent = contentIntent;
    }

    public static UpdateApk getInstance(Context context) {
        if (instance == null)
            instance = new UpdateApk(context);
        return instance;
    }

    @Override
    public Object clone() {
        throw new RuntimeException("UpdateApk should not be cloned!");
    }

    public void downloadApk(String url) {
        try {
            URL apkurl = new URL(url);
            URLConnection connection = apkurl.openConnection();
            connection.connect();

            InputStream input = connection.getInputStream();
            fileSize = connection.getContentLength();

            // Unknown lengths (-1) and empty files are rejected here, which also keeps the
            // progress division below from using zero.
            if (fileSize > 0) {
                if (input != null) {
                    String apkfile = path + filename;
                    FileOutputStream fout = new FileOutputStream(apkfile);

                    byte buffer[] = new byte[1024];
                    int bytesRead;

                    // The byte count is reset for each download so it starts at 0.
                    downLoadFileSize = 0;

                    msg = mHandler.obtainMessage();
                    msg.what = STARTDOWNLOAD;
                    // STARTDOWNLOAD is posted once the output file is open, before the first byte
                    // is read.
                    msg.sendToTarget();

                    while (true) {
                        bytesRead = input.read(buffer);
                        if (bytesRead == -1)
                            break;

                        fout.write(buffer, 0, bytesRead);
                        downLoadFileSize = (downLoadFileSize + bytesRead);

                        // Long arithmetic keeps bytes*100 from overflowing int for files over
                        // about 21 MB. For example, with a size of 1,000,000 and progress at 0,
                        // 60,000 bytes gives 6 percent. Since 6-5=1>0, progress becomes 5 and one
                        // update is sent. At most one step is taken per chunk.
                        if(downLoadFileSize*100L/fileSize - 5 > progress)
                        {
                            progress += 5;
                            msg = mHandler.obtainMessage();
                            msg.what = UPDATEPROGRESS;
                            msg.sendToTarget();
                        }

                    }

                    msg = mHandler.obtainMessage();
                    // Sent once read reports the end of the stream.
                    msg.what = FINISHDOWNLOAD;
                    msg.sendToTarget();

                    input.close();
                    fout.close();
                } else
                    throw new Exception("stream is null");
            } else
                throw new Exception("");
        } catch (Exception e) {
            // Every failure, checked or not, propagates to the caller unchanged, and no error
            // message is posted to the handler.
            throw sneakyThrow(e);
        }
    }

    public void run() {
        Log.d(LOGTAG, "UpdateApk.run()...");

        // autoupdate is private and is never changed in this class, so the check always passes
        // here.
        if(autoupdate) {
            new Thread(new VersionCheckTask(this)).start();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception escapes as is while the method still
        // appears to return a RuntimeException.
        throw (T) thrown;
    }
}
