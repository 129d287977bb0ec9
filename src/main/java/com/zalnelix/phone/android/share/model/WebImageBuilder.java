/*
 * Static network helpers: a TCP reachability probe, a stream-to-bytes reader and two HTTP bitmap
 * downloaders. Both downloaders read a 200 response and decode it as RGB_565 with purgeable
 * options. returnBitMap turns every failure, including OutOfMemoryError, into a null return.
 */
package com.zalnelix.phone.android.share.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.UnknownHostException;

public class WebImageBuilder {
	/**
	 * Returns 0 if a TCP connect to host:port succeeds within 5000 ms, otherwise -1. The socket is
	 * closed right after connecting, so only reachability is tested.
	 */
	public static int isAliveHost(String host, int port) {
		int alive = -1;
		try {
			Socket socket = new Socket();
			SocketAddress socketAddress = new InetSocketAddress(host, port);
			socket.connect(socketAddress, 5000);
			socket.close();
			alive = 0;
		} catch (UnknownHostException e) {
			alive = -1;
		} catch (IOException e) {
			alive = -1;
		}
		return alive;

	}
    /**
     * Reads to end of stream in chunks of up to 1024 bytes and returns all bytes read. The caller
     * keeps ownership of is and must close it.
     */
    public static byte[] readBytesFromIS(InputStream is) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer, 0, buffer.length)) != -1) {
            outStream.write(buffer, 0, len);
            outStream.flush();
        }
        return outStream.toByteArray();
    }
	/**
	 * Returns null for a malformed url, a non-200 status, a decode failure or any caught
	 * exception. part does not change the result, because both branches make the same decode call.
	 */
	public static Bitmap returnBitMap(String url, int part) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		Bitmap decoded = null;
		try {
			myFileUrl = new URL(url);
		} catch (Exception e) {
			e.printStackTrace();
			return bitmap;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			// Only the read timeout is set here; the connect timeout is not touched.
			conn.setReadTimeout(5000);
			conn.setDoInput(true);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				// RGB_565 uses 2 bytes per pixel instead of 4, so a 1000x1000 image takes about 2
				// MB rather than 4 MB.
				bfo.inPreferredConfig = Bitmap.Config.RGB_565;
				bfo.inPurgeable = true;
				bfo.inInputShareable = true;
				if (part == 1) {
					decoded = BitmapFactory.decodeStream(is, null, bfo);
				} else {
					decoded = BitmapFactory.decodeStream(is, null, bfo);
				}
				is.close();
				conn.disconnect();
				bitmap = decoded;
			}
		} catch (OutOfMemoryError memory) {
			if (decoded != null && !decoded.isRecycled()) {
				decoded.recycle();
			}

			System.gc();

			Log.i("d", "OutOfMemoryError");
		} catch (Exception e2) {
			Log.i("d", "memory Exception");
		}
		return bitmap;
	}
	
    /**
     * Like returnBitMap, returns null for a non-200 status, and part again selects the same decode
     * call either way.
     */
    public static Bitmap returnThrowBitMap(String url, int part) {
        Bitmap bitmap = null;
        URL myFileUrl = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        BitmapFactory.Options bfo = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() != 200) {
                return bitmap;
            }
            is = conn.getInputStream();
            bfo = new BitmapFactory.Options();
            bfo.inPreferredConfig = Bitmap.Config.RGB_565;
            bfo.inPurgeable = true;
            bfo.inInputShareable = true;
        } catch (Exception e) {
        }
        // Decoding errors are not caught here
        bitmap = part == 1 ? BitmapFactory.decodeStream(is, null, bfo)
                : BitmapFactory.decodeStream(is, null, bfo);
        try {
            is.close();
            conn.disconnect();
        } catch (Exception e) {
        }
        return bitmap;
    }
}
