/*
 * Builds the log line for a request by putting "Request: " in front of the given text.
 */
package it.mediaset.rtiuikitcore

/**
 * Log text of a request that [RTIUIKitCore] sends (an operation name or a page request).
 */
object RTIUIKitCore2 {
    @JvmStatic
    fun buildMessage(request: String): String = "Request: $request"
}
