/*
 * Formats a number as two lowercase hex digits of its low byte, so 300 gives 2c.
 */
package com.solraren.android.sdk

internal object HexByteFormatter : (Any?) -> String {

    override fun invoke(phase: Any?): String = "%02x".format((phase as Number).toByte())
}
