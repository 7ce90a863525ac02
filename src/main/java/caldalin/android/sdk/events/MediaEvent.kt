/*
 * Wraps one MediaParameters with optional event parameters. c builds a new map on every read,
 * mapping mi to the media name and mk to the action, for example mi=intro and mk=play.
 */
package caldalin.android.sdk.events

import caldalin.android.sdk.events.eventParams.EventParameters
import caldalin.android.sdk.events.eventParams.MediaParameters

/** A media hit for [a]; [c] holds its base request keys. */
class MediaEvent(@JvmField val a: MediaParameters) {
    @JvmField var b: EventParameters? = null

    val c: Map<String, String>
        get() = linkedMapOf("mi" to a.a, "mk" to a.b)
}
