/*
 * Immutable Apollo fragment data for a live station preview card: optional eyelet text, images
 * that each wrap an ImageFragment, and player settings that nest an optional advertising context.
 */
package it.mediaset.rtiuikitcore.fragment

import com.apollographql.apollo.api.Fragment

data class LivePreviewStationItemFragment (
    val __typename: String,
    val cardEyelet: String?,
    val cardImages: List<CardImage>?,
    val cardPlayer: CardPlayer?
) : Fragment.Data {

    data class AdvContext(
        val __typename: String,
        val advSiteSection: String?,
        val fwCallSignSuffix: String?
    )

    data class CardImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class CardPlayer(
        val __typename: String,
        val callSign: String?,
        val previewTimeout: Int?,
        val advContext: AdvContext?
    )

}
