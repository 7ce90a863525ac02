/*
 * Adapts a SubHeaderItem into a SubHeaderItemViewModel through an anonymous object whose getters
 * read the item on every access. Most values come from the item's pageMetadata, and many of them
 * come through its headerNav. A null anywhere in these safe-call chains makes the property null.
 * List-backed values are converted to arrays again on each read.
 */
package com.veldevik.tgcom.ui.uikit.viewmodel.extensions

import com.veldevik.tgcom.ui.uikit.viewmodel.SubHeaderItemViewModel
import com.veldevik.tgcom.vo.SubHeaderItem

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitcore.model.graphql.other.NavVariant
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage

fun SubHeaderItem.toSubHeaderItemViewModel(): SubHeaderItemViewModel {
    val subHeaderItem = this
    return object : SubHeaderItemViewModel {

        /**
         * Uses id first, then serviceId, and an empty string when both are null.
         */
        override val reusableID: String
            get() = subHeaderItem.id ?: subHeaderItem.serviceId ?: ""

        override val link: Link?
            get() = subHeaderItem.cardLink
        override val serviceId: String?
            get() = subHeaderItem.serviceId

        override val layout: NavLayout?
            get() = subHeaderItem.pageMetadata?.headerNav?.attributes?.layout
        override val variant: NavVariant?
            get() = subHeaderItem.pageMetadata?.headerNav?.attributes?.variant
        override val title: String?
            get() = subHeaderItem.pageMetadata?.headerNav?.title
        override val subtitle: String?
            get() = subHeaderItem.pageMetadata?.headerNav?.subtitle
        override val subsubtitle: String?
            get() = subHeaderItem.pageMetadata?.headerNav?.subsubtitle
        /**
         * Takes only the first metadata image and passes it through excludeDensityForImage; gives
         * null when the image list is missing or empty.
         */
        override val image: IImage?
            get() = subHeaderItem.pageMetadata?.images?.firstOrNull()?.excludeDensityForImage()
        override val breadcrumbs: Array<VisualLink>?
            get() = subHeaderItem.pageMetadata?.breadcrumbs?.toTypedArray()
        /**
         * navItems is read directly from pageMetadata, while items below is read from headerNav,
         * so the two can differ.
         */
        override val navItems: Array<NavItemInterface>?
            get() = subHeaderItem.pageMetadata?.navItems?.toTypedArray()
        override val items: Array<NavItemInterface>?
            get() = subHeaderItem.pageMetadata?.headerNav?.items?.toTypedArray()
        override val url: String?
            get() = subHeaderItem.url
    }
}
