package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.view.host.PageHost

/**
 * Every view argument subtype must supply the page host.
 */
sealed class ViewFactoryArguments {
    abstract val host: PageHost
}
