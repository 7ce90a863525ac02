package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.vo.NavEvent
import com.veldevik.tgcom.vo.NavigationEventWithCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MainActivityOnNewEventHandler(
    private val activity: MainActivity,
    private val event: NavEvent,
) {
    suspend operator fun invoke() {
        // Navigation is attempted only once a NavController exists; the wait runs off the main
        // dispatcher.
        withContext(Dispatchers.Default) {
            MainActivityOnNewEventCollector(activity).invoke()
        }

        with(activity.navigationEventManager) {
            // When the manager handles the event itself, URL resolution is skipped.
            if (NavigationEventManager.handleNavigationEvent(this, event)) {
                return
            }

            lastHandledUrl = event.link.value
            // A null link is resolved as an empty string; the event's action (a push's "share")
            // goes on with the resolved link. An event that carries a callback hears whether the
            // link was resolved.
            mainViewModel.resolveURL(event.link.value ?: "", event.action) { resolved ->
                (event as? NavigationEventWithCallback)?.callback?.invoke(resolved)
            }
        }
    }
}
