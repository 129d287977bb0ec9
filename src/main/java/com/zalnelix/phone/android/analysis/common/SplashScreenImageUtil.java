/*
 * Supplies the splash screen image and refreshes it in the background.
 * getSplashScreenImageDrawable returns the image whose file name is stored in the local database,
 * read from a per-package directory on external storage. When no name is stored, it returns the
 * bundled resource given at creation instead. When the device is online, the same call also starts
 * SplashScreenLoader on a new thread. downloadFile fetches one image by URL into that directory
 * and posts a FINISHDOWNLOAD message carrying the image bean to SplashScreenHandler.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.SplashScreenImage;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.NetworkUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SplashScreenImageUtil {
    static final String LOGTAG = LogUtil.makeLogTag(SplashScreenImageUtil.class);

    /**
     * getInstance creates this lazily. Later calls return it unchanged, whatever context and resid
     * they pass.
     */
    static SplashScreenImageUtil instance;

    PullServerDb db;
    String path;
    private int mResId;
    private Context mContext, mApplicationContext;
    QueryUtil queryutil = null;
    private GlobalUtil globalutils=null;

    SplashScreenImage []ssis;

    /**
     * These are the what codes of handler messages, and only FINISHDOWNLOAD (1) is sent in this
     * class.
     */
    final private int NEWIMAGE = 0, FINISHDOWNLOAD = 1;
    Handler mHandler;
    /**
     * downloadFile reassigns this for each message before sending it.
     */
    Message msg;

    private SplashScreenImageUtil(Context context, int resid) {
        mResId = resid;
        mContext = context;
        mApplicationContext = mContext.getApplicationContext();
        queryutil = QueryUtil.getInstance(mApplicationContext);
        globalutils = GlobalUtil.getInstance();

        // There is one directory per package, and the path ends with a separator so that image
        // names can be appended directly.
        path = Environment.getExternalStorageDirectory() + "/Zalnelix/" + "SplashScreenImage/"
                + mApplicationContext.getPackageName() + "/";

        File directory = new File(path);
        // mkdirs also creates any missing parent folders.
        if (directory.exists() == false || directory.isFile())
            directory.mkdirs();

        db = new PullServerDb(mApplicationContext);
        mHandler = new SplashScreenHandler(this);
    }

    public static SplashScreenImageUtil getInstance(Context context, int resid) {
        if (instance == null)
            instance = new SplashScreenImageUtil(context, resid);
        return instance;
    }

    @Override
    public Object clone() {
        // Copies are refused so that only the single instance exists. The class is not Cloneable
        // either.
        throw new RuntimeException("SplashScreenImageUtil should not be cloned!");
    }

    private Bitmap getSplashScreenImageBitmap()
    {
        String imagename = db.getSplashScreenImage();
        Bitmap bm;

        // An empty name means no image has been downloaded yet, so null is returned. decodeFile
        // also returns null for a missing or unreadable file.
        if(imagename.equals(""))
        {
            bm = null;
        }
        else
        {
            bm = BitmapFactory.decodeFile(path + imagename);
        }
        return bm;
    }

    public Drawable getSplashScreenImageDrawable()
    {
        // The name is read from the database on every call rather than cached.
        String imagename = db.getSplashScreenImage();

        Drawable drawable = null;

        if(imagename.equals(""))
        {
            // Falls back to the resource id given when the singleton was first created.
            drawable = mApplicationContext.getResources().getDrawable(mResId);
        }
        else
        {
            Bitmap bitmap = BitmapFactory.decodeFile(path + imagename);
            // BitmapDrawable without Resources uses the default density. If decodeFile returned
            // null, the drawable draws nothing.
            drawable = new BitmapDrawable(bitmap);
        }

        // The refresh starts after the drawable is built, so this call returns the current image
        // and any newly downloaded one applies later.
        if(NetworkUtil.getNetStatus(mContext))
        {
            run();
        }

        return drawable;
    }

    private void run()
    {
        Log.d(LOGTAG, "SplashScreenImageUtil.run()...");
        // A new thread is started per call, because downloading does network I/O, which Android
        // forbids on the main thread.
        new Thread(new SplashScreenLoader(this)).start();
    }

    public void downloadFile(SplashScreenImage ssi) {
        try {
            Log.d(LOGTAG, "SplashScreenImageUtil.downloadFile()...");
            URL url = new URL(ssi.img_url);
            URLConnection connection = url.openConnection();
            connection.connect();

            InputStream input = connection.getInputStream();
            // getContentLength is -1 when the server gives no length. Such a response, like an
            // empty one, is rejected and nothing is written.
            int total = connection.getContentLength();

            if (total > 0) {
                if (input != null) {
                    // The file name is the image id, checked by resolveInDirectory to stay inside
                    // the image directory.
                    String filename = resolveInDirectory(ssi.img_id).getPath();
                    FileOutputStream fout = new FileOutputStream(filename);

                    byte buffer[] = new byte[1024];
                    int bytesRead;

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while (true) {
                        bytesRead = input.read(buffer);
                        if (bytesRead == -1)
                            break;

                        fout.write(buffer, 0, bytesRead);
                    }

                    input.close();
                    fout.close();

                    msg = mHandler.obtainMessage();
                    msg.what = FINISHDOWNLOAD;

                    Bundle bundle = new Bundle();
                    // The bean reaches the handler in the message's Bundle under
                    // "SplashScreenImage", which requires it to be Serializable.
                    bundle.putSerializable("SplashScreenImage", ssi);
                    msg.setData(bundle);

                    // The message is sent only after the whole file has been written and both
                    // streams closed.
                    msg.sendToTarget();
                } else
                    throw new Exception("stream is null");
            } else
                throw new Exception("");
        } catch (Exception e) {
            // Every failure is rethrown unchanged to the caller without a checked declaration.
            // That includes an IOException, a rejected name and the two exceptions thrown above.
            throw sneakyThrow(e);
        }
    }

    // Resolves an image name to a file directly within the splash image directory.
    private File resolveInDirectory(String name) throws IOException {
        // Both paths are made canonical, which resolves ".." and symbolic links before the
        // comparison.
        File base = new File(path).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        // For example, with base /s/pkg, the name "../x" becomes /s/x and is rejected. An empty
        // name yields /s/pkg itself, which lacks the trailing separator and is also rejected.
        // "a/b" becomes /s/pkg/a/b and passes.
        if (!target.getPath().startsWith(base.getPath() + File.separator))
            throw new IOException("invalid image name: " + name);
        return target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
