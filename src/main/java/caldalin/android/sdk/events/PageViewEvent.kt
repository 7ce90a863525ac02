/*
 * Collects a page name with optional page, session and user details, each null until set. e builds
 * a new map on every read and holds only pn, for example pn=home.
 */
package caldalin.android.sdk.events

import caldalin.android.sdk.events.eventParams.PageParameters
import caldalin.android.sdk.events.eventParams.SessionParameters
import caldalin.android.sdk.events.eventParams.UserCategories

/** A page view of page [a]; [e] holds its base request keys. */
class PageViewEvent(@JvmField val a: String) {
    @JvmField var b: PageParameters? = null
    @JvmField var c: SessionParameters? = null
    @JvmField var d: UserCategories? = null

    val e: Map<String, String>
        get() = linkedMapOf("pn" to a)
}
