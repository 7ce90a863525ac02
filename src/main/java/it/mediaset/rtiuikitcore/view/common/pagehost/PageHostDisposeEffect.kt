package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.DisposableEffectResult
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl

/**
 * Disposes the page host captured at construction, even if a newer host has replaced it.
 */
internal class PageHostDisposeEffect(private val pageHost: PageHostLazyListImpl): DisposableEffectResult {
    override fun dispose() {
        pageHost.dispose()
    }
}
