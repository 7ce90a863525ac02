/*
 * Renders a section whose variant is VIDEO_HIGHLIGHT as an optional header followed by either its
 * single collection or a row of collection tags above the selected collection. Two render paths
 * produce the same layout: DrawViewContent draws it as one composable, and
 * getFlattenComposableContentListFlow returns it as a flow of separate composable entries. The
 * selected collection is kept in the host's localInfoHelper under a key built from the section
 * view model. The stored value is a key built from the collection. Tag clicks write that value,
 * and a flow maps it back to a tag index, which drives both the tag highlight and which collection
 * is drawn.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.utils.hexColor
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.factory.composable.CSectionChild
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.isDarkColor
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.utils.contentToString
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitnews.VideoHighlightSelectedCollection
import it.mediaset.rtiuikitnews.view.compose.util.BrandReferenceLogoType
import it.mediaset.rtiuikitnews.view.compose.util.getLogoUrl
import it.mediaset.rtiuikitnews.view.util.BrandReference
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor
import it.mediaset.rtiuikitnews.view.util.toForcedBrandReference
import it.mediaset.rtiuikitnews.view.wigets.CNewsSectionHeader
import it.mediaset.rtiuikitnews.view.wigets.CTgcomSectionCollectionTags
import it.mediaset.rtiuikitnews.view.wigets.CollectionTagInfo
import it.mediaset.rtiuikitnews.view.wigets.toCollectionTagInfo
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlow

/**
 * Section factory that only builds children through video highlight collection factories and keeps
 * its tab selection outside the composition, in the page host.
 */
