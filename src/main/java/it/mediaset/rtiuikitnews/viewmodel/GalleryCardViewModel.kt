/*
 * Describes what a gallery card exposes to its view and builds it from GraphQL items. fromModel
 * turns a gallery item, given directly or wrapped in a placeholder, into the card model, and
 * refuses items with no images. manageImageIndexChangeAnalyticsEvent then watches the card's
 * current image index and reports each change to a handler the caller supplies. Because collect
 * suspends until the index flow ends, the caller runs it in a coroutine that lives as long as the
 * card.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toGalleryCardViewModel

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/**
 * Gallery Card UI Model as a View.ViewModel designed for the MVVM pattern.
 */
interface GalleryCardViewModel : ViewModel, IGalleryCardInteractionListener {
    val item: IItem


    val title: String?

    val images: Array<Image>?
    val fullScreenTitle: String?

    val description: String?

    val cardBorderColor: String?

    val variant: ItemVariant?

    val customTextColor: String?

    val customCardColor: String?

    val url: String?

    val analyticsContext: ItemAnalyticsContext?

    companion object {
        // Returns null for a null model, for item types other than GalleryItem and
        // PlaceholderItem, and when the gallery list is null or empty. A placeholder qualifies
        // only if its dataSource is itself a GalleryItem with images.
        fun fromModel(model: IItem?): GalleryCardViewModel? {
            return when (model) {
                is GalleryItem -> model.takeIf { model.gallery?.isNotEmpty() == true }
                    ?.toGalleryCardViewModel()
                is PlaceholderItem -> model.takeIf { model.dataSource is GalleryItem && (model.dataSource as GalleryItem).gallery?.isNotEmpty() == true }
                    ?.toGalleryCardViewModel()
                else -> null
            }
        }

        suspend fun GalleryCardViewModel.manageImageIndexChangeAnalyticsEvent(analyticsEventHandler: (AnalyticsEvent) -> Unit) {
            // The first emitted index is skipped: only actual index changes are tracked
            this.currentIndexFlow.filterNotNull().distinctUntilChanged().drop(1)
                .collect { index ->
                    val totalImages = this.images?.size ?: 0
                    // Maps the index to a 1-based position that wraps past the end of the array:
                    // index 7 with 5 images gives 7 % 5 = 2, so position 3.
                    val currentPosition = (index % totalImages) + 1
                    // Identifies the card by reusableID when it is non-empty, otherwise by
                    // serviceId, otherwise by an empty string. The position is sent both as text
                    // and as a number, together with the constant 1 and the image count.
                    analyticsEventHandler(
                        GalleryItemAnalytics(
                            this.reusableID?.takeIf { id -> id.isNotEmpty() } ?: this.serviceId ?: "",
                            1,
                            currentPosition.toString(),
                            currentPosition,
                            totalImages
                        )
                    )
                }
        }
    }
}
