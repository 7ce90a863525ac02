/*
 * Adapts the two known section models into anonymous SectionViewModel objects and returns null for
 * any other SectionInterface. A Section-backed view model copies the section's collections into
 * its own mutable list when it is built, and passes every update on to the section as well. A
 * PlaceholderSection-backed one starts empty, exposes the resolver type and parameters, and keeps
 * its collections only locally. Both return their internal list from collections, so callers see
 * later updates.
 */
package it.mediaset.rtiuikitcore.viewmodel.utils

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.section.PlaceholderSection
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel

internal fun SectionInterface.toViewModel(): SectionViewModel? {
	val section = this
	return when (section) {
		is Section -> {
			object : SectionViewModel {
				/**
				 * Snapshot taken once at creation; it can differ from section.collections until
				 * updateCollections resyncs the two.
				 */
				private val _collections: MutableList<ICollection> = section.collections.toMutableList()

				/**
				 * Goes through this object's title, which reads section.title; untitled sections
				 * all get the empty key.
				 */
				override val reusableID: String get() = title.orEmpty()

				override val serviceId: String? get() = null

				override val sectionInterface: SectionInterface get() = section

				override val resolverParams: List<KeyValue>? get() = null

				override val resolverType: String? get() = null

				override val id: String? get() = section.id

				override val title: String? get() = section.title

				override val images: List<IImage>? get() = section.images

				override val attributes: SectionAttributes? get() = section.attributes

				override val link: Link? get() = section.link

				override val ctas: List<VisualLink>? get() = section.ctas

				override val collections: List<ICollection> get() = _collections

				override fun updateCollections(collections: List<ICollection>) {
					_collections.clear()
					_collections.addAll(collections)
					// Keeps the model in step with the view model's list.
					section.updateCollections(collections = collections)
				}

				override fun restoreInitialCollections() {
					section.restoreInitialCollections()
					// Restores the model first, then copies its collections with toList and pushes
					// them through updateCollections, which refreshes the local list and sends
					// them back to the section.
					updateCollections(section.collections.toList())
				}
			}
		}

		is PlaceholderSection -> {
			object : SectionViewModel {
				private val _collections: MutableList<ICollection> = mutableListOf()

				override val reusableID: String get() = section.title.orEmpty()

				override val serviceId: String? get() = null

				override val sectionInterface: SectionInterface get() = section

				override val resolverParams: List<KeyValue>? get() = section.resolverParams

				override val resolverType: String? get() = section.resolverType

				override val id: String? get() = section.id

				override val title: String? get() = section.title

				override val images: List<IImage>? get() = section.images

				override val attributes: SectionAttributes? get() = section.attributes

				override val link: Link? get() = section.link

				override val ctas: List<VisualLink>? get() = section.ctas

				override val collections: List<ICollection> get() = _collections

				override fun updateCollections(collections: List<ICollection>) {
					_collections.clear()
					_collections.addAll(collections)
				}

				/**
				 * A placeholder has no initial content, so restoring just empties the local list.
				 */
				override fun restoreInitialCollections() {
					_collections.clear()
				}
			}
		}

		else -> {
			null
		}
	}
}
