/*
 * Builds a navigation event from the optional link's value and sets it as the view model's current
 * navigation event.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.vo.NavigationEvent
import com.veldevik.tgcom.vo.TGComEvent
import it.mediaset.lab.sdk.Optional
import it.mediaset.rtiuikitcore.model.graphql.other.Link

internal suspend fun MainViewModel.publishNavigationEvent(
    navLink: Optional<Link>,
    preventActivation: Boolean,
) {
    // Assigning the value replaces whatever event was held there before.
    _navigationEvent.value = NavigationEvent(navLink.get(), null).apply {
        // The enabled flag is the negation of preventActivation.
        enabled = !preventActivation
    }
}
