/*
 * Supplies the Compose view for TGComAdvItem ad slots and accepts only models of that type.
 * DrawViewContent runs a produceState coroutine that follows the item's consent flow. Each consent
 * value becomes a TGComAdvDataBundle, and createAdvView builds a new AdvComposableWrapper whenever
 * that bundle differs from the last one. The wrapper carries the composable, a visibility flow
 * that can empty the slot, a destroy callback, and the ad type, which picks the layout sizing. The
 * state holds one wrapper at a time: the old one is destroyed on the main thread after the new one
 * is published, and the current one is destroyed on disposal.
 */
package com.veldevik.tgcom.ui.uikit.factories

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.veldevik.tgcom.utils.AdvProvider
import com.veldevik.tgcom.vo.AdvType
import com.veldevik.tgcom.vo.TGComAdvDataBundle
import com.veldevik.tgcom.vo.TGComAdvItem
import com.veldevik.tgcom.vo.adUnitOf
import com.veldevik.tgcom.vo.toAdvType
import com.fentario.OBSDK.SFWebView.SFWebViewWidget
import it.mediaset.rtiuikitcore.ElementHeight
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.AdvViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class TgComAdvItemViewModelFactory : AdvViewModelFactory() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: AdvViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val context = LocalContext.current
        // Keyed on viewModel.item, so a new item restarts the producer with a fresh job and
        // lastBundle.
        val advComposableHolder = produceState<AdvComposableWrapper?>(null, viewModel.item) {
            // job is the visibility collector of the current wrapper; lastBundle is the bundle
            // that wrapper was built from, compared with == to skip repeats.
            var job: Job? = null
            var lastBundle: TGComAdvDataBundle? = null
            // Consent is collected off the main thread, and createAdvView switches to Main itself.
            // A non-TGComAdvItem launches nothing, so the value stays null.
            launch(Dispatchers.Default) {
                (viewModel.item as? TGComAdvItem)?.let { item ->
                    // The slot is rebuilt as consent changes: with consent, or with an enabled
                    // outbrain engine, the item's own ad, otherwise the no-consent fallback, each
                    // with its own position.
                    item.advHasConsentFlow.collect { hasConsent ->
                        val keepsOutbrain = item.advItem.engine?.toAdvType() == AdvType.outbrain && item.isEngineOutBrainEnabledCallback()
                        // For example, if hasConsent is false and the engine is not Outbrain, the
                        // noConsentFallback is shown, or advItem when no fallback exists.
                        val shownItem = if (hasConsent || keepsOutbrain) item.advItem else item.advItem.noConsentFallback ?: item.advItem
                        val bundle = TGComAdvDataBundle(
                            item.id,
                            item.url,
                            item.advType,
                            item.initIndex,
                            shownItem.adUnitOf(),
                            shownItem.engineParams?.get("gptId"),
                            shownItem.engineParams?.get("outbrainWidgetId") ?: shownItem.engineParams?.get("widgetId"),
                            item.outBrainInstallationKey,
                            item.cycleIndex
                        )
                        // the same ad is already being shown
                        if (bundle == lastBundle) return@collect
                        // The old visibility collector is cancelled first, so hiding the previous
                        // wrapper cannot clear the value that is about to be set.
                        job?.cancel()
                        val wrapper = createAdvView(viewModel, context, viewFactoryArguments, factoryHelper, bundle, item)
                        // No wrapper is built for other ad types or for AdMob without an ad unit.
                        // lastBundle stays unchanged here, so the same bundle is tried again on a
                        // later emission.
                        if (wrapper == null) {
                            value = null
                            return@collect
                        }
                        // The previous wrapper is destroyed only after the new one is published,
                        // and on Main because destroy tears down views.
                        val previous = value
                        value = wrapper
                        lastBundle = bundle
                        withContext(Dispatchers.Main) {
                            previous?.destroy?.invoke()
                        }
                        // When visibility turns false the slot is hidden but not destroyed, and
                        // true shows it again. For Outbrain, leaving composition sets visibility
                        // false, so the slot stays empty until a new bundle arrives.
                        job = launch {
                            wrapper.visibilityFlow.collect { visible ->
                                value = if (visible) wrapper else null
                            }
                        }
                    }
                }
            }
            // Destroys the current wrapper when this composable leaves or the item changes. The
            // launched collectors end with the producer scope.
            awaitDispose { value?.destroy?.invoke() }
        }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            if (advComposableHolder.value != null) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(
                            (if (advComposableHolder.value?.type == AdvType.admob) {

                                282.dp

                            } else Dp.Unspecified)
                        )
                ) {
                    // An AdMob view is centred and at most 300.dp wide. Its aspect ratio is 1.2,
                    // so at 300.dp wide it is 250.dp high, and its corners are rounded at 24
                    // percent.
                    Box(
                        modifier = if (advComposableHolder.value?.type == AdvType.admob)
                            Modifier
                                .align(Alignment.Center)
                                .sizeIn(maxWidth = 300.dp)
                                .aspectRatio(1200f / 1000)
                                .clip(RoundedCornerShape(24))
                        else Modifier
                            .align(Alignment.Center)
                            .fillMaxSize()
                    ) {

                        // A wrapper with a null composable, such as AdMob when AdvProvider gave no
                        // view, leaves the sized box empty.
                        advComposableHolder.value?.composable?.invoke()
                    }
                }
            }
        }
    }

    // Builds the composable for an AdMob or Outbrain ad; other types get no view.
    private suspend fun createAdvView(
        viewModel: AdvViewModel,
        context: Context,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
        bundle: TGComAdvDataBundle,
        item: TGComAdvItem
    ): AdvComposableWrapper? = withContext(Dispatchers.Main) {
        val modifier = Modifier.fillMaxSize()
        val type = bundle.type
        if (type == AdvType.admob && bundle.adUnitId != null) {
            val visibility = MutableStateFlow(true)
            // If AdvProvider.getInstance() is null, a wrapper with a null composable is still
            // returned. The visibility flow is handed to createAdView so that the provider can
            // hide the slot.
            val adView = AdvProvider.getInstance()
                ?.createAdView(context, false, bundle.adUnitId, null, visibility)
            return@withContext AdvComposableWrapper(
                composable = adView?.let { view ->
                    {
                        AndroidView(factory = { view }, modifier = modifier)
                    }
                },
                visibilityFlow = visibility,
                destroy = { adView?.destroy() },
                type = type
            )
        }
        if (type == AdvType.outbrain) {
            val visibility = MutableStateFlow(true)
            // The key is built from the bundle's string form, so each distinct bundle keeps its
            // own stored height.
            val heightKey = "ADV_HEIGHT_$bundle"
            return@withContext AdvComposableWrapper(
                composable = {
                    val additionalInfoHelper = viewFactoryArguments.host.localInfoHelper
                    val density = LocalDensity.current
                    val scope = rememberCoroutineScope()
                    val height by remember(heightKey) {
                        // The starting height comes from a synchronous lookup. It falls back to
                        // 10.dp when no ElementHeight or no height is stored. Pixel heights are
                        // converted with the current density, so 300 px at density 2 gives 150.dp.
                        val initial = (additionalInfoHelper.infoForSync(heightKey) as? ElementHeight)
                            ?.let { info -> info.height?.let { with(density) { it.toDp() } } ?: 10.dp }
                            ?: 10.dp
                        // Later height updates come from the helper's Rx stream and are held as a
                        // StateFlow in the composition scope, started eagerly so that no update is
                        // missed.
                        additionalInfoHelper.infoFor(heightKey).asFlow()
                            .filterIsInstance<ElementHeight>()
                            .map { info -> info.height?.let { with(density) { it.toDp() } } ?: 10.dp }
                            .stateIn(scope, SharingStarted.Eagerly, initial)
                    }.collectAsState()
                    val widget = remember(bundle) {
                        // Remembered per bundle, so a recomposition does not rebuild or reload the
                        // widget.
                        SFWebViewWidget(
                            context, bundle.pageUrl, bundle.outBrainWidgetId, bundle.index,
                            bundle.outBrainInstallationKey, null
                        )
                    }
                    DisposableEffect(widget) {
                        // Marks the wrapper invisible, which clears the slot in the producer, and
                        // tears the widget down. The Outbrain destroy callback is empty because
                        // teardown happens here.
                        onDispose {
                            visibility.value = false
                            widget.a.destroy()
                        }
                    }
                    AndroidView(factory = { widget }, modifier = modifier.height(height))
                },
                visibilityFlow = visibility,
                destroy = {},
                type = type
            )
        }
        // Any other ad type gets no wrapper.
        null
    }

    /**
     * Pairs an ad's composable with its visibility stream, its teardown and its type, which
     * DrawViewContent reads to size the slot.
     */
    data class AdvComposableWrapper(
        val composable: ((@Composable () -> Unit)?),
        val visibilityFlow: Flow<Boolean>,
        val destroy: (() -> Unit),
        val type: AdvType
    )

    override val priorityInt: Int = 1

    /**
     * Only TGComAdvItem models are accepted, and createViewModel passes them to
     * AdvViewModel.fromModel, whose result may be null.
     */
    override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments) = model is TGComAdvItem

    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): AdvViewModel? {
        return AdvViewModel.fromModel(model)
    }
}
