package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl

/**
 * Disposes the page host captured at construction, even if a newer host has replaced it.
 */
internal class PageHostDisposeEffect(private val pageHost: PageHostLazyListImpl): DisposableEffectResult {
    override fun dispose() {
        pageHost.dispose()
    }
}

/**
 * The dispose effect of a lazy list page host: the host is disposed with it.
 */
internal fun disposeLazyListEffect(pageHost: PageHostLazyListImpl, scope: DisposableEffectScope): DisposableEffectResult =
    PageHostDisposeEffect(pageHost)
