/*
 * Adapts a HeadingItem into a HeadingItemViewModel through an anonymous object. Its getters read
 * the item's properties on every access rather than copying them once.
 */
package com.veldevik.tgcom.ui.uikit.viewmodel.extensions

import com.veldevik.tgcom.ui.uikit.viewmodel.HeadingItemViewModel
import com.veldevik.tgcom.vo.HeadingItem

import it.mediaset.rtiuikitcore.model.graphql.other.Link

import java.util.Date

fun HeadingItem.toHeadingItemViewModel(): HeadingItemViewModel {
    val headingItem = this
    return object : HeadingItemViewModel {

        /**
         * Uses id first, then serviceId, and an empty string when both are null.
         */
        override val reusableID: String
            get() = headingItem.id ?: headingItem.serviceId ?: ""

        override val link: Link?
            get() = headingItem.cardLink
        override val serviceId: String?
            get() = headingItem.serviceId

        override val title: String
            get() = headingItem.titleLabel
        override val date: Date?
            get() = headingItem.date
    }
}
