/*
 * Holds an action name and optional numbered parameters; c builds a new map on every read, for
 * example ct=buy.
 */
package caldalin.android.sdk.events

import caldalin.android.sdk.events.eventParams.EventParameters

/** An action (click) hit named [a]; [c] holds its base request keys. */
class ActionEvent(@JvmField val a: String) {
    @JvmField var b: EventParameters? = null

    val c: Map<String, String>
        get() = linkedMapOf("ct" to a)
}
