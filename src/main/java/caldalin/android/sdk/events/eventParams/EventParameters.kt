/*
 * Turns an Int-keyed parameter map into request keys; a() builds a new map on each call and
 * follows the source map's iteration order.
 */
package caldalin.android.sdk.events.eventParams

/** Numbered event parameters; each goes out as "ck" plus its number. */
class EventParameters(@JvmField val parameters: Map<Int, String>) {
    /** The parameters as request keys and values, empty values left out. */
    fun a(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for ((key, value) in parameters) {
            // For example, 1 to "red" and 2 to "" gives only ck1=red.
            if (value.isNotEmpty()) result["ck$key"] = value
        }
        return result
    }
}
