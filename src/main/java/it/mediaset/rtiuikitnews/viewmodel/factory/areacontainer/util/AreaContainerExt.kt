package it.mediaset.rtiuikitnews.viewmodel.factory.areacontainer.util

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isModelRecognized

/**
 * Queries the sections of all areas of the area container;
 * if at least one section is recognized by the factory pool,
 * then it means that the Composable view can be drawn for this model.
 */
fun AreaContainerInterface.canBeRendered(
    arguments: SectionViewModelFactoryArguments,
    factoryPool: List<ViewModelFactory<*,*,*>>
): Boolean {
    // Only AreaContainer exposes areas, so any other implementation is never renderable. Null
    // areas also yields false, and so does a container with no sections.
    if (this !is AreaContainer) return false
    return this.areas
        ?.flatMap { it.sections }
        ?.any { factoryPool.isModelRecognized(it, arguments) }
        ?: false
}

/**
 * Returns the recognized sections of all areas flattened in area order, keeping duplicates. It is
 * empty for other implementations or null areas.
 */
fun AreaContainerInterface.filterSupportedSections(
    arguments: SectionViewModelFactoryArguments,
    factoryPool: List<ViewModelFactory<*,*,*>>
): List<SectionInterface> {
    if (this !is AreaContainer) return listOf()
    return this.areas?.flatMap { it.sections }?.filter { factoryPool.isModelRecognized(it, arguments) } ?: listOf()
}
