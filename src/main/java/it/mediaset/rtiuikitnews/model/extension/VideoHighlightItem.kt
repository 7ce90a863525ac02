/*
 * Adapts video and station items to the same video highlight view model, so both can fill one
 * highlight card. Each adapter exposes the item itself as the playable source. It takes a snapshot
 * of the id, link, first image and texts when the object is built, and only item is read through a
 * getter.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel

fun VideoItem.toVideoHighlightItemViewModel(): VideoHighlightItemViewModel =
    object : VideoHighlightItemViewModel {
        override val item: IItem
            get() = this@toVideoHighlightItemViewModel

        // The source item is handed over unchanged as the playable, so playback data comes from
        // the VideoItem itself.
        override val videoItem: IPlayableItem =
            this@toVideoHighlightItemViewModel

        override val reusableID: String =
            this@toVideoHighlightItemViewModel.id ?: ""

        override val serviceId: String? =
            this@toVideoHighlightItemViewModel.serviceId

        override val link: Link? =
            this@toVideoHighlightItemViewModel.cardLink

        // Passes the first card image through as it is, without the density handling the other
        // adapters apply. It is null when there are no images.
        override val image: Any? =
            this@toVideoHighlightItemViewModel.cardImages?.firstOrNull()

        override val cardTitle: String? =
            this@toVideoHighlightItemViewModel.cardTitle

        override val cardDescription: String? =
            this@toVideoHighlightItemViewModel.description
    }

fun StationItem.toVideoHighlightItemViewModel(): VideoHighlightItemViewModel =
    object : VideoHighlightItemViewModel {
        override val item: IItem
            get() = this@toVideoHighlightItemViewModel

        override val videoItem: IPlayableItem =
            this@toVideoHighlightItemViewModel

        override val reusableID: String =
            this@toVideoHighlightItemViewModel.id ?: ""

        override val serviceId: String? =
            this@toVideoHighlightItemViewModel.serviceId

        override val link: Link? =
            this@toVideoHighlightItemViewModel.cardLink

        override val image: Any? =
            this@toVideoHighlightItemViewModel.cardImages?.firstOrNull()

        override val cardTitle: String? =
            this@toVideoHighlightItemViewModel.cardTitle

        // Stations take their description from cardText, whereas videos use description.
        override val cardDescription: String? =
            this@toVideoHighlightItemViewModel.cardText
    }
