/*
 * Static helpers for the push module: an MD5 signing code, the MDG request URL with its query
 * string, and String storage in a SharedPreferences file named after the app package.
 * RTIPushNotification uses the checksum and URL for every request and the preferences to remember
 * the last accepted token.
 */
package it.mediaset.rtisdk.modules.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import it.mediaset.rtisdk.RTISdk;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Utils {
    /**
     * Compute the MD5 checksum of the concatenation of the passed values followed by the secret
     *
     * @param secret Value appended after the other values
     * @param values Values to concatenate (in order)
     * @return MD5 Checksum computed from the concatenation of the passed parameters and null if MD5 algorithm isn't found
     */
    @Nullable
    public static String getMD5Checksum(String secret, String... values) {
        // The values are joined in the order given and the secret goes last, so values ("a","b")
        // with secret "s" hash the string "abs".
        String concatenation = "";

        //concatenate the values
        for (String value : values)
            concatenation += value;
        concatenation += secret;

        //try to compute md5
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The bytes come from the default charset, so the hash depends on it for non-ASCII
            // input.
            byte[] array = messageDigest.digest(concatenation.getBytes());
            // Each byte becomes two lowercase hex digits. OR-ing with 0x100 forces three digits,
            // and the first is dropped, so byte 0x0A gives "10a" and then "0a".
            StringBuffer hexString = new StringBuffer();

            //build string of the md5 code
            for (int i = 0; i < array.length; ++i)
                hexString.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));

            //return md5 hex string
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // The caller receives null as the code in this case.
            return null;
        }
    }

    public static String getMDGUrl(boolean dev, String additionalPath, HashMap<String, String> parameters) {
        String userUrl;
        // A missing or empty configured host falls back to a built-in default host. The scheme is
        // always http.
        String devUrl = (String) RTIConfig.configuration.get("rti.pn.devUrl");
        String prodUrl = (String) RTIConfig.configuration.get("rti.pn.prodUrl");

        //user mdg dev or prod url?
        userUrl = "http://";
        if (dev)
            userUrl += TextUtils.isEmpty(devUrl) ? "mdg-dev.example" : devUrl;
        else
            userUrl += TextUtils.isEmpty(prodUrl) ? "mdg-prod.example" : prodUrl;

        //add path, eg. '/MDG/mdg/main/authorization/add'
        userUrl += additionalPath;

        //add parameters required for method
        if (!parameters.isEmpty()) {
            // Pairs are appended as key=value& in HashMap iteration order, with values inserted as
            // given. A map {appid=x} yields "...add?appid=x&".
            userUrl += "?";
            //loop in parameters, parameters must already include all parameters required for the url.
            for (Map.Entry<String, String> entry : parameters.entrySet())
                userUrl += String.format("%s=%s&", entry.getKey(), entry.getValue());
            userUrl.substring(0, userUrl.length() - 2);
        }

        // The trailing '&' is removed here, so "...add?appid=x&" becomes "...add?appid=x".
        return queryParameterFix(userUrl);
    }

    public static String queryParameterFix(String value) {
        // remove a trailing '&'
        if (value != null && value.length() > 0 && value.charAt(value.length() - 1) == '&') {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Get StringPReference value from SharedPreferences
     *
     * @param key key to get right preference
     * @return null if key is null
     */
    @Nullable
    public static String getStringPreference(String key) {
        // An empty key returns null without opening preferences, and a key that was never stored
        // also yields null.
        if (TextUtils.isEmpty(key))
            return null;

        // The file is named after the package name, and setStringPreference writes to the same
        // file.
        SharedPreferences sharedPreferences = RTISdk.getApp().getSharedPreferences(RTISdk.getContext().getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * Set a SharedPreference with String value. If key is null or empty this method abort
     *
     * @param key   key to set right preference
     * @param value string value to insert in SP
     */
    public static void setStringPreference(String key, String value) {
        if (TextUtils.isEmpty(key))
            return;

        SharedPreferences sharedPreferences = RTISdk.getApp().getSharedPreferences(RTISdk.getContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

}
