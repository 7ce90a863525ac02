/*
 * Callers invoke an instance like a function; the result may be any Number subtype.
 */
package time

/**
 * The current time in milliseconds since the epoch.
 */
fun interface UnixTimeProvider {
    operator fun invoke(): Number
}
