/*
 * Shows one hub page or search result as Compose content inside a fragment. When the view is
 * created, it asks HubViewModel to load either a search (when the arguments hold a search key) or
 * the page the arguments describe. It then renders the view model's state flow for the same
 * reference id and type: a page list on success, an error page on failure and a spinner otherwise.
 * While the composition is alive it also collects the view model's tracking flow. The view model
 * is resolved from the DI container on first access.
 */
package com.veldevik.tgcom.ui.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.veldevik.tgcom.ui.errors.ErrorPageContent
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.SuccessResource
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.common.pagehost.CPageLazyColumn
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitnews.styles.Colors
import it.obvara.tgcom.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

@ExperimentalCoroutinesApi
class HubFragment : BaseFragment(), DIAware {

    /**
     * The view model is fetched from Kodein only on first access, and the same instance is reused
     * afterwards; this lazy is internal so other code in the module can reach it.
     */
    internal val viewModelLazy: Lazy<HubViewModel> = lazy { direct.instance<HubViewModel>() }
    private val hubViewModel: HubViewModel by viewModelLazy
    /**
     * Gives BaseFragment the hub view model as its page view model.
     */
    override val pageViewModel: PageViewModel
        get() = hubViewModel

    private val mainViewModel: MainViewModel by instance()
    /**
     * Both args are read on first use, not at construction, because the fragment has no arguments
     * until it is added: the page id and the page query type.
     */
    internal val pageQueryLazy = lazy(HubArgumentReader(this, 0))
    internal val pageQueryTypeLazy = lazy(HubArgumentReader(this, 1))

    /**
     * The reference id and type come from BaseFragment, and together they form the key under which
     * the view model stores this screen's state.
     */
    fun pageReference(): String? = getReferenceId()

    fun pageReferenceType(): ReferenceType? = getReferenceType()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // A search when the arguments hold a "searchKey", otherwise the page of the arguments.
        val searchKey = arguments?.getString("searchKey")
        // The query runs on every view creation, and the view model's cache decides whether the
        // network is hit again.
        if (searchKey != null) {
            hubViewModel.querySearch(searchKey, pageReference(), pageReferenceType())
        } else {
            // The casts throw unless the readers yield a String and a PageQueryType.
            hubViewModel.queryPage(
                pageQueryLazy.value as String,
                pageQueryTypeLazy.value as PageQueryType,
                pageReference(),
                pageReferenceType()
            )
        }
        // The same id/type pair is used as in the query above, so this flow is the one that
        // receives the loading, success and error values.
        val state = hubViewModel.getPageFlow(pageReference(), pageReferenceType())
        setContent {
            // Each new page is tracked once.
            LaunchedEffect(Unit) {
                // The collection is cancelled when this composition leaves, so tracking stops with
                // the view.
                hubViewModel.pageTrackingFlow(pageReference(), pageReferenceType()).collect()
            }
            // LoadingResource, the initial value of every flow, falls to the else branch.
            when (val resource = state.collectAsState().value) {
                is SuccessResource -> CPageLazyColumn(
                    page = resource.data,
                    pageLazyColumnIntegration = PageLazyColumnIntegration.LAZY_COLUMN,
                ) { pageHost -> HubFragmentCallbacks(this@HubFragment, 0).invoke(pageHost) }

                is ErrorResource -> ErrorPageContent(
                    title = stringResource(R.string.error_general_title),
                    message = stringResource(R.string.error_general),
                )

                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Colors.primaryDefault)
                }
            }
        }
    }

    companion object
}
