/*
 * Builds area-container view models and renders them as one flat list of composables drawn from
 * the container's supported sections. getFlattenComposableContentListFlow turns the container's
 * arguments into section arguments, drops the sections that filterSupportedSections rejects, and
 * merges each remaining section's flow of composables into a single flow. DrawViewContent hands
 * the same inputs to DrawFlattenedContent. The factory recognizes every area container and reports
 * the smallest possible priority.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.areacontainer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableAreaContainerViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.DrawFlattenedContent
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getFlattenComposableContentListFlow as flattenComposableContentListFlow
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.areacontainer.util.filterSupportedSections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class NewsDefaultAreaContainerModelFactory : ComposableAreaContainerViewModelFactory<AreaContainerViewModel>() {
    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: AreaContainerViewModel,
        viewFactoryArguments: AreaContainerViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ): Flow<List<@Composable () -> Unit>> {
        // Built once and shared by every section, both for filtering and for building each
        // section's content flow.
        val sectionArguments = SectionViewModelFactoryArguments.createFromAreaContainerArgs(
            areaContainerViewArgs = viewFactoryArguments,
            areaContainerViewModel = viewModel,
        )
        val sections = viewModel.areaContainerInterface
        // The order of the resulting array sets the order of the flattened output, because combine
        // keeps its flows in the order given.
        val flows = sections
            .filterSupportedSections(sectionArguments, factoryPool)
            .map { section ->
                factoryPool.flattenComposableContentListFlow(
                    factoryHelper,
                    modifier,
                    section,
                    sectionArguments,
                    { _ ->
                        SectionViewFactoryArguments.createFromAreaContainerArgs(
                            areaContainerViewArgs = viewFactoryArguments,
                            areaContainerViewModel = viewModel,
                            section = section,
                        )
                    },
                )
            }.toTypedArray()

        // Merge the per-section composable lists into a single flat list
        return combine(*flows) {
            // combine emits only after every section flow has emitted at least once, then re-emits
            // whenever any of them changes. For example, if one section emits [a, b] and the next
            // emits [c], the result is [a, b, c].
            it.toList().flatten()
        }
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: AreaContainerViewModel,
        viewFactoryArguments: AreaContainerViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        DrawFlattenedContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
    }

    override fun createViewModel(model: AreaContainerInterface, factoryArguments: AreaContainerViewModelFactoryArguments): AreaContainerViewModel? {
        // Returns whatever toViewModel yields, and the declared return type allows null.
        return model.toViewModel()
    }

    override fun isAreaContainerRecognized(
        areaContainer: AreaContainerInterface,
        arguments: AreaContainerViewModelFactoryArguments,
    ): Boolean {
        // Returns true for any input, so this factory accepts every area container regardless of
        // its arguments.
        return true
    }

    /**
     * Int.MIN_VALUE means no other factory can report a lower priorityInt.
     */
    override val priorityInt: Int get() {
        return Int.MIN_VALUE
    }
}
