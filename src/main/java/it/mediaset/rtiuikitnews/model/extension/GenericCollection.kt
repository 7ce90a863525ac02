/*
 * Turns a GenericCollection into one of eight view-model shapes, each an anonymous object built by
 * its own extension function. Property initialisers run once, when the object is created, so most
 * fields hold the values the collection had at that moment. The listing variant's pageInfo is the
 * exception: it uses a getter and reads the collection again on each access. Every variant keeps a
 * reference to the source collection and exposes an empty reusableID when the collection has no
 * id. Only the listing variant carries mutable state, and the two team variants derive a filtered
 * team list from items.
 */
package it.mediaset.rtiuikitnews.model.extension

import android.graphics.Color
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.CollectionAttributes
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitcore.model.graphql.collection.ItemsConnection
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.HorizontalIndicatorCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.TeamGridCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.TeamReportCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.TeamSliderCollectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Breaking-news adapter. Items come through itemsConnection, so a collection without a connection
 * yields null items rather than an empty list.
 */
fun GenericCollection.toBreakingNewsCollectionViewModel() = object : BreakingNewsCollectionViewModel {
    // Starts null and is a var, so the code that receives the view model has to assign it.
    override var serviceId: String? = null
    override val collection: ICollection = this@toBreakingNewsCollectionViewModel
    // A null id becomes "", so reusableID is never null even when the collection has no id.
    override val reusableID: String = this@toBreakingNewsCollectionViewModel.id ?: ""
    override val title: String? = this@toBreakingNewsCollectionViewModel.title
    override val itemsConnection: ItemsConnection? = this@toBreakingNewsCollectionViewModel.itemsConnection
    override val globalIndex: Int = this@toBreakingNewsCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toBreakingNewsCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toBreakingNewsCollectionViewModel.attributes
    override val link: Link? = this@toBreakingNewsCollectionViewModel.link
}

/**
 * Exposes the same set of fields as the breaking-news adapter, built the same way from the
 * collection.
 */
fun GenericCollection.toBreakingNewsTableCollectionViewModel() = object : BreakingNewsTableCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toBreakingNewsTableCollectionViewModel
    override val reusableID: String = this@toBreakingNewsTableCollectionViewModel.id ?: ""
    override val title: String? = this@toBreakingNewsTableCollectionViewModel.title
    override val itemsConnection: ItemsConnection? = this@toBreakingNewsTableCollectionViewModel.itemsConnection
    override val globalIndex: Int = this@toBreakingNewsTableCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toBreakingNewsTableCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toBreakingNewsTableCollectionViewModel.attributes
    override val link: Link? = this@toBreakingNewsTableCollectionViewModel.link
}

/**
 * Exposes neither title nor itemsConnection. Only the derived items list is available here.
 */
fun GenericCollection.toHorizontalIndicatorCollectionViewModel() = object : HorizontalIndicatorCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toHorizontalIndicatorCollectionViewModel
    override val reusableID: String = this@toHorizontalIndicatorCollectionViewModel.id ?: ""
    override val globalIndex: Int = this@toHorizontalIndicatorCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toHorizontalIndicatorCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toHorizontalIndicatorCollectionViewModel.attributes
    override val link: Link? = this@toHorizontalIndicatorCollectionViewModel.link
}

/**
 * Listing adapter. Besides the common fields, it exposes paging info and a dark-background flag
 * that the view side can change after construction.
 */
fun GenericCollection.toListingCollectionViewModel() = object : ListingCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toListingCollectionViewModel
    override val reusableID: String = this@toListingCollectionViewModel.id ?: ""
    override val title: String? = this@toListingCollectionViewModel.title
    // Every null along the chain gives false. True requires attributes, flags and the SHOW_TITLE
    // entry all to be present.
    override val showTitle: Boolean = this@toListingCollectionViewModel.attributes?.flags?.contains(CollectionFlag.SHOW_TITLE) ?: false
    // Keeps only the first call to action. It is null when ctas is null or empty.
    override val cta: VisualLink? = this@toListingCollectionViewModel.ctas?.firstOrNull()
    // This is a getter rather than an initialiser, so each read goes back to the collection's
    // current itemsConnection instead of a value captured at construction.
    override val pageInfo: PageInfo?
        get() = this@toListingCollectionViewModel.itemsConnection?.pageInfo
    override val globalIndex: Int = this@toListingCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toListingCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toListingCollectionViewModel.attributes

    // State owned by this instance, starting as false, which means not dark.
    private val isDarkBackgroundColorStateFlow = MutableStateFlow(false)
    // Read-only view of the flow above, so observers cannot write to it. Changes go only through
    // setIsDarkBackgroundColor.
    private val darkBackgroundColorFlow = isDarkBackgroundColorStateFlow.asStateFlow()

    override fun isDarkBackgroundColorFlow(): StateFlow<Boolean> {
        return darkBackgroundColorFlow
    }

    // StateFlow ignores assignments equal to the current value. Calling this with true twice wakes
    // collectors only once.
    override fun setIsDarkBackgroundColor(isDark: Boolean) {
        isDarkBackgroundColorStateFlow.value = isDark
    }
}

