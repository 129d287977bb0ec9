/*
 * Static network helpers for images. downloadBitmap and fetchBitmap open an HTTP connection with a
 * 5-second read timeout and decode a 200 response into an RGB_565 bitmap. readStream collects a
 * stream into a byte array, and pingHost checks whether a TCP connection can be made. No state is
 * shared between calls, and AsyncImageLoader reaches these helpers through downloadBitmap.
 */
package com.zalnelix.phone.android.tumor.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;

public class BitmapDownloader
{

    public BitmapDownloader()
    {
    }

    /**
     * Returns a bitmap only when the URL parses, the server answers 200 and decoding completes. A
     * malformed URL, any other status, an OutOfMemoryError or any other exception yields null.
     */
    public static Bitmap downloadBitmap(String s, int i)
    {
    	URL url;
        try{
        	url = new URL(s);
        }
        catch (Exception exception2)
        {
        	exception2.printStackTrace();
        	return (Bitmap) null;
        }
        Bitmap bitmap = null;
        Bitmap decoded = null;
        InputStream inputstream = null;
        try
        {
	        HttpURLConnection httpurlconnection;
	        httpurlconnection = (HttpURLConnection)url.openConnection();
	        // Only the wait for data is bounded here; connect() uses the connection's default
	        // connect timeout.
	        httpurlconnection.setReadTimeout(5000);
	        httpurlconnection.setDoInput(true);
	        httpurlconnection.connect();
	        int h = httpurlconnection.getResponseCode();
	        int i1 = 200;
	        if (h == i1)
	        {
	            inputstream = httpurlconnection.getInputStream();
		        BitmapFactory.Options options;
		            options = new BitmapFactory.Options();
		            // RGB_565 and purgeable buffers keep the memory footprint low.
		            options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
		            options.inPurgeable = true;
		            options.inInputShareable = true;
	            if (i == 1)
	        	    decoded = BitmapFactory.decodeStream(inputstream, null, options);
	            else
	        	    decoded = BitmapFactory.decodeStream(inputstream, null, options);
	            inputstream.close();
	            httpurlconnection.disconnect();
	            // bitmap is set only after the stream and connection are closed, so an exception
	            // thrown while closing still returns null.
	            bitmap = decoded;
	        }
        }
        catch (OutOfMemoryError exception1)
        {
	        // Recycling frees the pixels of a bitmap decoded before the error; the returned value
	        // stays null.
	        if (decoded != null && !decoded.isRecycled())
	        {
	            decoded.recycle();
	        }
	        // System.gc only asks the VM to collect garbage; it does not force a collection.
	        System.gc();
	        String s4 = "OutOfMemoryError";
	        Log.i("d", s4);
        }
        catch (Exception exception)
        {
        	String s3 = "memory Exception";
            Log.i("d", s3);
        }
        return bitmap;
    }

    /**
     * Reads the whole stream into memory in 1024-byte chunks and returns the collected bytes once
     * read reports end of stream. It does not close the stream.
     */
    public static byte[] readStream(InputStream inputstream)
        throws IOException
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        byte abyte0[] = new byte[1024];
        do
        {
            // read may return fewer than 1024 bytes, and only the count returned is copied; -1
            // marks the end of the stream.
            int i = inputstream.read(abyte0, 0, 1024);
            int j = -1;
            while (i == j)
            {
                byte abyte1[] = bytearrayoutputstream.toByteArray();
                return abyte1;
            }
            bytearrayoutputstream.write(abyte0, 0, i);
            bytearrayoutputstream.flush();
        } while (true);
    }

    /**
     * Like downloadBitmap, but a non-200 status returns null before any stream is opened.
     * Decoding, closing and disconnecting happen outside the first try block.
     */
    public static Bitmap fetchBitmap(String s, int i)
    {
        Bitmap bitmap = null;
        URL url;
        HttpURLConnection httpurlconnection = null;
        InputStream inputstream = null;
        BitmapFactory.Options options = null;
        try
        {
	        url = new URL(s);
	        httpurlconnection = (HttpURLConnection)url.openConnection();
	        httpurlconnection.setReadTimeout(5000);
	        httpurlconnection.setDoInput(true);
	        httpurlconnection.connect();
	        int j = httpurlconnection.getResponseCode();
	        int k = 200;
	        if (j != k)
	            return bitmap;
	        inputstream = httpurlconnection.getInputStream();
	        options = new BitmapFactory.Options();
	        options.inPreferredConfig = Bitmap.Config.RGB_565;
	        options.inPurgeable = true;
	        options.inInputShareable = true;
        }
        catch (Exception exception) {}
        int h = 1;
        if (i == h)
			bitmap = BitmapFactory.decodeStream(inputstream, null, options);
		else
			bitmap = BitmapFactory.decodeStream(inputstream, null, options);
        // Failures while closing or disconnecting are ignored, so the decoded bitmap is still
        // returned.
        try
        {
            inputstream.close();
            httpurlconnection.disconnect();
        }
        catch (Exception exception1) {}
        return bitmap;
    }

    // Returns 0 if a TCP connection to host:port succeeds within 5 seconds, otherwise -1.
    public static int pingHost(String host, int port)
    {
        Socket socket;
	    try
	    {
	        socket = new Socket();
	        InetSocketAddress sockaddr;
	        sockaddr = new InetSocketAddress(host, port);
	        // connect waits at most 5000 ms, and the socket is closed at once without sending any
	        // data.
	        socket.connect(sockaddr, 5000);
	        socket.close();
	        return 0;
	    }
	    catch (UnknownHostException unknownhostexception)
	    {
	        // An unresolvable host and any other I/O failure, including a connect timeout, both
	        // give -1.
	        return -1;
	    }
	    catch (IOException ioexception){}
    	return -1;
    }
}
