package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.view.host.PageHost

/**
 * Every view argument subtype must supply the page host. Open to the simple arguments of the common
 * package, which the factories turn into their own kind.
 */
abstract class ViewFactoryArguments {
    abstract val host: PageHost
}
