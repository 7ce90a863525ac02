/*
 * Holds one nullable map, which stays null until set.
 */
package caldalin.android.sdk.events.eventParams

/** Numbered session parameters. */
class SessionParameters {
    @JvmField var a: Map<Int, String>? = null
}
