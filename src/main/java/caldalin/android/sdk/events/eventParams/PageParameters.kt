/*
 * Both maps start empty and are never null; b starts null.
 */
package caldalin.android.sdk.events.eventParams

/** Page hit parameters: [a] numbered page parameters, [b] internal search, [c] page categories. */
class PageParameters {
    @JvmField var a: Map<Int, String> = emptyMap()
    @JvmField var b: String? = null
    @JvmField var c: Map<Int, String> = emptyMap()
}
