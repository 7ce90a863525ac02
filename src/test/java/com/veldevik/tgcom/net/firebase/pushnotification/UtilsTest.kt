/*
 * Checks Utils.md5Hex against fixed digests and shows the order in which its arguments are hashed.
 */
package com.veldevik.tgcom.net.firebase.pushnotification

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    // The push registration's `code` parameter: MD5 of the salts then the text, lowercase hex, two digits a byte.
    @Test
    fun md5HexHashesSaltsThenTextAsTwoDigitLowercaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5Hex(""))
        // The first argument is the text and the rest are salts hashed before it: salts "a" and
        // "b" then text "c" give the same input as "abc".
        assertEquals(Utils.md5Hex("abc"), Utils.md5Hex("c", "a", "b"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5Hex("c", "a", "b"))
    }
}
