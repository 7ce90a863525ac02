/*
 * Decides which sections get a news-style look, turns each one into a view model, and draws a
 * branded header above the section's collections. Any section is accepted unless its variant is
 * video highlight or scoreboard. Rendering has two paths. DrawViewContent composes the header and
 * every collection inside one Column. getFlattenComposableContentListFlow instead returns a flow
 * of separate composable lambdas, so a host list can lay out the section's parts as its own items.
 * Both paths pick the brand reference the same way and apply the same header rule.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.utils.hexColor
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.factory.composable.CSectionChild
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.isDarkColor
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getFlattenComposableContentListFlow
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitnews.view.compose.util.BrandReferenceLogoType
import it.mediaset.rtiuikitnews.view.compose.util.getLogoUrl
import it.mediaset.rtiuikitnews.view.util.BrandReference
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor
import it.mediaset.rtiuikitnews.view.util.toForcedBrandReference
import it.mediaset.rtiuikitnews.view.wigets.CNewsSectionHeader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * priorityInt is fixed at -1 and isSectionRecognized accepts almost every variant.
 */
class GenericNewsSectionViewModelFactory: ComposableSectionViewModelFactory<SectionViewModel> () {

    /**
     * Only VIDEO_HIGHLIGHT and SCOREBOARD are refused. Null attributes or a null variant give a
     * null variant, which matches neither, so such sections are accepted.
     */
    override fun isSectionRecognized(section: SectionInterface, arguments: SectionViewModelFactoryArguments): Boolean{
        val variant = section.attributes?.variant
        return !(variant == SectionVariant.VIDEO_HIGHLIGHT ||
                variant == SectionVariant.SCOREBOARD)
    }


    override fun createViewModel(
        model: SectionInterface,
        factoryArguments: SectionViewModelFactoryArguments
    ): SectionViewModel? {
        // The result is nullable, so a section that toViewModel cannot convert yields no view
        // model.
        return model.toViewModel()
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SectionViewModel,
        viewFactoryArguments: SectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The state holder is obtained at the top of the composable, but it is only read through
        // the delegate inside the header branch.
        val colorSchemaStateHolder = factoryHelper.rememberColorSchema()
        val backgroundColor = viewModel.attributes.getBackgroundColor()
        val backgroundColorArgb = backgroundColor.toArgb()
        // A forced brand reference from the attributes wins. Only when that is null is the
        // attributes' brandReference mapped, and that value is itself null when attributes are
        // null.
        val brandReference = viewModel.attributes?.toForcedBrandReference() ?: BrandReference.toBrandReference(viewModel.attributes?.brandReference)
        val listOfFactories = rememberCollectionViewModelFactories(factoryPool)

        Column(
            modifier = modifier
                .background(backgroundColor, RectangleShape)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val title = viewModel.title
            val hasTitle = title.isNullOrEmpty().not()
            // The header is wanted if any one of three holds: a non-empty title, a brand other
            // than DEFAULT, or a non-empty images list. The nullable result of
            // images?.isNotEmpty() goes through safe() to become a Boolean. For example, a null
            // title with the DEFAULT brand and an empty images list gives false.
            val shouldSectionBeDrawn = hasTitle || brandReference != BrandReference.DEFAULT || viewModel.images?.isNotEmpty().safe()

            // only the header is skipped, the collections are drawn anyway
            if(shouldSectionBeDrawn && viewModel.attributes?.variant != SectionVariant.TRANSPARENT){
                val colorSchema by colorSchemaStateHolder
                // Keyed on viewModel, so the list is rebuilt only for a new view model. Null ctas
                // become an empty list, and toTypedArray then gives an empty array.
                val ctas by remember(viewModel) { derivedStateOf { viewModel.ctas ?: emptyList() } }
                val image by remember(viewModel, brandReference) {
                    // The section's first image takes priority. The brand's HEADER logo URL is
                    // used only when there is no image.
                    derivedStateOf { viewModel.images?.firstOrNull() ?: brandReference.getLogoUrl(BrandReferenceLogoType.HEADER) }
                }
                // The colour schema's bgColor is preferred. Otherwise the section background's
                // ARGB value is turned into a hex colour, and the darkness test on it drives the
                // header's reversed flag.
                val isDarkBackground by remember(colorSchema, backgroundColorArgb) {
                    derivedStateOf { (colorSchema?.bgColor ?: backgroundColorArgb.hexColor()).isDarkColor() }
                }

                // A tap on a call to action is forwarded to coreEventHandler as a NavigationEvent
                // built from this section and the link.
                CNewsSectionHeader(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    schema = colorSchema,
                    backgroundColor = backgroundColor,
                    brandReference = brandReference,
                    title = viewModel.title.orEmpty(),
                    logo = image,
                    ctas = ctas.toTypedArray(),
                    reversed = isDarkBackground
                ){ visualLink ->
                    factoryHelper.coreEventHandler(NavigationEvent(viewModel, visualLink.toLink()))
                }
            }

            // The collections sit outside the header condition and keep their position index, so a
            // TRANSPARENT section still shows its content.
            Column(Modifier.fillMaxWidth()) {
                viewModel.collections.forEachIndexed {
                        index, collection ->
                    CSectionChild(Modifier,listOfFactories,factoryHelper,viewFactoryArguments,viewModel,index, collection =  collection)
                }
            }

        }
    }


