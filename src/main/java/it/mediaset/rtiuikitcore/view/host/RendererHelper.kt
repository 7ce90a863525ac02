/*
 * Collects the view factory arguments registered during rendering, one per section, collection or
 * item model. Each read of the snapshot property returns them as copied lists sorted by their
 * place in the page. Item order is resolved through the collection and section arguments they
 * belong to, so it depends on all three maps being filled.
 */
package it.mediaset.rtiuikitcore.view.host

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments

class RendererHelper
{
    // Keyed by the model object, so a second argument for an equal key replaces the value but
    // keeps the first insertion slot.
    private val itemArgMap = LinkedHashMap<IItem, ItemViewFactoryArguments>()
    private val collectionArgsMap = LinkedHashMap<ICollection, CollectionViewFactoryArguments>()
    private val sectionArgsMap = LinkedHashMap<SectionInterface, SectionViewFactoryArguments>()
    // Free-form extra values; not part of the snapshot and not emptied by clear.
    val extraArgs: MutableMap<String, Any> = LinkedHashMap()

    // Rebuilt and re-sorted on every access; this getter never yields null despite the nullable
    // type.
    val renderingFactoryHierarchySnapshotBundle : RenderFactoryHierarchySnapshotBundle?
        get() = copySortArgs()
            .let { (items, collections, sections) ->
                RenderFactoryHierarchySnapshotBundle(
                    sectionViewFactoryArguments = sections,
                    collectionViewFactoryArguments = collections,
                    itemViewFactoryArguments = items
                )
            }

    fun addItemArg( arg: ItemViewFactoryArguments )
    {
        itemArgMap[ arg.item ] = arg
    }

    fun addCollectionArg( arg: CollectionViewFactoryArguments )
    {
        collectionArgsMap[ arg.collection ] = arg
    }

    fun addSectionArg( arg: SectionViewFactoryArguments )
    {
        sectionArgsMap[ arg.section ] = arg
    }

    fun clear()
    {
        itemArgMap.clear()
        collectionArgsMap.clear()
        sectionArgsMap.clear()
    }

    /*
    * Copies the registered arguments, each list sorted by its position in the page hierarchy
    * */
    private fun copySortArgs() : Triple<
            List<ItemViewFactoryArguments>,
            List<CollectionViewFactoryArguments>,
            List<SectionViewFactoryArguments>
    > {
        // Values are copied so the returned lists stay independent of later map changes; the
        // unsorted copies also serve as lookup tables for the sort keys.
        val itemArgs = itemArgMap.values.toList()
        val collectionArgs = collectionArgsMap.values.toList()
        val sectionArgs = sectionArgsMap.values.toList()
        val mutableItemArgs = itemArgs.toMutableList()
        val mutableCollectionArgs = collectionArgs.toMutableList()
        val mutableSectionArgs = sectionArgs.toMutableList()
        // Items sort by the owning section's page index, then their collection's section index,
        // then their own collection index; a missing collection or section argument gives
        // Int.MAX_VALUE, putting the item after every matched one. Example: keys (1,0,3) and
        // (0,2,5) put the second item first. sortWith is stable, so full ties keep insertion
        // order.
        mutableItemArgs.sortWith(
            compareBy(
                { itemPageIndexKey(collectionArgs, sectionArgs, it) },
                { itemSectionIndexKey( collectionArgs, it ) },
                { itemCollectionIndexKey(it) }
            )
        )
        // Collections sort by their section's page index, with unmatched sections last, then by
        // their own section index.
        mutableCollectionArgs.sortWith(
            compareBy(
                { collectionPageIndexKey(sectionArgs, it) },
                { collectionSectionIndexKey(it) }
            )
        )
        mutableSectionArgs.sortWith(
            compareBy { it.pageIndex }
        )
        return Triple(
            mutableItemArgs,
            mutableCollectionArgs,
            mutableSectionArgs
        )
    }

    /*
    * Page index of the section that contains this item's collection
    * */
    private fun itemPageIndexKey(
        collectionArgs: List<CollectionViewFactoryArguments>,
        sectionArgs: List<SectionViewFactoryArguments>,
         arguments: ItemViewFactoryArguments
    ) = collectionArgs
        .find { it.collection == arguments.collectionViewModel.collection }
        .let { collectionArg ->
            sectionArgs
                .find { it.section == collectionArg?.sectionViewModel?.sectionInterface }
                .let { it?.pageIndex ?: Int.MAX_VALUE }
        }

    // Each key lookup scans the argument lists linearly and runs again on every comparison.
    private fun itemSectionIndexKey(
        collectionArgs: List<CollectionViewFactoryArguments>,
         arguments: ItemViewFactoryArguments
    ) = collectionArgs
        .find { it.collection == arguments.collectionViewModel.collection }
        .let { it?.sectionIndex ?: Int.MAX_VALUE }

    private fun itemCollectionIndexKey(
         arguments: ItemViewFactoryArguments
    ) = arguments.collectionIndex

    private fun collectionPageIndexKey(
        sectionArgs: List<SectionViewFactoryArguments>,
         arguments: CollectionViewFactoryArguments
    ) = sectionArgs
        .find { it.section == arguments.sectionViewModel.sectionInterface }
        .let { it?.pageIndex ?: Int.MAX_VALUE }

    private fun collectionSectionIndexKey(
         arguments: CollectionViewFactoryArguments
    ) = arguments.sectionIndex
}