internal class VideoHighLightNewsSectionViewModelFactory :
    ComposableSectionViewModelFactory<SectionViewModel>() {

    /**
     * Key builders shared by the store side (setSelectedCollectionId) and the read side (the index
     * flow and the sync lookup), so both must use the same functions.
     */
    companion object {
        private const val PREFIX_ID = "VideoHighlightNewsSectionView"
        private const val PREFIX_ID_COLLECTION = "${PREFIX_ID}_CollectionId"
        /**
         * Section-level key under which the selection is stored: the prefix followed by the view
         * model's contentToString.
         */
        fun getAdditionalInfoHostId(viewModel: SectionViewModel): String =
            "$PREFIX_ID${viewModel.contentToString()}"

        /**
         * Collection key stored as the selected value: the collection prefix, then the listing's
         * contentToString, an underscore and its title (empty if null). If fromModel returns null,
         * the key is the collection prefix alone, so such collections all get the same key.
         */
        fun getCollectionInfoHostId(collection: ICollection): String =
            "$PREFIX_ID_COLLECTION${ListingCollectionViewModel.fromModel(collection)?.let { "${it.contentToString()}_" + (it.title ?: "") } ?: ""}"
    }

    /**
     * Child collections of this section can only be built by
     * VideoHighlightCollectionViewModelFactory instances; every other factory in the pool is
     * dropped.
     */
    override fun filterCollectionViewModelFactories(
        factories: List<CollectionViewModelFactory<*>>,
    ): List<CollectionViewModelFactory<*>> {
        return factories.filter { factory ->
            factory is VideoHighlightCollectionViewModelFactory
        }
    }

    /**
     * A section is recognized only when its variant is VIDEO_HIGHLIGHT; null attributes give a
     * null variant and so false.
     */
    override fun isSectionRecognized(
        section: SectionInterface,
        arguments: SectionViewModelFactoryArguments,
    ): Boolean =
        section.attributes?.variant == SectionVariant.VIDEO_HIGHLIGHT

    /**
     * Uses the generic conversion; a null result means no view model is produced for this section.
     */
    override fun createViewModel(
        model: SectionInterface,
        factoryArguments: SectionViewModelFactoryArguments,
    ): SectionViewModel? =
        model.toViewModel()

    /**
     * Draws the header, then either the single collection or the tag row plus the selected
     * collection, inside one full-width column painted with the section background.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SectionViewModel,
        viewFactoryArguments: SectionViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // The color schema feeds only the header's dark-background check and the header itself.
        val colorSchema by factoryHelper.rememberColorSchema()

        // Background color derived from the section attributes; it paints the column and the
        // header.
        val backGroundColor by remember {
            derivedStateOf {
                viewModel.attributes.getBackgroundColor()
            }
        }

        // ARGB int form, used only as the fallback for the dark-background check when the schema
        // has no background color.
        val backgroundColorInt by remember {
            derivedStateOf {
                backGroundColor.toArgb()
            }
        }

        // A forced brand reference from the attributes wins; only when it is null is the raw
        // brandReference attribute mapped.
        val brandReference by remember {
            derivedStateOf {
                viewModel.attributes?.toForcedBrandReference()
                    ?: BrandReference.toBrandReference(viewModel.attributes?.brandReference)
            }
        }

        // Factories handed to each CSectionChild to build the child collection.
        val viewModelFactories =
            rememberCollectionViewModelFactories(factoryPool)

        // Remembered per view model, so the tags follow the view model currently passed in.
        val collectionTagInfoList = remember(viewModel) {
            // One tag per collection in the same order, so a tag's index equals its collection's
            // index in viewModel.collections.
            viewModel.collections.map { collection ->
                collection.toCollectionTagInfo()
            }
        }

        Column(
            modifier = modifier.background(backGroundColor).fillMaxWidth()
        ) {
            // The header is shown when there is something to display in it, unless the section is transparent
            if ((viewModel.title?.isNotEmpty() == true || brandReference != BrandReference.DEFAULT || viewModel.images?.isNotEmpty().safe()) &&
                viewModel.attributes?.variant != SectionVariant.TRANSPARENT) {
                // Null CTAs become an empty list, so the header always gets an array.
                val ctas by remember(viewModel) { derivedStateOf { viewModel.ctas ?: emptyList() } }

                // Header image is the first section image; with no images it falls back to the
                // brand's header logo.
                val headerImage by remember(viewModel, brandReference) {
                    derivedStateOf {
                        viewModel.images?.firstOrNull() ?: brandReference.getLogoUrl(BrandReferenceLogoType.HEADER)
                    }
                }

                // Prefers the schema's background color; without it the section background is
                // converted to hex before the brightness check.
                val isDarkBackground by remember(colorSchema, backgroundColorInt) {
                    derivedStateOf {
                        (colorSchema?.bgColor ?: backgroundColorInt.hexColor()).isDarkColor()
                    }
                }

                // Header CTA clicks are sent as navigation events carrying this section view model
                // and the clicked link.
                CNewsSectionHeader(
                    Modifier.padding(16.dp, 8.dp),
                    colorSchema,
                    backGroundColor,
                    brandReference,
                    viewModel.title ?: "",
                    headerImage,
                    ctas.toTypedArray(),
                    isDarkBackground
                ) { visualLink ->
                    factoryHelper.coreEventHandler(NavigationEvent(viewModel, visualLink.toLink()))
                }
            }

            // With zero or one collection no tags are shown: the first collection is drawn
            // directly, and with zero collections nothing follows the header.
            if (collectionTagInfoList.size <= 1) {
                val collection by remember(viewModel) {
                    derivedStateOf {
                        viewModel.collections.firstOrNull()
                    }
                }

                collection?.let { collection ->
                    CSectionChild(
                        Modifier,
                        viewModelFactories,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        0,
                        collection,
                    )
                }
            } else {
                // Stream of selected tag indices for this host, view model and tag list,
                // remembered so recompositions reuse it.
                val selectedIdFlow = rememberSelectedCollectionIndexFlow(
                    viewFactoryArguments.host, viewModel, collectionTagInfoList
                )

                val lazyListState = rememberLazyListState()
                // The sync lookup gives the initial index, so the first frame already shows any
                // stored selection before the flow emits.
                val selectedId by selectedIdFlow.collectAsState(
                    getSelectedCollectionIndex(viewFactoryArguments.host, viewModel, collectionTagInfoList)
                )

                val items = remember(viewModel) { viewModel.collections }

                // Scrolls the tag row to the selected tag each time the index changes; the range
                // check skips indices with no collection.
                LaunchedEffect(selectedId) {
                    if (selectedId in viewModel.collections.indices) {
                        lazyListState.animateScrollToItem(selectedId)
                    }
                }
                // A click only stores the clicked tag's collection key; the index flow then emits
                // and the selection and content update on recomposition.
                CTgcomSectionCollectionTags(
                    collectionTagList = collectionTagInfoList,
                    selectedIndex = selectedId,
                    state = lazyListState,
                    onCollectionClicked = { tagId ->
                        collectionTagInfoList.withIndex().firstOrNull { it.value.collectionId == tagId }
                            ?.value?.collection?.let { collectionItem ->
                                setSelectedCollectionId(
                                    viewFactoryArguments.host, viewModel, collectionItem
                                )
                            }
                    },
                )

                // Only the collection at the selected index is drawn; the others are skipped.
                items.forEachIndexed { index, collection ->
                    if (index == selectedId) {
                        CSectionChild(
                            Modifier,
                            viewModelFactories,
                            factoryHelper,
                            viewFactoryArguments,
                            viewModel,
                            index,
                            collection,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the same layout as DrawViewContent, but as a flow of separate composable entries.
     * Colors, brand reference, factories and tags are computed once here, not remembered in
     * composition.
     */
    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SectionViewModel,
        viewFactoryArguments: SectionViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ): Flow<List<@Composable () -> Unit>> {
        val backgroundColor = viewModel.attributes.getBackgroundColor()
        val backgroundColorInt = backgroundColor.toArgb()

        val brandReference = viewModel.attributes?.toForcedBrandReference()
            ?: BrandReference.toBrandReference(viewModel.attributes?.brandReference)

        val viewModelFactories = getCollectionViewModelFactories(factoryPool)
        val collectionTagInfoList = viewModel.collections.map { collection ->
            collection.toCollectionTagInfo()
        }

        // Header entry: one composable whose column is always emitted, even when the header
        // condition hides its content.
        val headerFlow = flowOf(listOf<@Composable () -> Unit>({
            val colorSchema by factoryHelper.rememberColorSchema()
            Column(
                modifier = modifier.background(backgroundColor).fillMaxWidth()
            ) {
                // The header is shown when there is something to display in it, unless the section is transparent
                if ((viewModel.title?.isNotEmpty() == true || brandReference != BrandReference.DEFAULT || viewModel.images?.isNotEmpty().safe()) &&
                    viewModel.attributes?.variant != SectionVariant.TRANSPARENT) {
                    val ctas by remember(viewModel) { derivedStateOf { viewModel.ctas ?: emptyList() } }

                    val headerImage by remember(viewModel, brandReference) {
                        derivedStateOf {
                            viewModel.images?.firstOrNull() ?: brandReference.getLogoUrl(BrandReferenceLogoType.HEADER)
                        }
                    }

                    val isDarkBackground by remember(colorSchema, backgroundColorInt) {
                        derivedStateOf {
                            (colorSchema?.bgColor ?: backgroundColorInt.hexColor()).isDarkColor()
                        }
                    }

                    CNewsSectionHeader(
                        Modifier.padding(16.dp, 8.dp),
                        colorSchema,
                        backgroundColor,
                        brandReference,
                        viewModel.title ?: "",
                        headerImage,
                        ctas.toTypedArray(),
                        isDarkBackground
                    ) { visualLink ->
                        factoryHelper.coreEventHandler(NavigationEvent(viewModel, visualLink.toLink()))
                    }
                }
            }
        }))

        // Single-collection case: one entry drawing the first collection, or an empty column when
        // there are none.
        val subContentFlow = if (collectionTagInfoList.size <= 1) {
            flowOf(listOf<@Composable () -> Unit>({
                Column(
                    modifier = Modifier.background(backgroundColor).fillMaxWidth()
                ) {
                    val collection by remember(viewModel) {
                        derivedStateOf {
                            viewModel.collections.firstOrNull()
                        }
                    }
                    collection?.let { collection ->
                        CSectionChild(
                            Modifier,
                            viewModelFactories,
                            factoryHelper,
                            viewFactoryArguments,
                            viewModel,
                            0,
                            collection,
                        )
                    }
                }
            }))
        } else {
            // One flow instance serves both entries below; each entry collects it on its own.
            val selectedIdFlow = getSelectedCollectionIndexFlow(
                viewFactoryArguments.host, viewModel, collectionTagInfoList
            )

            // The tag row and the selected collection are two separate entries, so the list holds
            // three entries in all when there are two or more collections.
            flowOf(buildList<@Composable () -> Unit> {
                add {
                    Column(
                        modifier = Modifier.background(backgroundColor).fillMaxWidth()
                    ) {
                        // Scroll state lives inside this entry, so it is created again whenever
                        // the entry re-enters composition.
                        val lazyListState = rememberLazyListState()
                        val selectedId by selectedIdFlow.collectAsState(
                            getSelectedCollectionIndex(viewFactoryArguments.host, viewModel, collectionTagInfoList)
                        )
                        LaunchedEffect(selectedId) {
                            if (selectedId in viewModel.collections.indices) {
                                lazyListState.animateScrollToItem(selectedId)
                            }
                        }
                        CTgcomSectionCollectionTags(
                            collectionTagList = collectionTagInfoList,
                            selectedIndex = selectedId,
                            state = lazyListState,
                            onCollectionClicked = { tagId ->
                                collectionTagInfoList.withIndex().firstOrNull { it.value.collectionId == tagId }
                                    ?.value?.collection?.let { collectionItem ->
                                        setSelectedCollectionId(
                                            viewFactoryArguments.host, viewModel, collectionItem
                                        )
                                    }
                            },
                        )
                    }
                }
                // Content entry: it reads the selection itself and draws only the collection at
                // that index.
                add {
                    Column(
                        modifier = Modifier.background(backgroundColor).fillMaxWidth()
                    ) {
                        val selectedIndex by selectedIdFlow.collectAsState(
                            getSelectedCollectionIndex(viewFactoryArguments.host, viewModel, collectionTagInfoList)
                        )
                        val items = remember(viewModel) { viewModel.collections }
                        // If the selected index matches no collection, nothing is drawn in this
                        // entry.
                        items.withIndex().firstOrNull { it.index == selectedIndex }?.let { (index, collection) ->
                            if (index == selectedIndex) {
                                CSectionChild(
                                    Modifier,
                                    viewModelFactories,
                                    factoryHelper,
                                    viewFactoryArguments,
                                    viewModel,
                                    index,
                                    collection,
                                )
                            }
                        }
                    }
                }
            })
        }

        // Both inputs are flowOf with a single emission, so the combined flow emits once: the
        // header entry first, then the sub-content entries (for example 1 + 2 = 3 entries with
        // several collections).
        return combine(listOf(headerFlow, subContentFlow)) { contents ->
            contents.flatMap { it }
        }
    }

    /**
     * Stores the selection under the section key, with the clicked collection's key as the value;
     * readers match that value against keys rebuilt from the tag list.
     */
    private fun setSelectedCollectionId(
        host: PageHost,
        viewModel: SectionViewModel,
        collection: ICollection,
    ) {
        host.localInfoHelper.submitInfo(
            getAdditionalInfoHostId(viewModel),
            VideoHighlightSelectedCollection(getCollectionInfoHostId(collection))
        )
    }

    /**
     * Converts the host's observable for the section key into a flow, keeps only
     * VideoHighlightSelectedCollection values and maps each stored key to its tag index. A key
     * that matches no tag gives -1 and is dropped. Repeated indices are suppressed, so an
     * unchanged selection causes no new emission.
     */
    private fun getSelectedCollectionIndexFlow(
        host: PageHost,
        viewModel: SectionViewModel,
        tagList: List<CollectionTagInfo>,
    ): Flow<Int> =
        host.localInfoHelper.infoFor(getAdditionalInfoHostId(viewModel))
            .asFlow()
            .filterIsInstance<VideoHighlightSelectedCollection>()
            .mapNotNull { selected ->
                tagList.indexOfFirst {
                    getCollectionInfoHostId(it.collection) == selected.collectionId
                }.takeIf { it >= 0 }
            }
            .distinctUntilChanged()

    /**
     * Composable wrapper so the index flow is not rebuilt on every recomposition.
     */
    @Composable
    fun rememberSelectedCollectionIndexFlow(
        host: PageHost,
        viewModel: SectionViewModel,
        tagList: List<CollectionTagInfo>,
    ): Flow<Int> {
        // Remembered per host, view model and tag list, so the flow follows the ones passed in.
        return remember(host, viewModel, tagList) {
            getSelectedCollectionIndexFlow(
                host, viewModel, tagList
            )
        }
    }

    /**
     * Initial selected index: the position of the stored (or default) collection key in the tag
     * list. No match gives -1, which is raised to 0, so a stale stored key selects the first tag.
     */
    private fun getSelectedCollectionIndex(
        host: PageHost,
        viewModel: SectionViewModel,
        tagList: List<CollectionTagInfo>,
    ): Int {
        return tagList.indexOfFirst {
            getSelectedCollectionId(host, viewModel) == getCollectionInfoHostId(
                it.collection
            )
        }.coerceAtLeast(0)
    }

    /**
     * Reads the stored selection synchronously. If nothing is stored, or the value is another
     * type, it falls back to the first collection's key, and to null when the section has no
     * collections.
     */
    private fun getSelectedCollectionId(
        host: PageHost,
        viewModel: SectionViewModel,
    ): String? {
        return host.localInfoHelper.infoForSync(
            getAdditionalInfoHostId(viewModel)
        )?.let { (it as? VideoHighlightSelectedCollection)?.collectionId }
            ?: viewModel.collections.map { getCollectionInfoHostId(it) }.firstOrNull()
    }

}
