/*
 * Builds text fingerprints of section and collection view models by joining titles, links, ids and
 * the string forms of attributes down to each item, with fixed markers and "|" separators.
 * ViewModel.contentToString picks the section or collection form by concrete type and returns null
 * for other kinds.
 */
package it.mediaset.rtiuikitcore.viewmodel.utils

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

private fun itemToString(item: IItem): CharSequence {
	val identifier = if (item is PlaceholderItem) {
		// Placeholder items also append resolver type and data source id; for example id "p1",
		// type "T" and source "S" give "p1TS".
		val dataSourceId = item.dataSource?.let { it.serviceId ?: it.id }.orEmpty()

		val resolverType = item.resolverType.orEmpty()

		val itemId = item.serviceId ?: item.id.orEmpty()

		"$itemId$resolverType$dataSourceId"
	} else {
		item.serviceId ?: item.id.orEmpty()
	}

	return "${identifier}_CardAttributes_${item.cardAttributes}"
}

private fun collectionToString(collection: ICollection): CharSequence {
	val items = collection.itemsConnection?.items?.joinToString(
		separator = "|",
		prefix = "_(",
		postfix = ")"
	) { itemToString(it) }.orEmpty()

	// A null itemsConnection or items list leaves no item segment, while an empty list still adds
	// "_()".
	return "${collection.id.orEmpty()}$items" + "_CollectionAttributes_${collection.attributes}"
}

internal fun SectionViewModel.contentToString(): String {
	val collectionsContentString = collections.joinToString(
		separator = "|",
		prefix = "_Collections[",
		postfix = "]"
	) {
		collectionToString(it)
	}

	return "_Section_${title.orEmpty()}_${link?.toString().orEmpty()}$collectionsContentString" + "_SectionAttributes_${attributes}"
}

internal fun CollectionViewModel.contentToString(): String {
	// Unlike collectionToString, a null items list is not replaced, so the text "null" enters the
	// string.
	val itemsContentString = items?.joinToString(
		separator = "|",
		prefix = "_(",
		postfix = ")"
	) { itemToString(it) }

	return "_Collection_${globalIndex}_${link?.toString().orEmpty()}$itemsContentString" + "_CollectionAttributes_$attributes"
}

internal fun ViewModel.contentToString(): String? {
	return when (this) {
		is SectionViewModel -> {
			contentToString()
		}

		is CollectionViewModel -> {
			contentToString()
		}

		else -> {
			null
		}
	}
}
