/*
 * Analytics event for a gallery item at itemPos of totalItem; galleryPos defaults to 1.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent

data class GalleryItemAnalytics(
    val id: String,
    val galleryPos: Int = 1,
    val itemID: String,
    val itemPos: Int,
    val totalItem: Int
) : AnalyticsEvent
