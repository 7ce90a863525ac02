/*
 * Wraps an AreaContainer model in an anonymous AreaContainerViewModel. Its properties read through
 * to the model on every access, so later changes to the container show up in the view model. Any
 * other AreaContainerInterface implementation yields null.
 */
package it.mediaset.rtiuikitcore.viewmodel.utils

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel

internal fun AreaContainerInterface.toViewModel(): AreaContainerViewModel? {
	val areaContainer = this
	return when (areaContainer) {
		is AreaContainer -> {
			object : AreaContainerViewModel {
				/**
				 * An absent id gives an empty reuse key, while serviceId keeps the null.
				 */
				override val reusableID: String get() = areaContainer.id.orEmpty()

				override val serviceId: String? get() = areaContainer.id

				override val areaContainerInterface: AreaContainerInterface get() = areaContainer

				override val attributes: AreaContainerAttributes? get() = areaContainer.attributes

				override val areas: List<Area>? get() = areaContainer.areas

				/**
				 * Flattens every area's sections in area order; null areas give null, not an empty
				 * list.
				 */
				override val sections: List<SectionInterface>? get() = areaContainer.areas?.flatMap { it.sections }

				override val link: Link? get() = null
			}
		}

		else -> {
			null
		}
	}
}
