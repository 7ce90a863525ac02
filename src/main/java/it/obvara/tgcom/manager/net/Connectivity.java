/*
 * Classifies the active network from ConnectivityManager's NetworkInfo. No connection counts as
 * slow and any non-mobile type as fast, while a mobile network is judged by its subtype.
 */
package it.obvara.tgcom.manager.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Whether the current connection is fast enough for the short request timeout and the larger
 * images: Wi-Fi, Ethernet, or a 3G-or-better mobile network.
 */
public class Connectivity {

    public static boolean isConnectedFast(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network that is still connecting
        // all count as slow.
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        // Only the 2G-class subtypes listed return false; NETWORK_TYPE_UNKNOWN and every other
        // subtype, LTE for example, fall to default and count as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                return true;
        }
    }
}
