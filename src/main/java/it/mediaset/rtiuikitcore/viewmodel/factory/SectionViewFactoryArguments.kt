package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.getSectionPageIndex
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel

/**  Container for data needed to create a [DrawFactory]'s view.*/
data class SectionViewFactoryArguments(
    val page: IPage,
    val pageIndex: Int,
    val areaContainerViewModel: AreaContainerViewModel,
    val section: SectionInterface,
    override val host: PageHost
) : ViewFactoryArguments() {

    /**
     * @return A [SectionViewModelFactoryArguments] instance starting by this one
     */
    fun toViewModelArgs(): SectionViewModelFactoryArguments {
        // Only page and area container view model carry over; pageIndex, section and host are not
        // part of the view-model arguments.
        return SectionViewModelFactoryArguments(
            page = page,
            areaContainerViewModel = areaContainerViewModel
        )
    }

    companion object {
        /**
         * @return A [SectionViewFactoryArguments] instance starting from a [AreaContainerViewFactoryArguments] instance
         * @param areaContainerViewArgs The [AreaContainerViewFactoryArguments] instance to use
         * @param areaContainerViewModel The [AreaContainerViewModel] instance linked to the [SectionInterface]
         * @param section The [SectionInterface] to transform
         */
        fun createFromAreaContainerArgs(
            areaContainerViewArgs: AreaContainerViewFactoryArguments,
            areaContainerViewModel: AreaContainerViewModel,
            section: SectionInterface
        ): SectionViewFactoryArguments {
            // The host is passed positionally as the last argument, so it must stay the final
            // constructor parameter.
            return SectionViewFactoryArguments(
                page = areaContainerViewArgs.page,
                pageIndex = areaContainerViewArgs.page.getSectionPageIndex(section).orZero(),
                areaContainerViewModel = areaContainerViewModel,
                section = section,
                areaContainerViewArgs.host
            )
        }

    }
}
