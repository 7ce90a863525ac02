/*
 * Common base for navigation origin bundles: every origin records its host and an optional page.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost

sealed class NavigationEventOriginBundle(
    open val host: PageHost,
    open val page: IPage?,
)
