/*
 * Computes an MD5 hash of salted text and returns it as lowercase hex.
 */
package com.veldevik.tgcom.net.firebase.pushnotification;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    // MD5 of the salts followed by the text, as lowercase two-digit hex per byte
    public static String md5Hex(String text, String... salts) {
        // The salts are concatenated in order ahead of the text, so salts "a", "b" with text "c"
        // hash "abc". With no salts, only the text is hashed.
        String s = "";
        for (String s1 : salts) {
            s+=s1;
        }
        s+=text;
        try {
            // getBytes uses the platform default charset, which decides the bytes hashed for
            // non-ASCII text.
            byte[] bytesOfMessage = s.getBytes();
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] thedigest = md.digest(bytesOfMessage);

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < thedigest.length; i++)
                hexString.append(Integer.toHexString((0xFF & thedigest[i]) | 0x100).substring(1,3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // Null is returned only if the runtime offers no MD5 digest.
            return null;
        }
    }
}
