/*
 * Describes the data an article-like item exposes: headline text, paragraphs, dates, tags, card
 * data for carousels, live-update sheet data and main media. Because it extends
 * IMilestoneAndLiveUpdatesProvider, every implementation also carries the flows, mutex and flags
 * used to refresh live updates.
 */
package it.mediaset.rtiuikitcore.model.graphql.util

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.util.Date

/**
 * Every member declared here is nullable, so consumers must handle absent fields. cardLiveUpdates
 * is the only var declared here, so it can be reassigned after construction. The three mainMedia
 * members are separate slots for an image, a gallery item and a playable item.
 */
interface IArticleSourceItem: IItem, IMilestoneAndLiveUpdatesProvider {
    // Manual content
    val eyelet: String?
    val subtitle: String?
    val category: List<Category>?
    val content: List<IItemParagraph>?
    val date: Date?
    val variant: String?

    // Content
    val property: String?
    val specialTag: VisualLink?
    val tags: List<String>?
    val previewContext: PreviewContext?

    // Carousels
    val cardEyelet: String?
    val cardSubtitles: List<VisualLink>?
    val cardAdditionalTitles: List<VisualLink>?
    val cardDate: Date?
    var cardLiveUpdates: List<LiveUpdate>?

    // Carousel video
    val cardPlayer: CardPlayer?

    // liveUpdate Sheet
    val milestones: List<LiveUpdate>?
    val liveUpdates: List<LiveUpdate>?
    override val liveUpdatesRefreshInterval: Int?
    val author: Author?

    // Main media item could be image: IImage or video
    val mainMediaImage: IImage?
    val mainMediaGalleryItem: GalleryItem?
    val mainMediaVideoItem: IPlayableItem?
}
