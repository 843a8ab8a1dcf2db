/*
 * Collects facts about the device and app: build constants, connection state and type, telephony
 * identifiers, the app's version name, the wlan0 MAC address and the screen size in pixels. The
 * network-type, telephony, version and MAC getters catch any exception and fall back to "" or
 * NETWORK_NONE rather than throw. networkIsAvaliable and getScreenSize have no such catch. All
 * members are static; the private activeNetwork helper serves both network methods.
 */
package com.garbetec.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with every request.
 */
public class DeviceTools {

    /**
     * Read once when the class loads; these do not change while the app runs.
     */
    public static final String OS = Build.VERSION.RELEASE;
    public static final String BOARD = Build.BOARD;
    public static final String BRAND = Build.BRAND;
    public static final String MANUFACTURE = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
    /** Version of the signed request format (BaseNetTask puts it in front of the signed params). */
    public static final String SKVERSION = "1";

    /**
     * Return codes of getNetworkType.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    /** Whether a network is connected. */
    public static boolean networkIsAvaliable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER. */
    public static int getNetworkType(Context context) {
        try {
            NetworkInfo info = activeNetwork(context);
            // A network that exists but is not connected counts as none.
            if (info == null || !info.isConnected()) {
                return NETWORK_NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
            // Any other connected type, such as ethernet, is reported as NETWORK_OTHER.
            return NETWORK_OTHER;
        } catch (Exception e) {
            // Any failure while asking the system counts as no network.
            return NETWORK_NONE;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service or a null identifier both become "".
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            // no READ_PHONE_STATE permission, or not allowed on this Android version
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            // Same fallbacks as getIMEI: no permission, no service or no subscriber id give "".
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package with no version name gives "" instead of null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or "" when there is none. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is used, matched ignoring case; all others are
                // skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // A wlan0 without a readable hardware address ends the search with "".
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two lower-case hex digits, with negative bytes shown
                    // unsigned: byte -86 gives "aa".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // no interfaces readable
        }
        // Reached when no wlan0 exists or the interfaces cannot be listed.
        return "";
    }

    /** Screen size in pixels as "width*height". */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1080 by 1920 display gives "1080*1920"; width comes first as the display
        // currently reports it.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is absent or no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
