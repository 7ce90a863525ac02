/*
 * Handles one of three hub-fragment callbacks, chosen by the selector fixed at construction.
 * Selector 0 stores an incoming PageHost on the fragment's handler. Selector 1 hides the soft
 * keyboard and posts a core event on the event bus. Any other value posts a navigation event for a
 * Link.
 */
package com.veldevik.tgcom.ui.hub

import com.veldevik.tgcom.utils.showSoftKeyboard
import com.veldevik.tgcom.utils.toTGComEvent
import com.veldevik.tgcom.vo.NavigationEvent
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

// Shared callback for the hub fragment; the selector picks page host, core event or link handling.
class HubFragmentCallbacks(
    val fragment: HubFragment,
    val selector: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                // Each branch casts without checking, so an argument of the wrong type for the
                // selector throws ClassCastException.
                val pageHost = p1 as PageHost
                with(fragment) {
                    pageHostHandler.pageHost = pageHost
                }
            }

            1 -> {
                val event = p1 as CoreEvent
                with(fragment) {
                    requireActivity().showSoftKeyboard(false)
                    // Posts the converted app event when toTGComEvent returns one, and the
                    // original core event when it returns null.
                    eventBus.post(event.toTGComEvent() ?: event)
                }
            }

            else -> {
                val link = p1 as Link
                with(fragment) {
                    eventBus.post(NavigationEvent(link, null))
                }
            }
        }
    }
}