    /**
     * In this way we can unpack single section into collections
     * que deberia pasar cuando en la section tengo 2 colecciones del mismo tipo?
     */
    override suspend fun getFlattenComposableContentListFlow(factoryPool: List<ViewModelFactory<*, *, *>>,
                                                             modifier: Modifier,
                                                             viewModel: SectionViewModel,
                                                             viewFactoryArguments: SectionViewFactoryArguments,
                                                             factoryHelper: FactoryHelper): Flow<List<@Composable () -> Unit>> {
        val backgroundColor = viewModel.attributes.getBackgroundColor()
        val backgroundColorArgb = backgroundColor.toArgb()
        val brandReference = viewModel.attributes?.toForcedBrandReference() ?: BrandReference.toBrandReference(viewModel.attributes?.brandReference)

        // This path is suspend rather than composable, so it uses the non-remembered factory
        // lookup.
        val listOfFactories = getCollectionViewModelFactories(factoryPool)
        val flows = mutableListOf<Flow<List<@Composable () -> Unit>>>()
        // Starts as null and holds the latest view provider that the first lambda publishes from
        // composition.
        val viewProviderStateFlow = MutableStateFlow<ViewProvider?>(null)

        // publishes the view provider remembered in composition to the collection flows
        val viewProviderFlow: Flow<List<@Composable () -> Unit>> = flowOf(
            listOf<@Composable () -> Unit>({
                val viewProvider = factoryHelper.rememberViewProvider()
                // Keyed on viewProvider, so a new value is emitted whenever composition hands back
                // a different provider.
                LaunchedEffect(viewProvider) {
                    viewProviderStateFlow.emit(viewProvider)
                }
            })
        )
        // The order of adds fixes the order of the final list: the provider lambda first, then the
        // header, then the collections by index.
        flows.add(viewProviderFlow)

        // header
        val title = viewModel.title
        // Same rule as DrawViewContent: title, non-DEFAULT brand, or a non-empty image list.
        val shouldHeaderBeDrawn = !title.isNullOrEmpty() || brandReference != BrandReference.DEFAULT || viewModel.images?.isNotEmpty().safe()
        val headerFlow : Flow<List<@Composable () -> Unit>> =
            if (shouldHeaderBeDrawn && viewModel.attributes?.variant != SectionVariant.TRANSPARENT) {
                flowOf(
                    listOf<@Composable () -> Unit>({
                        val colorSchema by factoryHelper.rememberColorSchema()
                        val ctas by remember(viewModel) { derivedStateOf { viewModel.ctas ?: emptyList() } }
                        val image by remember(viewModel, brandReference) {
                            derivedStateOf { viewModel.images?.firstOrNull() ?: brandReference.getLogoUrl(BrandReferenceLogoType.HEADER) }
                        }
                        val isDarkBackground by remember(colorSchema, backgroundColorArgb) {
                            derivedStateOf { (colorSchema?.bgColor ?: backgroundColorArgb.hexColor()).isDarkColor() }
                        }

                        // No enclosing Column paints the background on this path, so the header
                        // applies it to itself.
                        CNewsSectionHeader(
                            modifier = Modifier
                                .background(backgroundColor, RectangleShape)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            schema = colorSchema,
                            backgroundColor = backgroundColor,
                            brandReference = brandReference,
                            title = viewModel.title ?: "",
                            logo = image,
                            ctas = ctas.toTypedArray(),
                            reversed = isDarkBackground
                        ){ visualLink ->
                            factoryHelper.coreEventHandler(NavigationEvent(viewModel, visualLink.toLink()))
                        }
                    })
                )
            } else {
                // An empty list is still added, so combine emits and the header slot adds nothing
                // after flattening.
                flowOf(emptyList())
            }
        flows.add(headerFlow)

        // collections composable
        viewModel.collections.forEachIndexed { index, collectionModel ->
            val sectionFlow = listOfFactories.getFlattenComposableContentListFlow(
                factoryHelper,
                Modifier.background(backgroundColor, RectangleShape),
                collectionModel,
                CollectionViewModelFactoryArguments.createFromSectionArgs(
                    viewFactoryArguments,
                    viewModel
                ),
                { _ ->
                    CollectionViewFactoryArguments.createFromSectionArgs(
                        viewFactoryArguments,
                        viewModel,
                        index,
                        collectionModel
                    )
                },
            )
            // Each collection is wrapped with the section background. Its view arguments capture
            // this loop's index and collectionModel.
            flows.add(sectionFlow)
        }

        // combine emits only after every flow has produced a value, then concatenates the lists in
        // the order they were added. For example, the provider lambda (1), a header (1) and
        // collections that yield 3 and 2 lambdas give 7 entries. The list of flows is never empty,
        // because the provider and header flows are always added.
        val combinedFlow = combine(flows) { flowListArray ->
            flowListArray.toList().flatten()
        }
        return combinedFlow
    }

    override val priorityInt: Int get() {
        // Fixed at -1 and never changes with the section.
        return -1
    }

}
