/*
 * Holds the parsed data of a news item's main media as immutable data classes that implement
 * Apollo's Fragment.Data. The top-level class carries a __typename string plus one nullable branch
 * per media kind: image, image placeholder, video, station and gallery. Each branch nests small
 * wrappers, most pairing a __typename with a shared core fragment such as ImageFragment,
 * CardPlayerFragment or LinkFragment. The classes hold no logic or shared state, and nothing here
 * checks how many branches are set.
 */
package it.mediaset.rtiuikitnews.fragment

import com.apollographql.apollo.api.Fragment
import it.mediaset.rtiuikitcore.fragment.CardPlayerFragment
import it.mediaset.rtiuikitcore.fragment.ImageFragment
import it.mediaset.rtiuikitcore.fragment.LinkFragment
import it.mediaset.rtiuikitcore.type.GalleryType

/**
 * Any of the five branches may be null, so each must be null-checked before use.
 */
data class NewsMainMediaFragment(
        val __typename: String,
        val onImage: OnImage?,
        val onImagePlaceholder: OnImagePlaceholder?,
        val onVideoItem: OnVideoItem?,
        val onStationItem: OnStationItem?,
        val onGalleryItem: OnGalleryItem?
) : Fragment.Data {
    data class OnImage(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    data class OnImagePlaceholder(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    /**
     * A video is keyed by a non-null guid, while its advertising context, card images, images and
     * player may each be absent.
     */
    data class OnVideoItem(
            val advContext: AdvContext?,
            val guid: String,
            val cardImages: List<CardImage>?,
            val images: List<Image>?,
            val cardPlayer: CardPlayer?
    )

    data class AdvContext(
            val __typename: String,
            val advSiteSection: String?
    )

    data class CardImage(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    data class Image(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    data class CardPlayer(
            val __typename: String,
            val cardPlayerFragment: CardPlayerFragment
    )

    /**
     * Mirrors OnVideoItem but uses its own numbered wrapper types, so its values cannot be passed
     * where the video's types are expected without converting them.
     */
    data class OnStationItem(
            val advContext: AdvContext1?,
            val callSign: String,
            val cardImages: List<CardImage1>?,
            val images: List<Image1>?,
            val cardPlayer: CardPlayer1?
    )

    /**
     * Differs from AdvContext only by the extra nullable fwCallSignSuffix.
     */
    data class AdvContext1(
            val __typename: String,
            val advSiteSection: String?,
            val fwCallSignSuffix: String?
    )

    data class CardImage1(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    data class Image1(
            val __typename: String,
            val imageFragment: ImageFragment
    )

    data class CardPlayer1(
            val __typename: String,
            val cardPlayerFragment: CardPlayerFragment
    )

    /**
     * Unlike the other branches, the gallery list and galleryType are non-null, and
     * galleryImagesCount is a separate nullable field rather than the list's size.
     */
    data class OnGalleryItem(
        val galleryId: String?,
        val serviceId: String?,
        val title: String?,
        val gallery: List<Gallery>,
        val author: Author?,
        val eyelet: String?,
        val galleryType: GalleryType,
        val galleryImagesCount: Int?
    )

    data class Gallery(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * An author's name is required, while the image and link may be missing.
     */
    data class Author(
        val __typename: String,
        val name: String,
        val image: Image2?,
        val link: Link?
    )

    data class Image2(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Link(
        val __typename: String,
        val linkFragment: LinkFragment
    )
}
