/*
 * Collects a description of the device and the app into one DeviceInfo object owned by a
 * process-wide singleton, and serializes it as JSON with Gson. The constructor fills the fields
 * that stay the same while the app runs: app id, name, version and channel, telephony and Wi-Fi
 * identifiers, model, OS version and screen size. It also records once whether a location
 * permission is granted. getDeviceInfo then refreshes the changing fields (cell location,
 * access-point id, network type and subtype, timestamp, source) on that same object, and toJson
 * runs that refresh before serializing. Every caller shares one mutable DeviceInfo, so an object
 * returned earlier changes on the next call.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.bean.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;

/**
 * 获取设备信息类
 */
public class DeviceInfoUtil {

    /**
     * Created by the first getInstance call; the Context given then is kept for the life of the
     * process, and Context arguments on later calls are ignored.
     */
    private static DeviceInfoUtil instance = null;

    private Context context;

    private TelephonyManager tm;

    /**
     * The single DeviceInfo returned by every getDeviceInfo call; it is updated in place and never
     * replaced.
     */
    private DeviceInfo info;

    private Gson gson;

    private CellLocation cellLocation;

    private WifiManager wifiManager;

    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;

    /**
     * Set once in the constructor; while false, getDeviceInfo never reads the cell location and
     * leaves info.cellLocation untouched.
     */
    private boolean location = false;

    private static final String LOGTAG = LogUtil.makeLogTag(DeviceInfoUtil.class);

    private DeviceInfoUtil(Context context) {
        Log.i(LOGTAG, "DeviceInfoUtil");
        this.context = context;
        gson = new Gson();
        info = new DeviceInfo();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Resource ids are looked up by name through GlobalUtil.getResid, which returns 0 when the
        // name cannot be resolved.
        info.app_id = context.getString(GlobalUtil.getInstance().getResid(context, "string", "Pull_app_id"));
        info.app_name = context.getString(GlobalUtil.getInstance().getResid(context, "string", "app_name"));
        info.app_version = GlobalUtil.getInstance().getAppVersion(context);
        info.channel_name = GlobalUtil.getInstance().getChannelName(context);
        tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        info.imei = tm == null ? "" : tm.getDeviceId();

        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        info.mac_address = wifiManager == null ? "" : wifiManager.getConnectionInfo().getMacAddress();
        // The uid is the MD5 hex of imei, a dash and mac, with each null part replaced by an empty
        // string first, so a device lacking both still hashes the text "-".
        info.uid = GlobalUtil.getInstance().getMD5(setToNoNull(info.imei) + "-" + setToNoNull(info.mac_address));
        info.phone_number = tm == null ? "" : tm.getLine1Number();
        info.imsi = tm == null ? "" : tm.getSubscriberId();
        info.device_name = Build.MODEL;
        info.sdk_version = Build.VERSION.SDK;
        info.os_version = Build.VERSION.RELEASE;
        info.manufacturer = Build.MANUFACTURER;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Written as width*height in pixels, for example 1080*1920.
        info.resolution = display.getWidth() + "*" + display.getHeight();

        String pkName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        // Either coarse or fine location permission is enough to enable cell location reads in
        // getDeviceInfo.
        if (pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", pkName) == PackageManager.PERMISSION_GRANTED
                || pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", pkName) == PackageManager.PERMISSION_GRANTED) {
            location = true;
        }
    }

    /**
     * Synchronized so two threads making the first call cannot build two instances.
     */
    public static synchronized DeviceInfoUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoUtil(context);
        }
        return instance;
    }

    @Override
    public Object clone() {
        // Refused so no second object can exist around the shared DeviceInfo.
        throw new RuntimeException("DeviceInfoUtil should not be cloned!");
    }

    /**
     * Synchronized because every caller writes into the same info object. The Wi-Fi and network
     * fields are refreshed only when NetworkUtil.getNetStatus reports a connection; otherwise they
     * keep the values from an earlier call.
     */
    public synchronized DeviceInfo getDeviceInfo(String source) {
        if (this.location) {
            cellLocation = tm == null ? null : tm.getCellLocation();
            this.info.cellLocation = cellLocation != null ? cellLocation.toString() : "";
        }
        if (NetworkUtil.getNetStatus(context)) {
            this.info.bssid = wifiManager == null ? "" : wifiManager.getConnectionInfo().getBSSID();
            networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            this.info.network_type = networkInfo != null ? networkInfo.getTypeName() : "UNKNOWN";
            // TelephonyManager network-type codes are mapped to names; for example code 13 gives
            // LTE, while 7, which has no case, and any code above 15 fall to the default UNKNOWN.
            if (this.info.network_type.equalsIgnoreCase("MOBILE")) {
                switch (tm.getNetworkType()) {
                    case 0:
                        this.info.network_sub_type = "UNKNOWN";
                        break;
                    case 1:
                        this.info.network_sub_type = "GPRS";
                        break;
                    case 2:
                        this.info.network_sub_type = "EDGE";
                        break;
                    case 3:
                        this.info.network_sub_type = "UMTS";
                        break;
                    case 4:
                        this.info.network_sub_type = "CDMA";
                        break;
                    case 5:
                        this.info.network_sub_type = "EVDO_0";
                        break;
                    case 6:
                        this.info.network_sub_type = "EVDO_A";
                        break;
                    case 8:
                        this.info.network_sub_type = "HSDPA";
                        break;
                    case 9:
                        this.info.network_sub_type = "HSUPA";
                        break;
                    case 10:
                        this.info.network_sub_type = "HSPA";
                        break;
                    case 11:
                        this.info.network_sub_type = "IDEN";
                        break;
                    case 12:
                        this.info.network_sub_type = "EVDO_B";
                        break;
                    case 13:
                        this.info.network_sub_type = "LTE";
                        break;
                    case 14:
                        this.info.network_sub_type = "EHRPD";
                        break;
                    case 15:
                        this.info.network_sub_type = "HSPA+";
                        break;
                    default:
                        this.info.network_sub_type = "UNKNOWN";
                        break;
                }
            } else if (this.info.network_type.equalsIgnoreCase("WIFI")) {
                this.info.network_sub_type = "WIFI";
            }
        }
        Date d = new Date();
        // Epoch milliseconds written as a decimal string.
        this.info.timestamp = "" + d.getTime();
        this.info.source = source;
        return info;
    }

    public String getDeviceUid() {
        return this.info.uid;
    }

    /**
     * Scans interfaces and their addresses in enumeration order and returns the first non-loopback
     * one, which may be IPv4 or IPv6. Returns an empty string when there is none or when a
     * SocketException is thrown.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(LOGTAG, e.getMessage());
        }
        return "";
    }

    /**
     * Sends a GET to getIpUrl and returns the body read as UTF-8, with its lines joined without
     * separators. Returns an empty string for any non-200 status or on a URL or IO error.
     */
    public String getNetIpAddress(String getIpUrl) {
        try {
            URL url = new URL(getIpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            int resultCode = conn.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                StringBuilder stringBuilder = new StringBuilder();
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                inputStream.close();
                return stringBuilder.toString();
            }
        } catch (MalformedURLException e) {
            Log.e(LOGTAG, e.getMessage());
        } catch (IOException e) {
            Log.e(LOGTAG, e.getMessage());
        }
        return "";
    }

    /**
     * Maps null to an empty string so the uid hash input never contains the text null.
     */
    public String setToNoNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Refreshes before serializing, so the JSON always carries the given source and a current
     * timestamp.
     */
    public String toJson(String source) {
        getDeviceInfo(source);
        return gson.toJson(info);
    }
}
