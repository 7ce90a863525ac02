/*
 * Static helpers that keep no state.
 */
package it.mediaset.rtisdk;

import android.os.Bundle;

import java.util.Map;

/**
 * Small helpers shared by the SDK's modules.
 */
public class Utils {

    /**
     * One string extra per map entry; a null map gives an empty bundle.
     */
    public static Bundle createBundleFromMap(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A null value is stored as a null string extra under its key.
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * The Play Store page of the app with the given package name.
     */
    public static String getPlayStoreLink(String packageName) {
        // The package name is appended as given, without URL encoding.
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
