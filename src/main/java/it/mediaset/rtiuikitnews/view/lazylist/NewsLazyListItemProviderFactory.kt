/*
 * Connects the news list to the core lazy-list factory: buildFor passes the page, screen type,
 * following page size and event callback unchanged into a new NewsLazyListItemProvider, so each
 * call returns a new provider.
 */
package it.mediaset.rtiuikitnews.view.lazylist

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemProviderFactory
import it.mediaset.rtiuikitcore.view.lazylist.ScreenType
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

class NewsLazyListItemProviderFactory : LazyListItemProviderFactory() {

    override fun buildFor(
        page: IPage,
        screenType: ScreenType,
        followingPageSize: Int?,
        coreEventHandler: (CoreEvent) -> Unit
    ): NewsLazyListItemProvider {
        return NewsLazyListItemProvider(page, screenType, followingPageSize, coreEventHandler)
    }

}
