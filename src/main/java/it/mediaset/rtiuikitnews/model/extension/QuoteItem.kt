/*
 * Adapts a QuoteItem to two card view model interfaces by wrapping it in anonymous objects, one
 * for the opening standard card and one for the quote card. Every property is a custom getter that
 * reads the QuoteItem on each access, so nothing is copied at creation and later changes to the
 * item show through. Fields a quote has no source for, such as author, date, live updates and
 * player data, are fixed to null, false or empty lists.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel

import java.util.Date

/**
 * Builds the opening standard card view. Both link and timeLineLink return the same cardLink, so
 * either target leads to one destination.
 */
fun QuoteItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel =
    object : OpeningStandardCardViewModel {
        override val item: IItem
            get() = this@toOpeningStandardCardViewModel

        // Falls back from id to serviceId and then to an empty string, so the reuse key is never
        // null. Two items lacking both values share the same empty key.
        override val reusableID: String
            get() = this@toOpeningStandardCardViewModel.id ?: this@toOpeningStandardCardViewModel.serviceId ?: ""

        override val eyeletLabel: String
            get() = this@toOpeningStandardCardViewModel.cardEyelet ?: ""

        override val titleLabel: String
            get() = this@toOpeningStandardCardViewModel.cardTitle ?: ""

        override val authorLabel: String?
            get() = null

        override val date: Date?
            get() = null

        // Only the first card image is used. A null or empty cardImages list gives no background.
        override val backgroundImage: IImage?
            get() = this@toOpeningStandardCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val link: Link?
            get() = this@toOpeningStandardCardViewModel.cardLink

        override val cardAdditionalTitles: List<VisualLink>
            get() = emptyList()

        override val timeLineLink: Link?
            get() = this@toOpeningStandardCardViewModel.cardLink

        override val dossiers: List<VisualLink>
            get() = emptyList()

        override val descriptionLabel: String?
            get() = this@toOpeningStandardCardViewModel.cardText

        // Copies the flags into a new list on each read. Returns an empty list when the attributes
        // or the flags are missing.
        override val tags: List<CardFlag>
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

        override val brandReference: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.brandReference

        override val liveUpdates: List<LiveUpdate>
            get() = emptyList()

        override val playerInfo: CardPlayer?
            get() = null

        override val isAutoPlay: Boolean
            get() = false

        override val videoDuration: String?
            get() = null

        override val imagesCount: Int?
            get() = null

        override val customTextColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.textColor

        override val customCardColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.borderColor

        override val serviceId: String?
            get() = this@toOpeningStandardCardViewModel.serviceId
    }

/**
 * Builds the quote card view from the same item. Its reuse key follows the same order as the
 * opening card: id, then serviceId, then an empty string.
 */
fun QuoteItem.toQuoteCardViewModel(): QuoteCardViewModel =
    object : QuoteCardViewModel {
        override val item: IItem
            get() = this@toQuoteCardViewModel

        override val reusableID: String
            get() = this@toQuoteCardViewModel.id ?: this@toQuoteCardViewModel.serviceId ?: ""

        override val serviceId: String?
            get() = this@toQuoteCardViewModel.serviceId

        override val cardTemplate: CardTemplate?
            get() = this@toQuoteCardViewModel.cardAttributes?.template

        override val customCardColor: String?
            get() = this@toQuoteCardViewModel.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = this@toQuoteCardViewModel.cardAttributes?.textColor

        override val cardBorderColor: String?
            get() = this@toQuoteCardViewModel.cardAttributes?.borderColor

        override val quoteContentLabel: String?
            get() = this@toQuoteCardViewModel.cardText

        // Joins the author name with a trailing comma, the location and the date, separated by
        // spaces and skipping any null part. For example, name Rossi, location Roma and no date
        // give "Rossi, Roma", and all three null give an empty string. The comma is attached to
        // the name, so it disappears when the name is missing.
        override val quoteAuthorLabel: String
            get() = listOfNotNull(
                this@toQuoteCardViewModel.quoteAuthor?.name?.plus(","),
                this@toQuoteCardViewModel.quoteLocation,
                this@toQuoteCardViewModel.quoteDate
            ).joinToString(" ")

        override val link: Link?
            get() = this@toQuoteCardViewModel.cardLink
    }
