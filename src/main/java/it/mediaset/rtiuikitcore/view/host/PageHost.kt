/*
 * Declares what a page container offers: the current page and a StateFlow of the loaded page, the
 * helpers for element state, update tasks, event propagation, local info, UI and rendering, and
 * loading, reloading and disposal. Loading is exposed both as an RxJava Single and as a suspending
 * reload.
 */
package it.mediaset.rtiuikitcore.view.host

import io.reactivex.Single
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.helper.ElementStateMapHelper
import it.mediaset.rtiuikitcore.helper.EventPropagationHelper
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.UpdateTaskManagerHelper
import it.mediaset.rtiuikitcore.model.graphql.IPage
import kotlinx.coroutines.flow.StateFlow

interface PageHost
{
    var page: IPage?
    val elementStateMapHelper: ElementStateMapHelper
    // Being a StateFlow, it always has a current value, which may be null.
    val loadedPageFlow: StateFlow<IPage?>
    val updateTaskManagerHelper: UpdateTaskManagerHelper
    val eventPropagationHandlerHelper: EventPropagationHelper
    val localInfoHelper: LocalAdditionalInfoHelper
    val pageUiHelper: PageUiHelper
    val pageId: String?
    val rendererHelper: RendererHelper

    fun dispose()
    fun loadPageSingle(request: PageRequest): Single<IPage>
    suspend fun reload()
}