/**
 * Slider adapter. It adds a background colour, a brand reference and the first call to action.
 */
fun GenericCollection.toSliderCollectionViewModel() = object : SliderCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toSliderCollectionViewModel
    override val reusableID: String = this@toSliderCollectionViewModel.id ?: ""
    override val title: String? = this@toSliderCollectionViewModel.title
    override val showTitle: Boolean = this@toSliderCollectionViewModel.attributes?.flags?.contains(CollectionFlag.SHOW_TITLE) ?: false
    // The colour string is parsed once, at construction. For example, "#FF0000" becomes opaque
    // red, and a null bgColor gives null. A string that Color.parseColor cannot read throws
    // IllegalArgumentException while the object is being built.
    override val bgColor: Int? = this@toSliderCollectionViewModel.attributes?.bgColor?.let { Color.parseColor(it) }
    override val cta: VisualLink? = this@toSliderCollectionViewModel.ctas?.firstOrNull()
    override val brandReference: String? = this@toSliderCollectionViewModel.brandReference
    override val globalIndex: Int = this@toSliderCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toSliderCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toSliderCollectionViewModel.attributes
}

/**
 * Team-grid adapter. It adds getTeamList on top of the common fields.
 */
fun GenericCollection.toTeamGridCollectionViewModel() = object : TeamGridCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toTeamGridCollectionViewModel
    override val reusableID: String = this@toTeamGridCollectionViewModel.id ?: ""
    override val title: String? = this@toTeamGridCollectionViewModel.title
    override val globalIndex: Int = this@toTeamGridCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toTeamGridCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toTeamGridCollectionViewModel.attributes
    override val link: Link? = this@toTeamGridCollectionViewModel.link
    // Recomputed on every call from the captured items. Entries that are not TeamItem are dropped
    // and order is kept: items [TeamItem A, other item, TeamItem B] give [A, B]. Null items give
    // an empty list.
    override fun getTeamList(): List<TeamItem> {
        return items?.filterIsInstance<TeamItem>() ?: emptyList()
    }
}

/**
 * Like the horizontal-indicator adapter, this one exposes no title.
 */
fun GenericCollection.toTeamReportCollectionViewModel() = object : TeamReportCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toTeamReportCollectionViewModel
    override val reusableID: String = this@toTeamReportCollectionViewModel.id ?: ""
    override val globalIndex: Int = this@toTeamReportCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toTeamReportCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toTeamReportCollectionViewModel.attributes
    override val link: Link? = this@toTeamReportCollectionViewModel.link
}

/**
 * Team-slider adapter. Its field set and team filtering match the team-grid adapter.
 */
fun GenericCollection.toTeamSliderCollectionViewModel() = object : TeamSliderCollectionViewModel {
    override var serviceId: String? = null
    override val collection: ICollection = this@toTeamSliderCollectionViewModel
    override val reusableID: String = this@toTeamSliderCollectionViewModel.id ?: ""
    override val title: String? = this@toTeamSliderCollectionViewModel.title
    override val globalIndex: Int = this@toTeamSliderCollectionViewModel.globalIndex
    override val items: List<IItem>? = this@toTeamSliderCollectionViewModel.itemsConnection?.items
    override val attributes: CollectionAttributes? = this@toTeamSliderCollectionViewModel.attributes
    override val link: Link? = this@toTeamSliderCollectionViewModel.link
    // Uses the same filtering as the grid variant, so both produce identical lists from the same
    // items.
    override fun getTeamList(): List<TeamItem> {
        return items?.filterIsInstance<TeamItem>() ?: emptyList()
    }
}
