/*
 * Builds origin bundles from view factory arguments and attaches them to navigation events before
 * they reach an event callback. The wrapper checks each event. Other events pass through
 * unchanged, while a navigation event is copied with the bundle matching the runtime type of the
 * arguments captured when the wrapper was made. The overloads all copy the host and, where their
 * argument type has them, the page and the area, section, collection and item context, so deeper
 * arguments give richer bundles. A new bundle is built for every navigation event, not once at
 * wrap time.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import android.os.Bundle

import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

// Wraps the callback so that navigation events carry the origin described by the factory arguments.
fun ((CoreEvent) -> Unit).enrichNavigationEventsWithOriginBundle(
    viewFactoryArguments: ViewFactoryArguments,
): (CoreEvent) -> Unit = { originalEvent ->
    val event = if (originalEvent is NavigationEvent) {
        // One origin mapping per factory argument type; other arguments (the simple ones, which
        // the factories turn into these) carry no origin.
        val originBundle = when (viewFactoryArguments) {
            is AreaContainerViewFactoryArguments -> {
                viewFactoryArguments.toNavigationEventOriginBundle()
            }
            is SectionViewFactoryArguments -> viewFactoryArguments.toNavigationEventOriginBundle()
            is CollectionViewFactoryArguments -> viewFactoryArguments.toNavigationEventOriginBundle()
            is ItemViewFactoryArguments -> {
                    viewFactoryArguments.toNavigationEventOriginBundle()
            }
            is GenericModelViewFactoryArguments -> {
                viewFactoryArguments.toNavigationEventOriginBundle()
            }
            else -> null
        }

        // Replaces any bundle the event already held; for an unmatched argument type this sets it
        // to null rather than keeping the previous one.
        originalEvent.copy(navigationEventOriginBundle = originBundle)
    } else {
        // Non-navigation events are forwarded as they are, with no bundle lookup.
        originalEvent
    }

    this.invoke(event)
}


/**
 * Reads area, section and collection from the parent view models held by the arguments, so the
 * bundle records the whole chain down to the item.
 */
fun ItemViewFactoryArguments.toNavigationEventOriginBundle(): NavigationEventOriginBundle {
    return ItemOriginBundle(
        host = this.host,
        page = this.page,
        area = this.areaContainerViewModel.areaContainerInterface,
        section = this.sectionViewModel.sectionInterface,
        collection = this.collectionViewModel.collection,
        item = this.item,
    )
}

/**
 * Same chain as toNavigationEventOriginBundle plus caller-supplied extras; the wrapper above never
 * picks this variant, so it is only reached by direct calls.
 */
fun ItemViewFactoryArguments.toNavigationEventOriginBundleWithExtra(extraArguments: Bundle): NavigationEventOriginBundle {
    return ItemOriginBundleWithExtras(
        host = this.host,
        page = this.page,
        area = this.areaContainerViewModel.areaContainerInterface,
        section = this.sectionViewModel.sectionInterface,
        collection = this.collectionViewModel.collection,
        item = this.item,
        extraArguments = extraArguments
    )
}

/**
 * Stops at collection level; the collection comes from the arguments directly, while area and
 * section come from their view models.
 */
fun CollectionViewFactoryArguments.toNavigationEventOriginBundle(): NavigationEventOriginBundle {
    return CollectionOriginBundle(
        host = this.host,
        page = this.page,
        area = this.areaContainerViewModel.areaContainerInterface,
        section = this.sectionViewModel.sectionInterface,
        collection = this.collection,
    )
}

fun SectionViewFactoryArguments.toNavigationEventOriginBundle(): NavigationEventOriginBundle {
    return SectionOriginBundle(
        host = this.host,
        page = this.page,
        area = this.areaContainerViewModel.areaContainerInterface,
        section = this.section,
    )
}

/**
 * Holds only the host, the page and the area container, with no section or deeper context.
 */
fun AreaContainerViewFactoryArguments.toNavigationEventOriginBundle(): NavigationEventOriginBundle {
    return AreaContainerOriginBundle(
        host = this.host,
        page = this.page,
        area = this.areaContainer
    )
}

/**
 * Carries just the host, so receivers get no page for generic models.
 */
fun GenericModelViewFactoryArguments.toNavigationEventOriginBundle(): NavigationEventOriginBundle {
    return GenericOriginBundle(
        host = this.host
    )
}
