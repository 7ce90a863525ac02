/*
 * BaseItem subtype carrying a title label and an optional date.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.item.BaseItem
import java.util.Date

data class HeadingItem(
    val titleLabel: String,
    val date: Date?
) : BaseItem()
