/*
 * Supplies the live-updates container item: it accepts only a placeholder item whose resolver type
 * is LIVE_UPDATES inside a single-item collection, builds its view model from that model and draws
 * it with Compose. While drawing, it turns the view model's live-update flow into bundles through
 * a paragraph helper and records each card's root position in a map guarded by a mutex. A scroller
 * is relaunched whenever the selected milestone, the bundles or those positions change. The colour
 * schema is applied to the paragraph helper as it arrives, and registration with the host runs
 * when the content enters composition.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.graphics.Point
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.SelectedMilestone
import it.mediaset.rtiuikitnews.events.AnchorPlayerCloseRequest
import it.mediaset.rtiuikitnews.view.compose.container.Compose
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.paragraph.rememberItemParagraphHelper
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.transformLatest
import it.mediaset.rtiuikitnews.viewmodel.extensions.registerLiveUpdatesUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LiveUpdatesContainerViewModelFactory : ComposableItemViewModelFactory<LiveUpdatesContainerViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: LiveUpdatesContainerViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val view = LocalView.current
        val scope = rememberCoroutineScope()
        // Serialises the read-modify-write of viewportMap done from background coroutines, so two
        // cards reporting at once cannot drop each other's entry; the scroller receives the same
        // lock.
        val mutex = remember { Mutex() }
        val viewportMap = remember {
            // Last known position of each live update inside the view
            mutableStateOf<Map<LiveUpdate, Point>>(mapOf())
        }

        val paragraphHelper =
            rememberItemParagraphHelper(viewFactoryArguments.host, factoryHelper.coreEventHandler, viewModel, true)
        // Starts as an empty list and restarts collection if paragraphHelper or viewModel changes;
        // transformLatest cancels bundle building for an older live-update list as soon as a newer
        // one is emitted.
        val liveUpdateBundleListState = produceState<List<LiveUpdateBundle>>(
            initialValue = listOf(),
            key1 = paragraphHelper, key2 = viewModel
        ) {
            viewModel.liveUpdatesFlow
                .transformLatest { flatMapLatestBundles(it, viewModel, this@produceState, paragraphHelper) }
                .collect(LiveUpdateBundleListCollector(this))
        }

        // Holds null until the schema flow first emits, so the effect below first calls applyTheme
        // with null.
        val colorSchemaFlow = factoryHelper.colorSchemaFlow.collectAsState(initial = null)
        val selectedMilestone = viewFactoryArguments.host.localInfoHelper
            .collectAsState<SelectedMilestone, LiveUpdate?>("selected_milestone") { it.milestone }

        // Apply schema
        LaunchedEffect(colorSchemaFlow.value) {
            paragraphHelper.applyTheme(colorSchemaFlow.value)
        }

        // Any key change cancels the running scroller and starts a new one, so every newly
        // recorded card position or bundle list triggers a fresh attempt.
        LaunchedEffect(
            selectedMilestone.value, liveUpdateBundleListState.value, viewportMap.value, mutex, view, viewFactoryArguments
        ) {
            // Bring the selected milestone on screen once its position is known
            SelectedMilestoneScroller(viewFactoryArguments, mutex, selectedMilestone, liveUpdateBundleListState, viewportMap, view)(this)
        }

        // With a constant key this runs once each time the content enters composition, not on
        // recomposition.
        LaunchedEffect(null) {
            viewModel.registerLiveUpdatesUpdate(viewFactoryArguments.host)
        }

        // Padding is 16dp horizontal and 8dp vertical inside a SingleItemCollectionViewModel and
        // 0dp otherwise; the width always fills the parent.
        viewModel.Compose(modifier = modifier.padding(horizontal = if (viewFactoryArguments.collectionViewModel is SingleItemCollectionViewModel) 16.dp else 0.dp, vertical = if (viewFactoryArguments.collectionViewModel is SingleItemCollectionViewModel) 8.dp else 0.dp).fillMaxWidth(),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            liveUpdatesBundles = liveUpdateBundleListState.value,
            // Records where each live update is laid out
            onGlobalCardPosition = { liveUpdate, layoutCoordinates ->
                if (liveUpdate != null && layoutCoordinates != null) {
                    // Root-relative pixel offsets are floats and are truncated by toInt, so x =
                    // 12.7 is stored as 12.
                    val position = layoutCoordinates.positionInRoot()
                    // The map is replaced rather than mutated, which changes the state value and
                    // relaunches the scroller effect; e.g. {A→(0,100)} plus B at (0,400) becomes
                    // {A→(0,100), B→(0,400)}, while a new position for A overwrites its entry.
                    scope.launch(Dispatchers.Default) {
                        mutex.withLock {
                            viewportMap.value = viewportMap.value +
                                (liveUpdate to Point(position.x.toInt(), position.y.toInt()))
                        }
                    }
                }
            },
            onAnchorCloseRequest = {
                factoryHelper.coreEventHandler(AnchorPlayerCloseRequest)
            })
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // All three checks must hold: collection type, item type and a resolver type that maps to
        // LIVE_UPDATES.
        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel && model is PlaceholderItem && ResolverType.safeValueOf(
            model.resolverType
        ) == ResolverType.LIVE_UPDATES
    }

    override fun createViewModel(
        model: IItem, factoryArguments: ItemViewModelFactoryArguments
    ): LiveUpdatesContainerViewModel? {
        // Only the model is used here; factoryArguments play no part in building the view model.
        return LiveUpdatesContainerViewModel.fromModel(model)
    }

    /**
     * Reports the same priority, 1, on every read.
     */
    override val priorityInt: Int get() {
        return 1
    }
}
