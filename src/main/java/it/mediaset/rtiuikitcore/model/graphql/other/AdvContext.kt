/*
 * Groups page-level ad settings: ad unit, page URL, interstitial and masthead items, site section
 * and call-sign suffix.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem

data class AdvContext(
    val adUnit: String?,
    val pageUrl: String?,
    val interstitial: AdvItem?,
    val masthead: AdvItem?,
    val advSiteSection: String?,
    val fwCallSignSuffix: String?
)
