package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.view.host.PageHost

/**
 * Needs only a host; the page is read from host.page at construction.
 */
data class GenericOriginBundle(
    override val host: PageHost
) : NavigationEventOriginBundle(host, host.page)
