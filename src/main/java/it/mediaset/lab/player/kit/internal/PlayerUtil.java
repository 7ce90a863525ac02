package it.mediaset.lab.player.kit.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Device facts the ad requests carry: the mobile carrier, the Wi-Fi state and the app's package
 * and version.
 */
public class PlayerUtil {

    /** The network operator's name, or "" when there is no telephony or no operator. */
    public static String getCurrentCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getNetworkOperatorName())
                ? telephonyManager.getNetworkOperatorName() : "";
    }

    /** True only when the active network is a connected Wi-Fi one. */
    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The app's package name and version name as "package/version", or "" when they can't be read. */
    public static String extractPackageNameAndVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? context.getPackageName() + "/" + info.versionName : context.getPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
