/*
 * Builds a LazyListItemProvider for a page and screen type, sending core events to the given
 * callback; followingPageSize may be omitted.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

abstract class LazyListItemProviderFactory {
    abstract fun buildFor(
        page: IPage,
        screenType: ScreenType,
        followingPageSize: Int? = null,
        coreEventHandler: (CoreEvent) -> Unit
    ): LazyListItemProvider
}
