/*
 * Navigation request carrying a target link, an optional view model and origin data.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.recyclerview.eventbundle.NavigationEventOriginBundle
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

/**
 * The optional callback takes a success flag for reporting the outcome.
 */
data class NavigationEvent (
    val viewModel: ViewModel?,
    val link: Link,
    val callback: ((success: Boolean) -> Unit)? = null,
    val navigationEventOriginBundle: NavigationEventOriginBundle? = null
) : CoreEvent
