/*
 * Holds a set of nullable ad settings as an immutable value, implementing AdvData.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.AdvEngine

/**
 * Overrides context and engine, so it can be passed wherever AdvData is expected.
 */
data class IMAAdvData(
    val additionalSlots: List<AdditionalAdvSlot>?,
    val cmsid: String?,
    override val context: AdvDataContext?,
    val cuepoints: List<Int>?,
    val custParams: Map<String, String>?,
    val descriptionUrl: String?,
    override val engine: AdvEngine?,
    val iu: String?,
    val pp: String?,
    val vid: String?,
    val vidD: Int?
):AdvData
