/*
 * Turns a page into one composable-content flow per area container. Each container is wired to its
 * own FactoryHelper, which is passed to the shared page host. That helper is fed the current color
 * schema flow and an element-state-bundle flow built from the host's shared element state map with
 * the container's string form. The factory pool then builds the flattened content flow from it.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.factory.ElementStateBundleFactoryImpl
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getFlattenComposableContentListFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Builds one flow of composable contents per area container of the page.
internal class PageLazyColumnFlowList(
    private val page: IPage?,
    private val pageHost: PageHostLazyListImpl,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    private val scope: CoroutineScope,
    private val colorSchemaFlow: State<Flow<ColorSchema>>) {
    /**
     * Must run in a coroutine. Every call creates new FactoryHelpers and hands each one to
     * pageHost.addFactoryHelper.
     */
    suspend operator fun invoke(): List<Flow<List<@Composable () -> Unit>>> {
        // A null page, connection or container list yields an empty list, and no helper is
        // created.
        val areaContainers = page?.areaContainersConnection?.areaContainers ?: return listOf()
        return areaContainers.map { areaContainer ->
            val filteredElementStateBundleSharedFlow = ElementStateBundleFactoryImpl(
                pageHost.elementStateMapHelper.elementStateMapSharedFlow,
                areaContainer.toString()).elementStateBundleFlow // Filter at SharedArea/AreaContainer level
            val factoryHelper = FactoryHelper(pageHost)
            // colorSchemaFlow.value is read once here, so a later change of the State does not
            // reach helpers already built.
            factoryHelper.applyManageFlowUpdates(scope, colorSchemaFlow.value, filteredElementStateBundleSharedFlow)
            pageHost.addFactoryHelper(factoryHelper)
            val areaContainerViewModelFactoryArguments = AreaContainerViewModelFactoryArguments(page)
            // The view-arguments lambda ignores its parameter and builds fresh arguments for this
            // page, container and host on every call.
            factoryPool.getFlattenComposableContentListFlow(
                factoryHelper,
                Modifier,
                areaContainer,
                areaContainerViewModelFactoryArguments,
                { _ -> AreaContainerViewFactoryArguments(page, areaContainer, pageHost) },
            )
        }
    }
}
