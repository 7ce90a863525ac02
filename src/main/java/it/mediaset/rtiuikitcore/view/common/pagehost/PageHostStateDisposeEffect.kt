/*
 * Disposal effect that reads the host from a State only at dispose time, so the host current then
 * is the one disposed.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl

internal class PageHostStateDisposeEffect(private val pageHostDelegate: State<PageHostLazyListImpl>): DisposableEffectResult {
    override fun dispose() {
        pageHostDelegate.value.dispose()
    }
}
