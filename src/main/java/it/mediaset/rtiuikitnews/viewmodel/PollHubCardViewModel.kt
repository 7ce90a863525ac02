/*
 * Defines what a poll hub card displays, including two optional call-to-action links and a list of
 * extra titles, plus a factory that builds it from a generic IItem. Only a PollItem is converted,
 * through toPollHubCardViewModel, and anything else yields null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPollHubCardViewModel
import java.util.Date

interface PollHubCardViewModel : ViewModel {
    val item: IItem

    /**
     * Redeclares the serviceId that ViewModel already exposes, typed here as a nullable String.
     */
    override val serviceId: String?
    val resolverType: String?

    val status: String?
    val image: IImage?
    val eyeletLabel: String
    /**
     * The title and the eyelet above it are non-null, so every implementation has to supply a
     * string for both.
     */
    val titleLabel: String
    val descriptionLabel: String?
    val authorLabel: String?
    val date: Date?
    val firstCtaLink: Link?
    val secondCtaLink: Link?

    val cardAdditionalTitles: List<VisualLink>
    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?

    companion object {
        fun fromItem(model: IItem): PollHubCardViewModel? {
            return when (model) {
                is PollItem -> model.toPollHubCardViewModel()
                else -> null
            }
        }
    }
}
