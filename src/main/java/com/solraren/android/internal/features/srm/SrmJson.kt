package com.solraren.android.internal.features.srm

import kotlinx.serialization.Serializable

/** The bodies of the static resource service. */
object SrmJson {
    /** Which of these resource hashes of the page does the service already hold? */
    @Serializable
    data class Payload(val pageId: Int, val hashes: List<String>)
}
